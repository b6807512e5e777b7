/*
 * Lists the records under one recommended person, chosen by the xsid extra that
 * RecommendedRecordAty puts in the intent. initData reads the real_name, tel and xsid extras,
 * shows the name and phone, and attaches an adapter to an empty list. requestData asks Shopma for
 * the records of that xsid with tag 0. onSuccess replaces the list contents, refreshes the adapter
 * and switches between the list and the empty-state views.
 */
package com.rensarex.ppnmerchants.ui.mine.recommend;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.RecommendedDetailsAdapter;
import com.rensarex.ppnmerchants.bean.RecordDetailsInfo;
import com.rensarex.ppnmerchants.http.Shopma;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <pre>
 *     desc    : 推荐详情
 * </pre>
 */

public class RecommendedDetailsAty extends BaseAty {
    @Bind(R.id.listview)
    ListView listview;
    /**
     * The adapter is built over the same list object, so list must be changed in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    RecommendedDetailsAdapter adapter;
    List<RecordDetailsInfo> list;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_empty_tip)
    LinearLayout tvEmptyTip;
    /**
     * Holds the xsid extra; it is the key sent with the records request.
     */
    String xsid = "";
    String real_name = "";
    String xiaofei_tel = "";

    @Override
    public int getLayoutId() {
        return R.layout.recommended_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "推荐详情");
        // The extra keys match those put in the bundle by RecommendedRecordAty's item click.
        real_name = getIntent().getStringExtra("real_name");
        xiaofei_tel = getIntent().getStringExtra("tel");
        xsid = getIntent().getStringExtra("xsid");
        tvName.setText(real_name);
        tvPhone.setText(xiaofei_tel);
        list = new ArrayList<>();
        adapter = new RecommendedDetailsAdapter(this, list, R.layout.recommended_details_item);
        listview.setAdapter(adapter);
    }


    @Override
    public void requestData() {
        showLoadingContent();
        // Sends the current user's id together with the xsid read from the intent; tag 0 selects
        // the case in onSuccess.
        new Shopma().recommendlist(UserManger.getId(), xsid, this, 0);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Clearing first makes each response replace the rows instead of appending to
                // them.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, RecordDetailsInfo.class));

                adapter.notifyDataSetChanged();
                // For example, a response with zero records shows llEmpty and tvEmptyTip and hides
                // the list; three records hide both empty views and show the list.
                if (Toolkit.listIsEmpty(list)) {
                    llEmpty.setVisibility(View.VISIBLE);
                    tvEmptyTip.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    tvEmptyTip.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
