/*
 * Shows one receive record per row: the phone, the time it was added and its status, each copied
 * straight from ActiveReceiveRecordBean into its own text view with no formatting.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ActiveReceiveRecordInfo;

import java.util.List;

public class ActiveReceiveRecordAdapter extends CommonAdapter<ActiveReceiveRecordInfo.ActiveReceiveRecordBean> {

    public ActiveReceiveRecordAdapter(Context context, List<ActiveReceiveRecordInfo.ActiveReceiveRecordBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ActiveReceiveRecordInfo.ActiveReceiveRecordBean item, int position) {
        // Every field is set on every bind, so recycled rows never keep text from a previous
        // record.
        holder.setTextViewText(R.id.tv_phone, item.getPhone());
        holder.setTextViewText(R.id.tv_addtime, item.getAddtime());
        holder.setTextViewText(R.id.tv_status, item.getStatus());
    }

}
