/*
 * Stand-in server (see StandInServer): the Active, Banben, City, Commend, Message and Yingye
 * modules, plus /consumer/... — what the consumers' app would do to a merchant (pay by QR code,
 * buy goods, review, comment, like, reply, claim an activity, visit, confirm receipt).
 */
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import merchantserver.StandInServer.Fail;
import merchantserver.StandInServer.Handler;
import merchantserver.StandInServer.Req;

class OtherApi extends Api {

    OtherApi(StandInServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Handler> r) {
        r.put("Active/shopshare", q -> {
            JSONObject sh = st.seed.getJSONObject("share");
            return o("url", srv.base() + "/home/active/shopzhuanpan/yid/3.html", "pic", srv.abs(sh.getString("pic")),
                    "title", sh.getString("title"), "dec", sh.getString("dec"));
        });
        r.put("Banben/gengxinSj", q -> version(q, "version"));
        r.put("Banben/gengxinYh", q -> version(q, "version_user"));

        r.put("City/index", q -> regions(st.seedList("provinces")));
        r.put("City/erji", q -> regions(child(st.seedList("provinces"), q.need("pid", "请选择省份"), "cities")));
        r.put("City/sanji", q -> {
            String pid = q.need("pid", "请选择城市");
            JSONArray p = st.seedList("provinces");
            for (int i = 0; i < p.size(); i++) {
                JSONArray c = p.getJSONObject(i).getJSONArray("cities");
                for (int j = 0; j < c.size(); j++) {
                    if (c.getJSONObject(j).getString("id").equals(pid)) return regions(c.getJSONObject(j).getJSONArray("counties"));
                }
            }
            throw new Fail("城市不存在");
        });
        r.put("City/choosecitys", q -> {
            JSONArray out = new JSONArray();
            JSONArray p = st.seedList("provinces");
            for (int i = 0; i < p.size(); i++) out.addAll(regions(p.getJSONObject(i).getJSONArray("cities")));
            return out;
        });

        // Commend (one review)
        r.put("Commend/index", q -> reviewDetail(ownReview(q, "id")));
        r.put("Commend/repaly", q -> {
            JSONObject rv = ownReview(q, "id");
            rv.put("shop_reply", q.need("comment", "请输入回复内容"));
            q.msg = "回复成功";
            return "";
        });
        r.put("Commend/pointok", q -> {
            JSONObject m = q.me();
            JSONObject rv = ownReview(q, "id");
            JSONArray z = rv.getJSONArray("zan");
            if (z.contains(str(m, "id"))) throw new Fail("您已点过赞");
            z.add(str(m, "id"));
            q.msg = "点赞成功";
            return "";
        });
        r.put("Commend/rerepaly", q -> {
            JSONObject m = q.me();
            JSONObject th = st.need("review_threads", q.need("cid", "提问不存在"), "提问不存在");
            String content = q.need("content", "请输入回复内容");
            String rUid = q.s("r_uid").isEmpty() ? str(th, "uid") : q.s("r_uid");
            st.add("review_replies", o("cid", th.getString("id"), "uid", str(m, "id"), "r_uid", rUid, "content", content, "pid", q.s("pid")));
            q.msg = "回复成功";
            return "";
        });

        // Message
        r.put("Message/shop_read1", q -> {
            int n = unread(q.me(), null);
            return o("status", n > 0 ? "1" : "0", "num", String.valueOf(n));
        });
        r.put("Message/shop_read", q -> {
            for (JSONObject x : st.where("messages", "sid", str(q.me(), "id"))) x.put("status", "1");
            return "";
        });
        r.put("Message/index1", q -> {
            JSONObject m = q.me();
            return o("message", msgs(m, "1", false), "messages", msgs(m, "2", true), "messagess", msgs(m, "3", true),
                    "num1", String.valueOf(unread(m, "1")), "num2", String.valueOf(unread(m, "2")), "num3", String.valueOf(unread(m, "3")));
        });
        r.put("Message/index", q -> {
            JSONObject m = q.me();
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject x : Store.newest(st.where("messages", "sid", str(m, "id")))) rows.add(Store.pick(x, "id", "kind", "status", "addtime", "content"));
            return arr(Store.page(rows, q.s("page"), false));
        });
        r.put("Message/shopread1", q -> {
            JSONObject m = q.me();
            String kind = "1".equals(q.s("types")) ? "2" : "2".equals(q.s("types")) ? "3" : "1";
            for (JSONObject x : st.where("messages", "sid", str(m, "id"))) if (kind.equals(x.getString("kind"))) x.put("status", "1");
            return "";
        });
        r.put("Message/delmessage", q -> {
            if (!st.remove("messages", q.need("id", "消息不存在"))) throw new Fail("消息不存在");
            q.msg = "删除成功";
            return "";
        });

