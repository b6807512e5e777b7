/*
 * Exercises the community screens. Posts, likes, comments and replies are made on the backend
 * through data and post calls, then the activities are shown, their lists checked, and the backend
 * read again to confirm what the UI sent. The static sid is set at the start of each test and read
 * by newPost and details, so each test logs in before calling them. Comments, likes and replies
 * from other users are posted with other phone numbers against the merchant's post.
 */
package com.rensarex.ppnmerchants.ui.index.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.view.linearlistview.LinearListView;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;
import com.rensarex.ppnmerchants.ui.mine.person.PersonalInformationAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** Community: my posts, publishing, a post's comments, and replies and likes to me. */
public class CommunityTest extends AppTest {

    /**
     * Session id of the logged-in merchant; static so the static helpers can read it, and
     * reassigned by each test before use.
     */
    private static String sid;

    /**
     * Creates a post under the current sid and returns the did from the response data.
     */
    private static String newPost(String content) throws Exception {
        return data("Shop/newDynamic", "sid", sid, "content", content).getString("did");
    }

    /**
     * Reads a post's details from the server, used to confirm likes and replies sent by the UI.
     */
    private static JSONObject details(String did) throws Exception {
        return data("Shop/dynamicInfo", "sid", sid, "did", did);
    }

    @Test
    public void myPostsPageOnAndPinReloadsTheFirstPage() throws Exception {
        sid = loggedIn().getRet().getSid();
        String third = null;
        // Twelve posts overflow the page of 10, and the third is kept to check pinning later.
        for (int i = 1; i <= 12; i++) {
            String did = newPost("动态" + i);
            if (i == 3) third = did;
        }
        MineDynamicAty aty = show(MineDynamicAty.class, null);
        ListView list = aty.findViewById(R.id.listview);
        waitUntil(() -> count(list) == 10);
        // The list runs newest first: post 12 heads page one and post 1 ends page two at index 11.
        assertEquals("动态12", text(row(list, 0), R.id.tv_content));
        aty.onLoadMore(null);
        waitUntil(() -> count(list) == 12);
        assertEquals("动态1", text(row(list, 11), R.id.tv_content));

        // Row 9 of the newest-first list is post 3, since posts 12 down to 3 fill rows 0 to 9.
        tap(row(list, 9).findViewById(R.id.tv_top));
        waitToast("已设为店铺头条");
        // Pinning reloads only the first page: post 3 moves to the top and the list drops from 12
        // rows back to 10.
        waitUntil(() -> "动态3".equals(text(row(list, 0), R.id.tv_content)));
        assertEquals(10, count(list));
        // The server's page 1 also lists the pinned post first.
        assertEquals(third, data("Shop/my_dynamic", "sid", sid, "page", "1").getJSONArray("user")
                .getJSONObject(0).getString("did"));
    }

    @Test
    public void likeAndUnlikeMyPost() throws Exception {
        sid = loggedIn().getRet().getSid();
        String did = newPost("今天上新");
        MineDynamicAty aty = show(MineDynamicAty.class, null);
        ListView list = aty.findViewById(R.id.listview);
        waitUntil(() -> count(list) == 1);
        // With one row loaded, the empty-list text is not in the view tree.
        assertNull(find(aty.getWindow().getDecorView(), "暂无数据"));
        // The like count text toggles: the first tap likes (count 1, agree_status 1), the second
        // unlikes (count 0, agree_sum 0).
        tap(row(list, 0).findViewById(R.id.tv_zan_number));
        waitToast("点赞成功");
        assertEquals("点赞(1)", text(row(list, 0), R.id.tv_zan_number));
        assertEquals("1", details(did).getString("agree_status"));

        tap(row(list, 0).findViewById(R.id.tv_zan_number));
        waitToast("已取消点赞");
        assertEquals("点赞(0)", text(row(list, 0), R.id.tv_zan_number));
        assertEquals("0", details(did).getString("agree_sum"));
    }

