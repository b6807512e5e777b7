/*
 * Lists ProvinceBean entries as single-line rows by writing each item's name into the tv_content
 * text view; the class keeps no state beyond what its base adapter holds.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ProvinceBean;

import java.util.List;

public class ProvinceCityAdapter extends CommonAdapter<ProvinceBean> {
    public ProvinceCityAdapter(Context context, List<ProvinceBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final ProvinceBean item, int positon) {
        holder.setTextViewText(R.id.tv_content, item.getName());
    }
}
