/*
 * Shows saved phone entries as single text rows that join name and phone number.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.HistoryPhoneBean;

import java.util.List;

public class ChoosePhoneAdapter extends CommonAdapter<HistoryPhoneBean>{
    public ChoosePhoneAdapter(Context context, List<HistoryPhoneBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, HistoryPhoneBean item, int position) {
        // Joins with two spaces, e.g. name "A" and tel "123" show as "A  123".
        holder.setTextViewText(R.id.tv_content,item.getName()+"  "+item.getTel());
    }
}
