/*
 * Renders one reply under a dynamic's comment as "replier回复replied：content", with both nicknames
 * colored #2E3390 through Html.fromHtml.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.DynamicDetailsInfo;

import java.util.List;

public class DynamicReplySubAdapter extends CommonAdapter<DynamicDetailsInfo.CommentBean.ReplyBean> {

	public DynamicReplySubAdapter(Context context, List<DynamicDetailsInfo.CommentBean.ReplyBean> list, int item_layout_resId) {
		super(context, list, item_layout_resId);
	}

	@Override
	public void convert(ViewHolder helper, DynamicDetailsInfo.CommentBean.ReplyBean item, int postion) {
		TextView tvContent = helper.getView(R.id.tv_content);
		// htmlEncode escapes each user-supplied part, so characters such as < or & in names or
		// content are shown literally instead of being read as markup.
		tvContent.setText(Html.fromHtml("<font color= \"#2E3390\">" + TextUtils.htmlEncode(item.getReply_nickname()) + "</font>" + "回复" +
				"<font color= \"#2E3390\">" + TextUtils.htmlEncode(item.getReplyed_nickname()) + "</font>" + "：" + TextUtils.htmlEncode(item.getContent())));
	}

}
