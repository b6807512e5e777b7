/*
 * Shows a merchant's current grade, the promoter phone on file and a description, and lets the
 * merchant pick a higher grade, change the promoter phone and submit an upgrade that opens the pay
 * screen. Every server call passes this activity as the callback together with a request code, and
 * onSuccess branches on that code: 0 loads grade details, 1 returns the upgrade order, 2 confirms
 * a phone change and 3 returns the selectable grades. The fields type, tgphone and gradeid carry
 * state between those responses and the click handlers.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.MaterialDialog;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ShopGradeItemAdapter;
import com.rensarex.ppnmerchants.bean.ShopGradeInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.index.advert.PayAty;
import com.rensarex.ppnmerchants.utils.NoDoubleClickUtils;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商家等级
 */

public class MineShopGradeAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_shop_nowgrade)
    TextView tvShopNowgrade;
    @Bind(R.id.tv_shop_nextgrade)
    TextView tvShopNextgrade;
    @Bind(R.id.linerly_tgzy)
    LinearLayout linerlyTgzy;
    @Bind(R.id.et_tgphone)
    EditText etTgphone;
    @Bind(R.id.linerly_manger)
    LinearLayout linerlyManger;
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * Holds the promoter phone last loaded or entered; it prefills the change-phone dialog and is
     * overwritten from the edit field just before an upgrade.
     */
    String tgphone = "";

    @Override
    public int getLayoutId() {
        return R.layout.mine_shop_grade_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "商家等级");

    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        new Shop().myshopdengji(UserManger.getId(), this, 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here as well reloads grade, phone and text whenever the screen comes back to
        // the front, for example on returning from the pay screen.
        showLoadingDialog("");
        new Shop().myshopdengji(UserManger.getId(), this, 0);
    }

    @OnClick({R.id.fbtn_comfirm, R.id.linerly_grade, R.id.tv_change})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_comfirm:
                // type stays empty until response 0 arrives, so a tap before then takes the else
                // branch and shows the top-grade toast.
                if (type.equals("1")){
                    if (!NoDoubleClickUtils.isDoubleClick()){
                        toUpShop();
                    }
                }else {
                    showToast("已达到最大等级~");
                }
                break;
            case R.id.linerly_grade:
                if (type.equals("1")){
                    // The selectable grades are fetched only once: if the dialog already exists it
                    // is reopened over the list from the first load, and otherwise response 3
                    // fills the list and opens the dialog.
                    if (shopGradeitemDialog == null ){
                        showLoadingDialog("");
                        new Shop().nexttypes(UserManger.getId(),this,3);
                    }else {
                        chooseShopGradeItem();
                    }
                }else {
                    showToast("已达到最大等级~");
                }
                break;

            case R.id.tv_change:
                View phoneView = LayoutInflater.from(this).inflate(R.layout.change_tgzy_phone_layout, null);
                final EditText etnewphone = (EditText) phoneView.findViewById(R.id.et_new_phone);
                etnewphone.setText(tgphone);
                // Puts the cursor after the prefilled number so that typing appends to it.
                etnewphone.setSelection(etnewphone.getText().toString().length());
                new MaterialDialog(this)
                        .setMDTitle("请输入手机号码")
                        .setMDNoMessage(true)
                        .setMDCustomView(phoneView)
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                tgphone=etnewphone.getText().toString();
                                // An empty entry gets its own toast; otherwise both
                                // Toolkit.isMobile and a length of at least 11 must hold, so a
                                // ten-digit entry such as 1380013800 is rejected by the length
                                // test whatever isMobile returns.
                                if (TextUtils.isEmpty(tgphone)){
                                    showToast("请输入手机号码");
                                }else if (!Toolkit.isMobile(tgphone)||!(tgphone.length()>=11)){
                                    showToast("请输入正确的手机号码");
                                }else {
                                    toChangePhone(tgphone);
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    NiftyDialogBuilder shopGradeitemDialog;
    //type:1是可升级，其他是已达最大等级
    String type="";
    /**
     * Holds the id of the grade chosen in the picker; toUpShop refuses to send while it is empty.
     */
    String gradeid = "";
    ShopGradeInfo shopGradeInfo;
    /**
     * Backs the picker adapter; response 3 clears and refills this same instance, so the adapter
     * built over it shows the new rows.
     */
    List<ShopGradeInfo.ShopGradeTypeBean> list = new ArrayList<>();

    /**
     * The dialog is built once and then only shown again; a row tap stores that row's id in
     * gradeid, shows the row's name as the next grade and closes the dialog.
     */
    private void chooseShopGradeItem(){
        if (shopGradeitemDialog != null) {
            shopGradeitemDialog.show();
        } else {
            shopGradeitemDialog = new NiftyDialogBuilder(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_item_choose_layout, null);
            shopGradeitemDialog.setND_AddCustomView(inflate);
            shopGradeitemDialog.setNd_IsOnTouchOutside(true);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            tv_title.setText("可提升等级");
            ListView listView = (ListView) inflate.findViewById(R.id.listview);
            ShopGradeItemAdapter adapter = new ShopGradeItemAdapter(this, list, R.layout.choose_item_layout);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gradeid=list.get(position).getId();
                    tvShopNextgrade.setText(list.get(position).getName());
                    shopGradeitemDialog.dismiss();
                }
            });
            shopGradeitemDialog.show();
        }
    }

    private void toChangePhone(String phone) {
        showLoadingDialog("");
        new Shop().changetphone(UserManger.getId(), phone, this, 2);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Response 0 fills in the current grade, the promoter phone with the cursor at its
                // end, the upgradable flag and the description, which is rendered from HTML.
                tvShopNowgrade.setText(AppJsonUtil.getString(result, "shoptype"));
                tgphone = AppJsonUtil.getString(result, "tuiguangphone");
                etTgphone.setText(tgphone);
                etTgphone.setSelection(etTgphone.getText().toString().length());
                type=AppJsonUtil.getString(result,"type");
                tvContent.setText(Html.fromHtml(AppJsonUtil.getString(result, "text")));
                break;
            case 1:
                // The upgrade response carries the amount and the order number, which are passed
                // to PayAty under the keys price and order_sn.
                Bundle bundle=new Bundle();
                bundle.putString("price",AppJsonUtil.getString(result,"pay_money"));
                bundle.putString("order_sn",AppJsonUtil.getString(result,"order_sn"));
                startActivity(PayAty.class,bundle);
                break;
            case 2:
                // The changed number goes into etTgphone, which the upgrade sends.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                etTgphone.setText(tgphone);
                break;
            case 3:
                // Replaces the picker rows with the grades from the response and then opens the
                // picker, which is built on this first load.
                shopGradeInfo = AppJsonUtil.getObject(result, ShopGradeInfo.class);
                list.clear();
                list.addAll(shopGradeInfo.getShoptypes());
                chooseShopGradeItem();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    private void toUpShop() {
        // The edit field's current text takes precedence over the value loaded by response 0, so a
        // number typed straight into etTgphone is what the upgrade sends.
        tgphone = etTgphone.getText().toString();
        if (TextUtils.isEmpty(gradeid)) {
            showToast("请选择提升等级");
        }else {
            showLoadingDialog("");
            new Shop().upshop(UserManger.getId(),tgphone,gradeid,this,1);
        }
    }
}
