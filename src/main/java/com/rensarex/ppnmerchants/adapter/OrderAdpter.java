/*
 * Renders one order history entry as labelled text lines. Each OrderHistoryInfo getter is written
 * into its own text view after a fixed label. The consumer line is built from the phone number
 * plus either the member name or the nickname.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.OrderHistoryInfo;

import java.util.List;

public class OrderAdpter extends CommonAdapter<OrderHistoryInfo> {
    public OrderAdpter(Context context, List<OrderHistoryInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderHistoryInfo item, int positon) {
        holder.setTextViewText(R.id.tv_order_number, "订单编号：" + item.getOrder_sn());
        holder.setTextViewText(R.id.tv_store_name, "店铺名称：" + item.getShop_name());
        holder.setTextViewText(R.id.tv_store_address, "店铺地址：" + item.getShop_dizhi());
        // getMember is used only when it is non-null and not empty. For example, a member of ""
        // falls through to getNicheng, so the line reads label, tel, two spaces, nickname. Both
        // branches write tv_consumer, so a reused row never keeps the previous order's consumer.
        if (item.getMember() != null && !item.getMember().equals("")) {
            holder.setTextViewText(R.id.tv_consumer, "消费者：" + item.getTel() + "  " + item.getMember());
        }else {
            holder.setTextViewText(R.id.tv_consumer, "消费者：" + item.getTel() + "  " + item.getNicheng());
        }
        holder.setTextViewText(R.id.tv_price, "消费金额（元）：" + item.getMoney());
        holder.setTextViewText(R.id.tv_zhekou, "管理费用：" + item.getBili());
        holder.setTextViewText(R.id.tv_score, "获得积分：" + item.getScore());
        holder.setTextViewText(R.id.tv_history_type, "订单类型：" + item.getType());
        holder.setTextViewText(R.id.tv_time, "录单时间：" + item.getAddtime());
    }
}
