/*
 * Shows a list of activity-rule types, fetched whole by one Yingye().activetype request with
 * request code 0. The initial load, pull-to-refresh and scroll-to-bottom load-more all send that
 * same request, and onSuccess replaces the list with each reply. The reply also ends both the
 * refresh and the load-more states. Tapping a row opens either the goods-adding screen in
 * active-goods mode or AddActivityItemAty for that type. onSuccess relies on the list and adapter
 * that initData creates.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.NewActivityAdapter;
import com.rensarex.ppnmerchants.bean.NewCreateItemInfo;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseFgt;
import com.rensarex.ppnmerchants.ui.index.AddGoodAty;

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

/**
 * 新建活动规则 碎片
 */
public class NewCreateActivityFgt extends BaseFgt implements LoadMoreHandler, PtrHandler {

    /**
     * These fields are filled by the view binder by id and are null again after unbind.
     */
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
     * This is the adapter's backing list. It is refilled in place with clear/addAll so the
     * reference the adapter holds stays the one that is shown.
     */
    private List<NewCreateItemInfo> list;
    private NewActivityAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.new_create_activity_fgt;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        // With this fragment as the handler, a pull calls checkCanDoRefresh first and then
        // onRefreshBegin.
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // The two arguments are emptyResult and hasMore. This starts the footer in a state that
        // still allows load-more, until the first reply sets hasMore to false.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new NewActivityAdapter(getContext(), list, R.layout.new_create_activity_item);
        listview.setAdapter(adapter);
        // llEmpty is shown in place of the list whenever the adapter has zero rows, including
        // before the first reply.
        listview.setEmptyView(llEmpty);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A type of "1" opens AddGoodAty with isactivegoods="1". Any other type passes the
                // row's id and name to AddActivityItemAty. For example, a row with type "2", id
                // "5" and name "x" opens AddActivityItemAty with id=5 and name=x.
                if (list.get(position).getTypes().equals("1")){
                    Bundle b = new Bundle();
                    b.putString("isactivegoods", "1");
                    startActivity(AddGoodAty.class, b);

                } else {
                    Bundle b = new Bundle();
                    b.putString("id", list.get(position).getId());
                    b.putString("name", list.get(position).getName());
                    startActivity(AddActivityItemAty.class, b);
                }
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        new Yingye().activetype(this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Only request code 0 is handled here. The superclass still receives every reply.
        switch (what) {
            case 0:
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, NewCreateItemInfo.class));
                adapter.notifyDataSetChanged();
                // Both the pull-to-refresh and the load-more states are ended here, whichever one
                // started the request. The whole list comes in one reply, so the footer reports no
                // more data.
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, false);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list cannot scroll further up, so a pull in the
        // middle of the list scrolls it instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        showLoadingDialog("");
        new Yingye().activetype(this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Load-more does not ask for a next page. It re-requests the full list with code 0, so the
        // reply replaces the rows rather than appending to them.
        showLoadingDialog("");
        new Yingye().activetype(this, 0);
    }
}
