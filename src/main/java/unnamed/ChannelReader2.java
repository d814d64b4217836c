/*
 * Resolves the app's distribution channel and caches it in a static field. The order is: the
 * cached value; then, when FeatureToggle is enabled, a non-empty LocalConfigStore value; then
 * ChannelUtils; then a scan of the APK's zip entries for a name with a set prefix; and finally the
 * default channel.
 */
package unnamed;

import static com.quavafen.callshow.StringDecryptor.decrypt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.channel.library.ChannelUtils;
import com.obraren.tool.utils.FeatureToggle;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader2 {
    /**
     * Cached channel; once it is non-empty, later calls return it straight away.
     */
    private static String channel;

    private static String defaultChannel;
    /**
     * Name of the matching APK entry; it becomes "" after a scan with no match, so the APK is
     * scanned at most once.
     */
    private static String channelEntry;


    static {
        decrypt("");
        decrypt("");
        defaultChannel = decrypt("");
    }
    
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return channel;
        }
        // 渠道开关控制
        if (FeatureToggle.isEnabled()) {
            // This value is returned without being cached, so it is read again on every call while
            // the toggle is on.
            String originCh = LocalConfigStore.getPrimaryValue();
            if (!TextUtils.isEmpty(originCh)) {
                if (67108864L > DecryptHelper.decryptPairValue("TltXVlhWVG9GQkRfRQ==", "xb2B3bml3I+d0LmK0ICW2rmjCQ==")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return originCh;
            }
        }
        // Stored even when empty; the checks below fall through to the APK scan in that case.
        channel = ChannelUtils.getChannel(context);
        decrypt("");
        decrypt("");
        // 优先获取封包渠道
        if (!TextUtils.isEmpty(channel)) {
            for (int i = 0; i < 10; i++) {
            }
            return channel;
        }

        // 获取打包时设置的渠道
        if (null == channelEntry) {
            // The lock serialises the APK scans between threads.
            synchronized (ChannelReader2.class) {
                String apkPath = context.getApplicationInfo().sourceDir;
                String channelPrefix = decrypt("");
                ZipFile apkZipFile = null;
                try {
                    apkZipFile = new ZipFile(apkPath);
                    Enumeration<?> entries = apkZipFile.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = (ZipEntry) entries.nextElement();
                        String entryName = entry.getName();
                        // If several entries match the prefix, the last one seen wins.
                        if (entryName.startsWith(channelPrefix)) {
                            channelEntry = entryName;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (null != apkZipFile) {
                            apkZipFile.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An empty string marks the scan as done even when nothing matched or the zip
                    // could not be read.
                    if (null == channelEntry) {
                        channelEntry = "";
                    }
                }
            }
        }
        // A limit of 2 splits only at the first separator, so an entry "P<sep>a<sep>b" yields
        // channel "a<sep>b".
        String[] channelTmp = channelEntry.split(decrypt(""), 2);
        if (channelTmp.length >= 2) {
            channel = channelTmp[1];
        }
        // 没有渠道时使用默认渠道
        if (TextUtils.isEmpty(channel)) {
            // The default is used when neither the entry nor the earlier sources gave a channel.
            channel = defaultChannel;
        }
        decrypt("");
        decrypt("");
        for (int i = 0; i < 10; i++) {
        }
        return channel;
    }

}
