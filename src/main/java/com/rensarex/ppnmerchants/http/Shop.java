/*
 * Wraps each merchant-side server endpoint in one method that turns its arguments into named
 * request parameters and hands them to HttpUtils.doCall. Every method takes the same path: create
 * a RequestParams, add each argument under a fixed key, then call doCall with a URL and the
 * caller's listener and eventWhat. The URL is the base path /home/, then the module field, then
 * the endpoint name. The only shared state is module, set once per instance from the class's
 * simple name; each call builds its own RequestParams and HttpUtils, so calls don't depend on each
 * other or on call order. Lists of images go out under indexed keys such as goods_thumb[0].
 */
package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;

import java.io.File;
import java.util.List;

/**
 * One instance can serve any number of calls, since the methods read module but never write it.
 * Every method returns void and discards whatever doCall returns, so the HttpListener passed in is
 * the caller's only handle on the outcome here.
 */
public class Shop
{
	/**
	 * Resolves to the runtime class's simple name, "Shop" here, and becomes the path segment after
	 * /home/. For example, check_reg calls .../home/Shop/check_reg. A subclass would change this
	 * segment to its own name for every endpoint at once.
	 */
	private String module = getClass().getSimpleName();

	//商家入驻	//check_reg/phone/real_name/password/repassword/code/store_name/address/city/area
	public void check_reg(    String phone,
								String real_name,
								String password,
								String repassword,
								String code,
								String store_name,
								String address,
								String city,
								String area,
								HttpListener listener, 
								int eventWhat) {
		// All nine fields are sent as text exactly as given. password and repassword both go up
		// unchanged, and no comparison between them happens in this method.
		RequestParams params = new RequestParams();

		params.addParam("phone", phone);
		params.addParam("real_name", real_name);
		params.addParam("password", password);
		params.addParam("repassword", repassword);
		params.addParam("code", code);
		params.addParam("store_name", store_name);
		params.addParam("address", address);
		params.addParam("city", city);
		params.addParam("area", area);

		// This call uses the https scheme. Endpoints in this class use https or http, each fixed
		// in its own literal, so a new endpoint has to spell out its scheme in its own string.
		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/check_reg", params, listener, eventWhat);
	}

	//广告滚轮	//notice
	public void notice(    
								HttpListener listener, 
								int eventWhat) {
		// There are no arguments besides the callback, so an empty RequestParams, not null, is
		// still passed to doCall.
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/notice", params, listener, eventWhat);
	}

	//查看激活结果	//info/sid
	public void info(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// sid is forwarded as given, with no check, so a null or empty value reaches addParam
		// unchanged.
		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/info", params, listener, eventWhat);
	}

	//激活发送验证码	//sendCode/phone
	public void sendCode(    String phone,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// sendCode and resetsendCode build the same single phone parameter and differ only in the
		// endpoint name in the URL.
		params.addParam("phone", phone);

		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/sendCode", params, listener, eventWhat);
	}

	//验证码  修改密码发送验证码	//resetsendCode/phone
	public void resetsendCode(    String phone,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("phone", phone);

		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/resetsendCode", params, listener, eventWhat);
	}

	//激活账号	//shopReg/phone/password/repassword/code
	public void shopReg(    String phone,
								String password,
								String repassword,
								String code,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// The code from sendCode comes back here together with both password fields, all under the
		// same keys that check_reg uses for them.
		params.addParam("phone", phone);
		params.addParam("password", password);
		params.addParam("repassword", repassword);
		params.addParam("code", code);

		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/shopReg", params, listener, eventWhat);
	}

	//确认信息	//memberinfo/sid/person_name/id_number/id_thumb/store_name/licence_number/licence_thumb
	public void memberinfo(    String sid,
								String person_name,
								String id_number,
								List<File> id_thumb,
								String store_name,
								String licence_number,
								File licence_thumb,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// Text fields go first, then the ID images, then the store and licence fields, all in one
		// RequestParams for a single call.
		params.addParam("sid", sid);
		params.addParam("person_name", person_name);
		params.addParam("id_number", id_number);
		// Each file gets its own key carrying its list index, so three files become id_thumb[0],
		// id_thumb[1] and id_thumb[2]. An empty list adds no id_thumb entry at all, and a null
		// list throws NullPointerException before doCall is reached.
		for(int i=0; i<id_thumb.size(); i++)
		{
			params.addParam("id_thumb["+ i +"]", id_thumb.get(i));
		}
		params.addParam("store_name", store_name);
		params.addParam("licence_number", licence_number);
		// licence_thumb is a single File, unlike id_thumb, so it goes out under the plain key with
		// no index.
		params.addParam("licence_thumb", licence_thumb);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/memberinfo", params, listener, eventWhat);
	}

