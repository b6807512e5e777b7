/*
 * Robolectric tests for the score-record screen and its exchanges, the expected-rewards screen,
 * the reward, business and earnings reports, and the score introduction. merchantWithScores fills
 * the server with one score record per payment and stores the session id in sid, which records()
 * and the server checks read. The screens load pages of 10 with a pull-to-refresh header and a
 * load-more footer; scrollToEnd and footer reach the load-more from outside, and reachable makes
 * loads fail so the tests can check that they are retried and that the header closes. Asserted
 * texts are compared with what the server returns through data.
 */
package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Score records and their exchange, the reward, business and earnings reports, the score introduction. */
public class MineScoreTest extends AppTest {

    /**
     * Set by merchantWithScores and read by records(); JUnit gives each test a new instance, so a
     * value never carries over between tests.
     */
    private String sid;

    /** A logged-in merchant whose consumers paid it n times (one score record each, newest first). */
    private void merchantWithScores(int n) throws Exception {
        sid = loggedIn().getRet().getSid();
        addStore(sid);
        // Payment i is 100 × i, so the amounts differ: with n = 3 they are 100, 200 and 300, and
        // the 300 one is newest.
        for (int i = 1; i <= n; i++) post("consumer/pay", "sid", sid, "phone", "13900000001", "money", String.valueOf(100 * i));
    }

    private JSONArray records() throws Exception {
        // Only page 1 is read; it covers the record indexes these tests use.
        return data("Shop/score", "sid", sid, "page", "1").getJSONArray("ret");
    }

