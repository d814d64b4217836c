package unnamed;

public interface CompositeCallback extends RefreshListener, LoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

}
