/*
 * Shows the merchant's turnover and links to related screens. requestData fetches the turnover
 * with the session id (request code 0). onSuccess shows either the amount or the server's message.
 * Taps open the history, limit or limit-change screens, or close this screen.
 */
package com.rensarex.ppnmerchants.ui.index.turnover;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 交易额页面
 */
public class TurnoverAty extends BaseAty {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_turnover)
    TextView tvTurnover;
    @Bind(R.id.tv_my_turnover)
    TextView tvMyTurnover;
    @Bind(R.id.tv_turnover_changge)
    TextView tvTurnoverChangge;

    @Override
    public int getLayoutId() {
        return R.layout.turnover_aty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 matches the single case handled in onSuccess.
        new Yingye().index(UserManger.getUserInfo().getRet().getSid(), TurnoverAty.this, 0);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // When the response has an empty show_data, the server's message is shown in place
                // of the number; otherwise the "yingyee" value is shown.
                if (TextUtils.isEmpty(AppJsonUtil.getResultInfo(result).getShow_data())) {
                    tvTurnover.setText(AppJsonUtil.getResultInfo(result).getMessage());
                } else {
                    tvTurnover.setText(AppJsonUtil.getString(result, "yingyee"));
                }
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * Each of the four ids here has its own case below, and the binder attaches a listener to each
     * of the matching views.
     */
    @OnClick({R.id.tv_right, R.id.iv_back,R.id.tv_my_turnover,R.id.tv_turnover_changge})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                // The right-hand text opens the turnover history screen without extras.
                startActivity(TurnoverHistoryAty.class, null);
                break;
            case R.id.iv_back:
                // The back icon closes this screen, going back to the one that opened it.
                finish();
                break;
            case R.id.tv_my_turnover:
                //我的额度
                startActivity(MyLimitAty.class,null);
                break;
            case R.id.tv_turnover_changge:
                //调额
                startActivity(ChangeLimitsAty.class,null);
                break;
        }
    }
}