    @Test
    public void deleteMyPostAfterConfirm() throws Exception {
        sid = loggedIn().getRet().getSid();
        newPost("要删的动态");
        MineDynamicAty aty = show(MineDynamicAty.class, null);
        ListView list = aty.findViewById(R.id.listview);
        waitUntil(() -> count(list) == 1);
        // The delete icon opens a confirm dialog, and the post is removed after its confirm
        // button.
        tap(row(list, 0).findViewById(R.id.img_del));
        clickInDialog("确定");
        waitToast("删除成功");
        waitUntil(() -> count(list) == 0);
        // An empty list shows ll_empty, and the server's page 1 holds no posts.
        assertEquals(View.VISIBLE, aty.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(0, data("Shop/my_dynamic", "sid", sid, "page", "1").getJSONArray("user").size());
    }

    @Test
    public void publishWithPhotosAndOpenItsPicture() throws Exception {
        sid = loggedIn().getRet().getSid();
        // Built with a controller rather than show so the test can stop my posts while publishing
        // and resume it later to see the reload.
        ActivityController<MineDynamicAty> mine = Robolectric.buildActivity(MineDynamicAty.class).setup();
        waitRequests();
        ListView list = mine.get().findViewById(R.id.listview);
        waitUntil(() -> View.VISIBLE == mine.get().findViewById(R.id.ll_empty).getVisibility());
        mine.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_publish));
        PublishDynamicAty pub = next(mine.get(), PublishDynamicAty.class);
        // Pausing and stopping my posts matches the publish screen covering it.
        mine.pause().stop();

        // Publishing with no content only toasts and keeps the screen open.
        pub.onOptionsItemSelected(new RoboMenuItem(R.id.menu_issue));
        assertEquals("请输入动态内容", toast());
        assertFalse(pub.isFinishing());

        // pick two pictures in the gallery, then take the first one out again
        RecyclerView grid = pub.findViewById(R.id.recyclerView);
        // idleFor lets the RecyclerView lay out so its first child exists to be tapped.
        idleFor(100);
        tap(grid.getChildAt(0).findViewById(R.id.imgv_pic));
        // The dialog's second button leads to a GET_CONTENT pick, started for a result.
        tap(dialog().findViewById(R.id.fbtn_two));
        Intent pick = nextForResult(pub);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        // The two picked files come back as one ClipData of two items.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(png()));
        clip.addItem(new ClipData.Item(Uri.fromFile(png())));
        picked.setClipData(clip);
        shadowOf(pub).receiveResult(pick, Activity.RESULT_OK, picked);
        idleFor(100);
        // Two pictures give three cells, so the grid keeps one cell beside the pictures; removing
        // one leaves 2.
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(grid.getChildAt(0).findViewById(R.id.imgv_delete));
        clickInDialog("确定");
        idleFor(100);
        assertEquals(2, grid.getAdapter().getItemCount());

        type(pub, R.id.edit_content, "新品到店");
        pub.onOptionsItemSelected(new RoboMenuItem(R.id.menu_issue));
        waitToast("发布成功");
        assertTrue(pub.isFinishing());
        // The server received a single picture, matching the one left in the grid.
        JSONObject mineNow = data("Shop/my_dynamic", "sid", sid, "page", "1").getJSONArray("user").getJSONObject(0);
        assertEquals("新品到店", mineNow.getString("content"));
        assertEquals(1, mineNow.getJSONArray("detail_drawing").size());

