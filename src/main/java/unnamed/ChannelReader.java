/*
 * Finds the app's distribution channel and caches it in a static field. It returns the cached
 * value first, then asks ChannelUtils, and otherwise scans the installed APK's zip entries for a
 * name starting with a fixed prefix. It splits that entry name on a fixed separator and keeps the
 * second piece only if it parses as an int. The scan result is kept in a second static field, so
 * the APK is opened once per process.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringCodec;
import com.xm.ark.channel.library.ChannelUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Android 渠道包快速读取工具类
 */
public class ChannelReader {

    /**
     * Null means the APK has not been scanned yet; an empty string means the scan found no
     * matching entry or failed. Either way, later calls skip the scan.
     */
    private static String cachedEntryName;
    /**
     * Public and read or written without the lock, so any caller can preset or overwrite the
     * cached channel.
     */
    public static String channelValue;

    static {
        StringCodec.decode("VV5fVFNAFVNbV0NdU1Q=");
    }

    /**
     * 获取渠道值
     *
     * @param context 上下文对象
     * @return 返回 "" 空字符串表示未获取到渠道号{@link String}
     */
    public static String getChannel(Context context) {
        // 首先读取内存中的channel
        if (!TextUtils.isEmpty(channelValue)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return channelValue;
        }

        // 从ChannelUtils中获取，如果不为空，直接返回结果
        channelValue = ChannelUtils.getChannel(context);
        // The ChannelUtils result is stored even when empty, and the fallback below overwrites it.
        if (!TextUtils.isEmpty(channelValue)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return channelValue;
        }
        // 如果ChannelUtils读取失败，就用另一种方式读取
        if (cachedEntryName == null) {
            // 当内部变量为null时才有必要进行读取文件的操作，否则直接跳过
            synchronized (ChannelReader.class) {
                // 获取apk
                String path = context.getApplicationInfo().sourceDir;
                ZipFile zipFile = null;
                try {
                    // sourceDir is the path of the installed APK, which is opened as a zip
                    // archive.
                    zipFile = new ZipFile(path);
                    // 遍历，查找以指定前缀开头的条目
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    String name, prefix = StringCodec.decode("YHZieRt6dnYcTkBaWl1FHltYUlhDVlo=");
                    while (entries.hasMoreElements()) {
                        name = entries.nextElement().getName();
                        // There is no break, so if several entries match, the last one in
                        // enumeration order wins.
                        if (name.startsWith(prefix)) {
                            cachedEntryName = name;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (zipFile != null) {
                            zipFile.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 无论是否成功，都会缓存结果，如果读取失败，缓存一个空字符
                    if (cachedEntryName == null) {
                        // Caching an empty string makes the split below yield a single element, so
                        // the channel resolves to empty without rescanning.
                        cachedEntryName = "";
                    }
                }
            }
        }
        // 获取渠道值
        String[] entryNameSplit = cachedEntryName.split(StringCodec.decode("cg=="));
        // Reset first so the value is recomputed from the cached entry name on every call that
        // reaches here.
        channelValue = "";
        // For an entry name "prefixX<sep>123<sep>z", the split gives three pieces and piece 1,
        // "123", is taken; a name without the separator gives one piece and stays empty.
        if (entryNameSplit.length >= 2) {
            channelValue = entryNameSplit[1];
        }
        try {
            // 如果渠道值是非数字，则读取无效，返回空字符串
            Integer.parseInt(channelValue);
        } catch (Exception e) {
            // parseInt also throws on an empty string and on values outside int range such as
            // "99999999999", so both cases return empty.
            channelValue = "";
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return channelValue;
    }
}