	//修改密码	//resetPwd/phone/password/repassword
	public void resetPwd(    String phone,
								String password,
								String repassword,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// Only phone and the two new password fields are sent. Unlike shopReg, no verification
		// code goes with them, and unlike editPwd, no sid or old password does either.
		params.addParam("phone", phone);
		params.addParam("password", password);
		params.addParam("repassword", repassword);

		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/resetPwd", params, listener, eventWhat);
	}

	//验证码验证	//checkCode/phone/code
	public void checkCode(    String phone,
								String code,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// The phone and code pair is checked by its own endpoint here and is not stored by this
		// class for later calls.
		params.addParam("phone", phone);
		params.addParam("code", code);

		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/checkCode", params, listener, eventWhat);
	}

	//登录密码	//shopLogin/phone/password
	public void shopLogin(    String phone,
								String password,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// The password is sent as plain text under the key password. This call uses https, like
		// the other password calls here.
		params.addParam("phone", phone);
		params.addParam("password", password);

		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/shopLogin", params, listener, eventWhat);
	}

	//商户认证页面输入数据提取	//StoreInfo/sid
	public void StoreInfo(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/StoreInfo", params, listener, eventWhat);
	}

	//选择分类	//choosetype
	public void choosetype(    
								HttpListener listener, 
								int eventWhat) {
		// This is an empty parameter set, the same as notice, about and the other no-argument
		// calls.
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/choosetype", params, listener, eventWhat);
	}

	//商家添加店铺	//add_StoreInfo/sid/sign_thumb/intro_thumb/store_name/type/phone/address/area/lng/lat/introduce/addr/city/start/finish/discounts/types/is_song/isa/isb/isc/licence_number/licence_thumb
	public void add_StoreInfo(    String sid,
								File sign_thumb,
								List<File> intro_thumb,
								String store_name,
								String type,
								String phone,
								String address,
								String area,
								String lng,
								String lat,
								String introduce,
								String addr,
								String city,
								String start,
								String finish,
								String discounts,
								String types,
								String is_song,
								String isa,
								String isb,
								String isc,
								String licence_number,
								File licence_thumb,
								HttpListener listener, 
								int eventWhat) {
		// Sends the same 23 fields under the same keys as edit_StoreInfo, so a field added to or
		// removed from one should be matched in the other.
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("sign_thumb", sign_thumb);
		// Uses the same indexed-key scheme as id_thumb: two images become intro_thumb[0] and
		// intro_thumb[1]. A null list fails here with NullPointerException.
		for(int i=0; i<intro_thumb.size(); i++)
		{
			params.addParam("intro_thumb["+ i +"]", intro_thumb.get(i));
		}
		params.addParam("store_name", store_name);
		// type and types are separate keys sent side by side. Because every one of these arguments
		// is a plain String, swapping two of them at the call site compiles and goes unnoticed
		// here.
		params.addParam("type", type);
		params.addParam("phone", phone);
		params.addParam("address", address);
		params.addParam("area", area);
		// Coordinates arrive as strings, so the caller decides their format and precision; nothing
		// here parses or range-checks them.
		params.addParam("lng", lng);
		params.addParam("lat", lat);
		params.addParam("introduce", introduce);
		params.addParam("addr", addr);
		params.addParam("city", city);
		params.addParam("start", start);
		params.addParam("finish", finish);
		params.addParam("discounts", discounts);
		params.addParam("types", types);
		// is_song, isa, isb and isc are forwarded as raw strings with no conversion, so the caller
		// supplies the exact text the endpoint expects.
		params.addParam("is_song", is_song);
		params.addParam("isa", isa);
		params.addParam("isb", isb);
		params.addParam("isc", isc);
		params.addParam("licence_number", licence_number);
		params.addParam("licence_thumb", licence_thumb);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/add_StoreInfo", params, listener, eventWhat);
	}

