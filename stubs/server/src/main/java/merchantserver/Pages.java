/*
 * Stand-in server (see StandInServer): generated images (/img/<name>, QR codes and seed
 * pictures) and the lottery WebView page (/home/active/shopzhuanpan/...).
 */
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Pages {
    private Pages() {
    }

    /** A PNG for name, a square pattern derived from it; with text t, the QR code of t. */
    static byte[] image(String name, String t) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int cells = 25, cell = 8, size = cells * cell;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        if (!t.isEmpty()) {
            BitMatrix qr;
            try {
                qr = new QRCodeWriter().encode(t, BarcodeFormat.QR_CODE, size, size);
            } catch (WriterException e) {
                throw new IOException(e);
            }
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (qr.get(x, y)) img.setRGB(x, y, 0);
                }
            }
        } else {
            long h = 1125899906842597L;
            for (int i = 0; i < name.length(); i++) h = 31 * h + name.charAt(i);
            g.setColor(new Color((int) (h & 0xFFFFFF)));
            java.util.Random r = new java.util.Random(h);
            for (int y = 0; y < cells; y++) {
                for (int x = 0; x < cells; x++) {
                    if (r.nextBoolean()) g.fillRect(x * cell, y * cell, cell, cell);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** The lottery wheel page: title from the seed, prizes listed, a spin button. */
    static String lottery(StandInServer srv, String path) {
        JSONObject lo = srv.store.seed.getJSONObject("lottery");
        String sid = "";
        int i = path.indexOf("/sid/");
        if (i >= 0) sid = path.substring(i + 5).replace(".html", "");
        JSONObject m = srv.store.get("merchants", sid);
        JSONArray prizes = lo.getJSONArray("prizes");
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>").append(lo.getString("title")).append("</title></head><body>")
                .append("<h2>").append(lo.getString("title")).append("</h2>");
        if (m != null) b.append("<p>").append(Store.str(m, "store_name")).append("</p>");
        b.append("<img src=\"").append(srv.abs(lo.getString("pic"))).append("\" onclick=\"imagelistner.openImage(this.src)\" width=\"200\"><ul id=\"p\">");
        for (int k = 0; k < prizes.size(); k++) b.append("<li>").append(prizes.getString(k)).append("</li>");
        b.append("</ul><button onclick=\"var l=document.querySelectorAll('#p li');")
                .append("document.getElementById('r').innerText=l[Math.floor(Math.random()*l.length)].innerText\">开始抽奖</button>")
                .append("<p id=\"r\"></p></body></html>");
        return b.toString();
    }
}
