/*
 * Exercises the comment list and detail screens. Each test creates reviews for the logged-in
 * merchant through consumer/review and opens CommentListAty. It then checks filter counts, paging,
 * the reply bar, picture viewing and stored replies against what the server returns. rows() reads
 * the list view both screens keep under R.id.listview.
 */
package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/** Comments: the list by filter with paging, replies, the detail and pictures. */
public class CommentJobsTest extends AppTest {

    private static String review(String sid, String star, String pics) throws Exception {
        // The content is "味道" plus the star, so rows can be told apart by star, and the new
        // review's id is returned. Pics is passed through as goods_show, and an empty string means
        // no picture.
        return data("consumer/review", "sid", sid, "phone", "13900000001", "content", "味道" + star,
                "star", star, "goods_show", pics).getString("id");
    }

    private static ListView rows(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    @Test
    public void listPagesFiltersAndOpensPictures() throws Exception {
        String sid = loggedIn().getRet().getSid();
        // Ten five-star reviews and one one-star review with a picture give counts of 11 in all,
        // 10 good, 1 bad and 1 with pictures. The first page shows 10 rows.
        for (int i = 0; i < 10; i++) review(sid, "5", "");
        review(sid, "1", server.base() + "/img/u1.png");
        CommentListAty aty = show(CommentListAty.class, null);
        waitUntil(() -> count(rows(aty)) == 10);
        assertEquals("全部11", text(aty, R.id.radiobtn_1));
        assertEquals("好评10", text(aty, R.id.radiobtn_2));
        assertEquals("差评1", text(aty, R.id.radiobtn_4));
        assertEquals("有图1", text(aty, R.id.radiobtn_5));

        LoadMoreListViewContainer more = (LoadMoreListViewContainer) aty.findViewById(R.id.load_more_list_view_container);
        // onLoadMore is called directly. The second page brings the 11th row.
        aty.onLoadMore(more);
        waitUntil(() -> count(rows(aty)) == 11);
        // The third call finds nothing more: page stays at 2 and the row count stays at 11.
        aty.onLoadMore(more);
        idleFor(1000);
        waitUntil(() -> ReflectionHelpers.<Integer>getField(aty, "page") == 2);
        assertEquals(11, count(rows(aty)));

        // The bad-review filter leaves only the one-star review. Tapping its picture opens
        // ShowBigImageAty with that URL first in pics.
        tap(aty.findViewById(R.id.radiobtn_4));
        waitUntil(() -> count(rows(aty)) == 1);
        assertEquals("味道1", text(row(rows(aty), 0), R.id.tv_comment_info));
        tap(row(rows(aty), 0).findViewById(R.id.ll_img));
        Intent big = shadowOf(aty).getNextStartedActivity();
        assertEquals(ShowBigImageAty.class.getName(), big.getComponent().getClassName());
        assertEquals(server.base() + "/img/u1.png", big.getStringArrayListExtra("pics").get(0));
    }

    @Test
    public void replyToCommentIsStoredAndShown() throws Exception {
        String sid = loggedIn().getRet().getSid();
        review(sid, "4", "");
        CommentListAty aty = show(CommentListAty.class, null);
        waitUntil(() -> count(rows(aty)) == 1);
        // Tapping the comment count shows the reply bar, with a hint naming the reviewer. Sending
        // with empty text is refused.
        tap(row(rows(aty), 0).findViewById(R.id.tv_comment_number));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.linerly_send).getVisibility());
        assertEquals("回复小王", ((TextView) aty.findViewById(R.id.et_comment)).getHint().toString());
        tap(aty.findViewById(R.id.fbtn_send));
        assertEquals("发送内容不能为空", toast());

        ((TextView) aty.findViewById(R.id.et_comment)).setText("欢迎再来");
        tap(aty.findViewById(R.id.fbtn_send));
        waitToast("回复成功");
        // After a successful reply, the row shows it and the reply bar is hidden again.
        waitUntil(() -> text(row(rows(aty), 0), R.id.tv_my_repay).equals("我的回复：欢迎再来"));
        assertEquals(View.GONE, aty.findViewById(R.id.linerly_send).getVisibility());
    }

    @Test
    public void detailShowsQuestionsAndTakesReply() throws Exception {
        String sid = loggedIn().getRet().getSid();
        // The review carries a follow-up (zuiping) with its own picture, and consumer/ask adds one
        // question, so the detail list has one row.
        String id = data("consumer/review", "sid", sid, "phone", "13900000001", "content", "味道5", "star", "5",
                "goods_show", server.base() + "/img/u2.png", "zuiping", "还会再来", "zuiping_show", server.base() + "/img/u3.png").getString("id");
        post("consumer/ask", "id", id, "phone", "13900000002", "comment", "辣吗？");
        CommentListAty list = show(CommentListAty.class, null);
        waitUntil(() -> count(rows(list)) == 1);
        rows(list).performItemClick(null, 0, 0);
        CommentDetailAty aty = next(list, CommentDetailAty.class);
        waitUntil(() -> count(rows(aty)) == 1);
        // The content view and the follow-up picture list are read from the activity's fields by
        // reflection.
        assertEquals("味道5", ReflectionHelpers.<TextView>getField(aty, "tvContent").getText().toString());
        assertEquals(View.VISIBLE, ReflectionHelpers.<View>getField(aty, "imglistview2").getVisibility());  // the follow-up's picture
        tap(((ViewGroup) aty.findViewById(R.id.img_listview)).getChildAt(0));
        Intent big = shadowOf(aty).getNextStartedActivity();
        assertEquals(ShowBigImageAty.class.getName(), big.getComponent().getClassName());
        assertEquals(server.base() + "/img/u2.png", big.getStringArrayListExtra("pics").get(0));

        assertEquals(View.VISIBLE, aty.findViewById(R.id.linerly_send).getVisibility());
        tap(aty.findViewById(R.id.fbtn_send));
        assertEquals("请输入评论内容", toast());
        ((TextView) aty.findViewById(R.id.et_comment)).setText("微辣");
        tap(aty.findViewById(R.id.fbtn_send));
        // The shop's answer is stored as shoprepaly on the review, read back through
        // Commend/index.
        waitUntil(() -> "微辣".equals(data("Commend/index", "sid", sid, "id", id).getJSONObject("commend").getString("shoprepaly")));
    }
}
