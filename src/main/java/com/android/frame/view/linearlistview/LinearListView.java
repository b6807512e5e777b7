/*
 * setAdapter moves the single observer from the old adapter to the new one and builds children at
 * once. From then on each data-set notification from that adapter triggers setupChildren, which
 * clears every child and requests a new view per position with no recycled view. Item clicks are
 * routed through one listener field that each child reads when tapped, so the listener can be set
 * before or after the adapter.
 */
package com.android.frame.view.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows one child per adapter item, for short lists inside scrolling content.
 * It builds its children again whenever the adapter's data changes.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * One observer instance is reused across adapters, so it must leave the old adapter before
     * joining a new one.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding this view after the
        // swap.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Runs even for a null adapter, which just clears all children.
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setupChildren() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Passing null as convertView means every rebuild makes new views; old children are
            // discarded.
            final View child = mAdapter.getView(i, null, this);
            // Copied into a final local so each listener reports its own index.
            final int position = i;
            // Replaces any click listener the adapter set on the child itself.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && mAdapter != null) {
                        mOnItemClickListener.onItemClick(LinearListView.this, child, position,
                                mAdapter.getItemId(position));
                    }
                }
            });
            addView(child);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }
}
