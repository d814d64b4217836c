package unnamed;

import androidx.annotation.NonNull;

public interface RefreshListener {
    /**
     * 刷新回调
     *
     * @param refreshLayout RefreshLayout
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
