/*
 * Binds one community post per row: author, time, text, counters and a picture grid whose column
 * count and item layout depend on how many pictures the post has. Taps go through the hosting
 * BaseActivity. A grid picture opens ShowBigImageAty at that index, and the row opens
 * DynamicDetailsAty by post id. The like label, the delete image and the top label each call
 * intoActivity with the post and their own action code. Every listener is set again on each bind,
 * so a recycled row always acts on the item it currently shows.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.CommunityMessageInfo;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;
import com.rensarex.ppnmerchants.ui.index.community.DynamicDetailsAty;
import com.rensarex.ppnmerchants.view.GridViewForScrolview;

import java.util.ArrayList;
import java.util.List;

public class CimmunityMessageAdapter extends CommonAdapter<CommunityMessageInfo.UserBean> {
	/**
	 * Holds the same list reference that is given to the superclass constructor; convert reads
	 * picture counts from it by row position.
	 */
	private List<CommunityMessageInfo.UserBean> mList = new ArrayList<>();
	private BaseActivity activity;

	public CimmunityMessageAdapter(Context context, List<CommunityMessageInfo.UserBean> list, int item_layout_resId) {
		super(context, list, item_layout_resId);
		mList = list;
		// The context must be a BaseActivity: the cast throws ClassCastException otherwise, and
		// every tap handler below calls methods on it.
		activity = (BaseActivity) context;
	}

	@Override
	public void convert(ViewHolder helper, final CommunityMessageInfo.UserBean item, final int positon) {
		GridViewForScrolview gridViewForScrolview = helper.getView(R.id.gridview);
		TextView tvZan = helper.getView(R.id.tv_zan_number);

		// Picks the grid shape from the picture count. 0 hides the grid; 1 uses one column with
		// the single-picture layout; any other count, 2 and 4 included, uses three columns with
		// the three-picture layout, so 5 pictures fill one row and two cells of the next.
		int count = mList.get(positon).getDetail_drawing().size();
		if (count == 0) {
			gridViewForScrolview.setVisibility(View.GONE);
		} else if (count == 1) {
			gridViewForScrolview.setVisibility(View.VISIBLE);
			gridViewForScrolview.setNumColumns(1);
			GirdPicAdapter adapter = new GirdPicAdapter(mContext, mList.get(positon).getDetail_drawing(), R.layout.circle_pic_one_count_item);
			gridViewForScrolview.setAdapter(adapter);
		} else if (count == 2 || count == 4) {
			gridViewForScrolview.setVisibility(View.VISIBLE);
			gridViewForScrolview.setNumColumns(3);
			GirdPicAdapter adapter = new GirdPicAdapter(mContext, mList.get(positon).getDetail_drawing(), R.layout.circle_pic_three_count_item);
			gridViewForScrolview.setAdapter(adapter);
		} else {
			gridViewForScrolview.setVisibility(View.VISIBLE);
			gridViewForScrolview.setNumColumns(3);
			GirdPicAdapter adapter = new GirdPicAdapter(mContext, mList.get(positon).getDetail_drawing(), R.layout.circle_pic_three_count_item);
			gridViewForScrolview.setAdapter(adapter);
		}

		helper.setImageByUrl(R.id.imgv_head, item.getMember_info().getThumb());
		helper.setTextViewText(R.id.tv_user_name, item.getMember_info().getNickname());
		helper.setTextViewText(R.id.tv_create_time, item.getCreate_time());
		helper.setTextViewText(R.id.tv_content, item.getContent());
		// The like counter is kept in tvZan because the same view also gets the like click handler
		// further down.
		tvZan.setText("点赞(" + item.getAgree_sum() + ")");
		helper.setTextViewText(R.id.tv_comment_number, "评论(" + item.getComment_sum() + ")");
		helper.setTextViewText(R.id.tv_scan_num, "浏览次数(" + item.getSee() + ")");

		gridViewForScrolview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The picture list is copied into a new ArrayList because putStringArrayList takes
				// an ArrayList; the tapped grid index becomes the viewer's starting position.
				bundle.putStringArrayList("pics", new ArrayList<>(item.getDetail_drawing()));
				bundle.putInt("position", position);
				activity.startActivity(ShowBigImageAty.class, bundle);
			}
		});

		helper.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("did", item.getDid());
				activity.startActivity(DynamicDetailsAty.class, bundle);
			}
		});

		tvZan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action codes passed with the post are 0 from the like label, 1 from the
				// delete image and 2 from the top label; intoActivity in the activity decides what
				// each one does.
				activity.intoActivity(item, 0);
			}
		});

		helper.getView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.intoActivity(item, 1);
			}
		});

		helper.getView(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.intoActivity(item, 2);
			}
		});
	}
}
