/*
 * Drives the turnover screens against the backend. Records and payments are seeded with post calls
 * under the sid from loggedInWithShop, then each activity is opened and waitUntil polls until its
 * list or text fields hold the expected values. The first test checks paging at 10 rows a page,
 * switching between the two record tabs and picking a date; the second checks the turnover amount,
 * the limit screens and the limit-change form's checks.
 */
package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.index.turnover.ChangeLimitsAty;
import com.rensarex.ppnmerchants.ui.index.turnover.MyLimitAty;
import com.rensarex.ppnmerchants.ui.index.turnover.TurnoverAty;
import com.rensarex.ppnmerchants.ui.index.turnover.TurnoverHistoryAty;

import org.junit.Test;

/** Turnover: today's records, a date's records, history with paging, turnover amount and limits. */
public class TurnoverJobsTest extends AppTest {

    @Test
    public void recordsOfTodayOfADateAndHistoryPageOn() throws Exception {
        String sid = loggedInWithShop();
        // Eleven records are one more than a page of 10, so the first load shows 10 and one
        // onLoadMore brings the 11th; the single payment gives the other tab exactly one row.
        for (int i = 0; i < 11; i++) post("Ludan/add", "sid", sid, "tel", "13900000001", "price", "100", "zhekou", "10%");
        post("consumer/pay", "sid", sid, "phone", "13900000002", "money", "66");

        final OrderHistoryAty today = show(OrderHistoryAty.class, null);
        final ListView rows = (ListView) today.findViewById(R.id.listview);
        waitUntil(() -> count(rows) == 10);
        today.onLoadMore(null);
        waitUntil(() -> count(rows) == 11);
        tap(today.findViewById(R.id.radiobtn_today_yingye));
        // The payment tab lists only the consumer payment, shown with two decimals (66 becomes
        // 66.00).
        waitUntil(() -> count(rows) == 1);
        assertEquals("消费金额（元）：66.00", text(row(rows, 0), R.id.tv_price));
        tap(today.findViewById(R.id.radiobtn_today_ludan));
        // Returning to the records tab starts again at 10 rows, not the 11 loaded before, so
        // switching tabs restarts paging.
        waitUntil(() -> count(rows) == 10);
        today.onLoadMore(null);
        waitUntil(() -> count(rows) == 11);

        // a chosen date starts again at its first page, and paging stays on that date
        tap(today.findViewById(R.id.tv_sel_date));
        // This pick gives a full first page of 10 again, so the chosen date is loaded from page
        // one.
        pickDay(0);
        waitUntil(() -> count(rows) == 10);
        tap(today.findViewById(R.id.tv_sel_date));
        pickDay(-1);
        waitUntil(() -> count(rows) == 0);
        today.onLoadMore(null);
        // Loading more on an empty date must add nothing; waitUntil cannot wait for nothing to
        // happen, so idleFor lets the request end before the count is checked.
        idleFor(1500);
        assertEquals(0, count(rows));

        final TurnoverHistoryAty history = show(TurnoverHistoryAty.class, null);
        final ListView all = (ListView) history.findViewById(R.id.listview);
        waitUntil(() -> count(all) == 10);
        history.onLoadMore(null);
        waitUntil(() -> count(all) == 11);
        // A request past the last record leaves the list at 11.
        history.onLoadMore(null);
        idleFor(1500);
        assertEquals(11, count(all));
        tap(history.findViewById(R.id.radiobtn_yingye));
        waitUntil(() -> count(all) == 1);
    }

    @Test
    public void turnoverAmountLimitAndLimitChange() throws Exception {
        String sid = loggedInWithShop();
        final TurnoverAty none = show(TurnoverAty.class, null);
        // With no payment yet the amount field shows the no-turnover text rather than 0.00.
        waitUntil(() -> "今日暂无营业额".equals(text(none, R.id.tv_turnover)));
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", "88");
        // A new TurnoverAty is opened after the payment so the amount comes from a fresh load.
        final TurnoverAty turnover = show(TurnoverAty.class, null);
        waitUntil(() -> "88.00".equals(text(turnover, R.id.tv_turnover)));

        tap(turnover.findViewById(R.id.tv_right));
        next(turnover, TurnoverHistoryAty.class);
        tap(turnover.findViewById(R.id.tv_my_turnover));
        final MyLimitAty limit = next(turnover, MyLimitAty.class);
        // A shop with no approved change has total and usable limit both at 5000.00; the 88 paid
        // does not lower the usable amount.
        waitUntil(() -> "5000.00".equals(text(limit, R.id.tv_always_limit)));
        assertEquals("5000.00", text(limit, R.id.tv_usable_limit));

        tap(turnover.findViewById(R.id.tv_turnover_changge));
        ChangeLimitsAty change = next(turnover, ChangeLimitsAty.class);
        // Submit checks the target amount first, then the reason; each empty field stops with its
        // own toast.
        tap(change.findViewById(R.id.fbtn_submit));
        assertEquals("请输入您想达到的额度", toast());
        change.<EditText>findViewById(R.id.et_number).setText("8000");
        tap(change.findViewById(R.id.fbtn_submit));
        assertEquals("请选择调额理由", toast());
        change.<EditText>findViewById(R.id.et_reason).setText("节假日备货");
        tap(change.findViewById(R.id.fbtn_submit));
        // Only this third submit reaches the server; its toast arrives later, so waitToast, and
        // the form then finishes itself.
        waitToast("申请已提交，请等待审核");
        assertTrue(change.isFinishing());
    }
}
