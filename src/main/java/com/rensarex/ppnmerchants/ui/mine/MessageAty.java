/*
 * Shows three categories of messages in one list view and switches between three adapters as the
 * radio tabs change. requestData, pull-to-refresh and load-more all send the same index1 request
 * with code 0. onSuccess then refills all three lists in place and writes each category's count
 * into its tab label. Picking the second or third tab sends a read request for that category
 * through the shared types field. Deleting an item asks for confirmation, sends delmessage with
 * code 2 and then reloads everything, so codes 0, 1 and 2 tie each request to its branch in
 * onSuccess.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.NoticeMessageAdapter;
import com.rensarex.ppnmerchants.adapter.OtherMessageAdapter;
import com.rensarex.ppnmerchants.adapter.SysMessageAdapter;
import com.rensarex.ppnmerchants.bean.SysMessageInfo;
import com.rensarex.ppnmerchants.http.Message;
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

//消息
public class MessageAty extends BaseAty implements LoadMoreHandler, PtrHandler {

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
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radiobtn_sys_message)
    RadioButton radiobtnSys;
    @Bind(R.id.radiobtn_notice_message)
    RadioButton radiobtnNotice;
    @Bind(R.id.radiobtn_other_message)
    RadioButton radiobtnOther;
    /**
     * Backs the system-message adapter. It is assigned once and afterwards refilled in place, so
     * the adapter keeps seeing the current data.
     */
    private List<SysMessageInfo.MessageBean> list;
    private SysMessageAdapter adapter;
    private NoticeMessageAdapter noticeadapter;
    private OtherMessageAdapter otheradapter;

    @Override
    public int getLayoutId() {
        return R.layout.message_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "消息");
        //刷新加载
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.loadMoreFinish(false, true);
        //系统消息
        list = new ArrayList<>();
        adapter = new SysMessageAdapter(this, list, R.layout.message_item);
        //订单消息
        noticeadapter = new NoticeMessageAdapter(this, noticelist, R.layout.message_item);
        //其他消息
        otheradapter = new OtherMessageAdapter(this, otherlist, R.layout.message_item);
        // The system tab is shown first; the other two adapters are attached only when their tab
        // is checked.
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Selecting the system tab only swaps the adapter back; unlike the other two
                    // tabs, it sends no read request.
                    case R.id.radiobtn_sys_message:

                        listview.setAdapter(adapter);
                        break;
                    case R.id.radiobtn_notice_message:
                        // types must be set before toReadMessage runs, because that method reads
                        // it to build the request.
                        types = "1";
                        toReadMessage();
                        listview.setAdapter(noticeadapter);
                        break;
                    case R.id.radiobtn_other_message:
                        types = "2";
                        toReadMessage();
                        listview.setAdapter(otheradapter);
                        break;
                }
            }
        });

        //删除对应订单信息条目
        //订单

        noticeadapter.setOnDelOrderListener(new NoticeMessageAdapter.OnDelOrderListener() {
            @Override
            public void delorder(final Context mContext,final int position) {
                new MaterialDialog(mContext)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除此消息？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                // The item is looked up by position when confirm is pressed, not
                                // when the dialog opened. Code 2 routes the reply to the branch
                                // that reports the result and reloads.
                                new Message().delmessage(noticelist.get(position).getId(), MessageAty.this, 2);

                            }
                        })
                        .show();
            }
        });
        //其他
        otheradapter.setOnDelOrderListener(new OtherMessageAdapter.OnDelOrderListener() {
            @Override
            public void delorder(final Context mContext,final int position) {
                new MaterialDialog(mContext)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除此消息？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                new Message().delmessage(otherlist.get(position).getId(), MessageAty.this, 2);

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Message().index1(UserManger.getId(), this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Keeps the whole parsed response in sysMessageInfo; the three lists and three
                // counts below all come from this one reply.
                sysMessageInfo = AppJsonUtil.getObject(result, SysMessageInfo.class);
                list.clear();
                list.addAll(sysMessageInfo.getMessage());
                adapter.notifyDataSetChanged();
                //系统消息数量
                if (sysMessageInfo.getNum1().equals("0")) {
                    radiobtnSys.setText("系统消息");
                } else {
                    radiobtnSys.setText("系统消息(" + sysMessageInfo.getNum1() + ")");
                }

                //订单消息个数
                noticelist.clear();
                noticelist.addAll(sysMessageInfo.getMessages());
                noticeadapter.notifyDataSetChanged();
                if (sysMessageInfo.getNum2().equals("0")) {
                    radiobtnNotice.setText("订单消息");
                } else {
                    radiobtnNotice.setText("订单消息(" + sysMessageInfo.getNum2() + ")");
                }
                //其他消息个数
                otherlist.clear();
                otherlist.addAll(sysMessageInfo.getMessagess());
                otheradapter.notifyDataSetChanged();
                if (sysMessageInfo.getNum3().equals("0")) {
                    radiobtnOther.setText("其他消息");
                } else {
                    radiobtnOther.setText("其他消息(" + sysMessageInfo.getNum3() + ")");
                }   ptrFrame.refreshComplete();
                // Ends both the pull-to-refresh and the load-more state, since either one may have
                // started this request.
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
          // Clears the category once its read request has succeeded.
          types="";
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // Reloading after a delete refreshes all three lists and tab counts through the
                // code 0 branch.
                new Message().index1(UserManger.getId(), this, 0);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * Category sent with the read request: "1" for the second tab, "2" for the third, and empty
     * otherwise. It is shared by the tab listener, toReadMessage and onSuccess.
     */
    String types = "";

    private void toReadMessage() {
        // Shows a loading dialog while the read request for the current types value runs; its
        // reply comes back with code 1.
        showLoadingDialog("");
        new Message().shopread1(UserManger.getId(), types, this, 1);
    }

    /**
     * Created by field initializers, so each list is one fixed instance that its adapter wraps.
     * onSuccess refills it with clear and addAll instead of replacing it.
     */
    List<SysMessageInfo.OrderMessageBean> noticelist = new ArrayList<>();
    List<SysMessageInfo.OtherMessageBean> otherlist = new ArrayList<>();
    SysMessageInfo sysMessageInfo;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes listview instead of the content argument, so a pull refreshes only when the list
        // is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        new Message().index1(UserManger.getId(), this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Reaching the list end re-requests the full message set with code 0. That branch clears
        // and refills the lists, so nothing is appended.
        new Message().index1(UserManger.getId(), this, 0);
    }
}
