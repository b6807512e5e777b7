package com.rensarex.ppnmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.index.advert.MineAdvertAty;
import com.rensarex.ppnmerchants.ui.index.advert.PayAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** J38–J49: my grade and its upgrade, the promoter's phone, shop orders, delivery methods and fees. */
public class MineGradeOrderTest extends MineJobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int count(ListView lv) {
        return lv.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount();
    }

    private static ListView dialogList() {
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
    }

    @Test
    public void upgradeMyGradeAndPayFromTheRewardBalance() throws Exception {
        String sid = loggedIn().getRet().getSid();
        addStore(sid);
        // a reward balance of 100.00: a 2000 payment gives 200 score, exchanged at 0.5
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", "2000");
        String id = data("Shop/score", "sid", sid, "page", "1").getJSONArray("ret").getJSONObject(0).getString("id");
        post("Changeshopscore/chargetorepay", "sid", sid, "scoreid", id);

        MineShopGradeAty a = show(MineShopGradeAty.class, null);
        waitUntil(() -> "普通商家".equals(text(a, R.id.tv_shop_nowgrade)));
        click(a.findViewById(R.id.fbtn_comfirm));
        assertEquals("请选择提升等级", toast());

        click(a.findViewById(R.id.linerly_grade));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogList() != null && count(dialogList()) == 2);
        tapRow(dialogList(), 0);
        assertEquals("银牌商家", text(a, R.id.tv_shop_nextgrade));
        idleFor(600);
        click(a.findViewById(R.id.fbtn_comfirm));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        PayAty pay = next(a, PayAty.class);
        assertEquals("100.00", text(pay, R.id.tv_pay_price));

        click(pay.findViewById(R.id.linerly_pay_repotr));
        click(pay.findViewById(R.id.fbtn_confirm));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(MineAdvertAty.class.getName(), org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("银牌商家", data("Shop/myshopdengji", "sid", sid).getString("shoptype"));
        assertEquals("0.00", data("Shop/info", "sid", sid).getString("myrepay"));
    }

    @Test
    public void changeMyPromotersPhone() throws Exception {
        String promoter = registerMerchant();
        String sid = loggedIn().getRet().getSid();
        MineShopGradeAty a = show(MineShopGradeAty.class, null);
        waitUntil(() -> "普通商家".equals(text(a, R.id.tv_shop_nowgrade)));

        click(a.findViewById(R.id.tv_change));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_new_phone)).setText("1390000");
        clickInDialog("确定");
        assertEquals("请输入正确的手机号码", toast());

        click(a.findViewById(R.id.tv_change));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_new_phone)).setText(promoter);
        clickInDialog("确定");
        waitToast("推广人设置成功");
        assertEquals(promoter, data("Shop/myshopdengji", "sid", sid).getString("tuiguangphone"));
    }

    /** A goods item of the merchant's store, as the goods screens add it. */
    private static String addGoods(String sid) throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("s_id", sid).addFormDataPart("goods_name", "毛巾").addFormDataPart("goods_price", "20")
                .addFormDataPart("goods_thumb[0]", "g.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/home/Shop/addGoodsInfo").post(body).build())
                .execute().body().string();
        return JSONObject.parseObject(reply).getJSONObject("show_data").getString("id");
    }

    private static JSONArray orders(String sid) throws Exception {
        return JSONObject.parseObject(post("ChargeGoods/myshoporder", "sid", sid)).getJSONArray("show_data");
    }

    @Test
    public void shopOrdersDetailShipRemindAndDelete() throws Exception {
        String sid = loggedIn().getRet().getSid();
        addStore(sid);
        String goods = addGoods(sid);
        post("consumer/order", "goods_id", goods, "phone", "13900000002", "number", "2", "delivery", "1");
        post("consumer/order", "goods_id", goods, "phone", "13900000001", "number", "1", "delivery", "1");
        String sn = orders(sid).getJSONObject(0).getString("order_sn");

        MineOrderAty a = show(MineOrderAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> "待发货(2)".equals(text(a, R.id.radiobtn_wait_send)) && count(lv) == 2);
        tapRow(lv, 0);
        MineOrderDetailsAty detail = next(a, MineOrderDetailsAty.class);
        waitUntil(() -> ("订单号：" + sn).equals(text(detail, R.id.tv_order_num)));

        click(a.findViewById(R.id.radiobtn_wait_send));
        View row = row(lv, 0);
        assertEquals(View.GONE, row.findViewById(R.id.linearly_status).getVisibility());
        assertEquals(row.findViewById(R.id.linearly_status), row.findViewById(R.id.linerly_del).getParent());
        assertEquals("立即发货", ((TextView) row.findViewById(R.id.tv_temp_button)).getText().toString());
        click(row.findViewById(R.id.tv_temp_button));
        MineOrderLogisticsAty ship = next(a, MineOrderLogisticsAty.class);
        final ListView couriers = (ListView) ship.findViewById(R.id.listview);
        waitUntil(() -> count(couriers) == 4);
        click(ship.findViewById(R.id.fbtn_confirm));
        assertEquals("请选择快递", toast());
        tapRow(couriers, 1);
        ((EditText) ship.findViewById(R.id.et_dorder_sn)).setText("ZT123456");
        click(ship.findViewById(R.id.fbtn_confirm));
        waitToast("发货成功");
        assertTrue(ship.isFinishing());
        JSONObject shipped = data("ChargeGoods/orderdetaile", "order_sn", sn);
        assertEquals("1", shipped.getString("s_status"));
        assertEquals("中通快递", shipped.getString("kuaidi"));

        MineOrderAty b = show(MineOrderAty.class, null);
        final ListView lb = (ListView) b.findViewById(R.id.listview);
        waitUntil(() -> "待收货(1)".equals(text(b, R.id.radiobtn_wait_receive)));
        click(b.findViewById(R.id.radiobtn_wait_receive));
        assertEquals("提醒收货", ((TextView) row(lb, 0).findViewById(R.id.tv_temp_button)).getText().toString());
        click(row(lb, 0).findViewById(R.id.tv_temp_button));
        waitToast("已提醒买家确认收货");

        post("consumer/receive", "order_sn", sn);
        MineOrderAty c = show(MineOrderAty.class, null);
        final ListView lc = (ListView) c.findViewById(R.id.listview);
        waitUntil(() -> count(lc) == 2);
        click(c.findViewById(R.id.radiobtn_complete));
        assertEquals(1, count(lc));
        click(row(lc, 0).findViewById(R.id.linerly_del));
        clickInDialog("确定");
        waitUntil(() -> count(lc) == 0);
        assertEquals("删除成功", toast());
        assertEquals(1, orders(sid).size());
        assertNotEquals(sn, orders(sid).getJSONObject(0).getString("order_sn"));
    }

    @Test
    public void deliveryMethodsSetAndRemoveAFee() throws Exception {
        String sid = loggedIn().getRet().getSid();
        MineSongMangeAty a = show(MineSongMangeAty.class, null);
        final ListView lv = (ListView) a.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 3);
        assertEquals("还未配置", ((TextView) row(lv, 1).findViewById(R.id.tv_song_money)).getText().toString());

        click(row(lv, 1).findViewById(R.id.tv_change));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_song_money)).setText("6");
        clickInDialog("确定");
        waitUntil(() -> "¥ 6.00".equals(((TextView) row(lv, 1).findViewById(R.id.tv_song_money)).getText().toString()));
        assertEquals("6.00", songs(sid).getJSONObject(1).getString("money"));

        click(row(lv, 1).findViewById(R.id.tv_delete));
        clickInDialog("确定");
        waitUntil(() -> "还未配置".equals(((TextView) row(lv, 1).findViewById(R.id.tv_song_money)).getText().toString()));
        assertEquals("", songs(sid).getJSONObject(1).getString("money"));
    }

    private static JSONArray songs(String sid) throws Exception {
        return JSONObject.parseObject(post("Ludan/gettype", "sid", sid)).getJSONArray("show_data");
    }
}
