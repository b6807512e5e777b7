/*
 * Tests the activity management screens against the server. `addActive` and `activities` create
 * and read activities directly through the Yingye endpoints. The screens are driven by taps, date
 * picks and menu clicks. `fragmentList` finds the ListView inside the fragment of a given class.
 * `count` excludes headers and the footer, while `footer` reads the adapter's last position. The
 * type argument of `activities` filters the reply as the server defines it, and the tests compare
 * the counts under types "0" and "2".
 */
package com.rensarex.ppnmerchants.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.index.activitymange.ActiveListDetailAty;
import com.rensarex.ppnmerchants.ui.index.activitymange.ActiveReceiveRecordAty;
import com.rensarex.ppnmerchants.ui.index.activitymange.ActivityListFgt;
import com.rensarex.ppnmerchants.ui.index.activitymange.ActivityMangeAty;
import com.rensarex.ppnmerchants.ui.index.activitymange.AddActivityItemAty;
import com.rensarex.ppnmerchants.ui.index.activitymange.NewCreateActivityFgt;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Activities: the list by status and its row actions, creating one, its detail and who received it. */
public class ActivityJobsTest extends AppTest {

    /**
     * Formats today plus `offset` days as yyyy-MM-dd; with offset 3 on the 28th of a 30-day month
     * it gives the 1st of the next month. This is the same form the server returns in `endtime`.
     */
    private static String ymd(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Appends the extra key/value pairs after the base fields. The pairs stay aligned only if
     * `more` has an even length, since `post` reads two strings at a time. A reply code other than
     * "1" fails the set-up at once.
     */
    private static void addActive(String sid, String name, int start, int end, String... more) throws Exception {
        String[] kv = {"sid", sid, "activename", name, "starttime", ymd(start), "endtime", ymd(end), "content", "说明"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        assertEquals("1", JSONObject.parseObject(post("Yingye/addactive", all)).getString("code"));
    }

    /**
     * `idleFor(10)` lets pending fragment transactions run before the lookup. The lookup returns
     * the first fragment of the given type and fails if there is none.
     */
    private static ListView fragmentList(ActivityMangeAty aty, Class<? extends Fragment> type) {
        idleFor(10);
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (ListView) f.getView().findViewById(R.id.listview);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What the load-more footer under a list says; "" while it is hidden, waiting for more. */
    private static String footer(ListView list) {
        // Uses the full adapter, with header and footer, so the last position is the load-more
        // footer. The cast assumes that footer is a TextView.
        TextView f = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return f.getVisibility() == View.VISIBLE ? f.getText().toString() : "";
    }

    private static JSONArray activities(String sid, String type) throws Exception {
        return list("Yingye/activelist", "sid", sid, "type", type);
    }

    @Test
    public void createsAnActivityOfTheChosenKind() throws Exception {
        String sid = loggedInWithShop();
        ActivityMangeAty manage = show(ActivityMangeAty.class, null);
        tap(manage.findViewById(R.id.radiobtn_new_active));
        final ListView kinds = fragmentList(manage, NewCreateActivityFgt.class);
        // The new-activity tab lists five kinds, and the footer says no more are left.
        waitUntil(() -> count(kinds) == 5);
        assertEquals("没有更多了", footer(kinds));
        // a goods kind opens the goods editor for activity goods
        kinds.performItemClick(null, 1, 0);
        Intent goods = shadowOf(manage).getNextStartedActivity();
        assertEquals(AddGoodAty.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("isactivegoods"));
        kinds.performItemClick(null, 0, 0);
        AddActivityItemAty add = next(manage, AddActivityItemAty.class);
        assertEquals("满减活动", text(add, R.id.tv_bar_title));

        // one day: it starts and ends today
        add.<android.widget.EditText>findViewById(R.id.et_activity_name).setText("周末满减");
        // Start and end are both picked as today, giving a one-day activity.
        tap(add.findViewById(R.id.linerly_starttime));
        pickDay(0);
        tap(add.findViewById(R.id.linerly_endtime));
        pickDay(0);
        add.<android.widget.EditText>findViewById(R.id.et_active_introduction).setText("满100减10");
        add.<android.widget.EditText>findViewById(R.id.et_condition).setText("100");
        // The reduction equals the condition (100 and 100), which the screen rejects with a toast.
        // The server list stays empty.
        add.<android.widget.EditText>findViewById(R.id.et_reduce).setText("100");
        shadowOf(add).clickMenuItem(R.id.menu_complete);
        assertEquals("减免金额需小于条件金额", toast());
        assertEquals(0, activities(sid, "0").size());

        // A reduction of 10 against a condition of 100 passes, so the activity is saved and the
        // editor finishes.
        add.<android.widget.EditText>findViewById(R.id.et_reduce).setText("10");
        shadowOf(add).clickMenuItem(R.id.menu_complete);
        waitToast("活动创建成功");
        assertTrue(add.isFinishing());
        JSONArray made = activities(sid, "2");
        assertEquals(1, made.size());
        assertEquals("周末满减", made.getJSONObject(0).getString("activename"));
        assertEquals(ymd(0), made.getJSONObject(0).getString("endtime"));
    }

    @Test
    public void listsByStatusAndStartsEndsExtendsAndDeletes() throws Exception {
        String sid = loggedInWithShop();
        // One activity runs from 3 to 9 days ahead and one from today to 5 days ahead. Both are of
        // type 5 with a discount.
        addActive(sid, "将来的活动", 3, 9, "type", "5", "zhekou", "9折");
        addActive(sid, "进行的活动", 0, 5, "type", "5", "zhekou", "8折");
        ActivityMangeAty manage = show(ActivityMangeAty.class, null);
        // The same ListView serves every status tab, so each tab switch is checked by waiting for
        // the new count.
        final ListView rows = fragmentList(manage, ActivityListFgt.class);
        waitUntil(() -> count(rows) == 2);
        assertEquals("没有更多了", footer(rows));

        tap(manage.findViewById(R.id.radiobtn_wait_start));
        waitUntil(() -> count(rows) == 1);
        View pending = row(rows, 0);
        assertEquals("将来的活动", text(pending, R.id.tv_activename));
        assertEquals("立即开始", text(pending, R.id.tv_apply_button));
        // Starting the pending activity empties the waiting tab, and the server then lists both
        // under type "2".
        tap(pending.findViewById(R.id.tv_apply_button));
        waitToast("活动已开始");
        waitUntil(() -> count(rows) == 0);
        assertEquals(2, activities(sid, "2").size());

        tap(manage.findViewById(R.id.radiobtn_doing));
        waitUntil(() -> count(rows) == 2);
        // The second button on the first running row ends that activity, leaving one running.
        tap(row(rows, 0).findViewById(R.id.tv_temp_button));
        waitToast("活动已结束");
        waitUntil(() -> count(rows) == 1);

        tap(manage.findViewById(R.id.radiobtn_complete));
        // The count alone is 1 both before and after the completed tab reloads, so the test also
        // waits for the row's status text.
        waitUntil(() -> count(rows) == 1 && "已结束".equals(text(row(rows, 0), R.id.tv_active_status)));
        View ended = row(rows, 0);
        assertEquals("申请延期", text(ended, R.id.tv_apply_button));
        assertEquals(View.GONE, ended.findViewById(R.id.tv_temp_button).getVisibility());
        // Extending opens a date picker; 20 days ahead moves the activity out of the ended list
        // and sets its `endtime` to `ymd(20)`.
        tap(ended.findViewById(R.id.tv_apply_button));
        pickDay(20);
        waitToast("活动已延期");
        waitUntil(() -> count(rows) == 0);
        assertEquals(ymd(20), activities(sid, "2").getJSONObject(0).getString("endtime"));

        tap(manage.findViewById(R.id.radiobtn_all));
        waitUntil(() -> count(rows) == 2);
        // Deleting needs the confirm dialog. After it, one activity is left on screen and on the
        // server.
        tap(row(rows, 1).findViewById(R.id.img_del));
        clickInDialog("确定");
        waitToast("删除成功");
        waitUntil(() -> count(rows) == 1);
        assertEquals(1, activities(sid, "0").size());
    }

    @Test
    public void showsDetailAndWhoReceivedIt() throws Exception {
        String sid = loggedInWithShop();
        // A type 4 activity with `jmax` 5 and `num` 8; the claim by one phone gives the receive
        // record a single row.
        addActive(sid, "抢红包", 0, 3, "type", "4", "jmax", "5", "num", "8");
        String aid = activities(sid, "0").getJSONObject(0).getString("id");
        post("consumer/claim", "aid", aid, "phone", "13900000001");
        ActivityMangeAty manage = show(ActivityMangeAty.class, null);
        final ListView rows = fragmentList(manage, ActivityListFgt.class);
        waitUntil(() -> count(rows) == 1);
        rows.performItemClick(null, 0, 0);
        final ActiveListDetailAty detail = next(manage, ActiveListDetailAty.class);
        // The detail fills its fields from a request, so the test waits for the name before
        // checking the end date and the count.
        waitUntil(() -> "抢红包".equals(text(detail, R.id.tv_active_name)));
        assertEquals("截止时间：" + ymd(3), text(detail, R.id.tv_endtime));
        assertEquals("8", text(detail, R.id.tv_active_num));
        assertTrue(detail.findViewById(R.id.linerly_activenum).isShown());

        // The menu item opens the receive record, whose only row must show the claiming phone.
        shadowOf(detail).clickMenuItem(R.id.menu_active_receive_record);
        ActiveReceiveRecordAty record = next(detail, ActiveReceiveRecordAty.class);
        final ListView got = (ListView) record.findViewById(R.id.listview);
        waitUntil(() -> count(got) == 1);
        assertEquals("没有更多了", footer(got));
        printScreen(record);
        assertEquals("13900000001", text(row(got, 0), R.id.tv_phone));
    }
}
