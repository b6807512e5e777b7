/*
 * Tests the goods list, the add and edit screen, the goods type picker and the pick mode that
 * returns activity goods. Goods are seeded on the server with addGood or a direct
 * Shop/addGoodsInfo upload, then the screens are driven. Results are checked in the views, in
 * started intents and in Shop/GoodsInfo. Results between activities are passed back by hand with
 * receiveResult. The two helpers hold no state.
 */
package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Goods: the list, adding, editing, deleting, picking activity goods and goods types. */
public class GoodsJobsTest extends AppTest {

    private static ListView rows(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    @Test
    public void listShowsGoodsEditsAndDeletesChosenOnes() throws Exception {
        String sid = loggedInWithShop();
        // A plain good is added, then an activity good is uploaded with hprice and isonline. The
        // activity good is listed in row 0.
        String plain = addGood(sid, "毛肚", "");
        upload("Shop/addGoodsInfo", "s_id", sid, "goods_thumb[0]@", "", "goods_name", "鸭肠", "goods_price", "30", "goods_discount", "9折",
                "hprice", "25", "num", "8", "goods_content", "手工", "goods_endprice", "16", "isonline", "1");
        ShopGoodAty aty = show(ShopGoodAty.class, null);
        waitUntil(() -> count(rows(aty)) == 2);
        View active = row(rows(aty), 0);
        assertEquals("鸭肠", text(active, R.id.tv_goods_name));
        // The price shows as "¥ 30" and the hprice in brackets as "(¥ 25)".
        assertEquals("¥ 30", text(active, R.id.tv_goods_price));
        assertEquals("(¥ 25)", text(active, R.id.tv_hprice));

        // Row 1 is the plain good, so its edit intent carries that good's id.
        tap(row(rows(aty), 1).findViewById(R.id.tv_bianji));
        Intent edit = shadowOf(aty).getNextStartedActivity();
        assertEquals(AddGoodAty.class.getName(), edit.getComponent().getClassName());
        assertEquals(plain, edit.getStringExtra("id"));
        // an activity good saved from its edit screen, untouched, keeps every field
        JSONObject before = list("Shop/GoodsInfo", "sid", sid).getJSONObject(0);
        tap(active.findViewById(R.id.tv_bianji));
        AddGoodAty good = next(aty, AddGoodAty.class);
        waitUntil(() -> "鸭肠".equals(text(good, R.id.et_goods_name)));
        // The active section is shown only for an activity good.
        assertEquals(View.VISIBLE, good.findViewById(R.id.linerly_active).getVisibility());
        tap(good.findViewById(R.id.fbtn_save));
        waitUntil(good::isFinishing);
        assertEquals(before, list("Shop/GoodsInfo", "sid", sid).getJSONObject(0));

        // Delete with nothing chosen is refused after the confirm dialog.
        tap(aty.findViewById(R.id.tv_delete));
        clickInDialog("确定");
        assertEquals("请选择删除的商品", toast());

        // Choosing row 1 and deleting leaves one good on screen and on the server.
        rows(aty).performItemClick(null, 1, 0);
        tap(aty.findViewById(R.id.tv_delete));
        clickInDialog("确定");
        waitUntil(() -> count(rows(aty)) == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, list("Shop/GoodsInfo", "sid", sid).size());
    }

    @Test
    public void listWithoutShopSendsMerchantToShopInfo() throws Exception {
        // loggedIn gives a merchant without a shop. The list's prompt then sends them to
        // ShopMangerMainAty and closes the list.
        loggedIn();
        ShopGoodAty aty = show(ShopGoodAty.class, null);
        waitUntil(() -> dialog() != null && find(dialog(), "确定") != null);
        clickInDialog("确定");
        idleFor(100);
        assertEquals(ShopMangerMainAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(aty.isFinishing());
    }

    @Test
    public void addActivityGoodWithTypeAndPhoto() throws Exception {
        String sid = loggedInWithShop();
        ShopGoodAty list = show(ShopGoodAty.class, null);
        // The right-hand action opens morePopup. Its second item, reached by reflection, opens
        // AddGoodAty in activity-good mode.
        tap(list.findViewById(R.id.tv_right));
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(list, "morePopup")).getContentView()
                .findViewById(R.id.listview)).performItemClick(null, 1, 1);
        AddGoodAty add = next(list, AddGoodAty.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.linerly_active).getVisibility());

