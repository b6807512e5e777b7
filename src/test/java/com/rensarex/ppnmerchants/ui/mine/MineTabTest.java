/*
 * Exercises the third tab of MainActivity against the test server. A second merchant is registered
 * and set as the logged-in merchant's promoter by phone, and a store and one payment of 100 are
 * created through the API before the tab is opened. The test then checks the summary, hiding the
 * store, the two dial intents and the avatar viewer, in that order, and cross-checks several
 * screen values against the server's replies.
 */
package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;

import org.junit.Test;

import java.util.Collections;

/** The "mine" tab, third tab of MainActivity: account summary, store hiding, calls, the avatar. */
public class MineTabTest extends AppTest {

    @Test
    public void mineTabShowsAccountHidesStoreCallsAndShowsAvatar() throws Exception {
        String promoter = registerMerchant();
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        post("Shop/changetphone", "sid", sid, "phone", promoter);
        assertEquals("0", data("Shop/info", "sid", sid).getString("is_show"));  // no store, no lottery
        // The store is added only after the is_show check, and the ll_lottery row is asserted
        // visible only once it exists.
        addStore(sid);
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", "100");

        MainActivity main = show(MainActivity.class, null);
        tap(main.findViewById(R.id.radiobtn_mine));
        waitRequests();
        // the summary from the server, with the promoter row.
        waitUntil(() -> main.findViewById(R.id.tv_online) != null && "100.00".equals(text(main, R.id.tv_online)));
        printScreen(main);
        assertEquals(me.getRet().getPhone(), text(main, R.id.tv_mine_phone));
        assertEquals("我的推广员 (张三)", text(main, R.id.tv_mine_tgy));
        assertEquals("隐藏店铺", text(main, R.id.tv_store_yc));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_lottery).getVisibility());

        // hide the store, confirm, and the button now offers to restore it.
        tap(main.findViewById(R.id.tv_store_yc));
        clickInDialog("确定");
        waitUntil(() -> "恢复店铺".equals(text(main, R.id.tv_store_yc)));
        assertEquals("店铺已隐藏", toast());
        // Hiding is confirmed on the server too, where Shop/info must now report d_status "0".
        assertEquals("0", data("Shop/info", "sid", sid).getString("d_status"));

        // the promoter's and the service's numbers go to the dialer.
        shadowOf(main).getNextStartedActivity();
        tap(main.findViewById(R.id.linerly_tgy));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + promoter, dial.getDataString());
        tap(main.findViewById(R.id.tv_kefu));
        assertEquals("tel:" + data("Shop/kefu_phone").getString("phone"), shadowOf(main).getNextStartedActivity().getDataString());

        // the avatar opens large.
        tap(main.findViewById(R.id.imgv_head));
        ShowBigImageAty big = next(main, ShowBigImageAty.class);
        // The viewer must receive a one-element "pics" list holding the thumb URL the server
        // reports for this merchant.
        assertEquals(Collections.singletonList(data("Shop/info", "sid", sid).getString("thumb")),
                big.getIntent().getStringArrayListExtra("pics"));
    }
}
