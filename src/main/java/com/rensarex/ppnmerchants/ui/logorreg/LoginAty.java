/*
 * Runs the merchant login screen. initData restores the last entered phone number from the
 * UserInfo preferences. The login button saves the typed number, validates it and the password,
 * and sends the login request with tag 1. The register text fetches a notice with tag 0 and shows
 * its HTML content in an agreement dialog whose confirm button opens RegistOneAty. On tag 1,
 * onSuccess stores the returned user, marks them logged in and opens MainActivity.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.JavaScriptInterface;
import com.rensarex.ppnmerchants.bean.MyWebViewClient;
import com.rensarex.ppnmerchants.bean.NoticeBean;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

public class LoginAty extends BaseAty {

    @Bind(R.id.fbtn_login)
    FButton fbtnLogin;
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;

    String phone="",password="";

    /**
     * The dialog is built once on the first notice response and reused afterwards.
     */
    private NiftyDialogBuilder registDialog;//注册协议弹窗
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    NoticeBean noticeBean;

    /**
     * This is the WebView inside the agreement dialog; it is set in initAgreement before
     * initWebView reads it.
     */
    WebView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.login_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "商户登录");

        preferences=getSharedPreferences("UserInfo", MODE_PRIVATE);
        editor = preferences.edit();

        // A missing key yields null, so the field stays empty on first launch; otherwise the
        // cursor is placed after the restored text.
        String name=preferences.getString("userName", null);
        if (name!=null) {
            etPhone.setText(name);
            etPhone.setSelection(etPhone.getText().length());
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0://注册
                // noticeBean must be set before initAgreement, which reads its content when it
                // first builds the dialog.
                noticeBean = AppJsonUtil.getObject(result, NoticeBean.class);
                initAgreement();//注册协议弹窗
                break;
            case 1://登录
                showToast(AppJsonUtil.getResultInfo(result).getMessage());

                UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
                UserManger.setUserInfo(userInfo);//保存用户信息
                UserManger.setIsLogin(true);
                startActivity(MainActivity.class, null);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.fbtn_login, R.id.tv_regist, R.id.tv_forget_pwd})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_login://登录
                login();
                break;
            case R.id.tv_regist://入驻
                // The loading dialog covers the notice request, and the agreement dialog appears
                // only when its response arrives as tag 0.
                showLoadingDialog("");
                new Shop().notice(this, 0);
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(FindPwdAty.class, null);
                break;
        }

    }

    /*
     * 注册协议弹窗
     * */
    private void initAgreement() {
        // Later calls only reshow the existing dialog, so it keeps the HTML from the first notice
        // response even if noticeBean has since been replaced.
        if (registDialog != null)
            registDialog.show();
        else {
            registDialog = new NiftyDialogBuilder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_regist_agreement_layout, null);

            tvContent=(WebView)view.findViewById(R.id.tv_content);
            // With a null encoding argument, the charset named in the MIME type decides how the
            // markup is decoded.
            tvContent.loadData(noticeBean.getContent(),"text/html; charset=UTF-8", null);
            //图片自适应
            initWebView();

            registDialog.setND_AddCustomView(view);

            view.findViewById(R.id.fbtn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(RegistOneAty.class, null);
                    registDialog.dismiss();
                }
            });

            registDialog.setNd_IsOnTouchOutside(true);
            registDialog.show();
        }
    }

    public void initWebView() {
        // JavaScript has to be enabled for the page to call the object registered below as
        // imagelistner.
        tvContent.getSettings().setJavaScriptEnabled(true);
        tvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        tvContent.getSettings().setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        tvContent.getSettings().setSupportZoom(true);//支持缩放
        tvContent.getSettings().setLoadsImagesAutomatically(true);//加载图片
        tvContent.setWebViewClient(new MyWebViewClient(tvContent));
        //点网页图片后放大
        tvContent.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
    }

    /*
     * 请求登录
     * */
    private void login() {
        phone=etPhone.getText().toString();
        password=etPassword.getText().toString();

        // The number is saved before validation, so even a rejected entry is prefilled on the next
        // launch.
        editor.putString("userName", phone);
        editor.commit();

        if (!Toolkit.isMobile(phone))
            showToast("请输入正确的电话");
        else if (TextUtils.isEmpty(password))
            showToast("请输入密码");
        else {
            showLoadingDialog("");
            // This is sent with tag 1, which onSuccess handles as a login response.
            new Shop().shopLogin(phone, password, this, 1);
        }
    }
}
