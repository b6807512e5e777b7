/*
 * Shows the review result of a submitted registration, chosen by the intent's "status" extra. "1"
 * shows an under-review state with a predicted-time line. Any other value shows a failure state
 * with a reapply button. Back closes the screen, and reapply opens RegistTwoAty with the current
 * user's sid.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.utils.UserManger;
import com.rensarex.ppnmerchants.ui.BaseAty;

public class CheckAty extends BaseAty {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_check_status)
    ImageView ivCheckStatus;
    @Bind(R.id.tv_check_status)
    TextView tvCheckStatus;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_predict)
    TextView tvPredict;
    @Bind(R.id.tv_reapply)
    TextView tvReapply;
    String status = "";

    @Override
    public int getLayoutId() {
        return R.layout.check_aty;
    }

    @Override
    public void initData() {

        // The two branches set opposite visibility on tvPredict and tvReapply, so exactly one of
        // them is shown.
        status = getIntent().getStringExtra("status");
        Log.e("status", status);
        if (status.equals("1")) {
            ivCheckStatus.setImageResource(R.drawable.imgv_check_audit);
            // The texts mean "Under review..." and "Submitted, please wait for administrator
            // review".
            tvCheckStatus.setText("审核中...");
            tvContent.setText("提交成功，请等待管理员审核");
            tvPredict.setVisibility(View.VISIBLE);
            tvReapply.setVisibility(View.GONE);
        } else {
            ivCheckStatus.setImageResource(R.drawable.imgv_check_failure);
            // The texts mean "Review failed" and "Review failed, submitted information is
            // incorrect".
            tvCheckStatus.setText("审核失败");
            tvContent.setText("审核失败，提交信息有误");
            tvPredict.setVisibility(View.GONE);
            tvReapply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_reapply})
    @Override
    public void onClick(View v) {
        // The base class handles every click before the switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reapply:
                Bundle bundle=new Bundle();
                // RegistTwoAty receives the logged-in user's sid under the key "sid".
                bundle.putString("sid", UserManger.getUserInfo().getRet().getSid());
                startActivity(RegistTwoAty.class,bundle);
                break;
        }
    }
}
