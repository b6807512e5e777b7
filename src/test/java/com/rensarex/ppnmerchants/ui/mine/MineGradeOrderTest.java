/*
 * Robolectric tests for the merchant's grade screen (upgrade, paid through PayAty, and the
 * promoter's phone), the shop-order list with its tabs and row buttons, and the delivery-method
 * fee list. Each test sets the merchant up on the server through the base class's post helpers,
 * then drives the screens and dialogs and reads the server back with data and list to confirm each
 * change. Dialog-based steps use dialog(), clickInDialog and the dialogList helper; asynchronous
 * loads are awaited with waitUntil or waitToast before anything is asserted.
 */
package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.MineOrderAdapter2;
import com.rensarex.ppnmerchants.bean.MineOrderInfo;
import com.rensarex.ppnmerchants.ui.index.advert.MineAdvertAty;
import com.rensarex.ppnmerchants.ui.index.advert.PayAty;

import org.junit.Test;

/** My grade and its upgrade, the promoter's phone, shop orders, delivery methods and fees. */
public class MineGradeOrderTest extends AppTest {

    /**
     * dialogList assumes a dialog is showing: on a null dialog() it throws, so callers check
     * dialog() first.
     */
    private static ListView dialogList() {
        return (ListView) dialog().findViewById(R.id.listview);
    }

    @Test
    public void upgradeMyGradeAndPayFromTheRewardBalance() throws Exception {
        String sid = loggedIn().getRet().getSid();
        addStore(sid);
        // a reward balance of 100.00: a 2000 payment gives 200 score, exchanged at 0.5
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", "2000");
        // The newest score record's id is the one exchanged into the reward balance.
        String id = data("Shop/score", "sid", sid, "page", "1").getJSONArray("ret").getJSONObject(0).getString("id");
        post("Changeshopscore/chargetorepay", "sid", sid, "scoreid", id);

        MineShopGradeAty a = show(MineShopGradeAty.class, null);
        // A merchant starts at the ordinary grade, and the screen shows this once its load
        // returns.
        waitUntil(() -> "普通商家".equals(text(a, R.id.tv_shop_nowgrade)));
        tap(a.findViewById(R.id.fbtn_comfirm));
        // Confirming before a target grade is chosen is refused with a toast.
        assertEquals("请选择提升等级", toast());

        tap(a.findViewById(R.id.linerly_grade));
        // The grade dialog lists two higher grades; the test waits until both rows are in.
        waitUntil(() -> dialog() != null && dialogList() != null && count(dialogList()) == 2);
        // Row 0 is the silver grade, which the next assert confirms.
        tapRow(dialogList(), 0);
        assertEquals("银牌商家", text(a, R.id.tv_shop_nextgrade));
        tap(a.findViewById(R.id.fbtn_comfirm));
        waitStarted(a);
        PayAty pay = next(a, PayAty.class);
        // The price of this upgrade is 100.00, the same as the reward balance built above, so
        // paying from that balance leaves 0.00.
        assertEquals("100.00", text(pay, R.id.tv_pay_price));

        // This row picks the reward balance as the way to pay.
        tap(pay.findViewById(R.id.linerly_pay_repotr));
        tap(pay.findViewById(R.id.fbtn_confirm));
        waitStarted(pay);
        // A successful payment moves on to MineAdvertAty.
        next(pay, MineAdvertAty.class);
        assertEquals("银牌商家", data("Shop/myshopdengji", "sid", sid).getString("shoptype"));
        assertEquals("0.00", data("Shop/info", "sid", sid).getString("myrepay"));
    }

