/*
 * Fills ExchangeAty's hooks for the online balance: the title, the key of the balance in the first
 * reply, the first request sent with code 0, and the conversion request sent with code 1.
 */
package com.rensarex.ppnmerchants.ui.mine;

import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.utils.UserManger;

/**
 * 兑换线上收入: ExchangeAty for the online-sales balance (key "myshoprepay"), on Shop.convert_first1 (request 0) and
 * Shop.convert1 (request 1).
 */
public class OnlineExchangeAty extends ExchangeAty {

    @Override
    String getTitleText() {
        return "兑换线上收入";
    }

    @Override
    String getBalanceKey() {
        return "myshoprepay";
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Shop().convert_first1(UserManger.getId(), this, 0);
    }

    @Override
    void toConvert(String money) {
        new Shop().convert1(UserManger.getId(), money, bankId, money, this, 1);
    }
}
