/*
 * Shows advert rows with an image from URL, the getYouqiangqi text and a badge that is shown only
 * when getIsguoqi is true.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.AdvertInfo;

import java.util.List;

public class AdvertAdapter extends CommonAdapter<AdvertInfo> {

    public AdvertAdapter(Context context, List<AdvertInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, AdvertInfo item, int position) {
        holder.setImageByUrl(R.id.imgv_head,item.getImg());
        holder.setTextViewText(R.id.tv_time,item.getYouqiangqi());
        ImageView iv_guoqi = holder.getView(R.id.iv_guoqi);
        // Both branches set visibility, so a recycled row never keeps the badge from an earlier
        // item.
        if(item.getIsguoqi()==true){
            iv_guoqi.setVisibility(View.VISIBLE);
        }else{
            iv_guoqi.setVisibility(View.GONE);
        }
    }

}
