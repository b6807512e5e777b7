/*
 * Collects a feedback message and a contact detail and submits them. The submit item in the
 * options menu calls suggest. suggest checks both inputs and sends them, with the signed-in user's
 * sid, under request code 1. When that response arrives, onSuccess shows the server's message and
 * closes the screen. requestData does nothing because nothing is loaded in advance.
 */
package com.rensarex.ppnmerchants.ui.mine.setting;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedbackAty extends BaseAty {
    @Bind(R.id.edit_feedback)
    EditText editFeedback;
    @Bind(R.id.edit_contact_information)
    EditText editInformation;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.feedback_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "意见反馈");
    }

    @Override
    public void requestData() {

    }

    /**
     * Both fields hold the text read on the last submit attempt and are overwritten on each one.
     */
    String content = "";
    String contact = "";//联系方式

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 1:
                // The server's result message is shown, then finish returns the user to the
                // previous screen.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;

        }
        super.onSuccess(result, call, response, what);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            suggest();

        }
        // The base handler still runs for every item, including after suggest.
        return super.onOptionsItemSelected(item);
    }

    private void suggest() {
        content = editFeedback.getText().toString();
        contact = editInformation.getText().toString();
        // Content is checked before contact, so with both empty only the content prompt appears.
        // TextUtils.isEmpty rejects only zero-length text, so input of just spaces passes.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入意见内容");
        } else if (TextUtils.isEmpty(contact)) {
            showToast("请输入联系方式");
        } else {
            showLoadingDialog("");
            // The chain dereferences the stored user info and its ret directly, so it needs a
            // stored user. The 1 is the what code matched in onSuccess.
            new Shop().suggest(UserManger.getUserInfo().getRet().getSid(), content, contact, this, 1);
        }
    }
}
