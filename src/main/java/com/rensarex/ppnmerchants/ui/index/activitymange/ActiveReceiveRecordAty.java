/*
 * Shows the receive records for the id passed in the launching Intent, in a list with
 * pull-to-refresh and automatic load-more. initData sets up the widgets and an empty backing list
 * that the adapter shares. requestData, onRefreshBegin and onLoadMore all send the same lingqulist
 * request with code 0. onSuccess replaces the list contents with the parsed response, then returns
 * the refresh and load-more widgets to idle.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ActiveReceiveRecordAdapter;
import com.rensarex.ppnmerchants.bean.ActiveReceiveRecordInfo;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseAty;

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

public class ActiveReceiveRecordAty extends BaseAty implements PtrHandler, LoadMoreHandler {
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


    /**
     * Defaults to the empty string and is replaced by the Intent's "id" extra only when the Intent
     * carries extras.
     */
    String id = "";
    ActiveReceiveRecordInfo recordInfo;
    ActiveReceiveRecordAdapter adapter;
    List<ActiveReceiveRecordInfo.ActiveReceiveRecordBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.active_receive_record_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "领取记录");
        if (getIntent().getExtras() != null) {
            id = getIntent().getStringExtra("id");
        }

        // The refresh frame and the load-more container call back into this activity through the
        // PtrHandler and LoadMoreHandler methods below.
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.loadMoreFinish(false, true);

        // The adapter keeps this same list instance, so onSuccess changes it in place and then
        // calls notifyDataSetChanged rather than assigning a new list.
        list = new ArrayList<>();
        adapter = new ActiveReceiveRecordAdapter(this, list, R.layout.active_receive_record_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        new Yingye().lingqulist(id, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                recordInfo = AppJsonUtil.getObject(result, ActiveReceiveRecordInfo.class);
                // Clearing first makes each response replace the rows without appending, so a
                // load-more reply shows the same records again.
                list.clear();
                list.addAll(recordInfo.getList());
                adapter.notifyDataSetChanged();
                // Both widgets return to idle after each response, so pull-to-refresh and
                // load-more can start again.
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, false);
                break;
        }

        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Pulling down is allowed only while the ListView is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        showLoadingDialog("");
        new Yingye().lingqulist(id, this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        showLoadingDialog("");
        new Yingye().lingqulist(id, this, 0);
    }
}
