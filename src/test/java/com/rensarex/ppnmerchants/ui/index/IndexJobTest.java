package com.rensarex.ppnmerchants.ui.index;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Set-up and driving helpers for the home tab's money jobs (activities, turnover, adverts, QR code). */
public abstract class IndexJobTest extends AppTest {

    /**
     * Butter Knife's bound clicks stay disabled until a posted runnable runs on the main looper; a
     * test that ended before the looper ran it would leave every later bound click ignored.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    protected static void tap(View v) {
        v.performClick();
        idleFor(10);
    }

    /** A saved login for a new merchant whose shop is set up; returns its sid. */
    protected static String shopLoggedIn() throws Exception {
        String sid = loggedIn().getRet().getSid();
        upload("Shop/add_StoreInfo", "sign_thumb", "sid", sid, "store_name", "测试店", "type", "11", "phone", "13800000000",
                "address", "解放路1号");
        return sid;
    }

    /** Posts a multipart form with one picture under fileKey (test set-up). */
    protected static JSONObject upload(String path, String fileKey, String... kv) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) body.addFormDataPart(kv[i], kv[i + 1]);
        body.addFormDataPart(fileKey, "p.png", RequestBody.create(MediaType.parse("image/png"), png()));
        Request request = new Request.Builder().url(server.base() + "/home/" + path).post(body.build()).build();
        return JSONObject.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    protected static JSONObject postJson(String path, String... kv) throws Exception {
        return JSONObject.parseObject(post(path, kv));
    }

    protected static JSONArray list(String path, String... kv) throws Exception {
        return postJson(path, kv).getJSONArray("show_data");
    }

    /** A consumer member pays the merchant by QR code; its score is exchanged into the reward balance. */
    protected static void earnBalance(String sid, String money) throws Exception {
        post("consumer/pay", "sid", sid, "phone", "13900000001", "money", money);
        String scoreId = postJson("Shop/score", "sid", sid, "page", "1").getJSONObject("show_data").getJSONArray("ret")
                .getJSONObject(0).getString("id");
        post("Changeshopscore/chargetorepay", "sid", sid, "scoreid", scoreId);
    }

    protected static File png() throws Exception {
        File f = File.createTempFile("pic", ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    /** Taps the screen's picture view and picks a picture from the gallery. */
    protected static void pickPhoto(Activity a) throws Exception {
        tap(a.findViewById(R.id.imgv_pic));
        clickId(latestDialog(), R.id.fbtn_two);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
    }

    /** Chooses a day in the date picker that is showing and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        View root = latestDialog();
        find(root, DatePicker.class).updateDate(year, month - 1, day);
        clickText(root, "确定");
    }

    protected static View latestDialog() {
        idleFor(10);
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    protected static void clickId(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static void clickText(View root, String text) {
        TextView v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    protected static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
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

    /** Row position of a list, as its adapter draws it (with the row's own listeners). */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Rows of a list, without the load-more footer. */
    protected static int count(ListView list) {
        android.widget.ListAdapter a = list.getAdapter();
        if (a instanceof android.widget.HeaderViewListAdapter) a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
        return a == null ? 0 : a.getCount();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits until the latest toast reads the text. */
    protected static void waitToast(final String text) throws Exception {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " instead of " + text);
        }
    }
}
