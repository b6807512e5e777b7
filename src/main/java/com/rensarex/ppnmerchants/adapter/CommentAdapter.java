/*
 * Binds one customer review row. It shows the author, time, text and star rating, up to three
 * preview pictures, and thumbnail strips for the review and its follow-up. It also shows the
 * follow-up text, and either the shop's reply or a reply button. Picture taps start
 * ShowBigImageAty from the stored context with a copy of the matching picture list. The reply
 * button reports the row position to the OnRepayMessageListener registered through
 * setOnRepayMessageListener.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.Toolkit;
import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.CommentInfo;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends CommonAdapter<CommentInfo.CommendBean>{
	private OnRepayMessageListener onRepayMessageListener;
	private Context context;
	public  CommentAdapter(Context context, List<CommentInfo.CommendBean> list,
						   int item_layout_resId) {
		super(context, list, item_layout_resId);
		this.context = context;
	}

	@Override
	public void convert(ViewHolder helper, final CommentInfo.CommendBean item, final int positon) {
		helper.setImageByUrl(R.id.imgv_head, item.getCommend_info().getThumb());
		helper.setTextViewText(R.id.tv_user_phone, item.getCommend_info().getNickname());
		helper.setTextViewText(R.id.tv_create_time, item.getCreate_time());
		helper.setTextViewText(R.id.tv_comment_info, item.getContent());
		SimpleRatingBar ratingBar = helper.getView(R.id.rating_bar);
		// star_number arrives as a string and must parse as a float, such as "4" or "4.5"; a
		// non-numeric value throws NumberFormatException during binding.
		ratingBar.setRating(Float.parseFloat(item.getStar_number()));

		SimpleDraweeView imgv1 = helper.getView(R.id.imgv_1);
		SimpleDraweeView imgv2 = helper.getView(R.id.imgv_2);
		SimpleDraweeView imgv3 = helper.getView(R.id.imgv_3);

		final List<SimpleDraweeView> simpleDraweeViews = new ArrayList<>();
		simpleDraweeViews.add(imgv1);
		simpleDraweeViews.add(imgv2);
		simpleDraweeViews.add(imgv3);

		//设置imageView不显示
		for (SimpleDraweeView view1 : simpleDraweeViews) {
			view1.setVisibility(View.GONE);
		}

		// The slots are all hidden first because rows are recycled. This loop then shows one slot
		// per picture in order, so two pictures show slots 1 and 2 and leave slot 3 hidden.
		for (int i = 0; i < item.getGoods_show().size(); i++) {
			simpleDraweeViews.get(i).setVisibility(View.VISIBLE);
			simpleDraweeViews.get(i).setImageURI(Uri.parse(item.getGoods_show().get(i)));
		}

		// Tapping the preview area opens the viewer with the review's pictures and no "position"
		// extra.
		helper.getView(R.id.ll_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ShowBigImageAty.class);
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("pics", new ArrayList<>(item.getGoods_show()));
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});

		final LinearListView listView1 = helper.getView(R.id.img_listview);
		// The strip is hidden when Toolkit.listIsEmpty reports no pictures; otherwise a tap opens
		// the viewer at the tapped thumbnail's index.
		if (Toolkit.listIsEmpty(item.getGoods_show())) {
			listView1.setVisibility(View.GONE);
		} else {
			listView1.setVisibility(View.VISIBLE);
			SmallImgShowAdapter adapter1 = new SmallImgShowAdapter(context, item.getGoods_show(), R.layout.small_imgshow_item);
			listView1.setAdapter(adapter1);
			listView1.setOnItemClickListener(new LinearListView.OnItemClickListener() {
				@Override
				public void onItemClick(LinearListView parent, View view, int position, long id) {
					Intent intent = new Intent();
					intent.setClass(context, ShowBigImageAty.class);
					Bundle bundle = new Bundle();
					bundle.putStringArrayList("pics", new ArrayList<>(item.getGoods_show()));
					bundle.putInt("position", position);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		}

		// The follow-up text is hidden when its content is null or empty, and is shown prefixed
		// with "追评：" otherwise.
		if (item.getZuiping().getContent() == null || item.getZuiping().getContent().equals("")) {
			helper.getView(R.id.tv_comment_info2).setVisibility(View.GONE);
		} else {
			helper.getView(R.id.tv_comment_info2).setVisibility(View.VISIBLE);
			helper.setTextViewText(R.id.tv_comment_info2, "追评：" + item.getZuiping().getContent());
		}

		final LinearListView listView2 = helper.getView(R.id.img_listview2);
		// This strip works like the first one but reads the follow-up's own picture list.
		if (Toolkit.listIsEmpty(item.getZuiping().getGoods_show())) {
			listView2.setVisibility(View.GONE);
		} else {
			listView2.setVisibility(View.VISIBLE);
			SmallImgShowAdapter adapter2 = new SmallImgShowAdapter(context, item.getZuiping().getGoods_show(), R.layout.small_imgshow_item);
			listView2.setAdapter(adapter2);
			listView2.setOnItemClickListener(new LinearListView.OnItemClickListener() {
				@Override
				public void onItemClick(LinearListView parent, View view, int position, long id) {
					Intent intent = new Intent();
					intent.setClass(context, ShowBigImageAty.class);
					Bundle bundle = new Bundle();
					bundle.putStringArrayList("pics", new ArrayList<>(item.getZuiping().getGoods_show()));
					bundle.putInt("position", position);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		}


		// With no reply content, the reply text is hidden and tv_comment_number is shown; tapping
		// it reports this row's position to the listener, which must be registered first. With
		// content, that button is hidden and the reply is shown prefixed with "我的回复：".
		if (item.getRepaycommend().getContent() == null || item.getRepaycommend().getContent().equals("")) {
			helper.getView(R.id.tv_my_repay).setVisibility(View.GONE);
			helper.getView(R.id.tv_comment_number).setVisibility(View.VISIBLE);
			helper.getView(R.id.tv_comment_number).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onRepayMessageListener.repaymessage(positon);
				}
			});
		} else {
			helper.getView(R.id.tv_my_repay).setVisibility(View.VISIBLE);
			helper.getView(R.id.tv_comment_number).setVisibility(View.GONE);
			helper.setTextViewText(R.id.tv_my_repay, "我的回复：" + item.getRepaycommend().getContent());
		}


	}

	public void setOnRepayMessageListener(OnRepayMessageListener onRepayMessageListener) {
		this.onRepayMessageListener = onRepayMessageListener;
	}

	/**
	 * Receives the adapter position of the review whose reply button was tapped.
	 */
	public interface OnRepayMessageListener{
		void repaymessage(int position);
	}


}
