/*
 * Renders each ShopGood as a product row. The row shows a check icon for the choose flag, the
 * first thumbnail, the name, price, getGoods_discount text and end time. When getIs_huodong is "1"
 * it also shows a struck-through hprice. The edit view on each row opens AddGoodAty with the
 * item's id in the extras.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ShopGood;
import com.rensarex.ppnmerchants.ui.index.AddGoodAty;

import java.util.List;

public class ShopGoodAdapter extends CommonAdapter<ShopGood> {
    private Context context;
    public ShopGoodAdapter(Context context, List<ShopGood> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final ShopGood item, int position) {
        // Both icon resources are set explicitly, so a reused row always reflects this item's
        // flag.
        if (item.getChoose()) {
            holder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_choose);
        } else {
            holder.setImageByResource(R.id.imgv_chooose, R.drawable.imgv_selector_nochoose);
        }
        // Only the first entry of goods_thumb is shown.
        holder.setImageByUrl(R.id.imgv_pic, item.getGoods_thumb().get(0));
        holder.setTextViewText(R.id.tv_goods_name,item.getGoods_name());
        holder.setTextViewText(R.id.tv_goods_price,"¥ "+item.getGoods_price());
        holder.setTextViewText(R.id.tv_goods_zhekou,item.getGoods_discount());
        holder.setTextViewText(R.id.tv_goods_yxtime,"有效期："+item.getEndtime());
        // The price view is set to VISIBLE or GONE on every bind, so a reused row never shows an
        // earlier item's hprice.
        if (item.getIs_huodong().equals("1")){
            holder.getView(R.id.tv_hprice).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_hprice,"(¥ "+item.getHprice()+")");
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing
            // rather than adding to the existing flags.
            holder.getTextView(R.id.tv_hprice).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//中划线
        }else{
            holder.getView(R.id.tv_hprice).setVisibility(View.GONE);
        }

        // The handler captures this row's final item and passes its id under the key "id", which
        // is how AddGoodAty gets the good to edit.
        holder.getView(R.id.tv_bianji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("id", item.getId());
                Intent intent = new Intent();
                intent.setClass(context, AddGoodAty.class);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

    }
}
