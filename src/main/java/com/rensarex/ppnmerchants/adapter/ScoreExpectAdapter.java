/*
 * Fills expected-reward rows from ScanExpectInfo.ScoreExpectBean: the score and the getRepay1
 * value each get a fixed prefix, while the time is shown as it comes.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ScanExpectInfo;

import java.util.List;

/**
 * 积分报告 --- 预期记录adapter
 */
public class ScoreExpectAdapter extends CommonAdapter<ScanExpectInfo.ScoreExpectBean> {
    public ScoreExpectAdapter(Context context, List<ScanExpectInfo.ScoreExpectBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ScanExpectInfo.ScoreExpectBean item, int positon) {

        // Both labelled lines use string concatenation, so a null getter value appears as the text
        // null after its prefix.
        holder.setTextViewText(R.id.tv_score_number, "积分" + item.getNewscore());
        holder.setTextViewText(R.id.tv_time, item.getTime());
        holder.setTextViewText(R.id.tv_repay1, "预期奖励" + item.getRepay1());
    }
}
