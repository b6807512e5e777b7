// Stand-in for the load-more container type of the pull-to-refresh library's later releases
// (in.srain.cube.views.ptr.loadmore.LoadMoreContainer); the served ultra-ptr 1.0.11 lacks it.
// LoadMoreListViewContainer implements it and passes itself to LoadMoreHandler.onLoadMore.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer {
    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler loadMoreHandler);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
