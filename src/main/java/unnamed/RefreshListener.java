package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    /**
     * 刷新回调
     *
     * @param refreshLayout RefreshLayout
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
