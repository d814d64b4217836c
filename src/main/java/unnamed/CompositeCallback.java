package unnamed;

public interface CompositeCallback extends RefreshListener, LoadMoreListener {

}
