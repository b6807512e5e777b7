/*
 * Fills each turnover record row with the consumer's user value, the time and the amount, using
 * the item's strings as they come.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.TurnoverHistoryInfo;

import java.util.List;

public class TurnoverHistoryAdapter extends CommonAdapter<TurnoverHistoryInfo.JiluBean> {
    public TurnoverHistoryAdapter(Context context, List<TurnoverHistoryInfo.JiluBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, TurnoverHistoryInfo.JiluBean item, int position) {
        // The user value goes after a fixed label, and the amount is set exactly as received.
        viewHolder.setTextViewText(R.id.tv_phone,"消费者："+item.getUser());
        viewHolder.setTextViewText(R.id.tv_time,item.getTime());
        viewHolder.setTextViewText(R.id.tv_price,item.getMoney());

    }

}
