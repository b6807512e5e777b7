/*
 * Lists ShopTypeInfo titles and highlights one row. convert compares each row's position with
 * selectPosition. The matching row gets the app_bg background and orange text, and every other row
 * gets a white background and black text.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ShopTypeInfo;

import java.util.List;

/**
 * 行业分类的adapter
 */

public class ShopTypeAdapter extends CommonAdapter<ShopTypeInfo> {
    /**
     * Defaults to 0, so the first row is highlighted until another index is set. The setter only
     * stores the value, and rows change when they are next bound.
     */
    public int selectPosition;

    public ShopTypeAdapter(Context context, List<ShopTypeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShopTypeInfo item, int position) {
        TextView tvContent = holder.getView(R.id.tv_content);
        // Both branches set the background and the text colour, so a reused row drops the
        // highlight when it is no longer the selected position.
        if (position == selectPosition){
            holder.getView(R.id.linerly_type).setBackgroundResource(R.color.app_bg);
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.text_orange));
        }else{
            holder.getView(R.id.linerly_type).setBackgroundResource(R.color.white);
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.text_black));
        }
        tvContent.setText(item.getTitle());
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
