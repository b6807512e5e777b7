/*
 * Robolectric tests that drive the merchant's capital-record, bank-card and exchange screens and
 * check the server's state after each step through the base class's post, list and data helpers.
 * Each test first builds a merchant on the server (a login, a store, then payments or a card),
 * opens a screen with show, acts on its views, and waits for the replies with waitUntil, waitToast
 * or waitRequests before it asserts. Screens do not hand results to each other here, so the tests
 * pass them over with Robolectric's receiveResult. reachable turns the server off and on so that a
 * failed page load can be retried.
 */
package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.ui.mine.bank.AddBankAty;
import com.rensarex.ppnmerchants.ui.mine.bank.MineBankAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** Capital records, bank cards and the exchanges of a balance to a bank card. */
public class CapitalBankTest extends AppTest {

    /** A merchant whose 11 consumer payments were exchanged into the reward balance: 11 capital records, 5.50. */
    private static String merchantWithRewards() throws Exception {
        // The helper returns the session id; every later post and query for this merchant is keyed
        // by it.
        String sid = loggedIn().getRet().getSid();
        // A store is added before the payments, and the other payment tests in this document do
        // the same.
        addStore(sid);
        // Eleven records is one more than the first page, which the paging test relies on.
        for (int i = 0; i < 11; i++) post("consumer/pay", "sid", sid, "phone", "13900000001", "money", "10");
        // This call moves every payment recorded up to the given date into the reward balance, so
        // all eleven are exchanged.
        post("Changeshopscore/choosetimetorepay2", "sid", sid, "riqi", "2999-12-31");
        return sid;
    }

    @Test
    public void capitalRecordsComePageByPage() throws Exception {
        merchantWithRewards();
        MineCapitalAty capital = show(MineCapitalAty.class, null);
        ListView list = (ListView) capital.findViewById(R.id.listview);
        // Only the first page arrives at first: 10 of the 11 records.
        waitUntil(() -> count(list) == 10);
        assertEquals("5.50", text(capital, R.id.tv_capital_number));
        // With records shown, the empty-state block must stay hidden.
        assertEquals(android.view.View.GONE, capital.findViewById(R.id.ll_empty).getVisibility());
        // the next page, asked for from the list's footer, fails while the server is unreachable and is asked for again
        android.view.View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // With the server off, the footer's request fails, and waitRequests lets that failure
        // finish before the server comes back.
        reachable(false);
        tap(footer);
        waitRequests();
        reachable(true);
        // The same footer view is tapped again; reaching 11 rows shows the failed page was asked
        // for again rather than skipped.
        tap(footer);
        waitUntil(() -> count(list) == 11);
    }

