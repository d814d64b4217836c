/*
 * Resolves the app's channel name and numeric channel code, caching each in a static field after a
 * successful lookup. Each getter tries, in order, its cached field, a locally stored value when
 * the feature toggle is on, the channel library, and finally the name of a matching zip entry in
 * the installed APK, taking the part after a separator. scanZipEntry fills the shared apkEntryName
 * that both getters split, and defaultChannel, read once at class load, is the last fallback for
 * the name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.channel.library.ChannelUtils;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.FeatureToggle;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道信息工具类
 */
public class ChannelLookup {

    /**
     * Last matching APK entry name; null until a scan runs, and never null afterwards.
     */
    private static String apkEntryName;
    private static String defaultChannel;

    private static String channelName; // 渠道名称
    private static String channelCode; // 渠道code

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        defaultChannel = RouterServiceManager.getInstance().getIdProvider().getDefaultChannel();
    }

    // 在apk中查找以指定前缀开头的条目，记录最后一个匹配的条目名
    private static synchronized void scanZipEntry(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String apkPath = appInfo.sourceDir;
        String prefix = StringDecryptor.decrypt("");
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(prefix)) {
                    apkEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after an IOException, so callers can split apkEntryName without a null
            // check.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
        }
    }


    /**
     * 获取数字形式的渠道code
     */
    public static int getChannelCode(Context context) {
        // 优先使用内存中的值
        if (!TextUtils.isEmpty(channelCode)) {
            // The cached string is parsed on every call; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            return Integer.parseInt(channelCode);
        }

        if (FeatureToggle.isEnabled()) {
            // This local shadows the static field, so a toggle-sourced code is never cached and is
            // read again on each call.
            String channelCode = LocalConfigStore.getTertiaryValue();
            if (!TextUtils.isEmpty(channelCode)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                return Integer.parseInt(channelCode);
            }
        }

        // Assigns the static field, so a non-empty result here lets later calls return at the
        // cache check.
        channelCode = ChannelUtils.getChannelValue(context, StringDecryptor.decrypt(""));
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        if (TextUtils.isEmpty(channelCode)) {
            // 扫描apk包
            scanZipEntry(context);
            // String.split treats the separator as a regular expression, and limit 2 cuts only at
            // the first match, so everything after it becomes the code; a name without the
            // separator yields one piece and leaves the code empty.
            String[] splitName = apkEntryName.split(StringDecryptor.decrypt(""), 2);
            if (splitName.length >= 2) {
                channelCode = splitName[1];
            }
            if (TextUtils.isEmpty(channelCode)) {
                channelCode = StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        return Integer.parseInt(channelCode);
    }

    public static String getChannelName(Context context) {

        // 优先使用内存中的值
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }

        if (FeatureToggle.isEnabled()) {
            String channelName = LocalConfigStore.getPrimaryValue();
            if (!TextUtils.isEmpty(channelName)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                return channelName;
            }
        }

        channelName = ChannelUtils.getChannel(context);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        if (TextUtils.isEmpty(channelName)) {
            // Unlike getChannelCode, the APK is scanned only if no earlier call has scanned it,
            // and the stored entry name is reused.
            if (apkEntryName == null) {
                scanZipEntry(context);
            }
            String[] splitName = apkEntryName.split(StringDecryptor.decrypt(""), 2);
            if (splitName.length >= 2) {
                channelName = splitName[1];
            }

            if (TextUtils.isEmpty(channelName)) {
                channelName = defaultChannel;
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        return channelName;
    }

}
