/*
 * Draws each report entry as a bar scaled against the largest ratio in the list, and shows its
 * date and the ratio as a percentage. notifyDataSetChanged first scans all items for that maximum.
 * convert then divides each item's ratio by it.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ReportInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 积分推广汇报adapter
 */

public class ReportAdapter extends CommonAdapter<ReportInfo.ResultBean> {
    /**
     * Formats with exactly two decimal places and at least one digit before the point.
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    private float maxRatio;

    public ReportAdapter(Context context, List<ReportInfo.ResultBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ReportInfo.ResultBean item, int positon) {
        ProgressBar progressBar = holder.getView(R.id.progress_bar);
        progressBar.setMax(100);
        double ratio = Double.parseDouble(item.getRatio());
        // With ratios 0.25 and 0.5, maxRatio is 0.5, so the 0.25 row gives 50 and its bar is half
        // full, while its label reads 25.00%.
        double pro = ratio / maxRatio * 100;
        // Results at or above 100 are pinned to the bar's maximum; lower ones are truncated to an
        // int, so 49.9 shows as 49.
        if (pro >= 100) {
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress((int) pro);
        }
        holder.setTextViewText(R.id.tv_date, item.getCreate_time());
        holder.setTextViewText(R.id.tv_repay, df.format(ratio * 100) + "%");
    }

    /**
     * Recomputes maxRatio over all items before redrawing, so convert needs this call after data
     * changes. It starts again from zero, so a smaller new data set gets its own maximum.
     */
    @Override
    public void notifyDataSetChanged() {
        maxRatio = 0;
        for (ReportInfo.ResultBean resultBean : mDatas) {
            if (maxRatio < Float.parseFloat(resultBean.getRatio())) {
                maxRatio = Float.parseFloat(resultBean.getRatio());
            }
        }
        super.notifyDataSetChanged();
    }
}
