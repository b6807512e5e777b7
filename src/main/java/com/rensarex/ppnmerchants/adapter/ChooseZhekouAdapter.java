/*
 * Shows ZheKouBean options labelled by getJifen. The chosen icon is read from each bean's own
 * getIschoose flag instead of an index, so any number of rows can show as chosen at once.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ZheKouBean;

import java.util.List;

public class ChooseZhekouAdapter extends CommonAdapter<ZheKouBean>  {
    public ChooseZhekouAdapter(Context context, List<ZheKouBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ZheKouBean item, int position) {
        holder.setTextViewText(R.id.tv_content,item.getJifen());
        // Selection lives on the beans; to change what is shown, update their flags and bind the
        // rows again.
        if (item.getIschoose()){
            holder.setImageByResource(R.id.imgv_chooose,R.drawable.imgv_selector_choose);
        }else {
            holder.setImageByResource(R.id.imgv_chooose,R.drawable.imgv_selector_nochoose);
        }
    }
}
