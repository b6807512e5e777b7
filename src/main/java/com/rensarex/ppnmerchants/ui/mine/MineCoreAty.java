/*
 * Shows a shop's score records in a pull-to-refresh, auto-loading list and lets the user exchange
 * them for rewards, either by choosing rows or by picking an end date. Every request goes through
 * Shop or Changeshopscore with this activity as callback and an int code, and onSuccess branches
 * on that code: 0 loads page 1, 1 appends the next page, 2 follows a row exchange, 3 returns the
 * total up to a date, 4 follows a date exchange and 5 follows a delete. The fields type, money and
 * isSelector, together with each row's chosen flag, hold the current selection, and the code-0 and
 * code-2 success paths reset them. When the server reports shoptype "1", the date picker and
 * exchange button row are hidden and row taps are ignored.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.rensarex.ppnmerchants.bean.CoreRecordInfo;
import com.rensarex.ppnmerchants.http.Changeshopscore;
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

import info.hoang8f.widget.FButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineCoreAty extends BaseAty implements LoadMoreHandler, PtrHandler {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.fbtn_get_report)
    FButton fbtnGetReport;
    @Bind(R.id.tv_select_endtime)
    TextView tvSelectEndtime;
    @Bind(R.id.linerly_getbutton)
    LinearLayout linerlyGetbutton;
    @Bind(R.id.tv_all_choose)
    TextView tvAllChoose;
    @Bind(R.id.tv_expect_repay)
    TextView tvExpectRepay;
    /**
     * Rows shown by the adapter. The same list object is cleared and refilled, so the adapter
     * built in initData keeps seeing it.
     */
    private List<CoreRecordInfo.RetBean> list;
    private CoreRecordAdapter adapter;
    private CoreRecordInfo coreRecordInfo;
    /**
     * Highest page already loaded. Load-more asks for page + 1 and advances this only when that
     * page comes back non-empty; refresh and each reload after an action set it back to 1.
     */
    int page = 1;
    /**
     * Picked end date as yyyy-MM-dd. It is sent with the total and date-exchange requests and
     * shown in the date-exchange prompt.
     */
    String endtime = "";
    String type = "0";  //0 自动按选中值计算  1 按用户选择时间算
    /**
     * Taken from each page-1 response; "1" turns off row choosing and the exchange controls.
     */
    String shoptype = "";
    /**
     * Comma-joined ids of the chosen rows, rebuilt on each exchange tap; for example, chosen ids
     * 12 and 15 give "12,15".
     */
    String choosescoreid = "";
    /**
     * Running total of the chosen rows' yujimoney values, shown on the exchange button.
     */
    double money = 0.00d;
    /**
     * Whether select-all is on; mirrored in tvAllChoose's selected state.
     */
    private boolean isSelector = false;
    /**
     * Three decimals, so a total of 1.5 shows as 1.500.
     */
    private DecimalFormat decimalFormat;
    TimePickerView pickerView;
    @Override
    public int getLayoutId() {
        return R.layout.mine_core_aty;
    }

    @Override
    public void initData() {
        decimalFormat = new DecimalFormat("0.000");
        pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        tvAllChoose.setSelected(false);
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // The footer starts in the has-more state, so scrolling to the end can trigger onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        list = new ArrayList<>();
        adapter = new CoreRecordAdapter(this, list, R.layout.mine_core_item);
        listview.setDivider(new ColorDrawable(ContextCompat.getColor(this,R.color.divider_gray)));
        listview.setDividerHeight(DensityUtils.dp2px(this,1));
        listview.setAdapter(adapter);
        // llEmpty is shown in place of the list whenever the adapter has no rows.
        listview.setEmptyView(llEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shops of type "1" cannot choose rows, so their taps do nothing.
                if (!shoptype.equals("1")) {
                    type = "0";
                    tvAllChoose.setVisibility(View.VISIBLE);
                    fbtnGetReport.setVisibility(View.VISIBLE);
                    // The total is adjusted from the row's state before that state is flipped
                    // below. Tapping an unchosen row worth 1.5 with money at 0 gives 1.5 and a
                    // button text of 1.500; tapping it again brings money back to 0.
                    if(list.get(position).isChooseScore()){
                        money -=  Double.parseDouble(list.get(position).getYujimoney());
                    }else{
                        money += Double.parseDouble(list.get(position).getYujimoney());
                    }
                    // A negative total is shown as 0.00 rather than with its sign.
                    if(money<0){
                        fbtnGetReport.setText("立即兑换(" + "0.00" + "奖励)");
                    }else{
                        fbtnGetReport.setText("立即兑换(" + decimalFormat.format(money) + "奖励)");
                    }
                    list.get(position).setChooseScore(!list.get(position).isChooseScore());
                    // Inside this branch isSelector is true, so the ternary always sets it to
                    // false: any single-row tap turns select-all off.
                    if(isSelector){
                        isSelector =  isSelector ? false:true;
                        tvAllChoose.setSelected(isSelector);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnNowExchangeListener(new CoreRecordAdapter.OnNowExchangeListener() {
            @Override
            public void NowExchange(final Context context, final int position) {
                new MaterialDialog(context)
                        .setMDTitle("提示")
                        .setMDMessage("确定要兑换" + list.get(position).getYujimoney()+"奖励？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toNowechange(list.get(position).getId());
                            }
                        }).show();
                type = "0";
            }
        });
        adapter.setOnDelListener(new CoreRecordAdapter.OnDelListener() {
            @Override
            public void delete(final Context context, final int position) {
                new MaterialDialog(context)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除此记录？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toDelScore(list.get(position).getId());
                            }
                        }).show();
            }
        });
    }

    @Override
    public void requestData() {
        // Loads the current page under code 0, so success replaces the list rather than appending
        // to it.
        showLoadingContent();
        new Shop().score(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Page-1 result: the score text, the expected-repay text, the rows and the shop
                // type all come from this one response.
                coreRecordInfo = AppJsonUtil.getObject(result, CoreRecordInfo.class);
                tvScore.setText(coreRecordInfo.getList());
                tvExpectRepay.setText(coreRecordInfo.getTrepay());
                // The rows are replaced, not appended to, so a refresh shows only the first page.
                list.clear();
                list.addAll(coreRecordInfo.getRet());
                adapter.notifyDataSetChanged();
                shoptype = coreRecordInfo.getShoptype();
                if (shoptype.equals("1")) {
                    tvSelectEndtime.setVisibility(View.GONE);
                    linerlyGetbutton.setVisibility(View.GONE);
                } else {
                    tvSelectEndtime.setVisibility(View.VISIBLE);
                    linerlyGetbutton.setVisibility(View.VISIBLE);
                }
                // The new rows come unchosen, so the total and select-all start again.
                money = 0.00d;
                isSelector = false;
                tvAllChoose.setSelected(false);
                fbtnGetReport.setText("立即兑换(0.00奖励)");
                // Ends both the pull header and the load-more footer, and marks more pages as
                // available again.
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                // Next-page result; page advances only when rows came back.
                coreRecordInfo = AppJsonUtil.getObject(result, CoreRecordInfo.class);
                if (Toolkit.listIsEmpty(coreRecordInfo.getRet())) {
                    // An empty page marks the end, so the footer stops asking for more.
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    page++;
                    list.addAll(coreRecordInfo.getRet());
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
            case 2:
                // Row exchange done: the selection is cleared and page 1 is reloaded under code 0
                // with a loading dialog.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                money = 0.00d;
                isSelector = false;
                tvAllChoose.setSelected(false);
                showLoadingDialog("");
                page = 1;
                new Shop().score(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
                break;
            case 3:
                // The date total switches to date mode, so the next exchange tap exchanges
                // everything up to endtime instead of the chosen rows.
                type = "1";
                fbtnGetReport.setVisibility(View.VISIBLE);
                // With no rows loaded, the button shows 0.00 whatever total the server sent.
                if(Toolkit.listIsEmpty(list)){
                    fbtnGetReport.setText("立即兑换(0.00奖励)");
                }else{
                    fbtnGetReport.setText("立即兑换(" + AppJsonUtil.getString(result, "totlereplay") + "奖励)");
                }
                break;
            case 4:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // Only a state of "1" leads on: the button is hidden, row mode is restored and
                // page 1 is reloaded. Otherwise only the message is shown.
                if(AppJsonUtil.getString(result, "state").equals("1")){
                    type = "0";
                    fbtnGetReport.setVisibility(View.GONE);
                    page = 1;
                    new Shop().score(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
                }
                break;
            case 5:
                // After a delete, page 1 is reloaded so the removed row drops out.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                page = 1;
                new Shop().score(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // A failed list or page request resets the refresh header and the load-more footer, so
        // either can try again.
        if (what == 0 || what == 1) {
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
        super.onError(result, call, response, what);
    }

    @OnClick({R.id.imgv_back, R.id.tv_all_choose, R.id.tv_select_endtime, R.id.fbtn_get_report})
    @Override
    public void onClick(View v) {
        // Base-class handling runs first for every tapped view.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_all_choose:   //全选
                // Select-all rebuilds the total from zero over every row; rows worth 1 and 2.5
                // give money 3.5 and a button text of 3.500. The text is set inside the loop, so
                // the last pass's value remains, and with no rows it is left as it was.
                type = "0";
                isSelector = !isSelector;
                tvAllChoose.setSelected(isSelector);
                money = 0.00d;
                if (isSelector) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChooseScore(true);
                        money += Double.parseDouble(list.get(i).getYujimoney());
                        fbtnGetReport.setText("立即兑换(" + decimalFormat.format(money) + "奖励)");
                    }
                } else {
                    // Turning select-all off clears every row's flag and the button total.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChooseScore(false);
                    }
                    fbtnGetReport.setText("立即兑换(0.00奖励)");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_select_endtime: //选择时间
                // Date mode replaces row choices: select-all is hidden, and every row and the
                // total are cleared before the picker opens.
                tvAllChoose.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChooseScore(false);
                }
                adapter.notifyDataSetChanged();
                money = 0.00d;
                fbtnGetReport.setText("立即兑换(0.00奖励)");
                // The listener is set again on each tap. A picked date is stored as yyyy-MM-dd,
                // and the total for it is requested under code 3.
                pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endtime =  DateTool.dateToStr(date, "yyyy-MM-dd");
                        toGetTotalReport();
                    }
                });
                pickerView.show();
                break;
            case R.id.fbtn_get_report: //兑换
                // type becomes "1" only through a code-3 success, so this branch is reached only
                // after a date has been picked and totalled.
                if (type.equals("1")) {
                    new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要立即兑换" + endtime + "前产生的积分？").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            toGetReport();
                        }
                    }).show();
                } else {
                    // The ids and total are rebuilt here from the rows' chosen flags rather than
                    // taken from money, so the prompt matches what is sent.
                    choosescoreid = "";
                    money = 0.00d;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChooseScore()) {
                            if (TextUtils.isEmpty(choosescoreid)) {
                                choosescoreid = list.get(i).getId();
                            } else {
                                choosescoreid += "," + list.get(i).getId();
                            }
                            money += Double.parseDouble(list.get(i).getYujimoney());
                        }
                    }
                    // With nothing chosen, the prompt still shows 0.000, and on confirm
                    // toMorecharge stops with a toast.
                    new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要立即兑换" + decimalFormat.format(money) + "奖励吗？").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            toMorecharge(choosescoreid);
                        }
                    }).show();
                }
                break;
        }
    }

    private void toDelScore(String id){
        showLoadingDialog("");
        new Shop().delscore(id,this,5);
    }

    private void toGetTotalReport() {
        showLoadingDialog("");
        // Asks for the total up to endtime; the reply under code 3 sets the button text.
        new Changeshopscore().choosetimetorepay1(UserManger.getId(), endtime, this, 3);
    }

    private void toGetReport() {
        showLoadingDialog("");
        // Exchanges everything up to endtime; the reply comes back under code 4.
        new Changeshopscore().choosetimetorepay2(UserManger.getId(), endtime, this, 4);
    }
    private void toNowechange(String scoreid){
        showLoadingDialog("");
        // Single-row exchange shares code 2 with multi-row exchange, so both reset and reload the
        // same way.
        new Changeshopscore().chargetorepay(UserManger.getId(), scoreid, this, 2);
    }

    private void toMorecharge(String scoreid) {
        // No chosen ids means no request is sent, only a prompt to choose.
        if (TextUtils.isEmpty(scoreid)) {
            showToast("请选择兑换积分");
        } else {
            showLoadingDialog("");
            new Changeshopscore().morecharge(UserManger.getId(), scoreid, this, 2);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the list cannot scroll further up, that is, when it is
        // at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Refresh restarts paging and reloads page 1 under code 0.
        page = 1;
        showLoadingDialog("");
        new Shop().score(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // page itself is not changed here. onSuccess code 1 increments it only if the page had
        // rows, so a failed or empty load asks for the same page next time.
        new Shop().score(UserManger.getUserInfo().getRet().getSid(), (page + 1) + "", this, 1);
    }
}
