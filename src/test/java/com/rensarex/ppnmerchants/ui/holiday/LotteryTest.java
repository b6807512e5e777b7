/*
 * Tests LotteryAty against the server. The WebView must load a URL built from the server base and
 * the merchant's sid. The page is fetched directly to check it carries the registered store name.
 * The WebChromeClient callbacks are called by hand to drive the toolbar title and the progress
 * bar. The share dialog must start a chooser around a send intent whose subject and text come from
 * the `Active/shopshare` reply.
 */
package com.rensarex.ppnmerchants.ui.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The shop lottery page and sharing it. */
public class LotteryTest extends AppTest {

    @Test
    public void lotteryPageFromTheServerAndShareIt() throws Exception {
        String sid = loggedIn().getRet().getSid();
        LotteryAty aty = show(LotteryAty.class, null);
        WebView web = aty.findViewById(R.id.tv_content);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the server base plus a fixed path ending in the sid; for sid "7" it ends in
        // "/sid/7.html".
        assertEquals(server.base() + "/home/active/shopzhuanpan/yid/3/sid/" + sid + ".html", url);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Robolectric's WebView only records the loaded URL, so the page is requested with a
        // separate client to check what it holds.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // "测试店" is the store name that `registerMerchant` sent on registration.
        assertTrue(page, page.contains("测试店"));
        // the page's title goes to the toolbar, the progress bar goes when the page is in
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // No real page load happens, so the callbacks are invoked directly with a title and with
        // progress 100.
        chrome.onReceivedTitle(web, "幸运大转盘");
        assertEquals("幸运大转盘", ((TextView) aty.findViewById(R.id.tv_bar_title)).getText().toString());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, aty.findViewById(R.id.down_progress).getVisibility());

        // Reads the same share data the screen asks for, so the assertions can compare against it.
        JSONObject share = JSONObject.parseObject(post("Active/shopshare")).getJSONObject("show_data");
        // Waits until the screen's own request has filled `share_url` with the same URL; sharing
        // before that would use empty fields.
        waitUntil(() -> share.getString("url").equals(aty.share_url));
        aty.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share_lottery));
        tap(dialog().findViewById(R.id.ll_weixin));
        Intent chooser = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under `EXTRA_INTENT`. Its text must contain the
        // description, the URL and the picture link together.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(share.getString("title"), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(share.getString("dec")) && text.contains(share.getString("url"))
                && text.contains(share.getString("pic")));
    }
}
