/*
 * Exchanges reward balance to a bank card in three steps: load the balance, pick a card, submit an
 * amount. requestData asks for the balance, which onSuccess writes into tvRepay under
 * getBalanceKey. The bank row opens the card picker, and onActivityResult stores the chosen card's
 * id and shows its bank name and last digits. The exchange button checks that an amount and a card
 * are present before calling toConvert, and the submit reply shows the server message and closes
 * the screen. getTitleText, getBalanceKey and toConvert are package-private and not final, so a
 * subclass can override them.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.BankCardInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.mine.bank.MineBankAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 兑换奖励: shows the exchangeable amount (Shop.convert_first, request 0, key "myrepay"), takes the
 * amount and the bank card (MineBankAty in picker mode "type" "1", request code 100) and exchanges
 * it (Shop.convert, request 1). tv_right opens the records (ExchangeHistoryAty).
 */
public class ExchangeAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_repay)
    TextView tvRepay;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.et_money)
    EditText etMoney;
    /**
     * Id of the chosen bank card; "" while none is chosen.
     */
    String bankId = "";

    @Override
    public int getLayoutId() {
        return R.layout.exchange_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, getTitleText());
    }

    String getTitleText() {
        return "兑换奖励";
    }

    /**
     * Key of the exchangeable balance in the request-0 reply.
     */
    String getBalanceKey() {
        return "myrepay";
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Shop().convert_first(UserManger.getId(), this, 0);
    }

    void toConvert(String money) {
        // The typed amount fills two argument positions and "1" is fixed. The amount is sent as
        // the raw text; only its emptiness is checked, in onClick.
        new Shop().convert(UserManger.getId(), money, "1", bankId, money, this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on a missing Intent, because both branches below read its extras.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case 100:
                BankCardInfo bankInfo = (BankCardInfo) data.getSerializableExtra("bankInfo");
                if (bankInfo != null) {
                    bankId = bankInfo.getId();
                    String number = bankInfo.getAccount_number();
                    // Shows the last four digits: for "6222001234", substring(6) gives "1234".
                    // Math.max keeps a number shorter than four characters whole instead of
                    // throwing.
                    tvBank.setText(bankInfo.getBank_name() + " (" + number.substring(Math.max(0, number.length() - 4)) + ")");
                } else if (data.getBooleanExtra("isChooseBankDel", false)) {
                    // The chosen card was deleted in MineBankAty and no other was picked.
                    bankId = "";
                    tvBank.setText("");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                tvRepay.setText(AppJsonUtil.getString(result, getBalanceKey()));
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.tv_right, R.id.linerly_bank, R.id.fbtn_exchange})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right://提现记录
                startActivity(ExchangeHistoryAty.class, null);
                break;
            case R.id.linerly_bank:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                // The current card id goes along, or "" when no card has been chosen.
                bundle.putString("id", bankId);
                startActivityForResult(MineBankAty.class, bundle, 100);
                break;
            case R.id.fbtn_exchange:
                String money = etMoney.getText().toString();
                // The amount is checked before the card, so each tap shows at most one prompt.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入兑换金额");
                } else if (TextUtils.isEmpty(bankId)) {
                    showToast("请选择银行卡");
                } else {
                    showLoadingDialog("");
                    toConvert(money);
                }
                break;
        }
    }
}
