/*
 * First merchant registration screen: it collects phone, verification code, passwords, a person
 * name, shop name, address and a city/area, then submits them. Network calls pass this activity as
 * the callback with a request code: 0 loads the province list, 1 submits the registration and 2
 * sends the verification code. onSuccess branches on that code. Form text is copied into string
 * fields, packed into a Bundle for SelProvinceAty, and read back from intent extras in initData.
 * City and area come from those extras, from the location lookup, or from the options picker.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.bigkoo.pickerview.OptionsPickerView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ProvinceBean;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.http.City;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.utils.MyCount;
import com.rensarex.ppnmerchants.utils.MyLocationUtil;
import com.rensarex.ppnmerchants.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class RegistOneAty extends BaseAty {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;
    @Bind(R.id.fbtn_get_verify)
    FButton fbtnGetVerify;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_repassword)
    EditText etRePassword;
    @Bind(R.id.et_person_name)
    EditText etPersonName;
    @Bind(R.id.et_person_id)
    EditText etPersonId;
    @Bind(R.id.et_shop_name)
    EditText etShopName;
    @Bind(R.id.et_store_address)
    EditText etStoreAddress;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_city_select)
    TextView tvcityselect;
    @Bind(R.id.vMasker)
    View vMasker;

    /**
     * Created anew on each location click. The listener reads it back through this field.
     */
    MyLocationUtil myLocationUtil;
    OptionsPickerView pvOptions;
    /**
     * Province beans from the request-code-0 response fill the picker's first level. showOptions
     * has CityModle.initData fill the second and third levels. The third level, indexed
     * [province][second][third], gives the area string.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    MyCount myCount;
    /**
     * Copies of the form fields, refreshed from the inputs in sendcode and reg. city and area have
     * no input of their own; they are set only from intent extras, the location callback or the
     * picker.
     */
    String phone = "",real_name = "",id_number = "",code = "",password = "",repassword = "",store_name = "",address = "",city= "",area = "",addr = "";

    @Override
    public void initData() {
        initToolbar(mToolbar, "商户注册");
        // Built with 60000, 1000 and the verify button. It is started only after the send-code
        // call succeeds (request code 2) and cancelled in onDestroy.
        myCount = new MyCount(60000, 1000, fbtnGetVerify);
        // The keys phone through address match those packed by the tv_city_select click. city and
        // area are read as well, and they are not in that Bundle.
        if (getIntent().getExtras() != null) {
            phone = getIntent().getStringExtra("phone");
            real_name = getIntent().getStringExtra("real_name");
            code = getIntent().getStringExtra("code");
            password = getIntent().getStringExtra("password");
            repassword = getIntent().getStringExtra("repassword");
            store_name = getIntent().getStringExtra("store_name");
            address = getIntent().getStringExtra("address");
            city = getIntent().getStringExtra("city");
            area = getIntent().getStringExtra("area");


            // City and area are joined with no separator, the same format showOptions uses.
            tvcityselect.setText(city + area);
            etPhone.setText(phone);
            etPersonName.setText(real_name);

            etCode.setText(code);
            etPassword.setText(password);
            etRePassword.setText(repassword);
            etShopName.setText(store_name);
            etStoreAddress.setText(address);

        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
         // Request code 0: onSuccess replaces options1Items with this response.
         new City().index(this, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.regist_one_aty;
    }

    @Override
    protected void onDestroy() {
        // The counter is cancelled before super.onDestroy, so it is stopped when the activity goes
        // away.
        myCount.cancel();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // The list is cleared first, so a repeated load replaces the provinces instead of
                // appending to them.
                options1Items.clear();
                options1Items.addAll(AppJsonUtil.getArrayList(result, ProvinceBean.class));
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The parsed user and the login flag are stored in UserManger before MainActivity
                // is started.
                UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
                UserManger.setUserInfo(userInfo);
                UserManger.setIsLogin(true);
                startActivity(MainActivity.class, null);
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The counter starts only here, after the server answers the send-code request,
                // not on the click itself.
                myCount.start();
                break;
        }
        // Base handling runs after the switch for every request code, including ones with no case.
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.fbtn_get_verify, R.id.fbtn_next, R.id.tv_city_select,R.id.tv_location})
    @Override
    public void onClick(View view) {
        // super runs first for every click, then the view id chooses the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_get_verify:
                sendcode();
                break;
            case R.id.fbtn_next:
                reg();
                break;
            case R.id.tv_city_select:
                // Current input is packed under the same keys initData reads, so the form refills
                // when this screen is started again with these extras.
                Bundle bundle = new Bundle();
                bundle.putString("phone",etPhone.getText().toString());
                bundle.putString("real_name",etPersonName.getText().toString());
                bundle.putString("code",etCode.getText().toString());
                bundle.putString("password",etPassword.getText().toString());
                bundle.putString("repassword",etRePassword.getText().toString());
                bundle.putString("store_name",etShopName.getText().toString());
                bundle.putString("address",etStoreAddress.getText().toString());
                startActivity(SelProvinceAty.class,bundle);
                break;
            case R.id.tv_location:
                // Each click builds a fresh MyLocationUtil. On success, the address input, area
                // and city are overwritten, and the coordinates are saved in UserManger as
                // strings; a latitude of 31.2 is stored as "31.2".
                myLocationUtil = new MyLocationUtil(this, new MyLocationUtil.MyLocationListener() {
                    @Override
                    public void sussessLocation(double lat, double lon, AMapLocation location) {
                        myLocationUtil.Getcoordinatr();
                        addr = myLocationUtil.getAddress();
                        etStoreAddress.setText(addr);
                        area = myLocationUtil.getArea();
                        city = location.getCity();
                        UserManger.setLat(location.getLatitude() + "");
                        UserManger.setLng(location.getLongitude() + "");
                    }

                    @Override
                    public void error() {

                    }
                });
                break;
        }
    }

    private void sendcode() {
        // Toolkit.isMobile is the only check. Request code 2 routes the reply to the branch that
        // starts myCount.
        phone = etPhone.getText().toString();
        if (!Toolkit.isMobile(phone)) {
            showToast("请输入正确的手机号");
        } else {
            showLoadingDialog("");
            new Shop().sendCode(phone, this, 2);
        }
    }

    private void reg() {
        // All inputs are read into the fields first and then checked in a fixed order. Only the
        // first failing check shows a toast, and nothing is sent.
        phone = etPhone.getText().toString();
        real_name = etPersonName.getText().toString();
        // Spaces are removed from the name and shop name before both the empty check and
        // submission. So a name of only spaces counts as empty, and "A B" is sent as "AB".
        real_name = real_name.replace(" ", "");
        address = etStoreAddress.getText().toString();
        code = etCode.getText().toString();
        password = etPassword.getText().toString();
        repassword = etRePassword.getText().toString();
        store_name = etShopName.getText().toString();
        store_name = store_name.replace(" ", "");
        if (!Toolkit.isMobile(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(real_name)) {
            showToast("请输入法人名称");
        } else if (TextUtils.isEmpty(store_name)) {
            showToast("请输入商铺名称");
        } else if (TextUtils.isEmpty(address) || address.replace(" ", "").length() == 0) {
            showToast("请输入商铺地址");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (TextUtils.isEmpty(repassword)) {
            showToast("请确认密码");
        }
        else {
            showLoadingDialog("");
            // Request code 1 sends the reply to the branch that stores the user and opens
            // MainActivity. city and area carry whatever was last set, which is "" if nothing set
            // them.
            new Shop().check_reg(phone, real_name, password, repassword, code, store_name, address, city, area,  this, 1);
        }
    }

    /**
     * Builds a three-level picker from options1Items and the lists that CityModle.initData fills.
     * No wheel wraps around, and the first entry of each level is preselected.
     */
    private void showOptions() {
        pvOptions = new OptionsPickerView(this);
        CityModle.initData(options2Items, options3Items);
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setCyclic(false, false, false);

        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setTextSize(18);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3);
                tvcityselect.setText(tx);
                city = options1Items.get(options1).getPickerViewText();
                area = options3Items.get(options1).get(option2).get(options3);
                vMasker.setVisibility(View.GONE);
            }
        });
    }
}
