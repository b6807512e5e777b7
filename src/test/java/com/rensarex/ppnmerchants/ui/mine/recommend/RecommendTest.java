package com.rensarex.ppnmerchants.ui.mine.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** My recommendation QR code, shared and saved; whom I recommended and what they spent. */
public class RecommendTest extends AppTest {

    @Test
    public void qrCodeIsSharedAndSavedAndRecommendedPartiesShowTheirSpending() throws Exception {
        String friend = registerMerchant();
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        String friendSid = data("Shop/shopLogin", "phone", friend, "password", "123456").getJSONObject("ret").getString("sid");
        post("Shop/changetphone", "sid", friendSid, "phone", me.getRet().getPhone());
        addStore(sid);
        post("consumer/pay", "sid", sid, "phone", friend, "money", "30");

        // the QR code and the link come from the server.
        RecommendationAty qr = show(RecommendationAty.class, null);
        ImageView code = (ImageView) qr.findViewById(R.id.iv_qr_code);
        waitUntil(() -> qr.qrcode.length() > 0 && code.getDrawable() != null);
        assertEquals("3.00", text(qr, R.id.tv_myrepay));  // 30 spent by the party at the rate 0.1 shown in its details

        // tap shares the invitation and the link through WeChat.
        tap(code);
        tap(dialog().findViewById(R.id.ll_weixin));
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("我是张三,邀你一起赚大钱~") && text.contains(data("Shopma/shoptma", "sid", sid).getString("url")));

        // long-press saves the code to the gallery and is consumed, so no share follows on release.
        ShadowToast.reset();
        assertTrue(code.performLongClick());
        waitToast("已保存到相册");

        // whom I recommended.
        qr.onOptionsItemSelected(new RoboMenuItem(R.id.menu_record));
        RecommendedRecordAty record = next(qr, RecommendedRecordAty.class);
        ListView parties = (ListView) record.findViewById(R.id.listview);
        waitUntil(() -> count(parties) == 1);
        View row = row(parties, 0);
        assertEquals("张三", text(row, R.id.tv_name));

        // what that party spent.
        parties.performItemClick(row, 0, 0);
        RecommendedDetailsAty details = next(record, RecommendedDetailsAty.class);
        assertEquals(friend, text(details, R.id.tv_phone));
        ListView spending = (ListView) details.findViewById(R.id.listview);
        waitUntil(() -> count(spending) == 1);
        View spent = row(spending, 0);
        assertEquals("测试店", text(spent, R.id.shop_name));
        assertEquals("30.00元", text(spent, R.id.xiaofei_jine));
        assertEquals("0.1", text(spent, R.id.xiaofei_zhekou));
    }
}
