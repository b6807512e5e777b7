/*
 * Stand-in server (see StandInServer): domain rules shared by the endpoint groups — profile
 * replies, grades, orders and their payment effects, score records, sales and messages.
 */
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

abstract class Api {
    final StandInServer srv;
    final Store st;

    Api(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    abstract void register(Map<String, StandInServer.Handler> r);

    static JSONObject o(Object... kv) {
        return Store.o(kv);
    }

    static String str(JSONObject row, String k) {
        return Store.str(row, k);
    }

    static JSONArray arr(List<?> l) {
        JSONArray a = new JSONArray();
        if (l != null) a.addAll(l);
        return a;
    }

    static List<String> strings(JSONObject row, String k) {
        List<String> out = new ArrayList<String>();
        JSONArray a = row == null ? null : row.getJSONArray(k);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getString(i));
        return out;
    }

    // ---- merchants ----

    JSONObject grade(String id) {
        JSONArray g = st.seedList("grades");
        for (int i = 0; i < g.size(); i++) {
            if (g.getJSONObject(i).getString("id").equals(id)) return g.getJSONObject(i);
        }
        return g.getJSONObject(0);
    }

    double gradeRate(JSONObject m) {
        JSONObject rates = st.seed.getJSONObject("grade_rates");
        try {
            return Double.parseDouble(rates.getString(str(m, "shoptype")));
        } catch (Exception e) {
            return 0;
        }
    }

    /** UserInfo.RetBean */
    JSONObject ret(JSONObject m) {
        String tgyphone = str(m, "tgyphone");
        JSONObject tgy = tgyphone.isEmpty() ? null : st.first("merchants", "phone", tgyphone);
        int toShip = 0;
        for (JSONObject od : st.where("mallorders", "sid", str(m, "id"))) {
            if (!"1".equals(od.getString("deleted")) && "1".equals(od.getString("pay_status")) && "0".equals(od.getString("s_status"))) toShip++;
        }
        return o("sid", str(m, "id"), "thumb", srv.abs(str(m, "thumb")), "nickname", str(m, "nickname"), "phone", str(m, "phone"),
                "real_name", str(m, "real_name"), "id_number", str(m, "id_number"),
                "myscore", str(m, "myscore"), "mycapital", str(m, "myrepay"), "scorerepay", str(m, "scorerepay"),
                "myrepay", str(m, "myrepay"), "myshoprepay", str(m, "myshoprepay"),
                "tgy", tgyphone.isEmpty() ? "0" : "1", "tgyphone", tgyphone, "tgyrealname", tgy == null ? "" : str(tgy, "real_name"),
                "kefu", st.seedText("kefu"), "shoptype", str(m, "shoptype"), "shoptypepic", srv.abs(grade(str(m, "shoptype")).getString("pic")),
                "d_status", str(m, "d_status"), "is_show", st.storeOf(m) == null ? "0" : "1", "ordernum", String.valueOf(toShip));
    }

    JSONObject userInfo(JSONObject m) {
        return o("ret", ret(m), "s_id", str(m, "s_id"));
    }

    JSONObject storeOrFail(JSONObject m) {
        JSONObject s = st.storeOf(m);
        if (s == null) throw new StandInServer.Fail("请先完善店铺信息");
        return s;
    }

    String storeName(JSONObject m) {
        JSONObject s = st.storeOf(m);
        return s != null ? str(s, "store_name") : str(m, "store_name");
    }

    // ---- ledgers ----

    /** One line of the capital ledger (Shop/capital, Shop/repay_record). */
    void ledger(JSONObject m, String what, String score, double capital) {
        st.add("capital", o("sid", str(m, "id"), "recommend", what, "score", score, "capital", Store.money(capital), "create_time", Store.now(),
                "day", Store.today()));
    }

    /** Credits the reward balance. */
    void creditRepay(JSONObject m, double amount, String what, String score) {
        Store.addMoney(m, "myrepay", amount);
        Store.addMoney(m, "repay_total", amount);
        ledger(m, what, score, amount);
    }

    void message(String sid, String kind, String content) {
        st.add("messages", o("sid", sid, "kind", kind, "content", content, "status", "0", "addtime", Store.now()));
    }

    /** A score record for merchant m (Shop/score). */
    JSONObject scoreRecord(JSONObject m, double score, double money, String title, String orderSn) {
        double rate = gradeRate(m);
        JSONObject store = st.storeOf(m);
        Store.addMoney(m, "myscore", score);
        return st.add("scores", o("sid", str(m, "id"), "sign_thumb", store == null ? "" : str(store, "sign_thumb"), "store_name", storeName(m),
                "create_time", Store.now(), "day", Store.today(), "newscore", Store.money(score), "money", Store.money(money),
                "ratio", String.valueOf(rate), "title", title, "yujimoney", Store.money(score * rate), "storetypes", "0",
                "is_duihuan", "0", "duihuantime", "", "order_sn", orderSn));
    }

