package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The push service: attached once the user has agreed to the privacy policy. */
public interface PushClient extends IProvider {
    void attach(Context context);

    boolean isPrivacyAgreed();

    boolean isPersonalized();
}
