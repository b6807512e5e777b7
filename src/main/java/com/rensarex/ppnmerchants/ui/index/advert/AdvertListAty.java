/*
 * Lists the current merchant's adverts and picks the title, adapter, row layout and server call
 * from the "type" extra. initData chooses between AdvertAdapter and AdvertAdapter2 over the same
 * shared list, and adds an item-click listener only for the playing list. requestData shows the
 * loading content and calls loadList, which onResume repeats on each resume after the first. Both
 * server calls reply on request 0. onSuccess then refills the list, sets each advert's expired
 * flag from the type and notifies whichever adapter the list view holds.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.AdvertAdapter;
import com.rensarex.ppnmerchants.adapter.AdvertAdapter2;
import com.rensarex.ppnmerchants.bean.AdvertInfo;
import com.rensarex.ppnmerchants.http.Ad;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的广告列表. Extra "type": "1" the adverts playing now (Ad.zhengzai, tapping one edits it), "2"
 * the history (Ad.guoqi, every row marked expired).
 */
public class AdvertListAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private List<AdvertInfo> list = new ArrayList<>();
    /**
     * Defaults to "1" when there are no extras or no "type"; any value other than "2" behaves like
     * "1".
     */
    String type = "1";

    @Override
    public int getLayoutId() {
        return R.layout.advert_list_aty;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type", "1");
        }
        listview.setEmptyView(tvEmpty);
        if (type.equals("2")) {
            initToolbar(mToolbar, "广告历史");
            listview.setAdapter(new AdvertAdapter(this, list, R.layout.advert_list_item));
        } else {
            initToolbar(mToolbar, "正在播放的广告");
            listview.setAdapter(new AdvertAdapter2(this, list, R.layout.advert_list_item3));
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // position indexes the same list the adapter shows, so the tapped row's a_id
                    // is what EditAdvertAty receives as "id".
                    bundle.putString("id", list.get(position).getA_id());
                    startActivity(EditAdvertAty.class, bundle);
                }
            });
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        loadList();
    }

    /**
     * False until the first onResume, which keeps that first resume from repeating the load
     * started in requestData.
     */
    private boolean isResume;

    /**
     * Later resumes reload, so an advert edited in EditAdvertAty shows its new content.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            loadList();
        }
        isResume = true;
    }

    private void loadList() {
        if (type.equals("2")) {
            new Ad().guoqi(UserManger.getId(), this, 0);
        } else {
            new Ad().zhengzai(UserManger.getId(), this, 0);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, AdvertInfo.class));
                // Every advert of the history list has expired.
                for (AdvertInfo info : list) {
                    // The flag is assigned for both types, not only "2", so on the playing list it
                    // is set to false on every reload.
                    info.setIsguoqi(type.equals("2"));
                }
                ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
