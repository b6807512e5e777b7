/*
 * Robolectric tests for the message centre (tab counts, marking read on opening a tab, deleting)
 * and the settings screens: clearing the cache, checking for updates, calling support, the
 * agreement dialog, about and feedback. Each test logs in through the base class, drives a screen,
 * waits for replies or dialogs, and compares what is shown or dialled with what the server reports
 * through data.
 */
package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.mine.setting.AboutAty;
import com.rensarex.ppnmerchants.ui.mine.setting.FeedbackAty;
import com.rensarex.ppnmerchants.ui.mine.setting.SetAty;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Messages in three tabs, marking read, deleting; settings: cache, update, call, agreement, about, feedback. */
public class MineMessageSettingTest extends AppTest {

    @Test
    public void messagesInThreeTabsMarkReadAndDelete() throws Exception {
        String sid = loggedIn().getRet().getSid();
        addStore(sid);
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", "50");
        // The two consumer actions leave one message in each of the two tabs whose counts are
        // checked below.
        post("consumer/review", "sid", sid, "phone", "13900000002", "content", "好", "star", "5");

        MessageAty a = show(MessageAty.class, null);
        waitUntil(() -> "订单消息(1)".equals(text(a, R.id.radiobtn_notice_message)));
        assertEquals("其他消息(1)", text(a, R.id.radiobtn_other_message));

        tap(a.findViewById(R.id.radiobtn_notice_message));
        ListView lv = (ListView) a.findViewById(R.id.listview);
        assertEquals(1, count(lv));
        // Opening the tab marks its messages read on the server, so its unread count drops to 0
        // while the other tab's count stays at 1.
        waitUntil(() -> "0".equals(data("Message/index1", "sid", sid).getString("num2")));
        assertEquals("1", data("Message/index1", "sid", sid).getString("num3"));

        tap(row(lv, 0).findViewById(R.id.linerly_del));
        clickInDialog("确定");
        waitUntil(() -> count(lv) == 0);
        assertEquals("删除成功", toast());
        // The deleted message is gone from the server's list as well as from the screen.
        assertEquals(0, data("Message/index1", "sid", sid).getJSONArray("messages").size());
    }

    @Test
    public void settingsCacheUpdateCallAndAgreement() throws Exception {
        loggedIn();
        SetAty a = show(SetAty.class, null);
        tap(a.findViewById(R.id.relatively_clear_cache));
        clickInDialog("确定");
        assertEquals("清除成功", toast());
        // After clearing, the cache size reads 0k.
        assertEquals("0k", text(a, R.id.tv_cache_size));

        tap(a.findViewById(R.id.relatively_current_version));
        waitToast("已是最新版本!");

        // The support number is read from the server first, so the dial intent can be compared
        // with it.
        final String phone = data("Shop/about").getString("phone");
        tap(a.findViewById(R.id.relatively_contact_us));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getData().toString());

        tap(a.findViewById(R.id.relatively_agreement));
        // The latest dialog may still be the earlier cache dialog, so the wait needs one that has
        // a confirm button and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_confirm) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        tap(agreement.findViewById(R.id.fbtn_confirm));
        // Confirming closes the agreement dialog.
        assertFalse(agreement.isShowing());
    }

    @Test
    public void aboutAndFeedback() throws Exception {
        loggedIn();
        SetAty set = show(SetAty.class, null);
        tap(set.findViewById(R.id.relatively_about_us));
        AboutAty about = next(set, AboutAty.class);
        JSONObject info = data("Shop/about");
        // The introduction loads asynchronously, so the test waits for its text before checking
        // the version.
        waitUntil(() -> text(about, R.id.tv_introduction).contains("商家端"));
        assertEquals("V1.0", text(about, R.id.tv_version));
        tap(about.findViewById(R.id.relatively_phone));
        assertEquals("tel:" + info.getString("phone"), shadowOf(about).getNextStartedActivity().getData().toString());

        tap(about.findViewById(R.id.relatively_feedback));
        FeedbackAty f = next(about, FeedbackAty.class);
        // Submit checks the content first and the contact second; each empty field stops the send
        // with its own toast.
        f.onOptionsItemSelected(new RoboMenuItem(R.id.menu_submit));
        assertEquals("请输入意见内容", toast());
        type(f, R.id.edit_feedback, "希望增加导出");
        f.onOptionsItemSelected(new RoboMenuItem(R.id.menu_submit));
        assertEquals("请输入联系方式", toast());
        type(f, R.id.edit_contact_information, "13800000000");
        f.onOptionsItemSelected(new RoboMenuItem(R.id.menu_submit));
        waitToast("感谢您的反馈");
        // A sent feedback closes the screen.
        assertTrue(f.isFinishing());
    }
}
