/*
 * Shows an animated guide for a system settings screen. It fills in the app's label and icon,
 * colours parts of two tip texts with the permission style colour, and sets up four mock switches
 * with only the first one checked. It then runs a guide-finger animation: the first two animators
 * play together in an AnimatorSet, and an AnimationSequenceListener is handed the remaining
 * animators. postAnimation delays later steps by 200 ms on the activity's shared handler.
 * onDestroy drops pending handler work and cancels the set and every recorded animator. Finishing
 * always shows a delayed guide toast first.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.GuideToastHelper;
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoUtils;
import unnamed.EventTracker;

public class PermissionHwGuideActivity extends AppCompatActivity {

    ImageView guideFinger;
    Switch switchBtn1;
    Switch switchBtn2;
    Switch switchBtn3;
    Switch switchBtn4;
    AnimatorSet animatorSet;
    /**
     * Created when the activity is constructed on the main thread, so it uses the main looper.
     * Every delayed animation step goes through this handler, which lets onDestroy remove them all
     * at once.
     */
    Handler handler = new Handler();

    /**
     * Records each ObjectAnimator built in onCreate (seven of them) so onDestroy can cancel them,
     * including those not held by animatorSet.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);
    private TextView tipsTv1;
    private TextView tipsTv2;

    @Override
    public void finish() {
        // Every finish path goes through here, including onClick, so the toast is scheduled before
        // the activity goes away.
        GuideToastHelper.showWithDelay(StringDecryptor.decrypt(""), false);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);
        String mAppName = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        Drawable mAppIcon = AppInfoUtils.getAppIcon(getApplicationContext(), getPackageName());

        tipsTv1 = findViewById(R.id.tips_tv1);
        // The highlighted part of this text is found by two marker strings; if either marker is
        // absent (index -1), the text is shown uncoloured.
        final String tipsStr = StringDecryptor.decrypt("") + mAppName + StringDecryptor.decrypt("");
        int startIndex = tipsStr.indexOf(StringDecryptor.decrypt(""));
        int endIndex = tipsStr.indexOf(StringDecryptor.decrypt(""));
        if (startIndex >= 0 && endIndex >= 0) {
            SpannableString spannableString = new SpannableString(tipsStr);
            // The span starts at startIndex + 1 to leave out the opening marker and ends before
            // endIndex. For example, markers at 4 and 10 colour characters 5 to 9.
            spannableString.setSpan(new ForegroundColorSpan(EventTracker.parseColor(AutoPermissionManager.getInstance().getPermissionStyle())), startIndex + 1, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsTv1.setText(spannableString);
        } else {
            tipsTv1.setText(tipsStr);
        }

        final String tipsStr2 = StringDecryptor.decrypt("");
        tipsTv2 = findViewById(R.id.tips_tv2);
        SpannableString spa = new SpannableString(tipsStr2);
        // This is a fixed range that colours only the ninth character (index 8). tipsStr2 must
        // therefore be at least 9 characters long, or setSpan throws.
        spa.setSpan(new ForegroundColorSpan(EventTracker.parseColor(AutoPermissionManager.getInstance().getPermissionStyle())), 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTv2.setText(spa);

        TextView tvAppName = findViewById(R.id.tv_app_name);
        ImageView ivAppIcon = findViewById(R.id.iv_app_icon);
        tvAppName.setText(mAppName);
        ivAppIcon.setImageDrawable(mAppIcon);

        guideFinger = findViewById(R.id.guide_finger);
        switchBtn1 = findViewById(R.id.switch_btn_1);
        switchBtn1.setChecked(true);
        switchBtn1.setColors(Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")));
        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setChecked(false);
        switchBtn2.setColors(Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")));
        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setChecked(false);
        switchBtn3.setColors(Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")));
        switchBtn4 = findViewById(R.id.switch_btn_4);
        switchBtn4.setChecked(false);
        switchBtn4.setColors(Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")));

        // If the activity is already finishing or destroyed, no animator is built or started.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        //重置引导手指的位置
        guideFinger.setTranslationX(0f);
        guideFinger.setTranslationY(0f);

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // Distances are in dp converted to pixels, and each animator targets a guideFinger
            // property named by the decrypted string. animator0 runs from 10 dp to 0 and animator1
            // from -100 dp to 0, each over 600 ms.
            ObjectAnimator animator0 = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), EventTracker.dpToPx(10), 0f);
            animator0.setDuration(600);
            animators.add(animator0);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), -EventTracker.dpToPx(100), 0f);
            animator1.setDuration(600);
            animators.add(animator1);

            // animator2 runs from 0 to 142 dp over 1000 ms. animator3 to animator5 continue in 500
            // ms steps from 138 to 182, then 227, then 274 dp, and animator6 runs from 0 to -100
            // dp.
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), 0f, EventTracker.dpToPx(142));
            animator2.setDuration(1000);
            animators.add(animator2);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), EventTracker.dpToPx(138), EventTracker.dpToPx(182));
            animator3.setDuration(500);
            animators.add(animator3);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), EventTracker.dpToPx(182), EventTracker.dpToPx(227));
            animator4.setDuration(500);
            animators.add(animator4);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), EventTracker.dpToPx(227), EventTracker.dpToPx(274));
            animator5.setDuration(500);
            animators.add(animator5);
            ObjectAnimator animator6 = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), 0f, -EventTracker.dpToPx(100));
            animator6.setDuration(500);
            animators.add(animator6);

            // Only animator0 and animator1 belong to the set and play together. The listener
            // receives the others in the order 2, 3, 4, 5, 6, then 0 and 1.
            animatorSet.play(animator0).with(animator1);
            animatorSet.addListener(new AnimationSequenceListener(this, animator2, animator3, animator4, animator5, animator6, animator0, animator1));
        }
        animatorSet.start();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Takes the activity explicitly because it is static. It wraps the next animator and its
     * listener in a DeferredAnimatorStarter posted 200 ms later, so onDestroy's handler cleanup
     * also discards any step still waiting.
     */
    static void postAnimation(final PermissionHwGuideActivity activity, final ObjectAnimator next, final Animator.AnimatorListener nextListener) {
        activity.handler.postDelayed(new DeferredAnimatorStarter(activity, next, nextListener), 200);
    }


    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            // Listeners are removed before cancel, so the cancel and end callbacks that
            // AnimatorSet.cancel delivers do not reach AnimationSequenceListener.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (!animators.isEmpty()) {
            // The same order is used here: detach listeners, then cancel, so no per-animator
            // callback fires during teardown.
            for (ObjectAnimator animator : animators) {
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        super.onDestroy();
    }
}
