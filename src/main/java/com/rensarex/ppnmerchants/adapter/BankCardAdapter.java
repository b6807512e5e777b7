/*
 * Shows bound bank cards with the bank icon, the bank name and a masked account number. Each row's
 * cancel-binding view calls the hosting BaseActivity's intoActivity with that row's card and 0.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.BankCardInfo;

import java.util.List;

public class BankCardAdapter extends CommonAdapter<BankCardInfo> {
    private BaseActivity activity;

    public BankCardAdapter(Context context, List<BankCardInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The cast requires the context to be a BaseActivity; any other context throws
        // ClassCastException when the adapter is built.
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final BankCardInfo item,final int pos) {

        holder.setImageByUrl(R.id.imgv_head,item.getIcon());

        holder.setTextViewText(R.id.tv_bank_name,item.getBank_name());
        int lenth = item.getAccount_number().length();
        // Keeps only the last four digits. For example, "6222021234567890" (length 16) takes
        // substring(12,16) = "7890" and shows "**** **** **** 7890". A number of four or fewer
        // characters is shown whole after the mask.
        if(lenth>4){
            holder.setTextViewText(R.id.tv_bank_number, "**** **** **** "+item.getAccount_number().substring(lenth-4,lenth));
        }else {
            holder.setTextViewText(R.id.tv_bank_number, "**** **** **** "+item.getAccount_number());
        }
        holder.getView(R.id.tv_cancle_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card item is final so the listener captures the row's own card, not the last
                // one bound.
                activity.intoActivity(item,0);
            }
        });
    }
}
