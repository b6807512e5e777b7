/*
 * Binds the goods of one order into rows showing the first thumbnail, name, score text,
 * yuan-prefixed price and quantity prefixed with X.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineOrderDetailsInfo;

import java.util.List;

public class MineOrderDetailAdapter extends CommonAdapter<MineOrderDetailsInfo.MyBuyGoodsBean> {

    public MineOrderDetailAdapter(Context context, List<MineOrderDetailsInfo.MyBuyGoodsBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MineOrderDetailsInfo.MyBuyGoodsBean item, int position) {
        // Only the first thumbnail URL is used, so each goods entry needs at least one.
        holder.setImageByUrl(R.id.imgv_pic,item.getGoods_thumb().get(0));
        holder.setTextViewText(R.id.tv_store_name,item.getName());
        holder.setTextViewText(R.id.tv_score,item.getScore());
        holder.setTextViewText(R.id.tv_price,"¥ " + item.getPrice());
        holder.setTextViewText(R.id.tv_num,"X " + item.getNumber());
    }
}
