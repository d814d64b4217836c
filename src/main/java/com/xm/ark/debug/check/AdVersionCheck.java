/*
 * Checks each ad component listed in CheckAdType by reading two static fields of its named class
 * through reflection. It flags the first component whose version code is below that type's
 * minimum. On a hit it shows the warning as repeated long toasts and schedules an ErrorThrower to
 * throw it on the UI thread ten seconds later. It then returns true, so CheckChain stops.
 */
package com.xm.ark.debug.check;

import android.content.Context;
import android.widget.Toast;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdConfigLoader;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

class AdVersionCheck extends BaseCheck {

    private final List<CheckAdType> adTypes = Arrays.asList(CheckAdType.values());

    AdVersionCheck(BaseCheck mBaseCheck) {
        super(mBaseCheck);
    }

    @Override
    public boolean detect(Context context) {
        for (CheckAdType adType : adTypes) {
            String className = adType.getFileName();
            AdConfigLoader.BuildVersionInfo info = new AdConfigLoader.BuildVersionInfo();

            try {
                Class<?> clazz = Class.forName(className);
                Field codeField = clazz.getDeclaredField(StringDecryptor.decrypt(""));
                Field nameField = clazz.getDeclaredField(StringDecryptor.decrypt(""));
                codeField.setAccessible(true);
                nameField.setAccessible(true);
                // get(null) reads static fields only; an instance field here throws, and the catch
                // below treats it as absent.
                Object code = codeField.get(null);
                Object name = nameField.get(null);
                info.versionCode = (Integer) code;
                info.versionName = (String) name;
            } catch (Exception e) {
                // If the class or either field is missing, or the values are not an Integer and a
                // String, this type is skipped instead of flagged.
                info = null;
            }

            // For example, a read code of 3 against a minimum of 5 flags the component, while
            // equal codes pass.
            if (info != null && info.versionCode < adType.getMinVersionCode()) {
                String componentName = adType.getName();
                String message = StringDecryptor.decrypt("") + componentName + StringDecryptor.decrypt("") + adType.getVersion();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                ThreadUtils.runInUIThreadDelayed(new ErrorThrower(message), 10000L);
                return true;
            }
        }
        return false;
    }
}
