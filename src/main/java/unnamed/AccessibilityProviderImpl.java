/*
 * Lets other modules check and request the accessibility service behind the call-show feature
 * through a provider registered on an ARouter path. ensureAccessibilityService stores the caller's
 * path with MmkvStore, then either launches a fix-tool screen for a result or starts the service
 * when it is not already running. openAccessibilitySettings sends the user to system settings and
 * lays a guide screen on top. The class keeps no state, so its methods can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import callshow.common.aroute.provider.IWxShowProvider;
import callshow.common.util.videoringtone.VideoRingtoneHelper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.util.PermissionHelper;
import com.norvarix.wxshow.R;
import com.norvarix.wxshow.service.WxShowAccessibilityService;
import com.obraren.tool.utils.MmkvStore;

@Route(path = "/wxshow/provider")
public class AccessibilityProviderImpl implements IWxShowProvider {
    /**
     * No setup is done when the router initialises this provider.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Returns false only when the fix-tool screen was launched, in which case the caller should
     * expect onActivityResult with the same requestCode; true means the service is enabled and has
     * been started if needed.
     */
    @Override
    public boolean ensureAccessibilityService(Activity context, int requestCode, String fromPath) {
        boolean isStarted = true;
        MmkvStore.putString("WEIXIN_CALL_SHOW", fromPath);
        // The fix tool opens when the service is disabled, or when neither a video ringtone is set
        // nor every permission granted; for example, ringtone set but service off still opens it.
        if ((!VideoRingtoneHelper.isVideoRingtoneSet(context) && !PermissionHelper.isAllGranted()) || !EventTracker.isAccessibilityEnabled(context, WxShowAccessibilityService.class)) {
            // 未授权或无障碍服务未开启时，打开修复工具页
            Postcard postcard = ARouter.getInstance().build("/callshow/FixToolActivity")
                    .withString("fromPath", "wxCallShow");
            // Completion resolves the route into a destination class and extras, which the
            // explicit Intent below needs so the screen can be started for a result.
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(context, postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            context.startActivityForResult(intent, requestCode);
            isStarted = false;
        } else {
            // 启动前判断
            if (!EventTracker.isServiceRunning(context, WxShowAccessibilityService.class.getCanonicalName())) {
                // 服务未运行，启动它
                context.startService(new Intent(context, WxShowAccessibilityService.class));
            }
        }
        return isStarted;
    }

    /**
     * Tries accessibility settings first, falls back to general settings if that launch throws,
     * then always starts the guide screen so it appears above whichever settings page opened.
     */
    @Override
    public void openAccessibilitySettings(Activity context) {
        try {
            Intent accessibleIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            accessibleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(accessibleIntent);
        } catch (Exception e) {
            Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settingsIntent);
            e.printStackTrace();
        }
        Intent tipsIntent = new Intent(context, PermissionGuideActivity.class);
        tipsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The hint is the service display name from resources followed by a fixed suffix asking
        // the user to turn the permission on.
        tipsIntent.putExtra("tips", StringHelper.newBuilderWithString("").append(context.getString(R.string.wx_show_accessibility_name2)).append("，并打开权限").toString());
        context.startActivity(tipsIntent);
    }

    @Override
    public boolean isAccessibilityServiceEnabled(Context context) {
        return EventTracker.isAccessibilityEnabled(context, WxShowAccessibilityService.class);
    }
}
