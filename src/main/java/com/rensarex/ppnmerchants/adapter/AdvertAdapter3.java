/*
 * Shows ZhengzaiBean advert rows: image, content, and labelled start and end dates. Below them is
 * an embedded three-column grid of the item's goods. The grid is hidden when the goods list is
 * empty. Otherwise it gets a new IndexGoodsItemAdapter over that list on every bind.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineAdvertInfo;
import com.rensarex.ppnmerchants.view.GridViewForScrolview;

import java.util.List;

public class AdvertAdapter3 extends CommonAdapter<MineAdvertInfo.ZhengzaiBean> {
    /**
     * Kept so the nested goods adapter can be built inside convert.
     */
    private Context mcontext;
    public AdvertAdapter3(Context context, List<MineAdvertInfo.ZhengzaiBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        mcontext = context;
    }

    @Override
    public void convert(ViewHolder holder, MineAdvertInfo.ZhengzaiBean item, int position) {

        holder.setImageByUrl(R.id.imgv_pic, item.getImg());
        holder.setTextViewText(R.id.tv_name, item.getAd_content());
        holder.setTextViewText(R.id.tv_starttime, "开始日期 " + item.getStarttime());
        holder.setTextViewText(R.id.tv_endtime, "结束日期 " + item.getEndtime());
        GridViewForScrolview goodsview = holder.getView(R.id.gridview_goods);
        // Visibility is set in both branches so a recycled row never shows an earlier item's goods
        // grid.
        if (Toolkit.listIsEmpty(item.getGoods())) {
            goodsview.setVisibility(View.GONE);
        } else {
            goodsview.setVisibility(View.VISIBLE);

            goodsview.setNumColumns(3);
            // A new adapter is built on each bind, so the grid always shows the current item's
            // goods and never a recycled row's.
            IndexGoodsItemAdapter adapter = new IndexGoodsItemAdapter(mcontext, item.getGoods(), R.layout.indexgood_item);
            goodsview.setAdapter(adapter);
        }
    }

}
