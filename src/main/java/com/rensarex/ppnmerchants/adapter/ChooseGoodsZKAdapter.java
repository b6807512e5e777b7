/*
 * Shows ZheKouBean options as a single-choice list labelled by getJifen. The selection is held as
 * chooseIndex, not on the beans, and compared with each row's position to choose the icon.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ZheKouBean;

import java.util.List;

public class ChooseGoodsZKAdapter extends CommonAdapter<ZheKouBean> {

    /**
     * -1 means no row is chosen.
     */
    private int chooseIndex = -1;

    public ChooseGoodsZKAdapter(Context context, List<ZheKouBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);

    }

    @Override
    public void convert(ViewHolder holder, ZheKouBean item, int position) {
        holder.setTextViewText(R.id.tv_content,item.getJifen());
        // Both icons are set explicitly, so a recycled row cannot keep an earlier selected state.
        if(position == chooseIndex){
            holder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_choose);
        }else {
            holder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_nochoose);
        }
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    /**
     * Only stores the index; callers see the change once rows are bound again.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }
}
