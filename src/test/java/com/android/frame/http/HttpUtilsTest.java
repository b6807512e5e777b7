/*
 * Tests the request helper end to end against a local HTTP server: each test points the ppn.server
 * property at that server, or at a closed port, and calls doCall with a URL on another host, so
 * the tests expect doCall to send the request path to the ppn.server address instead. A third test
 * checks how the JSON helpers read the show_data part of a reply.
 */
package com.android.frame.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.frame.util.AppJsonUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** The frame's request path: reply code to callback, failed connection, and the JSON helpers. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private HttpServer server;
    private String oldSetting;

    /** Records which callback got which reply. */
    static class Recorder implements HttpListener {
        String success, error;
        /**
         * Starts at -1 so the asserts on what prove that a callback actually ran.
         */
        int what = -1;

        @Override
        public void onSuccess(String result, Call call, Response response, int what) {
            success = result;
            this.what = what;
        }

        @Override
        public void onError(String result, Call call, Response response, int what) {
            error = result;
            this.what = what;
        }

        /**
         * Idles the Robolectric main looper in a loop so callbacks posted to it can run; returns
         * at the first callback or after 15 seconds, leaving the asserts to fail on a timeout.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (success == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/home/Test/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/home/Test/".length());
            // Path "ok" gets code "1" with an object in show_data; any other name gets code "0", a
            // message and an empty show_data, both with HTTP status 200.
            byte[] body = ("ok".equals(name) ? "{\"code\":\"1\",\"message\":\"好\",\"show_data\":{\"a\":\"b\"}}"
                    : "{\"code\":\"0\",\"message\":\"不行\",\"show_data\":\"\"}").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is larger than the character count for the
            // Chinese message.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        oldSetting = System.getProperty("ppn.server");
        System.setProperty("ppn.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        if (oldSetting == null) System.clearProperty("ppn.server");
        else System.setProperty("ppn.server", oldSetting);
    }

    @Test
    public void codeOneReachesOnSuccessAndOtherCodesOnErrorWithTheMessage() throws Exception {
        Recorder ok = new Recorder();
        // The https scheme and foreign host still reach the plain http local server, and request
        // code 7 comes back unchanged.
        new HttpUtils().doCall("https://api.merchant.example/home/Test/ok", new RequestParams(), ok, 7);
        ok.await();
        assertNull(ok.error);
        assertEquals(7, ok.what);
        assertEquals("b", AppJsonUtil.getString(ok.success, "a"));

        Recorder refused = new Recorder();
        // Code "0" goes to onError even though the HTTP status is 200, and the body's message can
        // be read from the error text.
        new HttpUtils().doCall("http://api.shop.example/home/Test/no", new RequestParams(), refused, 3);
        refused.await();
        assertNull(refused.success);
        assertEquals(3, refused.what);
        assertEquals("不行", AppJsonUtil.getResultInfo(refused.error).getMessage());
    }

    @Test
    public void failedConnectionReachesOnError() throws Exception {
        // Binding to port 0 and closing at once gives a port where nothing listens, so the
        // connection is refused.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int closedPort = socket.getLocalPort();
        socket.close();
        System.setProperty("ppn.server", "http://127.0.0.1:" + closedPort);
        Recorder r = new Recorder();
        new HttpUtils().doCall("http://api.merchant.example/home/Test/ok", new RequestParams(), r, 1);
        r.await();
        assertNull(r.success);
        assertEquals("网络连接失败", AppJsonUtil.getResultInfo(r.error).getMessage());
    }

    /**
     * Static, with a getter and setter, so the JSON mapping can create it without an enclosing
     * test instance and fill its name.
     */
    public static class Item {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Test
    public void jsonHelpersReadInsideShowData() {
        String object = "{\"code\":\"1\",\"message\":\"m\",\"show_data\":{\"name\":\"甲\",\"num\":\"3\"}}";
        assertEquals("3", AppJsonUtil.getString(object, "num"));
        assertEquals("", AppJsonUtil.getString(object, "none"));
        assertEquals("甲", AppJsonUtil.getObject(object, Item.class).getName());

        List<Item> list = AppJsonUtil.getArrayList("{\"code\":\"1\",\"show_data\":[{\"name\":\"x\"},{\"name\":\"y\"}]}", Item.class);
        assertEquals(2, list.size());
        assertEquals("y", list.get(1).getName());

        String plain = "{\"code\":\"1\",\"message\":\"订单\",\"show_data\":\"alipay_sdk=1&sign=abc\"}";
        assertEquals("alipay_sdk=1&sign=abc", AppJsonUtil.getResultInfo(plain).getShow_data());
        assertEquals("订单", AppJsonUtil.getResultInfo(plain).getMessage());
        // A string show_data maps to no object and to an empty list rather than null, while
        // getResultInfo still returns it as text.
        assertNull(AppJsonUtil.getObject(plain, Item.class));
        assertEquals(0, AppJsonUtil.getArrayList(plain, Item.class).size());
    }
}
