/*
 * Tests ShopMangerMainAty, which holds the shop info and goods tabs as fragments, and the filling
 * and saving of a shop. shown() finds the visible fragment, and cached() asks Fresco's main disk
 * cache for a URL. Saving an existing shop sends the unchanged pictures as the files Fresco keeps
 * on disk, so those tests make the window visible and wait until every picture URL is cached
 * before saving. Results are checked in toasts, views and Shop/StoreInfo.
 */
package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewRootImpl;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Shop info and goods tabs, and filling and saving the shop. */
public class ShopInfoJobsTest extends AppTest {

    private static Fragment shown(ShopMangerMainAty a) {
        // Returns the first visible fragment, or null when none is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    private static boolean cached(String url) {
        // The key is built from the exact URL string, so it must match the URL the screen loaded.
        return Fresco.getImagePipelineFactory().getMainFileCache().hasKey(new SimpleCacheKey(url));
    }

    @Test
    public void tabsSwitchBetweenShopInfoAndGoods() throws Exception {
        String sid = loggedInWithShop();
        addGood(sid, "毛肚", "");
        ShopMangerMainAty aty = show(ShopMangerMainAty.class, null);
        // The info tab opens first. The stored type shows as parent and child, and a toast asks
        // for the business licence.
        assertTrue(shown(aty) instanceof ShopInfoFgt);
        waitUntil(() -> text(aty, R.id.et_store_name).equals("测试店"));
        assertEquals("美食 > 火锅", text(aty, R.id.tv_store_type));
        assertEquals("请完善营业执照信息", toast());

        tap(aty.findViewById(R.id.radiobtn_shopgood));
        idleFor(100);
        assertTrue(shown(aty) instanceof ShopGoodFgt);
        // The goods tab's fragment gets type "1" in its arguments.
        assertEquals("1", shown(aty).getArguments().getString("type"));
        ListView goods = (ListView) shown(aty).getView().findViewById(R.id.listview);
        waitUntil(() -> goods.getCount() == 1);

        // With flag "1" the screen opens on the goods tab, and the info tab is disabled.
        ShopMangerMainAty picking = show(ShopMangerMainAty.class, new Intent().putExtra("flag", "1"));
        assertTrue(shown(picking) instanceof ShopGoodFgt);
        assertFalse(picking.findViewById(R.id.radiobtn_shopinfo).isEnabled());
    }

