/*
 * Process-wide holder for one pending web interface registration, which pairs a name with a
 * BaseWebInterface class, and for one pending CloseTrigger. Callers store a value with a set
 * method and later consume it with the matching take method, which returns it once and clears it.
 * Each slot keeps only the latest value set.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.CloseTrigger;
import com.xm.ark.base.common.BaseWebInterface;

public class PendingWebState {

    /**
     * 待处理的 interface 数据
     */
    private Pair<String, Class<? extends BaseWebInterface>> pendingInterface;


    private CloseTrigger pendingData;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PendingWebState instance;

    public static PendingWebState getInstance() {
        if (instance == null) {
            synchronized (PendingWebState.class) {
                // Checked again inside the lock, so two threads that both pass the first null
                // check still create only one instance.
                if (instance == null) {
                    instance = new PendingWebState();
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }


    public void setPendingInterface(String name, Class<? extends BaseWebInterface> interfaceClass) {
        this.pendingInterface = new Pair<>(name, interfaceClass);


        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void setPendingData(CloseTrigger data) {
        this.pendingData = data;

        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
    }


    public Pair<String, Class<? extends BaseWebInterface>> takePendingInterface() {
        Pair<String, Class<? extends BaseWebInterface>> result = pendingInterface;
        // Clearing the slot makes each stored pair consumable once; a second call returns null
        // until the pair is set again.
        pendingInterface = null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }


    public CloseTrigger takePendingData() {
        CloseTrigger result = pendingData;
        // Cleared like the interface slot, so a repeated take returns null.
        pendingData = null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
