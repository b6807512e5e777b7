/*
 * Shows the user's adverts, fed by a single request. requestData, pull-to-refresh and every resume
 * after the first each send Ad.index with the session ID and request id 0. onSuccess for id 0 then
 * refills the lists, refreshes the adapter and the count text, and stops the refresh animation.
 * initData must run before any of these, because it creates the lists and the adapter they update.
 * Item clicks, buttons and the options menu only open other screens, passing an "id" or "type"
 * string in a Bundle.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.AdvertAdapter3;
import com.rensarex.ppnmerchants.bean.MineAdvertInfo;
import com.rensarex.ppnmerchants.http.Ad;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.util.PtrInitHelper;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements PtrHandler so the pull-to-refresh frame calls back into onRefreshBegin and
 * checkCanDoRefresh.
 */
public class MineAdvertAty extends BaseAty implements PtrHandler {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_play_1)
    SimpleDraweeView imgvPlay1;
    @Bind(R.id.imgv_play_2)
    SimpleDraweeView imgvPlay2;
    @Bind(R.id.imgv_play_3)
    SimpleDraweeView imgvPlay3;
    @Bind(R.id.imgv_histyory_1)
    SimpleDraweeView imgvHistyory1;
    @Bind(R.id.imgv_histyory_2)
    SimpleDraweeView imgvHistyory2;
    @Bind(R.id.imgv_histyory_3)
    SimpleDraweeView imgvHistyory3;
    @Bind(R.id.fbtn_advert)
    FButton fbtnAdvert;
    @Bind(R.id.tv_ad_num)
    TextView tvAdNum;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    /**
     * False until the first onResume finishes, so that first call skips the reload. Every later
     * resume, such as coming back from a screen opened here, fetches again.
     */
    private boolean isResume;
    private List<SimpleDraweeView> playList;//正播放图片集
    private List<SimpleDraweeView> historyList;
    List<MineAdvertInfo.ZhengzaiBean> zhengzaiList;//正在播放列表
    List<MineAdvertInfo.GuoqiBean> guoqiList;
    MineAdvertInfo mineAdvertInfo;

    /**
     * Built over zhengzaiList, so ListView positions match indexes in that list.
     */
    AdvertAdapter3 adapter3;

    @Override
    public int getLayoutId() {
        return R.layout.mine_advert_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的广告");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        guoqiList = new ArrayList<>();
        zhengzaiList = new ArrayList<>();

        playList = new ArrayList<>();
        playList.add(imgvPlay1);
        playList.add(imgvPlay2);
        playList.add(imgvPlay3);
        historyList = new ArrayList<>();
        historyList.add(imgvHistyory1);
        historyList.add(imgvHistyory2);
        historyList.add(imgvHistyory3);

        adapter3 = new AdvertAdapter3(this, zhengzaiList, R.layout.advert_list_item3);
        listview.setAdapter(adapter3);

        tvEmpty.setText("暂无正在播放的广告~");
        // While zhengzaiList is empty, the ListView hides itself and shows llEmpty with the text
        // set above.
        listview.setEmptyView(llEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes zhengzaiList directly because the adapter was built over that
                // list. The chosen advert's a_id travels as "id".
                bundle.putString("id", zhengzaiList.get(position).getA_id());
                startActivity(EditAdvertAty.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isResume)
            new Ad().index(UserManger.getUserInfo().getRet().getSid(), this, 0);//我的广告展示

        isResume = true;
    }

    @Override
    public void requestData() {
        // Shows the loading state before the request is sent.
        showLoadingContent();

        new Ad().index(UserManger.getUserInfo().getRet().getSid(), this, 0);//我的广告展示
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int id) {
        switch (id) {
            // 0 is the id passed in every Ad.index call in this class, so all three fetch paths
            // arrive here.
            case 0://我的广告展示
                mineAdvertInfo = AppJsonUtil.getObject(json, MineAdvertInfo.class);

                // Both lists are cleared and refilled in place rather than reassigned, so
                // zhengzaiList stays the object handed to adapter3.
                guoqiList.clear();
                guoqiList.addAll(mineAdvertInfo.getGuoqi());

                zhengzaiList.clear();
                zhengzaiList.addAll(mineAdvertInfo.getZhengzai());

                adapter3.notifyDataSetChanged();
                // The count uses the refreshed size; for example, three playing adverts give
                // "正在播出广告(共3个)".
                tvAdNum.setText("正在播出广告(共" + zhengzaiList.size() + "个)");
                // Stops the refresh animation on every success, including responses started from
                // requestData or onResume.
                ptrFrame.refreshComplete();
                break;
        }

        super.onSuccess(json, call, response, id);
    }

    @OnClick({R.id.tv_play_more, R.id.tv_history_more, R.id.fbtn_advert})
    public void onClick(View view) {
        // Base handling runs first, then the switch on the view ID picks the screen to open.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_play_more://播放更多
                Bundle bundle = new Bundle();
                // "1" and "2" are the two "type" values this screen sends to AdvertListAty. The
                // history menu item below also sends "2".
                bundle.putString("type", "1");
                startActivity(AdvertListAty.class, bundle);
                break;
            case R.id.tv_history_more://历史更多
                bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(AdvertListAty.class, bundle);
                break;
            case R.id.fbtn_advert://发布广告
                // The publish screen is opened with no extras.
                startActivity(WorkAdvertAty.class, null);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_advert_history, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_advert_history) {//广告历史
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            startActivity(AdvertListAty.class, bundle);
        }

        // The history item is handled above but still passed to super, which sees every selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        new Ad().index(UserManger.getUserInfo().getRet().getSid(), this, 0);//我的广告展示
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the ListView cannot scroll further up, so dragging down mid-list
        // scrolls the list instead of refreshing.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }
}
