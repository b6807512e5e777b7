/*
 * Binds one comment row with author, time and text, and nests its replies in a LinearListView
 * driven by CommendReplySubAdapter. Tapping a reply hands that reply and the outer row position to
 * the hosting BaseAty through intoActivity.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.linearlistview.LinearListView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.CommentDetailInfo;
import com.rensarex.ppnmerchants.ui.BaseAty;

import java.util.List;

public class CommendDetailAdapter extends CommonAdapter<CommentDetailInfo.CommendReplyBean>{
	BaseAty activity;
	public CommendDetailAdapter(Context context, List<CommentDetailInfo.CommendReplyBean> list,
								int item_layout_resId) {
		super(context, list, item_layout_resId);
		// The context must be a BaseAty, or this cast throws.
		activity = (BaseAty)context;
	}

	@Override
	public void convert(ViewHolder helper, final CommentDetailInfo.CommendReplyBean item,final int positon) {
		helper.setImageByUrl(R.id.imgv_head, item.getComment_info().getThumb());
		helper.setTextViewText(R.id.tv_user_name, item.getComment_info().getNickname());
		helper.setTextViewText(R.id.tv_time, item.getCreate_time());
		helper.setTextViewText(R.id.tv_comment_content, item.getComment());

		final int commentPosition = positon;
		LinearListView listView = helper.getView(R.id.sub_listview);
		// An empty reply list hides the nested list. Otherwise a new sub-adapter is built on each
		// bind, so a recycled row never shows another comment's replies.
		if (item.getReply().size() != 0){
			listView.setVisibility(View.VISIBLE);
			CommendReplySubAdapter adapter = new CommendReplySubAdapter(mContext, item.getReply(), R.layout.dyname_sub_reply_item);
			listView.setAdapter(adapter);
		}else{
			listView.setVisibility(View.GONE);
		}
		listView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(LinearListView parent, View view, int position, long id) {
				// position indexes this comment's replies, while commentPosition names the outer
				// row.
				activity.intoActivity(item.getReply().get(position), commentPosition);
			}
		});

	}

}
