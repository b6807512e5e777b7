package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/** Comments: the list by filter with paging, replies, the detail and pictures (J36–J42). */
public class CommentJobsTest extends ShopJobs {

    private static String review(String sid, String star, String pics) throws Exception {
        return data(post("consumer/review", "sid", sid, "phone", "13900000001", "content", "味道" + star,
                "star", star, "goods_show", pics)).getString("id");
    }

    private static ListAdapter rows(Activity a) {
        ListAdapter l = ((ListView) a.findViewById(R.id.listview)).getAdapter();
        return l instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) l).getWrappedAdapter() : l;
    }

    private static View row(Activity a, int i) {
        return rows(a).getView(i, null, (ListView) a.findViewById(R.id.listview));
    }

    @Test
    public void listPagesFiltersAndOpensPictures() throws Exception {
        String sid = loggedIn().getRet().getSid();
        for (int i = 0; i < 10; i++) review(sid, "5", "");
        review(sid, "1", server.base() + "/img/u1.png");
        CommentListAty aty = show(CommentListAty.class, null);
        waitUntil(() -> rows(aty).getCount() == 10);
        assertEquals("全部11", text(aty, R.id.radiobtn_1));
        assertEquals("好评10", text(aty, R.id.radiobtn_2));
        assertEquals("差评1", text(aty, R.id.radiobtn_4));
        assertEquals("有图1", text(aty, R.id.radiobtn_5));

        LoadMoreListViewContainer more = (LoadMoreListViewContainer) aty.findViewById(R.id.load_more_list_view_container);
        aty.onLoadMore(more);
        waitUntil(() -> rows(aty).getCount() == 11);
        aty.onLoadMore(more);
        idleFor(1000);
        waitUntil(() -> ReflectionHelpers.<Integer>getField(aty, "page") == 2);
        assertEquals(11, rows(aty).getCount());

        tap(aty.findViewById(R.id.radiobtn_4));
        waitUntil(() -> rows(aty).getCount() == 1);
        assertEquals("味道1", ((TextView) row(aty, 0).findViewById(R.id.tv_comment_info)).getText().toString());
        row(aty, 0).findViewById(R.id.ll_img).performClick();
        Intent big = shadowOf(aty).getNextStartedActivity();
        assertEquals(ShowBigImageAty.class.getName(), big.getComponent().getClassName());
        assertEquals(server.base() + "/img/u1.png", big.getStringArrayListExtra("pics").get(0));
    }

    @Test
    public void replyToCommentIsStoredAndShown() throws Exception {
        String sid = loggedIn().getRet().getSid();
        review(sid, "4", "");
        CommentListAty aty = show(CommentListAty.class, null);
        waitUntil(() -> rows(aty).getCount() == 1);
        row(aty, 0).findViewById(R.id.tv_comment_number).performClick();
        assertEquals(View.VISIBLE, aty.findViewById(R.id.linerly_send).getVisibility());
        assertEquals("回复小王", ((TextView) aty.findViewById(R.id.et_comment)).getHint().toString());
        tap(aty.findViewById(R.id.fbtn_send));
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) aty.findViewById(R.id.et_comment)).setText("欢迎再来");
        tap(aty.findViewById(R.id.fbtn_send));
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> ((TextView) row(aty, 0).findViewById(R.id.tv_my_repay)).getText().toString().equals("我的回复：欢迎再来"));
        assertEquals(View.GONE, aty.findViewById(R.id.linerly_send).getVisibility());
    }

    @Test
    public void detailShowsQuestionsAndTakesReply() throws Exception {
        String sid = loggedIn().getRet().getSid();
        String id = review(sid, "5", "");
        post("consumer/ask", "id", id, "phone", "13900000002", "comment", "辣吗？");
        CommentListAty list = show(CommentListAty.class, null);
        waitUntil(() -> rows(list).getCount() == 1);
        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        CommentDetailAty aty = next(list, CommentDetailAty.class);
        waitUntil(() -> rows(aty).getCount() == 1);
        assertEquals("味道5", ReflectionHelpers.<TextView>getField(aty, "tvContent").getText().toString());

        tap(aty.findViewById(R.id.fbtn_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) aty.findViewById(R.id.et_comment)).setText("微辣");
        tap(aty.findViewById(R.id.fbtn_send));
        waitUntil(() -> "微辣".equals(data(post("Commend/index", "sid", sid, "id", id)).getJSONObject("commend").getString("shoprepaly")));
    }
}
