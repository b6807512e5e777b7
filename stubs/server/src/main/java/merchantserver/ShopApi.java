/*
 * Stand-in server (see StandInServer): the Shop and Shopma modules — accounts, profile, store,
 * goods, community posts, bank cards, grades, score/capital reports, referral.
 */
package merchantserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import merchantserver.StandInServer.Fail;
import merchantserver.StandInServer.Handler;
import merchantserver.StandInServer.Req;

class ShopApi extends Api {

    ShopApi(StandInServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Handler> r) {
        r.put("Shop/sendCode", q -> sendCode(q, true));
        r.put("Shop/resetsendCode", q -> sendCode(q, false));
        r.put("Shop/check_reg", this::checkReg);
        r.put("Shop/shopReg", this::shopReg);
        r.put("Shop/shopLogin", this::login);
        r.put("Shop/checkCode", this::checkCode);
        r.put("Shop/resetPwd", this::resetPwd);
        r.put("Shop/notice", q -> o("content", st.seedText("notice")));
        r.put("Shop/memberinfo", this::memberinfo);
        r.put("Shop/info", q -> ret(q.me()));
        r.put("Shop/shopInfo", q -> {
            JSONObject m = q.me();
            return o("thumb", srv.abs(str(m, "thumb")), "nickname", str(m, "nickname"), "phone", str(m, "phone"),
                    "real_name", str(m, "real_name"), "id_number", str(m, "id_number"));
        });
        r.put("Shop/editThumb", q -> {
            JSONObject m = q.me();
            m.put("thumb", need(q.file("thumb"), "请选择头像"));
            q.msg = "头像修改成功";
            return o("thumb", m.getString("thumb"));
        });
        r.put("Shop/editShopInfo", q -> {
            q.me().put("nickname", q.need("nickname", "请输入昵称"));
            q.msg = "昵称修改成功";
            return "";
        });
        r.put("Shop/changePhone", this::changePhone);
        r.put("Shop/editPwd", q -> {
            JSONObject m = q.me();
            if (!q.need("old_password", "请输入原密码").equals(str(m, "password"))) throw new Fail("原密码错误");
            String np = q.need("new_password", "请输入新密码");
            if (np.length() < 6) throw new Fail("密码不能少于6位");
            m.put("password", np);
            q.msg = "密码修改成功，请重新登录";
            return "";
        });
        r.put("Shop/StoreInfo", q -> storeInfo(q.me()));
        r.put("Shop/shopStoreInfo", q -> storeInfo(q.me()));
        r.put("Shop/choosetype", q -> shopTypes());
        r.put("Shop/zhekou", q -> st.seedList("shop_zhekou"));
        r.put("Shop/add_StoreInfo", q -> saveStore(q, true));
        r.put("Shop/edit_StoreInfo", q -> saveStore(q, false));
        r.put("Shop/GoodsInfo", q -> goodsList(q.me()));
        r.put("Shop/delGoodsInfo", this::delGoods);
        r.put("Shop/addGoodsInfo", q -> saveGoods(q, null));
        r.put("Shop/editGoodsInfo", q -> saveGoods(q, st.need("goods", q.need("id", "商品不存在"), "商品不存在")));
        r.put("Shop/choosegoodstype", q -> st.seedList("goods_types"));
        r.put("Shop/my_dynamic", this::myDynamic);
        r.put("Shop/newDynamic", this::newDynamic);
        r.put("Shop/dynamicInfo", this::dynamicInfo);
        r.put("Shop/point", q -> like(q, true));
        r.put("Shop/delpoint", q -> like(q, false));
        r.put("Shop/reply", this::reply);
        r.put("Shop/remind", q -> {
            JSONObject m = q.me();
            List<JSONObject> l = reminds(m);
            m.put("remind_seen", String.valueOf(l.size()));
            return Store.newest(l);
        });
        r.put("Shop/deldynamic", q -> {
            JSONObject d = st.need("dynamics", q.need("did", "动态不存在"), "动态不存在");
            st.t("dynamics").remove(d);
            for (JSONObject c : st.where("comments", "did", d.getString("id"))) {
                st.t("comments").remove(c);
                st.t("replies").removeAll(st.where("replies", "cid", c.getString("id")));
            }
            q.msg = "删除成功";
            return "";
        });
        r.put("Shop/goshophead", q -> {
            JSONObject m = q.me();
            JSONObject d = st.need("dynamics", q.need("did", "动态不存在"), "动态不存在");
            if (!str(m, "id").equals(d.getString("sid"))) throw new Fail("只能置顶自己的动态");
            for (JSONObject x : st.where("dynamics", "sid", str(m, "id"))) x.put("head", "0");
            d.put("head", "1");
            q.msg = "已设为店铺头条";
            return "";
        });
        r.put("Shop/about", q -> o("content", st.seedText("about"), "phone", st.seedText("kefu")));
        r.put("Shop/explain", q -> o("title", st.seedText("explain_title"), "content", st.seedText("explain")));
        r.put("Shop/kefu_phone", q -> o("phone", st.seedText("kefu")));
        r.put("Shop/suggest", q -> {
            JSONObject m = q.me();
            st.add("feedback", o("sid", str(m, "id"), "content", q.need("content", "请输入反馈内容"), "contact", q.s("contact"), "addtime", Store.now()));
            q.msg = "感谢您的反馈";
            return "";
        });
        r.put("Shop/score", this::score);
        r.put("Shop/delscore", q -> delScore(q));
        r.put("Shop/capital", q -> {
            JSONObject m = q.me();
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject c : Store.newest(st.where("capital", "sid", str(m, "id")))) rows.add(Store.pick(c, "score", "create_time", "capital"));
            return o("list", str(m, "myrepay"), "ret", arr(Store.page(rows, q.s("page"), false)));
        });
        r.put("Shop/repay", this::repayReport);
        r.put("Shop/converts", q -> {
            JSONObject m = q.me();
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject c : Store.newest(st.where("converts", "sid", str(m, "id"))))
                rows.add(Store.pick(c, "create_time", "convert_repay", "use", "status"));
            return arr(Store.page(rows, q.s("page"), false));
        });
        r.put("Shop/choose_bank", q -> banks());
        r.put("Shop/choose_t", q -> banks());
        r.put("Shop/addCredit", this::addCredit);
        r.put("Shop/myCredit", q -> cards(q.me()));
        r.put("Shop/delCredit", q -> {
            if (!st.remove("cards", q.need("id", "银行卡不存在"))) throw new Fail("银行卡不存在");
            q.msg = "删除成功";
            return "";
        });
        r.put("Shop/myshopdengji", q -> {
            JSONObject m = q.me();
            JSONObject g = grade(str(m, "shoptype"));
            return o("shoptype", g.getString("name"), "tuiguangphone", str(m, "tgyphone"), "type", nextGrades(m).isEmpty() ? "0" : "1",
                    "text", g.getString("text"));
        });
        r.put("Shop/nexttypes", q -> o("shoptypes", arr(nextGrades(q.me()))));
        r.put("Shop/upshop", this::upshop);
        r.put("Shop/changetphone", q -> {
            JSONObject m = q.me();
            m.put("tgyphone", promoter(m, q.need("phone", "请输入推广人手机号")));
            q.msg = "推广人设置成功";
            return "";
        });
        r.put("Shop/changemyshopstatus", q -> {
            JSONObject m = q.me();
            boolean shown = "1".equals(m.getString("d_status"));
            m.put("d_status", shown ? "0" : "1");
            q.msg = shown ? "店铺已隐藏" : "店铺已恢复显示";
            return o("d_status", m.getString("d_status"));
        });
        r.put("Shop/add_score", q -> {
            addScore(order(q.need("order_sn", "订单不存在")));
            q.msg = "积分已到账";
            return "";
        });
        r.put("Shop/convert_first", q -> {
            JSONObject m = q.me();
            return o("myrepay", str(m, "myrepay"), "bank", cards(m));
        });
        r.put("Shop/convert_first1", q -> {
            JSONObject m = q.me();
            return o("myshoprepay", str(m, "myshoprepay"), "bank", cards(m));
        });
        r.put("Shop/convert", q -> convert(q, "myrepay", q.s("type")));
        r.put("Shop/convert1", q -> convert(q, "myshoprepay", "online"));
        r.put("Shop/repay_record", q -> {
            JSONObject m = q.me();
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject c : Store.newest(st.where("capital", "sid", str(m, "id")))) {
                rows.add(o("recommend", str(c, "recommend"), "create_time", str(c, "create_time"), "repay", str(c, "capital")));
            }
            return arr(Store.page(rows, q.s("page"), false));
        });
        r.put("Shop/mystoretype", q -> {
            JSONObject m = q.me();
            return o("id", str(m, "shoptype"), "shoptype", grade(str(m, "shoptype")).getString("name"));
        });

        r.put("Shopma/shopma", q -> {
            JSONObject m = q.me();
            String url = srv.base() + "/consumer/pay?sid=" + str(m, "id");
            return o("img", qr(url), "url", url, "storename", storeName(m), "text", st.seedText("qr_text"));
        });
        r.put("Shopma/shoptma", q -> {
            JSONObject m = q.me();
            String url = srv.base() + "/consumer/register?tgyphone=" + str(m, "phone");
            double earned = 0;
            for (String t : new String[]{"merchants", "members"}) {
                for (JSONObject p : st.where(t, "tgyphone", str(m, "phone"))) {
                    for (JSONObject x : spending(p)) earned += Store.d(x, "money") * Store.d(x, "bili");
                }
            }
            return o("img", qr(url), "url", url, "myrepay", Store.money(earned));
        });
        r.put("Shopma/recommend", q -> {
            JSONObject m = q.me();
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (String t : new String[]{"merchants", "members"}) {
                for (JSONObject p : st.where(t, "tgyphone", str(m, "phone"))) {
                    rows.add(o("sid", str(p, "id"), "thumb", srv.abs(str(p, "thumb")), "nickname", str(p, "nickname"), "reg_time", str(p, "reg_time"),
                            "real_name", str(p, "real_name"), "tel", str(p, "phone")));
                }
            }
            return arr(rows);
        });
        r.put("Shopma/recommendlist", q -> {
            q.me();
            JSONObject p = st.person(q.need("xsid", "用户不存在"));
            if (p == null) throw new Fail("用户不存在");
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject x : spending(p)) {
                rows.add(o("xiaofei_name", str(p, "nickname"), "tel", str(p, "phone"), "shop_name", str(x, "shop_name"),
                        "xiaofei_jine", str(x, "money"), "xiaofei_zhekou", str(x, "zhekou").isEmpty() ? str(x, "bili") : str(x, "zhekou"),
                        "add_time", str(x, "addtime")));
            }
            return arr(rows);
        });
    }

    /** What a recommended party spent: its payments and paid entries, each at its rate (bili). */
    List<JSONObject> spending(JSONObject p) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (String t : new String[]{"sales", "entries"}) {
            for (JSONObject x : st.where(t, "tel", str(p, "phone"))) if (!"entries".equals(t) || "1".equals(x.getString("paid"))) out.add(x);
        }
        return out;
    }

    static String need(String v, String what) {
        if (v == null || v.isEmpty()) throw new Fail(what);
        return v;
    }

    String qr(String text) {
        try {
            return srv.base() + "/img/qr.png?t=" + URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts ----

    static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
    }

    Object sendCode(Req q, boolean register) {
        String phone = q.need("phone", "请输入手机号");
        checkPhone(phone);
        if (register && st.first("merchants", "phone", phone) != null) throw new Fail("该手机号已注册");
        String code = st.code();
        st.codes.put(phone, code);
        // Nothing is sent to the phone in this stub: the code is returned both in msg and in the
        // response body, whereas an SMS verification service delivers it only by text message.
        q.msg = "验证码已发送：" + code;
        return o("code", code);
    }

    void checkCodeOf(String phone, String code) {
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!code.equals(st.codes.get(phone))) throw new Fail("验证码错误");
    }

    void checkPasswords(Req q) {
        String pw = q.need("password", "请输入密码");
        if (pw.length() < 6) throw new Fail("密码不能少于6位");
        if (!pw.equals(q.s("repassword"))) throw new Fail("两次输入的密码不一致");
    }

    Object checkReg(Req q) {
        String phone = q.need("phone", "请输入手机号");
        checkPhone(phone);
        if (st.first("merchants", "phone", phone) != null) throw new Fail("该手机号已注册");
        checkCodeOf(phone, q.s("code"));
        q.need("real_name", "请输入真实姓名");
        checkPasswords(q);
        q.need("store_name", "请输入店铺名称");
        q.need("address", "请输入店铺地址");
        st.codes.remove(phone);
        JSONObject m = st.add("merchants", o("phone", phone, "password", q.s("password"), "real_name", q.s("real_name"),
                "nickname", q.s("real_name"), "thumb", "", "id_number", "", "store_name", q.s("store_name"), "address", q.s("address"),
                "city", q.s("city"), "area", q.s("area"), "s_id", "", "myscore", "0.00", "scorerepay", "0.00",
                "myrepay", "0.00", "myshoprepay", "0.00", "repay_total", "0.00", "tgyphone", "", "shoptype", st.seedText("start_grade"),
                "d_status", "1", "check_status", "0", "remind_seen", "0", "reg_time", Store.today(), "reg_ts", String.valueOf(System.currentTimeMillis())));
        message(m.getString("id"), "1", "欢迎入驻，请完善店铺信息");
        q.msg = "注册成功";
        return userInfo(m);
    }

    Object shopReg(Req q) {
        String phone = q.need("phone", "请输入手机号");
        JSONObject m = st.first("merchants", "phone", phone);
        if (m == null) throw new Fail("该手机号未注册");
        checkCodeOf(phone, q.s("code"));
        checkPasswords(q);
        st.codes.remove(phone);
        m.put("password", q.s("password"));
        m.put("active", "1");
        q.msg = "账号已激活";
        return userInfo(m);
    }

    Object login(Req q) {
        String phone = q.need("phone", "请输入手机号");
        String pw = q.need("password", "请输入密码");
        JSONObject m = st.first("merchants", "phone", phone);
        if (m == null) throw new Fail("该手机号未注册");
        if (!pw.equals(m.getString("password"))) throw new Fail("密码错误");
        q.msg = "登录成功";
        return userInfo(m);
    }

    Object checkCode(Req q) {
        String phone = q.need("phone", "请输入手机号");
        checkCodeOf(phone, q.s("code"));
        st.codes.remove(phone);
        st.verified.put(phone, Boolean.TRUE);
        q.msg = "验证成功";
        return "";
    }

    Object resetPwd(Req q) {
        String phone = q.need("phone", "请输入手机号");
        if (st.verified.get(phone) == null) throw new Fail("请先验证手机号");
        JSONObject m = st.first("merchants", "phone", phone);
        if (m == null) throw new Fail("该手机号未注册");
        checkPasswords(q);
        m.put("password", q.s("password"));
        st.verified.remove(phone);
        q.msg = "密码重置成功";
        return "";
    }

    Object changePhone(Req q) {
        JSONObject m = q.me();
        String phone = q.need("phone", "请输入手机号");
        checkPhone(phone);
        if (st.verified.get(phone) == null) throw new Fail("请先验证新手机号");
        JSONObject other = st.first("merchants", "phone", phone);
        if (other != null && other != m) throw new Fail("该手机号已被使用");
        for (String t : new String[]{"merchants", "members"}) {
            for (JSONObject p : st.where(t, "tgyphone", str(m, "phone"))) p.put("tgyphone", phone);
        }
        m.put("phone", phone);
        st.verified.remove(phone);
        q.msg = "手机号修改成功";
        return "";
    }

    Object memberinfo(Req q) {
        JSONObject m = q.me();
        String name = q.need("person_name", "请输入真实姓名");
        String idn = q.need("id_number", "请输入身份证号");
        if (!idn.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("请输入正确的身份证号");
        List<String> ids = q.fileList("id_thumb");
        if (ids.size() < 2) throw new Fail("请上传身份证正反面照片");
        m.put("real_name", name);
        m.put("id_number", idn);
        m.put("id_thumb", arr(ids));
        if (!q.s("store_name").isEmpty()) m.put("store_name", q.s("store_name"));
        m.put("licence_number", q.s("licence_number"));
        if (!q.file("licence_thumb").isEmpty()) m.put("licence_thumb", q.file("licence_thumb"));
        m.put("check_status", "1");
        q.msg = "资料已提交，请等待审核";
        return "";
    }

    // ---- store ----

    JSONArray shopTypes() {
        JSONArray out = new JSONArray();
        JSONArray types = st.seedList("shop_types");
        for (int i = 0; i < types.size(); i++) {
            JSONObject t = types.getJSONObject(i);
            JSONArray sons = new JSONArray();
            JSONArray ss = t.getJSONArray("son");
            for (int j = 0; j < ss.size(); j++) {
                sons.add(o("id", ss.getJSONObject(j).getString("id"), "title", ss.getJSONObject(j).getString("title"), "pidtitle", t.getString("title")));
            }
            out.add(o("title", t.getString("title"), "son", sons));
        }
        return out;
    }

    Object storeInfo(JSONObject m) {
        JSONObject s = st.storeOf(m);
        if (s == null) {
            return o("s_id", "", "sign_thumb", "", "store_name", str(m, "store_name"), "up_type_name", "", "type_name", "", "phone", str(m, "phone"),
                    "addr", "", "address", str(m, "address"), "introduce", "", "start", "", "finish", "", "discounts", "", "intro_thumb", new JSONArray(),
                    "type", "", "area", str(m, "area"), "city", str(m, "city"), "isa", "0", "isb", "0", "isc", "0",
                    "licence_number", str(m, "licence_number"), "licence_thumb", srv.abs(str(m, "licence_thumb")), "licence_status", "0",
                    "types", "0", "is_song", "0");
        }
        JSONObject out = Store.pick(s, "sign_thumb", "store_name", "up_type_name", "type_name", "phone", "addr", "address", "introduce",
                "start", "finish", "discounts", "type", "area", "city", "isa", "isb", "isc", "licence_number", "licence_thumb", "licence_status",
                "types", "is_song");
        out.put("s_id", s.getString("id"));
        out.put("intro_thumb", arr(strings(s, "intro_thumb")));
        return out;
    }

    static final String[] STORE_FIELDS = {"store_name", "type", "phone", "address", "area", "lng", "lat", "introduce", "addr", "city",
            "start", "finish", "discounts", "types", "is_song", "isa", "isb", "isc", "licence_number"};

    Object saveStore(Req q, boolean add) {
        JSONObject m = q.me();
        JSONObject s = st.storeOf(m);
        if (add && s != null) throw new Fail("店铺已存在");
        if (!add && s == null) throw new Fail("请先完善店铺信息");
        q.need("store_name", "请输入店铺名称");
        String type = q.need("type", "请选择店铺分类");
        q.need("phone", "请输入联系电话");
        q.need("address", "请输入详细地址");
        String sign = q.file("sign_thumb");
        if (add && sign.isEmpty()) throw new Fail("请上传店铺招牌");
        if (s == null) s = o("sid", str(m, "id"), "sign_thumb", "", "licence_thumb", "", "licence_status", "0");
        for (String f : STORE_FIELDS) s.put(f, q.s(f));
        for (String f : new String[]{"types", "is_song", "isa", "isb", "isc"}) if (s.getString(f).isEmpty()) s.put(f, "0");
        if (!sign.isEmpty()) s.put("sign_thumb", sign);
        if (!q.file("licence_thumb").isEmpty()) s.put("licence_thumb", q.file("licence_thumb"));
        if (!str(s, "licence_number").isEmpty() && !str(s, "licence_thumb").isEmpty()) s.put("licence_status", "1");
        s.put("intro_thumb", arr(q.fileList("intro_thumb")));
        // category names from the chosen son ids
        List<String> names = new ArrayList<String>();
        List<String> ups = new ArrayList<String>();
        JSONArray types = st.seedList("shop_types");
        for (String id : type.split(",")) {
            for (int i = 0; i < types.size(); i++) {
                JSONArray ss = types.getJSONObject(i).getJSONArray("son");
                for (int j = 0; j < ss.size(); j++) {
                    if (ss.getJSONObject(j).getString("id").equals(id.trim())) {
                        names.add(ss.getJSONObject(j).getString("title"));
                        if (!ups.contains(types.getJSONObject(i).getString("title"))) ups.add(types.getJSONObject(i).getString("title"));
                    }
                }
            }
        }
        if (names.isEmpty()) throw new Fail("请选择店铺分类");
        s.put("type_name", join(names, ","));
        s.put("up_type_name", join(ups, ","));
        if (add) {
            st.add("stores", s);
            m.put("s_id", s.getString("id"));
        }
        m.put("store_name", s.getString("store_name"));
        q.msg = add ? "店铺创建成功" : "店铺信息已保存";
        return o("s_id", s.getString("id"));
    }

    static String join(List<String> l, String sep) {
        StringBuilder b = new StringBuilder();
        for (String s : l) {
            if (b.length() > 0) b.append(sep);
            b.append(s);
        }
        return b.toString();
    }

    // ---- goods ----

    List<JSONObject> goodsList(JSONObject m) {
        JSONObject s = storeOrFail(m);
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject g : Store.newest(st.where("goods", "s_id", s.getString("id")))) out.add(goodsRow(g));
        return out;
    }

    JSONObject goodsRow(JSONObject g) {
        JSONObject out = Store.pick(g, "id", "goods_name", "goods_price", "goods_discount", "endtime", "is_huodong", "hprice", "goods_content",
                "goods_endprice", "isonline", "num");
        out.put("goods_thumb", arr(strings(g, "goods_thumb")));
        return out;
    }

    Object delGoods(Req q) {
        int n = 0;
        for (String id : q.need("id", "请选择商品").split(",")) {
            if (st.remove("goods", id.trim())) n++;
        }
        if (n == 0) throw new Fail("商品不存在");
        q.msg = "删除成功";
        return "";
    }

    Object saveGoods(Req q, JSONObject g) {
        String sid = q.s("s_id");
        JSONObject store = st.get("stores", sid);
        if (store == null && st.get("merchants", sid) != null) store = st.storeOf(st.get("merchants", sid));
        if (store == null && g != null) store = st.get("stores", g.getString("s_id"));
        if (store == null) throw new Fail("请先完善店铺信息");
        q.need("goods_name", "请输入商品名称");
        q.num("goods_price", "请输入正确的商品价格");
        List<String> thumbs = q.fileList("goods_thumb");
        if (thumbs.isEmpty() && (g == null || strings(g, "goods_thumb").isEmpty())) throw new Fail("请上传商品图片");
        if (!q.s("hprice").isEmpty()) q.num("hprice", "请输入正确的活动价格");
        boolean add = g == null;
        if (add) g = o("s_id", store.getString("id"), "sid", store.getString("sid"), "endtime", "");
        for (String f : new String[]{"goods_name", "goods_content", "goods_discount", "goods_price", "goods_endprice", "isonline", "hprice", "num"}) {
            g.put(f, q.s(f));
        }
        g.put("is_huodong", q.s("hprice").isEmpty() ? "0" : "1");
        if (!thumbs.isEmpty()) g.put("goods_thumb", arr(thumbs));
        if (add) st.add("goods", g);
        q.msg = add ? "商品添加成功" : "商品修改成功";
        return o("id", g.getString("id"));
    }

    // ---- community ----

    JSONObject post(JSONObject d, String viewer) {
        JSONArray likes = d.getJSONArray("likes");
        boolean liked = false;
        for (int i = 0; i < likes.size(); i++) if (likes.getJSONObject(i).getString("uid").equals(viewer)) liked = true;
        int comments = st.where("comments", "did", d.getString("id")).size();
        return o("did", d.getString("id"), "member_info", o("thumb", srv.abs(st.thumb(d.getString("sid"))), "nickname", st.nickname(d.getString("sid"))),
                "create_time", str(d, "create_time"), "content", str(d, "content"), "agree_sum", String.valueOf(likes.size()),
                "comment_sum", String.valueOf(comments), "see", str(d, "see"), "agree_status", liked ? "1" : "0",
                "detail_drawing", arr(strings(d, "detail_drawing")));
    }

    Object myDynamic(Req q) {
        JSONObject m = q.me();
        List<JSONObject> mine = Store.newest(st.where("dynamics", "sid", str(m, "id")));
        Collections.sort(mine, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return str(b, "head").compareTo(str(a, "head"));
            }
        });
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject d : Store.page(mine, q.s("page"), false)) rows.add(post(d, str(m, "id")));
        int unread = reminds(m).size() - Integer.parseInt(str(m, "remind_seen"));
        return o("info", o("mess_number", String.valueOf(Math.max(0, unread)), "nickname", str(m, "nickname"), "thumb", srv.abs(str(m, "thumb"))),
                "user", arr(rows));
    }

    Object newDynamic(Req q) {
        JSONObject m = q.me();
        List<String> pics = q.fileList("detail_drawing");
        if (q.s("content").isEmpty() && pics.isEmpty()) throw new Fail("请输入内容或选择图片");
        if (pics.size() > 6) throw new Fail("最多上传6张图片");
        JSONObject d = st.add("dynamics", o("sid", str(m, "id"), "content", q.s("content"), "detail_drawing", arr(pics), "see", "0",
                "likes", new JSONArray(), "head", "0", "create_time", Store.now()));
        q.msg = "发布成功";
        return o("did", d.getString("id"));
    }

    Object dynamicInfo(Req q) {
        JSONObject m = q.me();
        JSONObject d = st.need("dynamics", q.need("did", "动态不存在"), "动态不存在");
        d.put("see", String.valueOf(Integer.parseInt(str(d, "see")) + 1));
        JSONObject out = post(d, str(m, "id"));
        List<String> names = new ArrayList<String>();
        JSONArray likes = d.getJSONArray("likes");
        for (int i = 0; i < likes.size(); i++) names.add(st.nickname(likes.getJSONObject(i).getString("uid")));
        out.put("agree", join(names, "、"));
        JSONArray comments = new JSONArray();
        for (JSONObject c : st.where("comments", "did", d.getString("id"))) {
            JSONArray replies = new JSONArray();
            for (JSONObject rp : st.where("replies", "cid", c.getString("id"))) {
                replies.add(o("cid", c.getString("id"), "uid", str(rp, "uid"), "pid", rp.getString("id"), "reply_nickname", st.nickname(str(rp, "uid")),
                        "replyed_nickname", st.nickname(str(rp, "r_uid")), "content", str(rp, "content")));
            }
            comments.add(o("cid", c.getString("id"), "uid", str(c, "uid"), "comment_info", o("thumb", srv.abs(st.thumb(str(c, "uid"))),
                    "nickname", st.nickname(str(c, "uid"))), "create_time", str(c, "create_time"), "comment", str(c, "comment"), "reply", replies));
        }
        out.put("comment", comments);
        return out;
    }

    Object like(Req q, boolean on) {
        JSONObject m = q.me();
        JSONObject d = st.need("dynamics", q.need("did", "动态不存在"), "动态不存在");
        return likeAs(q, d, str(m, "id"), on);
    }

    static Object likeAs(Req q, JSONObject d, String uid, boolean on) {
        JSONArray likes = d.getJSONArray("likes");
        for (int i = 0; i < likes.size(); i++) {
            if (likes.getJSONObject(i).getString("uid").equals(uid)) {
                if (on) throw new Fail("您已点过赞");
                likes.remove(i);
                q.msg = "已取消点赞";
                return o("agree_sum", String.valueOf(likes.size()));
            }
        }
        if (!on) throw new Fail("您还没有点赞");
        likes.add(o("uid", uid, "ts", System.currentTimeMillis(), "time", Store.now()));
        q.msg = "点赞成功";
        return o("agree_sum", String.valueOf(likes.size()));
    }

    Object reply(Req q) {
        JSONObject m = q.me();
        return replyAs(st, q, str(m, "id"));
    }

    /** A reply in a comment thread by user uid (merchant here, consumer via /consumer/reply). */
    static Object replyAs(Store st, Req q, String uid) {
        JSONObject c = st.need("comments", q.need("cid", "评论不存在"), "评论不存在");
        String content = q.need("content", "请输入回复内容");
        String pid = q.s("pid").isEmpty() ? "0" : q.s("pid");
        String rUid = q.s("r_uid");
        JSONObject parent = "0".equals(pid) ? null : st.get("replies", pid);
        if (!"0".equals(pid) && parent == null) throw new Fail("回复的内容不存在");
        if (rUid.isEmpty()) rUid = parent != null ? str(parent, "uid") : str(c, "uid");
        st.add("replies", o("cid", c.getString("id"), "uid", uid, "r_uid", rUid, "parent", pid, "content", content, "create_time", Store.now()));
        q.msg = "回复成功";
        return "";
    }

    /** What Shop/remind lists: comments and likes on the merchant's posts, replies aimed at the merchant. */
    List<JSONObject> reminds(JSONObject m) {
        String me = str(m, "id");
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject d : st.where("dynamics", "sid", me)) {
            List<String> pics = strings(d, "detail_drawing");
            JSONObject base = o("dynamic_nickname", str(m, "nickname"), "dynamic_content", str(d, "content"),
                    "dynamic_img", pics.isEmpty() ? "" : pics.get(0), "replyed_shop_nickname", "", "replyed_cus_nickname", "", "replyed_content", "");
            for (JSONObject c : st.where("comments", "did", d.getString("id"))) {
                if (me.equals(str(c, "uid"))) continue;
                JSONObject e = (JSONObject) base.clone();
                e.putAll(o("cid", c.getString("id"), "uid", str(c, "uid"), "rid", "", "thumb", srv.abs(st.thumb(str(c, "uid"))),
                        "nickname", st.nickname(str(c, "uid")), "time", str(c, "create_time"), "content", str(c, "comment"), "point_type", "0"));
                e.put("ts", c.getLongValue("ts"));
                out.add(e);
            }
            JSONArray likes = d.getJSONArray("likes");
            for (int i = 0; i < likes.size(); i++) {
                JSONObject l = likes.getJSONObject(i);
                if (me.equals(l.getString("uid"))) continue;
                JSONObject e = (JSONObject) base.clone();
                e.putAll(o("cid", "", "uid", l.getString("uid"), "rid", "", "thumb", srv.abs(st.thumb(l.getString("uid"))),
                        "nickname", st.nickname(l.getString("uid")), "time", l.getString("time"), "content", "赞了你的动态", "point_type", "1"));
                e.put("ts", l.getLongValue("ts"));
                out.add(e);
            }
        }
        for (JSONObject rp : st.where("replies", "r_uid", me)) {
            if (me.equals(str(rp, "uid"))) continue;
            JSONObject c = st.get("comments", str(rp, "cid"));
            JSONObject d = c == null ? null : st.get("dynamics", str(c, "did"));
            JSONObject parent = st.get("replies", str(rp, "parent"));
            String replied = parent != null ? str(parent, "content") : str(c, "comment");
            List<String> pics = strings(d, "detail_drawing");
            JSONObject e = o("cid", str(rp, "cid"), "uid", str(rp, "uid"), "rid", rp.getString("id"), "thumb", srv.abs(st.thumb(str(rp, "uid"))),
                    "nickname", st.nickname(str(rp, "uid")), "time", str(rp, "create_time"), "content", str(rp, "content"),
                    "dynamic_nickname", d == null ? "" : st.nickname(str(d, "sid")), "dynamic_content", str(d, "content"),
                    "dynamic_img", pics.isEmpty() ? "" : pics.get(0), "replyed_content", replied.isEmpty() ? " " : replied,
                    "replyed_shop_nickname", str(m, "nickname"), "replyed_cus_nickname", st.nickname(str(rp, "uid")), "point_type", "0");
            e.put("ts", rp.getLongValue("ts"));
            out.add(e);
        }
        Collections.sort(out, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(a.getLongValue("ts"), b.getLongValue("ts"));
            }
        });
        for (JSONObject e : out) e.remove("ts");
        return out;
    }

    // ---- score, reports, money ----

    Object score(Req q) {
        JSONObject m = q.me();
        List<JSONObject> recs = Store.newest(st.where("scores", "sid", str(m, "id")));
        double expect = 0;
        for (JSONObject r : recs) if (!"4".equals(r.getString("is_duihuan"))) expect += Store.d(r, "newscore") * gradeRate(m);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject r : Store.page(recs, q.s("page"), false)) rows.add(scoreRow(r));
        return o("list", str(m, "myscore"), "trepay", Store.money(expect), "shoptype", gradeRate(m) <= 0 ? "1" : str(m, "shoptype"), "ret", arr(rows));
    }

    static JSONObject scoreRow(JSONObject r) {
        return Store.pick(r, "id", "sign_thumb", "store_name", "create_time", "newscore", "storetypes", "is_duihuan", "duihuantime", "ratio",
                "title", "money", "yujimoney");
    }

    Object delScore(Req q) {
        JSONObject r = st.need("scores", q.need("id", "积分记录不存在"), "积分记录不存在");
        if (!"4".equals(r.getString("is_duihuan"))) throw new Fail("未兑换的积分不能删除");
        st.t("scores").remove(r);
        q.msg = "删除成功";
        return "";
    }

    Object repayReport(Req q) {
        JSONObject m = q.me();
        long reg = Long.parseLong(str(m, "reg_ts"));
        long days = (System.currentTimeMillis() - reg) / 86400000L + 1;
        String yesterday = Store.day(System.currentTimeMillis() - 86400000L);
        double yes = 0;
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : Store.newest(st.where("capital", "sid", str(m, "id")))) {
            if (yesterday.equals(c.getString("day")) && Store.d(c, "capital") > 0) yes += Store.d(c, "capital");
            rows.add(Store.pick(c, "recommend", "create_time", "capital", "score"));
        }
        double rate = gradeRate(m);
        String t = String.valueOf(Math.max(0, Math.min(7, Integer.parseInt(str(m, "shoptype")) - 1)));
        return o("sum_now", str(m, "myrepay"), "sum_all", str(m, "repay_total"), "days", String.valueOf(days), "yes_repay", Store.money(yes),
                "myjz", str(m, "myscore"), "days_lilv", String.valueOf(rate / 365), "mylilv", String.valueOf(rate), "myoldlilv", String.valueOf(rate),
                "mytype", t, "myoldtype", t, "result", arr(Store.page(rows, q.s("page"), false)));
    }

    JSONArray banks() {
        JSONArray out = new JSONArray();
        JSONArray b = st.seedList("banks");
        for (int i = 0; i < b.size(); i++) out.add(Store.pick(b.getJSONObject(i), "id", "bank_name"));
        return out;
    }

    Object addCredit(Req q) {
        JSONObject m = q.me();
        String name = q.need("name", "请输入持卡人姓名");
        String idn = q.need("id_number", "请输入身份证号");
        JSONObject bank = null;
        JSONArray b = st.seedList("banks");
        for (int i = 0; i < b.size(); i++) if (b.getJSONObject(i).getString("id").equals(q.s("id"))) bank = b.getJSONObject(i);
        if (bank == null) throw new Fail("请选择开户银行");
        String acc = q.need("account_number", "请输入银行卡号").replace(" ", "");
        if (!acc.matches("\\d{12,19}")) throw new Fail("请输入正确的银行卡号");
        if (!str(m, "real_name").isEmpty() && !str(m, "id_number").isEmpty()
                && (!name.equals(str(m, "real_name")) || !idn.equalsIgnoreCase(str(m, "id_number")))) throw new Fail("持卡人须与实名信息一致");
        for (JSONObject c : st.where("cards", "sid", str(m, "id"))) if (acc.equals(c.getString("account_number"))) throw new Fail("该银行卡已添加");
        if (str(m, "real_name").isEmpty() || str(m, "id_number").isEmpty()) {
            m.put("real_name", name);
            m.put("id_number", idn);
        }
        st.add("cards", o("sid", str(m, "id"), "bank_id", bank.getString("id"), "bank_name", bank.getString("bank_name"), "icon", bank.getString("icon"),
                "account_number", acc, "name", name));
        q.msg = "银行卡添加成功";
        return "";
    }

    JSONArray cards(JSONObject m) {
        JSONArray out = new JSONArray();
        for (JSONObject c : st.where("cards", "sid", str(m, "id"))) {
            JSONObject row = Store.pick(c, "id", "bank_name", "account_number");
            row.put("icon", srv.abs(str(c, "icon")));
            out.add(row);
        }
        return out;
    }

    Object convert(Req q, String balance, String type) {
        JSONObject m = q.me();
        JSONObject card = st.get("cards", q.s("id"));
        if (card == null || !str(m, "id").equals(card.getString("sid"))) throw new Fail("请选择银行卡");
        String amount = q.s("money").isEmpty() ? q.s("convert_repay") : q.s("money");
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            throw new Fail("请输入兑换金额");
        }
        if (money <= 0) throw new Fail("请输入兑换金额");
        if (money > Store.d(m, balance)) throw new Fail("可兑换余额不足");
        Store.addMoney(m, balance, -money);
        String acc = card.getString("account_number");
        st.add("converts", o("sid", str(m, "id"), "create_time", Store.now(), "convert_repay", Store.money(money),
                "use", card.getString("bank_name") + "(" + acc.substring(acc.length() - 4) + ")", "status", "0", "type", type));
        if ("myrepay".equals(balance)) ledger(m, "兑换提现", "0", -money);  // online withdrawals show in Changeshopscore/yingyerepay
        q.msg = "兑换申请已提交";
        return "";
    }

    List<JSONObject> nextGrades(JSONObject m) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray g = st.seedList("grades");
        int cur = Integer.parseInt(str(m, "shoptype"));
        for (int i = 0; i < g.size(); i++) {
            if (Integer.parseInt(g.getJSONObject(i).getString("id")) > cur) out.add(Store.pick(g.getJSONObject(i), "id", "name", "money"));
        }
        return out;
    }

    String promoter(JSONObject m, String phone) {
        if (phone.equals(str(m, "phone"))) throw new Fail("推广人不能是自己");
        if (st.first("merchants", "phone", phone) == null) throw new Fail("推广人不存在");
        return phone;
    }

    Object upshop(Req q) {
        JSONObject m = q.me();
        String id = q.need("id", "请选择要升级的等级");
        JSONObject target = null;
        for (JSONObject g : nextGrades(m)) if (g.getString("id").equals(id)) target = g;
        if (target == null) throw new Fail("请选择更高的等级");
        if (!q.s("phone").isEmpty()) m.put("tgyphone", promoter(m, q.s("phone")));
        double price = Store.d(target, "money");
        JSONObject od = newOrder(m, "grade", price, id);
        if (price <= 0) paid(od, "free");
        q.msg = "订单已生成";
        return o("pay_money", od.getString("amount"), "order_sn", od.getString("order_sn"));
    }
}
