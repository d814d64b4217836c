/*
 * Picks and opens a screen that shows users how to turn on a system permission for this app, then
 * runs a looping hand-and-switch animation on that screen. The static launchers build the tip text
 * from the permission flag and the ROM checks, then start either this activity or a ROM-specific
 * guide activity. Two static flags carry choices from the launcher into onCreate and finish:
 * settingsGuide and useRadioButton. When the user closes the screen, finish() hands a follow-up
 * tip to GuideToastHelper.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityGuideManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.util.PermissionHelper;
import com.test.rommatch.util.RomFeatureUtil;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker;
import unnamed.DeviceInfo;
import unnamed.RomVersionChecker;
import unnamed.RomVersionInfo;
import unnamed.DataSupplier;
import unnamed.AppInfoUtils;

/**
 * 显示权限授权引导图片
 */
public class PermissionGuideActivity extends AppCompatActivity  {

    /**
     * Assigned in onCreate and read again in finish(), so finish() depends on onCreate having run
     * first.
     */
    private TextView tipsText;
    private TextView radioBtn;
    public static final int DEFAULT_CODE = 0;
    private Switch switchBtn;
    private NestedScrollView scrollView;
    private ImageView guideFinger;
    /**
     * Built with the no-argument constructor, so it posts to the thread that created the activity.
     * It carries the delayed animation restarts and the delayed task-id runnable, and onDestroy
     * clears both.
     */
    private Handler handler = new Handler();
    /**
     * Built once, on the first startGuideAnimation call, and started again on every later loop.
     */
    private AnimatorSet animatorSet;
    private TextView nameTv1;
    private TextView nameTv2;
    private TextView nameTv3;
    private TextView nameTv4;
    /**
     * Static, so the launcher sets it before startActivity and the new instance reads it in
     * onCreate and finish(). It is true only after launchSettingsGuide; startPlainGuide and the
     * first openGuide branch reset it to false.
     */
    private static boolean settingsGuide;
    /**
     * Static, like settingsGuide. openGuide clears it on every call, and only flag 2 with isOppo()
     * sets it, which makes onCreate show radioBtn in place of switchBtn.
     */
    private static boolean useRadioButton;
    private Group permissionGroup;
    private ValueAnimator scrollAnimator;
    /**
     * Holds the three finger animators so onDestroy can strip their listeners and cancel them.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);

    /**
     * Opens this activity in settings-guide mode, which shows permissionGroup and makes finish()
     * call showHtmlGuide.
     */
    public static void launchSettingsGuide(Context context, String text) {
        startPlainGuide(context, text);
        // This runs after startPlainGuide has reset the flag to false. startActivity returns
        // before the new activity is created, so onCreate still sees true.
        settingsGuide = true;
    }

