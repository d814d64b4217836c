// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: reward video ad com.qq.e.ads.rewardvideo.RewardVideoAD.
// Plays a placeholder "video" full screen; watching it to the end earns the reward.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAds;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        AdError error = PlaceholderAds.checkLoad(posId);
        PlaceholderAds.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        Activity host = PlaceholderAds.hostActivity(context);
        if (!loaded || shown || host == null) {
            listener.onError(new AdError(4014, "no ad to show"));
            return;
        }
        shown = true;
        boolean[] complete = {false};
        Runnable finish = () -> {
            complete[0] = true;
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", Integer.toHexString(System.identityHashCode(this)));
            listener.onReward(reward);
        };
        PlaceholderAds.showFullScreen(host, listener::onADClick, () -> {
            PlaceholderAds.remove(finish);
            listener.onADClose();
        });
        listener.onADShow();
        listener.onADExpose();
        PlaceholderAds.postDelayed(finish, PlaceholderAds.VIDEO_MILLIS);
    }
}
