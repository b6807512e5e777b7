package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;

import java.util.List;

/**
 * Plain text rows of a choice dialog, one string per row in tv_content.
 */
public class ItemDialogAdapter extends CommonAdapter<String> {

    public ItemDialogAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_content, item);
    }
}