	//商家编辑店铺	//edit_StoreInfo/sid/sign_thumb/intro_thumb/store_name/type/phone/address/area/lng/lat/introduce/addr/city/start/finish/discounts/types/is_song/isa/isb/isc/licence_number/licence_thumb
	public void edit_StoreInfo(    String sid,
								File sign_thumb,
								List<File> intro_thumb,
								String store_name,
								String type,
								String phone,
								String address,
								String area,
								String lng,
								String lat,
								String introduce,
								String addr,
								String city,
								String start,
								String finish,
								String discounts,
								String types,
								String is_song,
								String isa,
								String isb,
								String isc,
								String licence_number,
								File licence_thumb,
								HttpListener listener, 
								int eventWhat) {
		// The body is the same as add_StoreInfo apart from the endpoint name. The store is
		// identified only by sid, as no separate store id is sent.
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("sign_thumb", sign_thumb);
		// An empty intro_thumb list sends no intro_thumb keys at all, rather than an empty value.
		for(int i=0; i<intro_thumb.size(); i++)
		{
			params.addParam("intro_thumb["+ i +"]", intro_thumb.get(i));
		}
		params.addParam("store_name", store_name);
		params.addParam("type", type);
		params.addParam("phone", phone);
		params.addParam("address", address);
		params.addParam("area", area);
		params.addParam("lng", lng);
		params.addParam("lat", lat);
		params.addParam("introduce", introduce);
		params.addParam("addr", addr);
		params.addParam("city", city);
		params.addParam("start", start);
		params.addParam("finish", finish);
		params.addParam("discounts", discounts);
		params.addParam("types", types);
		params.addParam("is_song", is_song);
		params.addParam("isa", isa);
		params.addParam("isb", isb);
		params.addParam("isc", isc);
		params.addParam("licence_number", licence_number);
		params.addParam("licence_thumb", licence_thumb);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/edit_StoreInfo", params, listener, eventWhat);
	}

	//商品详情	//GoodsInfo/sid
	public void GoodsInfo(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// Looks up by sid rather than by a goods id, whereas delGoodsInfo and editGoodsInfo take
		// id.
		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/GoodsInfo", params, listener, eventWhat);
	}

	//删除商品	//delGoodsInfo/id
	public void delGoodsInfo(    String id,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("id", id);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/delGoodsInfo", params, listener, eventWhat);
	}

	//商家添加商品	//addGoodsInfo/s_id/goods_thumb/goods_name/goods_content/goods_discount/goods_price/goods_endprice/isonline/hprice/num
	public void addGoodsInfo(    String s_id,
								List<File> goods_thumb,
								String goods_name,
								String goods_content,
								String goods_discount,
								String goods_price,
								String goods_endprice,
								String isonline,
								String hprice,
								String num,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// The shop id goes under the key s_id here and in editGoodsInfo, while most other calls
		// use sid.
		params.addParam("s_id", s_id);
		// The goods images are indexed as goods_thumb[0], goods_thumb[1] and so on. A null list
		// throws NullPointerException before any request is made.
		for(int i=0; i<goods_thumb.size(); i++)
		{
			params.addParam("goods_thumb["+ i +"]", goods_thumb.get(i));
		}
		params.addParam("goods_name", goods_name);
		params.addParam("goods_content", goods_content);
		params.addParam("goods_discount", goods_discount);
		// goods_price, goods_endprice, goods_discount and hprice are forwarded as text, so no
		// rounding or number formatting happens here.
		params.addParam("goods_price", goods_price);
		params.addParam("goods_endprice", goods_endprice);
		params.addParam("isonline", isonline);
		params.addParam("hprice", hprice);
		params.addParam("num", num);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/addGoodsInfo", params, listener, eventWhat);
	}

	//商品分类	//choosegoodstype
	public void choosegoodstype(    
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/choosegoodstype", params, listener, eventWhat);
	}

	//点滴	//my_dynamic/sid/page
	public void my_dynamic(    String sid,
								String page,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// page is passed as text. score, capital, repay, converts and repay_record use the same
		// sid plus page pair.
		params.addParam("page", page);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/my_dynamic", params, listener, eventWhat);
	}

	//添加点滴	//newDynamic/sid/detail_drawing/content
	public void newDynamic(    String sid,
								List<File> detail_drawing,
								String content,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// Each image becomes detail_drawing[i]. An empty list means content goes out with sid and
		// no images.
		for(int i=0; i<detail_drawing.size(); i++)
		{
			params.addParam("detail_drawing["+ i +"]", detail_drawing.get(i));
		}
		params.addParam("content", content);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/newDynamic", params, listener, eventWhat);
	}

	//点滴详情	//dynamicInfo/sid/did
	public void dynamicInfo(    String sid,
								String did,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("did", did);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/dynamicInfo", params, listener, eventWhat);
	}

	//点赞	//point/sid/did
	public void point(    String sid,
								String did,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// point and delpoint send the same sid and did pair and differ only in the endpoint name,
		// so the caller chooses the action by choosing the method.
		params.addParam("sid", sid);
		params.addParam("did", did);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/point", params, listener, eventWhat);
	}

