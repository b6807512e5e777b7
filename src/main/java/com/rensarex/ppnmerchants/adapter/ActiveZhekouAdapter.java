/*
 * Shows discount options as a single-choice list. The one selected row is tracked by index instead
 * of on the beans. convert compares each position with chooseIndex to pick the selected or
 * unselected icon, then shows the item's getZhekou text.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ActiveZhekouBean;

import java.util.List;

public class ActiveZhekouAdapter extends CommonAdapter<ActiveZhekouBean> {
    /**
     * -1 means nothing is chosen, because no row position equals it.
     */
    private int chooseIndex = -1;

    public ActiveZhekouAdapter(Context context, List<ActiveZhekouBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ActiveZhekouBean item, int position) {
        if (position == chooseIndex) {
            holder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_choose);
        } else {
            holder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_nochoose);
        }
        holder.setTextViewText(R.id.tv_content, item.getZhekou());
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    /**
     * Only stores the index; rows change their icon the next time they are bound.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }
}
