/*
 * Reads the given url string as a JSON command and opens a web page activity when its type field
 * matches one expected value and it carries an extra object. Each option is copied from the extra
 * object into Intent extras, and a scene and position pair is appended to the page url for
 * tracking. The style number then picks which of two web view activities starts. canHandle returns
 * true only after startActivity is called; any other input, or any exception along the way, yields
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.adcore.web.CommonWebViewStyle1Activity;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebOpenHandler extends InterceptHandler {
    @Override
    public boolean canHandle(Context context, String url) {
        try {
            // A url that is not JSON object text throws here and ends in the catch below, so plain
            // links return false instead of failing.
            JSONObject jsonObject = new JSONObject(url);
            String optString = jsonObject.optString(StringDecryptor.decrypt(""));
            JSONObject extraJsonObject = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
            // optString returns an empty string for a missing key, which the isEmpty check rejects
            // before the comparison.
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecryptor.decrypt("")) && extraJsonObject != null) {
                // A missing style reads as 0, which later selects the default web view activity.
                int style = extraJsonObject.optInt(StringDecryptor.decrypt(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecryptor.decrypt(""), style);

                String title = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), title);
                String sendUrl = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), sendUrl);
                // Missing boolean options take the default given in each call: the ones defaulting
                // to true stay on unless the extra object turns them off, and all others stay off.
                boolean needHeader = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), true);
                intent.putExtra(StringDecryptor.decrypt(""), needHeader);
                boolean needFooter = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), false);
                intent.putExtra(StringDecryptor.decrypt(""), needFooter);
                boolean consume = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), false);
                intent.putExtra(StringDecryptor.decrypt(""), consume);

                String pageId = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), pageId);

                boolean custom = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), false);
                intent.putExtra(StringDecryptor.decrypt(""), custom);

                boolean customizeColor = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), false);
                intent.putExtra(StringDecryptor.decrypt(""), customizeColor);

                boolean immersive = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), false);
                intent.putExtra(StringDecryptor.decrypt(""), immersive);

                boolean splitWeb = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), true);
                intent.putExtra(StringDecryptor.decrypt(""), splitWeb);

                String pid = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), pid);
                boolean backTaoBao = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), false);
                intent.putExtra(StringDecryptor.decrypt(""), backTaoBao);
                String fallbackSchemeURI = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), fallbackSchemeURI);
                String trackParams = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), trackParams);
                String isvcode = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), isvcode);
                String adzone = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), adzone);
                String account = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), account);
                String shareUserID = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), shareUserID);

                boolean removeCache = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), true);
                intent.putExtra(StringDecryptor.decrypt(""), removeCache);
                boolean disableWebSlide = extraJsonObject.optBoolean(StringDecryptor.decrypt(""), true);
                intent.putExtra(StringDecryptor.decrypt(""), disableWebSlide);

                String ad_scene_id = extraJsonObject.optString(StringDecryptor.decrypt(""));
                String ad_position_id = extraJsonObject.optString(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), ad_scene_id);
                intent.putExtra(StringDecryptor.decrypt(""), ad_position_id);
                // Absent ids arrive as empty strings.
                SceneAdPath sceneAdPath = new SceneAdPath(ad_scene_id, ad_position_id);
                // The tracked url goes into its own extra, while the untracked sendUrl stays in
                // the earlier extra and may be copied again below.
                String trackedUrl = EventTracker.appendSceneAdPath(sendUrl, sceneAdPath);
                intent.putExtra(StringDecryptor.decrypt(""), trackedUrl);

                // NEW_TASK lets the activity start from a non-Activity context such as an
                // application context, where startActivity would otherwise throw.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                boolean isDeeplinkTitle = extraJsonObject.optBoolean(StringDecryptor.decrypt(""));
                intent.putExtra(StringDecryptor.decrypt(""), isDeeplinkTitle);
                int requestCode = DeepLinkLauncher.DEFAULT_CODE;
                intent.putExtra(StringDecryptor.decrypt(""), extraJsonObject.optString(StringDecryptor.decrypt("")));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                String str3 = "WlZUTl9WTw==";
                String actionValue = StringDecryptor.decrypt(str3);
                // The branch depends only on a constant decoded at run time. When that value is
                // non-empty, it is added as an extra together with sendUrl, and sendUrl is added
                // only if it is non-empty.
                if (TextUtils.isEmpty(actionValue)) {
                    for (int i=0; i<10; i++) {
                        
                    }
                } else {
                    String str1 = "WUpGXQ==";
                    intent.putExtra(StringDecryptor.decrypt(str1), actionValue);
                    if (!TextUtils.isEmpty(sendUrl)) {
                        String str = "WEFa";
                        intent.putExtra(StringDecryptor.decrypt(str), sendUrl);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
                //加载H5页
                if (style == 1) {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(StringDecryptor.decrypt(""), false);
                    intent.putExtra(StringDecryptor.decrypt(""), false);
                } else {
                    intent.setClass(context, CommonWebViewActivity.class);
                }

                context.startActivity(intent);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
