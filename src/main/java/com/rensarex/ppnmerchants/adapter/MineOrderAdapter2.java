/*
 * Binds order cards: each bind rebuilds a nested list of purchased goods rows, fills order number,
 * buyer, amount, payment text, type and time, then picks what the single tv_temp_button shows from
 * the pay, ship and user status strings. Button taps and the delete area pass the row position to
 * listeners the host sets through the setters. These listeners are called without null checks, so
 * they are set before rows can be tapped. The view fields are scratch references reassigned for
 * every child row, not state kept per order.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineOrderInfo;

import java.util.List;

public class MineOrderAdapter2 extends CommonAdapter<MineOrderInfo> {
    private TextView tvNum, tvPrice;
    private TextView tvStoreName, tvScore;
    private SimpleDraweeView simpleDraweeView;
    private LinearLayout ll_goods_layout;
    /**
     * Number of goods rows added for the order currently being bound; reset at the start of each
     * bind so it does not grow across rows.
     */
    private int count=0;
    private OnComfirmListener onComfirmListener;
    private OnDelOrderListener onDelOrderListener;
    private Context context;
    private OnTipReceiveListener onTipReceiveListener;
    public MineOrderAdapter2(Context context, List<MineOrderInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, MineOrderInfo item, final int positon) {
        ll_goods_layout = holder.getView(R.id.linerly_goods_list);
        // Recycled card views still hold the previous order's goods rows, so they are cleared
        // before adding new ones.
        ll_goods_layout.removeAllViews();
        count=0;
        for (MineOrderInfo.MyBuyGoodsInfo myBuyGoodsInfo : item.getGoods()) {
            // Inflated with no parent, so the child layout's own root layout parameters are not
            // applied; addView gives it default ones.
            View goodsview = LayoutInflater.from(context).inflate(R.layout.mine_order_child_item, null);
            simpleDraweeView = goodsview.findViewById(R.id.imgv_pic);
            tvStoreName = goodsview.findViewById(R.id.tv_store_name);
            tvPrice = goodsview.findViewById(R.id.tv_price);
            tvScore = goodsview.findViewById(R.id.tv_score);
            tvNum = goodsview.findViewById(R.id.tv_num);

            // Only the first thumbnail is shown, so each goods entry needs at least one thumbnail
            // URL.
            simpleDraweeView.setImageURI(myBuyGoodsInfo.getGoods_thumb().get(0));
            tvStoreName.setText(myBuyGoodsInfo.getName());
            tvPrice.setText("¥ " + myBuyGoodsInfo.getPrice());
            tvScore.setText(myBuyGoodsInfo.getScore());
            tvNum.setText("X " + myBuyGoodsInfo.getNumber());
            ll_goods_layout.addView(goodsview);
            count++;

        }
        holder.setTextViewText(R.id.tv_order_num, item.getOrder_sn());
        holder.setTextViewText(R.id.tv_user_name, item.getUsername() + "  " + item.getUserphone());
        holder.setTextViewText(R.id.tv_pay_money, item.getMoney());
        // count equals the number of goods entries, e.g. two entries give "共2种商品".
        holder.setTextViewText(R.id.tv_buy_lei, "共" + String.valueOf(count) + "种商品");
        holder.setTextViewText(R.id.tv_buy_status, item.getPay());
        holder.setTextViewText(R.id.tv_order_status, item.getPay());
        holder.setTextViewText(R.id.tv_way, item.getType());
        holder.setTextViewText(R.id.tv_time, item.getAddtime());
        // Defaults are restored first because cards are recycled: status panel hidden, payment
        // text shown, action button hidden.
        holder.getView(R.id.linearly_status).setVisibility(View.GONE);
        holder.getView(R.id.tv_buy_status).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_temp_button).setVisibility(View.GONE);
        // Paid but not yet shipped shows the "ship now" button.
        if (item.getPay_status().equals("1") && item.getS_status().equals("0")) {
            holder.setTextViewText(R.id.tv_temp_button,"立即发货");
            holder.getView(R.id.tv_temp_button).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_temp_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // positon is the index captured at bind time.
                    onComfirmListener.comfirm(positon);
                }
            });
        }
        // Paid, shipped and not yet received shows the "remind to receive" button; it cannot match
        // together with the previous case because s_status cannot be both "0" and "1".
        if (item.getPay_status().equals("1") && item.getS_status().equals("1") && item.getU_status().equals("0")) {
            holder.setTextViewText(R.id.tv_temp_button,"提醒收货");
            holder.getView(R.id.tv_temp_button).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_temp_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTipReceiveListener.tipreceive(positon);
                }
            });
        }
        // Runs last so a status of "1" overrides both cases above, hiding the button and payment
        // text and showing the status panel.
        if (item.getStatus().equals("1")) {
            holder.getView(R.id.linearly_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_buy_status).setVisibility(View.GONE);
            holder.getView(R.id.tv_temp_button).setVisibility(View.GONE);
        }
        holder.getView(R.id.linerly_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete area is wired on every card, whatever its status.
                onDelOrderListener.delorder(context,positon);
            }
        });

    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    public interface OnComfirmListener{
        void comfirm(int position);
    }

    public void setOnDelOrderListener(OnDelOrderListener onDelOrderListener) {
        this.onDelOrderListener = onDelOrderListener;
    }

    public interface OnDelOrderListener{
        void delorder(Context context, int position);
    }

    public interface OnTipReceiveListener{
        void tipreceive(int position);
    }

    public void setOnTipReceiveListener(OnTipReceiveListener onTipReceiveListener) {
        this.onTipReceiveListener = onTipReceiveListener;
    }
}
