/*
 * Shows express delivery choices from MineOrderDetailsInfo, one plain text row per
 * ExpressDeliveryBean name.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineOrderDetailsInfo;

import java.util.List;

public class ChooseKDAdapter extends CommonAdapter<MineOrderDetailsInfo.ExpressDeliveryBean> {
    public ChooseKDAdapter(Context context, List<MineOrderDetailsInfo.ExpressDeliveryBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MineOrderDetailsInfo.ExpressDeliveryBean item, int position) {
        holder.setTextViewText(R.id.tv_content,item.getName());
    }
}
