/*
 * Binds rows showing a name and either a price or a not-configured notice, plus change and delete
 * buttons that pass the context and row position to host-set listeners. The row whose id is "1"
 * hides the button area; the others show it.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineSongBean;

import java.util.List;

public class MineSongAdapter extends CommonAdapter<MineSongBean> {
    private OnChangeSongListener onChangeSongListener;
    private OnDelSongListener onDelSongListener;
    private Context mContext;
    public MineSongAdapter(Context context, List<MineSongBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        mContext = context;
    }



    /**
     * Each field is shown exactly as stored in the entry.
     */
    @Override
    public void convert(ViewHolder holder, final MineSongBean item, final int position) {
        holder.setTextViewText(R.id.tv_song_name,item.getName());
        // An empty money string shows "还未配置" instead of a price; equals is called on the value, so
        // money must not be null.
        if(item.getMoney().equals("")) {
            holder.setTextViewText(R.id.tv_song_money, "还未配置");
        }else {
            holder.setTextViewText(R.id.tv_song_money, "¥ " + item.getMoney());
        }
        //id 为 1 的默认项不显示操作按钮
        if(item.getId().equals("1")){
            // Both branches set visibility because a recycled row would otherwise keep the
            // previous row's state.
            holder.getView(R.id.linerly_button).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.linerly_button).setVisibility(View.VISIBLE);
        }

        // Listeners are attached even on rows whose buttons are hidden and are invoked without
        // null checks, so both setters are called before rows become tappable.
        holder.getView(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured when this row was bound.
                onChangeSongListener.changesong(mContext,position);
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onDelSongListener.deletesong(mContext,position);
            }
        });
    }

    public void setOnChangeSongListener(OnChangeSongListener onChangeSongListener) {
        this.onChangeSongListener = onChangeSongListener;
    }

    public interface OnChangeSongListener{
        void changesong(Context context, int position);
    }

    public void setOnDelSongListener(OnDelSongListener onDelSongListener) {
        this.onDelSongListener = onDelSongListener;
    }

    public interface OnDelSongListener{
        void deletesong(Context context, int position);
    }
}
