/*
 * Binds a RecordDetailsInfo to one row of six text views: the xiaofei name, the phone, the shop
 * name, the amount, the zhekou value and the add time.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.RecordDetailsInfo;

import java.util.List;

/**
 * 获推广的adapter
 */

public class RecommendedDetailsAdapter extends CommonAdapter<RecordDetailsInfo> {
    public RecommendedDetailsAdapter(Context context, List<RecordDetailsInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecordDetailsInfo item, int positon) {
        holder.setTextViewText(R.id.xiaofei_name, item.getXiaofei_name());
        holder.setTextViewText(R.id.xiaofei_tel, item.getTel());
        holder.setTextViewText(R.id.shop_name, item.getShop_name());
        // Only the amount gets a unit suffix appended; the other five fields are shown exactly as
        // their getters return them.
        holder.setTextViewText(R.id.xiaofei_jine, item.getXiaofei_jine() + "元");
        holder.setTextViewText(R.id.xiaofei_zhekou, item.getXiaofei_zhekou());
        holder.setTextViewText(R.id.xiaofei_time, item.getAdd_time());
    }
}
