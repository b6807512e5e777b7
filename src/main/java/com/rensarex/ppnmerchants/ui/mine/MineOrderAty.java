/*
 * Lists the current user's shop orders under four tabs. One request tagged 0 fetches every order,
 * and onSuccess splits them into four lists by pay, shipping, receipt and completion flags. Each
 * list has its own adapter, which the radio group swaps into the list view, and the split then
 * triggers a tag-2 count request that relabels two tabs. Delete and remind actions use tag 1,
 * whose reply shows a toast and reloads everything; choosetype mirrors the selected tab so row
 * clicks read from the matching list.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.MineOrderAdapter2;
import com.rensarex.ppnmerchants.bean.MineOrderInfo;
import com.rensarex.ppnmerchants.http.ChargeGoods;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的订单界面
 */
public class MineOrderAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;


    /**
     * alllist holds the parsed reply; the four lists below are rebuilt from it on every tag-0
     * reply. They are cleared and refilled in place and the adapters built over them in initData
     * are then notified, so they are never reassigned.
     */
    private List<MineOrderInfo> alllist = new ArrayList<>();
    private List<MineOrderInfo> payedlist = new ArrayList<>();
    private List<MineOrderInfo> sendlist = new ArrayList<>();
    private List<MineOrderInfo> receivelist = new ArrayList<>();
    private List<MineOrderInfo> completelist = new ArrayList<>();
    private MineOrderAdapter2 payedadapter;
    private MineOrderAdapter2 sendadapter;
    private MineOrderAdapter2 receiveadapter;
    private MineOrderAdapter2 completeadapter;
    @Bind(R.id.radiobtn_wait_send)
    RadioButton radiobtnWaitSend;
    @Bind(R.id.radiobtn_wait_receive)
    RadioButton radiobtnWaitReceive;
    /**
     * choosetype is 0 for all, 1 for awaiting shipment, 2 for awaiting receipt and 3 for complete.
     * It must match the adapter currently set, because row clicks index the list it selects.
     */
    private int choosetype = 0;

    @Override
    public int getLayoutId() {
        return R.layout.mine_order_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的订单");

        // All four adapters share one row layout; they differ only in their list and in the action
        // listeners attached below.
        payedadapter = new MineOrderAdapter2(this, payedlist, R.layout.mine_order_item2);
        sendadapter = new MineOrderAdapter2(this, sendlist, R.layout.mine_order_item2);
        receiveadapter = new MineOrderAdapter2(this, receivelist, R.layout.mine_order_item2);
        completeadapter = new MineOrderAdapter2(this, completelist, R.layout.mine_order_item2);

        // The first tab shows payedadapter, so orders whose pay_status is not 1 never appear, even
        // under the all tab.
        listview.setAdapter(payedadapter);
        // setEmptyView makes the list view show llEmpty whenever the current adapter has no rows.
        listview.setEmptyView(llEmpty);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // An id not listed here leaves both choosetype and the adapter unchanged.
                switch (id) {
                    case R.id.radiobtn_all:
                        choosetype = 0;
                        listview.setAdapter(payedadapter);
                        break;
                    case R.id.radiobtn_wait_send:
                        choosetype = 1;
                        listview.setAdapter(sendadapter);
                        break;
                    case R.id.radiobtn_wait_receive:
                        choosetype = 2;
                        listview.setAdapter(receiveadapter);
                        break;
                    case R.id.radiobtn_complete:
                        choosetype = 3;
                        listview.setAdapter(completeadapter);
                        break;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes the list picked by choosetype; for example, with tab 1
                // selected, tapping row 2 reads sendlist.get(2).
                switch (choosetype) {
                    case 0:
                        bundle.putString("order_sn", payedlist.get(position).getOrder_sn());
                        break;
                    case 1:
                        bundle.putString("order_sn", sendlist.get(position).getOrder_sn());
                        break;
                    case 2:
                        bundle.putString("order_sn", receivelist.get(position).getOrder_sn());
                        break;
                    case 3:
                        bundle.putString("order_sn", completelist.get(position).getOrder_sn());
                        break;
                }

                startActivity(MineOrderDetailsAty.class, bundle);
            }
        });

        // Each adapter gets only its tab's row actions: the all tab gets confirm, delete and
        // remind, awaiting shipment only confirm, awaiting receipt only remind, and complete only
        // delete.
        payedadapter.setOnComfirmListener(new MineOrderAdapter2.OnComfirmListener() {
            @Override
            public void comfirm(int position) {
                toComfirm(payedlist.get(position).getOrder_sn());
            }
        });

        payedadapter.setOnDelOrderListener(new MineOrderAdapter2.OnDelOrderListener() {
            @Override
            public void delorder(Context context, final int position) {
                // position is final so that the confirm callback can still read it once the user
                // accepts the dialog.
                new MaterialDialog(context)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除此订单？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toDelOrder(payedlist.get(position).getOrder_sn());
                            }
                        })
                        .show();
            }
        });

        payedadapter.setOnTipReceiveListener(new MineOrderAdapter2.OnTipReceiveListener() {
            @Override
            public void tipreceive(int position) {
                toTipReceive(payedlist.get(position).getOrder_sn());
            }
        });

        sendadapter.setOnComfirmListener(new MineOrderAdapter2.OnComfirmListener() {
            @Override
            public void comfirm(int position) {
                toComfirm(sendlist.get(position).getOrder_sn());
            }
        });

        receiveadapter.setOnTipReceiveListener(new MineOrderAdapter2.OnTipReceiveListener() {
            @Override
            public void tipreceive(int position) {
                toTipReceive(receivelist.get(position).getOrder_sn());
            }
        });

        completeadapter.setOnDelOrderListener(new MineOrderAdapter2.OnDelOrderListener() {
            @Override
            public void delorder(Context context, final int position) {
                new MaterialDialog(context)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除此订单？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toDelOrder(completelist.get(position).getOrder_sn());
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void requestData() {
        // The fetch is tagged 0 so that the reply takes the list-splitting branch.
        showLoadingContent();
        new ChargeGoods().myshoporder(UserManger.getId(), this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume repeats the fetch, so orders changed in the detail or logistics screens are
        // refreshed on returning here.
        showLoadingContent();
        new ChargeGoods().myshoporder(UserManger.getId(), this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {

        switch (what) {
            case 0:
                // Clearing first keeps orders from being duplicated across repeated fetches.
                alllist.clear();
                alllist.addAll(AppJsonUtil.getArrayList(result, MineOrderInfo.class));
                payedlist.clear();
                sendlist.clear();
                receivelist.clear();
                completelist.clear();
                // Example: an order with pay_status 1, s_status 1 and u_status 0 goes into
                // payedlist and receivelist; with s_status 0 it would go into payedlist and
                // sendlist instead. Completion checks only status, so an order can be in
                // completelist and other lists at once.
                for (int i = 0; i < alllist.size(); i++) {
                    if (alllist.get(i).getPay_status().equals("1")) {
                        payedlist.add(alllist.get(i));
                    }
                    if (alllist.get(i).getPay_status().equals("1") && alllist.get(i).getS_status().equals("0")) {
                        sendlist.add(alllist.get(i));
                    }
                    if (alllist.get(i).getPay_status().equals("1") && alllist.get(i).getS_status().equals("1") && alllist.get(i).getU_status().equals("0")) {
                        receivelist.add(alllist.get(i));
                    }
                    if (alllist.get(i).getStatus().equals("1")) {//已完成
                        completelist.add(alllist.get(i));
                    }
                }
                payedadapter.notifyDataSetChanged();
                sendadapter.notifyDataSetChanged();
                receiveadapter.notifyDataSetChanged();
                completeadapter.notifyDataSetChanged();
                // Every list reload chains the tag-2 count request, so the tab labels follow the
                // latest data.
                checkordernum();
                break;
            // Tag 1 is shared by delete and remind replies; both show the server message and
            // refetch, and that refetch in turn triggers the count request.
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                showLoadingContent();
                new ChargeGoods().myshoporder(UserManger.getId(), this, 0);
                break;
            case 2:
                // Counts arrive as strings: "0" gives the bare label, and any other value is
                // appended in brackets, so order2 = "3" gives 待发货(3).
                if (AppJsonUtil.getString(result, "order2").equals("0")) {
                    radiobtnWaitSend.setText("待发货");
                } else {
                    radiobtnWaitSend.setText("待发货" + "(" + AppJsonUtil.getString(result, "order2") + ")");
                }
                if (AppJsonUtil.getString(result, "order3").equals("0")) {
                    radiobtnWaitReceive.setText("待收货");
                } else {
                    radiobtnWaitReceive.setText("待收货" + "(" + AppJsonUtil.getString(result, "order3") + ")");
                }
                break;
        }
        // The base class is called after every tag's handling.
        super.onSuccess(result, call, response, what);
    }

    /**
     * 删除订单
     */
    private void toDelOrder(String order_sn) {
        // Sent with tag 1 so that the reply takes the toast-and-reload branch.
        showLoadingDialog("");
        new ChargeGoods().delorder(UserManger.getId(), order_sn, this, 1);
    }

    /**
     * 检查待发货待收货订单数量
     */
    private void checkordernum() {
        showLoadingDialog("");
        // Tag 2 routes the reply to the branch that relabels the awaiting-shipment and
        // awaiting-receipt buttons.
        new ChargeGoods().myshoporder1(UserManger.getId(), this, 2);
    }

    /**
     * 去物流界面
     */
    private void toComfirm(String order_sn) {

        // No request is made here; the order number is only passed to the logistics screen in the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", order_sn);
        startActivity(MineOrderLogisticsAty.class, bundle);
    }

    /**
     * 提醒收货
     */
    private void toTipReceive(String order_sn) {
        showLoadingDialog("");
        // This also uses tag 1, so a reminder reply reloads the order lists just as a deletion
        // does.
        new ChargeGoods().addgohuo(UserManger.getId(), order_sn, this, 1);
    }
}
