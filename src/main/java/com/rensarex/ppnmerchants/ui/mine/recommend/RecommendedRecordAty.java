/*
 * Lists the people the current user has recommended. initData attaches an adapter to an empty list
 * and sets an item click that opens RecommendedDetailsAty. requestData fetches the records through
 * Shopma with tag 0, and onSuccess refills the same list and swaps between the list and the empty
 * view. Each row's real name, phone and sid go to the details screen as intent extras.
 */
package com.rensarex.ppnmerchants.ui.mine.recommend;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.RecommenedRecordAdapter;
import com.rensarex.ppnmerchants.bean.RecordInfo;
import com.rensarex.ppnmerchants.http.Shopma;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <pre>
 *     desc    : 推荐记录
 * </pre>
 */

public class RecommendedRecordAty extends BaseAty {
    @Bind(R.id.listview)
    ListView listview;
    RecommenedRecordAdapter adapter;
    List<RecordInfo> list;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.recommended_record_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "推荐记录");
        list = new ArrayList<>();
        // The adapter shares this list, so onSuccess mutates it in place for the rows to update.
        adapter = new RecommenedRecordAdapter(this, list, R.layout.recommended_record_item);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item position is used as the index into list, so the row tapped must line up
                // with the record at that index.
                Bundle bundle = new Bundle();
                bundle.putString("real_name", list.get(position).getReal_name());
                bundle.putString("tel", list.get(position).getTel());
                // The record's sid is stored under the key xsid, which RecommendedDetailsAty reads
                // and sends with its own request.
                bundle.putString("xsid", list.get(position).getSid());
                startActivity(RecommendedDetailsAty.class, bundle);
            }
        });

    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Tag 0 routes the response to the case handled in onSuccess.
        new Shopma().recommend(UserManger.getId(), this, 0);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Clearing before adding makes each response replace the rows rather than append
                // to them.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, RecordInfo.class));

                adapter.notifyDataSetChanged();
                // With zero records only llEmpty is shown; with any records the list is shown and
                // llEmpty is hidden.
                if (Toolkit.listIsEmpty(list)) {
                    llEmpty.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
