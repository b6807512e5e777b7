package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;

import java.util.List;

/**
 * Picture grid of a post: one picture URL per cell. The caller picks the row layout
 * (circle_pic_one_count_item or circle_pic_three_count_item) and handles the clicks.
 */
public class GirdPicAdapter extends CommonAdapter<String> {

    public GirdPicAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setImageByUrl(R.id.imgv_pic, item);
    }
}