        // An empty save checks the name first.
        tap(add.findViewById(R.id.fbtn_save));
        assertEquals("请输入商品名称", toast());

        tap(add.findViewById(R.id.tv_goods_type));
        Intent typeIntent = nextForResult(add);
        GoodsTypeAty types = show(GoodsTypeAty.class, typeIntent);
        ListView typeRows = (ListView) types.findViewById(R.id.listview);
        // The type screen lists four types. Item 1 is "饮品" and choosing it finishes the screen;
        // its result is handed back by hand.
        waitUntil(() -> typeRows.getCount() == 4);
        typeRows.performItemClick(null, 1, 0);
        assertTrue(types.isFinishing());
        shadowOf(add).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("饮品", text(add, R.id.tv_goods_type));

        ((TextView) add.findViewById(R.id.et_goods_name)).setText("酸梅汤");
        ((TextView) add.findViewById(R.id.et_goods_price)).setText("8");
        ((TextView) add.findViewById(R.id.et_hprice)).setText("5");
        ((TextView) add.findViewById(R.id.et_num)).setText("20");
        // With the fields filled but no photo, saving asks for a picture.
        tap(add.findViewById(R.id.fbtn_save));
        assertEquals("请选择商品图片", toast());
        // Two photos are added and the first is deleted after confirming, so exactly one thumb is
        // saved.
        pickPhotoFromGrid(add);
        pickPhotoFromGrid(add);
        tap(((RecyclerView) add.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.imgv_delete));
        clickInDialog("确定");
        tap(add.findViewById(R.id.fbtn_save));
        waitUntil(add::isFinishing);
        JSONObject good = list("Shop/GoodsInfo", "sid", sid).getJSONObject(0);
        assertEquals("酸梅汤", good.getString("goods_name"));
        assertEquals("1", good.getString("is_huodong"));
        assertEquals(1, good.getJSONArray("goods_thumb").size());
    }

    private static void pickPhotoFromGrid(AddGoodAty add) throws Exception {
        // The grid has no children until laid out, so it is given a 600 by 600 layout. The last
        // child is the add cell, whose picture view opens the photo pick.
        RecyclerView grid = (RecyclerView) add.findViewById(R.id.recyclerView);
        grid.layout(0, 0, 600, 600);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imgv_pic));
        pickPhoto(add);
    }

    @Test
    public void pickingActivityGoodsEndsAtExactlyThree() throws Exception {
        String sid = loggedInWithShop();
        for (String n : new String[]{"a", "b", "c", "d"}) addGood(sid, n, "");
        // Type "2" opens the list in pick mode, which ends on its own once three goods are chosen.
        ShopGoodAty aty = show(ShopGoodAty.class, new Intent().putExtra("type", "2"));
        waitUntil(() -> count(rows(aty)) == 4);
        rows(aty).performItemClick(null, 0, 0);
        // Row 0 is chosen, then all-choose is tapped twice, which leaves nothing chosen. So row 0
        // does not count toward the three.
        tap(aty.findViewById(R.id.tv_all_choose));
        tap(aty.findViewById(R.id.tv_all_choose));
        rows(aty).performItemClick(null, 1, 0);
        rows(aty).performItemClick(null, 2, 0);
        assertFalse("two chosen rows must not end the pick", aty.isFinishing());
        rows(aty).performItemClick(null, 3, 0);
        assertTrue(aty.isFinishing());
        // Rows 1, 2 and 3 are picked in turn, and their names come back joined in that order as
        // "c,b,a".
        assertEquals("c,b,a", shadowOf(aty).getResultIntent().getStringExtra("name"));
    }
}
