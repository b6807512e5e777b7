/*
 * Binds one points-record row: shop, time, score, reward ratio and amount, plus buttons chosen by
 * the record's storetypes and is_duihuan values. The exchange button calls the
 * OnNowExchangeListener, and the delete button calls the OnDelListener, each with the context and
 * the row position. The view-reward button starts ScanExpectScoreAty with the record id. Both
 * listeners must be registered through their setters before the matching button is tapped.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.CoreRecordInfo;
import com.rensarex.ppnmerchants.ui.mine.ScanExpectScoreAty;

import java.util.List;

public class CoreRecordAdapter extends CommonAdapter<CoreRecordInfo.RetBean> {
	private OnNowExchangeListener onNowExchangeListener;
	private OnDelListener onDelListener;
	private Context context;

	public CoreRecordAdapter(Context context, List<CoreRecordInfo.RetBean> list, int item_layout_resId) {
		super(context, list, item_layout_resId);
		this.context = context;
	}

	@Override
	public void convert(ViewHolder helper, final CoreRecordInfo.RetBean item, final int positon) {
		// The ratio is a fraction scaled to a whole percent and truncated: 0.125 becomes 12, shown
		// as "12%积分". It is first rounded to the server's four decimals, so 0.29 gives 29, not 28.
		int percent = (int) (Math.round(item.getRatio() * 10000) / 100);
		// The selection image follows isChooseScore and is set on every bind, so a recycled row
		// never keeps another record's state.
		if (item.isChooseScore()) {
			helper.setImageByResource(R.id.imgv_same, R.drawable.imgv_selector_choose);
		} else {
			helper.setImageByResource(R.id.imgv_same, R.drawable.imgv_selector_nochoose);
		}
		helper.setImageByUrl(R.id.imgv_head, item.getSign_thumb());
		helper.setTextViewText(R.id.tv_shop_name, item.getStore_name());
		helper.setTextViewText(R.id.tv_create_time, item.getCreate_time());
		// The score is written before the branch below, so the exchanged case can overwrite it
		// with "已兑换".
		helper.setTextViewText(R.id.tv_score, item.getNewscore());
		// equals is called on storetypes and is_duihuan themselves, so both must be non-null. A
		// storetypes of "1" hides the finish time and both buttons.
		if (item.getStoretypes().equals("1")) {
			helper.getView(R.id.tv_finish_time).setVisibility(View.GONE);
			helper.getView(R.id.tv_get_button).setVisibility(View.GONE);
			helper.getView(R.id.tv_scan_button).setVisibility(View.GONE);
		} else {
			//已兑换/未兑
			if (item.getIs_duihuan().equals("4")) {
				// An is_duihuan of "4" shows the exchange time and hides the selector and the
				// exchange button. The second button becomes a delete button that reports the row
				// position to onDelListener.
				helper.getView(R.id.tv_finish_time).setVisibility(View.VISIBLE);
				helper.getView(R.id.tv_get_button).setVisibility(View.GONE);
				helper.getView(R.id.tv_scan_button).setVisibility(View.VISIBLE);
				helper.setTextViewText(R.id.tv_scan_button, "删除");
				helper.setTextViewText(R.id.tv_score, "已兑换");
				helper.setTextViewText(R.id.tv_finish_time, "兑换时间：" + item.getDuihuantime());
				helper.getView(R.id.imgv_same).setVisibility(View.GONE);
				helper.getView(R.id.tv_scan_button).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						onDelListener.delete(context, positon);
					}
				});
			} else {
				// Any other is_duihuan value shows the selector and both buttons, and the second
				// button opens ScanExpectScoreAty with the record's id under "id".
				helper.getView(R.id.imgv_same).setVisibility(View.VISIBLE);
				helper.getView(R.id.tv_finish_time).setVisibility(View.GONE);
				helper.getView(R.id.tv_get_button).setVisibility(View.VISIBLE);
				helper.getView(R.id.tv_scan_button).setVisibility(View.VISIBLE);
				helper.setTextViewText(R.id.tv_scan_button, "查看预期奖励");
				helper.getView(R.id.tv_scan_button).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Bundle bundle = new Bundle();
						bundle.putString("id", item.getId());
						Intent intent = new Intent();
						intent.putExtras(bundle);
						intent.setClass(context, ScanExpectScoreAty.class);
						context.startActivity(intent);
					}
				});
			}

		}
		// These two lines are set for every storetypes value; money "50" with title T shows
		// "T：50元".
		helper.setTextViewText(R.id.tv_ratio, percent + "%积分");
		helper.setTextViewText(R.id.tv_money, item.getTitle() + "：" + item.getMoney() + "元");
		// The exchange listener is attached in every branch, even when the button is hidden.
		helper.getView(R.id.tv_get_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onNowExchangeListener.NowExchange(context, positon);
			}
		});
	}

	public void setOnNowExchangeListener(OnNowExchangeListener onNowExchangeListener) {
		this.onNowExchangeListener = onNowExchangeListener;
	}

	public void setOnDelListener(OnDelListener onDelListener) {
		this.onDelListener = onDelListener;
	}

	public interface OnNowExchangeListener {
		void NowExchange(Context context, int position);
	}

	public interface OnDelListener {
		void delete(Context context, int position);
	}
}
