/*
 * Wraps one GlobalConfigBean given at construction, and getConfig hands back that same reference;
 * the field is final, so it cannot be swapped later.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public class ConfigHolder {

    private final GlobalConfigBean config;

    public ConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        GlobalConfigBean globalConfigBean =config;
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return globalConfigBean;
    }
}
