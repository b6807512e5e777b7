/*
 * Binds each NewCreateItemInfo in the list to one row view: convert loads the item's pic URL into
 * the image view and writes its name and its getJiesao text into the two text views.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.NewCreateItemInfo;

import java.util.List;

/**
 * 新版活动的列表
 */
public class NewActivityAdapter extends CommonAdapter<NewCreateItemInfo> {
    /**
     * Holds the same list object that is passed to the base class, so a change made through either
     * reference is seen by both.
     */
    private List<NewCreateItemInfo> list;

    public NewActivityAdapter(Context context, List<NewCreateItemInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        list = mList;
    }

    @Override
    public void convert(ViewHolder holder, NewCreateItemInfo item, int position) {

        holder.setImageByUrl(R.id.imgv_pic, item.getPic());
        holder.setTextViewText(R.id.tv_activity_name, item.getName());
        holder.setTextViewText(R.id.tv_activity_introduce, item.getJiesao());

    }
}
