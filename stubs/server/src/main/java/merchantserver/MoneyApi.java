/*
 * Stand-in server (see StandInServer): the Ad, Order, Ludan, Changeshopscore and ChargeGoods
 * modules — adverts, payment of the merchant's orders, in-store entries, score exchange and
 * the mall orders consumers place with the merchant.
 */
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import merchantserver.StandInServer.Fail;
import merchantserver.StandInServer.Handler;
import merchantserver.StandInServer.Req;

class MoneyApi extends Api {

    MoneyApi(StandInServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Handler> r) {
        // Ad
        r.put("Ad/index", q -> {
            JSONObject m = q.me();
            return o("zhengzai", ads(m, false), "guoqi", ads(m, true));
        });
        r.put("Ad/zhengzai", q -> ads(q.me(), false));
        r.put("Ad/guoqi", q -> ads(q.me(), true));
        r.put("Ad/xuanze", q -> {
            JSONArray out = new JSONArray();
            JSONArray p = st.seedList("ad_periods");
            for (int i = 0; i < p.size(); i++) out.add(Store.pick(p.getJSONObject(i), "type", "price", "days"));
            return out;
        });
        r.put("Ad/add", this::addAd);
        r.put("Ad/editad", q -> {
            JSONObject ad = ownAd(q);
            JSONObject out = adRow(ad);
            out.put("goods_id", str(ad, "goods_id"));
            out.put("goods_name", str(ad, "goods_name"));
            return out;
        });
        r.put("Ad/editadok", q -> {
            JSONObject ad = ownAd(q);
            ad.put("ad_content", q.need("ad_content", "请输入广告内容"));
            if (!q.file("image").isEmpty()) ad.put("img", q.file("image"));
            setAdGoods(q, ad);
            q.msg = "广告修改成功";
            return "";
        });
        r.put("Ad/activegoods", q -> new ShopApi(srv).goodsList(q.me()));

        // Order
        r.put("Order/orderHbpay", q -> {
            JSONObject m = q.me();
            JSONObject od = payable(q, m);
            double amount = Store.d(od, "amount");
            if (Store.d(m, "myrepay") < amount) throw new Fail("余额不足");
            Store.addMoney(m, "myrepay", -amount);
            ledger(m, "余额支付", "0", -amount);
            paid(od, "balance");
            q.msg = "支付成功";
            return o("res", "1");
        });
        r.put("Order/orderwxpay", q -> {
            JSONObject od = payable(q, q.me());
            od.put("way", "wx");
            q.msg = "请在微信中完成支付";
            // The WeChat app-pay parameters come back with an empty appid, partnerid and sign and
            // a made-up prepayid, so WeChat's SDK cannot open a real payment with them. Nothing in
            // this stub marks a WeChat-paid order as paid afterwards, so Order/chaxun keeps
            // reporting it unpaid.
            return o("appid", "", "partnerid", "", "prepayid", "wx" + od.getString("order_sn"), "packagevalue", "Sign=WXPay",
                    "noncestr", Long.toHexString(st.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
        });
        r.put("Order/orderAlipay", q -> {
            JSONObject od = payable(q, q.me());
            od.put("way", "alipay");
            q.msg = "请在支付宝中完成支付";
            // A real Alipay app-pay order string carries app_id, method, biz_content and a sign.
            // This stub returns only out_trade_no, total_amount and subject, so Alipay's SDK
            // cannot pay with it. Nothing here later marks the order paid.
            return "out_trade_no=" + od.getString("order_sn") + "&total_amount=" + od.getString("amount") + "&subject=order";
        });
        r.put("Order/chaxun", q -> {
            JSONObject od = order(q.need("order_sn", "订单不存在"));
            q.msg = "1".equals(od.getString("paid")) ? "支付成功" : "支付失败";
            return o("res", od.getString("paid"));
        });

        // Ludan
        r.put("Ludan/index", q -> {
            JSONObject m = q.me();
            JSONObject s = storeOrFail(m);
            return o("member", str(m, "real_name"), "store_name", str(s, "store_name"), "store_place", str(s, "address"),
                    "jifen", str(s, "discounts"), "bili", String.valueOf(storeBili(s)));
        });
        r.put("Ludan/zhekou", q -> st.seedList("ludan_zhekou"));
        r.put("Ludan/zidong", q -> {
            JSONObject p = st.person(q.need("phone", "请输入手机号"));
            if (p == null || !q.s("phone").equals(str(p, "phone"))) {
                q.msg = "该手机号未注册";
                return o("status", "0", "nickname", "", "real_name", "");
            }
            q.msg = "查询成功";
            return o("status", "1", "nickname", str(p, "nickname"), "real_name", str(p, "real_name"));
        });
        r.put("Ludan/add", this::addEntry);
        r.put("Ludan/old", q -> {
            JSONObject m = q.me();
            List<String> seen = new ArrayList<String>();
            JSONArray out = new JSONArray();
            for (JSONObject e : Store.newest(st.where("entries", "sid", str(m, "id")))) {
                if (seen.contains(str(e, "tel"))) continue;
                seen.add(str(e, "tel"));
                out.add(o("name", str(e, "member").isEmpty() ? str(e, "nicheng") : str(e, "member"), "tel", str(e, "tel")));
            }
            if (out.isEmpty()) q.msg = "暂无历史记录";
            return out;
        });
        r.put("Ludan/jinrijilu", q -> history(q, "entries", Store.today()));
        r.put("Ludan/jinrijilu2", q -> history(q, "sales", Store.today()));
        r.put("Ludan/jilu", q -> history(q, "entries", q.need("riqi", "请选择日期")));
        r.put("Ludan/lishijilu", q -> history(q, "entries", null));
        r.put("Ludan/lishijilu2", q -> history(q, "sales", null));
        r.put("Ludan/gettype", q -> {
            JSONObject m = q.me();
            JSONArray out = new JSONArray();
            JSONArray d = st.seedList("delivery");
            for (int i = 0; i < d.size(); i++) out.add(songRow(m, d.getJSONObject(i).getString("id")));
            return out;
        });
        r.put("Ludan/shoptypecon", q -> songRow(q.me(), q.need("type", "请选择配送方式")));
        r.put("Ludan/shoptypeconok", q -> {
            JSONObject m = q.me();
            String type = delivery(q.need("type", "请选择配送方式"));
            double money = q.num("money", "请输入正确的配送费");
            if (money < 0) throw new Fail("请输入正确的配送费");
            fees(m).put(type, Store.money(money));
            q.msg = "设置成功";
            return "";
        });
        r.put("Ludan/cleartypecon", q -> {
            JSONObject m = q.me();
            if (fees(m).remove(delivery(q.need("type", "请选择配送方式"))) == null) throw new Fail("该配送方式未设置");
            q.msg = "已清除";
            return "";
        });

        // Changeshopscore
        r.put("Changeshopscore/yuji", this::yuji);
        r.put("Changeshopscore/chargetorepay", q -> {
            JSONObject m = q.me();
            double got = exchange(m, st.need("scores", q.need("scoreid", "请选择积分记录"), "积分记录不存在"));
            q.msg = "兑换成功，获得奖励" + Store.money(got);
            return "";
        });
        r.put("Changeshopscore/morecharge", q -> {
            JSONObject m = q.me();
            List<JSONObject> due = new ArrayList<JSONObject>();
            for (String id : q.need("scoreid", "请选择积分记录").split(",")) {  // all checked before any is exchanged
                JSONObject rec = st.need("scores", id.trim(), "积分记录不存在");
                if (!str(m, "id").equals(rec.getString("sid"))) throw new Fail("积分记录不存在");
                if (!"4".equals(rec.getString("is_duihuan")) && !due.contains(rec)) due.add(rec);  // exchanged ones have nothing left
            }
            if (due.isEmpty()) throw new Fail("该积分已兑换");
            if (gradeRate(m) <= 0) throw new Fail("您的店铺等级不能兑换积分，请先升级");
            double got = 0;
            for (JSONObject rec : due) got += exchange(m, rec);
            q.msg = "兑换成功，获得奖励" + Store.money(got);
            return "";
        });
        r.put("Changeshopscore/duihuanlist", q -> {
            JSONObject m = q.me();
            List<JSONObject> rows = new ArrayList<JSONObject>();
            double fromScore = 0;
            for (JSONObject s : Store.newest(st.where("scores", "sid", str(m, "id")))) {
                if (!"4".equals(s.getString("is_duihuan"))) continue;
                fromScore += Store.d(s, "repay");
                rows.add(ShopApi.scoreRow(s));
            }
            return o("now_repay", str(m, "myrepay"), "sum_repay", str(m, "repay_total"), "qitarepay", Store.money(Store.d(m, "repay_total") - fromScore),
                    "jifenrepay", Store.money(fromScore), "totlereplay", "0.00", "state", "", "ret", arr(Store.page(rows, q.s("page"), false)),
                    "data", new JSONArray());
        });
        r.put("Changeshopscore/choosetimetorepay1", q -> {
            JSONObject m = q.me();
            JSONArray data = new JSONArray();
            double total = 0;
            for (JSONObject s : due(m, q.need("riqi", "请选择日期"))) {
                double repay = Store.d(s, "newscore") * gradeRate(m);
                total += repay;
                data.add(o("newscore", str(s, "newscore"), "addtime", str(s, "create_time"), "repay", Store.money(repay)));
            }
            return o("now_repay", str(m, "myrepay"), "sum_repay", str(m, "repay_total"), "qitarepay", "0.00", "jifenrepay", "0.00",
                    "totlereplay", Store.money(total), "state", data.isEmpty() ? "0" : "1", "ret", new JSONArray(), "data", data);
        });
        r.put("Changeshopscore/choosetimetorepay2", q -> {
            JSONObject m = q.me();
            List<JSONObject> due = due(m, q.need("riqi", "请选择日期"));
            if (due.isEmpty()) {
                q.msg = "所选日期前没有可兑换的积分";
                return o("state", "0");
            }
            if (gradeRate(m) <= 0) throw new Fail("您的店铺等级不能兑换积分，请先升级");
            double got = 0;
            for (JSONObject s : due) got += exchange(m, s);
            q.msg = "兑换成功，获得奖励" + Store.money(got);
            return o("state", "1");
        });
        r.put("Changeshopscore/yingyerepay", q -> {
            JSONObject m = q.me();
            double all = 0, yest = 0;
            String yesterday = Store.day(System.currentTimeMillis() - 86400000L);
            List<JSONObject> rows = new ArrayList<JSONObject>();
            List<JSONObject> moves = Store.newest(st.where("sales", "sid", str(m, "id")));
            for (JSONObject c : Store.newest(st.where("converts", "sid", str(m, "id")))) if ("online".equals(c.getString("type"))) moves.add(c);
            Collections.sort(moves, (a, b) -> Long.compare(b.getLongValue("ts"), a.getLongValue("ts")));
            for (JSONObject s : moves) {
                if (s.containsKey("convert_repay")) {  // a withdrawal from this balance
                    String out = Store.money(-Store.d(s, "convert_repay"));
                    rows.add(o("newrepay", out, "addtime", str(s, "create_time"), "repay", out));
                    continue;
                }
                all += Store.d(s, "money");
                if (yesterday.equals(s.getString("day"))) yest += Store.d(s, "money");
                rows.add(o("newrepay", str(s, "money"), "addtime", str(s, "addtime"), "repay", str(s, "money")));
            }
            return o("sumnow", str(m, "myshoprepay"), "sumall", Store.money(all), "yestdaymoney", Store.money(yest),
                    "data", arr(Store.page(rows, q.s("page"), false)));
        });
        r.put("Changeshopscore/delscore", q -> new ShopApi(srv).delScore(q));

        // ChargeGoods
        r.put("ChargeGoods/myshoporder", q -> {
            JSONObject m = q.me();
            JSONArray out = new JSONArray();
            for (JSONObject od : Store.newest(st.where("mallorders", "sid", str(m, "id")))) {
                if (!"1".equals(od.getString("deleted"))) out.add(mallRow(od));
            }
            return out;
        });
        r.put("ChargeGoods/myshoporder1", q -> {
            JSONObject m = q.me();
            int toShip = 0, toReceive = 0;
            for (JSONObject od : st.where("mallorders", "sid", str(m, "id"))) {
                if ("1".equals(od.getString("deleted")) || !"1".equals(od.getString("pay_status"))) continue;
                if ("0".equals(od.getString("s_status"))) toShip++;
                else if ("0".equals(od.getString("u_status"))) toReceive++;
            }
            return o("order2", String.valueOf(toShip), "order3", String.valueOf(toReceive));
        });
        r.put("ChargeGoods/addgohuo", q -> {
            JSONObject od = mallOrder(q, true);
            if (!"1".equals(od.getString("s_status"))) throw new Fail("订单尚未发货");
            if ("1".equals(od.getString("u_status"))) throw new Fail("买家已确认收货");
            od.put("reminded", String.valueOf(Integer.parseInt(str(od, "reminded").isEmpty() ? "0" : str(od, "reminded")) + 1));
            q.msg = "已提醒买家确认收货";
            return "";
        });
        r.put("ChargeGoods/delorder", q -> {
            JSONObject od = mallOrder(q, true);
            if ("1".equals(od.getString("pay_status")) && !"1".equals(od.getString("status"))) throw new Fail("订单未完成，不能删除");
            od.put("deleted", "1");
            q.msg = "删除成功";
            return "";
        });
        r.put("ChargeGoods/changesstatus", q -> {
            JSONObject od = mallOrder(q, true);
            ship(od, "", "");
            q.msg = "已发货";
            return "";
        });
        r.put("ChargeGoods/orderdetaile", q -> {
            JSONObject od = mallOrder(q, false);
            JSONObject out = mallRow(od);
            out.put("my_buy_goods", out.get("goods"));
            out.put("express_delivery", couriers());
            out.put("kuaidi", str(od, "kuaidi"));
            out.put("dorder_sn", str(od, "dorder_sn"));
            return out;
        });
        r.put("ChargeGoods/addwuliu", q -> {
            JSONObject od = mallOrder(q, true);
            return o("order_sn", od.getString("order_sn"), "express_delivery", couriers());
        });
        r.put("ChargeGoods/addwuliuok", q -> {
            JSONObject od = mallOrder(q, false);
            String kd = q.need("kuaidi", "请选择快递公司");
            ship(od, kd, q.need("dorder_sn", "请输入快递单号"));
            q.msg = "发货成功";
            return "";
        });
    }

    // ---- adverts ----

    JSONArray ads(JSONObject m, boolean expired) {
        JSONArray out = new JSONArray();
        String today = Store.today();
        for (JSONObject ad : Store.newest(st.where("ads", "sid", str(m, "id")))) {
            if (!"1".equals(ad.getString("paid"))) continue;
            boolean past = str(ad, "endtime").compareTo(today) < 0;
            if (past == expired) out.add(adRow(ad));
        }
        return out;
    }

    JSONObject adRow(JSONObject ad) {
        JSONArray goods = new JSONArray();
        for (String id : str(ad, "goods_id").split(",")) {
            JSONObject g = st.get("goods", id.trim());
            if (g == null) continue;
            List<String> th = strings(g, "goods_thumb");
            goods.add(o("goods_thumb", th.isEmpty() ? "" : th.get(0), "hprice", str(g, "hprice"), "goods_price", str(g, "goods_price"),
                    "sprice", str(g, "goods_endprice")));
        }
        boolean past = "1".equals(ad.getString("paid")) && str(ad, "endtime").compareTo(Store.today()) < 0;
        return o("a_id", ad.getString("id"), "img", str(ad, "img"), "ad_content", str(ad, "ad_content"), "starttime", str(ad, "starttime"),
                "endtime", str(ad, "endtime"), "youqiangqi", str(ad, "days"), "isguoqi", past, "goods", goods);
    }

    JSONObject ownAd(Req q) {
        JSONObject m = q.me();
        JSONObject ad = st.get("ads", q.need("id", "广告不存在"));
        if (ad == null || !str(m, "id").equals(ad.getString("sid"))) throw new Fail("广告不存在");
        return ad;
    }

    void setAdGoods(Req q, JSONObject ad) {
        String ids = q.s("goods_id");
        List<String> names = new ArrayList<String>();
        List<String> ok = new ArrayList<String>();
        if (!ids.isEmpty()) {
            for (String id : ids.split(",")) {
                JSONObject g = st.get("goods", id.trim());
                if (g == null || !str(g, "sid").equals(ad.getString("sid"))) throw new Fail("所选商品不存在");
                ok.add(g.getString("id"));
                names.add(str(g, "goods_name"));
            }
        }
        if (ok.size() > 3) throw new Fail("最多选择3个商品");
        ad.put("goods_id", ShopApi.join(ok, ","));
        ad.put("goods_name", ShopApi.join(names, ","));
    }

    Object addAd(Req q) {
        JSONObject m = q.me();
        storeOrFail(m);
        String content = q.need("ad_content", "请输入广告内容");
        String img = q.file("image");
        if (img.isEmpty()) throw new Fail("请上传广告图片");
        JSONObject period = null;
        JSONArray p = st.seedList("ad_periods");
        for (int i = 0; i < p.size(); i++) if (p.getJSONObject(i).getString("type").equals(q.s("type"))) period = p.getJSONObject(i);
        if (period == null) throw new Fail("请选择投放时长");
        JSONObject ad = o("sid", str(m, "id"), "ad_content", content, "img", img, "type", period.getString("type"), "days", period.getString("days"),
                "paid", "0", "starttime", "", "endtime", "");
        setAdGoods(q, ad);
        st.add("ads", ad);
        JSONObject od = newOrder(m, "ad", Store.d(period, "price"), ad.getString("id"));
        q.msg = "广告已提交，请付款";
        return o("money", od.getString("amount"), "order_sn", od.getString("order_sn"));
    }

    // ---- payments ----

    JSONObject payable(Req q, JSONObject m) {
        JSONObject od = order(q.need("order_sn", "订单不存在"));
        if (!str(m, "id").equals(od.getString("sid"))) throw new Fail("订单不存在");
        if ("1".equals(od.getString("paid"))) throw new Fail("订单已支付");
        return od;
    }

    // ---- entries ----

    Object addEntry(Req q) {
        JSONObject m = q.me();
        JSONObject s = storeOrFail(m);
        String tel = q.need("tel", "请输入顾客手机号");
        ShopApi.checkPhone(tel);
        double price = q.num("price", "请输入消费金额");
        if (price <= 0) throw new Fail("请输入消费金额");
        double bili = -1;
        String zhekou = q.s("zhekou");
        JSONArray z = st.seedList("ludan_zhekou");
        for (int i = 0; i < z.size(); i++) {
            JSONObject opt = z.getJSONObject(i);
            if (opt.getString("zhekou").equals(zhekou) || (zhekou.isEmpty() && opt.getString("bili").equals(q.s("bili")))) {
                bili = opt.getDoubleValue("bili");
                zhekou = opt.getString("zhekou");
            }
        }
        if (bili < 0) throw new Fail("请选择折扣");
        JSONObject buyer = st.person(tel);
        double pay = Math.round(price * bili * 100) / 100.0;
        JSONObject e = st.add("entries", o("sid", str(m, "id"), "tel", tel, "member", buyer != null ? str(buyer, "real_name") : q.s("name"),
                "nicheng", buyer != null ? str(buyer, "nickname") : q.s("nicheng"), "money", Store.money(price), "zhekou", zhekou,
                "bili", String.valueOf(bili), "score", Store.money(pay), "pay_money", Store.money(pay), "shop_name", str(s, "store_name"),
                "shop_dizhi", str(s, "address"), "paid", "0", "addtime", Store.now(), "day", Store.today()));
        JSONObject od = newOrder(m, "ludan", pay, e.getString("id"));
        e.put("order_sn", od.getString("order_sn"));
        q.msg = "录单成功，请付款";
        return o("order_sn", od.getString("order_sn"), "pay_money", od.getString("amount"));
    }

    Object history(Req q, String table, String day) {
        JSONObject m = q.me();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject e : Store.newest(st.where(table, "sid", str(m, "id")))) {
            if (day != null && !day.equals(e.getString("day"))) continue;
            JSONObject row = Store.pick(e, "order_sn", "shop_name", "shop_dizhi", "tel", "member", "nicheng", "money", "bili", "score", "addtime");
            row.put("type", "entries".equals(table) ? ("1".equals(e.getString("paid")) ? "已支付" : "未支付") : str(e, "type"));
            rows.add(row);
        }
        return arr(Store.page(rows, q.s("page"), true));
    }

    JSONObject fees(JSONObject m) {
        JSONObject f = m.getJSONObject("fees");
        if (f == null) {
            f = new JSONObject();
            m.put("fees", f);
        }
        return f;
    }

    String delivery(String id) {
        JSONArray d = st.seedList("delivery");
        for (int i = 0; i < d.size(); i++) {
            if (d.getJSONObject(i).getString("id").equals(id)) {
                if ("1".equals(id)) throw new Fail("默认配送方式不能修改");
                return id;
            }
        }
        throw new Fail("配送方式不存在");
    }

    JSONObject songRow(JSONObject m, String id) {
        JSONArray d = st.seedList("delivery");
        for (int i = 0; i < d.size(); i++) {
            JSONObject x = d.getJSONObject(i);
            if (!x.getString("id").equals(id)) continue;
            String money = "1".equals(id) ? "0.00" : fees(m).getString(id);
            return o("id", id, "name", x.getString("name"), "money", money == null ? "" : money);
        }
        throw new Fail("配送方式不存在");
    }

    // ---- score exchange ----

    List<JSONObject> due(JSONObject m, String riqi) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject s : st.where("scores", "sid", str(m, "id"))) {
            if (!"4".equals(s.getString("is_duihuan")) && str(s, "day").compareTo(riqi) <= 0) out.add(s);
        }
        return out;
    }

    Object yuji(Req q) {
        JSONObject m = q.me();
        JSONObject s = st.need("scores", q.need("scoreid", "积分记录不存在"), "积分记录不存在");
        if (!str(m, "id").equals(s.getString("sid"))) throw new Fail("积分记录不存在");
        int days = Integer.parseInt(st.seedText("release_days"));
        double score = Store.d(s, "newscore");
        double rate = gradeRate(m);
        long start = s.getLongValue("ts");
        JSONArray data = new JSONArray();
        for (int i = 1; i <= days; i++) {
            data.add(o("newscore", Store.money(score / days), "time", Store.day(start + i * 86400000L), "repay1", Store.money(score * rate / days)));
        }
        return o("score", o("newscore", str(s, "newscore"), "addtime", str(s, "create_time")), "data", data);
    }

    // ---- mall orders ----

    JSONObject mallOrder(Req q, boolean withSid) {
        JSONObject od = st.first("mallorders", "order_sn", q.need("order_sn", "订单不存在"));
        if (od == null || "1".equals(od.getString("deleted"))) throw new Fail("订单不存在");
        if (withSid && !str(q.me(), "id").equals(od.getString("sid"))) throw new Fail("订单不存在");
        return od;
    }

    JSONObject mallRow(JSONObject od) {
        JSONObject out = Store.pick(od, "order_sn", "username", "userphone", "money", "pay", "type", "addtime", "pay_status", "s_status", "u_status",
                "status", "discount", "score", "require");
        out.put("goods", od.getJSONArray("goods"));
        return out;
    }

    JSONArray couriers() {
        return st.seedList("couriers");
    }

    void ship(JSONObject od, String kuaidi, String sn) {
        if (!"1".equals(od.getString("pay_status"))) throw new Fail("订单未支付");
        if ("1".equals(od.getString("s_status"))) throw new Fail("订单已发货");
        od.put("s_status", "1");
        od.put("kuaidi", kuaidi);
        od.put("dorder_sn", sn);
    }
}
