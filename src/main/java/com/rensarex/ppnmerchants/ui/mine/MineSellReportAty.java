/*
 * Shows the merchant's business report as a paged list with summary totals, fed by one server call
 * under two request codes. Code 0 loads page "1" on first open and on pull-to-refresh, replacing
 * both the list and the totals. Code 1 asks for the page after page and appends it. page holds the
 * last page that arrived with rows, so a load-more that returns nothing leaves it unchanged and
 * tells the container there is no more. onError ends whichever gesture was running.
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
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.MineSellReportAdapter;
import com.rensarex.ppnmerchants.bean.MineSellReportInfo;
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

public class MineSellReportAty extends BaseAty implements LoadMoreHandler, PtrHandler {

    MineSellReportAdapter adapter;
    List<MineSellReportInfo.MineSellBean> list;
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
    MineSellReportInfo mineSellReportInfo;
    @Bind(R.id.tv_report_number)
    TextView tvReportNumber;
    @Bind(R.id.tv_accumulative_report)
    TextView tvAccumulative;
    @Bind(R.id.tv_expect_num)
    TextView tvExpectNum;
    /**
     * Last page that returned rows. It is 1 after a refresh, and each non-empty load-more raises
     * it by one, so from 1 the next load asks for "2", then "3".
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.mine_sell_report_aty;
    }

    @Override
    public void initData() {

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // loadMoreFinish takes (emptyResult, hasMore). Starting with hasMore true lets the first
        // scroll to the end trigger onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        // list is created once and filled in place by onSuccess, which then calls
        // notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new MineSellReportAdapter(this, list, R.layout.sell_report_list_item);
        listview.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        listview.setAdapter(adapter);
        // The list view shows llEmpty whenever the adapter reports no rows.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        new Changeshopscore().yingyerepay(UserManger.getId(), page + "", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0://营业报表
                mineSellReportInfo = AppJsonUtil.getObject(result, MineSellReportInfo.class);
                tvReportNumber.setText(mineSellReportInfo.getSumnow());
                tvAccumulative.setText(mineSellReportInfo.getSumall());
                tvExpectNum.setText(mineSellReportInfo.getYestdaymoney());

                // A code-0 reply replaces everything. getData must not be null, since addAll
                // rejects null. The refresh then ends and load-more is re-enabled for the fresh
                // first page.
                list.clear();
                list.addAll(mineSellReportInfo.getData());
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);

                break;

            case 1:
                mineSellReportInfo = AppJsonUtil.getObject(result, MineSellReportInfo.class);
                // An empty page keeps page as it is and sets hasMore to false, so auto load-more
                // stops until a refresh re-enables it.
                if (Toolkit.listIsEmpty(mineSellReportInfo.getData())) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);

                } else {
                    // page is raised only here, after rows have arrived. For example, page 2 plus
                    // a non-empty reply for "3" gives page 3.
                    page++;
                    list.addAll(mineSellReportInfo.getData());
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }

                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // A failed refresh or page ends the pull and the loading state, so either can be tried again.
        switch (what) {
            case 0:
                ptrFrame.refreshComplete();
                break;
            case 1:
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
        }
        super.onError(result, call, response, what);
    }

    @OnClick({R.id.imgv_back, R.id.tv_right, R.id.linerly_repory})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;

            case R.id.tv_right://营业报表详情

                startActivity(ReportDetailsAty.class, null);
                break;

            case R.id.linerly_repory://点击兑换

                startActivity(OnlineExchangeAty.class, null);
                break;
        }
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the list view rather than the content argument, so the pull starts only when the
        // list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        showLoadingDialog("");
        // Resetting page before the call means the first load-more after this refresh asks for
        // page "2" again.
        page = 1;
        new Changeshopscore().yingyerepay(UserManger.getId(), page + "", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        showLoadingDialog("");

        // Asks for page + 1 without changing page, so a failed or empty load repeats the same
        // request next time.
        new Changeshopscore().yingyerepay(UserManger.getId(), (page + 1) + "", this, 1);
    }
}
