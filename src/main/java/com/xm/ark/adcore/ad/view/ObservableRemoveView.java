package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;

/**
 * 放进广告容器的不可见视图：容器被移出窗口时通知监听者（用来解绑广告）
 */
public class ObservableRemoveView extends View {

    /**
     * 视图被移除时的回调
     */
    public interface RemoveListener {
        void onRemove();
    }

    private RemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RemoveListener listener = removeListener;
        removeListener = null;
        if (listener != null) {
            listener.onRemove();
        }
    }
}
