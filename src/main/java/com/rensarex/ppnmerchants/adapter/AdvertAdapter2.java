/*
 * Shows advert rows with an image loaded from the URL, the ad content, and start and end dates,
 * each with a fixed label in front.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.AdvertInfo;

import java.util.List;

public class AdvertAdapter2 extends CommonAdapter<AdvertInfo> {
    public AdvertAdapter2(Context context, List<AdvertInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, AdvertInfo item, int position) {
        holder.setImageByUrl(R.id.imgv_pic,item.getImg());
        holder.setTextViewText(R.id.tv_name,item.getAd_content());
        // Dates are joined to their labels as given, with one space between, with no parsing or
        // reformatting.
        holder.setTextViewText(R.id.tv_starttime,"开始日期 "+item.getStarttime());
        holder.setTextViewText(R.id.tv_endtime,"结束日期 "+item.getEndtime());

    }
}