        // Yingye
        r.put("Yingye/shouye", this::shouye);
        r.put("Yingye/index", q -> {
            JSONObject m = q.me();
            double today = turnover(m, Store.today())[1];
            if (today == 0) {
                q.msg = "今日暂无营业额";
                return "";
            }
            return o("yingyee", Store.money(today));
        });
        r.put("Yingye/lishi", q -> {
            JSONObject m = q.me();
            String day = q.need("riqi", "请选择日期");
            JSONArray out = new JSONArray();
            for (JSONObject s : Store.newest(st.where("sales", "sid", str(m, "id")))) {
                if (day.equals(s.getString("day")))
                    out.add(Store.pick(s, "order_sn", "shop_name", "shop_dizhi", "tel", "member", "nicheng", "money", "bili", "score", "type", "addtime"));
            }
            return out;
        });
        r.put("Yingye/edu", q -> {
            JSONObject m = q.me();
            double total = m.containsKey("edu") ? Store.d(m, "edu") : Double.parseDouble(st.seedText("limit_total"));
            double used = 0;
            for (JSONObject od : st.where("orders", "sid", str(m, "id"))) if ("ludan".equals(od.getString("kind")) && !"1".equals(od.getString("paid"))) used += Store.d(od, "amount");
            return o("keyong", Store.money(Math.max(0, total - used)), "total", Store.money(total));
        });
        r.put("Yingye/tiaoe", q -> {
            JSONObject m = q.me();
            double edu = q.num("edu", "请输入正确的额度");
            if (edu <= 0) throw new Fail("请输入正确的额度");
            st.add("limit_requests", o("sid", str(m, "id"), "edu", Store.money(edu), "reason", q.need("reason", "请填写调额原因"), "status", "0",
                    "addtime", Store.now()));
            q.msg = "申请已提交，请等待审核";
            return "";
        });
        r.put("Yingye/tiaoe_ly", q -> st.seedList("limit_reasons"));
        r.put("Yingye/show_commend", this::showCommend);
        r.put("Yingye/repay_commend", q -> {
            JSONObject rv = ownReview(q, "id");
            rv.put("shop_reply", q.need("content", "请输入回复内容"));
            q.msg = "回复成功";
            return "";
        });
        r.put("Yingye/activetype", q -> {
            JSONArray out = new JSONArray();
            JSONArray t = st.seedList("active_types");
            for (int i = 0; i < t.size(); i++) {
                JSONObject row = (JSONObject) t.getJSONObject(i).clone();
                row.put("pic", srv.abs(row.getString("pic")));
                out.add(row);
            }
            return out;
        });
        r.put("Yingye/activezhekou", q -> st.seedList("active_zhekou"));
        r.put("Yingye/zhekou", q -> st.seedList("active_jifen"));
        r.put("Yingye/addactive", this::addActive);
        r.put("Yingye/activelist", q -> {
            JSONObject m = q.me();
            String type = q.s("type").isEmpty() ? "0" : q.s("type");
            JSONArray out = new JSONArray();
            for (JSONObject a : Store.newest(st.where("activities", "sid", str(m, "id")))) {
                String state = state(a);
                if (!"0".equals(type) && !type.equals(state)) continue;
                JSONObject row = Store.pick(a, "id", "activename", "starttime", "endtime");
                row.put("activepic", srv.abs(str(a, "activepic")));
                row.put("types", state);
                row.put("status", stateName(state));
                out.add(row);
            }
            return out;
        });
        r.put("Yingye/changeactive", this::changeActive);
        r.put("Yingye/shopactiveinfo", q -> {
            JSONObject m = q.me();
            JSONObject a = st.need("activities", q.need("id", "活动不存在"), "活动不存在");
            if (!str(m, "id").equals(a.getString("sid"))) throw new Fail("活动不存在");
            return o("pic", srv.abs(str(a, "activepic")), "activename", str(a, "activename"), "activetype", template(str(a, "type")).getString("name"),
                    "starttime", str(a, "starttime"), "endtime", str(a, "endtime"), "status", stateName(state(a)), "tiaojian", condition(a),
                    "jifen", jifenName(str(a, "jifen")), "content", str(a, "content"), "aid", str(a, "type"), "shul", str(a, "num"));
        });
        r.put("Yingye/delactive", q -> {
            if (!st.remove("activities", q.need("id", "活动不存在"))) throw new Fail("活动不存在");
            q.msg = "删除成功";
            return "";
        });
        r.put("Yingye/lingqulist", q -> {
            JSONObject a = st.need("activities", q.need("id", "活动不存在"), "活动不存在");
            JSONArray list = new JSONArray();
            for (JSONObject c : Store.newest(st.where("claims", "aid", a.getString("id")))) list.add(Store.pick(c, "phone", "addtime", "status"));
            return o("list", list);
        });

