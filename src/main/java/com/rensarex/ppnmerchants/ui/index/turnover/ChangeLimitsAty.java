/*
 * Lets the merchant request a new credit limit. Tapping the reason row fetches a list of reasons
 * from the server (request code 1), and onSuccess puts them into list. Submit reads the amount and
 * reason fields, checks that both are filled, and sends them with the session id (request code 0).
 * On success the screen shows the server's message and closes.
 */
package com.rensarex.ppnmerchants.ui.index.turnover;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ReasonAdapter;
import com.rensarex.ppnmerchants.bean.ReasonBean;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 调额
 */
public class ChangeLimitsAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.fbtn_submit)
    FButton fbtnSubmit;
    @Bind(R.id.linerly_reason)
    LinearLayout linerlyReason;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    /**
     * Created in initData and refilled each time the reason response arrives.
     */
    List<ReasonBean> list;
    ReasonAdapter adapter;
    NiftyDialogBuilder itemDialog;

    @Override
    public int getLayoutId() {
        return R.layout.change_limits_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我要调额");
        // The list must exist before a reason response can arrive, because case 1 calls clear on
        // it.
        list = new ArrayList<>();

    }

    /**
     * Nothing loads when the screen opens; the server is only contacted after the user taps.
     */
    @Override
    public void requestData() {

    }

    @OnClick({R.id.linerly_reason, R.id.fbtn_submit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linerly_reason:
                showLoadingDialog("");
                // Request code 1 sends the response to case 1, which fills the reason list.
                new Yingye().tiaoe_ly(this, 1);
                break;
            case R.id.fbtn_submit:
                tiaoe();
                break;
        }
    }

    /**
     * Hold the values taken from the input fields at the last submit attempt.
     */
    String edu = "";
    String reason = "";

    private void tiaoe() {
        edu = etNumber.getText().toString();
        reason = etReason.getText().toString();
        // The checks run in order, so with both fields empty only the amount prompt is shown; with
        // the amount "500" and no reason, only the reason prompt is shown.
        if (TextUtils.isEmpty(edu)) {
            showToast("请输入您想达到的额度");
        } else if (TextUtils.isEmpty(reason)) {
            showToast("请选择调额理由");
        } else {
            showLoadingDialog("");
            // Request code 0 makes onSuccess show the reply message and close the screen.
            new Yingye().tiaoe(UserManger.getUserInfo().getRet().getSid(), edu, reason, ChangeLimitsAty.this, 0);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // finish runs right after the toast, so the user returns to the previous screen
                // once the request succeeds.
                finish();
                break;
            case 1:
                // Clearing before addAll replaces the old entries, so tapping the row again does
                // not duplicate reasons.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ReasonBean.class));
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
