/*
 * Binds activity rows from ActiveListBean: picture, name, status and labelled online and offline
 * times, plus action buttons chosen by the item's types code ("1", "3", or anything else). Clicks
 * are not handled here but reported to two listeners that the owning screen must set before any
 * row is clicked. The change listener receives the item id, an action code ("1" start, "2" end,
 * "3" extension) and the endtime field. The delete listener receives the context and row position.
 * Because views are recycled, convert resets both buttons' visibility and click handlers on every
 * bind.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.DateTool;
import com.bigkoo.pickerview.TimePickerView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ActiveListBean;

import java.util.Date;
import java.util.List;

public class ActiveListAdapter extends CommonAdapter<ActiveListBean> {
    /**
     * Receives start, end and extension requests. It is never null-checked, so it must be set
     * before any row is clicked.
     */
    private OnChangeActiveListener onChangeActiveListener;
    private OnDelActiveListener onDelActiveListener;
    /**
     * Holds the last date picked in any row's picker, shared by all rows. It starts empty, so a
     * start or end request sent before any pick carries "".
     */
    private String endtime = "";
    private Context mContext;

    public ActiveListAdapter(Context context, List<ActiveListBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, final ActiveListBean item, final int position) {
        holder.setImageByUrl(R.id.imgv_pic, item.getActivepic());
        holder.setTextViewText(R.id.tv_activename, item.getActivename());
        holder.setTextViewText(R.id.tv_active_status, item.getStatus());
        holder.setTextViewText(R.id.tv_starttime, "上线时间：" + item.getStarttime());
        holder.setTextViewText(R.id.tv_endtime, "下线时间：" + item.getEndtime());
        // The three branches decide which buttons exist. For example, types "1" hides the end
        // button and labels the apply button "立即开始". Every value other than "1" and "3" falls to
        // the in-progress layout.
        if (item.getTypes().equals("1")) {
            //待开始
            holder.getView(R.id.tv_temp_button).setVisibility(View.GONE);
            holder.getView(R.id.tv_apply_button).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_apply_button, "立即开始");
        } else if (item.getTypes().equals("3")) {
            //已结束
            holder.getView(R.id.tv_temp_button).setVisibility(View.GONE);
            holder.getView(R.id.tv_apply_button).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_apply_button, "申请延期");
        } else {
            //进行中
            holder.getView(R.id.tv_temp_button).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_apply_button).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_temp_button, "立即结束");
            holder.setTextViewText(R.id.tv_apply_button, "申请延期");
        }

        // The temp button is visible for any types other than "1" and "3", but it only sends an
        // end request, code "2", when types is exactly "2".
        holder.getView(R.id.tv_temp_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTypes().equals("2")) {
                    onChangeActiveListener.onchange(item.getId(), "2", endtime);
                }
            }
        });
        holder.getView(R.id.tv_apply_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" sends a start request at once. Every other type first opens a
                // year-month-day picker and reports code "3" only after a date is chosen.
                // Dismissing the picker sends nothing.
                if (item.getTypes().equals("1")) {
                    onChangeActiveListener.onchange(item.getId(), "1", endtime);
                } else {
                    TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {//选中事件回调
                            // Formats the pick as yyyy-MM-dd, e.g. 5 March of a year Y becomes
                            // "Y-03-05". It is stored in the shared field before being reported.
                            endtime = DateTool.dateToStr(date, "yyyy-MM-dd");
                            onChangeActiveListener.onchange(item.getId(), "3", endtime);

                        }
                    });
                    pvTime.show();
                }
            }
        });

        holder.getView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position, not the item, so the listener must resolve it against
                // the list as it is at click time.
                onDelActiveListener.deleteactive(mContext,position);
            }
        });
    }

    /**
     * Callback for row actions. type is the action code and endtime is the yyyy-MM-dd string, or
     * "" if no date was picked yet.
     */
    public interface OnChangeActiveListener {
        void onchange(String id, String type, String endtime);
    }

    public void setOnChangeActiveListener(OnChangeActiveListener onChangeActiveListener) {
        this.onChangeActiveListener = onChangeActiveListener;
    }


    /**
     * Callback for the delete icon. It gets the adapter's context and the row position.
     */
    public interface OnDelActiveListener {
        void deleteactive(Context mContext,int postion);
    }

    public void setOnDelActiveListener(OnDelActiveListener onDelActiveListener) {
        this.onDelActiveListener = onDelActiveListener;
    }
}
