/*
 * Shows the merchant's goods in a list that is filled from one of two server calls and refreshed
 * when the screen comes back into view. initData reads the "type" argument, then attaches the
 * adapter to the shared list and sets the empty view. requestData shows a loading dialog and calls
 * loadGoods, and onResume calls loadGoods again on every resume after the first. Both calls reply
 * under request code 0, so onSuccess replaces the list contents with the parsed JSON array,
 * notifies the adapter and then passes the reply to the base class.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ShopGoodAdapter;
import com.rensarex.ppnmerchants.bean.ShopGood;
import com.rensarex.ppnmerchants.http.Ad;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseFgt;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品列表 tab of ShopMangerMainAty. Argument "type" "2" lists the activity goods (Ad.activegoods);
 * otherwise the shop's goods (Shop.GoodsInfo). Rows edit through AddGoodAty (the adapter's
 * tv_bianji); tv_add_good adds one.
 */
public class ShopGoodFgt extends BaseFgt {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private List<ShopGood> list = new ArrayList<>();
    private ShopGoodAdapter adapter;
    /**
     * Stays "" when there are no arguments or no "type"; any value but "2" selects the shop goods
     * call in loadGoods.
     */
    private String type = "";
    /**
     * False until the first onResume, so the first resume does not repeat the load that
     * requestData already started.
     */
    private boolean isResume;

    @Override
    public int getLayoutId() {
        return R.layout.shop_good_fgt;
    }

    @Override
    public void initData() {
        if (getArguments() != null && getArguments().getString("type") != null) {
            type = getArguments().getString("type");
        }
        adapter = new ShopGoodAdapter(getContext(), list, R.layout.shop_good_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(tvEmpty);
    }

    @Override
    @OnClick({R.id.tv_add_good})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_add_good:
                startActivity(AddGoodAty.class, null);
                break;
        }
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        loadGoods();
    }

    /**
     * Reloads on every later resume, so goods added or edited in AddGoodAty show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isResume) {
            loadGoods();
        }
        isResume = true;
    }

    private void loadGoods() {
        if (type.equals("2")) {
            new Ad().activegoods(UserManger.getId(), this, 0);
        } else {
            new Shop().GoodsInfo(UserManger.getId(), this, 0);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // The list is cleared and refilled in place because the adapter holds this same
                // instance, so a reload replaces the rows instead of appending to them.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ShopGood.class));
                adapter.notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
