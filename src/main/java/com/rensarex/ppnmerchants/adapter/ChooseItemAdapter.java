/*
 * Shows each ZheKouBean as a plain text row with only its getZhekou value. There is no selection
 * marker.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ZheKouBean;

import java.util.List;

public class ChooseItemAdapter extends CommonAdapter<ZheKouBean> {


    public ChooseItemAdapter(Context context, List<ZheKouBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ZheKouBean item, int position) {
        holder.setTextViewText(R.id.tv_content,item.getZhekou());
    }
}
