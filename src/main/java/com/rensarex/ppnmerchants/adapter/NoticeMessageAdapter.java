/*
 * Shows order messages as rows and passes delete taps to a caller-supplied listener. convert
 * writes the title, time and content of each SysMessageInfo.OrderMessageBean. It then attaches a
 * click handler to the row's delete view, which reports the context and row position through
 * OnDelOrderListener; the listener has to be registered with setOnDelOrderListener first.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.SysMessageInfo;

import java.util.List;

/**
 * 订单消息
 */
public class NoticeMessageAdapter extends CommonAdapter<SysMessageInfo.OrderMessageBean> {
    private Context context;
    private OnDelOrderListener onDelOrderListener;
    public interface OnDelOrderListener {
        void delorder(Context context, int position);
    }
    public void setOnDelOrderListener(OnDelOrderListener onDelOrderListener) {
        this.onDelOrderListener = onDelOrderListener;
    }
    public NoticeMessageAdapter(Context context, List<SysMessageInfo.OrderMessageBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, SysMessageInfo.OrderMessageBean item, int positon) {
        // The title is the fixed prefix followed directly by the status value, with no separator.
        holder.setTextViewText(R.id.tv_message_title, "订单消息" + item.getStatus());
        holder.setTextViewText(R.id.tv_time, item.getAddtime());
        holder.setTextViewText(R.id.tv_content, item.getContent());
        // The handler is attached again on every bind, so a reused row view reports its current
        // position rather than the one it was first built for.
        holder.getView(R.id.linerly_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDelOrderListener.delorder(context, positon);
            }
        });
    }
}
