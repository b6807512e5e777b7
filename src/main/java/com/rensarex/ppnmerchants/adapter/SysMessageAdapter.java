/*
 * Binds each system message to a row showing a title, a time and content, with the row's delete
 * area hidden.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.SysMessageInfo;

import java.util.List;

public class SysMessageAdapter extends CommonAdapter<SysMessageInfo.MessageBean> {
    public SysMessageAdapter(Context context, List<SysMessageInfo.MessageBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, SysMessageInfo.MessageBean item, int positon) {
        // The title is the fixed prefix with the status value added straight after it, with no
        // separator.
        viewHolder.setTextViewText(R.id.tv_message_title,"系统消息"+item.getStatus());
        viewHolder.setTextViewText(R.id.tv_time,item.getAddtime());
        viewHolder.setTextViewText(R.id.tv_content,item.getContent());
        // The delete area is hidden on every bind, so a recycled row never shows it either.
        viewHolder.getView(R.id.linerly_del).setVisibility(View.GONE);
    }
}