	//取消点赞	//delpoint/sid/did
	public void delpoint(    String sid,
								String did,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("did", did);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/delpoint", params, listener, eventWhat);
	}

	//回复	//reply/cid/content/sid/r_uid/pid
	public void reply(    String cid,
								String content,
								String sid,
								String uid,
								String pid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("cid", cid);
		params.addParam("content", content);
		params.addParam("sid", sid);
		// The uid argument goes out under the key r_uid, so the Java name and the wire name
		// differ. Callers pass it by position, after sid and before pid.
		params.addParam("r_uid", uid);
		params.addParam("pid", pid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/reply", params, listener, eventWhat);
	}

	//商家头部数据提取	//shopInfo/sid
	public void shopInfo(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/shopInfo", params, listener, eventWhat);
	}

	//修改昵称	//editShopInfo/sid/nickname
	public void editShopInfo(    String sid,
								String nickname,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("nickname", nickname);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/editShopInfo", params, listener, eventWhat);
	}

	//修改头像	//editThumb/sid/thumb
	public void editThumb(    String sid,
								File thumb,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// The single File goes out under thumb with no index, next to sid.
		params.addParam("thumb", thumb);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/editThumb", params, listener, eventWhat);
	}

	//修改电话	//changePhone/sid/phone
	public void changePhone(    String sid,
								String phone,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// changetphone sends exactly the same sid and phone pair to a different endpoint name, so
		// the two methods are not interchangeable.
		params.addParam("phone", phone);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/changePhone", params, listener, eventWhat);
	}

	//修改密码	//editPwd/sid/old_password/new_password
	public void editPwd(    String sid,
								String old_password,
								String new_password,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// Old and new passwords are sent together with sid. There is no repeat field here, unlike
		// resetPwd and shopReg.
		params.addParam("old_password", old_password);
		params.addParam("new_password", new_password);

		new HttpUtils().doCall("https://api.merchant.example/home/" + module + "/editPwd", params, listener, eventWhat);
	}

	//服务个人信息 	//shopStoreInfo/sid
	public void shopStoreInfo(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/shopStoreInfo", params, listener, eventWhat);
	}

	//关于我们	//about
	public void about(    
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/about", params, listener, eventWhat);
	}

	//意见反馈	//suggest/sid/content/contact
	public void suggest(    String sid,
								String content,
								String contact,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// content and contact are forwarded as free text with no length or format check here.
		params.addParam("content", content);
		params.addParam("contact", contact);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/suggest", params, listener, eventWhat);
	}

	//我的评分	//score/sid/page
	public void score(    String sid,
								String page,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("page", page);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/score", params, listener, eventWhat);
	}

	//资金流水	//capital/sid/page
	public void capital(    String sid,
								String page,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("page", page);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/capital", params, listener, eventWhat);
	}

	//兑换记录	//repay/sid/page
	public void repay(    String sid,
								String page,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("page", page);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/repay", params, listener, eventWhat);
	}

	//页面数据  转换  	//converts/sid/page
	public void converts(    String sid,
								String page,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("page", page);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/converts", params, listener, eventWhat);
	}

	//银行卡列表 	//choose_bank
	public void choose_bank(    
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/choose_bank", params, listener, eventWhat);
	}

	//银行卡添加  	//addCredit/sid/name/id_number/id/account_number
	public void addCredit(    String sid,
								String name,
								String id_number,
								String id,
								String account_number,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// id_number and id are distinct keys. id is a separate value, not a copy of id_number.
		params.addParam("sid", sid);
		params.addParam("name", name);
		params.addParam("id_number", id_number);
		params.addParam("id", id);
		params.addParam("account_number", account_number);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/addCredit", params, listener, eventWhat);
	}

	//银行卡删除 	//delCredit/id
	public void delCredit(    String id,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// Deletes by id alone; no sid is attached, so the caller must hold the card's id from an
		// earlier myCredit or similar response.
		params.addParam("id", id);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/delCredit", params, listener, eventWhat);
	}

	//信息显示  	//myCredit/sid
	public void myCredit(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/myCredit", params, listener, eventWhat);
	}

	//评分	//add_score/order_sn
	public void add_score(    String order_sn,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// Keyed by order_sn alone, with no sid.
		params.addParam("order_sn", order_sn);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/add_score", params, listener, eventWhat);
	}

	//转换上次提醒	//remind/sid
	public void remind(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/remind", params, listener, eventWhat);
	}

	//数据显示	//convert_first/sid
	public void convert_first(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/convert_first", params, listener, eventWhat);
	}

	//转赠	//convert_first1/sid
	public void convert_first1(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/convert_first1", params, listener, eventWhat);
	}

	//银行卡列表	//choose_t
	public void choose_t(    
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/choose_t", params, listener, eventWhat);
	}

	//立即兑换	//convert/sid/convert_repay/type/id/money
	public void convert(    String sid,
								String convert_repay,
								String type,
								String id,
								String money,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// Sends five fields. convert1 sends the same fields minus type, so the two calls differ in
		// one key as well as in the endpoint name.
		params.addParam("sid", sid);
		params.addParam("convert_repay", convert_repay);
		params.addParam("type", type);
		params.addParam("id", id);
		// money is passed as text, so amounts are sent in whatever format the caller produced.
		params.addParam("money", money);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/convert", params, listener, eventWhat);
	}

	//转赠立即兑换	//convert1/sid/convert_repay/id/money
	public void convert1(    String sid,
								String convert_repay,
								String id,
								String money,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// This is convert's parameter set without type, in the same order.
		params.addParam("sid", sid);
		params.addParam("convert_repay", convert_repay);
		params.addParam("id", id);
		params.addParam("money", money);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/convert1", params, listener, eventWhat);
	}

	//客服电话	//kefu_phone
	public void kefu_phone(    
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/kefu_phone", params, listener, eventWhat);
	}

	//商家编辑商品	//editGoodsInfo/id/s_id/goods_thumb/goods_name/goods_content/goods_discount/goods_price/goods_endprice/isonline/hprice/num
	public void editGoodsInfo(    String id,
								String s_id,
								List<File> goods_thumb,
								String goods_name,
								String goods_content,
								String goods_discount,
								String goods_price,
								String goods_endprice,
								String isonline,
								String hprice,
								String num,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// The fields and order match addGoodsInfo, with the goods id added as the extra first key.
		params.addParam("id", id);
		params.addParam("s_id", s_id);
		// The image list is re-sent in full under goods_thumb[i]. An empty list sends no images.
		for(int i=0; i<goods_thumb.size(); i++)
		{
			params.addParam("goods_thumb["+ i +"]", goods_thumb.get(i));
		}
		params.addParam("goods_name", goods_name);
		params.addParam("goods_content", goods_content);
		params.addParam("goods_discount", goods_discount);
		params.addParam("goods_price", goods_price);
		params.addParam("goods_endprice", goods_endprice);
		params.addParam("isonline", isonline);
		params.addParam("hprice", hprice);
		params.addParam("num", num);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/editGoodsInfo", params, listener, eventWhat);
	}

	//账户消费记录	//repay_record/sid/page
	public void repay_record(    String sid,
								String page,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		params.addParam("page", page);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/repay_record", params, listener, eventWhat);
	}

	//我的积分说明	//explain
	public void explain(    
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/explain", params, listener, eventWhat);
	}

	//折扣说明	//zhekou
	public void zhekou(    
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		
		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/zhekou", params, listener, eventWhat);
	}

	//门店类别	//mystoretype/sid
	public void mystoretype(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/mystoretype", params, listener, eventWhat);
	}

	//门店等级 	//myshopdengji/sid
	public void myshopdengji(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/myshopdengji", params, listener, eventWhat);
	}

	//修改手机号 	//changetphone/sid/phone
	public void changetphone(    String sid,
								String phone,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// This is the same sid and phone pair as changePhone, posted to the changetphone endpoint.
		params.addParam("phone", phone);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/changetphone", params, listener, eventWhat);
	}

	//认证升级	//upshop/sid/phone/id
	public void upshop(    String sid,
								String phone,
								String id,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// phone and id are sent along with sid in one request.
		params.addParam("sid", sid);
		params.addParam("phone", phone);
		params.addParam("id", id);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/upshop", params, listener, eventWhat);
	}

	//附加分类 	//nexttypes/sid
	public void nexttypes(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/nexttypes", params, listener, eventWhat);
	}

	//评价删除	//delscore/id
	public void delscore(    String id,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("id", id);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/delscore", params, listener, eventWhat);
	}

	//点滴删除	//deldynamic/did
	public void deldynamic(    String did,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		// Deletes by did alone; unlike goshophead, no sid is sent.
		params.addParam("did", did);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/deldynamic", params, listener, eventWhat);
	}

	//点滴设置头部	//goshophead/sid/did
	public void goshophead(    String sid,
								String did,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// The sid and did pair is the same one that point and dynamicInfo use.
		params.addParam("did", did);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/goshophead", params, listener, eventWhat);
	}

	//关闭大V界面	//changemyshopstatus/sid
	public void changemyshopstatus(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/changemyshopstatus", params, listener, eventWhat);
	}

}
