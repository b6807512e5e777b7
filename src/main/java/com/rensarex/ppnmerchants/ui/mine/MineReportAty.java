/*
 * Shows the signed-in merchant's earnings report. requestData asks the server for it with request
 * code 0. onSuccess parses the reply into reportInfo, fills the summary texts, formats the rate
 * fields as percentages, and picks a status picture and toast from the reported type. The radio
 * group then switches the rate line between the current rate and yesterday's rate, reading the
 * stored reportInfo rather than asking the server again. The back image closes the screen and the
 * right-hand title view opens ReportDetailsAty.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ReportAdapter;
import com.rensarex.ppnmerchants.bean.ReportInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineReportAty extends BaseAty {
    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.relatively_title)
    RelativeLayout relativelyTitle;
    @Bind(R.id.linerly_repory)
    LinearLayout linerlyRepory;
    @Bind(R.id.tv_report_number)
    TextView tvReportNumber;
    @Bind(R.id.tv_accumulative_report)
    TextView tvAccumulativeReport;
    @Bind(R.id.tv_report_percentage)
    TextView tvReportPercentage;
    @Bind(R.id.tv_yesterday_report)
    TextView tvYesterdayReport;
    @Bind(R.id.tv_myjz)
    TextView tvMyjz;
    @Bind(R.id.tv_days_lilv)
    TextView tvDaysLilv;
    @Bind(R.id.img_active)
    ImageView imgActive;
    @Bind(R.id.tv_mylilv)
    TextView tvMylilv;
    @Bind(R.id.tv_keep_days)
    TextView tvKeepDays;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.tv_mine_shouyi)
    TextView tvMineShouYi;
    /**
     * Set only in onSuccess. It stays null until the first reply, which is the condition the radio
     * listener checks.
     */
    private ReportInfo reportInfo;
    private ReportAdapter adapter;
    private List<ReportInfo.ResultBean> list;
    /**
     * Two fixed decimals for all percentage texts: a rate string of "0.25" is multiplied by 100
     * and shown as "25.00%".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    Double daysLilv;
    /**
     * Sent as the page argument of the report request. Nothing here changes it, so each request
     * asks for page "1".
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.mine_report_aty;
    }

    @Override
    public void initData() {
        // Reads reportInfo, which only onSuccess assigns, so the values come from the latest
        // response. mylilv and myoldlilv must parse as numbers. Until the report has arrived the
        // current rate stays chosen.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (reportInfo == null) {
                    group.check(R.id.radiobtn_cur);
                    return;
                }
                // Only the rate text and its label change here. The status picture stays as
                // onSuccess left it until the next reply.
                switch (checkedId) {
                    case R.id.radiobtn_cur:
                        tvMylilv.setText(df.format(Double.parseDouble(reportInfo.getMylilv()) * 100) + "%");
                        tvMineShouYi.setText("我的年化收益: ");
                        break;
                    case R.id.radiobtn_zuori:
                        tvMylilv.setText(df.format(Double.parseDouble(reportInfo.getMyoldlilv()) * 100) + "%");
                        tvMineShouYi.setText("昨日年化收益: ");
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        // The loading view is shown before the call. The reply is handled in onSuccess under code
        // 0, which is the last argument here.
        showLoadingContent();
        // UserManger.getUserInfo() and its getRet() must both be non-null at this point, because
        // the chain dereferences them to get the session id.
        new Shop().repay(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0://收益报告查询

                // The raw strings from the reply are shown as they come, except the two rates,
                // which are parsed as doubles. A rate that is not a number makes parseDouble throw
                // before the remaining views are filled.
                reportInfo = AppJsonUtil.getObject(result, ReportInfo.class);
                tvReportNumber.setText(reportInfo.getSum_now());
                tvAccumulativeReport.setText(reportInfo.getSum_all());
                tvReportPercentage.setText(reportInfo.getDays());
                tvYesterdayReport.setText("昨日奖励：" + reportInfo.getYes_repay());
                tvMyjz.setText(reportInfo.getMyjz());
                // daysLilv keeps the parsed daily rate as a field. For example, "0.5" becomes 0.5
                // and is shown as "50.00%".
                daysLilv = Double.parseDouble(reportInfo.getDays_lilv());
                tvDaysLilv.setText(df.format(daysLilv * 100) + "%");
                tvMylilv.setText(df.format(Double.parseDouble(reportInfo.getMylilv()) * 100) + "%");
                // The same type string is shown as the keep-days text and also selects the picture
                // below.
                tvKeepDays.setText(reportInfo.getMytype());
                // Types "0" to "3" pair the picture with a warning toast, "4" to "6" only change
                // the picture, and "7" adds an encouraging toast. Any other value leaves the
                // previous picture and shows nothing. A null type would throw at this switch.
                switch (reportInfo.getMytype()) {

                    case "0":
                        imgActive.setImageResource(R.drawable.imgv_report);
                        showToast("您的收益开始降低，请尽快消费~", 4000);
                        break;
                    case "1":

                        imgActive.setImageResource(R.drawable.imgv_report1);
                        showToast("您的收益保持天数过低，请尽快消费以增加收益天数~", 4000);
                        break;
                    case "2":
                        imgActive.setImageResource(R.drawable.imgv_report2);
                        showToast("您的收益保持天数过低，请尽快消费以增加收益天数~", 4000);
                        break;
                    case "3":
                        imgActive.setImageResource(R.drawable.imgv_report3);
                        showToast("您的收益保持天数过低，请尽快消费以增加收益天数~", 4000);
                        break;
                    case "4":
                        imgActive.setImageResource(R.drawable.imgv_report4);
                        break;
                    case "5":
                        imgActive.setImageResource(R.drawable.imgv_report5);
                        break;
                    case "6":
                        imgActive.setImageResource(R.drawable.imgv_report6);
                        break;
                    case "7":
                        imgActive.setImageResource(R.drawable.imgv_report7);
                        showToast("您的收益保持不错，请继续保持~", 4000);
                        break;

                }
                // Yesterday's picture replaces the current one only while yesterday's rate is
                // chosen. It shows no toast.
                switch (radioGroup.getCheckedRadioButtonId() == R.id.radiobtn_zuori ? reportInfo.getMyoldtype() : "") {

                    case "0":
                        imgActive.setImageResource(R.drawable.imgv_report);
                        break;
                    case "1":
                        imgActive.setImageResource(R.drawable.imgv_report1);

                        break;
                    case "2":
                        imgActive.setImageResource(R.drawable.imgv_report2);

                        break;
                    case "3":
                        imgActive.setImageResource(R.drawable.imgv_report3);

                        break;
                    case "4":
                        imgActive.setImageResource(R.drawable.imgv_report4);
                        break;
                    case "5":
                        imgActive.setImageResource(R.drawable.imgv_report5);
                        break;
                    case "6":
                        imgActive.setImageResource(R.drawable.imgv_report6);
                        break;
                    case "7":
                        imgActive.setImageResource(R.drawable.imgv_report7);

                        break;

                }
                break;
        }
        // The base class handler runs after the views are filled, for every request code.
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.imgv_back, R.id.tv_right})
    public void onClick(View view) {
        // The base class sees the click first. The switch then acts on the two ids bound in the
        // view binder.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;

            case R.id.tv_right:
                //详情明细
                startActivity(ReportDetailsAty.class, null);
                break;
        }
    }
}
