package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The "mine" tab, third tab of MainActivity: account summary, store hiding, calls, the avatar (J1–J5). */
public class MineTabTest extends MineAppTest {

    @Test
    public void mineTabShowsAccountHidesStoreCallsAndShowsAvatar() throws Exception {
        String promoter = registerMerchant();
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        post("Shop/changetphone", "sid", sid, "phone", promoter);
        addStore(sid);
        consumer("pay", "sid", sid, "phone", "13900000001", "money", "100");

        MainActivity main = show(MainActivity.class, null);
        click(main.findViewById(R.id.radiobtn_mine));
        // J1: the summary from the server, with the promoter row.
        waitUntil(() -> main.findViewById(R.id.tv_online) != null && "100.00".equals(text(main, R.id.tv_online)));
        printScreen(main);
        assertEquals(me.getRet().getPhone(), text(main, R.id.tv_mine_phone));
        assertEquals("我的推广员 (张三)", text(main, R.id.tv_mine_tgy));
        assertEquals("隐藏店铺", text(main, R.id.tv_store_yc));

        // J2: hide the store, confirm, and the button now offers to restore it.
        click(main.findViewById(R.id.tv_store_yc));
        confirmDialog();
        waitUntil(() -> "恢复店铺".equals(text(main, R.id.tv_store_yc)));
        assertEquals("店铺已隐藏", ShadowToast.getTextOfLatestToast());
        assertEquals("0", data(post("Shop/info", "sid", sid)).getString("d_status"));

        // J3, J4: the promoter's and the service's numbers go to the dialer.
        shadowOf(main).getNextStartedActivity();
        click(main.findViewById(R.id.linerly_tgy));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + promoter, dial.getDataString());
        click(main.findViewById(R.id.tv_kefu));
        assertEquals("tel:" + data(post("Shop/kefu_phone")).getString("phone"), shadowOf(main).getNextStartedActivity().getDataString());

        // J5: the avatar opens large.
        click(main.findViewById(R.id.imgv_head));
        ShowBigImageAty big = next(main, ShowBigImageAty.class);
        assertEquals(Collections.singletonList(data(post("Shop/info", "sid", sid)).getString("thumb")),
                big.getIntent().getStringArrayListExtra("pics"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
