package com.rensarex.ppnmerchants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import merchantserver.StandInServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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

    /**
     * Runs what the test left queued on the main looper. ButterKnife's click listeners take one
     * click per looper turn and re-enable on it; lost at the reset, the next test's clicks do nothing.
     */
    @After
    public void finishLooperTurn() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** The next activity the given one started, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return show(expected, intent);
    }

    protected static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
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

    /** Posts a form straight to the stand-in server (test set-up, not the app's path). */
    protected static String post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.base() + "/home/" + path).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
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
