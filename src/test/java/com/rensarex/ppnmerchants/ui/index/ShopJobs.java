package com.rensarex.ppnmerchants.ui.index;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Set-up and screen helpers shared by the home, shop, goods and comment job tests. */
public abstract class ShopJobs extends AppTest {
    /** A 1x1 PNG. */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    protected static File png() throws Exception {
        File f = File.createTempFile("pic", ".png");
        FileOutputStream out = new FileOutputStream(f);
        out.write(PNG);
        out.close();
        return f;
    }

    /** Posts a multipart form (fields and, for keys ending in "@", a PNG file) straight to the server. */
    protected static JSONObject upload(String path, String... kv) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i].endsWith("@")) {
                body.addFormDataPart(kv[i].substring(0, kv[i].length() - 1), "p.png",
                        RequestBody.create(MediaType.parse("image/png"), png()));
            } else {
                body.addFormDataPart(kv[i], kv[i + 1]);
            }
        }
        Request request = new Request.Builder().url(server.base() + "/home/" + path).post(body.build()).build();
        return JSONObject.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** A saved login for a new merchant whose shop exists on the server; returns its sid. */
    protected static String loggedInWithShop() throws Exception {
        UserInfo user = loggedIn();
        String sid = user.getRet().getSid();
        upload("Shop/add_StoreInfo", "sid", sid, "sign_thumb@", "", "intro_thumb[0]@", "", "store_name", "老街火锅",
                "type", "11", "phone", "02388888888", "address", "解放路1号", "addr", "渝中区解放路", "area", "渝中区",
                "city", "重庆市", "start", "09:00", "finish", "22:00", "discounts", "5%", "licence_number", "A1",
                "licence_thumb@", "");
        return sid;
    }

    protected static String addGood(String sid, String name, String hprice) throws Exception {
        return upload("Shop/addGoodsInfo", "s_id", sid, "goods_thumb[0]@", "", "goods_name", name, "goods_price", "30",
                "goods_discount", "9折", "hprice", hprice).getJSONObject("show_data").getString("id");
    }

    protected static JSONObject data(String reply) {
        return JSONObject.parseObject(reply).getJSONObject("show_data");
    }

    /** The newest dialog still showing. */
    protected static Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        System.out.println("[dialogs] " + shown + " latest " + ShadowDialog.getLatestDialog());
        return null;
    }

    /**
     * Clicks a view. ButterKnife's click listeners drop every click until a posted runnable turns
     * them on again; that runnable can be lost when a test ends, so it is turned on first.
     */
    protected static void tap(View v) {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    /** Clicks the first visible view under root whose text is the given one. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        tap(v);
    }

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

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a photo in the open choose-photo dialog (gallery) and returns the gallery's answer. */
    protected static void pickPhoto(Activity host) throws Exception {
        tap(dialog().findViewById(R.id.fbtn_two));
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        idleFor(100);
    }
}
