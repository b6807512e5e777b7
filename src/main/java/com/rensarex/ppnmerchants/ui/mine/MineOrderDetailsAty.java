/*
 * Displays one order. initData reads the order number and attaches the goods adapter to an empty
 * list, requestData fetches the order, and onSuccess writes the header fields and loads the goods
 * lines. Header values are shown as returned, with only a label before the order number and a
 * currency sign before the money. The adapter holds the list by reference, so the list is cleared
 * and refilled in place, never reassigned.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.MineOrderDetailAdapter;
import com.rensarex.ppnmerchants.bean.MineOrderDetailsInfo;
import com.rensarex.ppnmerchants.http.ChargeGoods;
import com.rensarex.ppnmerchants.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详情. Extra "order_sn". ChargeGoods.orderdetaile (request 0) gives the order header and its
 * goods lines (my_buy_goods).
 */
public class MineOrderDetailsAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_order_num)
    TextView tvOrderSn;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_pay_money)
    TextView tvMoney;
    @Bind(R.id.tv_buy_status)
    TextView tvPay;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private List<MineOrderDetailsInfo.MyBuyGoodsBean> list = new ArrayList<>();
    private MineOrderDetailAdapter adapter;
    /**
     * Stays "" without extras, and the request is then sent with an empty order number.
     */
    String order_sn = "";

    @Override
    public int getLayoutId() {
        return R.layout.mine_order_details_aty;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            order_sn = getIntent().getExtras().getString("order_sn", "");
        }
        initToolbar(mToolbar, "订单详情");
        adapter = new MineOrderDetailAdapter(this, list, R.layout.mine_order_child_item);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new ChargeGoods().orderdetaile(order_sn, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                tvOrderSn.setText("订单号：" + AppJsonUtil.getString(result, "order_sn"));
                tvUserName.setText(AppJsonUtil.getString(result, "username"));
                tvUserPhone.setText(AppJsonUtil.getString(result, "userphone"));
                // The amount is shown as returned with a prefix; for example "12.50" appears as "¥
                // 12.50".
                tvMoney.setText("¥ " + AppJsonUtil.getString(result, "money"));
                tvPay.setText(AppJsonUtil.getString(result, "pay"));
                tvTime.setText(AppJsonUtil.getString(result, "addtime"));
                // The goods lines are the "my_buy_goods" array of the reply.
                List<MineOrderDetailsInfo.MyBuyGoodsBean> goods = JSON.parseArray(
                        AppJsonUtil.getString(result, "my_buy_goods"), MineOrderDetailsInfo.MyBuyGoodsBean.class);
                // Clearing first means a repeated reply replaces the lines instead of duplicating
                // them.
                list.clear();
                // The null check covers a reply without a parsable goods array; the list then
                // stays empty and the adapter shows no rows.
                if (goods != null) {
                    list.addAll(goods);
                }
                adapter.notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