        // back on my posts, page 1 comes again with the new post and its picture
        mine.start().resume();
        waitUntil(() -> count(list) == 1);
        GridView pics = row(list, 0).findViewById(R.id.gridview);
        // Clicking the first picture starts ShowBigImageAty with the picture list in pics and
        // index 0 in position; the default of -1 would expose a missing extra.
        pics.performItemClick(pics.getChildAt(0), 0, 0);
        Intent big = shadowOf(mine.get()).getNextStartedActivity();
        assertEquals(ShowBigImageAty.class.getName(), big.getComponent().getClassName());
        assertEquals(mineNow.getJSONArray("detail_drawing").getString(0), big.getStringArrayListExtra("pics").get(0));
        assertEquals(0, big.getIntExtra("position", -1));
    }

    @Test
    public void newRepliesProfileAndOpenAPost() throws Exception {
        sid = loggedIn().getRet().getSid();
        String did = newPost("欢迎光临");
        // One consumer comment makes the new-message button read one new message.
        post("consumer/comment", "did", did, "phone", "13900000001", "comment", "不错");
        MineDynamicAty aty = show(MineDynamicAty.class, null);
        ListView list = aty.findViewById(R.id.listview);
        waitUntil(() -> count(list) == 1);
        TextView news = aty.findViewById(R.id.fbtn_new_message);
        assertEquals("1条新消息", news.getText().toString());
        // Opening the replies screen hides that button.
        tap(news);
        next(aty, CommunityReplyAty.class);
        assertEquals(View.GONE, news.getVisibility());

        tap(aty.findViewById(R.id.imgv_head));
        assertEquals(PersonalInformationAty.class.getName(),
                shadowOf(aty).getNextStartedActivity().getComponent().getClassName());

        // Tapping the row opens its details with the post's did in the intent.
        tap(row(list, 0));
        DynamicDetailsAty details = next(aty, DynamicDetailsAty.class);
        assertEquals(did, details.getIntent().getStringExtra("did"));
    }

    @Test
    public void postDetailsLikeAndReplyToACommentAndANestedReply() throws Exception {
        sid = loggedIn().getRet().getSid();
        String did = newPost("周末特价");
        // The comment's cid is kept for the consumer's later answer.
        String cid = data("consumer/comment", "did", did, "phone", "13900000001", "comment", "几点开门？").getString("cid");
        post("consumer/like", "did", did, "phone", "13900000002");
        Intent intent = new Intent().putExtra("did", did);
        DynamicDetailsAty aty = show(DynamicDetailsAty.class, intent);
        ListView list = aty.findViewById(R.id.listview);
        waitUntil(() -> count(list) == 1);
        // The counts and liker name are looked up from the decor view because they sit outside the
        // list rows.
        assertEquals("点赞(1)", text(aty.getWindow().getDecorView(), R.id.tv_zan_number));
        assertEquals("评论(1)", text(aty.getWindow().getDecorView(), R.id.tv_comment_number));
        assertEquals("阿丽", text(aty.getWindow().getDecorView(), R.id.tv_zan_name));
        assertEquals("几点开门？", text(row(list, 0), R.id.tv_comment_content));
        // The merchant cannot comment on its own post, so this tap only toasts.
        tap(aty.findViewById(R.id.tv_comment_number));
        assertEquals("不能对自己的动态进行评论", toast());

        // The merchant's like adds to the consumer's: 1 becomes 2 on screen and in agree_sum.
        tap(aty.findViewById(R.id.tv_zan_number));
        waitToast("点赞成功");
        assertEquals("点赞(2)", text(aty.getWindow().getDecorView(), R.id.tv_zan_number));
        assertEquals("2", details(did).getString("agree_sum"));

        // reply to the comment
        list.performItemClick(row(list, 0), 1, 0);
        // Clicking the comment opens the send bar; sending it empty is refused with a toast.
        assertEquals(View.VISIBLE, aty.findViewById(R.id.linerly_send).getVisibility());
        tap(aty.findViewById(R.id.fbtn_send));
        assertEquals("请输入回复内容", toast());
        type(aty, R.id.et_comment, "九点");
        tap(aty.findViewById(R.id.fbtn_send));
        // the reply shows once the details come again (before the consumer answers)
        waitUntil(() -> ((LinearListView) row(list, 0).findViewById(R.id.sub_listview)).getChildCount() == 1);
        // Sending closes the bar, and the reply is stored first under the comment.
        assertEquals(View.GONE, aty.findViewById(R.id.linerly_send).getVisibility());
        assertEquals("九点", details(did).getJSONArray("comment").getJSONObject(0).getJSONArray("reply").getJSONObject(0).getString("content"));

        // the consumer answers; the merchant replies to that nested reply
        post("consumer/reply", "cid", cid, "phone", "13900000001", "content", "好的", "pid", "0");
        // onRefreshBegin reloads the details so the second nested reply appears.
        aty.onRefreshBegin(null);
        waitUntil(() -> ((LinearListView) row(list, 0).findViewById(R.id.sub_listview)).getChildCount() == 2);
        LinearListView subs = row(list, 0).findViewById(R.id.sub_listview);
        // Tapping the merchant's own reply at index 0 leaves the send bar closed; the consumer's
        // reply at index 1 opens it.
        tap(subs.getChildAt(0));
        assertEquals(View.GONE, aty.findViewById(R.id.linerly_send).getVisibility());
        tap(subs.getChildAt(1));
        assertEquals(View.VISIBLE, aty.findViewById(R.id.linerly_send).getVisibility());
        type(aty, R.id.et_comment, "等你来");
        tap(aty.findViewById(R.id.fbtn_send));
        waitUntil(() -> aty.findViewById(R.id.linerly_send).getVisibility() == View.GONE);
        // Three replies: the merchant's first (uid equals sid), the consumer's, then the
        // merchant's answer to the nested reply, which carries the same replied-to nickname as the
        // first.
        JSONArray replies = details(did).getJSONArray("comment").getJSONObject(0).getJSONArray("reply");
        assertEquals(3, replies.size());
        JSONObject first = replies.getJSONObject(0);
        assertEquals(sid, first.getString("uid"));
        assertEquals("小王", first.getString("replyed_nickname"));
        JSONObject last = replies.getJSONObject(2);
        assertEquals("等你来", last.getString("content"));
        assertEquals("小王", last.getString("replyed_nickname"));
    }

    @Test
    public void repliesAndLikesToMeAndAnswerOne() throws Exception {
        sid = loggedIn().getRet().getSid();
        String did = newPost("新菜单");
        post("consumer/like", "did", did, "phone", "13900000002");
        post("consumer/comment", "did", did, "phone", "13900000003", "comment", "有外卖吗");
        CommunityReplyAty aty = show(CommunityReplyAty.class, null);
        ListView list = aty.findViewById(R.id.listview);
        // Two rows: the comment at 0, then the like at 1.
        waitUntil(() -> count(list) == 2);
        assertNull(find(aty.getWindow().getDecorView(), "暂无数据"));
        View comment = row(list, 0);
        View like = row(list, 1);
        assertEquals("阿丽  赞了我", text(like, R.id.tv_name));
        // Like rows hide the reply button.
        assertEquals(View.GONE, like.findViewById(R.id.tv_reply).getVisibility());
        assertEquals("有外卖吗", text(comment, R.id.tv_reply_content));

        tap(comment.findViewById(R.id.tv_reply));
        View pop = aty.popupWindow.getContentView();
        // Sending empty toasts and closes the popup, so the next attempt taps reply again to
        // reopen it.
        tap(pop.findViewById(R.id.fbtn_send));
        assertEquals("请输入回复内容", toast());
        assertFalse(aty.popupWindow.isShowing());

        tap(comment.findViewById(R.id.tv_reply));
        pop = aty.popupWindow.getContentView();
        ((EditText) pop.findViewById(R.id.et_comment)).setText("有的");
        tap(pop.findViewById(R.id.fbtn_send));
        waitToast("回复成功");
        // The reply lands under the comment, addressed to the commenter's nickname.
        JSONObject reply = details(did).getJSONArray("comment").getJSONObject(0).getJSONArray("reply").getJSONObject(0);
        assertEquals("有的", reply.getString("content"));
        assertEquals("老张", reply.getString("replyed_nickname"));
    }
}
