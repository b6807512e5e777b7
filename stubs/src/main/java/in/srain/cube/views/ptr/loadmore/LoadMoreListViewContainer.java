// Stand-in for the load-more list container of the pull-to-refresh library's later releases
// (in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer); the served ultra-ptr 1.0.11 lacks it.
// Hands on to cube-sdk's in.srain.cube.views.loadmore.LoadMoreListViewContainer, which takes its
// first child ListView, watches its scrolling and calls the handler at the end of the list until
// loadMoreFinish says there is no more. Added here: useDefaultFooter with a footer built in code, and
// a setLoadMoreHandler taking this package's handler.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import in.srain.cube.views.loadmore.LoadMoreUIHandler;

public class LoadMoreListViewContainer extends in.srain.cube.views.loadmore.LoadMoreListViewContainer
        implements LoadMoreContainer {

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a one-line footer under the list that shows the load-more state. It stays hidden until
     * the first load starts.
     */
    public void useDefaultFooter() {
        FooterView footer = new FooterView(getContext());
        footer.setVisibility(View.GONE);
        setLoadMoreView(footer);
        setLoadMoreUIHandler(footer);
    }

    @Override
    public void setLoadMoreHandler(final LoadMoreHandler loadMoreHandler) {
        super.setLoadMoreHandler(loadMoreHandler == null ? null : new in.srain.cube.views.loadmore.LoadMoreHandler() {
            @Override
            public void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer container) {
                loadMoreHandler.onLoadMore(LoadMoreListViewContainer.this);
            }
        });
    }

    private static class FooterView extends TextView implements LoadMoreUIHandler {

        FooterView(Context context) {
            super(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            setGravity(Gravity.CENTER);
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onLoading(in.srain.cube.views.loadmore.LoadMoreContainer container) {
            setVisibility(VISIBLE);
            setText("加载中...");
        }

        @Override
        public void onLoadFinish(in.srain.cube.views.loadmore.LoadMoreContainer container, boolean empty, boolean hasMore) {
            if (hasMore) {
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);
                setText(empty ? "暂无数据" : "没有更多了");
            }
        }

        @Override
        public void onWaitToLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer container) {
            setVisibility(VISIBLE);
            setText("点击加载更多");
        }
    }
}
