/*
 * Shows each ReasonBean as one row whose tv_content text is the item's reason string, with no
 * selection or click handling of its own.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ReasonBean;

import java.util.List;

/**
 * 合作-理由等的adapter
 */
public class ReasonAdapter extends CommonAdapter<ReasonBean> {

    public ReasonAdapter(Context context, List<ReasonBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ReasonBean item, int position) {
        holder.setTextViewText(R.id.tv_content,item.getReason());
    }
}
