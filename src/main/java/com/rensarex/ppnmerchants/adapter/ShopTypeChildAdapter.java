/*
 * Shows one row per child shop type as a title with a choose/no-choose image. When a row binds,
 * its flag is copied from its chosen state. Rows whose id is "0" hide the image.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ShopTypeInfo;

import java.util.List;

/**
 * The selectPosition field is only stored and returned by its getter and setter; convert never
 * reads it.
 */
public class ShopTypeChildAdapter extends CommonAdapter<ShopTypeInfo.SonBean> {
    public int selectPosition;

    public ShopTypeChildAdapter(Context context, List<ShopTypeInfo.SonBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, ShopTypeInfo.SonBean item, int position) {
        TextView tv_content = viewHolder.getView(R.id.tv_content);

        // getId must not return null, because equals is called on it directly.
        if (item.getId().equals("0")) {
            viewHolder.getView(R.id.imgv_chooose).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.imgv_chooose).setVisibility(View.VISIBLE);
        }

        // The flag is set to 1 or 0 only when a row is bound, so items not yet shown keep whatever
        // flag they had.
        if (item.Ischoose()) {
            item.setFlag(1);

            viewHolder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_choose);

        } else {
            item.setFlag(0);
            viewHolder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_nochoose);
        }

        tv_content.setText(item.getTitle());
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
