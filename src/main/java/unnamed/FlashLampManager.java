/*
 * Drives the camera torch in timed flash patterns on a background pool and keeps a persisted count
 * of runs started per calendar day. start resets that count on a new day, then sets the shared
 * running flag and listener. It then queues a FlashLampTask plus a delayed resetRunnable that acts
 * as a timeout. Clearing running ends a blinking loop early, and startByKey adds a flag gate and a
 * time-window gate before calling start.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.MmkvStore;

import java.util.Calendar;
import java.util.Locale;

public class FlashLampManager {

    private static OnFinishListener finishListener;
    /**
     * Acts only while a run is marked active, so a timeout that fires after normal completion does
     * nothing.
     */
    private static Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                running = false;
                TorchController.turnOffTorch();
            }
        }
    };

    public static boolean running;

    private static boolean inited;

    /**
     * Clears state at once, so the queued resetRunnable may then see running as false and skip its
     * work; the torch is therefore also turned off here directly.
     */
    public static void reset() {
        ThreadPoolUtil.execute(resetRunnable);
        running = false;
        finishListener = null;
        TorchController.turnOffTorch();
    }

    /**
     * 开启闪光灯
     * @param times  闪光次数
     * @param duration 每次亮的时长
     * @param interval 每次灭的时长
     * @param timeout 最长执行时间
     * @param listener 闪光灯结束监听
     */
    public static void start(int times, int duration, int interval, int timeout, OnFinishListener listener) {
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);

        // A missing value reads as zero, a long-past date, so the count is cleared on first use.
        long latestDay = MmkvStore.getLongOrZero("flash_lamp_latest_day");
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(latestDay);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        // For example, if the last run was on day 45 and today is day 46 of the same year, the
        // stored count is removed and restarts at 1.
        if (year != year2 || day != day2) {
            MmkvStore.remove("flash_lamp_count");
        }

        int flash_lamp_count = MmkvStore.getInt("flash_lamp_count", 0);
        flash_lamp_count++;

        MmkvStore.putInt("flash_lamp_count", flash_lamp_count);
        MmkvStore.putLong("flash_lamp_latest_day", System.currentTimeMillis());

        if (timeout <= 0) {
            timeout = 20 * 1000;
        }

        if (!inited) {
            inited = true;
            TorchController.initContext(Utils.getApp());
        }

        running = true;
        finishListener = listener;

        ThreadPoolUtil.executeOnPool(new FlashLampTask(Utils.getApp(), times, duration, interval));
        // After timeout ms this clears running and turns the torch off, even in the middle of a
        // pattern.
        ThreadPoolUtil.executeDelayed(resetRunnable, timeout);
    }

    public static void startByKey(String key) {
        if (!EventTracker.isEnabled(key)) {
            return;
        }

        if (EventTracker.isEnabled("disturb") && FlashSchedule.isInFlashWindow()) {
            return;
        }

        start(FlashSchedule.getFlashTimes(key), FlashSchedule.getFlashDuration(key), FlashSchedule.getFlashInterval(key), 0, null);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private static class FlashLampTask implements Runnable {

        int count;

        int delayMs;
        int intervalMs;

        public FlashLampTask(Context context, int times, int frequency, int stayTime) {
            this.count = times;
            // Inputs count 100 ms steps, and the on-time gets one extra step: duration 2 gives 300
            // ms on, and interval 5 gives 500 ms off.
            delayMs = (frequency + 1) * 100;
            intervalMs = stayTime * 100;
        }

        @Override
        public void run() {
            try {
                // A zero off-time means one steady burn lasting count on-times, for example 5 ×
                // 300 ms = 1.5 s, with running never checked meanwhile.
                if (intervalMs == 0) {
                    TorchController.turnOnTorch();
                    Thread.sleep(delayMs * count);
                    TorchController.turnOffTorch();
                } else {
                    for (int i = 0; i < count && FlashLampManager.running; i++) {
                        TorchController.turnOnTorch();
                        Thread.sleep(delayMs);
                        TorchController.turnOffTorch();
                        Thread.sleep(intervalMs);
                    }
                }

                // Any exception, including an interrupted sleep, is swallowed by the catch below,
                // which also skips the listener and the reset.
                if (finishListener != null) {
                    finishListener.onFinish();
                }

                ThreadPoolUtil.execute(resetRunnable);
            } catch (Throwable ignored) {
            }

        }
    }
}