    /**
     * Maps a permission flag to its tip text, then picks which guide activity to start. Only flags
     * 1, 2, 3, 31, 32 and 100 give text. Any other flag leaves text empty, so the method returns
     * without launching anything.
     */
    public static void openGuide(int flag, Context context) {
        String text = "";
        // Cleared here so a radio-button choice from an earlier call cannot carry over to this
        // launch.
        useRadioButton = false;
        switch (flag) {
            case 100:
                if (RomFeatureUtil.isMiui()) {
                    text = StringDecryptor.decrypt("");
                } else {
                    text = StringDecryptor.decrypt("");
                }
                break;
            case 3:
                // Each branch that calls String.format inserts this app's own label, read through
                // the app context held by AutoPermissionManager.
                text = String.format(StringDecryptor.decrypt(""), AppInfoUtils.getAppLabel(com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext(), com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext().getPackageName()));
                break;
            case 1:
                if (RomFeatureUtil.isOppo()) {
                    text = String.format(StringDecryptor.decrypt(""), AppInfoUtils.getAppLabel(com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext(), com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext().getPackageName()));
                } else if (RomFeatureUtil.isMiui()) {
                    text = StringDecryptor.decrypt("");
                } else if (RomFeatureUtil.isHuawei()) {
                    text = StringDecryptor.decrypt("");
                } else {
                    text = StringDecryptor.decrypt("");
                }
                break;
            case 31:
                if (RomFeatureUtil.isMiui()) {
                    text = StringDecryptor.decrypt("");
                } else {
                    text = StringDecryptor.decrypt("");
                }
                break;
            case 2:
                if (RomFeatureUtil.isOppo()) {
                    useRadioButton = true;
                    text = String.format(StringDecryptor.decrypt(""), AppInfoUtils.getAppLabel(com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext(), com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext().getPackageName()));
                } else {
                    text = String.format(StringDecryptor.decrypt(""), AppInfoUtils.getAppLabel(com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext(), com.test.rommatch.util.AutoPermissionManager.getInstance().getAppContext().getPackageName()));
                }
                break;
            case 32:
                if (RomFeatureUtil.isMiui()) {
                    text = StringDecryptor.decrypt("");
                } else {
                    text = StringDecryptor.decrypt("");
                }
                break;
        }

        // An empty result, from an unknown flag or from an empty decrypted string, stops the
        // launch here.
        if (TextUtils.isEmpty(text)) return;

        final int STATUS_NONE = PermissionHelper.STATUS_NONE;
        // Applies only when all of these hold: isVivo() is true, the ROM is not the high version,
        // the API level is at most 23, and the flag is 1, 3, 32 or 100. For example, flag 31 on
        // such a device skips this branch and falls through to the plain guide.
        boolean needDisplayVivoGuide = RomFeatureUtil.isVivo() && !RomVersionChecker.isHighVersion()
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M &&
                (flag == 3
                        || flag == 32
                        || flag == 100 || flag == 1);
        if (needDisplayVivoGuide) {
            // That activity is a separate screen, so the flag is cleared and it cannot leak into a
            // later launch of this activity.
            settingsGuide = false;
            String quiclySettingActon = "";
            int defaultValue = PermissionVivoGuideActivity.DEFAULT_INT;
            switch (flag) {
                case 100:
                    quiclySettingActon = StringDecryptor.decrypt("");
                    break;

                case 3:
                    quiclySettingActon = StringDecryptor.decrypt("");
                    break;

                case 32:
                    quiclySettingActon = StringDecryptor.decrypt("");
                    break;

                case 1:
                    quiclySettingActon = StringDecryptor.decrypt("");
                    break;
            }

            Intent intent = new Intent(context, PermissionVivoGuideActivity.class);
            // The caller's context may not be an Activity, and Android requires a new-task flag to
            // start an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decrypt(""), flag);
            intent.putExtra(StringDecryptor.decrypt(""), quiclySettingActon);
            context.startActivity(intent);
        } else if (flag == 3 && RomFeatureUtil.isHuawei()) {
            if (RomFeatureUtil.isHuawei() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                startPlainGuide(context, text);
            } else {
                // The choice between the two guide screens depends on whether the system version
                // string contains the decrypted marker.
                if (DeviceInfo.getSystemVersion().contains(StringDecryptor.decrypt(""))) {
                    HosAutoStartGuideActivity.start(context, 1);
                } else {
                    Intent intent = new Intent(context, PermissionHwGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } else if (RomFeatureUtil.isOppo()  && flag == 3) {
            // The ROM version code selects the guide: 354 and 356 share one screen, 351 has its
            // own, and every other code uses the general auto-start guide.
            switch (RomVersionInfo.getInstance(AutoPermissionManager.getInstance().getAppContext()).getVersionCode()) {
                case 354:
                case 356:
                    Intent intent = new Intent(context,
                            PermissionOppoA10AutoStartGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent);
                    break;
                case 351:
                    Intent intent1 = new Intent(context,
                            PermissionOppoA10MoreAutoStartGuideActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent1);
                    break;
                default:
                    Intent  intent2 = new Intent(context, PermissionOppoAutoStartGuideActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(intent2);
            }
        } else {
            // Every flag and ROM pair not handled above, including all of flags 2 and 31, shows
            // the tip text in this activity.
            startPlainGuide(context, text);
        }
    }

    /**
     * Resets settingsGuide, then passes the tip in an extra that onCreate reads back under the
     * same key.
     */
    private static void startPlainGuide(Context context, String tips) {
        settingsGuide = false;

        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(""), tips);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // In settings-guide mode the HTML guide is shown. Otherwise the text currently shown in
        // tipsText is shown again after a delay, and that text may be the highlighted span built
        // in onCreate.
        if (settingsGuide) {
            GuideToastHelper.showHtmlGuide(true);
        } else {
            CharSequence tip = tipsText.getText();
            GuideToastHelper.showWithDelay(tip, false);
        }
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // Closing runs the overridden finish(), so every click also triggers the follow-up tip.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style selects the layout. Styles 5 and 7 share one layout, and any value not listed
        // uses the default layout.
        int style = AutoPermissionManager.getInstance().getPermissionStyle();
        switch (style) {
            case 1:
                setContentView(R.layout.activity_permission_open_guide_style1);
                break;
            case 2:
                setContentView(R.layout.activity_permission_open_guide_style2);
                break;
            case 3:
                setContentView(R.layout.activity_permission_open_guide_style3);
                break;
            case 4:
                setContentView(R.layout.activity_permission_open_guide_style4);
                break;
            case 5:
                setContentView(R.layout.activity_permission_open_guide_style5);
                break;
            case 7:
                setContentView(R.layout.activity_permission_open_guide_style5);
                break;
            default:
                setContentView(R.layout.activity_permission_open_guide);
        }
        // Only on isOppo() devices, a runnable gets this activity and its task id after 500 ms. It
        // stays on handler until it runs or onDestroy clears it.
        if(RomFeatureUtil.isOppo()){
            int taskId =  getTaskId();
            handler.postDelayed(new PermissionGuideTaskRunnable(this, taskId), 500);
        }
        String appName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        Drawable appIcon = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());

        radioBtn = findViewById(R.id.radio_btn);
        permissionGroup = findViewById(R.id.group);
        tipsText = findViewById(R.id.tips_tv1);
        TextView appNameText = findViewById(R.id.app_name_tv);
        ImageView appIcon1 = findViewById(R.id.app_icon_iv);
        nameTv1 = findViewById(R.id.name1);
        nameTv2 = findViewById(R.id.name2);
        nameTv3 = findViewById(R.id.name3);
        nameTv4 = findViewById(R.id.name4);
        String downTips = StringDecryptor.decrypt("");
        // This is the default tip: a prefix, then the app label, then a suffix. A non-empty tip
        // extra replaces it below.
        tipsText.setText(downTips + appName + StringDecryptor.decrypt(""));
        appNameText.setText(appName);
        appIcon1.setImageDrawable(appIcon);
        scrollView = findViewById(R.id.scroll_view);
        guideFinger = findViewById(R.id.guide_finger);
        switchBtn = findViewById(R.id.switch_btn);
        switchBtn.setStyle(EventTracker.getSwitchColor(AutoPermissionManager.getInstance().getPermissionStyle(), false), EventTracker.getSwitchColor(AutoPermissionManager.getInstance().getPermissionStyle(), true), Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")));
        Intent intent = getIntent();
        if (intent != null) {
            String tipsStr = intent.getStringExtra(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(tipsStr)) {
                // One reserved tip value switches the screen to the animated variant: the toast
                // container goes to GroupHider, and the Lottie view is made visible and plays.
                if (tipsStr.equals(StringDecryptor.decrypt(""))) {
                        // findViewById returns null when the current style's layout has no such
                        // view, so each lookup goes through DataSupplier before it is used.
                        DataSupplier.of((ViewGroup) findViewById(R.id.cl_toast_container))
                                .ifPresent(GroupHider.instance);
                        DataSupplier
                                .of((LottieAnimationView) findViewById(R.id.lottie_anime))
                                .ifPresent(lottieView -> {
                            lottieView.setVisibility(View.VISIBLE);
                            ViewGroup viewGroup = findViewById(R.id.miui_permission_guide_layout);
                            // The extra layout and the four name labels are filled only when this
                            // layout contains that view group. Each label gets the ROM description
                            // from AutoPermissionManager.
                            if(viewGroup != null) {
                                viewGroup.setVisibility(View.VISIBLE);
                                nameTv1.setText(AutoPermissionManager.getRomInfo());
                                nameTv2.setText(StringDecryptor.decrypt("") + AutoPermissionManager.getRomInfo() + StringDecryptor.decrypt(""));
                                nameTv3.setText(StringDecryptor.decrypt("") + AutoPermissionManager.getRomInfo() + StringDecryptor.decrypt(""));
                                nameTv4.setText(StringDecryptor.decrypt("") + AutoPermissionManager.getRomInfo() + StringDecryptor.decrypt(""));
                            }

                            lottieView.setAnimation(StringDecryptor.decrypt(""));
                            lottieView.playAnimation();

                        });
                } else {
                        // Any other tip is searched for an opening marker and a closing marker.
                        // The text between them is colored.
                        int start = tipsStr.indexOf(StringDecryptor.decrypt(""));
                        int end = tipsStr.indexOf(StringDecryptor.decrypt(""));
                        if (start >= 0 && end >= 0) {
                            SpannableString spannableString = new SpannableString(tipsStr);
                            // The span starts one character after the opening marker and ends just
                            // before the closing one. For example, with start 4 and end 10,
                            // characters 5 to 9 get the highlight color.
                            spannableString.setSpan(new ForegroundColorSpan(EventTracker.getHighlightColor(AutoPermissionManager.getInstance().getPermissionStyle())), start + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (!settingsGuide && RomFeatureUtil.isMiui()) {
                                // On isMiui() devices outside settings-guide mode, the last two
                                // characters are colored as well. For a 20-character tip that
                                // means indexes 18 and 19.
                                spannableString.setSpan(new ForegroundColorSpan(EventTracker.getHighlightColor(AutoPermissionManager.getInstance().getPermissionStyle())), tipsStr.length() -2, tipsStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }

                            tipsText.setText(spannableString);
                        } else {
                            // Without both markers, the tip is shown as plain text.
                            tipsText.setText(tipsStr);
                        }
                }
            }
        }
        // Starts the looping demo. It reads guideFinger, scrollView and switchBtn, so it must run
        // after those views are assigned above.
        startGuideAnimation();
        // Reads the static flag as it was set by the launcher that opened this instance.
        if(settingsGuide) {
            permissionGroup.setVisibility(View.VISIBLE);
        } else {
            permissionGroup.setVisibility(View.GONE);
        }

        if(useRadioButton) {
            switchBtn.setVisibility(View.GONE);
            radioBtn.setVisibility(View.VISIBLE);
        } else {
            switchBtn.setVisibility(View.VISIBLE);
            radioBtn.setVisibility(View.GONE);
        }


    }

    /**
     * Runs one loop of the demo. The end listener posts the next call 1000 ms later, so it keeps
     * going until the activity finishes.
     */
    final void startGuideAnimation() {
        // The delayed restart can arrive after the activity is finishing or destroyed. In that
        // case this returns without touching the views.
        if (isDestroyed() || isFinishing()) return;
        // Each loop first puts the finger, the scroll position, the switch and the radio icon back
        // to their start states, and the end listener then flips the controls to checked.
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);
        scrollView.scrollTo(0, 0);
        switchBtn.setChecked(false);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_uncheck);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioBtn.setCompoundDrawables(null, null, drawable, null);
        if (scrollAnimator == null) {
            // Built once, this scrolls the content from 0 to 54 dp over 700 ms. Each animated
            // value is passed to smoothScrollTo.
            scrollAnimator = ValueAnimator.ofInt(0, EventTracker.dp2px(54));
            scrollAnimator.setInterpolator(new LinearInterpolator());
            scrollAnimator.setDuration(700);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    scrollView.smoothScrollTo(0, currentValue);
                }
            });

        }
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // animator1 runs first for 500 ms. Then animator2 (500 ms) and animator3 (800 ms) run
            // together, so one pass of the set takes 1300 ms. animator3 starts at -54 dp, which is
            // where animator1 ends.
            ObjectAnimator animator1 =
                    ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), 0, -EventTracker.dp2px(54));
            animator1.setDuration(500);
            animators.add(animator1);
            ObjectAnimator animator2 =
                    ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), 0, EventTracker.dp2px(100));
            animators.add(animator2);
            animator2.setDuration(500);
            ObjectAnimator animator3 =
                    ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), -EventTracker.dp2px(54), EventTracker.dp2px(27));
            animator3.setDuration(800);
            animators.add(animator3);
            animatorSet.play(animator2).with(animator3).after(animator1);
            animatorSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end of each pass the visible control turns checked. With the 1000 ms
                    // pause, a full loop takes about 2300 ms.
                    switchBtn.setChecked(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_radiobutton_check);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radioBtn.setCompoundDrawables(null, null, drawable, null);
                    // restart the guide loop after a short pause
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           startGuideAnimation();
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        // The finger set and the 700 ms scroll start together, so the scroll is over before the
        // finger's second phase ends.
        animatorSet.start();
        scrollAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending runnable on handler, both the loop restart and the delayed task-id
        // runnable.
        handler.removeCallbacksAndMessages(null);
        AccessibilityGuideManager.getInstance().release();
        if (animatorSet != null) {
            // Cancels the set that is running, then removes its listeners so the end callback no
            // longer applies.
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }
        // Resets the Lottie view when the current layout has one.
        DataSupplier.of((LottieAnimationView) findViewById(R.id.lottie_anime))
                .ifPresent(LottieResetConsumer.instance);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllUpdateListeners();
        }
        // The three child animators also hold references to guideFinger. Their listeners are
        // removed and each is cancelled, and then the list is emptied.
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
        }
        super.onDestroy();
    }

}
