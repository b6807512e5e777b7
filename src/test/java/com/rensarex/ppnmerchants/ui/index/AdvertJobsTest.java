/*
 * Drives the advert screens and the payment QR code screen through Robolectric. Each test logs in
 * and seeds server state by calling endpoints directly: goods, a consumer payment that is turned
 * into balance, or an unpaid advert order. It then taps through the activities and checks both the
 * views and what the server returns afterwards. Screens are chained by taking the intent one
 * activity started and showing it. Results between activities are handed back by hand with
 * receiveResult. The three helpers share no state; each takes the session id and queries or
 * changes the server directly.
 */
package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.index.advert.AdvertGoodAty;
import com.rensarex.ppnmerchants.ui.index.advert.AdvertListAty;
import com.rensarex.ppnmerchants.ui.index.advert.EditAdvertAty;
import com.rensarex.ppnmerchants.ui.index.advert.MineAdvertAty;
import com.rensarex.ppnmerchants.ui.index.advert.PayAty;
import com.rensarex.ppnmerchants.ui.index.advert.WorkAdvertAty;
import com.rensarex.ppnmerchants.ui.index.getQRcode.GetMoneyQRCodeAty;
import com.rensarex.ppnmerchants.ui.mine.bank.MineBankAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Adverts, their payment and the payment QR code. */
public class AdvertJobsTest extends AppTest {

    /** An advert order waiting to be paid; returns its order_sn. */
    private static String adOrder(String sid) throws Exception {
        // Uploads Ad/add with an empty image part and a 7-day advert priced 70.00, then reads
        // show_data.order_sn. That price is the one the tests pass to PayAty and the one the 7-day
        // choice shows on screen.
        return upload("Ad/add", "image@", "", "sid", sid, "ad_content", "新品上市", "type", "7天", "money", "70.00")
                .getJSONObject("show_data").getString("order_sn");
    }

    private static int running(String sid) throws Exception {
        // The tests read the size of the zhengzai array of Ad/index as the number of running
        // adverts. It is 0 before an order is paid and 1 after.
        return data("Ad/index", "sid", sid).getJSONArray("zhengzai").size();
    }

    /** A consumer member pays the merchant by QR code; its score is exchanged into the reward balance. */
    private static void earnBalance(String sid, String money) throws Exception {
        // 20000 is the amount the tests use, so the exchanged balance covers the 70.00 advert.
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", money);
        // The exchanged score is the first entry on page 1 of Shop/score, so this relies on the
        // payment just posted putting its entry at index 0.
        post("Changeshopscore/chargetorepay", "sid", sid, "scoreid", data("Shop/score", "sid", sid, "page", "1").getJSONArray("ret")
                .getJSONObject(0).getString("id"));
    }

