/*
 * Lists the activities for the id from UserManger.getId(), filtered by a status chosen in a radio
 * group. It offers pull-to-refresh, load-more, item taps that open a detail screen, and per-row
 * status change and delete actions. Every list load goes through Yingye().activelist with request
 * code 0, and that reply replaces the shared list. Status changes and deletes use code 1; that
 * reply shows the server message and then reloads the list. The type field is the state shared by
 * the filter and every reload.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ActiveListAdapter;
import com.rensarex.ppnmerchants.bean.ActiveListBean;
import com.rensarex.ppnmerchants.http.Yingye;
import com.rensarex.ppnmerchants.ui.BaseFgt;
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

public class ActivityListFgt extends BaseFgt implements LoadMoreHandler, PtrHandler {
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
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    List<ActiveListBean> list;
    ActiveListAdapter adapter;
    /**
     * Status filter sent with each list request. The radio buttons in initData map all to "0",
     * wait start to "1", doing to "2" and complete to "3".
     */
    String type = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_fgt;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new ActiveListAdapter(getContext(), list, R.layout.active_list_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes the same list the adapter shows, so the tapped row's id is
                // passed to ActiveListDetailAty under the key "id".
                bundle.putString("id", list.get(position).getId());
                startActivity(ActiveListDetailAty.class, bundle);
            }
        });

        adapter.setOnChangeActiveListener(new ActiveListAdapter.OnChangeActiveListener() {
            @Override
            public void onchange(String id, String type, String endtime) {
                // The adapter supplies the new status and end time. This callback's type parameter
                // shadows the fragment's filter field, which stays unchanged.
                toChangeActive(id, type, endtime);
            }
        });

        adapter.setOnDelActiveListener(new ActiveListAdapter.OnDelActiveListener() {
            @Override
            public void deleteactive(Context context, final int position) {
                // Deletion proceeds only after the user confirms. The captured position is looked
                // up in the list again when the confirm button is tapped.
                new MaterialDialog(context)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除此记录？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toDelActive(list.get(position).getId());
                            }
                        }).show();

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button sets the filter and reloads at once. A checked id outside these four
                // changes nothing.
                switch (checkedId) {
                    case R.id.radiobtn_all:
                        type = "0";
                        toUpdateList();
                        break;
                    case R.id.radiobtn_wait_start:
                        type = "1";
                        toUpdateList();
                        break;
                    case R.id.radiobtn_doing:
                        type = "2";
                        toUpdateList();
                        break;
                    case R.id.radiobtn_complete:
                        type = "3";
                        toUpdateList();
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        new Yingye().activelist(UserManger.getId(), type, this, 0);
    }

    /**
     * Reloading on every resume refreshes the list after returning from ActiveListDetailAty or any
     * other screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog("");
        new Yingye().activelist(UserManger.getId(), type, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Code 0 replies replace the whole list with the parsed array, so refresh,
                // load-more and filter changes all show the single result set for the current
                // type.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ActiveListBean.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, false);
                break;
            case 1:
                // Code 1 is shared by delete and status change. After the reply's message is
                // shown, the list is fetched again so the rows reflect the change.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                showLoadingDialog("");
                new Yingye().activelist(UserManger.getId(), type, this, 0);
                break;
        }

        super.onSuccess(result, call, response, what);
    }

    /**
     * 删除记录
     */
    private void toDelActive(String id) {
        showLoadingDialog("");
        // Request code 1 sends the reply to the reload branch of onSuccess.
        new Yingye().delactive(id, this, 1);
    }

    private void toUpdateList() {
        showLoadingDialog("");
        new Yingye().activelist(UserManger.getId(), type, this, 0);
    }

    /**
     * 更改活动状态
     */
    private void toChangeActive(String id, String type, String endtime) {
        showLoadingDialog("");
        // Uses the type supplied by the adapter, not the filter field, and request code 1 so that
        // onSuccess reloads afterwards.
        new Yingye().changeactive(id, type, endtime, this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Pulling down is permitted only while the ListView is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        showLoadingDialog("");
        new Yingye().activelist(UserManger.getId(), type, this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Load-more sends the same request for the current type, so its reply replaces the list
        // rather than extending it.
        showLoadingDialog("");
        new Yingye().activelist(UserManger.getId(), type, this, 0);
    }
}
