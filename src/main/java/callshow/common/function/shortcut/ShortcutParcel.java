package callshow.common.function.shortcut;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a launcher shortcut asks the main page to open: the {@code url} of the tab to show and the
 * {@code target} handed on to that tab's page.
 */
public class ShortcutParcel implements Parcelable {

    private final String url;
    private final String target;

    public ShortcutParcel(String url, String target) {
        this.url = url;
        this.target = target;
    }

    protected ShortcutParcel(Parcel in) {
        url = in.readString();
        target = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortcutParcel> CREATOR = new Creator<ShortcutParcel>() {
        @Override
        public ShortcutParcel createFromParcel(Parcel in) {
            return new ShortcutParcel(in);
        }

        @Override
        public ShortcutParcel[] newArray(int size) {
            return new ShortcutParcel[size];
        }
    };
}
