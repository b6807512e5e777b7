/*
 * Last step of the region picker: lists the areas under the city id received from SelCityAty and
 * sends the choice back to registration. initData restores the carried fields, the parent id and
 * the city name from the intent. requestData asks City.sanji for that id's children, and onSuccess
 * refills the adapter's list. A tap opens RegistOneAty with all carried fields plus city and area,
 * closes screens through AppManger and records the area name through UserManger.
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
import com.android.frame.util.AppManger;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ProvinceCityAdapter;
import com.rensarex.ppnmerchants.bean.ProvinceBean;
import com.rensarex.ppnmerchants.http.City;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelCountyAty extends BaseAty {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;

    ProvinceCityAdapter adapter;
    List<ProvinceBean> list;
    String phone = "";
    String real_name = "";
    String id_number = "";
    String code = "";
    String password = "";
    String repassword = "";
    String store_name = "";
    String address = "";
    /**
     * Id of the city chosen on the previous screen, which SelCityAty sends under "id"; it is the
     * parent for sanji.
     */
    String pid = "";
    /**
     * City name chosen on the previous screen; forwarded unchanged as "city", while the tapped row
     * becomes "area".
     */
    String city = "";

    @Override
    public int getLayoutId() {
        return R.layout.selcity_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择地区");
        // Without extras the fields keep their empty defaults; with extras, an absent key gives
        // null from getStringExtra.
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
        list = new ArrayList<>();
        adapter = new ProvinceCityAdapter(this, list, R.layout.selcity_textview_layout);
        // The adapter wraps this same list instance, which onSuccess later refills in place.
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
                bundle.putString("city", city);
                bundle.putString("area",list.get(position).getName());
                // RegistOneAty is started with the full bundle before the kill calls below run.
                startActivity(RegistOneAty.class, bundle);
                //返回注册页面：退出当前activity和其之前上级的地区选择activity
                AppManger.getInstance().killActivity(RegistOneAty.class);
                AppManger.getInstance().killActivity(SelProvinceAty.class);
                AppManger.getInstance().killActivity(SelCityAty.class);
                AppManger.getInstance().killActivity(SelCountyAty.class);
                // The tapped area name, not the city field, is what goes to setCity.
                UserManger.setCity(list.get(position).getName());
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 routes the reply to case 0 in onSuccess.
        new City().sanji(pid, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Clearing before adding keeps a second reply from doubling the rows, e.g. 8 areas
                // stay 8 rather than 16.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ProvinceBean.class));
                adapter.notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
