/*
 * Binds one ReportDetailsBean per row: its recommend text goes into the title, and its create time
 * and repay value go into two other text views, with no formatting added.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ReportDetailsBean;

import java.util.List;

/**
 * 汇报详情的adapter
 */

public class ReportDatailsAdapter extends CommonAdapter<ReportDetailsBean> {
    public ReportDatailsAdapter(Context context, List<ReportDetailsBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ReportDetailsBean item, int position) {
        holder.setTextViewText(R.id.tv_title, item.getRecommend());
        holder.setTextViewText(R.id.tv_time,item.getCreate_time());
        holder.setTextViewText(R.id.tv_num,item.getRepay());
    }
}
