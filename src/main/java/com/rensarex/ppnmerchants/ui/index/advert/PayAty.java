/*
 * Shows an order's payment screen, lets the user pick one of four payment methods and submits the
 * order through the chosen one. initData reads the price, order number and type from the intent,
 * fills the labels and collects the four check icons in the index order shared by setChoosePay,
 * payType and toPay. Confirming calls the Order request for the current payType, passing a "what"
 * code that onSuccess switches on: 0 for orderHbpay, 1 for WeChat parameters, 2 for Alipay order
 * info and 5 for the result query. For the external payments, isThreedPay makes onResume run the
 * query, and case 5 clears it again.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.alipay.AliPayUtils;
import com.rensarex.ppnmerchants.bean.WxParams;
import com.rensarex.ppnmerchants.http.Order;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.index.OrderHistoryAty;
import com.rensarex.ppnmerchants.ui.mine.bank.MineBankAty;
import com.rensarex.ppnmerchants.utils.UserManger;
import com.rensarex.ppnmerchants.wxapi.WXPay;

import info.hoang8f.widget.FButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PayAty extends BaseAty implements AliPayUtils.AliPayCallBack{

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_pay_report)
    ImageView imgvPayReport;
    @Bind(R.id.linerly_pay_repotr)
    LinearLayout linerlyPayRepotr;
    @Bind(R.id.imgv_pay_wx)
    ImageView imgvPayWx;
    @Bind(R.id.linerly_pay_wx)
    LinearLayout linerlyPayWx;
    @Bind(R.id.imgv_pay_zfb)
    ImageView imgvPayZfb;
    @Bind(R.id.linerly_pay_zfb)
    LinearLayout linerlyPayZfb;
    @Bind(R.id.imgv_pay_yl)
    ImageView imgvPayYl;
    @Bind(R.id.linerly_pay_yl)
    LinearLayout linerlyPayYl;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tx_order_sn)
    TextView txOrdersn;


    /**
     * List position is the payment index: 0 report row, 1 wx, 2 zfb, 3 yl, matching the
     * setChoosePay calls in onClick.
     */
    private List<ImageView> imgvPays;  //全部付款方式
    private Order order;
    AliPayUtils.AliPayCallBack payCallBack;
    private String price="";
    private String order_sn = ""; //订单号
    /**
     * Starts at 2, so confirming before any row is tapped takes the case 2 branch of toPay.
     */
    private int payType =2; //付款方式
    /**
     * "1" sends the user to the order history after payment; any other value, including the ""
     * default, takes the advert path.
     */
    private String type=""; //为 1 时支付后跳转订单列表

   String spbill_create_ip ="";

    @Override
    public int getLayoutId() {
        return R.layout.advert_pay_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "付款");
        order = new Order();
        if (getIntent().getExtras()!=null){
            price=getIntent().getStringExtra("price");
            order_sn=getIntent().getStringExtra("order_sn");
            // getString with a "" default keeps type non-null, so the type.equals calls in
            // onSuccess cannot throw when the extra is absent.
            type=getIntent().getExtras().getString("type", "");
            txOrdersn.setText(order_sn);
        }
        tvPayPrice.setText(price);
        // The order of these adds must match the indexes used in onClick and toPay, or the wrong
        // icon gets marked.
        imgvPays = new ArrayList<>();
        imgvPays.add(imgvPayReport);
        imgvPays.add(imgvPayWx);
        imgvPays.add(imgvPayZfb);
        imgvPays.add(imgvPayYl);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        tvPayTime.setText(df.format(new Date()));

        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        //判断wifi是否开启
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        spbill_create_ip =wifiInfo.getIpAddress()+"";

    }
    private boolean isThreedPay; //是否是第三方支付
    @Override
    protected void onResume() {
        super.onResume();
            // The flag is set around a WeChat or Alipay payment, so coming back to this screen
            // queries the order result with what code 5.
            if (isThreedPay) {
                // 查询第三方支付结果
                showLoadingDialog("");
                order.chaxun(order_sn, this, 5);
            }

    }


    @Override
    public void requestData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.fbtn_confirm, R.id.linerly_pay_repotr, R.id.linerly_pay_wx, R.id.linerly_pay_zfb, R.id.linerly_pay_yl, R.id.tv_choose_bank})
    @Override
    public void onClick(View v) {
        // super runs first, then the switch picks the action for this screen's views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm:
                toPay();
                break;
            case R.id.linerly_pay_repotr:
                setChoosePay(0);
                break;
            case R.id.linerly_pay_wx:
                setChoosePay(1);
                break;
            case R.id.linerly_pay_zfb:
                setChoosePay(2);
                break;
            case R.id.linerly_pay_yl:
                setChoosePay(3);
                break;
            case R.id.tv_choose_bank:
                Bundle bundle=new Bundle();
                bundle.putString("type","2");
                // Opens the bank list with type "2" under request code 100.
                startActivityForResult(MineBankAty.class,bundle,100);
                break;

        }


    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Each case matches the what code passed with the request in toPay or onResume.
        switch (what) {

            case 0: //成功
                if (type.equals("1")){ //订单列表
                    startActivity(OrderHistoryAty.class,null);
                }
                else {//我的投放
                    // Both advert screens are closed before a new MineAdvertAty is started, so
                    // only the fresh instance stays on the stack.
                    AppManger.getInstance().killActivity(WorkAdvertAty.class);
                    AppManger.getInstance().killActivity(MineAdvertAty.class);
                    startActivity(MineAdvertAty.class, null);
                }


                break;
            case 1: //微信
                // Set before launching the WeChat payment so the onResume that follows the user's
                // return queries the result.
                isThreedPay=true;
                WxParams orderWXPay = AppJsonUtil.getObject(result, WxParams.class);
                WXPay wxPay = new WXPay();
                wxPay.pay(orderWXPay);
                break;
            case 2: //支付宝
                // The Alipay order string comes from show_data of the parsed reply; AliPayUtils
                // reports back through this activity's onComplete, onFailure and onProcessing,
                // which set isThreedPay.
                String orderInfo = AppJsonUtil.getResultInfo(result).getShow_data();
                AliPayUtils aliPayUtils = new AliPayUtils(orderInfo, this);
                aliPayUtils.pay();
                break;

            case 5:
                // Only a "res" value of "1" counts as paid; any other value, or a missing one,
                // shows the failure toast.
                if (AppJsonUtil.getString(result, "res").equals("1")) {
                    showToast("支付成功");
                    if (type.equals("1")){
                        startActivity(OrderHistoryAty.class,null);
                    }
                    else {
                        AppManger.getInstance().killActivity(WorkAdvertAty.class);
                    }
                    finish();
                }
                else {
                    showToast("支付失败");
                }
                // Cleared after either outcome so a later onResume does not repeat the query.
                isThreedPay=false;
                break;

        }
        super.onSuccess(result, call, response, what);
    }


    /**
     * 付款
     */
    private void toPay() {
        // Cases 0 to 2 show a loading dialog and send a request; case 3 only shows a toast and
        // sends nothing.
        switch (payType) {
            case 0:
                showLoadingDialog("");
                order.orderHbpay(UserManger.getId(),order_sn,this,0);
                break;
            case 1: //微信支付
                showLoadingDialog("");

                order.orderwxpay(UserManger.getId(),order_sn,this,1);
                break;

            case 2://支付宝
                showLoadingDialog("");
                order.orderAlipay(UserManger.getId(),order_sn, this, 2);
                break;
            case 3://银联
                showToast("正在建设中，敬请期待");
                break;

        }
    }

    /**
     * 选中后的样式
     *
     * @param index
     */
    private void setChoosePay(int index) {
        // Example: index 2 sets payType to 2, gives the third icon (zfb) the chosen image and the
        // other three the unchosen one.
        payType = index;
        for (int i = 0; i < imgvPays.size(); i++) {
            if (i == index) {
                imgvPays.get(i).setImageResource(R.drawable.imgv_selector_choose);
            } else {
                imgvPays.get(i).setImageResource(R.drawable.imgv_selector_nochoose);

            }
        }
    }

    @Override
    public void onComplete() {
        // Calls onResume directly so the result query runs at once instead of waiting for the next
        // lifecycle resume.
        isThreedPay=true;
        onResume();
    }

    @Override
    public void onFailure() {
        // Handled the same way as onComplete, so the server query, not the callback, decides the
        // outcome shown.
        isThreedPay=true;
        onResume();
    }

    @Override
    public void onProcessing() {
        // Only sets the flag, so the query waits until the activity next resumes.
        isThreedPay=true;

    }
}