        // what consumers do (the user app's side)
        r.put("consumer/pay", q -> {
            JSONObject m = merchant(q);
            JSONObject buyer = buyer(q);
            double money = q.num("money", "请输入付款金额");
            if (money <= 0) throw new Fail("请输入付款金额");
            storeOrFail(m);
            q.msg = "付款成功";
            return o("order_sn", sale(m, buyer, money, st.orderSn(), "扫码付款").getString("order_sn"));
        });
        r.put("consumer/order", this::consumerOrder);
        r.put("consumer/receive", q -> {
            JSONObject od = st.first("mallorders", "order_sn", q.need("order_sn", "订单不存在"));
            if (od == null) throw new Fail("订单不存在");
            if (!"1".equals(od.getString("s_status"))) throw new Fail("订单尚未发货");
            od.put("u_status", "1");
            od.put("status", "1");
            q.msg = "已确认收货";
            return "";
        });
        r.put("consumer/review", q -> {
            JSONObject m = merchant(q);
            JSONObject buyer = buyer(q);
            double star = q.num("star", "请评分");
            if (star < 0 || star > 5) throw new Fail("评分为0到5");
            JSONObject rv = st.add("reviews", o("sid", str(m, "id"), "uid", str(buyer, "id"), "content", q.need("content", "请输入评价内容"),
                    "star_number", String.valueOf(star), "goods_show", pics(q, "goods_show"), "zuiping", q.s("zuiping"),
                    "zuiping_show", pics(q, "zuiping_show"), "shop_reply", "", "zan", new JSONArray(), "create_time", Store.now()));
            message(str(m, "id"), "3", "顾客" + str(buyer, "nickname") + "评价了您的店铺");
            q.msg = "评价成功";
            return o("id", rv.getString("id"));
        });
        r.put("consumer/ask", q -> {
            JSONObject rv = st.need("reviews", q.need("id", "评价不存在"), "评价不存在");
            JSONObject buyer = buyer(q);
            JSONObject th = st.add("review_threads", o("rid", rv.getString("id"), "uid", str(buyer, "id"), "comment", q.need("comment", "请输入内容"),
                    "create_time", Store.now()));
            q.msg = "提问成功";
            return o("cid", th.getString("id"));
        });
        r.put("consumer/comment", q -> {
            JSONObject d = st.need("dynamics", q.need("did", "动态不存在"), "动态不存在");
            JSONObject buyer = buyer(q);
            JSONObject c = st.add("comments", o("did", d.getString("id"), "uid", str(buyer, "id"), "comment", q.need("comment", "请输入评论内容"),
                    "create_time", Store.now()));
            q.msg = "评论成功";
            return o("cid", c.getString("id"));
        });
        r.put("consumer/like", q -> ShopApi.likeAs(q, st.need("dynamics", q.need("did", "动态不存在"), "动态不存在"), str(buyer(q), "id"), true));
        r.put("consumer/reply", q -> ShopApi.replyAs(st, q, str(buyer(q), "id")));
        r.put("consumer/claim", q -> {
            JSONObject a = st.need("activities", q.need("aid", "活动不存在"), "活动不存在");
            JSONObject buyer = buyer(q);
            if (!"2".equals(state(a))) throw new Fail("活动不在进行中");
            List<JSONObject> claims = st.where("claims", "aid", a.getString("id"));
            for (JSONObject c : claims) if (str(buyer, "phone").equals(c.getString("phone"))) throw new Fail("您已领取过");
            if ("4".equals(str(a, "type")) && claims.size() >= Integer.parseInt(str(a, "num"))) throw new Fail("红包已领完");
            st.add("claims", o("aid", a.getString("id"), "phone", str(buyer, "phone"), "addtime", Store.now(), "status", "已领取"));
            q.msg = "领取成功";
            return "";
        });
        r.put("consumer/visit", q -> {
            JSONObject m = merchant(q);
            JSONObject v = m.getJSONObject("views");
            if (v == null) {
                v = new JSONObject();
                m.put("views", v);
            }
            v.put(Store.today(), v.getIntValue(Store.today()) + 1);
            return "";
        });
    }

    // ---- helpers ----

    JSONObject merchant(Req q) {
        JSONObject m = st.get("merchants", q.s("sid"));
        if (m == null) m = st.first("merchants", "phone", q.s("shop_phone"));
        if (m == null) throw new Fail("商家不存在");
        return m;
    }

    /** A review's pictures: files k[0], k[1], ... and URLs in k, comma-separated; 3 at most. */
    static JSONArray pics(Req q, String k) {
        JSONArray imgs = arr(q.fileList(k));
        for (String u : q.s(k).split(",")) if (!u.trim().isEmpty()) imgs.add(u.trim());
        if (imgs.size() > 3) throw new Fail("最多3张图片");
        return imgs;
    }

    JSONObject buyer(Req q) {
        JSONObject p = st.person(q.need("phone", "请输入手机号"));
        if (p == null) throw new Fail("用户不存在");
        return p;
    }

    Object version(Req q, String key) {
        JSONObject v = st.seed.getJSONObject(key);
        int mine;
        try {
            mine = Integer.parseInt(q.s("version"));
        } catch (NumberFormatException e) {
            mine = 0;
        }
        boolean newer = Integer.parseInt(v.getString("version")) > mine;
        return o("status", newer ? "1" : "0", "version", v.getString("version"), "is_must", v.getString("is_must"), "content", v.getString("content"),
                "appurl", srv.abs(v.getString("appurl")));
    }

    static JSONArray regions(JSONArray src) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < src.size(); i++) out.add(Store.pick(src.getJSONObject(i), "id", "name"));
        return out;
    }

    static JSONArray child(JSONArray src, String id, String key) {
        for (int i = 0; i < src.size(); i++) if (src.getJSONObject(i).getString("id").equals(id)) return src.getJSONObject(i).getJSONArray(key);
        throw new Fail("地区不存在");
    }

    int unread(JSONObject m, String kind) {
        int n = 0;
        for (JSONObject x : st.where("messages", "sid", str(m, "id"))) {
            if ((kind == null || kind.equals(x.getString("kind"))) && "0".equals(x.getString("status"))) n++;
        }
        return n;
    }

    JSONArray msgs(JSONObject m, String kind, boolean withId) {
        JSONArray out = new JSONArray();
        for (JSONObject x : Store.newest(st.where("messages", "sid", str(m, "id")))) {
            if (!kind.equals(x.getString("kind"))) continue;
            out.add(withId ? Store.pick(x, "id", "status", "addtime", "content") : Store.pick(x, "id", "status", "addtime", "content"));
        }
        return out;
    }

    /** {count, money} of today's or all turnover: consumer payments plus paid entries. */
    double[] turnover(JSONObject m, String day) {
        double n = 0, money = 0;
        for (JSONObject s : st.where("sales", "sid", str(m, "id"))) {
            if (day == null || day.equals(s.getString("day"))) {
                n++;
                money += Store.d(s, "money");
            }
        }
        for (JSONObject e : st.where("entries", "sid", str(m, "id"))) {
            if ("1".equals(e.getString("paid")) && (day == null || day.equals(e.getString("day")))) {
                n++;
                money += Store.d(e, "money");
            }
        }
        return new double[]{n, money};
    }

    Object shouye(Req q) {
        JSONObject m = q.me();
        JSONObject s = st.storeOf(m);
        double[] all = turnover(m, null), today = turnover(m, Store.today());
        JSONObject views = m.getJSONObject("views");
        int liu = 0;
        if (views != null) for (String k : views.keySet()) liu += views.getIntValue(k);
        int yest = views == null ? 0 : views.getIntValue(Store.day(System.currentTimeMillis() - 86400000L));
        boolean lottery = !Store.today().equals(str(m, "lottery_day"));
        m.put("lottery_day", Store.today());
        JSONObject lo = st.seed.getJSONObject("lottery");
        return o("lishi_money", Store.money(all[1]), "lishi_num", String.valueOf((int) all[0]), "yingyetoday_num", String.valueOf((int) today[0]),
                "yingyetoday_money", Store.money(today[1]), "licence_status", s == null ? "0" : str(s, "licence_status"),
                "pic", srv.abs(lo.getString("pic")), "buttom", srv.abs(lo.getString("buttom")), "is_onuser", lottery ? "1" : "0",
                "storename", storeName(m), "liu", String.valueOf(liu), "yestliu", String.valueOf(yest),
                "goodsnum", String.valueOf(s == null ? 0 : st.where("goods", "s_id", s.getString("id")).size()));
    }

    // ---- reviews ----

    JSONObject ownReview(Req q, String key) {
        JSONObject m = q.me();
        JSONObject rv = st.get("reviews", q.need(key, "评价不存在"));
        if (rv == null || !str(m, "id").equals(rv.getString("sid"))) throw new Fail("评价不存在");
        return rv;
    }

    JSONObject who(String uid) {
        return o("thumb", srv.abs(st.thumb(uid)), "nickname", st.nickname(uid));
    }

    static String bucket(JSONObject rv) {
        double s = Store.d(rv, "star_number");
        return s >= 4 ? "good" : s >= 2.5 ? "mid" : "bad";
    }

    Object showCommend(Req q) {
        JSONObject m = q.me();
        String type = q.s("type").isEmpty() ? "all" : q.s("type");
        int count = 0, good = 0, mid = 0, bad = 0, img = 0;
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject rv : Store.newest(st.where("reviews", "sid", str(m, "id")))) {
            String b = bucket(rv);
            boolean hasImg = !rv.getJSONArray("goods_show").isEmpty();
            count++;
            if ("good".equals(b)) good++;
            if ("mid".equals(b)) mid++;
            if ("bad".equals(b)) bad++;
            if (hasImg) img++;
            if (!"all".equals(type) && !type.equals(b) && !("img".equals(type) && hasImg)) continue;
            rows.add(o("id", rv.getString("id"), "commend_info", who(str(rv, "uid")), "create_time", str(rv, "create_time"), "content", str(rv, "content"),
                    "star_number", str(rv, "star_number"), "goods_show", rv.getJSONArray("goods_show"),
                    "zuiping", o("content", str(rv, "zuiping"), "goods_show", rv.getJSONArray("zuiping_show")),
                    "repaycommend", o("content", str(rv, "shop_reply"))));
        }
        return o("info", o("count", String.valueOf(count), "good", String.valueOf(good), "mid", String.valueOf(mid), "bad", String.valueOf(bad),
                "can_img", String.valueOf(img)), "commend", arr(Store.page(rows, q.s("page"), false)));
    }

    Object reviewDetail(JSONObject rv) {
        JSONArray threads = new JSONArray();
        for (JSONObject th : st.where("review_threads", "rid", rv.getString("id"))) {
            JSONArray reps = new JSONArray();
            for (JSONObject rp : st.where("review_replies", "cid", th.getString("id"))) {
                reps.add(o("cid", th.getString("id"), "uid", str(rp, "uid"), "pid", rp.getString("id"), "reply_nickname", st.nickname(str(rp, "uid")),
                        "replyed_nickname", st.nickname(str(rp, "r_uid")), "content", str(rp, "content")));
            }
            threads.add(o("cid", th.getString("id"), "uid", str(th, "uid"), "comment_info", who(str(th, "uid")), "create_time", str(th, "create_time"),
                    "comment", str(th, "comment"), "reply", reps));
        }
        return o("commend", o("id", rv.getString("id"), "commend_info", who(str(rv, "uid")), "create_time", str(rv, "create_time"),
                "content", str(rv, "content"), "star_number", str(rv, "star_number"), "zan", String.valueOf(rv.getJSONArray("zan").size()),
                "comment_sum", String.valueOf(threads.size()), "shoprepaly", str(rv, "shop_reply"), "goods_show", rv.getJSONArray("goods_show"),
                "userepaly", threads, "zuicomment", o("content", str(rv, "zuiping"), "goods_show", rv.getJSONArray("zuiping_show"))));
    }

    // ---- activities ----

    JSONObject template(String type) {
        JSONArray t = st.seedList("active_types");
        for (int i = 0; i < t.size(); i++) if (t.getJSONObject(i).getString("id").equals(type)) return t.getJSONObject(i);
        throw new Fail("请选择活动类型");
    }

    String jifenName(String id) {
        JSONArray t = st.seedList("active_jifen");
        for (int i = 0; i < t.size(); i++) if (t.getJSONObject(i).getString("id").equals(id)) return t.getJSONObject(i).getString("jifen");
        return "";
    }

    static String validDate(String v, String what) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.format(f.parse(v));
        } catch (ParseException e) {
            throw new Fail(what);
        }
    }

    static double positive(Req q, String key, String what) {
        double v = q.num(key, what);
        if (v <= 0) throw new Fail(what);
        return v;
    }

    Object addActive(Req q) {
        JSONObject m = q.me();
        storeOrFail(m);
        String type = q.need("type", "请选择活动类型");
        JSONObject tpl = template(type);
        String name = q.need("activename", "请输入活动名称");
        String start = validDate(q.s("starttime"), "请选择开始时间");
        String end = validDate(q.s("endtime"), "请选择结束时间");
        if (start.compareTo(end) > 0) throw new Fail("开始时间不能晚于结束时间");
        if ("1".equals(type)) {
            if (positive(q, "kmin", "请输入减免金额") >= positive(q, "kmax", "请输入满足金额")) throw new Fail("减免金额须小于满足金额");
        } else if ("2".equals(type)) {
            if (q.file("image").isEmpty()) throw new Fail("请上传活动图片");
        } else if ("3".equals(type)) {
            positive(q, "kmax", "请输入满足金额");
            positive(q, "jmax", "请输入赠送金额");
        } else if ("4".equals(type)) {
            positive(q, "jmax", "请输入红包金额");
            double n = positive(q, "num", "请输入红包个数");
            if (n != Math.floor(n)) throw new Fail("请输入红包个数");
        } else if ("5".equals(type)) {
            q.need("zhekou", "请选择折扣");
        }
        String pic = q.file("image").isEmpty() ? tpl.getString("pic") : q.file("image");
        st.add("activities", o("sid", str(m, "id"), "type", type, "activename", name, "starttime", start, "endtime", end, "kmax", q.s("kmax"),
                "kmin", q.s("kmin"), "jmax", q.s("jmax"), "zhekou", q.s("zhekou"), "content", q.s("content"), "jifen", q.s("jifen"),
                "num", q.s("num"), "activepic", pic, "manual", ""));
        q.msg = "活动创建成功";
        return "";
    }

    /** "1" pending, "2" running, "3" ended. */
    static String state(JSONObject a) {
        String today = Store.today();
        if ("end".equals(a.getString("manual")) || str(a, "endtime").compareTo(today) < 0) return "3";
        if ("start".equals(a.getString("manual")) || str(a, "starttime").compareTo(today) <= 0) return "2";
        return "1";
    }

    static String stateName(String s) {
        return "1".equals(s) ? "未开始" : "2".equals(s) ? "进行中" : "已结束";
    }

    static String condition(JSONObject a) {
        String t = str(a, "type");
        if ("1".equals(t)) return "满" + str(a, "kmax") + "元减" + str(a, "kmin") + "元";
        if ("3".equals(t)) return "满" + str(a, "kmax") + "元送" + str(a, "jmax") + "元";
        if ("4".equals(t)) return "红包" + str(a, "jmax") + "元，共" + str(a, "num") + "个";
        if ("5".equals(t)) return "全店" + str(a, "zhekou");
        return "特价商品";
    }

    Object changeActive(Req q) {
        JSONObject a = st.need("activities", q.need("id", "活动不存在"), "活动不存在");
        String type = q.need("type", "操作类型错误");
        String s = state(a);
        if ("1".equals(type)) {
            if (!"1".equals(s)) throw new Fail("活动已开始或已结束");
            a.put("manual", "start");
            a.put("starttime", Store.today());
            q.msg = "活动已开始";
        } else if ("2".equals(type)) {
            if ("3".equals(s)) throw new Fail("活动已结束");
            a.put("manual", "end");
            a.put("endtime", Store.today());
            q.msg = "活动已结束";
        } else if ("3".equals(type)) {
            String end = validDate(q.s("endtime"), "请选择延期时间");
            if (end.compareTo(str(a, "endtime")) <= 0 || end.compareTo(Store.today()) < 0) throw new Fail("延期时间须晚于原结束时间");
            a.put("endtime", end);
            if ("end".equals(a.getString("manual"))) a.put("manual", "start");
            q.msg = "活动已延期";
        } else {
            throw new Fail("操作类型错误");
        }
        return "";
    }

    // ---- consumer mall order ----

    Object consumerOrder(Req q) {
        JSONObject buyer = buyer(q);
        JSONObject g = st.need("goods", q.need("goods_id", "商品不存在"), "商品不存在");
        JSONObject m = st.get("merchants", str(g, "sid"));
        int n;
        try {
            n = Integer.parseInt(q.s("number").isEmpty() ? "1" : q.s("number"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入购买数量");
        }
        if (n <= 0) throw new Fail("请输入购买数量");
        double price = Store.d(g, "1".equals(str(g, "is_huodong")) ? "hprice" : "goods_price");
        String delivery = q.s("delivery").isEmpty() ? "1" : q.s("delivery");
        JSONObject song = new MoneyApi(srv).songRow(m, delivery);
        if (song.getString("money").isEmpty()) throw new Fail("商家未开通该配送方式");
        double total = price * n + Double.parseDouble(song.getString("money"));
        JSONArray goods = new JSONArray();
        goods.add(o("goods_thumb", arr(strings(g, "goods_thumb")), "name", str(g, "goods_name"), "price", str(g, "1".equals(str(g, "is_huodong")) ? "hprice" : "goods_price"),
                "score", "0", "number", String.valueOf(n)));
        String sn = st.orderSn();
        st.add("mallorders", o("order_sn", sn, "sid", str(m, "id"), "uid", str(buyer, "id"), "username", str(buyer, "nickname"),
                "userphone", str(buyer, "phone"), "goods", goods, "money", Store.money(total), "pay", "已支付", "type", song.getString("name"),
                "addtime", Store.now(), "pay_status", "1", "s_status", "0", "u_status", "0", "status", "0", "discount", str(g, "goods_discount"),
                "score", "0", "require", q.s("require"), "deleted", "0", "reminded", "0"));
        sale(m, buyer, total, sn, "商城订单");
        q.msg = "下单成功";
        return o("order_sn", sn);
    }
}
