/*
 * Shows a merchant's reward-exchange records and lets the user exchange points earned before a
 * chosen end date. The screen has two modes, kept in type: "0" lists paged records through
 * retadapter, and "1" lists date-filtered items through adapter and shows the exchange button.
 * Every network call goes through Changeshopscore with a request code (0 to 4). The responses come
 * back to onSuccess or onError, which switch on that code to fill lists, move page and change
 * mode. Pull-to-refresh and auto load-more both read type to pick which request to send.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DateTool;
import com.android.frame.util.DensityUtils;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.CoreRecordAdapter;
import com.rensarex.ppnmerchants.adapter.NewReportAdapter;
import com.rensarex.ppnmerchants.bean.CoreRecordInfo;
import com.rensarex.ppnmerchants.bean.NewMineReportInfo;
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

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewMineReportAty extends BaseAty implements LoadMoreHandler, PtrHandler{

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
    @Bind(R.id.tv_report_number)
    TextView tvReportNumber;
    @Bind(R.id.tv_accumulative_report)
    TextView tvAccumulative;
    @Bind(R.id.tv_expect_num)
    TextView tvExpectNum;
    @Bind(R.id.fbtn_get_report)
    FButton fbtnGetReport;
    @Bind(R.id.tv_score_report)
    TextView tvScoreReport;

    NewReportAdapter adapter;
    private CoreRecordAdapter retadapter;
    /**
     * Holds the date-mode items taken from getData() in request 2. Each such response replaces its
     * contents.
     */
    List<NewMineReportInfo.NewReportBean> list;
    /**
     * Holds the exchange records. Request 0 replaces them and request 1 appends a page to them.
     */
    private List<CoreRecordInfo.RetBean> retlist;
    NewMineReportInfo newMineReportInfo;
    /**
     * Number of the last record page shown. Load-more asks for page+1 and only advances this after
     * a non-empty reply. For example, with page=1 the request is for "2", and if page 2 has items,
     * page becomes 2 and the next request is for "3".
     */
    int page = 1;
    TimePickerView pickerView;
    /**
     * Chosen end date formatted as yyyy-MM-dd. Requests 2 and 3 send it, and the exchange dialog
     * shows it.
     */
    String endtime = "";
    /**
     * "0" is record mode and "1" is date mode. Request 2's success sets "1" and a successful
     * exchange (request 3) sets "0".
     */
    String type = "0";


    @Override
    public int getLayoutId() {
        return  R.layout.new_mine_report_aty;
    }

    @Override
    public void initData() {
        // The picker selects year, month and day. Its select listener is attached on each tap of
        // tv_select_endtime rather than here.
        pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Arguments are (emptyResult=false, hasMore=true), which leaves the footer ready to load
        // another page.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new NewReportAdapter(this,list,R.layout.new_report_list_item);

        retlist = new ArrayList<>();
        retadapter = new CoreRecordAdapter(this, retlist, R.layout.mine_core_item);
        listview.setDivider(new ColorDrawable(ContextCompat.getColor(this, R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 1));
        // retadapter shows the records (requests 0, 1 and 4); date mode (request 2) attaches adapter
        // instead, and a successful exchange (request 3) puts retadapter back.
        listview.setAdapter(retadapter);
        // The ListView shows llEmpty whenever the attached adapter, either one, has no items.
        listview.setEmptyView(llEmpty);
        retadapter.setOnDelListener(new CoreRecordAdapter.OnDelListener() {
            @Override
            public void delete(Context context, final int position) {
                new MaterialDialog(context).setMDTitle("提示").setMDMessage("确定要删除此记录？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                // The record id is read from retlist when the user confirms.
                                // Request 4's success then reloads page 1.
                                toDelScore(retlist.get(position).getId());
                            }
                        }).show();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        // Sends the current page, 1 on first load, with code 0, so onSuccess replaces the list and
        // totals.
        new Changeshopscore().duihuanlist(UserManger.getId(), page + "", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // super.onSuccess runs after every case, including codes not listed here.
        switch (what) {
            case 0:
                newMineReportInfo = AppJsonUtil.getObject(result, NewMineReportInfo.class);
                // Only code 0 updates the four header totals, and each reload overwrites them.
                tvReportNumber.setText(newMineReportInfo.getNow_repay());
                tvAccumulative.setText(newMineReportInfo.getSum_repay());
                tvExpectNum.setText(newMineReportInfo.getQitarepay());
                tvScoreReport.setText(newMineReportInfo.getJifenrepay());
                retlist.clear();
                retlist.addAll(newMineReportInfo.getRet());
                retadapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                newMineReportInfo = AppJsonUtil.getObject(result, NewMineReportInfo.class);
                if (Toolkit.listIsEmpty(newMineReportInfo.getRet())) {
                    // An empty page means no more records. (false, false) turns off further
                    // load-more, and page stays unchanged.
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    // page advances only once items have arrived, so an empty or failed request
                    // will ask for the same page again.
                    page++;
                    retlist.addAll(newMineReportInfo.getRet());
                    retadapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
            case 2:
                type="1";
                newMineReportInfo = AppJsonUtil.getObject(result, NewMineReportInfo.class);
                list.clear();
                list.addAll(newMineReportInfo.getData());
                // Switches the list to the date-mode items. adapter stays detached until this
                // first request 2 succeeds.
                listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                fbtnGetReport.setVisibility(View.VISIBLE);
                // With no items the label shows 0.00. Otherwise it shows getTotlereplay() from the
                // response.
                if (Toolkit.listIsEmpty(list)){
                    fbtnGetReport.setText("立即兑换(0.00奖励)");
                }else {
                    fbtnGetReport.setText("立即兑换(" + newMineReportInfo.getTotlereplay() + "奖励)");
                }
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 3:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The "state" field of the response decides it: only "1" leaves date mode and
                // reloads records from page 1 via code 0. Any other value just shows the message.
                if (AppJsonUtil.getString(result, "state").equals("1")) {
                    type = "0";
                    fbtnGetReport.setVisibility(View.GONE);
                    listview.setAdapter(retadapter);
                    page = 1;
                    new Changeshopscore().duihuanlist(UserManger.getId(), page + "", this, 0);
                }
                break;
            case 4:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // Reloads from page 1 through code 0, which replaces the whole list.
                page = 1;
                new Changeshopscore().duihuanlist(UserManger.getId(), page + "", this, 0);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // A failed reload, page or totals request ends the pull and the loading state, so each can
        // be tried again.
        switch (what) {
            // Codes 3 and 4 have no case here and reach only super.onError.
            case 0:
            case 2:
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
        }
        super.onError(result, call, response, what);
    }

    @Override
    @OnClick({R.id.imgv_back, R.id.tv_right, R.id.tv_select_endtime, R.id.fbtn_get_report, R.id.linerly_repory})
    public void onClick(View v) {
        // The base handler runs first for every click, then this switch handles the five bound
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(ReportDetailsAty.class, null);
                break;
            case R.id.tv_select_endtime:
                // The listener is replaced on each tap. Picking a date stores endtime and
                // immediately sends request 2.
                pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endtime = DateTool.dateToStr(date, "yyyy-MM-dd");
                        toGetTotalReport();
                    }
                });
                pickerView.show();
                break;
            case R.id.fbtn_get_report:
                // Only confirming in this dialog sends request 3 with the endtime shown in the
                // message.
                new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要立即兑换" + endtime + "前产生的积分？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toGetReport();
                            }
                        }).show();
                break;
            case R.id.linerly_repory:
                startActivity(ExchangeAty.class,null);
                break;
        }
    }

    private void toDelScore(String id) {
        showLoadingDialog("");
        // Code 4 routes the reply to the toast-and-reload branch in onSuccess.
        new Changeshopscore().delscore(id,this,4);
    }

    private void toGetTotalReport() {
        showLoadingDialog("");
        // Code 2 makes onSuccess switch the screen to date mode.
        new Changeshopscore().choosetimetorepay1(UserManger.getId(), endtime, NewMineReportAty.this, 2);
    }

    private void toGetReport() {
        showLoadingDialog("");
        // Code 3 makes onSuccess check "state" before leaving date mode.
        new Changeshopscore().choosetimetorepay2(UserManger.getId(), endtime, NewMineReportAty.this, 3);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull can start only when listview is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        showLoadingDialog("");
        // In record mode a refresh restarts from page 1. In date mode it repeats request 2 with
        // the same endtime.
        if (type.equals("0")) {
            page = 1;
            new Changeshopscore().duihuanlist(UserManger.getId(), page + "", this, 0);
        }else {
            new Changeshopscore().choosetimetorepay1(UserManger.getId(), endtime, NewMineReportAty.this, 2);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        showLoadingDialog("");
        if (type.equals("0")) {
            // Asks for the page after the last one shown. page itself changes only in onSuccess
            // case 1.
            new Changeshopscore().duihuanlist(UserManger.getId(), (page+1)+"", this, 1);
        }else {
            // Date mode has no paging, so load-more re-sends request 2, which replaces the list
            // and reports that more can load.
            new Changeshopscore().choosetimetorepay1(UserManger.getId(), endtime, NewMineReportAty.this, 2);
        }
    }
}
