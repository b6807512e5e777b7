/*
 * Shows a list of plain strings as rows by setting each one as the title text, and stores a chosen
 * index that callers set and read back.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;

import java.util.List;

/**
 * 筛选的adapter--固定
 */
public class ScreenRuleAdapter1 extends CommonAdapter<String> {
    /**
     * Starts at -1 and changes only through setChooseIndex; storing a new value does not redraw
     * any row.
     */
    private int chooseIndex = -1;

    public ScreenRuleAdapter1(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int positon) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item);
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }
}