    @Test
    public void changeMyPromotersPhone() throws Exception {
        String promoter = registerMerchant();
        String sid = loggedIn().getRet().getSid();
        MineShopGradeAty a = show(MineShopGradeAty.class, null);
        waitUntil(() -> "普通商家".equals(text(a, R.id.tv_shop_nowgrade)));

        tap(a.findViewById(R.id.tv_change));
        ((EditText) dialog().findViewById(R.id.et_new_phone)).setText("1390000");
        clickInDialog("确定");
        assertEquals("请输入正确的手机号码", toast());

        tap(a.findViewById(R.id.tv_change));
        ((EditText) dialog().findViewById(R.id.et_new_phone)).setText(promoter);
        clickInDialog("确定");
        waitToast("推广人设置成功");
        assertEquals(promoter, data("Shop/myshopdengji", "sid", sid).getString("tuiguangphone"));
        assertEquals(promoter, text(a, R.id.et_tgphone));  // what an upgrade now sends
        // opened again, the dialog starts from the saved promoter
        MineShopGradeAty b = show(MineShopGradeAty.class, null);
        waitUntil(() -> promoter.equals(text(b, R.id.et_tgphone)));
        tap(b.findViewById(R.id.tv_change));
        assertEquals(promoter, text(dialog(), R.id.et_new_phone));
    }

    /**
     * The server's order list for this merchant, used to find order numbers and to count what is
     * left after a delete.
     */
    private static JSONArray orders(String sid) throws Exception {
        return list("ChargeGoods/myshoporder", "sid", sid);
    }

