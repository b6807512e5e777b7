package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;

import java.util.List;

/**
 * Row of small review pictures, one URL per item. It shows the list it was given, so callers
 * refill that list and call notifyDataSetChanged.
 */
public class SmallImgShowAdapter extends CommonAdapter<String> {

    public SmallImgShowAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setImageByUrl(R.id.imgv_pic, item);
    }
}
