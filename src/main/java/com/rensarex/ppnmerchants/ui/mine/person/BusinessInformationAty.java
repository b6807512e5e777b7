/*
 * Displays the merchant's store details without editing them. initData sets the toolbar title.
 * requestData asks Shop for the store record of the logged-in user's sid with request code 0.
 * onSuccess parses the reply into a ShopInfo and copies its avatar URL and text fields into the
 * bound views.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ShopInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：商家信息页面
 */
public class BusinessInformationAty extends BaseAty {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;

    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;      // 商家头像
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;           // 商家店铺名
    @Bind(R.id.tv_phone)
    TextView tvPhone;               // 商家店铺电话
    @Bind(R.id.tv_store_address)
    TextView tvStoreAddress;        // 商家店铺地址
    @Bind(R.id.tv_up_type_name)
    TextView tvUpTypeName;           // 行业
    @Bind(R.id.tv_type_name)
    TextView tvTypeName;            // 经营类型

    /**
     * Last parsed store record; it is written only in the code-0 branch of onSuccess.
     */
    ShopInfo shopInfo;

    @Override
    public int getLayoutId() {
        return R.layout.business_information_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "商户信息");
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Expects a logged-in user, since getUserInfo().getRet() must be non-null to read the sid
        // sent with the request.
        new Shop().shopStoreInfo(UserManger.getUserInfo().getRet().getSid(), this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Views are filled straight from the parsed object, so any value missing from the
                // reply reaches setText or setImageURI as it is.
                shopInfo = AppJsonUtil.getObject(result, ShopInfo.class);

                // Passing the URL string lets the SimpleDraweeView load and show the avatar
                // itself.
                imgvHead.setImageURI(shopInfo.getSign_thumb());

                tvStoreName.setText(shopInfo.getStore_name());      // 商家店铺名
                tvPhone.setText(shopInfo.getPhone());               // 商家手机号
                tvStoreAddress.setText(shopInfo.getAddress());      // 商家店铺地址
                tvUpTypeName.setText(shopInfo.getUp_type_name());   // 行业
                tvTypeName.setText(shopInfo.getType_name());        // 经营类型

                break;
        }
        super.onSuccess(result, call, response, what);
    }

}
