package unnamed;

import androidx.annotation.NonNull;

/**
 * 加载更多
 */
public interface LoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

}
