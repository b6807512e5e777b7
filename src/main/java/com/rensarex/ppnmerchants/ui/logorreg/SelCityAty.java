/*
 * Second step of the region picker: lists the cities under the province id received from the
 * previous screen and forwards the choice. initData copies the carried registration fields and the
 * parent id from the intent, then builds an adapter over the list field. requestData asks
 * City.erji for the children of that id, and onSuccess refills the same list. A tap passes every
 * carried field, plus the row's name and id, on to SelCountyAty.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ProvinceCityAdapter;
import com.rensarex.ppnmerchants.bean.ProvinceBean;
import com.rensarex.ppnmerchants.http.City;
import com.rensarex.ppnmerchants.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelCityAty extends BaseAty {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;

    ProvinceCityAdapter adapter;
    List<ProvinceBean> list;
    /**
     * Parent id for the city request; it stays empty when the intent has no extras.
     */
    String pid = "";
    String city = "";
    String phone = "";
    String real_name = "";
    String id_number = "";
    String code = "";
    String password = "";
    String repassword = "";
    String store_name = "";
    String address = "";

    @Override
    public int getLayoutId() {
        return R.layout.selcity_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择地区");
        // Without extras every field keeps its empty-string default; with extras, a missing key
        // makes getStringExtra return null, and that null is passed on in the next bundle.
        if (getIntent().getExtras() != null) {
            phone = getIntent().getStringExtra("phone");
            real_name = getIntent().getStringExtra("real_name");
            code = getIntent().getStringExtra("code");
            password = getIntent().getStringExtra("password");
            repassword = getIntent().getStringExtra("repassword");
            store_name = getIntent().getStringExtra("store_name");
            address = getIntent().getStringExtra("address");
            pid = getIntent().getStringExtra("id");
            city = getIntent().getStringExtra("city");
        }
        // The adapter keeps this list instance, so onSuccess must refill it in place for the
        // ListView to show new rows.
        list = new ArrayList<>();
        adapter = new ProvinceCityAdapter(this, list, R.layout.selcity_textview_layout);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("real_name", real_name);
                bundle.putString("code", code);
                bundle.putString("password", password);
                bundle.putString("repassword", repassword);
                bundle.putString("store_name", store_name);
                bundle.putString("address", address);
                // The tapped row gives the city name and the id, which the next screen uses as its
                // parent id.
                bundle.putString("city", list.get(position).getName());
                bundle.putString("id",list.get(position).getId());
                startActivity(SelCountyAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 ties the reply to case 0 in onSuccess.
        new City().erji(pid,this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Clearing first stops a repeated reply from appending, e.g. a second reply of 12
                // cities leaves 12 rows, not 24.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ProvinceBean.class));
                adapter.notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
