/*
 * Binds one exchange-history row with its time, amount and use, plus a payout status label.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ExchangeHistoryInfo;

import java.util.List;

public class EchangeHistoryAdapter extends CommonAdapter<ExchangeHistoryInfo> {

    public EchangeHistoryAdapter(Context context, List<ExchangeHistoryInfo> list, int item_layout_resId) {
        super(context, list, item_layout_resId);
    }

    @Override
    public void convert(ViewHolder helper, final ExchangeHistoryInfo item, final int positon) {
        helper.setTextViewText(R.id.tv_time, item.getCreate_time());
        helper.setTextViewText(R.id.tv_number, item.getConvert_repay());
        helper.setTextViewText(R.id.tv_use, item.getUse());
        // A status of "0" shows "未打款", and any other value shows "打款成功"; equals is called on the
        // status itself, so it must be non-null.
        if (item.getStatus().equals("0")) {
            helper.setTextViewText(R.id.tv_status, "未打款");
        } else {
            helper.setTextViewText(R.id.tv_status, "打款成功");
        }
    }

}