    /** A tall screen, so that every shop type row is shown (the rows mark their choice when shown). */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void newShopIsFilledCheckedAndSaved() throws Exception {
        String sid = loggedIn().getRet().getSid();
        ShopMangerMainAty aty = show(ShopMangerMainAty.class, null);
        // Idling lets the first load finish before the empty save.
        idleFor(500);
        // Save checks the sign picture first, then, after photos and name are set, the shop type.
        tap(aty.findViewById(R.id.fbtn_save));
        assertEquals("请设置招牌图片", toast());
        tap(aty.findViewById(R.id.imgv_head));
        pickPhoto(aty);
        RecyclerView grid = (RecyclerView) aty.findViewById(R.id.recyclerView);
        // Laying out the grid creates its children; the last one is the add cell.
        grid.layout(0, 0, 600, 600);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imgv_pic));
        pickPhoto(aty);
        type(aty, R.id.et_store_name, "新店");
        type(aty, R.id.et_phone, "02366666666");
        tap(aty.findViewById(R.id.fbtn_save));
        assertEquals("请选择店铺类型", toast());

        tap(aty.findViewById(R.id.linerly_shoptype));
        Intent typeIntent = nextForResult(aty);
        ShopTypeAty types = show(ShopTypeAty.class, typeIntent);
        ListView sons = (ListView) types.findViewById(R.id.listview2);
        // The second-level list has ten types. Picking rows 1, 2 and 5 and confirming breaks the
        // limit of two.
        waitUntil(() -> sons.getCount() == 10);
        for (int i : new int[]{1, 2, 5}) sons.performItemClick(null, i, 0);
        idleFor(100);
        tap(types.findViewById(R.id.fbtn_confirm));
        assertEquals("最多只能选择2种类型", toast());
        // Clicking row 5 again unpicks it, leaving two types, and the confirm now returns a
        // result.
        sons.performItemClick(null, 5, 0);
        idleFor(100);
        tap(types.findViewById(R.id.fbtn_confirm));
        shadowOf(aty).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("美食 > 火锅,美食 > 小吃快餐", text(aty, R.id.tv_store_type));

        type(aty, R.id.et_store_address, "渝中区解放路");
        type(aty, R.id.et_store_detail_address, "8号");
        type(aty, R.id.et_licence_number, "B2");
        tap(aty.findViewById(R.id.imgv_business));
        pickPhoto(aty);
        tap(aty.findViewById(R.id.tv_start_time));
        // Both time dialogs are accepted with their preset values.
        clickInDialog("确定");
        tap(aty.findViewById(R.id.tv_end_time));
        clickInDialog("确定");
        tap(aty.findViewById(R.id.linerly_discount));
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.listview) != null);
        ListView ratios = (ListView) dialog().findViewById(R.id.listview);
        // The first ratio's text is read from the adapter before clicking, so the check does not
        // depend on the value itself. The server later stores it as "5%".
        TextView first = (TextView) ratios.getAdapter().getView(0, null, ratios).findViewById(R.id.tv_content);
        ratios.performItemClick(null, 0, 0);
        assertEquals(first.getText().toString(), text(aty, R.id.tv_discount));
        tap(aty.findViewById(R.id.fbtn_save));
        assertEquals("请输入店铺介绍", toast());
        type(aty, R.id.et_store_introduction, "重庆老火锅");
        // Turning on this option saves is_song as "1".
        tap(aty.findViewById(R.id.tv_yes_send));
        tap(aty.findViewById(R.id.fbtn_save));
        waitUntil(aty::isFinishing);

        JSONObject shop = data("Shop/StoreInfo", "sid", sid);
        assertEquals("新店", shop.getString("store_name"));
        // The two picked types are stored as the ids "11,12".
        assertEquals("11,12", shop.getString("type"));
        assertEquals("5%", shop.getString("discounts"));
        assertEquals("1", shop.getString("is_song"));
        assertEquals(1, shop.getJSONArray("intro_thumb").size());
    }

    /** The pictures not picked again are sent back as the files Fresco keeps on disk for their URLs. */
    @Test
    public void existingShopIsChangedAndSaved() throws Exception {
        String sid = loggedInWithShop();
        // Stores a shop with a sign, a licence picture and number, and one intro picture, so the
        // screen must reuse all three on save.
        upload("Shop/edit_StoreInfo", "sid", sid, "intro_thumb[0]@", "", "licence_thumb@", "", "store_name", "测试店",
                "type", "12,21", "phone", "02388888888", "address", "解放路1号", "addr", "渝中区", "city", "重庆市", "area", "渝中区",
                "discounts", "10%", "start", "09:00", "finish", "21:00", "licence_number", "B2", "introduce", "老火锅");
        JSONObject before = data("Shop/StoreInfo", "sid", sid);
        ShopMangerMainAty aty = show(ShopMangerMainAty.class, null);
        // Robolectric keeps the window hidden from the app, and Fresco loads only into shown views.
        ((ViewRootImpl) aty.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        // Save builds its uploads from Fresco's disk files, so all three URLs must be cached
        // first.
        waitUntil(() -> cached(before.getString("sign_thumb")) && cached(before.getString("licence_thumb"))
                && cached(before.getJSONArray("intro_thumb").getString(0)));
        // The stored types "12,21" show as joined parents and joined children.
        assertEquals("美食,购物 > 小吃快餐,超市便利", text(aty, R.id.tv_store_type));
        tap(aty.findViewById(R.id.imgv_business));  // number and picture stored: the licence is locked
        assertEquals("不能进行修改", toast());
        type(aty, R.id.et_store_name, "老店");
        tap(aty.findViewById(R.id.fbtn_save));
        waitUntil(aty::isFinishing);

        assertEquals("店铺信息已保存", toast());
        JSONObject shop = data("Shop/StoreInfo", "sid", sid);
        assertEquals("老店", shop.getString("store_name"));
        // The pictures are uploaded again as files, so the server gives them new URLs.
        assertNotEquals(before.getString("sign_thumb"), shop.getString("sign_thumb"));
        assertNotEquals(before.getString("licence_thumb"), shop.getString("licence_thumb"));
        assertEquals(1, shop.getJSONArray("intro_thumb").size());
    }

    /** A picture Fresco does not hold on disk, or a licence never stored, is asked for on save. */
    @Test
    public void savingAsksForPicturesNotOnDisk() throws Exception {
        String sid = loggedInWithShop();
        // No licence picture is uploaded here, so save must ask for one even after the other
        // pictures load.
        upload("Shop/edit_StoreInfo", "sid", sid, "intro_thumb[0]@", "", "store_name", "测试店", "type", "12", "phone", "02388888888",
                "address", "解放路1号", "addr", "渝中区", "city", "重庆市", "area", "渝中区", "discounts", "10%", "start", "09:00",
                "finish", "21:00", "licence_number", "B2", "introduce", "老火锅");
        JSONObject before = data("Shop/StoreInfo", "sid", sid);
        ShopMangerMainAty aty = show(ShopMangerMainAty.class, null);
        tap(aty.findViewById(R.id.fbtn_save));  // window hidden: no picture loaded
        assertEquals("请设置招牌图片", toast());
        ((ViewRootImpl) aty.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        // Once visible, the sign and intro pictures are cached, so save passes the sign check and
        // stops at the licence.
        waitUntil(() -> cached(before.getString("sign_thumb")) && cached(before.getJSONArray("intro_thumb").getString(0)));
        tap(aty.findViewById(R.id.fbtn_save));
        assertEquals("请设置营业执照", toast());
        assertFalse(aty.isFinishing());
    }
}
