/*
 * Form screen for creating one activity of the type given by the "id" extra, where the values "1"
 * to "5" each show a different set of input rows. Date rows open a shared date picker, the picture
 * opens a photo dialog, and the discount and points rows fetch their option lists through Yingye
 * with request codes 0 and 1. Replies arrive in onSuccess, which fills list or zklist and then
 * builds or shows the matching selection dialog. The menu's complete item calls addActivity, which
 * validates the form and submits it with request code 2; a successful reply shows the server
 * message and closes the screen. The string fields hold form values that picker callbacks, dialog
 * handlers and addActivity share.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BasePhotoActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DateTool;
import com.android.frame.view.dialog.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TResult;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ActiveZhekouAdapter;
import com.rensarex.ppnmerchants.adapter.ChooseGoodsZKAdapter;
import com.rensarex.ppnmerchants.bean.ActiveZhekouBean;
import com.rensarex.ppnmerchants.bean.ZheKouBean;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddActivityItemAty extends BasePhotoActivity {
    /**
     * Every value starts as "" rather than null, so isEmpty checks and the switches on id run even
     * when nothing was picked; with no intent extras id stays "", which matches no case in
     * initData and falls to the default branch in addActivity.
     */
    String title = "", id = "", activename = "", starttime = "", endtime = "", condition = "", reduce = "", redgift = "", activescoreid = "", activezhekou = "", activeintroduction = "",
            giftnum = "";
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_activity_name)
    EditText etActivityName;
    @Bind(R.id.tv_starttime)
    TextView tvStartTime;
    @Bind(R.id.tv_endtime)
    TextView tvEndTime;
    @Bind(R.id.linerly_condition)
    LinearLayout linerlyCondition;
    @Bind(R.id.et_condition)
    EditText etCondition;
    @Bind(R.id.linerly_reduce)
    LinearLayout linerlyReduce;
    @Bind(R.id.et_reduce)
    EditText etReduce;
    @Bind(R.id.linerly_red_gift)
    LinearLayout linerlyRedGift;
    @Bind(R.id.et_red_gift)
    EditText etRedGift;
    @Bind(R.id.linerly_zhekou)
    LinearLayout linerlyZhekou;
    @Bind(R.id.tv_activity_zhekou)
    TextView tvActivityZhekou;
    @Bind(R.id.et_active_introduction)
    EditText etActiveIntroduction;
    @Bind(R.id.linerly_score)
    LinearLayout linerlyScore;
    @Bind(R.id.tv_activity_score)
    TextView tvActivityScore;
    @Bind(R.id.imgv_pic)
    SimpleDraweeView imgvPic;
    @Bind(R.id.linerly_num)
    LinearLayout linerlyNum;
    @Bind(R.id.et_gift_num)
    EditText etGiftNum;
    @Bind(R.id.tv_red_gift)
    TextView tvRedGift;

    /**
     * One picker serves both date rows; onClick sets a new select listener before each show, so
     * the chosen date goes to the row that was tapped.
     */
    TimePickerView pickerView;
    /**
     * Null until the first points list has loaded; the dialog is then built once and reused, so
     * the list is not fetched again.
     */
    MaterialDialog jifenDialog;
    MaterialDialog itemDialog;

    /**
     * Backs the discount dialog's adapter and is refilled in place, so the adapter keeps seeing
     * the current data.
     */
    List<ActiveZhekouBean> list = new ArrayList<>();
    /**
     * Backs the points dialog; each entry supplies both the id sent on submit and the text shown
     * in tvActivityScore.
     */
    List<ZheKouBean> zklist = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.add_activity_item_aty;
    }

    @Override
    public void initData() {
        // Sets a default title that is replaced below by the "name" extra whenever extras are
        // present.
        initToolbar(mToolbar, "添加活动");
        setCropp(true);
        setCropAspect(4, 3);
        pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        if (getIntent().getExtras() != null) {
            id = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("name");
            initToolbar(mToolbar, title);
        }
        // Each case hides the rows that type does not use: "2" keeps only name, dates,
        // introduction and picture, "3" and "4" relabel the amount row, and only "4" shows the
        // gift-count row. An unmatched id leaves the layout as inflated.
        switch (id) {
            case "1"://满减
                linerlyRedGift.setVisibility(View.GONE);
                linerlyZhekou.setVisibility(View.GONE);
                break;
            case "2"://实物赠送
                linerlyCondition.setVisibility(View.GONE);
                linerlyReduce.setVisibility(View.GONE);
                linerlyZhekou.setVisibility(View.GONE);
                linerlyRedGift.setVisibility(View.GONE);
                etActiveIntroduction.setHint("请输入实物礼品介绍");
                break;
            case "3"://储值赠送
                linerlyReduce.setVisibility(View.GONE);
                linerlyZhekou.setVisibility(View.GONE);
                tvRedGift.setText("卡券金额");
                etRedGift.setHint("请输入卡券金额");
                break;
            case "4"://抢包活动
                linerlyCondition.setVisibility(View.GONE);
                linerlyReduce.setVisibility(View.GONE);
                linerlyZhekou.setVisibility(View.GONE);
                linerlyNum.setVisibility(View.VISIBLE);
                tvRedGift.setText("红包金额");
                etRedGift.setHint("请输入红包金额");
                break;
            case "5"://折扣活动
                linerlyCondition.setVisibility(View.GONE);
                linerlyReduce.setVisibility(View.GONE);
                linerlyRedGift.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    @OnClick({R.id.linerly_starttime, R.id.linerly_endtime, R.id.linerly_score, R.id.linerly_zhekou, R.id.imgv_pic})
    public void onClick(View v) {
        // Hands the click to the base class first, then handles the ids bound to this screen.
        super.onClick(v);
        //Hide Normal InputMethod
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.imgv_pic://图片
                initPhotoDialog();
                break;
            //起止时间
            case R.id.linerly_starttime:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The fixed-width year-month-day text sorts in date order, which lets
                        // addActivity compare start and end as plain strings.
                        starttime = DateTool.dateToStr(date, "yyyy-MM-dd");
                        tvStartTime.setText(starttime);
                    }
                });
                pickerView.show();
                break;
            case R.id.linerly_endtime:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endtime = DateTool.dateToStr(date, "yyyy-MM-dd");
                        tvEndTime.setText(endtime);
                    }
                });
                pickerView.show();
                break;
            //积分比例
            case R.id.linerly_score:
                // The first tap shows a loading dialog and requests the points options with code
                // 1; onSuccess opens the dialog when they arrive, and later taps just reopen it.
                if (jifenDialog == null) {
                    showLoadingDialog("");
                    new Yingye().zhekou(this, 1);
                } else {
                    chooseJifenDialog();
                }
                break;

            //折扣比例
            case R.id.linerly_zhekou:
                // Same lazy pattern as the points row, using request code 0 for the discount
                // options.
                if (itemDialog == null) {
                    showLoadingDialog("");
                    new Yingye().activezhekou(this, 0);
                } else chooseZhekouDialog();
                break;

        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        // requestCode is the number passed to the Yingye call: 0 for discount options, 1 for
        // points options, 2 for the submitted activity.
        switch (requestCode) {
            case 0://折扣比例
                // Clearing first means a repeated reply replaces the entries instead of appending
                // duplicates.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(json, ActiveZhekouBean.class));
                chooseZhekouDialog();
                break;
            case 1://积分比例
                zklist.clear();
                zklist.addAll(AppJsonUtil.getArrayList(json, ZheKouBean.class));
                chooseJifenDialog();
                break;
            case 2:
                // Shows the message from the server's reply, then closes the form after the
                // activity has been added.
                showToast(AppJsonUtil.getResultInfo(json).getMessage());
                finish();
                break;
        }
        super.onSuccess(json, call, response, requestCode);
    }

    //折扣对话框
    private void chooseZhekouDialog() {
        // Once built, the dialog is only shown again; its adapter keeps a reference to list.
        if (itemDialog != null) {
            itemDialog.show();
        } else {
            itemDialog = new MaterialDialog(this);
            View messageView;
            messageView = LayoutInflater.from(this).inflate(R.layout.dialog_item_choose_layout, null);
            itemDialog.setMDNoTitle(true);
            itemDialog.setMDNoMessage(true);
            itemDialog.setMDNomButton1(true);
            itemDialog.setMDCustomView(messageView);
            itemDialog.setMDOnTouchOutside(true);
            TextView tv_title = (TextView) messageView.findViewById(R.id.tv_title);
            tv_title.setText("折扣比例");
            ListView listView = (ListView) messageView.findViewById(R.id.listview);
            // Adapter over list itself, so the row position in the click handler indexes the same
            // entries.
            final ActiveZhekouAdapter chooseadapter = new ActiveZhekouAdapter(this, list, R.layout.advert_time_item);
            listView.setAdapter(chooseadapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    chooseadapter.setChooseIndex(position);
                    // Only the displayed discount text is kept; addActivity reads activezhekou
                    // back from this TextView, and no discount id is stored.
                    tvActivityZhekou.setText(list.get(position).getZhekou());
                    chooseadapter.notifyDataSetChanged();
                    itemDialog.dismiss();
                }
            });
            itemDialog.show();
        }
    }

    //积分对话框
    private void chooseJifenDialog() {
        if (jifenDialog != null) {
            jifenDialog.show();
        } else {
            jifenDialog = new MaterialDialog(this);
            View messageView;
            messageView = LayoutInflater.from(this).inflate(R.layout.dialog_item_choose_layout, null);
            jifenDialog.setMDNoTitle(true);
            jifenDialog.setMDNoMessage(true);
            jifenDialog.setMDNomButton1(true);
            jifenDialog.setMDCustomView(messageView);
            jifenDialog.setMDOnTouchOutside(true);
            TextView tv_title = (TextView) messageView.findViewById(R.id.tv_title);
            tv_title.setText("积分比例");
            ListView listView = (ListView) messageView.findViewById(R.id.listview);
            final ChooseGoodsZKAdapter chooseadapter = new ChooseGoodsZKAdapter(this, zklist, R.layout.advert_time_item);
            listView.setAdapter(chooseadapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    chooseadapter.setChooseIndex(position);
                    //活动设置的积分id
                    activescoreid = zklist.get(position).getId();
                    tvActivityScore.setText(zklist.get(position).getJifen());
                    chooseadapter.notifyDataSetChanged();
                    jifenDialog.dismiss();
                }
            });
            jifenDialog.show();
        }
    }


    /**
     * Null until a photo is taken; only type "2" requires it, but it is passed to addactive for
     * every type.
     */
    File file;

    @Override
    public void takeSuccess(TResult result) {
        // Keeps the compressed copy of the photo, which is both previewed here and uploaded on
        // submit.
        file = new File(result.getImage().getCompressPath());
        imgvPic.setImageURI(Uri.fromFile(file));
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    //添加活动
    public void addActivity() {
        // Reads the typed fields at submit time; starttime, endtime and activescoreid come from
        // the picker and dialog callbacks instead.
        activename = etActivityName.getText().toString();
        condition = etCondition.getText().toString();
        reduce = etReduce.getText().toString();
        redgift = etRedGift.getText().toString();
        activezhekou = tvActivityZhekou.getText().toString();
        activeintroduction = etActiveIntroduction.getText().toString();
        giftnum = etGiftNum.getText().toString();

        // Shared checks run in order, and the first one that fails shows its toast and stops
        // without sending anything.
        if (TextUtils.isEmpty(activename)) {
            showToast("请输入活动名称");
        } else if (TextUtils.isEmpty(starttime)) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(endtime)) {
            showToast("请选择结束时间");
        } else if (starttime.compareTo(endtime) > 0) {
            showToast("开始时间不能大于结束时间");
        } else if (TextUtils.isEmpty(activeintroduction)) {
            // The empty-introduction message depends on type, matching the hint that initData sets
            // for type "2".
            if (id.equals("2")) {
                showToast("请输入实物礼品介绍");
            } else showToast("请输入活动简介");
        } else {
            // Type-specific checks return early on failure, which skips the loading dialog and
            // request below.
            switch (id) {
                case "1"://满减
                    if (TextUtils.isEmpty(condition)) {
                        showToast("请输入活动条件金额");
                        return;
                    } else if (TextUtils.isEmpty(reduce)) {
                        showToast("请输入活动减免金额");
                        return;
                    } else if (Double.parseDouble(condition) <= Double.parseDouble(reduce)) {
                        showToast("减免金额需小于条件金额");
                        return;
                    }
                    break;
                case "2"://实物赠送
                    if (file == null) {
                        showToast("请添加活动图片");
                        return;
                    }
                    break;
                case "3"://储值赠送
                    if (TextUtils.isEmpty(condition)) {
                        showToast("请输入活动条件金额");
                        return;
                    } else if (TextUtils.isEmpty(redgift)) {
                        showToast("请输入卡券金额");
                        return;
                    }
                    break;
                case "4"://抢包活动
                    if (TextUtils.isEmpty(redgift)) {
                        showToast("请输入红包金额");
                        return;
                    }
                    break;
                case "5"://折扣活动
                    if (TextUtils.isEmpty(activezhekou)) {
                        showToast("请选择折扣比例");
                        return;
                    }
                    break;
                // Any other id, including "" when no extras were given, has to pass every amount
                // check and also needs a discount chosen.
                default:
                    if (TextUtils.isEmpty(condition)) {
                        showToast("请输入活动条件金额");
                        return;
                    } else if (TextUtils.isEmpty(reduce)) {
                        showToast("请输入活动减免金额");
                        return;
                    } else if (Double.parseDouble(condition) <= Double.parseDouble(reduce)) {
                        showToast("减免金额需小于条件金额");
                        return;
                    } else if (TextUtils.isEmpty(redgift)) {
                        showToast("请输入红包/卡券金额");
                        return;
                    } else if (TextUtils.isEmpty(activezhekou)) {
                        showToast("请选择折扣比例");
                        return;
                    }
                    break;
            }
            // All checks passed; request code 2 routes the reply to the finishing branch of
            // onSuccess.
            showLoadingDialog("");
            new Yingye().addactive(UserManger.getId(), id, activename, starttime, endtime, condition, reduce, redgift,
                    activezhekou, activeintroduction, activescoreid, file, giftnum, this, 2);
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the complete item that triggers submission.
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Submission starts only from the complete item; every selection, including this one,
        // still goes on to the base class.
        if ( item.getItemId() == R.id.menu_complete) {
            addActivity();
        }
        return super.onOptionsItemSelected(item);
    }
}
