/*
 * Merchant home screen. On every resume it sends two requests that share one callback:
 * Yingye.shouye with code 0 for the shop summary, and Message.shop_read1 with code 1 for the
 * unread-message state. onSuccess routes each reply by that code into the bound TextViews. A
 * code-0 reply can also open the GameDialog when is_onuser is "1", and a MaterialDialog asking for
 * goods when goodsnum is "0". Clicks on the bound buttons all go through onClick, which maps the
 * view id to the activity to start.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Message;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseFgt;
import com.rensarex.ppnmerchants.ui.holiday.LotteryAty;
import com.rensarex.ppnmerchants.ui.index.activitymange.ActivityMangeAty;
import com.rensarex.ppnmerchants.ui.index.advert.MineAdvertAty;
import com.rensarex.ppnmerchants.ui.index.community.MineDynamicAty;
import com.rensarex.ppnmerchants.ui.index.getQRcode.GetMoneyQRCodeAty;
import com.rensarex.ppnmerchants.ui.index.turnover.TurnoverAty;
import com.rensarex.ppnmerchants.ui.mine.MessageAty;
import com.rensarex.ppnmerchants.ui.mine.MineOrderAty;
import com.rensarex.ppnmerchants.ui.mine.MineSongMangeAty;
import com.rensarex.ppnmerchants.utils.UserManger;
import com.rensarex.ppnmerchants.view.GameDialog;

import okhttp3.Call;
import okhttp3.Response;

public class IndexFgt extends BaseFgt {

    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_today_num)
    TextView tvTodayNum;
    @Bind(R.id.tv_today_price)
    TextView tvTodayPrice;
    @Bind(R.id.tv_message_status)
    TextView tvMessageStatus;
    @Bind(R.id.tv_shop_title)
    TextView tvShopTitle;
    @Bind(R.id.tv_history_num)
    TextView tvHistoryNum;
    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;
    @Bind(R.id.tv_old_num)
    TextView tvOldNum;

    /**
     * Created in initData and reused for each resume's summary request, so onResume depends on
     * initData having run first.
     */
    Yingye yingye;
    /**
     * Status from the latest code-1 reply; "1" means there are new messages.
     */
    private String message_status = "";
    String mytime = "";
    /**
     * One dialog instance for the fragment's life; setLottery shows this same instance whenever a
     * summary reply asks for it.
     */
    GameDialog gameDialog = new GameDialog();
    /**
     * Image value from the latest summary reply, passed to the dialog in setLottery. gamebutton
     * below is filled the same way.
     */
    String gamepic = "";
    String gamebutton = "";
    /**
     * Stays null until the first code-0 reply arrives.
     */
    String is_onuser;

    @Override
    public int getLayoutId() {
        return R.layout.index_fgt;
    }

    @Override
    public void initData() {
        yingye = new Yingye();
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // onResume, which follows at once, sends the summary request (code 0).
    }


    @Override
    public void onResume() {
        super.onResume();
        // Summary request tagged 0. It reads the sid through getUserInfo().getRet(), so it needs a
        // logged-in user whose info is loaded.
        yingye.shouye(UserManger.getUserInfo().getRet().getSid(), this, 0);
        // Unread-message request tagged 1, keyed by user id rather than sid. Both requests run on
        // every resume, so coming back from any started screen refreshes the figures and the
        // badge.
        new Message().shop_read1(UserManger.getId(), this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // what is the tag passed with the request: 0 for shouye, 1 for shop_read1.
        switch (what) {
            case 0:
                tvTotal.setText(AppJsonUtil.getString(result, "lishi_money"));
                tvHistoryNum.setText(AppJsonUtil.getString(result, "lishi_num"));
                tvTodayNum.setText(AppJsonUtil.getString(result, "yingyetoday_num"));
                // Only today's amount gets the 元 suffix; the other figures are shown exactly as
                // returned.
                tvTodayPrice.setText(AppJsonUtil.getString(result, "yingyetoday_money") + "元");

                // Checked on each summary reply, so the toast appears on every resume while
                // licence_status stays "0".
                if (AppJsonUtil.getString(result, "licence_status").equals("0")) {
                    showToast("请完善店铺信息");
                }
                gamepic = AppJsonUtil.getString(result, "pic");
                gamebutton = AppJsonUtil.getString(result, "buttom");
                is_onuser = AppJsonUtil.getString(result, "is_onuser");
                // This runs on every code-0 reply, so the dialog is offered again each time the
                // fragment resumes while is_onuser is "1".
                if (is_onuser.equals("1")) {
                    setLottery();
                }
                tvShopTitle.setText(AppJsonUtil.getString(result, "storename"));
                tvTotalNum.setText(AppJsonUtil.getString(result, "liu"));
                tvOldNum.setText(AppJsonUtil.getString(result, "yestliu"));
                // Likewise, the add-goods prompt returns on every resume until goodsnum is no
                // longer "0".
                if (AppJsonUtil.getString(result,"goodsnum").equals("0")){
                    tipaddgood();
                }

                break;
            case 1:
                message_status = AppJsonUtil.getString(result, "status");
                // The badge shows the returned num. Any other status hides it with INVISIBLE,
                // which keeps its layout space so nearby views do not shift.
                if (message_status.equals("1")) {//有新消息
                    tvMessageStatus.setVisibility(View.VISIBLE);
                    tvMessageStatus.setText(AppJsonUtil.getString(result, "num"));

                } else {
                    tvMessageStatus.setVisibility(View.INVISIBLE);

                }
                break;
        }
        // The base class handler runs after the fields have been filled.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Confirming opens ShopGoodAty, the same screen the tv_good_mange button opens.
     */
    private void tipaddgood() {
        new MaterialDialog(getContext())
                .setMDTitle("提示")
                .setMDMessage("请添加商品信息")
                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        startActivity(ShopGoodAty.class,null);
                    }
                })
                .show();

    }


    @Override
    @OnClick({R.id.imgv_message, R.id.linerly_ty, R.id.linerly_yingye, R.id.tv_shop_mange,
            R.id.tv_advert, R.id.tv_community, R.id.tv_good_mange, R.id.tv_activity_manger,
            R.id.tv_pingjia, R.id.tv_song_manger, R.id.tv_order_mange, R.id.tv_shoukuan_code})
    public void onClick(View view) {
        // The base class sees the click first; the switch then picks the screen to start.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_message://消息
                startActivity(MessageAty.class, null);
                break;
            case R.id.linerly_ty://体验订单
                startActivity(OrderHistoryAty.class, null);
                break;
            case R.id.linerly_yingye:
                startActivity(TurnoverAty.class, null);
                break;
            case R.id.tv_shop_mange://基本信息管理
                startActivity(ShopMangerMainAty.class, null);
                break;
            case R.id.tv_advert://广告管理
                startActivity(MineAdvertAty.class, null);
                break;
            case R.id.tv_community://社区管理

                startActivity(MineDynamicAty.class, null);
                break;
            case R.id.tv_good_mange://商品管理
                startActivity(ShopGoodAty.class, null);
                break;
            case R.id.tv_activity_manger:
                startActivity(ActivityMangeAty.class, null);
                break;
            case R.id.tv_pingjia:
                startActivity(CommentListAty.class, null);
                break;
            case R.id.tv_song_manger:
                startActivity(MineSongMangeAty.class, null);
                break;
            case R.id.tv_order_mange:
                startActivity(MineOrderAty.class, null);
                break;
            case R.id.tv_shoukuan_code:
                startActivity(GetMoneyQRCodeAty.class, null);
                break;

        }
    }


    /**
     * The pic and button values come from the latest summary reply. Closing only dismisses the
     * dialog; the lottery action starts LotteryAty and then dismisses it.
     */
    public void setLottery() {
        gameDialog.show(getFragmentManager(), "GameDialog");
        gameDialog.setGamepic(gamepic);
        gameDialog.setGamebutton(gamebutton);

        gameDialog.setOnDelLotteryListener(new GameDialog.OnDelLotteryListener() {
            @Override
            public void dellottery() {
                gameDialog.dismiss();
            }
        });

        gameDialog.setOnLotteryListener(new GameDialog.OnLotteryListener() {
            @Override
            public void toLottery() {
                startActivity(LotteryAty.class, null);
                gameDialog.dismiss();
            }
        });
    }

}
