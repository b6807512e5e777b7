/*
 * Binds a list of goods categories into rows that show each category's title, highlighting the one
 * row whose index equals selectPosition with the app background and orange text while every other
 * row gets a white background and black text.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.GoodsTypeInfo;

import java.util.List;

public class GoodsTypeAdapter extends CommonAdapter<GoodsTypeInfo> {
    /**
     * Index of the highlighted row, 0 by default so the first row starts highlighted. Setting it
     * only stores the value; rows change colour when the list is next bound, so callers refresh
     * the adapter after changing it.
     */
    public int selectPosition;

    public GoodsTypeAdapter(Context context, List<GoodsTypeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GoodsTypeInfo item, int position) {
        TextView tvContent = holder.getView(R.id.tv_content);
        if (position == selectPosition) {
            tvContent.setBackgroundResource(R.color.app_bg);
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.text_orange));
        } else {
            tvContent.setBackgroundResource(R.color.white);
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
