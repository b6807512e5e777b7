/*
 * Lists each ShopGradeInfo.ShopGradeTypeBean as one text line: the grade name, two spaces, then
 * the money value followed by a unit character; for example, a name A with money 100 shows as A
 * 100元.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ShopGradeInfo;

import java.util.List;

/**
 * 注册--会员等级的adapter
 */

public class ShopGradeItemAdapter extends CommonAdapter<ShopGradeInfo.ShopGradeTypeBean> {

    public ShopGradeItemAdapter(Context context, List<ShopGradeInfo.ShopGradeTypeBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShopGradeInfo.ShopGradeTypeBean item, int position) {
        holder.setTextViewText(R.id.tv_content,item.getName()+"  "+item.getMoney()+"元");
    }
}
