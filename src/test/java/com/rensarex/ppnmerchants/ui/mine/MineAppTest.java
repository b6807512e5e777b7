package com.rensarex.ppnmerchants.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Set-up helpers shared by the "mine" tab's job tests. */
public abstract class MineAppTest extends AppTest {

    /** show_data of a stand-in server reply. */
    protected static JSONObject data(String reply) {
        return JSONObject.parseObject(reply).getJSONObject("show_data");
    }

    /** Calls a /consumer/<action> endpoint: what a consumer's app would do. */
    protected static String consumer(String action, String... kv) throws Exception {
        StringBuilder url = new StringBuilder(server.base() + "/consumer/" + action + "?");
        for (int i = 0; i < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        return new OkHttpClient().newCall(new Request.Builder().url(url.toString()).build()).execute().body().string();
    }

    /** Opens the merchant's store (a store is needed before consumers can pay there). */
    protected static void addStore(String sid) throws Exception {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] kv = {"sid", sid, "store_name", "测试店", "type", "11", "phone", "02360000000", "address", "解放路1号",
                "city", "重庆市", "area", "渝中区", "discounts", "2"};
        for (int i = 0; i < kv.length; i += 2) b.addFormDataPart(kv[i], kv[i + 1]);
        b.addFormDataPart("sign_thumb", "sign.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/home/Shop/add_StoreInfo").post(b.build()).build())
                .execute().body().string();
    }

    /** Taps a view; the looper is idled first, since ButterKnife takes one click per looper turn. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps the confirm button of the MaterialDialog shown last. */
    protected static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String confirm = RuntimeEnvironment.application.getString(com.android.frame.R.string.frame_confirm);
        View button = find(dialog.getWindow().getDecorView(), confirm);
        if (button == null) throw new AssertionError("no confirm button");
        button.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
