/*
 * Fills one row per NewMineReportInfo.NewReportBean with three lines: the score after a fixed
 * prefix, the add time, and the repay text as returned.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.NewMineReportInfo;

import java.util.List;

/**
 * 积分报告 -- 兑换记录adapter
 */
public class NewReportAdapter extends CommonAdapter<NewMineReportInfo.NewReportBean> {
    public NewReportAdapter(Context context, List<NewMineReportInfo.NewReportBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, NewMineReportInfo.NewReportBean item, int positon) {
        // The prefix is joined by string concatenation, so a null score still shows, as the text
        // null after the prefix.
        holder.setTextViewText(R.id.tv_score_number, "积分" + item.getNewscore());
        holder.setTextViewText(R.id.tv_time, item.getAddtime());
        holder.setTextViewText(R.id.tv_repay1, item.getRepay());
    }
}
