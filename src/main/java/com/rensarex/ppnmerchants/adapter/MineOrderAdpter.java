/*
 * Binds merchant order rows as labelled text lines and wires tap actions: the goods summary and
 * the requirement open a dialog with the full text, the phone line opens the dialer, and a
 * confirm-shipment button appears only for paid orders neither received nor shipped. The price
 * line appends a status word picked from the pay, user and ship status fields. Confirming shipment
 * goes through a dialog and then the OnComfirmListener, which the host sets beforehand since it is
 * called without a null check.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.MineOrderInfo;

import java.util.List;

public class MineOrderAdpter extends CommonAdapter<MineOrderInfo> {

    private OnComfirmListener onComfirmListener;
    private Context context;

    public MineOrderAdpter(final Context context, List<MineOrderInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(final ViewHolder holder, final MineOrderInfo item, final int positon) {
        // Summary built as name X number per goods entry, joined by single spaces; goods A×2 and
        // B×1 give "AX2 BX1". An empty goods list leaves it empty, so the line shows only its
        // label.
        String goodsinfo = "";
        holder.setTextViewText(R.id.tv_order_number, "订单编号：" + item.getOrder_sn());
        for (MineOrderInfo.MyBuyGoodsInfo myBuyGoodsInfo : item.getGoods()) {
            if (TextUtils.isEmpty(goodsinfo)) {
                goodsinfo = myBuyGoodsInfo.getName() + "X" + myBuyGoodsInfo.getNumber();
            } else {
                goodsinfo = goodsinfo + " " + myBuyGoodsInfo.getName() + "X" + myBuyGoodsInfo.getNumber();
            }
        }

        holder.setTextViewText(R.id.tv_store_name, "商品名称：" + goodsinfo);
        holder.setTextViewText(R.id.tv_user_name, "用户姓名：" + item.getUsername());
        holder.setTextViewText(R.id.tv_user_phone, "用户电话：" + item.getUserphone());
        holder.setTextViewText(R.id.tv_score_discount, "积分比例：" + item.getDiscount());
        holder.setTextViewText(R.id.tv_score, "获得积分：" + item.getScore());
        holder.setTextViewText(R.id.tv_need, item.getRequire());
        holder.setTextViewText(R.id.tv_time, "购买时间：" + item.getAddtime());
        holder.getView(R.id.tv_store_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shows the TextView's current text, label included, so a summary cut
                // off in the row can be read in full.
                new MaterialDialog(context).setMDTitle("")
                        .setMDNomButton1(true)
                        .setMDMessage(holder.getTextView(R.id.tv_store_name).getText())
                        .setMDOnTouchOutside(true)
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {

                            }
                        }).show();
            }
        });
        holder.getView(R.id.tv_need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the raw requirement text without the row's layout limits.
                new MaterialDialog(context).setMDTitle("")
                        .setMDNomButton1(true)
                        .setMDMessage(item.getRequire())
                        .setMDOnTouchOutside(true)
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {

                            }
                        }).show();
            }
        });
        holder.getView(R.id.tv_user_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + item.getUserphone()));
                context.startActivity(intent);
            }
        });
        // Paid orders are recognised by comparing the pay text with the literal "已支付".
        if (item.getPay().equals("已支付")) {
            // Default price text with the pay word; the received and awaiting-receipt branches
            // overwrite it, while the not-yet-shipped branch keeps it.
            holder.setTextViewText(R.id.tv_price, item.getMoney() + "(" + item.getPay() + ")");
            // Order of checks: received ("已完成") wins, then not shipped (show confirm), otherwise
            // shipped and waiting ("待收货").
            if (item.getU_status().equals("1")) {
                holder.setTextViewText(R.id.tv_price, item.getMoney() + "(已完成)");
                // Every branch sets the confirm button's visibility, since a recycled row may
                // still show it from an earlier order.
                holder.setViewVisibility(R.id.tv_comfirm, View.GONE);
            } else if (item.getS_status().equals("0")) {
                holder.setViewVisibility(R.id.tv_comfirm, View.VISIBLE);
                holder.getView(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog(context)
                                .setMDTitle("提示")
                                .setMDMessage("请确认是否发货？")
                                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        // positon is the index captured when this row was bound.
                                        onComfirmListener.comfirm(positon);
                                    }
                                }).show();
                    }
                });
            } else {
                holder.setViewVisibility(R.id.tv_comfirm, View.GONE);
                holder.setTextViewText(R.id.tv_price, item.getMoney() + "(待收货)");
            }
        } else {
            // Unpaid orders show the pay text as given and never offer shipment.
            holder.setViewVisibility(R.id.tv_comfirm, View.GONE);
            holder.setTextViewText(R.id.tv_price, item.getMoney() + "(" + item.getPay() + ")");
        }


    }


    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    /**
     * Implemented by the host to mark the order at the given position as shipped.
     */
    public interface OnComfirmListener {
        void comfirm(int position);
    }

}
