/*
 * Shows the merchant's own account screen and routes its taps to other screens. `initData` creates
 * the Shop client and the image list and fills the header from the cached user info. Each
 * `onResume` sends two requests tagged 0 (shop info) and 1 (message status), and the framework
 * hands replies to `onSuccess`, which branches on that tag. A shop-status change confirmed from a
 * dialog is tagged 2 and triggers a fresh tag-0 request. `onClick` reads the shop type and phone
 * numbers that the last tag-0 reply stored in fields, so before that reply they are empty strings.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.http.Message;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseFgt;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;
import com.rensarex.ppnmerchants.ui.holiday.LotteryAty;
import com.rensarex.ppnmerchants.ui.mine.bank.MineBankAty;
import com.rensarex.ppnmerchants.ui.mine.person.PersonalInformationAty;
import com.rensarex.ppnmerchants.ui.mine.recommend.RecommendationAty;
import com.rensarex.ppnmerchants.ui.mine.setting.SetAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineFgt extends BaseFgt {
    @Bind(R.id.imgv_setting)
    ImageView imgvSetting;
    @Bind(R.id.imgv_message)
    ImageView imgvMessage;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_mine_nick)
    TextView tvMineNick;
    @Bind(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @Bind(R.id.relatively_information)
    RelativeLayout relativelyInformation;
    @Bind(R.id.tv_mine_bank)
    TextView tvMineBank;
    @Bind(R.id.tv_message_status)
    TextView tvMessageStatus;
    @Bind(R.id.tv_myscore)
    TextView tvMyscore;
    @Bind(R.id.tv_mycapital)
    TextView tvMycapital;
    @Bind(R.id.tv_myrepay)
    TextView tvMyrepay;
    @Bind(R.id.tv_mysell)
    TextView tvMysell;
    @Bind(R.id.ll_lottery)
    LinearLayout llLottery;
    @Bind(R.id.linerly_tgy)
    LinearLayout linerlyTgy;
    @Bind(R.id.tv_mine_tgy)
    TextView tvMyTgy;
    @Bind(R.id.tv_mine_ordernum)
    TextView tvMineOrderNum;
    @Bind(R.id.imgv_dengji)
    SimpleDraweeView imgvDengji;
    @Bind(R.id.tv_newmyscore)
    TextView tvNewMyscore;
    @Bind(R.id.tv_newmyrepay)
    TextView tvNewMyrepay;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.tv_store_yc)
    TextView tvStoreYc;

    /**
     * Holds the head image URL from the latest tag-0 reply, at most one entry; it is empty until
     * the first reply arrives.
     */
    private List<String> imgs;
    /**
     * Written and read only in the tag-1 branch of `onSuccess`.
     */
    String message_status = "";
    /**
     * Both phone fields stay empty until a tag-0 reply, so dialing before then opens the dialer
     * with "tel:" and no number.
     */
    String tgyphone = "";
    String kefuphone = "";
    /**
     * The value "1" blocks two report options in `onClick`. The empty default is not "1", so those
     * options open normally before the first tag-0 reply.
     */
    String shoptype = "";

    @Override
    public int getLayoutId() {
        return R.layout.mine_fgt;
    }

    @Override
    public void initData() {
        // `onResume` and the tag-2 handler use this client and `imgs`, so `initData` must have run
        // before either.
        shop = new Shop();
        imgs = new ArrayList<>();

        // Fills the header from cached data so it shows something before the network reply
        // replaces it.
        imgvHead.setImageURI(UserManger.getUserInfo().getRet().getThumb());
        tvMineNick.setText(UserManger.getUserInfo().getRet().getNickname());
        tvMinePhone.setText(UserManger.getUserInfo().getRet().getPhone());
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The last argument is the tag that `onSuccess` receives as `what`: 0 selects the
        // shop-info branch and 1 the message-badge branch.
        shop.info(UserManger.getId(), MineFgt.this,0);

        new Message().shop_read1(UserManger.getId(),MineFgt.this,1);

    }

    private Shop shop;


    @Override
    @OnClick({R.id.imgv_head, R.id.imgv_message, R.id.imgv_setting, R.id.linerly_info
            , R.id.linerly_dengji, R.id.tv_mine_grade, R.id.tv_mine_core, R.id.linerly_myscore
            , R.id.tv_mine_capital, R.id.tv_mine_reward, R.id.tv_mine_sell, R.id.linerly_online
            , R.id.tv_mine_change, R.id.tv_exchange, R.id.tv_exchange2, R.id.linerly_newmyrepay
            , R.id.tv_score_exchange, R.id.linerly_tgy,
            R.id.relatively_recommendation, R.id.tv_mine_bank, R.id.tv_store_yc,
            R.id.linerly_order, R.id.tv_mine_lottery, R.id.tv_mine_song, R.id.tv_mine_help,
            R.id.tv_kefu
    })
    public void onClick(View view) {
        // Lets the base class see the click first, then picks the screen by view id.
        super.onClick(view);
        // Only the head-image case puts anything into this bundle; the others pass null.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imgv_message:
                startActivity(MessageAty.class, null);
                break;
            case R.id.imgv_head:

                // Passes a copy, so the bundle does not share the list that `onSuccess` clears and
                // refills.
                bundle.putStringArrayList("pics", new ArrayList<>(imgs));
                startActivity(ShowBigImageAty.class, bundle);
                break;
            case R.id.imgv_setting:
                startActivity(SetAty.class, null);
                break;

            case R.id.linerly_info:
                startActivity(PersonalInformationAty.class, null);
                break;
            case R.id.linerly_dengji:
            case R.id.tv_mine_grade:
                startActivity(MineShopGradeAty.class, null);
                break;
            case R.id.relatively_recommendation:
                startActivity(RecommendationAty.class, null);
                break;
            case R.id.tv_mine_core:
            case R.id.linerly_myscore:
                startActivity(MineCoreAty.class, null);
                break;
            case R.id.tv_mine_capital:
                startActivity(MineCapitalAty.class, null);
                break;
            case R.id.tv_mine_reward:
                // Shop type "1" shows a toast and opens the grade screen; the `break` inside the
                // `if` skips the report. Any other value, e.g. "2", opens NewMineReportAty.
                if (shoptype.equals("1")) {
                    showToast("您的商户等级不够，请提升等级");
                    startActivity(MineShopGradeAty.class, null);
                    break;
                }
                startActivity(NewMineReportAty.class, null);
                break;
            case R.id.tv_mine_sell:
            case R.id.linerly_online:
                startActivity(MineSellReportAty.class, null);
                break;
            case R.id.tv_mine_change:
            case R.id.tv_exchange2:
                startActivity(ExchangeAty.class, null);
                break;
            case R.id.tv_score_exchange:
                // Same gate as the reward case, but the non-"1" path opens MineCoreAty.
                if (shoptype.equals("1")) {
                    showToast("您的商户等级不够，请提升等级");
                    startActivity(MineShopGradeAty.class, null);

                    break;
                }
                startActivity(MineCoreAty.class, null);
                break;
            case R.id.linerly_newmyrepay:

                startActivity(NewMineReportAty.class, null);
                break;
            case R.id.tv_exchange:
                startActivity(OnlineExchangeAty.class, null);
                break;
            case R.id.linerly_tgy:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is involved.
                Intent tgyIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tgyphone));
                startActivity(tgyIntent);
                break;
            case R.id.tv_mine_bank:
                startActivity(MineBankAty.class, null);
                break;
            case R.id.tv_store_yc:
                //隐藏或恢复店铺
                new MaterialDialog(getContext())
                        .setMDTitle("提示")
                        .setMDMessage("确定要" + tvStoreYc.getText().toString() + "吗？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                               // Runs only on confirm; a fresh Shop sends the status change tagged
                               // 2, and the reply still comes back to this fragment.
                               new Shop().changemyshopstatus(UserManger.getId(),MineFgt.this,2);
                            }
                        })
                        .show();
                break;

            case R.id.linerly_order:

                startActivity(MineOrderAty.class,null);

                break;
            case R.id.tv_mine_lottery:

                startActivity(LotteryAty.class,null);

                break;
            case R.id.tv_mine_song:

                startActivity(MineSongMangeAty.class,null);

                break;
            case R.id.tv_mine_help:

                startActivity(MineHelpAty.class,null);

                break;
            case R.id.tv_kefu:

                Intent kefuIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuphone));
                startActivity(kefuIntent);

                break;
        }

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Tag 0: the shop-info reply replaces the cached profile and refreshes every bound field.
        if (what == 0) {
            UserInfo info = UserManger.getUserInfo();
            // The parsed RetBean replaces the cached one; the lines below read back through
            // UserManger, so they see the value just stored.
            UserInfo.RetBean retBean = AppJsonUtil.getObject(result, UserInfo.RetBean.class);
            info.setRet(retBean);
            UserManger.setUserInfo(info);

            // Clearing before adding keeps exactly one URL for the big-image screen.
            imgs.clear();
            imgs.add(UserManger.getUserInfo().getRet().getThumb());

            imgvHead.setImageURI(UserManger.getUserInfo().getRet().getThumb());
            tvMineNick.setText(UserManger.getUserInfo().getRet().getNickname());
            tvMinePhone.setText(UserManger.getUserInfo().getRet().getPhone());

            tvMyscore.setText(UserManger.getUserInfo().getRet().getMyscore());
            tvMycapital.setText(UserManger.getUserInfo().getRet().getMycapital());
            // Both TextViews are filled by pairing: tvMyrepay shows `getScorerepay`, and tvMysell
            // shows `getMyrepay`, the same value tvNewMyrepay shows.
            tvMyrepay.setText(UserManger.getUserInfo().getRet().getScorerepay());
            tvMysell.setText(UserManger.getUserInfo().getRet().getMyrepay());
            tvNewMyscore.setText(UserManger.getUserInfo().getRet().getMyscore());
            tvNewMyrepay.setText(UserManger.getUserInfo().getRet().getMyrepay());
            tvOnline.setText(UserManger.getUserInfo().getRet().getMyshoprepay());
            tgyphone = UserManger.getUserInfo().getRet().getTgyphone();
            kefuphone = UserManger.getUserInfo().getRet().getKefu();
            // Saved into fields so `onClick` can use them later without reading the cache again.
            shoptype = UserManger.getUserInfo().getRet().getShoptype();

            // The label doubles as the verb in the confirm dialog: d_status "1" gives "隐藏店铺", so
            // the dialog asks "确定要隐藏店铺吗？"; any other value offers "恢复店铺".
            if (UserManger.getUserInfo().getRet().getD_status().equals("1")) {
                tvStoreYc.setText("隐藏店铺");
            } else {
                tvStoreYc.setText("恢复店铺");
            }


            // Only "1" shows the lottery row; every other value removes it with GONE, so it takes
            // no space.
            if (UserManger.getUserInfo().getRet().getIs_show().equals("1")) {
                llLottery.setVisibility(View.VISIBLE);
            } else {
                llLottery.setVisibility(View.GONE);
            }


            // With tgy "1", the promoter row is shown with the real name in parentheses and
            // tapping it dials `tgyphone`; otherwise the row is hidden.
            if (UserManger.getUserInfo().getRet().getTgy().equals("1")) {
                linerlyTgy.setVisibility(View.VISIBLE);
                tvMyTgy.setText("我的推广员" + " " + "(" + UserManger.getUserInfo().getRet().getTgyrealname() + ")");
            } else {
                linerlyTgy.setVisibility(View.GONE);
            }


            imgvDengji.setImageURI(UserManger.getUserInfo().getRet().getShoptypepic());

            // A count of "0" blanks the label; "5" shows "(5)".
            if (UserManger.getUserInfo().getRet().getOrdernum().equals("0")) {
                tvMineOrderNum.setText("");
            } else {
                tvMineOrderNum.setText("(" + UserManger.getUserInfo().getRet().getOrdernum() + ")");
            }


        } else if (what == 1) {
            // Tag 1: status "1" shows the unread count from "num"; any other status makes the
            // badge INVISIBLE, which keeps its space in the layout.
            message_status = AppJsonUtil.getString(result, "status");

            if (message_status.equals("1")) {
                tvMessageStatus.setVisibility(View.VISIBLE);
                tvMessageStatus.setText(AppJsonUtil.getString(result, "num"));
            } else {
                tvMessageStatus.setVisibility(View.INVISIBLE);
            }
        } else if (what == 2) {
            // Tag 2: shows the server's message, then re-requests shop info with tag 0, so the
            // hide/restore label and the other fields reflect the new status.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            shop.info(UserManger.getId(), MineFgt.this,0);
        }
        // The base handler runs last, after this fragment has applied the reply.
        super.onSuccess(result, call, response, what);
    }


}
