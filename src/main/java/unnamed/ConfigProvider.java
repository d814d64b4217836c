/*
 * ARouter provider interface through which other modules read credential, identity, channel and
 * version strings.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ConfigProvider extends IProvider {

    String getToken();

    String getSecret();

    String getAppId();

    String getUserId();

    String getDeviceId();

    String getChannel();

    String getVersion();
}
