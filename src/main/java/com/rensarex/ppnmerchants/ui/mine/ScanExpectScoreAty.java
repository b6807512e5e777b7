/*
 * Shows an expected score for the id passed in the launching intent, where one request fills a
 * score number, a start time and a list of rows. requestData, pull-to-refresh and load-more each
 * show a loading dialog and send that same request with code 0. onSuccess parses the reply, writes
 * both text views and replaces every row. Both onSuccess and onError reset the refresh header and
 * the load-more footer.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ScoreExpectAdapter;
import com.rensarex.ppnmerchants.bean.ScanExpectInfo;
import com.rensarex.ppnmerchants.http.Changeshopscore;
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
 * 扫描预计获得积分
 */
public class ScanExpectScoreAty extends BaseAty implements LoadMoreHandler, PtrHandler {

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
    @Bind(R.id.tv_score_number)
    TextView tvScoreNum;//积分数
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;//计分开始时间

    /**
     * The adapter and the list are created together in initData; onSuccess refills this list and
     * then notifies the adapter, so list must stay the one passed to the adapter.
     */
    ScoreExpectAdapter adapter;
    List<ScanExpectInfo.ScoreExpectBean> list;
    /**
     * Last parsed reply, overwritten by each successful request.
     */
    ScanExpectInfo scanExpectInfo;
    /**
     * Sent with every request; it keeps its empty default only when the intent has no extras at
     * all.
     */
    String id = "";

    @Override
    public int getLayoutId() {
        return R.layout.scan_expect_score_aty;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            // getStringExtra returns null when extras exist but hold no id key, so id can become
            // null here instead of staying empty.
            id = getIntent().getStringExtra("id");
        }
        // The refresh frame is set up and given this activity as its handler before any request,
        // so a pull reaches checkCanDoRefresh and onRefreshBegin below.
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Starts the footer as not empty with more to load, so with auto load-more on, reaching
        // the list's end triggers onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new ScoreExpectAdapter(this, list, R.layout.score_expect_item);
        listview.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        listview.setAdapter(adapter);
        // llEmpty is shown in place of the list while the adapter has no rows, which covers the
        // time before the first reply.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        // Code 0 is the only code onSuccess handles, so every request on this screen uses it.
        new Changeshopscore().yuji(UserManger.getId(), id, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0://预计积分
                scanExpectInfo = AppJsonUtil.getObject(result, ScanExpectInfo.class);
                // The score comes from score.newscore; the start time is score.addtime with a
                // suffix appended.
                tvScoreNum.setText(scanExpectInfo.getScore().getNewscore());
                tvStartTime.setText(scanExpectInfo.getScore().getAddtime() + "起");
                // Clearing before adding makes each reply replace the rows rather than add to
                // them.
                list.clear();
                list.addAll(scanExpectInfo.getData());
                adapter.notifyDataSetChanged();
                // Both the refresh header and the load-more footer are reset on every reply,
                // whichever one started the request. The reply holds every row, so the footer
                // reports that there is no more.
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, false);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // A failed request also resets the refresh header and the load-more footer, so either can
        // try again.
        ptrFrame.refreshComplete();
        // hasMore stays true here, unlike after a success, so the footer can still start
        // onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        super.onError(result, call, response, what);
    }

    @OnClick({R.id.imgv_back})
    @Override
    public void onClick(View view) {
        // BaseAty's handler runs first; only the back button is handled here, and it closes the
        // screen.
        super.onClick(view);
        switch (view.getId()) {

            case R.id.imgv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The frame arguments are ignored in favour of the fields; refresh is allowed only when
        // listview cannot scroll further up, that is, when its top is showing.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Same request and code as requestData, so a pull simply reloads everything.
        showLoadingDialog("");
        new Changeshopscore().yuji(UserManger.getId(), id, this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        showLoadingDialog("");
        // No page or offset is passed, so load-more fetches the same data again and the rows are
        // replaced, not extended. A reply reports no more rows, so this runs only before the
        // first reply or after a failed request.
        new Changeshopscore().yuji(UserManger.getId(), id, this, 0);
    }
}
