/*
 * Shows advert time options as a single-choice list. Each row renders its type followed by its
 * price in orange, and the row whose position equals chooseIndex gets the selected icon.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.AdvertTime;

import java.util.List;

public class AdvetTimeAdapter extends CommonAdapter<AdvertTime> {

    /**
     * -1 means nothing is chosen.
     */
    private int chooseIndex = -1;

    public AdvetTimeAdapter(Context context, List<AdvertTime> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, AdvertTime item, int position) {
        TextView tv_content = holder.getView(R.id.tv_content);
        // Builds HTML and renders it with Html.fromHtml, so only the price and "元" are coloured.
        // For type "T" and price 20, the text is T（20元) with "20元" in #FF9F09.
        tv_content.setText(Html.fromHtml(item.getType()+"（<font color = \"#FF9F09\">"+item.getPrice()+"元</font>)"));
        if(position ==chooseIndex){
            holder.setImageByResource(R.id.imgv_chooose,R.drawable.imgv_selector_choose);
        }else {
            holder.setImageByResource(R.id.imgv_chooose,R.drawable.imgv_selector_nochoose);

        }
    }

    /**
     * Only stores the index; the icon updates when rows are next bound.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }
}
