/*
 * Shows one promotion activity's details for the id passed in the "id" extra. initData reads the
 * id. requestData sends it with the current user id under request code 0. onSuccess fills the
 * views from the JSON result and keeps the picture URL. Tapping the picture opens ShowBigImageAty
 * with that URL, and the menu item opens ActiveReceiveRecordAty with the same id.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动详情
 */
public class ActiveListDetailAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_pic)
    SimpleDraweeView imgvPic;
    @Bind(R.id.tv_active_name)
    TextView tvActiveName;
    @Bind(R.id.tv_active_type)
    TextView tvActiveType;
    @Bind(R.id.tv_starttime)
    TextView tvStartTime;
    @Bind(R.id.tv_endtime)
    TextView tvEndTime;
    @Bind(R.id.tv_active_status)
    TextView tvActiveStatus;
    @Bind(R.id.tv_active_condition)
    TextView tvActiveCondition;
    @Bind(R.id.tv_active_score)
    TextView tvActiveScore;
    @Bind(R.id.tv_active_explain)
    TextView tvActiveExplain;
    @Bind(R.id.linerly_activenum)
    LinearLayout linerlyActivenum;
    @Bind(R.id.tv_active_num)
    TextView tvActiveNum;

    /**
     * Stays "" when the intent has no extras; it is used both for the request and for the record
     * screen.
     */
    String id="";

    /**
     * Holds only the picture URL from the latest response, ready to pass to the full-image screen.
     */
    List<String> showbigimg;

    @Override
    public int getLayoutId() {
        return R.layout.active_list_detail_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"活动详情");
        if (getIntent().getExtras() != null) {
            id=getIntent().getStringExtra("id");
        }
        showbigimg = new ArrayList<>();

    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        // Request code 0 matches the only case onSuccess handles.
        new Yingye().shopactiveinfo(UserManger.getId(),id,this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                imgvPic.setImageURI(AppJsonUtil.getString(result, "pic"));
                tvActiveName.setText(AppJsonUtil.getString(result, "activename"));
                tvActiveType.setText(AppJsonUtil.getString(result, "activetype"));
                tvStartTime.setText("开始时间："+AppJsonUtil.getString(result, "starttime"));
                tvEndTime.setText("截止时间："+AppJsonUtil.getString(result, "endtime"));
                tvActiveStatus.setText(AppJsonUtil.getString(result, "status"));
                tvActiveCondition.setText(AppJsonUtil.getString(result, "tiaojian"));
                tvActiveScore.setText(AppJsonUtil.getString(result, "jifen"));
                tvActiveExplain.setText(AppJsonUtil.getString(result, "content"));
                // Clearing first keeps the list at exactly one URL even when the response arrives
                // again.
                showbigimg.clear();
                showbigimg.add(AppJsonUtil.getString(result, "pic"));
                // Only an "aid" of "4" shows the quantity row, filled from "shul"; any other value
                // hides the row.
                if (AppJsonUtil.getString(result, "aid").equals("4")) {
                    linerlyActivenum.setVisibility(View.VISIBLE);
                    tvActiveNum.setText(AppJsonUtil.getString(result, "shul"));
                } else {
                    linerlyActivenum.setVisibility(View.GONE);


                }


                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.imgv_pic})
    public void onClick(View view) {
        super.onClick(view);
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.imgv_pic:
                // putStringArrayList takes an ArrayList, and showbigimg is declared as a List, so
                // its contents are copied into a new ArrayList.
                bundle.putStringArrayList("pics",  new ArrayList<>(showbigimg));
                startActivity(ShowBigImageAty.class,bundle);
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the receive-record item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_active_receive_record,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_active_receive_record) {
            Bundle bundle=new Bundle();
            // Passes the same id, possibly "", on to the record screen.
            bundle.putString("id", id);

            startActivity(ActiveReceiveRecordAty.class, bundle);
        }
        // super runs even after the record item is handled.
        return super.onOptionsItemSelected(item);
    }
}