    @Test
    public void shopOrdersDetailShipRemindAndDelete() throws Exception {
        String sid = loggedIn().getRet().getSid();
        addStore(sid);
        String goods = addGood(sid, "毛巾", "");
        // Two consumers order the same goods with delivery type "1", so two orders wait for
        // shipping.
        post("consumer/order", "goods_id", goods, "phone", "13900000002", "number", "2", "delivery", "1");
        post("consumer/order", "goods_id", goods, "phone", "13900000001", "number", "1", "delivery", "1");
        // The first order in the server's list is the one followed through shipping, receipt and
        // delete.
        String sn = orders(sid).getJSONObject(0).getString("order_sn");

        MineOrderAty a = show(MineOrderAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        // The wait-to-ship tab counts both orders, and the list shows both.
        waitUntil(() -> "待发货(2)".equals(text(a, R.id.radiobtn_wait_send)) && count(lv) == 2);
        tapRow(lv, 0);
        MineOrderDetailsAty detail = next(a, MineOrderDetailsAty.class);
        waitUntil(() -> ("订单号：" + sn).equals(text(detail, R.id.tv_order_num)));

        // Switching to the wait-to-ship tab filters the list in the adapter; no new load is
        // awaited here.
        tap(a.findViewById(R.id.radiobtn_wait_send));
        View row = row(lv, 0);
        assertEquals(View.GONE, row.findViewById(R.id.linearly_status).getVisibility());
        // The delete link sits inside the status block, so hiding that block also hides delete on
        // an order not yet shipped.
        assertEquals(row.findViewById(R.id.linearly_status), row.findViewById(R.id.linerly_del).getParent());
        assertEquals("立即发货", text(row, R.id.tv_temp_button));
        tap(row.findViewById(R.id.tv_temp_button));
        MineOrderLogisticsAty ship = next(a, MineOrderLogisticsAty.class);
        final ListView couriers = (ListView) ship.findViewById(R.id.listview);
        // Four couriers are offered; confirming without picking one is refused.
        waitUntil(() -> count(couriers) == 4);
        tap(ship.findViewById(R.id.fbtn_confirm));
        assertEquals("请选择快递", toast());
        // Row 1 is the courier that the later server check expects.
        tapRow(couriers, 1);
        ((EditText) ship.findViewById(R.id.et_dorder_sn)).setText("ZT123456");
        tap(ship.findViewById(R.id.fbtn_confirm));
        waitToast("发货成功");
        assertTrue(ship.isFinishing());
        JSONObject shipped = data("ChargeGoods/orderdetaile", "order_sn", sn);
        assertEquals("1", shipped.getString("s_status"));
        assertEquals("中通快递", shipped.getString("kuaidi"));

        MineOrderAty b = show(MineOrderAty.class, null);
        final ListView lb = (ListView) b.findViewById(R.id.listview);
        // With one order shipped, the wait-to-receive tab counts one.
        waitUntil(() -> "待收货(1)".equals(text(b, R.id.radiobtn_wait_receive)));
        tap(b.findViewById(R.id.radiobtn_wait_receive));
        assertEquals("提醒收货", text(row(lb, 0), R.id.tv_temp_button));
        tap(row(lb, 0).findViewById(R.id.tv_temp_button));
        waitToast("已提醒买家确认收货");

        // The consumer confirms receipt on the server, so the order moves to the completed tab.
        post("consumer/receive", "order_sn", sn);
        MineOrderAty c = show(MineOrderAty.class, null);
        final ListView lc = (ListView) c.findViewById(R.id.listview);
        waitUntil(() -> count(lc) == 2);
        tap(c.findViewById(R.id.radiobtn_complete));
        // Of the two orders only the received one is complete.
        assertEquals(1, count(lc));
        tap(row(lc, 0).findViewById(R.id.linerly_del));
        clickInDialog("确定");
        waitUntil(() -> count(lc) == 0);
        assertEquals("删除成功", toast());
        assertEquals(1, orders(sid).size());
        // The remaining order is the other one; the deleted order is gone from the server.
        assertNotEquals(sn, orders(sid).getJSONObject(0).getString("order_sn"));
    }

    @Test
    public void aReusedOrderRowShowsNoButtonForAnOrderWithNothingToDo() throws Exception {
        loggedIn();
        MineOrderAty a = show(MineOrderAty.class, null);
        ListView lv = (ListView) a.findViewById(R.id.listview);
        // one to ship, then one received but not completed
        MineOrderAdapter2 adapter = new MineOrderAdapter2(a, JSON.parseArray("[{pay_status:'1',s_status:'0',u_status:'0',status:'0',goods:[]},"
                + "{pay_status:'1',s_status:'1',u_status:'1',status:'0',goods:[]}]", MineOrderInfo.class), R.layout.mine_order_item2);
        View row = adapter.getView(0, null, lv);
        assertEquals("立即发货", text(row, R.id.tv_temp_button));
        // Row 0's view is passed back as the convertView for row 1, so the button set for row 0
        // must be hidden again, not left showing.
        assertEquals(View.GONE, adapter.getView(1, row, lv).findViewById(R.id.tv_temp_button).getVisibility());
    }

    @Test
    public void deliveryMethodsSetAndRemoveAFee() throws Exception {
        String sid = loggedIn().getRet().getSid();
        MineSongMangeAty a = show(MineSongMangeAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        // The delivery-methods list has three rows; row 1 starts with no fee set.
        waitUntil(() -> count(lv) == 3);
        assertEquals("还未配置", text(row(lv, 1), R.id.tv_song_money));

        tap(row(lv, 1).findViewById(R.id.tv_change));
        ((EditText) dialog().findViewById(R.id.et_song_money)).setText("6");
        clickInDialog("确定");
        // A typed fee of 6 comes back formatted as ¥ 6.00.
        waitUntil(() -> "¥ 6.00".equals(text(row(lv, 1), R.id.tv_song_money)));
        assertEquals("6.00", songs(sid).getJSONObject(1).getString("money"));

        tap(row(lv, 1).findViewById(R.id.tv_delete));
        clickInDialog("确定");
        waitUntil(() -> "还未配置".equals(text(row(lv, 1), R.id.tv_song_money)));
        // Deleting the fee leaves the server's money empty, and the row goes back to its
        // not-configured text.
        assertEquals("", songs(sid).getJSONObject(1).getString("money"));
    }

    /**
     * The delivery methods with their fees as the server holds them, read in the order the list
     * shows.
     */
    private static JSONArray songs(String sid) throws Exception {
        return list("Ludan/gettype", "sid", sid);
    }
}
