/*
 * Ships an order: requestData asks the server for the courier choices of order_sn and fills the
 * list, a tapped row stores that courier's name as kuaidi and shows it, and the confirm button
 * checks that a courier and a tracking number are present before sending both with order_sn.
 * Replies reach onSuccess with the request code given at each call, 0 for the courier list and 1
 * for the shipping confirmation, which toasts the server message and closes the screen.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ChooseKDAdapter;
import com.rensarex.ppnmerchants.bean.MineOrderDetailsInfo;
import com.rensarex.ppnmerchants.http.ChargeGoods;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发货: choose the courier (ChargeGoods.addwuliu, request 0) and enter the tracking number, then
 * ChargeGoods.addwuliuok (request 1) and finish. Extra "order_sn".
 */
public class MineOrderLogisticsAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_kuaidi)
    TextView tvKuaidi;
    @Bind(R.id.et_dorder_sn)
    EditText etDorderSn;
    /**
     * Backs the adapter built in initData; onSuccess refills this same list object in place rather
     * than replacing it.
     */
    private List<MineOrderDetailsInfo.ExpressDeliveryBean> list = new ArrayList<>();
    private ChooseKDAdapter adapter;
    String order_sn = "";
    /**
     * Name of the chosen courier; it stays empty until a row is tapped, and onClick refuses to
     * confirm while it is empty.
     */
    String kuaidi = "";

    @Override
    public int getLayoutId() {
        return R.layout.mine_order_logistics_aty;
    }

    @Override
    public void initData() {
        // Without extras order_sn stays empty and is still sent as it is.
        if (getIntent().getExtras() != null) {
            order_sn = getIntent().getExtras().getString("order_sn", "");
        }
        initToolbar(mToolbar, "发货");
        adapter = new ChooseKDAdapter(this, list, R.layout.textview_layout);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the name is kept, and a later tap overwrites it.
                kuaidi = list.get(position).getName();
                tvKuaidi.setText(kuaidi);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new ChargeGoods().addwuliu(UserManger.getId(), order_sn, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                list.clear();
                // The couriers are the "express_delivery" array of the reply.
                list.addAll(JSON.parseArray(AppJsonUtil.getString(result, "express_delivery"), MineOrderDetailsInfo.ExpressDeliveryBean.class));
                adapter.notifyDataSetChanged();
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.fbtn_confirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm:
                // Not trimmed, so only a completely empty field is refused; the courier check runs
                // first, so with both missing only the courier toast shows.
                String dorder_sn = etDorderSn.getText().toString();
                if (TextUtils.isEmpty(kuaidi)) {
                    showToast("请选择快递");
                } else if (TextUtils.isEmpty(dorder_sn)) {
                    showToast("请输入快递单号");
                } else {
                    showLoadingDialog("");
                    // Request code 1 sends the reply to the branch of onSuccess that toasts and
                    // finishes.
                    new ChargeGoods().addwuliuok(order_sn, kuaidi, dorder_sn, this, 1);
                }
                break;
        }
    }
}
