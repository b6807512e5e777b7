/*
 * Binds goods rows showing a thumbnail, a struck-through original price, the current price and the
 * amount saved, with both prices prefixed by the yuan sign.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.graphics.Paint;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineAdvertInfo;

import java.util.List;

public class IndexGoodsItemAdapter extends CommonAdapter<MineAdvertInfo.IndexGoodsBean> {
    public IndexGoodsItemAdapter(Context context, List<MineAdvertInfo.IndexGoodsBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MineAdvertInfo.IndexGoodsBean item, int positon) {
        holder.setImageByUrl(R.id.imgv_pic,item.getGoods_thumb());
        holder.setTextViewText(R.id.tv_old_price,"¥ " + item.getHprice());
        // setFlags replaces the paint's flags, so anti-aliasing is set again together with
        // strike-through; this TextView is the old price on every row.
        holder.getTextView(R.id.tv_old_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        holder.setTextViewText(R.id.tv_now_price,"¥ " + item.getGoods_price());
        holder.setTextViewText(R.id.tv_sheng,"省" + item.getSprice() + "元");
    }

}