    /** Exchanges one unexchanged score record into the reward balance. */
    double exchange(JSONObject m, JSONObject rec) {
        if ("4".equals(rec.getString("is_duihuan"))) throw new StandInServer.Fail("该积分已兑换");
        if (!str(m, "id").equals(rec.getString("sid"))) throw new StandInServer.Fail("积分记录不存在");
        if (gradeRate(m) <= 0) throw new StandInServer.Fail("您的店铺等级不能兑换积分，请先升级");
        double score = Store.d(rec, "newscore");
        double repay = score * gradeRate(m);
        rec.put("is_duihuan", "4");
        rec.put("duihuantime", Store.now());
        rec.put("repay", Store.money(repay));
        rec.put("yujimoney", "0.00");  // no reward left to exchange
        Store.addMoney(m, "myscore", -score);
        Store.addMoney(m, "scorerepay", repay);
        creditRepay(m, repay, "积分兑换", "-" + Store.money(score));
        return repay;
    }

    /** A sale paid to the merchant by a consumer (ledger B): income, score and a message. */
    JSONObject sale(JSONObject m, JSONObject buyer, double money, String orderSn, String what) {
        JSONObject store = st.storeOf(m);
        double bili = storeBili(store);
        Store.addMoney(m, "myshoprepay", money);
        JSONObject row = st.add("sales", o("sid", str(m, "id"), "order_sn", orderSn, "tel", str(buyer, "phone"), "member", str(buyer, "real_name"),
                "nicheng", str(buyer, "nickname"), "uid", str(buyer, "id"), "money", Store.money(money), "bili", String.valueOf(bili),
                "score", Store.money(money * bili), "type", what, "shop_name", storeName(m), "shop_dizhi", store == null ? "" : str(store, "address"),
                "addtime", Store.now(), "day", Store.today()));
        scoreRecord(m, money * bili, money, what, orderSn);
        message(str(m, "id"), "2", what + "：顾客" + str(buyer, "nickname") + "支付" + Store.money(money) + "元");
        return row;
    }

    double storeBili(JSONObject store) {
        JSONArray z = st.seedList("shop_zhekou");
        for (int i = 0; i < z.size(); i++) {
            if (z.getJSONObject(i).getString("jifen").equals(str(store, "discounts"))) return z.getJSONObject(i).getDoubleValue("bili");
        }
        return z.isEmpty() ? 0.1 : z.getJSONObject(0).getDoubleValue("bili");
    }

    // ---- orders the merchant pays (Ad/add, Ludan/add, Shop/upshop) ----

    JSONObject newOrder(JSONObject m, String kind, double amount, String ref) {
        return st.add("orders", o("order_sn", st.orderSn(), "sid", str(m, "id"), "kind", kind, "amount", Store.money(amount), "ref", ref,
                "paid", "0", "way", "", "addtime", Store.now()));
    }

    JSONObject order(String sn) {
        JSONObject od = st.first("orders", "order_sn", sn);
        if (od == null) throw new StandInServer.Fail("订单不存在");
        return od;
    }

    /** Marks the order paid and applies its effect. */
    void paid(JSONObject od, String way) {
        JSONObject m = st.get("merchants", od.getString("sid"));
        od.put("paid", "1");
        od.put("way", way);
        String kind = od.getString("kind");
        if ("ad".equals(kind)) {
            JSONObject ad = st.get("ads", od.getString("ref"));
            if (ad != null) {
                long now = System.currentTimeMillis();
                ad.put("paid", "1");
                ad.put("starttime", Store.day(now));
                ad.put("endtime", Store.day(now + (Long.parseLong(ad.getString("days")) - 1) * 86400000L));
            }
            message(str(m, "id"), "1", "您的广告已开始投放");
        } else if ("ludan".equals(kind)) {
            JSONObject e = st.get("entries", od.getString("ref"));
            if (e != null) e.put("paid", "1");
            addScore(od);
        } else if ("grade".equals(kind)) {
            m.put("shoptype", od.getString("ref"));
            message(str(m, "id"), "1", "您的店铺已升级为" + grade(od.getString("ref")).getString("name"));
        }
    }

    /** Shop/add_score: the score a paid entry order earns, once. */
    void addScore(JSONObject od) {
        if (!"1".equals(od.getString("paid"))) throw new StandInServer.Fail("订单未支付");
        if ("1".equals(od.getString("scored"))) throw new StandInServer.Fail("该订单已获得积分");
        JSONObject m = st.get("merchants", od.getString("sid"));
        JSONObject e = st.get("entries", od.getString("ref"));
        double price = e == null ? 0 : Store.d(e, "money");
        scoreRecord(m, Store.d(od, "amount"), price, "录单积分", od.getString("order_sn"));
        od.put("scored", "1");
    }
}