    @Test
    public void publishesAnAdvertWithGoodsAndPaysItFromTheBalance() throws Exception {
        String sid = loggedInWithShop();
        // Two goods are added so the goods picker later shows exactly two rows.
        addGood(sid, "苹果", "");
        addGood(sid, "香蕉", "");
        earnBalance(sid, "20000");
        final MineAdvertAty mine = show(MineAdvertAty.class, null);
        // Waiting for the zero count first means the later "共1个" label is a change seen after this
        // first load.
        waitUntil(() -> "正在播出广告(共0个)".equals(text(mine, R.id.tv_ad_num)));
        tap(mine.findViewById(R.id.fbtn_advert));
        final WorkAdvertAty work = next(mine, WorkAdvertAty.class);

        // Confirm with empty content stops at the first check and only toasts.
        tap(work.findViewById(R.id.fbtn_confirm));
        assertEquals("请输入广告内容", toast());
        work.<EditText>findViewById(R.id.et_ad_content).setText("新品上市");
        tap(work.findViewById(R.id.linerly_time));
        // The duration picker is a dialog holding a ListView of three options. Picking index 0
        // must show 7 days at 70.00.
        waitUntil(() -> dialog() != null && find(dialog(), ListView.class) != null && count(find(dialog(), ListView.class)) == 3);
        find(dialog(), ListView.class).performItemClick(null, 0, 0);
        assertEquals("7天", text(work, R.id.tv_time));
        assertEquals("70.00元", text(work, R.id.tv_pay_price));
        tap(work.findViewById(R.id.imgv_pic));
        pickPhoto(work);

        tap(work.findViewById(R.id.linerly_good));
        // nextForResult gives the intent WorkAdvertAty started for a result, and the test shows
        // the goods screen from that intent itself.
        Intent forGoods = nextForResult(work);
        assertEquals(AdvertGoodAty.class.getName(), forGoods.getComponent().getClassName());
        AdvertGoodAty goods = show(AdvertGoodAty.class, forGoods);
        final ListView rows = (ListView) goods.findViewById(R.id.listview);
        waitUntil(() -> count(rows) == 2);
        tap(goods.findViewById(R.id.fbtn_confirm));
        // Confirm with no row chosen is refused, so this toast comes before the pick below.
        assertEquals("请选择至少一种活动商品", toast());
        rows.performItemClick(null, 1, 0);
        tap(goods.findViewById(R.id.fbtn_confirm));
        assertTrue(goods.isFinishing());
        // Robolectric does not pass results between activities by itself, so the goods screen's
        // result code and intent are handed back to WorkAdvertAty here.
        shadowOf(work).receiveResult(forGoods, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        String picked = text(work, R.id.tv_goods_name);

        tap(work.findViewById(R.id.fbtn_confirm));
        // Confirm starts PayAty only after its work finishes, so the test waits for the start
        // before taking it.
        waitStarted(work);
        PayAty pay = next(work, PayAty.class);
        assertEquals("70.00", text(pay, R.id.tv_pay_price));
        // The balance option is chosen before confirming, and the balance from earnBalance covers
        // the 70.00.
        tap(pay.findViewById(R.id.linerly_pay_repotr));
        tap(pay.findViewById(R.id.fbtn_confirm));
        waitStarted(pay);
        next(pay, MineAdvertAty.class);
        assertEquals(1, running(sid));
        JSONObject ad = data("Ad/index", "sid", sid).getJSONArray("zhengzai").getJSONObject(0);
        // Exactly one good was picked, so the running advert carries one.
        assertEquals(1, ad.getJSONArray("goods").size());
        // Only membership is checked, because the order of the two goods rows is not asserted.
        assertTrue(picked.equals("苹果") || picked.equals("香蕉"));
        // pulled down, my adverts come again and the refresh ends
        PtrFrameLayout ptr = (PtrFrameLayout) mine.findViewById(R.id.ptr_frame);
        // autoRefresh(true) starts a pull-down refresh as a user would. The label must rise to 1,
        // and a second later the frame must no longer be refreshing.
        ptr.autoRefresh(true);
        waitUntil(() -> "正在播出广告(共1个)".equals(text(mine, R.id.tv_ad_num)));
        idleFor(1000);
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void thirdPartyPaymentsStayUnpaidAndBalancePaysAnOrderWithoutType() throws Exception {
        // No balance is earned yet, so the balance option must fail further down.
        String sid = loggedInWithShop();
        Intent intent = new Intent();
        intent.putExtra("price", "70.00");
        intent.putExtra("order_sn", adOrder(sid));
        // as the grade screen opens it: no "type"
        ActivityController<PayAty> c = Robolectric.buildActivity(PayAty.class, intent).setup();
        waitRequests();
        PayAty pay = c.get();

        // Confirm before any method is chosen ends in the payment-failed toast.
        tap(pay.findViewById(R.id.fbtn_confirm));
        waitToast("支付失败");
        // Clearing the toasts lets waitToast further down see only the next one.
        ShadowToast.reset();
        tap(pay.findViewById(R.id.linerly_pay_wx));
        tap(pay.findViewById(R.id.fbtn_confirm));
        // WeChat is handed the order; its answer is asked for when the screen comes back
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        c.pause().resume();
        waitToast("支付失败");
        tap(pay.findViewById(R.id.linerly_pay_yl));
        tap(pay.findViewById(R.id.fbtn_confirm));
        // This option is answered at once with a toast, so toast() is read without waiting.
        assertEquals("正在建设中，敬请期待", toast());
        tap(pay.findViewById(R.id.linerly_pay_repotr));
        tap(pay.findViewById(R.id.fbtn_confirm));
        // The balance is zero here, so the balance option is refused and nothing starts running.
        waitToast("余额不足");
        assertEquals(0, running(sid));

        tap(pay.findViewById(R.id.tv_choose_bank));
        Intent bank = nextForResult(pay);
        assertEquals(MineBankAty.class.getName(), bank.getComponent().getClassName());
        // The bank chooser is opened for a result with type "2".
        assertEquals("2", bank.getStringExtra("type"));

        // After funding, the same screen pays the same order on the next confirm, so the balance
        // choice stays selected across the failure.
        earnBalance(sid, "20000");
        tap(pay.findViewById(R.id.fbtn_confirm));
        waitStarted(pay);
        next(pay, MineAdvertAty.class);
        assertEquals(1, running(sid));
    }

    @Test
    public void runningAndPastAdvertsAndEditingOne() throws Exception {
        String sid = loggedInWithShop();
        earnBalance(sid, "20000");
        // The order is paid directly through Order/orderHbpay, so the advert is already running
        // when the screen opens.
        post("Order/orderHbpay", "sid", sid, "order_sn", adOrder(sid));
        final MineAdvertAty mine = show(MineAdvertAty.class, null);
        waitUntil(() -> "正在播出广告(共1个)".equals(text(mine, R.id.tv_ad_num)));

        tap(mine.findViewById(R.id.tv_play_more));
        final AdvertListAty playing = next(mine, AdvertListAty.class);
        waitUntil(() -> count((ListView) playing.findViewById(R.id.listview)) == 1);
        tap(mine.findViewById(R.id.tv_history_more));
        final AdvertListAty past = next(mine, AdvertListAty.class);
        assertEquals("广告历史", text(past, R.id.tv_bar_title));
        // A list that stays empty cannot be waited for, so the test idles before asserting zero
        // rows.
        idleFor(1000);
        assertEquals(0, count((ListView) past.findViewById(R.id.listview)));
        shadowOf(mine).clickMenuItem(R.id.menu_advert_history);
        // The history menu item starts the list with type "2".
        assertEquals("2", shadowOf(mine).getNextStartedActivity().getStringExtra("type"));

        ((ListView) mine.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        final EditAdvertAty edit = next(mine, EditAdvertAty.class);
        // EditAdvertAty fills the content field from the server, so the test waits for the seeded
        // text.
        waitUntil(() -> "新品上市".equals(text(edit, R.id.et_ad_content)));
        edit.<EditText>findViewById(R.id.et_ad_content).setText("周末特价");
        tap(edit.findViewById(R.id.imgv_pic));
        pickPhoto(edit);
        // A new photo is picked before confirming. The change is then read back through Ad/editad
        // using the running advert's a_id.
        tap(edit.findViewById(R.id.fbtn_confirm));
        waitToast("广告修改成功");
        assertTrue(edit.isFinishing());
        String id = data("Ad/index", "sid", sid).getJSONArray("zhengzai").getJSONObject(0).getString("a_id");
        assertEquals("周末特价", data("Ad/editad", "sid", sid, "id", id).getString("ad_content"));
    }

    @Test
    public void advertGoodsAreLimitedToThreeAndCanBeDeletedOrEdited() throws Exception {
        String sid = loggedInWithShop();
        // Four goods are one more than the three allowed.
        for (String name : new String[]{"苹果", "香蕉", "橙子", "葡萄"}) addGood(sid, name, "");
        AdvertGoodAty goods = show(AdvertGoodAty.class, null);
        final ListView rows = (ListView) goods.findViewById(R.id.listview);
        waitUntil(() -> count(rows) == 4);
        // Choosing all and confirming hits the limit of three.
        tap(goods.findViewById(R.id.tv_all_choose));
        tap(goods.findViewById(R.id.fbtn_confirm));
        assertEquals("最多只能选择3种活动商品", toast());
        // A second tap on all-choose clears the choice, so delete then finds nothing chosen.
        tap(goods.findViewById(R.id.tv_all_choose));
        tap(goods.findViewById(R.id.tv_delete));
        clickInDialog("确定");
        assertEquals("请选择删除的商品", toast());

        // With row 0 chosen, the delete removes one good from both the list and the server,
        // leaving 3 each.
        rows.performItemClick(null, 0, 0);
        tap(goods.findViewById(R.id.tv_delete));
        clickInDialog("确定");
        waitToast("删除成功");
        assertEquals(3, count(rows));
        assertEquals(3, list("Shop/GoodsInfo", "sid", sid).size());

        // A row's edit link opens AddGoodAty with that good's id. Row 0 matches the first good the
        // server lists.
        tap(row(rows, 0).findViewById(R.id.tv_bianji));
        Intent edit = shadowOf(goods).getNextStartedActivity();
        assertEquals(AddGoodAty.class.getName(), edit.getComponent().getClassName());
        assertEquals(list("Shop/GoodsInfo", "sid", sid).getJSONObject(0).getString("id"), edit.getStringExtra("id"));

        tap(goods.findViewById(R.id.tv_right));
        // The kinds list lives in a PopupWindow held in the morePopup field, outside the
        // activity's view tree, so it is reached by reflection.
        ListView kinds = (ListView) ReflectionHelpers.<PopupWindow>getField(goods, "morePopup").getContentView()
                .findViewById(R.id.listview);
        kinds.performItemClick(null, 1, 0);
        Intent add = shadowOf(goods).getNextStartedActivity();
        assertEquals(AddGoodAty.class.getName(), add.getComponent().getClassName());
        // The second kind opens AddGoodAty with isactivegoods "1".
        assertEquals("1", add.getStringExtra("isactivegoods"));
    }

    @Test
    public void showsSharesAndSavesThePaymentQrCode() throws Exception {
        String sid = loggedInWithShop();
        final GetMoneyQRCodeAty qr = show(GetMoneyQRCodeAty.class, null);
        // The label carries the shop name that loggedInWithShop set up.
        waitUntil(() -> "测试店收款二维码".equals(text(qr, R.id.tv_explain)));

        tap(qr.findViewById(R.id.iv_qr_code));
        tap(dialog().findViewById(R.id.ll_weixin));
        // The WeChat share starts a chooser. The real send intent is wrapped in EXTRA_INTENT, and
        // its text must hold the pay link with this sid.
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/consumer/pay?sid=" + sid));

        // a long press saves the code and is not also taken as a tap
        assertTrue(qr.findViewById(R.id.iv_qr_code).performLongClick());
        waitToast("已保存到相册");
    }
}
