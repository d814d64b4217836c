/*
 * Vivo guide screen that imitates a settings page. It shows the app's name and icon, a permission
 * name from the launching intent, a pre-checked switch and four dashed step markers. One second
 * after creation, a ButtonCountdownTimer of ten seconds with half-second ticks starts and the
 * first guide step plays. Each advanceStep call moves the pointer view to the next marker and
 * pulses the click view; when the pulse ends, the pointer fades out. The guide and fade animators
 * are built once and reused, and onDestroy cancels them and drops pending handler posts.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.R;
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.util.RomFeatureUtil;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoUtils;
import unnamed.Validator;

/**
 * @description Vivo教程引导界面
 */
public class PermissionVivoGuideActivity extends AppCompatActivity {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }

    private ImageView appIconView;
    private Switch switchBtn;
    private TextView appNameView;
    private TextView step3View;
    private TextView permissionNameView;
    private TextView step4View;
    /**
     * The view the guide scales up to three times its size while fading it out, imitating a tap.
     */
    private View clickView;
    /**
     * 用于显示倒计时的 TextView
     */
    TextView countDownView;
    /**
     * 用于延迟启动倒计时和将任务移回前台
     */
    private Handler handler = new Handler();

    /**
     * Pointer view moved down to each step's marker through translationY and faded out after every
     * pulse.
     */
    private View animationView;
    /**
     * Dashed step markers; for steps two to four, advanceStep shows exactly one of them.
     */
    private View dashStep1;
    private View dashStep2;
    private View dashStep3;
    private View dashStep4;
    /**
     * 点击提示动画组，结束后启动淡出动画
     */
    private AnimatorSet guideAnimatorSet;
    /**
     * animationView 的淡出动画，在{@link #guideAnimatorSet}结束后启动
     */
    private ObjectAnimator fadeOutAnimator;
    /**
     * 引导动画组中的子动画，销毁时统一取消
     */
    private List<ObjectAnimator> animatorList = new ArrayList<>(10);
    /**
     * 设置按钮
     */
    private TextView setButton;
    /**
     * 当前引导步骤
     */
    private int stepIndex = 0;
    /**
     * Created on the first startCountDown call and reused by later calls.
     */
    private CountDownTimer countDownTimer;

    /**
     * 推进引导步骤并播放点击提示动画
     */
    final void advanceStep() {

        // 步骤全部完成后停止动画并恢复视图状态
        if (stepIndex > 3) {
            // Cancelling a running set still fires its onAnimationEnd, which starts the fade. The
            // fade is therefore cancelled after the set.
            if (guideAnimatorSet != null) {
                guideAnimatorSet.cancel();
            }
            if (fadeOutAnimator != null) {
                fadeOutAnimator.cancel();
            }

            // Leaves the click view and pointer at full size and opacity, so the finished screen
            // stays still and visible.
            clickView.setAlpha(1.0f);
            clickView.setScaleX(1.0f);
            clickView.setScaleY(1.0f);
            animationView.setAlpha(1.0f);
            return;
        }
        // stepIndex advances before the switch, so the switch reads stepIndex - 1, the value this
        // call started with.
        stepIndex++;

        // 通过记录当前动画序列状态索引，执行不同的动画（按递增前的步骤值选择）
        switch (stepIndex - 1) {
            // Trace: calls one to four see 0, 1, 2, 3. Value 0 takes the default branch and leaves
            // the pointer and markers unchanged. Values 1, 2 and 3 move the pointer 130, 250 and
            // 360 down and show markers two, three and four. A fifth call finds stepIndex 4 and
            // stops.
            case 1:
                 animationView.setTranslationY(Validator.dpToPx(130));
                 dashStep1.setVisibility(View.INVISIBLE);
                 dashStep2.setVisibility(View.VISIBLE);
                 dashStep3.setVisibility(View.INVISIBLE);
                 dashStep4.setVisibility(View.INVISIBLE);

                break;
            case 2:
                 animationView.setTranslationY(Validator.dpToPx(250));
                 dashStep1.setVisibility(View.INVISIBLE);
                 dashStep2.setVisibility(View.INVISIBLE);
                 dashStep3.setVisibility(View.VISIBLE);
                 dashStep4.setVisibility(View.INVISIBLE);


                break;
            case 3:
                 animationView.setTranslationY(Validator.dpToPx(360));
                 dashStep1.setVisibility(View.INVISIBLE);
                 dashStep2.setVisibility(View.INVISIBLE);
                 dashStep3.setVisibility(View.INVISIBLE);
                 dashStep4.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        // 重置视图状态，保证每次执行动画时从正常状态开始执行。
        clickView.setAlpha(1.0f);
        // The previous pulse ends with the click view at scale 3 and alpha 0, and the fade leaves
        // the pointer at alpha 0. Without this reset, the next step would start invisible.
        clickView.setScaleX(1.0f);
        clickView.setScaleY(1.0f);
        animationView.setAlpha(1.0f);



        // The set and its three animators are built only once; later steps restart the same set.
        if (guideAnimatorSet == null) {
            guideAnimatorSet = new AnimatorSet();
            guideAnimatorSet.setInterpolator(new AccelerateInterpolator());
            // setDuration on an AnimatorSet applies to each child, so every child runs 1000 ms per
            // pass.
            guideAnimatorSet.setDuration(1000);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(clickView, StringDecryptor.decrypt(""), 1.0f, 3.0f);
            scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
            // One repeat with RESTART makes each child play twice, jumping back to the start value
            // for the second pass. One pulse therefore lasts about two seconds.
            scaleXAnimator.setRepeatCount(1);
            // Kept in animatorList so onDestroy can detach and cancel each child.
            animatorList.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(clickView, StringDecryptor.decrypt(""), 1.0f, 3.0f);
            scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
            scaleYAnimator.setRepeatCount(1);
            animatorList.add(scaleYAnimator);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(clickView, StringDecryptor.decrypt(""), 1.0f, 0.0f);
            alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
            alphaAnimator.setRepeatCount(1);
            animatorList.add(alphaAnimator);

            // All three children start together, so the click view grows and fades at the same
            // time.
            guideAnimatorSet.play(scaleXAnimator)
                    .with(scaleYAnimator)
                    .with(alphaAnimator);

            guideAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Reached after every completed pulse and also when a running set is
                    // cancelled, since cancel fires onAnimationEnd as well.
                    startFadeOutAnimation(PermissionVivoGuideActivity.this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        guideAnimatorSet.start();
    }

    /**
     * 淡出动画
     */
    static void startFadeOutAnimation(PermissionVivoGuideActivity activity) {
        // Built on the first call only; every later pulse end restarts the same animator.
        if (activity.fadeOutAnimator == null) {
            // Fading out animation.
            activity.fadeOutAnimator = ObjectAnimator.ofFloat(activity.animationView, StringDecryptor.decrypt(""), 1.0f, 0.0f);
            activity.fadeOutAnimator.setInterpolator(new LinearInterpolator());
            // The pointer goes from alpha 1 to 0 over 500 ms at constant speed.
            activity.fadeOutAnimator.setDuration(500);

            activity.fadeOutAnimator.addListener(new AdGroupConfig(activity));
        }
        activity.fadeOutAnimator.start();
    }

    @Override
    public void finish() {
        // Runs on every finish, whatever triggers it. It reads permissionNameView, so it depends
        // on onCreate having bound that view.
        GuideToastHelper.showWithDelay(permissionNameView.getText(), true);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_vivo_guide);

        // When the ROM check asks for it, this activity's own task is moved to the front 500 ms
        // later.
        if (RomFeatureUtil.shouldMoveTaskToFront()) {
            int taskId = getTaskId();
            handler.postDelayed(new VivoGuideTaskRunnable(this, taskId), 500);
        }
        step3View = findViewById(R.id.tv_step_3);
        permissionNameView = findViewById(R.id.tv_permission_name);
        step4View = findViewById(R.id.tv_step_4);

        String appName = AppInfoUtils.getAppLabel(this, getPackageName());
        // The format string is filled with the app label as its only argument.
        step4View.setText(String.format(StringDecryptor.decrypt(""), appName));
        appNameView = findViewById(R.id.tv_app_name);
        appNameView.setText(appName);

        appIconView = findViewById(R.id.iv_app_icon);
        Drawable appIcon = AppInfoUtils.getAppIcon(this, getPackageName());
        appIconView.setImageDrawable(appIcon);

        switchBtn = findViewById(R.id.switch_btn);
        // Four parsed colours style the custom Switch, which then starts checked.
        switchBtn.setColors(Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")));
        switchBtn.setChecked(true);
        setButton = findViewById(R.id.btn_set);
        setButton.setOnClickListener(this::onClick);

        countDownView = findViewById(R.id.tv_count_down);
        // A disabled view does not fire its click listener, so taps on the countdown do nothing
        // while it stays disabled.
        countDownView.setEnabled(false);
        // Both the set button and the countdown view route to onClick, which finishes the
        // activity.
        countDownView.setOnClickListener(this::onClick);

        dashStep1 = findViewById(R.id.dash_step_1);
        dashStep2= findViewById(R.id.dash_step_2);
        dashStep3 = findViewById(R.id.dash_step_3);
        dashStep4 = findViewById(R.id.dash_step_4);

        animationView = findViewById(R.id.animation_view);
        findViewById(R.id.guide_finger);
        clickView = findViewById(R.id.click_view);


        // The countdown and the first step start one second after creation; onDestroy removes this
        // post if the activity is destroyed first.
        handler.postDelayed(this::startCountDown, 1000);

        Intent intent = getIntent();
        // A missing intent or an empty permission name leaves the layout's own step-three and name
        // texts in place.
        if (intent != null) {
            String permissionName = intent.getStringExtra(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(permissionName)) {
                step3View.setText(String.format(StringDecryptor.decrypt(""), permissionName));
                permissionNameView.setText(permissionName);
            }
        }
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the delayed countdown start and
        // the task move.
        handler.removeCallbacksAndMessages(null);
        // The set is cancelled before its listeners are removed, so a running pulse still fires
        // its end callback and starts the fade. The next block cancels that fade.
        if (guideAnimatorSet != null) {
            guideAnimatorSet.cancel();
            guideAnimatorSet.removeAllListeners();
            guideAnimatorSet = null;
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator = null;
        }

        // 清除和重置动画列表资源
        if (!animatorList.isEmpty()) {
            // Listeners are detached before cancel here, so cancelling the children triggers no
            // callbacks.
            for (ObjectAnimator animator : animatorList) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animatorList.clear();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        super.onDestroy();
    }

    /**
     * 启动倒计时并推进引导步骤
     */
    public void startCountDown() {

        if (countDownTimer == null) {
            // 总时长10秒，间隔0.5秒
            countDownTimer = new ButtonCountdownTimer(this, 10000, 500);
        }
        countDownTimer.start();

        // Each call plays the next step, so repeated calls walk the pointer through the markers
        // until stepIndex passes 3.
        advanceStep();
    }


}
