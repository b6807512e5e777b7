/*
 * Shows a paged list of past records in a pull-to-refresh list that loads more pages
 * automatically, and lets a radio group switch between two record sources. initData sets up the
 * refresh frame, the load-more container, the adapter and the radio listener. Every request passes
 * this activity as the callback with a code: 0 replaces the list and 1 appends a page. The list,
 * page and isChooseType state is shared. Refresh and load-more both read isChooseType, so they
 * keep querying whichever source the radio group last chose.
 */
package com.rensarex.ppnmerchants.ui.index.turnover;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.TurnoverHistoryAdapter2;
import com.rensarex.ppnmerchants.bean.OrderHistoryInfo;
import com.rensarex.ppnmerchants.http.Ludan;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.util.PtrInitHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TurnoverHistoryAty extends BaseAty implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    /**
     * onSuccess clears and refills this same instance rather than assigning a new one, then
     * notifies the adapter it was handed to.
     */
    private List<OrderHistoryInfo> list;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private TurnoverHistoryAdapter2 adapter;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    private String data = "";
    /**
     * Index of the last page loaded. It is reset to 0 on refresh or on a source switch, and only
     * onSuccess advances it, when a load-more reply is non-empty.
     */
    private int page = 0;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    @Override
    public int getLayoutId() {
        return R.layout.turnover_history_aty2;
    }

    @Override
    public void initData() {
        // The title text means "history records".
        initToolbar(mToolbar, "历史记录");

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);//当滚动到底部的时候自动加载更多
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Marks the container as not empty and as having more data, so the first scroll to the
        // bottom calls onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new TurnoverHistoryAdapter2(this, list, R.layout.turnover_history_item);
        listview.setAdapter(adapter);
        // llEmpty is shown in place of the list while the adapter has no rows.
        listview.setEmptyView(llEmpty);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case stores the source code before requesting page 0, so later refresh and
                // load-more calls follow the new choice. An id not listed changes nothing.
                switch (checkedId){

                    case R.id.radiobtn_ludan:
                        isChooseType="1";
                        tolishijilu();
                        break;
                    case R.id.radiobtn_yingye:
                        isChooseType="2";
                        tolishijilu2();
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        // The first load always uses the lishijilu source at page 0, which matches the default
        // isChooseType of "1".
        showLoadingContent();
        new Ludan().lishijilu(UserManger.getId(), page + "", this, 0);

    }
    private void tolishijilu(){
        page = 0;
        new Ludan().lishijilu(UserManger.getId(), page + "", this, 0);

    }
    private void tolishijilu2(){
        page = 0;
        new Ludan().lishijilu2(UserManger.getId(), page + "", this, 0);

    }
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {

        // Example: with page 1 loaded, load-more asks for page 2 with code 1. A non-empty reply
        // sets page to 2 and appends its rows. An empty reply calls loadMoreFinish(false, false),
        // which stops further automatic loading until a code 0 reply re-enables it.
        switch (what) {
            case 0:
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, OrderHistoryInfo.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                // The reply is parsed here and again below, so a non-empty page is parsed twice.
                if (Toolkit.listIsEmpty(AppJsonUtil.getArrayList(result, OrderHistoryInfo.class))) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    page++;
                    list.addAll(AppJsonUtil.getArrayList(result, OrderHistoryInfo.class));
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
        }
        // The base handler runs after the list update for both codes; any other code reaches only
        // this call.
        super.onSuccess(result, call, response, what);
    }

    private void Yingye() {
        new Yingye().lishi(UserManger.getUserInfo().getRet().getSid(), data, this, 0);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when listview is scrolled to its top. The check uses the bound
        // fields rather than the frame and content arguments.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Refresh restarts at page 0 and replaces the list through code 0, which also re-enables
        // load-more.
        page = 0;
        if (isChooseType.equals("1")) {

            new Ludan().lishijilu(UserManger.getId(), page + "", this, 0);
        }else{
            new Ludan().lishijilu2(UserManger.getId(), page + "", this, 0);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
             // Requests page+1 with code 1. page is not advanced here, so a failed or empty reply
             // leaves it unchanged and the next attempt asks for the same page.
             if (isChooseType.equals("1")) {

                new Ludan().lishijilu(UserManger.getId(), (page + 1) + "", this, 1);
            }else {

                 new Ludan().lishijilu2(UserManger.getId(), (page + 1) + "", this, 1);

             }


    }
    /**
     * Source selector: "1" means lishijilu and any other value means lishijilu2.
     */
    String isChooseType="1";
}
