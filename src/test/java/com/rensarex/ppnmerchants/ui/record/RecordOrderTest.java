/*
 * Walks the record-order tab of MainActivity through one purchase. It covers the input checks, the
 * consumer lookup, the price derived from the points ratio, and the hand-off to PayAty with its
 * server-side order and history row. It then changes the ratio, tries two payment ways in PayAty
 * and refills the consumer from history.
 */
package com.rensarex.ppnmerchants.ui.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.ui.index.advert.PayAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The record tab records a consumer's purchase and goes to payment; the points ratio; a consumer from history. */
public class RecordOrderTest extends AppTest {

    /**
     * The record fragment's root view, assigned once the tab is shown; text, type and pay all need
     * it set first.
     */
    private View screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
        // Runs the work the edit posted to the main looper, so lookups and the computed price are
        // in place before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void pay() {
        tap(screen.findViewById(R.id.fbtn_pay));
    }

    /**
     * Callers check dialog() for null first, because this method does not.
     */
    private static ListView dialogList() {
        return (ListView) dialog().findViewById(R.id.listview);
    }

    @Test
    public void recordAPurchaseChangeTheRatioPayAndPickFromHistory() throws Exception {
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        addStore(sid);
        MainActivity main = show(MainActivity.class, null);
        tap(main.findViewById(R.id.radiobtn_record_order));
        waitRequests();
        RecordOrderFgt fgt = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof RecordOrderFgt) fgt = (RecordOrderFgt) f;
        screen = fgt.getView();
        // 10% is the store's own points ratio, and waiting for it shows the store info has loaded.
        waitUntil(() -> "10%".equals(text(R.id.tv_discount)));
        assertEquals("测试店", text(R.id.tv_store_name));

        tap(screen.findViewById(R.id.tv_history));
        waitToast("暂无历史记录");
        pay();
        assertEquals("请输入消费者号码", toast());
        type(R.id.et_consumer_number, me.getRet().getPhone());
        // The merchant's own phone is rejected as soon as it is typed, without tapping pay.
        assertEquals("不能对自己的账号进行录单", toast());
        type(R.id.et_consumer_number, "13900000002");
        waitUntil(() -> "阿丽".equals(text(R.id.et_consumer_nick)));
        assertEquals("李丽", text(R.id.et_consumer_name));
        type(R.id.et_price, "0.5");
        pay();
        assertEquals("录入消费金额最低为1元", toast());
        type(R.id.et_price, "200");
        // 200 at the 10% ratio gives 20.00 to pay.
        assertEquals("20.00", text(R.id.tv_pay_price));

        pay();  // at the store's own ratio
        waitStarted(main);
        Intent toPay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayAty.class.getName(), toPay.getComponent().getClassName());
        assertEquals("20.00", toPay.getStringExtra("price"));
        assertEquals("1", toPay.getStringExtra("type"));
        String sn = toPay.getStringExtra("order_sn");
        assertEquals("0", data("Order/chaxun", "order_sn", sn).getString("res"));
        // The entry is saved before any payment, since the Ludan/old history already holds the
        // consumer.
        JSONArray old = list("Ludan/old", "sid", sid);
        assertEquals("13900000002", old.getJSONObject(0).getString("tel"));

        // another points ratio, after the warning that it differs from the store's
        tap(screen.findViewById(R.id.linerly_discount));
        waitUntil(() -> dialog() != null && dialogList() != null && dialogList().getAdapter().getCount() == 3);
        // Row 2 is the 20% ratio, which differs from the store's and so asks for confirmation; 200
        // at 20% gives 40.00.
        tapRow(dialogList(), 2);
        clickInDialog("确定");
        assertEquals("20%", text(R.id.tv_discount));
        assertEquals("40.00", text(R.id.tv_pay_price));
        tap(screen.findViewById(R.id.linerly_discount));
        tapRow(dialogList(), 1);  // the store's own ratio, with no warning
        assertEquals("10%", text(R.id.tv_discount));

        // §10: the reward balance is empty, and WeChat stays unpaid
        ActivityController<PayAty> c = Robolectric.buildActivity(PayAty.class, toPay).setup();
        waitRequests();
        PayAty p = c.get();
        tap(p.findViewById(R.id.linerly_pay_repotr));
        tap(p.findViewById(R.id.fbtn_confirm));
        waitToast("余额不足");
        tap(p.findViewById(R.id.linerly_pay_wx));
        tap(p.findViewById(R.id.fbtn_confirm));
        final long sent = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - sent > 1500);  // the WeChat order's reply
        // The failure toast is awaited only after the activity has passed through pause and
        // resume.
        c.pause().resume();
        waitToast("支付失败");

        // the consumer now comes back from the history
        type(R.id.et_consumer_number, "");
        tap(screen.findViewById(R.id.tv_history));
        waitUntil(() -> dialog() != null && dialogList() != null && dialogList().getAdapter().getCount() == 1);
        tapRow(dialogList(), 0);
        assertEquals("13900000002", text(R.id.et_consumer_number));
        waitUntil(() -> "阿丽".equals(text(R.id.et_consumer_nick)));
    }
}
