package com.rensarex.ppnmerchants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.http.HttpUtils;
import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.utils.NoDoubleClickUtils;
import com.rensarex.ppnmerchants.utils.UserManger;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import merchantserver.StandInServer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Base of the app's tests: one stand-in server for the run, the app's server setting pointed at it,
 * and helpers to wait for replies, drive screens and print what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    private static int phoneSeq = (int) (System.nanoTime() % 1000000);

    static {
        try {
            server = StandInServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("ppn.server", server.base());
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Lets the app's requests still under way answer in the test that sent them, not in the next one. */
    @After
    public void finishRequests() throws Exception {
        waitRequests();
        reachable(true);
    }

    /** false points the app at an address nobody listens on, so its requests fail as with no network. */
    protected static void reachable(boolean yes) {
        System.setProperty("ppn.server", yes ? server.base() : "http://127.0.0.1:1");
    }

    /** Runs the main looper until every request the app has sent has answered and the looper is idle. */
    protected static void waitRequests() throws Exception {
        OkHttpClient app = ReflectionHelpers.getStaticField(HttpUtils.class, "client");
        if (app != null) {
            waitUntil(() -> app.dispatcher().runningCallsCount() == 0 && app.dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Waits until an activity has been started. */
    protected static void waitStarted(Activity a) throws Exception {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** The next activity the given one started, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return show(expected, intent);
    }

    /** Opens the screen and waits until every request it sent on opening has answered. */
    protected static <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        waitRequests();
        printScreen(c.get());
        return c.get();
    }

    /** Prints the screen's class, its toolbar title and its visible texts. */
    protected static void printScreen(Activity a) {
        StringBuilder texts = new StringBuilder();
        collect(a.getWindow().getDecorView(), texts);
        TextView title = (TextView) a.findViewById(R.id.tv_bar_title);
        System.out.println("[screen] " + a.getClass().getSimpleName() + " | title: "
                + (title != null ? title.getText() : "") + " | texts:" + texts);
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Taps a view, as a user does: a separate tap each time, never a double tap. ButterKnife's bound
     * clicks stay off until a runnable posted on the tapped view runs, which is lost when the view is
     * detached or the test ends; the screens' NoDoubleClickUtils drops a tap within 500 real ms.
     */
    protected static void tap(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        NoDoubleClickUtils.initLastClickTime();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root that shows the text. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        tap(v);
    }

    /** The window of the newest dialog still showing, or null. */
    protected static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        return null;
    }

    protected static void clickInDialog(String text) {
        clickText(dialog(), text);
    }

    /** Chooses the day offset days from today in the date picker showing, and confirms it. */
    protected static void pickDay(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        find(dialog(), DatePicker.class).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        clickInDialog("确定");
    }

    /** The intent the app started last for a result, taken off both of Robolectric's started lists. */
    protected static Intent nextForResult(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        return intent;
    }

    /** Picks a picture in the gallery from the choose-photo dialog showing. */
    protected static void pickPhoto(Activity host) throws Exception {
        tap(dialog().findViewById(R.id.fbtn_two));
        Intent pick = nextForResult(host);
        if (!Intent.ACTION_GET_CONTENT.equals(pick.getAction())) throw new AssertionError("gallery not asked: " + pick);
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        idleFor(100);
    }

    protected static File png() throws Exception {
        File f = File.createTempFile("pic", ".png");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    /** The view the list's adapter draws for row i (headers not counted). */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    protected static void tapRow(ListView list, int i) {
        list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
    }

    /** Rows of a list, without headers and the load-more footer. */
    protected static int count(ListView list) {
        ListAdapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        return a == null ? 0 : a.getCount();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) throws Exception {
        try {
            waitUntil(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + toast() + " instead of " + text);
        }
    }

    /** Posts a form straight to the stand-in server (test set-up, not the app's path). */
    protected static String post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.base() + "/home/" + path).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** show_data of a direct call to the stand-in server. */
    protected static JSONObject data(String path, String... kv) throws Exception {
        return JSONObject.parseObject(post(path, kv)).getJSONObject("show_data");
    }

    protected static JSONArray list(String path, String... kv) throws Exception {
        return JSONObject.parseObject(post(path, kv)).getJSONArray("show_data");
    }

    /** Posts a multipart form straight to the server; a key ending in "@" sends a picture under that key. */
    protected static JSONObject upload(String path, String... kv) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i].endsWith("@")) {
                body.addFormDataPart(kv[i].substring(0, kv[i].length() - 1), "p.png", RequestBody.create(MediaType.parse("image/png"), png()));
            } else {
                body.addFormDataPart(kv[i], kv[i + 1]);
            }
        }
        Request request = new Request.Builder().url(server.base() + "/home/" + path).post(body.build()).build();
        return JSONObject.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** Opens the merchant's store (points ratio 10%), which consumers' payments and many screens need. */
    protected static void addStore(String sid) throws Exception {
        upload("Shop/add_StoreInfo", "sid", sid, "sign_thumb@", "", "store_name", "测试店", "type", "11", "phone", "02388888888",
                "address", "解放路1号", "city", "重庆市", "area", "渝中区", "discounts", "10%");
    }

    /** A saved login for a new merchant whose store exists; returns its sid. */
    protected static String loggedInWithShop() throws Exception {
        String sid = loggedIn().getRet().getSid();
        addStore(sid);
        return sid;
    }

    /** A goods item of the merchant's store, priced 30; returns its id. */
    protected static String addGood(String sid, String name, String hprice) throws Exception {
        return upload("Shop/addGoodsInfo", "s_id", sid, "goods_thumb[0]@", "", "goods_name", name, "goods_price", "30",
                "goods_discount", "9折", "hprice", hprice).getJSONObject("show_data").getString("id");
    }

    /** A new phone number for a merchant nobody has registered yet. */
    protected static String newPhone() {
        return "139" + String.format("%08d", ++phoneSeq % 100000000);
    }

    /** Registers a merchant on the stand-in server; returns its phone (password "123456"). */
    protected static String registerMerchant() throws Exception {
        String phone = newPhone();
        String code = JSONObject.parseObject(post("Shop/sendCode", "phone", phone)).getJSONObject("show_data").getString("code");
        post("Shop/check_reg", "phone", phone, "code", code, "real_name", "张三", "password", "123456",
                "repassword", "123456", "store_name", "测试店", "address", "解放路1号", "city", "重庆市", "area", "渝中区");
        return phone;
    }

    /** A saved login, as LoginAty leaves it, for a newly registered merchant. */
    protected static UserInfo loggedIn() throws Exception {
        String reply = post("Shop/shopLogin", "phone", registerMerchant(), "password", "123456");
        UserInfo user = AppJsonUtil.getObject(reply, UserInfo.class);
        UserManger.setUserInfo(user);
        UserManger.setIsLogin(true);
        return JSON.parseObject(JSON.toJSONString(user), UserInfo.class);
    }
}
