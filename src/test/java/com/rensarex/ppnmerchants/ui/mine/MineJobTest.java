package com.rensarex.ppnmerchants.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers shared by the tests of the mine and record tabs: dialogs, list rows, toasts, server read-back. */
public abstract class MineJobTest extends AppTest {

    /** Clicks the view once the main looper is idle (butterknife ignores a second click until it has run). */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing the text in the dialog shown last (e.g. "确定"). */
    public static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the latest dialog");
        click(v);
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row the list's adapter binds at position i. */
    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    public static void tapRow(ListView list, int i) {
        list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast is the given one. */
    public static void waitToast(final String text) throws Exception {
        waitUntil(() -> text.equals(toast()));
    }

    /** The show_data of a direct call to the stand-in server. */
    public static JSONObject data(String path, String... kv) throws Exception {
        return JSONObject.parseObject(post(path, kv)).getJSONObject("show_data");
    }

    /** Gives the merchant its store (points ratio 10%), which consumers' payments and the record tab need. */
    public static void addStore(String sid) throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sid", sid).addFormDataPart("store_name", "测试店").addFormDataPart("type", "11")
                .addFormDataPart("phone", "02388886666").addFormDataPart("address", "解放路1号").addFormDataPart("discounts", "10%")
                .addFormDataPart("sign_thumb", "sign.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/home/Shop/add_StoreInfo").post(body).build()).execute().close();
    }
}
