/*
 * Wraps four merchant endpoints under the /home/Shopma/ path in the same pattern as Shop. Each
 * method puts sid, and for recommendlist also xsid, into a fresh RequestParams, then passes it
 * with the caller's listener and eventWhat to HttpUtils.doCall.
 */
package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;

public class Shopma
{
	/**
	 * Resolves to "Shopma", so shopma calls .../home/Shopma/shopma. Renaming the class changes
	 * every URL here.
	 */
	private String module = getClass().getSimpleName();

	//我的分销店铺列表	//shopma/sid
	public void shopma(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/shopma", params, listener, eventWhat);
	}

	//不推广的分销店铺列表	//shoptma/sid
	public void shoptma(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/shoptma", params, listener, eventWhat);
	}

	//推荐列表	//recommend/sid
	public void recommend(    String sid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/recommend", params, listener, eventWhat);
	}

	//推荐  	//recommendlist/sid/xsid
	public void recommendlist(    String sid,
								String xsid,
								HttpListener listener, 
								int eventWhat) {
		RequestParams params = new RequestParams();

		params.addParam("sid", sid);
		// xsid is sent as a second id next to sid.
		params.addParam("xsid", xsid);

		new HttpUtils().doCall("http://api.merchant.example/home/" + module + "/recommendlist", params, listener, eventWhat);
	}

}
