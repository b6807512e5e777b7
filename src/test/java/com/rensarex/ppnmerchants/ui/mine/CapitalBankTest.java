package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.ui.mine.bank.AddBankAty;
import com.rensarex.ppnmerchants.ui.mine.bank.MineBankAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Capital records, bank cards and the exchanges of a balance to a bank card (J6–J12). */
public class CapitalBankTest extends MineAppTest {

    /** A merchant whose 11 consumer payments were exchanged into the reward balance: 11 capital records, 2.75. */
    private static String merchantWithRewards() throws Exception {
        String sid = loggedIn().getRet().getSid();
        addStore(sid);
        for (int i = 0; i < 11; i++) consumer("pay", "sid", sid, "phone", "13900000001", "money", "10");
        post("Changeshopscore/choosetimetorepay2", "sid", sid, "riqi", "2999-12-31");
        return sid;
    }

    @Test
    public void capitalRecordsComePageByPage() throws Exception {
        merchantWithRewards();
        MineCapitalAty capital = show(MineCapitalAty.class, null);
        ListView list = (ListView) capital.findViewById(R.id.listview);
        waitUntil(() -> rows(list) == 10);
        assertEquals("2.75", ((TextView) capital.findViewById(R.id.tv_capital_number)).getText().toString());
        assertEquals(android.view.View.GONE, capital.findViewById(R.id.ll_empty).getVisibility());
        capital.onLoadMore(null);
        waitUntil(() -> rows(list) == 11);
    }

    @Test
    public void addCardThenExchangeRewardToItAndSeeTheRecord() throws Exception {
        String sid = merchantWithRewards();

        // J12: add a card; the screen's checks stop a send until every field is right.
        MineBankAty bank = show(MineBankAty.class, null);
        bank.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        AddBankAty add = next(bank, AddBankAty.class);
        ((EditText) add.findViewById(R.id.edit_identity)).setText("50010119900101123");
        click(add.findViewById(R.id.fbtn_bank_submit));
        assertEquals("请输入正确的身份证", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_identity)).setText("500101199001011234");
        ((EditText) add.findViewById(R.id.edit_bank_number)).setText("622202123456789");
        click(add.findViewById(R.id.fbtn_bank_submit));
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_bank_number)).setText("6222021234567890");
        click(add.findViewById(R.id.fbtn_bank_submit));
        assertEquals("请选择开发银行", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_bank_name));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        banks.performItemClick(null, 0, 0);
        click(add.findViewById(R.id.fbtn_bank_submit));
        waitUntil(add::isFinishing);
        assertEquals("银行卡添加成功", ShadowToast.getTextOfLatestToast());
        JSONArray cards = JSONArray.parseObject(post("Shop/myCredit", "sid", sid)).getJSONArray("show_data");
        assertEquals("6222021234567890", cards.getJSONObject(0).getString("account_number"));
        assertEquals("500101199001011234", UserManger.getUserInfo().getRet().getId_number());

        // J8, J10: the exchange screen picks the card in MineBankAty (type "1") and exchanges to it.
        ExchangeAty exchange = show(ExchangeAty.class, null);
        waitUntil(() -> "2.75".equals(text(exchange, R.id.tv_repay)));
        ((EditText) exchange.findViewById(R.id.et_money)).setText("3");
        click(exchange.findViewById(R.id.fbtn_exchange));
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        click(exchange.findViewById(R.id.linerly_bank));
        MineBankAty picker = next(exchange, MineBankAty.class);
        ListView rows = (ListView) picker.findViewById(R.id.listview_bank);
        waitUntil(() -> rows(rows) == 1);
        assertEquals("**** **** **** 7890", text(rows.getAdapter().getView(0, null, rows), R.id.tv_bank_number));
        rows.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(exchange).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((EditText) exchange.findViewById(R.id.et_money)).setText("100");
        click(exchange.findViewById(R.id.fbtn_exchange));
        waitUntil(() -> "可兑换余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());
        ((EditText) exchange.findViewById(R.id.et_money)).setText("2");
        click(exchange.findViewById(R.id.fbtn_exchange));
        waitUntil(exchange::isFinishing);
        assertEquals("兑换申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("0.75", data(post("Shop/info", "sid", sid)).getString("myrepay"));

        // J7: tv_right opens the withdrawal records.
        click(exchange.findViewById(R.id.tv_right));
        ExchangeHistoryAty history = next(exchange, ExchangeHistoryAty.class);
        ListView records = (ListView) history.findViewById(R.id.listview);
        waitUntil(() -> rows(records) == 1);
        android.view.View row = records.getAdapter().getView(0, null, records);
        assertEquals("2.00", text(row, R.id.tv_number));
        assertEquals("未打款", text(row, R.id.tv_status));
    }

    @Test
    public void onlineIncomeIsExchangedToACard() throws Exception {
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        addStore(sid);
        consumer("pay", "sid", sid, "phone", "13900000002", "money", "80");
        post("Shop/addCredit", "sid", sid, "name", "张三", "id_number", "500101199001011234", "id", "1", "account_number", "6222021234567890");

        OnlineExchangeAty exchange = show(OnlineExchangeAty.class, null);
        waitUntil(() -> "80.00".equals(text(exchange, R.id.tv_repay)));
        Bundle picked = new Bundle();
        picked.putSerializable("bankInfo", JSONArray.parseObject(post("Shop/myCredit", "sid", sid)).getJSONArray("show_data")
                .getObject(0, com.rensarex.ppnmerchants.bean.BankCardInfo.class));
        click(exchange.findViewById(R.id.linerly_bank));
        shadowOf(exchange).receiveResult(shadowOf(exchange).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtras(picked));
        ((EditText) exchange.findViewById(R.id.et_money)).setText("50");
        click(exchange.findViewById(R.id.fbtn_exchange));
        waitUntil(exchange::isFinishing);
        assertEquals("30.00", data(post("Shop/info", "sid", sid)).getString("myshoprepay"));
    }

    @Test
    public void unbindTheChosenCardAndCallSupport() throws Exception {
        String sid = loggedIn().getRet().getSid();
        post("Shop/addCredit", "sid", sid, "name", "张三", "id_number", "500101199001011234", "id", "1", "account_number", "6222021234567890");
        String cardId = JSONArray.parseObject(post("Shop/myCredit", "sid", sid)).getJSONArray("show_data").getJSONObject(0).getString("id");

        // J9: the caller's chosen card is unbound; the caller is told.
        Intent intent = new Intent().putExtra("type", "1").putExtra("id", cardId);
        MineBankAty bank = show(MineBankAty.class, intent);
        ListView rows = (ListView) bank.findViewById(R.id.listview_bank);
        waitUntil(() -> rows(rows) == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_cancle_bind).performClick();
        confirmDialog();
        waitUntil(() -> rows(rows) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(bank).getResultIntent().getBooleanExtra("isChooseBankDel", false));
        assertEquals(0, JSONArray.parseObject(post("Shop/myCredit", "sid", sid)).getJSONArray("show_data").size());
        assertFalse(bank.isFinishing());

        // J11: support's number is fetched once, then dialled.
        click(bank.findViewById(R.id.tv_call));
        waitUntil(() -> shadowOf(bank).peekNextStartedActivity() != null);
        Intent dial = shadowOf(bank).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + data(post("Shop/kefu_phone")).getString("phone"), dial.getDataString());
    }

    /** Rows of a list, without its header and footer views. */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
