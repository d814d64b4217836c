package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.utils.MmkvStore;

/** The push service (ARouter /push/provider/PushProviderService). */
@Route(path = "/push/provider/PushProviderService")
public class LoggerOwner implements PushClient {
    private static final String KEY_PERSONALIZED = "push_personalized";

    private Context context;

    @Override
    public void init(Context context) {
    }

    /** Attaches the push service to the app once the user has agreed to the privacy policy. */
    @Override
    public void attach(Context context) {
        if (isPrivacyAgreed()) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public boolean isPrivacyAgreed() {
        return AdPolicy.isPrivacyAgreed();
    }

    /** Personalised content is on unless the user turned it off. */
    @Override
    public boolean isPersonalized() {
        return MmkvStore.getBoolean(KEY_PERSONALIZED, true);
    }
}
