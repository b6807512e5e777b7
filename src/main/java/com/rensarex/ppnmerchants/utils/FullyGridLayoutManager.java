package com.rensarex.ppnmerchants.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for a RecyclerView inside a scroll view. GridLayoutManager measures every row when the
 * RecyclerView wraps its content, so the whole grid gets its full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
