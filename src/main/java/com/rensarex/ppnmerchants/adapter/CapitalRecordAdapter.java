/*
 * Shows capital record rows: the score with a "积分" prefix, the creation time, and the capital
 * value, each copied from RetBean.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.CapitalRecordInfo;

import java.util.List;

public class CapitalRecordAdapter extends CommonAdapter<CapitalRecordInfo.RetBean> {
    public CapitalRecordAdapter(Context context, List<CapitalRecordInfo.RetBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CapitalRecordInfo.RetBean item, int pos) {
        // The prefix is joined with no separator, so score 30 shows as "积分30".
        holder.setTextViewText(R.id.tv_score_number,"积分"+item.getScore());
        holder.setTextViewText(R.id.tv_create_time,item.getCreate_time());
        holder.setTextViewText(R.id.tv_capital_number,item.getCapital());
    }

}
