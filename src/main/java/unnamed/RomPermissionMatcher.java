/*
 * Picks the permission lists for the current device from a JSON config and delivers them to a
 * callback on the main thread. The config comes from a file in the config directory when a
 * permission check passes and that file exists and is readable; otherwise it comes from a bundled
 * asset. Gson parses it into a PermissionConfig. Match items are tested in order with
 * matchesFeatures, and the first one whose features all hold supplies two permission lists in a
 * map. Each outcome (no stream, null config, no match, match, exception) posts its own runnable
 * through MainThreadHandler.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.entity.FeatureItem;
import com.test.rommatch.entity.MatchItem;
import com.test.rommatch.entity.PermissionConfig;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.MainThreadHandler;
import com.test.rommatch.util.PermissionHelper;
import com.test.rommatch.util.RomFeatureUtil;
import com.test.rommatch.util.SystemFeatureCache;
import callshow.common.function.permission.notification.ViewVisibilityHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RomPermissionMatcher {

    /**
     * The callback is optional. When it is null, matching still runs but nothing is posted.
     */
    public static void matchPermissionConfig(Context context, Consumer2 callback) {
        try {
            InputStream inputStream = null;

            //get config from file
            if (PermissionHelper.isPermissionGranted(StringDecryptor.decrypt(""), context)) {
                // The file is only considered after the permission check passes. An existing file
                // that cannot be read falls through to the asset.
                File config = new File(ViewVisibilityHelper.getConfigDir(), StringDecryptor.decrypt(""));
                if (config.exists() && config.canRead())
                    inputStream = new FileInputStream(config);
            }

            //get config from asset
            if (inputStream == null) {
                AssetManager assets = context.getAssets();
                // assets.open throws if the asset is missing, so that case reaches the catch block
                // rather than the null-stream branch.
                if (assets != null)
                    inputStream = assets.open(StringDecryptor.decrypt(""));
            }

            // With a null callback this branch is skipped even when there is no stream, so the
            // reader below is built from null and the resulting exception is caught.
            if (inputStream == null && callback != null) {
                MainThreadHandler.post(new ConsumerRunnable(callback));
                return;
            }

            InputStreamReader reader = new InputStreamReader(inputStream);
            Gson gson = new Gson();
            // Gson returns null when the input is empty, which is handled next. Malformed JSON
            // throws and is reported through the catch branch instead.
            PermissionConfig config = gson.fromJson(reader, PermissionConfig.class);

            if (config == null) {
                if (callback != null)
                    MainThreadHandler.post(new NoMatchCallback(callback));
                return;
            }

            // The map is built fresh on each call. Both entries use keys from StringDecryptor and
            // hold the matched item's permissions and all-permissions lists.
            HashMap map = new HashMap<>();
            List<MatchItem> matchItems = config.getMatch_items();
            // The first item whose features all match wins, and later items are never examined. A
            // null match_items list throws and is reported through the catch branch.
            for (MatchItem item : matchItems) {
                if (matchesFeatures(item)) {
                    map.put(StringDecryptor.decrypt(""), item.getPermissions());
                    map.put(StringDecryptor.decrypt(""), item.getAllpermissions());
                    if (callback != null)
                        MainThreadHandler.post(new MapConsumerTask(callback, map));
                    return;
                }
            }
            //notice that, if you execute here, it means no match item fits this device

            if (callback != null)
                MainThreadHandler.post(new NoMatchCallback(callback));
        } catch (Exception e) {
            // Exceptions reaching this point include I/O errors, JSON errors, and
            // NumberFormatException or NullPointerException from matchesFeatures. All are reported
            // through ConsumerRunnable2.
            e.printStackTrace();
            //notice that, if you execute here, it means there is an exception
            if (callback != null)
                MainThreadHandler.post(new ConsumerRunnable2(callback));
        }
    }

    /**
     * Returns true only when every feature item holds (logical AND). A null match item, or one
     * with an empty feature list, counts as a match, while a null feature list throws. Each
     * feature's key chooses which device value is compared: Build.MODEL, ROM feature presence via
     * RomFeatureUtil, Build.VERSION.SDK_INT, or the system feature count. Its condition chooses
     * the comparison, and keys outside these four always pass.
     */
    public static boolean matchesFeatures(MatchItem matchItem) {
        if (matchItem != null) {
            List<FeatureItem> featureItems = matchItem.getFeature_items();
            for (FeatureItem mFeatureItem : featureItems) {
                boolean matchFeature = false;
                String featureKey = mFeatureItem.getKey();
                // The model conditions are list membership, exact equality and inequality, all
                // compared case-sensitively on whole strings. For example, a value split into
                // ["X1","X2"] matches model "X2" but not "x2".
                if (featureKey.equals(StringDecryptor.decrypt(""))) {
                    String key = mFeatureItem.getKey();
                    String value = mFeatureItem.getValue();
                    String condition = mFeatureItem.getCondition();
                    String model = Build.MODEL;
                    if (condition.equals(StringDecryptor.decrypt(""))) {
                        String[] values = value.split(StringDecryptor.decrypt(""));
                        if (values != null) {
                            List<String> valueList = Arrays.asList(values);
                            if (valueList != null && valueList.contains(model)) {
                                matchFeature = true;
                            }
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (TextUtils.equals(value, model)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (!TextUtils.equals(value, model)) {
                            matchFeature = true;
                        }
                    }
                } else if (featureKey.equals(StringDecryptor.decrypt(""))) {
                    String key = mFeatureItem.getKey();
                    String value = mFeatureItem.getValue();
                    String condition = mFeatureItem.getCondition();
                    if (condition.equals(StringDecryptor.decrypt(""))) {
                        String[] values = value.split(StringDecryptor.decrypt(""));
                        if (values != null) {
                            List<String> valueList = Arrays.asList(values);
                            if (valueList != null) {
                                for (String val : valueList) {
                                    // Presence of any one listed feature is enough. With values
                                    // [f1, f2] and only f2 present on the device, the feature
                                    // matches and the loop stops.
                                    if (RomFeatureUtil.hasFeature(val)) {
                                        matchFeature = true;
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        matchFeature = RomFeatureUtil.hasFeature(value);
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        matchFeature = !RomFeatureUtil.hasFeature(value);
                    }
                } else if (featureKey.equals(StringDecryptor.decrypt(""))) {
                    String key = mFeatureItem.getKey();
                    String value = mFeatureItem.getValue();
                    String condition = mFeatureItem.getCondition();
                    // The SDK level is compared as a string for list membership and equality, and
                    // through Integer.valueOf for the five numeric conditions. A non-numeric value
                    // under a numeric condition throws NumberFormatException.
                    int sdk = Build.VERSION.SDK_INT;
                    if (condition.equals(StringDecryptor.decrypt(""))) {
                        String[] values = value.split(StringDecryptor.decrypt(""));
                        if (values != null) {
                            List<String> valueList = Arrays.asList(values);
                            if (valueList != null && valueList.contains(String.valueOf(sdk))) {
                                matchFeature = true;
                            }
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (TextUtils.equals(value, String.valueOf(sdk))) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        // Example: with sdk 29 and value "30", 29 < 30 holds, so this feature
                        // matches.
                        if (sdk < Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (sdk <= Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (sdk > Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (sdk >= Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (sdk != Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    }
                } else if (featureKey.equals(StringDecryptor.decrypt(""))) {
                    String key = mFeatureItem.getKey();
                    String value = mFeatureItem.getValue();
                    String condition = mFeatureItem.getCondition();
                    // The count comes from SystemFeatureCache, using the app context held by
                    // AutoPermissionManager, so matching on this key depends on that manager
                    // already having a context.
                    int systemCount = SystemFeatureCache.getSystemFeatureCount(AutoPermissionManager.getInstance().getAppContext());
                    if (condition.equals(StringDecryptor.decrypt(""))) {
                        String[] values = value.split(StringDecryptor.decrypt(""));
                        if (values != null) {
                            List<String> valueList = Arrays.asList(values);
                            if (valueList != null && valueList.contains(String.valueOf(systemCount))) {
                                matchFeature = true;
                            }
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (TextUtils.equals(value, String.valueOf(systemCount))) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        // The numeric count comparisons mirror the SDK branch. For example, a
                        // count of 120 against value "100" fails here but passes the greater-than
                        // condition below.
                        if (systemCount < Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (systemCount <= Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (systemCount > Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (systemCount >= Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    } else if (condition.equals(StringDecryptor.decrypt(""))) {
                        if (systemCount != Integer.valueOf(value)) {
                            matchFeature = true;
                        }
                    }
                } else {
                    // features with other keys are not checked
                    matchFeature = true;
                }
                // An unrecognized condition under a known key leaves matchFeature false, which
                // fails the whole item. The first failing feature returns at once, so later
                // features are never evaluated.
                if (matchFeature) {
                    //next feature
                    continue;
                }
                //not match all of features
                return false;
            }
        }
        // Reached when every feature passed, or when matchItem is null.
        return true;
    }
}
