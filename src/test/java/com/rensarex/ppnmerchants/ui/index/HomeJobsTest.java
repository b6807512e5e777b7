/*
 * Checks the home tab of MainActivity. One test seeds a review so there is an unread message, then
 * compares the home figures, the badge and the toast and dialog prompts with the server. The other
 * test taps each home control in turn and checks which activity it starts, using a table of view
 * ids and class names.
 */
package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: its figures, the unread badge, its prompts and its controls. */
public class HomeJobsTest extends AppTest {

    @Test
    public void homeShowsFiguresBadgeAndPromptsOnce() throws Exception {
        String sid = loggedIn().getRet().getSid();
        // The review gives the merchant an unread message, so the badge has a number to show.
        post("consumer/review", "sid", sid, "phone", "13900000001", "content", "好", "star", "5");
        MainActivity main = show(MainActivity.class, null);
        // The expected badge text is the server's own count rather than a fixed number.
        String unread = data("Message/shop_read1", "sid", sid).getString("num");
        waitUntil(() -> text(main, R.id.tv_message_status).equals(unread) && text(main, R.id.tv_shop_title).equals("测试店"));
        // Idling lets every prompt appear before they are counted.
        idleFor(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message_status).getVisibility());
        assertEquals("0.00元", text(main, R.id.tv_today_price));
        assertEquals("请完善店铺信息", toast());
        int prompts = 0;
        Dialog prompt = null;
        // getShownDialogs keeps every dialog shown so far, so a repeated add-goods prompt would be
        // counted twice.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (find(d.getWindow().getDecorView(), "请添加商品信息") != null) {
                prompts++;
                prompt = d;
            }
        }
        assertEquals("the add-goods prompt shows once", 1, prompts);
        // Confirming the prompt opens the goods list.
        clickText(prompt.getWindow().getDecorView(), "确定");
        assertEquals(ShopGoodAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachHomeControlOpensItsScreen() throws Exception {
        loggedInWithShop();
        MainActivity main = show(MainActivity.class, null);
        // Each row pairs a control's id with its target's class name after the package prefix.
        Object[][] routes = {
                {R.id.imgv_message, "ui.mine.MessageAty"}, {R.id.linerly_ty, "ui.index.OrderHistoryAty"},
                {R.id.linerly_yingye, "ui.index.turnover.TurnoverAty"}, {R.id.tv_shop_mange, "ui.index.ShopMangerMainAty"},
                {R.id.tv_advert, "ui.index.advert.MineAdvertAty"}, {R.id.tv_community, "ui.index.community.MineDynamicAty"},
                {R.id.tv_good_mange, "ui.index.ShopGoodAty"}, {R.id.tv_activity_manger, "ui.index.activitymange.ActivityMangeAty"},
                {R.id.tv_pingjia, "ui.index.CommentListAty"}, {R.id.tv_song_manger, "ui.mine.MineSongMangeAty"},
                {R.id.tv_order_mange, "ui.mine.MineOrderAty"}, {R.id.tv_shoukuan_code, "ui.index.getQRcode.GetMoneyQRCodeAty"}};
        for (Object[] route : routes) {
            tap(main.findViewById((Integer) route[0]));
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // start from this tap.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("com.rensarex.ppnmerchants." + route[1], started.getComponent().getClassName());
        }
    }
}
