/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and automatic
 * loading when the list end is reached. initData wires the refresh frame and the load-more footer
 * to this class and attaches an adapter over the shared list. requestData and onRefreshBegin fetch
 * the page held in page with request code 0, and onLoadMore fetches page + 1 with code 1.
 * onSuccess routes on that code: code 0 replaces the list, and code 1 appends to it and advances
 * page only when the response has items.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.EchangeHistoryAdapter;
import com.rensarex.ppnmerchants.bean.ExchangeHistoryInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.util.PtrInitHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ExchangeHistoryAty extends BaseAty implements PtrHandler,LoadMoreHandler{
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    private List<ExchangeHistoryInfo> list;
    private EchangeHistoryAdapter adapter;
    /**
     * Last page merged into list. It starts at 1, a refresh resets it to 1, and it rises only
     * after a non-empty load-more response. Example: with page at 1, load more asks for "2"; if
     * items come back, page becomes 2 and the next request asks for "3"; an empty reply leaves
     * page at 1.
     */
    int page=1;
    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "提现记录");
      //刷新加载
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Marks the footer as not empty and with more data to come, so reaching the list end can
        // trigger onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        list=new ArrayList<>();
        adapter=new EchangeHistoryAdapter(this,list,R.layout.exchange_history_item);
        listview.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        listview.setAdapter(adapter);
        // The ListView hides itself and shows llEmpty whenever the adapter has no rows, so an
        // empty reply needs no extra handling here.
        listview.setEmptyView(llEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Shop().converts(UserManger.getUserInfo().getRet().getSid(),""+page,this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what){
            case 0:
                 // Clearing and refilling the same list instance keeps the adapter, which was
                 // built over it, in step with the data.
                 list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ExchangeHistoryInfo.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                // An empty page means the end was reached: the footer is told no more data
                // remains, and page is not advanced.
                if (Toolkit.listIsEmpty(AppJsonUtil.getArrayList(result, ExchangeHistoryInfo.class))) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {  page++;

                    list.addAll(AppJsonUtil.getArrayList(result, ExchangeHistoryInfo.class));
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }

                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the list view rather than the content argument, so a pull starts a refresh only
        // when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        page=1;
        new Shop().converts(UserManger.getUserInfo().getRet().getSid(),""+page,this,0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        new Shop().converts(UserManger.getUserInfo().getRet().getSid(),""+(page+1),this,1);
    }
}
