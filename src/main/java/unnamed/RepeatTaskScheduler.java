/*
 * Runs a task repeatedly on an Android Handler: the first run waits a start delay, and each later
 * run follows after a fixed interval. A persisted boolean records that the start-delay run has
 * happened. Once it is set, including on later launches that read it back, scheduling uses only
 * the interval. start stores the task and timings and schedules once. runTaskNow runs the task at
 * once and re-arms scheduleNext, which otherwise posts nothing after its first call.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

class RepeatTaskScheduler {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construction needs a thread with a Looper, and the task runs on that thread.
     */
    private Handler handler = new TickHandler();
    private SharePrefenceUtils prefs = new SharePrefenceUtils(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt(""));
    private Runnable task;
    private long startDelay;
    private long repeatInterval;
    /**
     * Read once at construction; true means a start-delay run finished in this session or an
     * earlier one.
     */
    private boolean flagStored = prefs.getBoolean(StringDecryptor.decrypt(""), false);
    private boolean active = true;

    public RepeatTaskScheduler() {}

    private void saveFlag() {
        flagStored = true;
        prefs.putBoolean(StringDecryptor.decrypt(""), true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    void runTaskNow() {
        // Cancels a queued tick so the immediate run is not followed closely by a pending one;
        // messages 1 and 2 already queued are left in place.
        handler.removeMessages(3);
        String str1 = "eEBXX1NnUV1WRA==";
        StringDecryptor.decrypt(str1);
        String str = "xZ2X3qGF3qqx06yv";
        StringDecryptor.decrypt(str);
        active = true;
        for (int i=0;i<10;i++){
            
        }
        task.run();
        if (!flagStored) {
            saveFlag();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Posts only while active is true and then clears it, so repeated calls schedule at most once
     * until runTaskNow sets active again.
     */
    void scheduleNext() {
        if (active) {
            if (!flagStored) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
        String str1 = "eEBXX1NnUV1WRA==";
        StringDecryptor.decrypt(str1);
        String str = "xZ2X3Yyz04q4Gd63kd2Uvg==";
        StringDecryptor.decrypt(str);
        active = false;
        if ((long) (1024 * 1024 * 64) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    void start(Runnable task, long startDelay, long repeatInterval) {
        this.task = task;
        this.startDelay = startDelay;
        this.repeatInterval = repeatInterval;
        scheduleNext();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    

    private class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Restarts the cycle by dropping the pending tick and queueing a new one a full
                // interval from now.
                case 0:
                    removeMessages(3);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    sendEmptyMessageDelayed(3, repeatInterval);
                    break;
                case 1:
                    Message message = Message.obtain();
                    message.what = 3;
                    if ((long) (1024 * 1024 * 64) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // arg1 marks this tick as the start-delay run. A delay above the int range is
                    // truncated here and then no longer equals startDelay in case 3.
                    message.arg1 = (int) ((long) startDelay);
                    if ((long) (1024 * 1024 * 64) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    sendMessageDelayed(message, startDelay);
                    break;
                case 2:
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    sendEmptyMessageDelayed(3, repeatInterval);
                    break;
                case 3:
                    for (int i=0;i<10;i++){
                        
                    }
                    task.run();
                    if ((long) (1024 * 1024 * 64) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // the first run after the start delay carries the delay in arg1
                    if (msg.arg1 == startDelay) {
                        // When startDelay is 0, the repeating ticks also carry arg1 0, so saveFlag
                        // runs on every tick.
                        saveFlag();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    // Each tick reposts itself, so ticks continue until message 3 is removed.
                    sendEmptyMessageDelayed(3, repeatInterval);
            }
            for (int i=0;i<10;i++){
                
            }
        }
    }
}
