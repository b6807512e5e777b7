/*
 * Binds sales report rows by copying three string fields of each entry, newrepay, addtime and
 * repay, straight into matching TextViews with no formatting or conversion.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineSellReportInfo;

import java.util.List;

public class MineSellReportAdapter extends CommonAdapter<MineSellReportInfo.MineSellBean> {
    public MineSellReportAdapter(Context context, List<MineSellReportInfo.MineSellBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }



    @Override
    public void convert(ViewHolder holder, MineSellReportInfo.MineSellBean item, int position) {
      holder.setTextViewText(R.id.tv_newrepay,item.getNewrepay());
      holder.setTextViewText(R.id.tv_addtime,item.getAddtime());
      holder.setTextViewText(R.id.tv_repay,item.getRepay());
    }
}
