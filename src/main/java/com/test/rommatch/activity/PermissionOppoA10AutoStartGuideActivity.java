/*
 * Runs a looping guide animation on an instruction screen: a finger image moves while two custom
 * switches are checked one after the other, and then the cycle repeats. onCreate fills the tip
 * texts, colours the switches, posts a TaskBringToFrontRunnable with the activity's task id after
 * 500 ms and starts the first cycle. Each cycle runs through the shared handler. The animator
 * set's end listener checks the first switch and schedules the return move, whose end checks the
 * second switch and posts a reset and the next cycle. onDestroy clears the handler queue and
 * cancels every animator, which stops the loop.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.test.rommatch.view.Switch;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataSupplier;
import unnamed.EventTracker;

public class PermissionOppoA10AutoStartGuideActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    Switch switchBtn2;
    Switch switchBtn3;
    /**
     * Built on the first call to playGuideAnimation and then reused, so its listener is added only
     * once; later cycles just restart it.
     */
    private AnimatorSet animatorSet;
    ImageView guideFinger;
    private TextView tipsText;
    /**
     * Keeps each ObjectAnimator so onDestroy can cancel it; returnAnimator is not part of
     * animatorSet and can be reached for cleanup only through this list.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);


    private void playGuideAnimation() {
        long duration = 600L;
        // Both translations go back to 0 before every run, so each cycle starts from the laid-out
        // position rather than where the previous return move left the finger.
        guideFinger.setTranslationX(0);
        guideFinger.setTranslationY(0);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // The property name comes from StringDecryptor; ObjectAnimator looks up the matching
            // setter on the ImageView when the animation starts.
            final ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), EventTracker.dpToPx(10), 0f);
            firstAnimator.setDuration(duration);
            animators.add(firstAnimator);

            ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), -EventTracker.dpToPx(100), 0f);
            secondAnimator.setDuration(duration);
            animators.add(secondAnimator);

            // Left out of animatorSet; it is handed to runAnimationAfterDelay only after the set
            // has ended, which makes it the second step of the gesture.
            final ObjectAnimator returnAnimator = ObjectAnimator.ofFloat(guideFinger, StringDecryptor.decrypt(""), 0f, EventTracker.dpToPx(50));
            returnAnimator.setDuration(500L);
            animators.add(returnAnimator);
            // The first and second animators run together for 600 ms, and nothing else is ever
            // added to the set.
            animatorSet.play(firstAnimator).with(secondAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    guideFinger.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // One cycle runs like this: the 600 ms set, a 200 ms pause, the 500 ms return
                    // move, then the reset posted 1000 ms and the replay 2000 ms after that move
                    // ends, so the reset always runs a second before the next cycle.
                    switchBtn2.setChecked(true);
                    runAnimationAfterDelay(PermissionOppoA10AutoStartGuideActivity.this, returnAnimator, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            switchBtn3.setChecked(true);
                            handler.postDelayed(new OppoA10AutoStartResetRunnable(PermissionOppoA10AutoStartGuideActivity.this), 1000);
                            handler.postDelayed(() -> playGuideAnimation(), 2000);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // Calling start() on a finished set replays it, and because its children never change,
        // each replay runs the same two animators.
        animatorSet.start();
    }

    /**
     * Posts an A10AnimatorStarter built from the animator and listener on the activity's handler
     * 200 ms later, so the pause sits in the same queue that onDestroy clears.
     */
    static void runAnimationAfterDelay(PermissionOppoA10AutoStartGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener) {
        activity.handler.postDelayed(new A10AnimatorStarter(animator, listener), 200L);
    }

    /**
     * Declared after the methods but initialized at construction. The no-argument Handler binds to
     * the looper of the constructing thread, and every delayed step of the loop goes through it.
     */
    private Handler handler = new Handler();

    @Override
    public void finish() {
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // The activity closes before the click is reported to the Sensors Data tracker.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_open_oppo_a11_autostart_guide);
        int taskId = getTaskId();
        // Posted on the shared handler, so removeCallbacksAndMessages in onDestroy drops it if the
        // activity is destroyed within 500 ms.
        handler.postDelayed(new TaskBringToFrontRunnable(this, taskId), 500);

        TextView textView = (TextView) findViewById(R.id.tips_tv2);
        // DataSupplier.of wraps the text view, and the OppoA10StartHtmlConsumer built with this
        // activity is applied to it only if a value is present.
        DataSupplier.of(textView).ifPresent(new OppoA10StartHtmlConsumer(this));

        tipsText = (TextView) findViewById(R.id.tips_tv1);
        SpannableString ss = new SpannableString(StringDecryptor.decrypt(""));
        // Colours the characters at indexes 4 to 7 in the highlight colour of the current
        // permission style, so the decoded text must have at least 8 characters or setSpan throws.
        // INCLUSIVE_EXCLUSIVE extends the colour to text inserted at index 4 but not at index 8.
        ss.setSpan(new ForegroundColorSpan(EventTracker.getHighlightColor(AutoPermissionManager.getInstance().getPermissionStyle())),
                4, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText.setText(ss);

        guideFinger = (ImageView) findViewById(R.id.guide_finger);
        guideFinger.setImageResource(EventTracker.getFingerImageRes
                (AutoPermissionManager.getInstance().getPermissionStyle()));

        switchBtn2 = (com.test.rommatch.view.Switch) findViewById(R.id.switch_btn_2);
        // Each of the four decoded strings must be a colour that Color.parseColor accepts;
        // otherwise it throws IllegalArgumentException and onCreate fails.
        switchBtn2.setColors(
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")));

        switchBtn3 = (com.test.rommatch.view.Switch) findViewById(R.id.switch_btn_3);
        switchBtn3.setColors(
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")),
                Color.parseColor(StringDecryptor.decrypt("")));
        // Must come after the finger and both switches are looked up, because the animation and
        // its listeners use them.
        playGuideAnimation();
    }

        @Override
    protected void onDestroy() {
        // Clearing every pending callback stops queued resets, replays and delayed starts from
        // running on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            // Listeners are detached before cancel because cancel still delivers onAnimationEnd,
            // which would otherwise check the switch and schedule another cycle.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            // decoded values are not used
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator animator : animators) {
                // The same order applies to each single animator, including returnAnimator, which
                // the set's cancel does not reach.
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
