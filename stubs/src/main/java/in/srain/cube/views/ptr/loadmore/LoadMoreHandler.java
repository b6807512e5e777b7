// Stand-in for the load-more callback of the pull-to-refresh library's later releases
// (in.srain.cube.views.ptr.loadmore.LoadMoreHandler); the served ultra-ptr 1.0.11 lacks it.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