    /** The list scrolled to its end, as its load-more container sees it. */
    private static void scrollToEnd(ListView lv) {
        // The listener is a private field of the list, so it is read by reflection.
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(lv, "mOnScrollListener");
        int n = lv.getAdapter().getCount();
        // First visible 0, with visible and total both n, tells the listener the last item is on
        // screen.
        l.onScroll(lv, 0, n, n);
        // Load-more reacts once scrolling settles, so the idle state is reported after the
        // position.
        l.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The list's load-more footer; tapping it asks for the next page. */
    private static View footer(ListView lv) {
        // The footer is the adapter's last position; getView builds it so the test can tap it.
        return lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
    }

    @Test
    public void scoreRecordsPageAndExchangingOneReloadsFromTheFirstPage() throws Exception {
        merchantWithScores(12);
        MineCoreAty a = show(MineCoreAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        // The first page holds 10 of the 12 records; the next page brings the other 2.
        waitUntil(() -> count(lv) == 10);
        // The score total shown must match the list value on the server's first page.
        assertEquals(data("Shop/score", "sid", sid, "page", "1").getString("list"), text(a, R.id.tv_score));
        a.onLoadMore(null);
        waitUntil(() -> count(lv) == 12);

        tap(row(lv, 0).findViewById(R.id.tv_get_button));
        clickInDialog("确定");
        waitUntil(() -> toast() != null && toast().startsWith("兑换成功"));
        // An exchanged record reads "4" in is_duihuan, and records not exchanged read "0".
        assertEquals("4", records().getJSONObject(0).getString("is_duihuan"));
        // the reload starts again from page 1 (not the last page loaded) and shows the row exchanged
        waitUntil(() -> count(lv) == 10 && "已兑换".equals(text(row(lv, 0), R.id.tv_score)));
    }

    @Test
    public void scoreRecordsLoadAgainAfterTheNetworkFailed() throws Exception {
        merchantWithScores(12);
        MineCoreAty a = show(MineCoreAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 10);
        PtrFrameLayout ptr = (PtrFrameLayout) a.findViewById(R.id.ptr_frame);
        ptr.setDurationToCloseHeader(0);  // the header's scroll would never end on the tests' still clock
        reachable(false);
        // The refresh and the next page are both set off while the server is off, so both fail.
        ptr.autoRefresh(true);
        scrollToEnd(lv);
        waitRequests();
        reachable(true);
        // both the pull and the next page failed; the header goes back and the next page comes on a new try
        idleFor(1000);
        assertFalse(ptr.isRefreshing());
        scrollToEnd(lv);
        // A new scroll to the end after the failure brings the second page, 12 rows in all.
        waitUntil(() -> count(lv) == 12);
    }

    @Test
    public void exchangeChosenRecords() throws Exception {
        merchantWithScores(3);
        MineCoreAty a = show(MineCoreAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 3);
        TextView button = (TextView) a.findViewById(R.id.fbtn_get_report);

        tap(button);
        clickInDialog("确定");
        // Exchanging with nothing chosen is refused after the confirm dialog.
        assertEquals("请选择兑换积分", toast());

        tap(a.findViewById(R.id.tv_all_choose));
        JSONArray recs = records();
        double all = 0;
        for (int i = 0; i < 3; i++) all += recs.getJSONObject(i).getDoubleValue("yujimoney");
        // Choosing all shows the sum of the records' yujimoney with three decimals; with none
        // chosen the button reads 0.00.
        assertEquals("立即兑换(" + String.format("%.3f", all) + "奖励)", button.getText().toString());
        tap(a.findViewById(R.id.tv_all_choose));
        assertEquals("立即兑换(0.00奖励)", button.getText().toString());

        tapRow(lv, 0);
        tapRow(lv, 2);
        // Rows 0 and 2 are chosen, so only those two amounts are summed, and only they become
        // exchanged.
        double chosen = recs.getJSONObject(0).getDoubleValue("yujimoney") + recs.getJSONObject(2).getDoubleValue("yujimoney");
        assertEquals("立即兑换(" + String.format("%.3f", chosen) + "奖励)", button.getText().toString());
        tap(button);
        clickInDialog("确定");
        waitUntil(() -> toast().startsWith("兑换成功"));
        recs = records();
        assertEquals("4", recs.getJSONObject(0).getString("is_duihuan"));
        assertEquals("0", recs.getJSONObject(1).getString("is_duihuan"));
        assertEquals("4", recs.getJSONObject(2).getString("is_duihuan"));

        // all rows again: the exchanged ones add no reward and are passed over
        waitUntil(() -> "已兑换".equals(text(row(lv, 2), R.id.tv_score)));
        tap(a.findViewById(R.id.tv_all_choose));
        // Exchanged rows add nothing when all are chosen again, so the button shows only row 1's
        // amount.
        assertEquals("立即兑换(" + String.format("%.3f", recs.getJSONObject(1).getDoubleValue("yujimoney")) + "奖励)", button.getText().toString());
        tap(button);
        clickInDialog("确定");
        waitUntil(() -> "4".equals(records().getJSONObject(1).getString("is_duihuan")));
    }

    @Test
    public void exchangeEverythingBeforeADateDeleteAnExchangedRecordThenChooseANewOne() throws Exception {
        merchantWithScores(2);
        MineCoreAty a = show(MineCoreAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 2);
        final TextView button = (TextView) a.findViewById(R.id.fbtn_get_report);
        JSONArray recs = records();
        String total = String.format("%.2f", recs.getJSONObject(0).getDoubleValue("yujimoney") + recs.getJSONObject(1).getDoubleValue("yujimoney"));

        // Confirming the date dialog with its default date chooses every record up to it, here
        // both.
        tap(a.findViewById(R.id.tv_select_endtime));
        clickInDialog("确定");
        // The date-based total is shown with two decimals.
        waitUntil(() -> ("立即兑换(" + total + "奖励)").equals(button.getText().toString()));
        tap(button);
        clickInDialog("确定");
        waitUntil(() -> toast() != null && toast().startsWith("兑换成功"));
        recs = records();
        assertEquals("4", recs.getJSONObject(0).getString("is_duihuan"));
        assertEquals("4", recs.getJSONObject(1).getString("is_duihuan"));

        // An exchanged row's scan button turns into a delete button.
        waitUntil(() -> "删除".equals(text(row(lv, 0), R.id.tv_scan_button)));
        tap(row(lv, 0).findViewById(R.id.tv_scan_button));
        clickInDialog("确定");
        waitUntil(() -> count(lv) == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, records().size());

        // a new record, chosen by a tap, has the exchange button back
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", "100");
        // The refresh is called directly to pick up the new record.
        a.onRefreshBegin(null);
        waitUntil(() -> count(lv) == 2);
        tapRow(lv, 0);
        // Tapping a new record that is not exchanged brings the exchange button back.
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void expectedRewardsOfARecord() throws Exception {
        merchantWithScores(1);
        MineCoreAty a = show(MineCoreAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 1);
        tap(row(lv, 0).findViewById(R.id.tv_scan_button));
        ScanExpectScoreAty s = next(a, ScanExpectScoreAty.class);
        final ListView rows = (ListView) s.findViewById(R.id.listview);
        JSONObject expect = data("Changeshopscore/yuji", "sid", sid, "scoreid", records().getJSONObject(0).getString("id"));
        // The rows shown must match the count in the server's yuji data.
        waitUntil(() -> count(rows) == expect.getJSONArray("data").size());
        assertEquals(records().getJSONObject(0).getString("newscore"), text(s, R.id.tv_score_number));

        // the one reply held every row: the footer says so, and reaching it asks for nothing
        TextView footer = ReflectionHelpers.getField(s.findViewById(R.id.load_more_list_view_container), "mFooterView");
        scrollToEnd(rows);
        assertEquals("没有更多了", footer.getText().toString());

        // the record gone, a pull fails and its header goes back; reaching the end tries again and is not left loading
        String id = records().getJSONObject(0).getString("id");
        // The record is exchanged and then deleted, so asking for its expected rewards fails with
        // a toast.
        post("Changeshopscore/chargetorepay", "sid", sid, "scoreid", id);
        post("Shop/delscore", "id", id);
        PtrFrameLayout ptr = (PtrFrameLayout) s.findViewById(R.id.ptr_frame);
        ptr.setDurationToCloseHeader(0);  // the header's scroll would never end on the tests' still clock
        ptr.autoRefresh(true);
        waitUntil(() -> "积分记录不存在".equals(toast()));
        idleFor(1000);
        // After the failed pull the header must be closed, not left refreshing.
        assertFalse(ptr.isRefreshing());
        scrollToEnd(rows);
        waitRequests();
        // Reaching the end once more sends a request, and when it is done the footer is not
        // showing.
        assertNotEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void rewardReportExchangeBeforeADateAndDelete() throws Exception {
        merchantWithScores(2);
        // Record 1 is exchanged into the reward balance first, so the report lists one record.
        post("Changeshopscore/chargetorepay", "sid", sid, "scoreid", records().getJSONObject(1).getString("id"));
        NewMineReportAty a = show(NewMineReportAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 1);
        // The reward number shown must match myrepay on the server.
        final String repay = data("Shop/info", "sid", sid).getString("myrepay");
        assertEquals(repay, text(a, R.id.tv_report_number));

        final TextView button = (TextView) a.findViewById(R.id.fbtn_get_report);
        tap(a.findViewById(R.id.tv_select_endtime));
        clickInDialog("确定");
        // Only record 0 is left to exchange, so the date total is its yujimoney alone.
        final String due = records().getJSONObject(0).getString("yujimoney");
        waitUntil(() -> ("立即兑换(" + due + "奖励)").equals(button.getText().toString()));
        assertEquals(due, text(row(lv, 0), R.id.tv_repay1));
        tap(button);
        clickInDialog("确定");
        // After the exchange the report lists both records.
        waitUntil(() -> count(lv) == 2);
        assertTrue(toast().startsWith("兑换成功"));
        assertEquals("4", records().getJSONObject(0).getString("is_duihuan"));

        tap(row(lv, 0).findViewById(R.id.tv_scan_button));
        clickInDialog("确定");
        waitUntil(() -> count(lv) == 1);
        // Deleting the first row removes that record from the server too.
        assertEquals(1, records().size());

        tap(a.findViewById(R.id.tv_right));
        ReportDetailsAty d = next(a, ReportDetailsAty.class);
        // The detail screen still lists two entries after the record was deleted.
        waitUntil(() -> count((ListView) d.findViewById(R.id.listview)) == 2);
    }

    @Test
    public void rewardReportPagesAfterAFailureAndDeletingReloadsFromTheFirstPage() throws Exception {
        merchantWithScores(12);
        // All twelve records are exchanged, so the report has 12 rows across two pages.
        post("Changeshopscore/choosetimetorepay2", "sid", sid, "riqi", "2999-12-31");
        NewMineReportAty a = show(NewMineReportAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 10);
        reachable(false);
        // The footer tap fails while the server is off; the second tap must still bring page 2.
        tap(footer(lv));
        waitRequests();
        reachable(true);
        tap(footer(lv));
        waitUntil(() -> count(lv) == 12);

        tap(row(lv, 0).findViewById(R.id.tv_scan_button));
        clickInDialog("确定");
        waitToast("删除成功");
        waitRequests();
        // After a delete the list reloads from page 1 and shows 10 rows, not the 11 left.
        assertEquals(10, count(lv));
    }

    @Test
    public void businessReportRefreshAndNextPageAreTriedAgainAfterAFailure() throws Exception {
        merchantWithScores(12);
        MineSellReportAty s = show(MineSellReportAty.class, null);
        final ListView lv = (ListView) s.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 10);
        PtrFrameLayout ptr = (PtrFrameLayout) s.findViewById(R.id.ptr_frame);
        // the header moves at once: the looper's clock stands still while it runs
        ptr.setDurationToCloseHeader(0);
        ptr.setDurationToClose(0);
        reachable(false);
        // With the server off, both the refresh and the footer's next page fail.
        ptr.autoRefresh(true);
        tap(footer(lv));
        waitRequests();
        idleFor(1000);
        // The header is closed after the failed refresh.
        assertFalse(ptr.isRefreshing());
        reachable(true);
        tap(footer(lv));
        // A new footer tap with the server back brings page 2.
        waitUntil(() -> count(lv) == 12);
    }

    @Test
    public void earningsRateStaysCurrentUntilTheReportArrives() throws Exception {
        // With n = 0 the loop makes no payment: the merchant has a store and no records.
        merchantWithScores(0);
        // The server is off, so the report never arrives.
        reachable(false);
        MineReportAty r = show(MineReportAty.class, null);
        tap(r.findViewById(R.id.radiobtn_zuori));
        // Without a report, tapping yesterday leaves the current rate still checked.
        assertTrue(((RadioButton) r.findViewById(R.id.radiobtn_cur)).isChecked());
    }

    @Test
    public void businessAndEarningsReportsAndScoreIntroduction() throws Exception {
        merchantWithScores(2);
        MineSellReportAty s = show(MineSellReportAty.class, null);
        waitUntil(() -> count((ListView) s.findViewById(R.id.listview)) == 2);
        JSONObject sell = data("Changeshopscore/yingyerepay", "sid", sid, "page", "1");
        // Both totals shown come from the server's first page of the business report.
        assertEquals(sell.getString("sumnow"), text(s, R.id.tv_report_number));
        assertEquals(sell.getString("sumall"), text(s, R.id.tv_accumulative_report));

        MineReportAty r = show(MineReportAty.class, null);
        JSONObject repay = data("Shop/repay", "sid", sid, "page", "1");
        // The test waits for myjz to show, so the rest of the report has loaded before the
        // asserts.
        waitUntil(() -> repay.getString("myjz").equals(text(r, R.id.tv_myjz)));
        assertEquals("昨日奖励：" + repay.getString("yes_repay"), text(r, R.id.tv_yesterday_report));
        // The rate 0.5 is shown as 50.00%.
        assertEquals("50.00%", text(r, R.id.tv_mylilv));  // the grade's rate 0.5
        assertEquals("0.14%", text(r, R.id.tv_days_lilv));

        MineHelpAty h = show(MineHelpAty.class, null);
        JSONObject explain = data("Shop/explain");
        // The introduction's title comes from the server's explain data.
        waitUntil(() -> explain.getString("title").equals(text(h, R.id.tv_title)));
    }
}
