/*
 * Shows each RecordInfo as a row with a head image loaded from its thumb URL, the nickname and the
 * registration time; all three values go straight from the item's getters into the views.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.RecordInfo;

import java.util.List;

/**
 * 获推广的adapter
 */

public class RecommenedRecordAdapter extends CommonAdapter<RecordInfo> {
    public RecommenedRecordAdapter(Context context, List<RecordInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecordInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getThumb());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_time, item.getReg_time());
    }
}