    @Test
    public void addCardThenExchangeRewardToItAndSeeTheRecord() throws Exception {
        String sid = merchantWithRewards();

        // add a card; the screen's checks stop a send until every field is right.
        MineBankAty bank = show(MineBankAty.class, null);
        // The add action in the options menu opens the add-card screen, which next picks up as the
        // activity started from bank.
        bank.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        AddBankAty add = next(bank, AddBankAty.class);
        // A 17-character identity number is refused before anything is sent; the 18-character one
        // typed next passes this check.
        type(add, R.id.edit_identity, "50010119900101123");
        tap(add.findViewById(R.id.fbtn_bank_submit));
        assertEquals("请输入正确的身份证", toast());
        type(add, R.id.edit_identity, "500101199001011234");
        // A 15-digit card number is refused; the 16-digit one typed next passes.
        type(add, R.id.edit_bank_number, "622202123456789");
        tap(add.findViewById(R.id.fbtn_bank_submit));
        assertEquals("请输入正确的银行卡号", toast());
        type(add, R.id.edit_bank_number, "6222021234567890");
        tap(add.findViewById(R.id.fbtn_bank_submit));
        // With both numbers valid, the last check left is the bank, which is chosen from a dialog
        // list.
        assertEquals("请选择开发银行", toast());
        tap(add.findViewById(R.id.tv_bank_name));
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.listView) != null);
        ListView banks = (ListView) dialog().findViewById(R.id.listView);
        // The first bank in the dialog is picked; the send after that goes through and closes the
        // screen.
        banks.performItemClick(null, 0, 0);
        tap(add.findViewById(R.id.fbtn_bank_submit));
        waitUntil(add::isFinishing);
        assertEquals("银行卡添加成功", toast());
        JSONArray cards = list("Shop/myCredit", "sid", sid);
        assertEquals("6222021234567890", cards.getJSONObject(0).getString("account_number"));
        // After a successful add, the locally stored user info carries the identity number that
        // was sent.
        assertEquals("500101199001011234", UserManger.getUserInfo().getRet().getId_number());

        // the exchange screen picks the card in MineBankAty (type "1") and exchanges to it.
        ExchangeAty exchange = show(ExchangeAty.class, null);
        // The exchange screen loads the balance asynchronously, so the test waits for the 5.50 to
        // appear before typing.
        waitUntil(() -> "5.50".equals(text(exchange, R.id.tv_repay)));
        type(exchange, R.id.et_money, "3");
        tap(exchange.findViewById(R.id.fbtn_exchange));
        // An amount alone is not enough: without a card the exchange is refused with a toast.
        assertEquals("请选择银行卡", toast());
        tap(exchange.findViewById(R.id.linerly_bank));
        MineBankAty picker = next(exchange, MineBankAty.class);
        ListView rows = (ListView) picker.findViewById(R.id.listview_bank);
        waitUntil(() -> count(rows) == 1);
        // The picker masks the card number and keeps only its last four digits, 7890 of
        // 6222021234567890.
        assertEquals("**** **** **** 7890", text(row(rows, 0), R.id.tv_bank_number));
        rows.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // Robolectric does not route the picker's result back by itself, so the result intent it
        // set is handed to the exchange screen here.
        shadowOf(exchange).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        type(exchange, R.id.et_money, "100");
        tap(exchange.findViewById(R.id.fbtn_exchange));
        // 100 is more than the 5.50 balance, so the server refuses it and the screen stays open.
        waitToast("可兑换余额不足");
        assertFalse(exchange.isFinishing());
        type(exchange, R.id.et_money, "2");
        tap(exchange.findViewById(R.id.fbtn_exchange));
        waitUntil(exchange::isFinishing);
        assertEquals("兑换申请已提交", toast());
        // 5.50 less the 2 that was exchanged leaves 3.50; the earlier 3 was replaced before any
        // send.
        assertEquals("3.50", data("Shop/info", "sid", sid).getString("myrepay"));

        // tv_right opens the withdrawal records.
        tap(exchange.findViewById(R.id.tv_right));
        // The record screen opened from tv_right lists this one exchange.
        ExchangeHistoryAty history = next(exchange, ExchangeHistoryAty.class);
        ListView records = (ListView) history.findViewById(R.id.listview);
        waitUntil(() -> count(records) == 1);
        android.view.View row = row(records, 0);
        assertEquals("2.00", text(row, R.id.tv_number));
        // A new exchange record carries the unpaid status.
        assertEquals("未打款", text(row, R.id.tv_status));
    }

    @Test
    public void aSavedIdWithoutANameLeavesTheNameToBeTyped() throws Exception {
        UserInfo me = loggedIn();
        // An empty name next to a saved identity number is the case under test.
        me.getRet().setReal_name("");
        me.getRet().setId_number("500101199001011234");
        UserManger.setUserInfo(me);
        AddBankAty add = show(AddBankAty.class, null);
        // The name stays editable, while the identity field is locked and filled from the saved
        // number.
        assertTrue(add.findViewById(R.id.edit_person_name).isFocusable());
        assertFalse(add.findViewById(R.id.edit_identity).isFocusable());
        assertEquals("500101199001011234", text(add, R.id.edit_identity));
    }

    @Test
    public void onlineIncomeIsExchangedToACard() throws Exception {
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        addStore(sid);
        post("consumer/pay", "sid", sid, "phone", "13900000002", "money", "80");
        // The card is created straight on the server, so this test does not pass through the
        // add-card screen.
        post("Shop/addCredit", "sid", sid, "name", "张三", "id_number", "500101199001011234", "id", "1", "account_number", "6222021234567890");

        OnlineExchangeAty exchange = show(OnlineExchangeAty.class, null);
        waitUntil(() -> "80.00".equals(text(exchange, R.id.tv_repay)));
        Bundle picked = new Bundle();
        // The card is read back from the server and put under the "bankInfo" key, the form the
        // exchange screen expects from its picker.
        picked.putSerializable("bankInfo", list("Shop/myCredit", "sid", sid)
                .getObject(0, com.rensarex.ppnmerchants.bean.BankCardInfo.class));
        tap(exchange.findViewById(R.id.linerly_bank));
        // The intent started by tapping the card row is answered by hand with the chosen card.
        shadowOf(exchange).receiveResult(shadowOf(exchange).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtras(picked));
        type(exchange, R.id.et_money, "50");
        tap(exchange.findViewById(R.id.fbtn_exchange));
        waitUntil(exchange::isFinishing);
        // 80 online income less the 50 exchanged leaves 30.00.
        assertEquals("30.00", data("Shop/info", "sid", sid).getString("myshoprepay"));
        // booked against the online income, not the reward balance
        assertEquals("-50.00", data("Changeshopscore/yingyerepay", "sid", sid, "page", "1").getJSONArray("data").getJSONObject(0).getString("repay"));
        // The reward side gets no capital record from this exchange.
        assertEquals(0, data("Shop/capital", "sid", sid, "page", "1").getJSONArray("ret").size());
    }

    @Test
    public void unbindTheChosenCardAndCallSupport() throws Exception {
        String sid = loggedIn().getRet().getSid();
        post("Shop/addCredit", "sid", sid, "name", "张三", "id_number", "500101199001011234", "id", "1", "account_number", "6222021234567890");
        // The server assigns the card id; it is read back so the screen can be told which card is
        // the chosen one.
        String cardId = list("Shop/myCredit", "sid", sid).getJSONObject(0).getString("id");

        // the caller's chosen card is unbound; the caller is told.
        Intent intent = new Intent().putExtra("type", "1").putExtra("id", cardId);
        MineBankAty bank = show(MineBankAty.class, intent);
        ListView rows = (ListView) bank.findViewById(R.id.listview_bank);
        waitUntil(() -> count(rows) == 1);
        tap(row(rows, 0).findViewById(R.id.tv_cancle_bind));
        clickInDialog("确定");
        waitUntil(() -> count(rows) == 0);
        assertEquals("删除成功", toast());
        // The result intent tells the caller that its chosen card was deleted.
        assertTrue(shadowOf(bank).getResultIntent().getBooleanExtra("isChooseBankDel", false));
        assertEquals(0, list("Shop/myCredit", "sid", sid).size());
        // Unbinding leaves the picker open; only picking a row closes it.
        assertFalse(bank.isFinishing());

        // support's number is fetched once, then dialled.
        tap(bank.findViewById(R.id.tv_call));
        // The support number comes from the server, so the dial activity starts only after the
        // reply.
        waitStarted(bank);
        Intent dial = shadowOf(bank).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number the server reports, so the two must match.
        assertEquals("tel:" + data("Shop/kefu_phone").getString("phone"), dial.getDataString());
    }
}
