/*
 * Fills a turnover row from an order-history record: a consumer phone label, the type plus the add
 * time, and the amount.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.OrderHistoryInfo;

import java.util.List;

public class TurnoverHistoryAdapter2 extends CommonAdapter<OrderHistoryInfo> {
    public TurnoverHistoryAdapter2(Context context, List<OrderHistoryInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, OrderHistoryInfo item, int position) {
        viewHolder.setTextViewText(R.id.tv_phone,"消费者："+item.getTel());
        // The type and the add time share one text view, joined by two spaces.
        viewHolder.setTextViewText(R.id.tv_time,item.getType()+"  "+item.getAddtime());
        viewHolder.setTextViewText(R.id.tv_price,item.getMoney());

    }

}
