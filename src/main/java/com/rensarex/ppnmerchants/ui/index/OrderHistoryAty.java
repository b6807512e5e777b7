/*
 * Lists order records in pages for three queries: jinrijilu, jinrijilu2, and jilu for one chosen
 * date. isChooseType records which query is active so that pull-to-refresh and load-more repeat
 * it. Every first-page request is tagged 0, and its reply replaces the list. Every next-page
 * request is tagged 1, and its reply is appended, advancing page only when it has items.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DateTool;
import com.android.frame.util.Toolkit;
import com.bigkoo.pickerview.TimePickerView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.OrderAdpter;
import com.rensarex.ppnmerchants.bean.OrderHistoryInfo;
import com.rensarex.ppnmerchants.http.Ludan;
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
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 体验单记录
 */
public class OrderHistoryAty extends BaseAty implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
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
    private List<OrderHistoryInfo> list;
    private OrderAdpter adpter;
    /**
     * Set by the date picker in yyyy-MM-dd form and sent with every jilu request.
     */
    private String riqi = "";//查询的日期
    /**
     * Index of the last page merged into list. Every first-page request resets it to 0, and only a
     * non-empty code-1 reply increments it. Example: after pages 0 and 1 load, page is 1, so the
     * next load-more asks for "2".
     */
    private int page = 0;
    /**
     * "1" selects the 今日路单 query, "2" the 今日营业 query and "3" the chosen date's query. Refresh and
     * load-more read this value to pick their endpoint.
     */
    String isChooseType = "1";

    @Bind(R.id.tv_sel_date)
    TextView tvSelDate;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    @Override
    public int getLayoutId() {
        return R.layout.order_history_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "今日记录");
        // The default pull-to-refresh setup is applied before this activity becomes the handler
        // that decides when refresh may start and what it loads.
        PtrInitHelper.initPtr(this,ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Marks the footer as not empty and having more, so auto load-more can fire once the list
        // is scrolled to its end.
        loadMoreListViewContainer.loadMoreFinish(false,true);
        list = new ArrayList<>();
        adpter = new OrderAdpter(this, list, R.layout.order_history_item);
        listview.setAdapter(adpter);
        // The empty layout replaces the list whenever the adapter has zero items, for example
        // after a first-page reply with no records.
        listview.setEmptyView(llEmpty);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each handled button resets page to 0 and requests the first page tagged 0. Any
                // other id leaves isChooseType and the list unchanged.
                switch (i){
                    case R.id.radiobtn_today_ludan://今日路单
                        isChooseType = "1";
                        tojinrijilu();
                        break;
                    case R.id.radiobtn_today_yingye://今日营业
                        isChooseType = "2";
                        tojinrijilu2();
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The first load uses jinrijilu with page "0", which matches isChooseType's initial value
        // "1".
        new Ludan().jinrijilu(UserManger.getId(), page + "", this, 0);
    }

    private void tojinrijilu() {
        page=0;
        new Ludan().jinrijilu(UserManger.getId(), page + "", this, 0);
    }

    private void tojinrijilu2() {
        page=0;
        new Ludan().jinrijilu2(UserManger.getId(), page + "", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // A code-0 reply replaces the list outright, so rows from a previous query or date
                // never mix in. It also ends the refresh animation and re-arms load-more.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, OrderHistoryInfo.class));
                adpter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false,true);
                break;
            case 1:
                // An empty page tells the footer there is nothing more and leaves page unchanged.
                // Load-more then stays off until a code-0 reply re-arms it.
                if (Toolkit.listIsEmpty(AppJsonUtil.getArrayList(result, OrderHistoryInfo.class))) {
                    loadMoreListViewContainer.loadMoreFinish(false,false);
                } else {
                    // page advances only here, after a page has actually arrived with items.
                    page++;
                    list.addAll(AppJsonUtil.getArrayList(result, OrderHistoryInfo.class));
                    adpter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false,true);
                }

                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick(R.id.tv_sel_date)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sel_date://历史记录
                TimePickerView pickerView1 = new TimePickerView(OrderHistoryAty.this, TimePickerView.Type.YEAR_MONTH_DAY);
                pickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // riqi keeps the request format for later refresh and load-more; the label
                        // shows the date in a different display format.
                        riqi = DateTool.dateToStr(date, "yyyy-MM-dd");
                        tvSelDate.setText(DateTool.dateToStr(date,"yyyy年  MM月  dd日"));
                        showLoadingDialog("");
                        page = 0;
                        // Set before the request so that later refresh and load-more stay on this
                        // date.
                        isChooseType = "3";
                        new Ludan().jilu(UserManger.getUserInfo().getRet().getSid(), riqi, page + "", OrderHistoryAty.this, 0);
                    }
                });
                pickerView1.show();
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when listview is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame,listview,header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        page = 0;
        // Any value other than "1" or "3" falls through to jinrijilu2, which covers "2".
        if (isChooseType.equals("1")) {
            new Ludan().jinrijilu(UserManger.getId(), page + "", this,0);
        } else if (isChooseType.equals("3")) {
            new Ludan().jilu(UserManger.getId(), riqi, page + "", this, 0);
        }else {
            new Ludan().jinrijilu2(UserManger.getId(), page + "", this,0);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        if (isChooseType.equals("1")) {
            // Asks for page+1 tagged 1. page itself moves only when the reply has items, so after
            // an empty reply the next attempt asks for the same page number.
            new Ludan().jinrijilu(UserManger.getId(), (page +1)+ "", this,1);
        } else if (isChooseType.equals("3")) {
            new Ludan().jilu(UserManger.getId(), riqi, (page + 1) + "", this, 1);
        }else {
            new Ludan().jinrijilu2(UserManger.getId(), (page +1)+ "", this,1);
        }
    }
}
