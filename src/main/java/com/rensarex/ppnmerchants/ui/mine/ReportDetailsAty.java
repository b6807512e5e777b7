/*
 * Lists the account's spending records in pages with pull-to-refresh and automatic load-more. page
 * holds the number of the last page shown: a refresh resets it to 1 and asks for that page with
 * code 0, load-more asks for page + 1 with code 1, and onSuccess advances page only when that next
 * page has rows. After each reply the load-more footer is told whether more may follow, and an
 * empty list shows the empty-state view.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ReportDatailsAdapter;
import com.rensarex.ppnmerchants.bean.ReportDetailsBean;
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

/**
 * 详情明细: the account's spending records (Shop.repay_record), page by page. Request 0 replaces
 * the list with page 1, request 1 appends the next page.
 */
public class ReportDetailsAty extends BaseAty implements PtrHandler, LoadMoreHandler {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    private List<ReportDetailsBean> list = new ArrayList<>();
    private ReportDatailsAdapter adapter;
    /**
     * Example: with pages 1 and 2 shown page is 2, so load-more asks for "3".
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "详情明细");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        // With the handler set below, the container calls onLoadMore itself when the list is
        // scrolled to its end.
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Puts the footer in the state that allows loading before any data has arrived.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        adapter = new ReportDatailsAdapter(this, list, R.layout.report_details_item);
        listview.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.divider_gray)));
        // One dp converted to pixels for the screen's density.
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        listview.setAdapter(adapter);
        // The empty view shows whenever the adapter has no rows, including before the first reply.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Shop().repay_record(UserManger.getId(), "" + page, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Page 1 replaces everything, so a refresh after several load-mores drops the
                // extra pages, in step with page being reset to 1.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ReportDetailsBean.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                // Re-enables load-more, which an earlier empty page may have stopped.
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                // An empty page stops load-more and leaves page unchanged.
                if (Toolkit.listIsEmpty(AppJsonUtil.getArrayList(result, ReportDetailsBean.class))) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    page++;
                    list.addAll(AppJsonUtil.getArrayList(result, ReportDetailsBean.class));
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh can start only when the list is scrolled to its top; otherwise a downward drag
        // scrolls the list.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        page = 1;
        new Shop().repay_record(UserManger.getId(), "" + page, this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // page is not changed here; it moves only when onSuccess receives rows.
        new Shop().repay_record(UserManger.getId(), "" + (page + 1), this, 1);
    }
}
