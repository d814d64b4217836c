package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The ecpm (web ad reward) service: the AES key and IV its results are signed with, and its red-packet tip. */
public interface AdConfigService extends IProvider {
    String getEncryptKey();

    String getEncryptIv();

    boolean isRedPacketTipEnabled();

    /** An ad shown by a call-show page has finished (closed, failed or not shown); the pages go on by themselves. */
    default void onAdFinished(android.app.Activity activity) {
    }
}
