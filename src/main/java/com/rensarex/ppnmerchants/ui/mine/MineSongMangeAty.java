/*
 * Lists the merchant's delivery methods and lets each row's amount be edited or the row deleted,
 * through confirmation dialogs opened from callbacks on the adapter. Request code 0 fetches the
 * whole list and replaces the rows shown. Code 1 serves both edit and delete; on success it shows
 * the server message and fetches the list again. Pull-to-refresh and load-more each re-run the
 * same full fetch, so paging adds nothing beyond a reload.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.MineSongAdapter;
import com.rensarex.ppnmerchants.bean.MineSongBean;
import com.rensarex.ppnmerchants.http.Ludan;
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

/**
 * 配送方式管理
 */

public class MineSongMangeAty extends BaseAty implements LoadMoreHandler, PtrHandler {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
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


    @Override
    public int getLayoutId() {
        return R.layout.mine_song_mange_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "配送方式");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // In cube-ptr, loadMoreFinish takes the flags empty-result and has-more; (false, true)
        // leaves the footer ready to ask for more, and response 0 repeats this call after every
        // fetch.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        // onSuccess code 0 clears and refills this same list and notifies this adapter, so both
        // must exist before a fetch completes.
        list = new ArrayList<>();
        adapter = new MineSongAdapter(this, list, R.layout.mine_song_list_item);
        listview.setAdapter(adapter);
        // With llEmpty as the empty view, the list widget swaps to it whenever the adapter has no
        // rows, including before the first fetch returns.
        listview.setEmptyView(llEmpty);
        adapter.setOnChangeSongListener(new MineSongAdapter.OnChangeSongListener() {
            @Override
            public void changesong(final Context context, final int position) {
                // The dialog is prefilled with the row's current amount, with the cursor at the
                // end; the row is looked up by position again when confirm is pressed, so the id
                // sent is that of whichever row sits at that position by then.
                View view = LayoutInflater.from(context).inflate(R.layout.change_song_money_layout, null);
                final EditText etSongMoney = (EditText) view.findViewById(R.id.et_song_money);
                etSongMoney.setText(list.get(position).getMoney());
                etSongMoney.setSelection(etSongMoney.getText().toString().length());
                new MaterialDialog(context)
                        .setMDTitle("请输入金额")
                        .setMDNoMessage(true)
                        .setMDCustomView(view)
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toChangeSong(list.get(position).getId(), etSongMoney.getText().toString());
                            }
                        })
                        .show();
            }
        });

        adapter.setOnDelSongListener(new MineSongAdapter.OnDelSongListener() {
            @Override
            public void deletesong(Context context, final int position) {
                // Deletion is only sent from the confirm callback; no other button on this dialog
                // triggers a request.
                new MaterialDialog(context)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除该配送？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                toDeleteSong(list.get(position).getId());
                            }
                        })
                        .show();
            }
        });
    }

    List<MineSongBean> list;
    MineSongAdapter adapter;

    @Override
    public void requestData() {
        showLoadingDialog("");
        new Ludan().gettype(UserManger.getId(), this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Clearing before addAll makes every fetch a full replacement, so refresh and
                // load-more both end with exactly the rows the server returned; refreshComplete
                // then collapses the pull header.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, MineSongBean.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // Reloading after an edit or delete makes the rows reflect the server's state
                // instead of being patched locally.
                showLoadingDialog("");
                new Ludan().gettype(UserManger.getId(), this, 0);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    private void toChangeSong(String id, String money) {
        showLoadingDialog("");
        new Ludan().shoptypeconok(UserManger.getId(), id, money, this, 1);
    }


    private void toDeleteSong(String id) {
        showLoadingDialog("");
        new Ludan().cleartypecon(UserManger.getId(), id, this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes listview rather than the content argument, so a pull starts a refresh only when
        // the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        showLoadingDialog("");
        new Ludan().gettype(UserManger.getId(), this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        showLoadingDialog("");
        // A load-more fetches the full list again with code 0, which replaces the rows rather than
        // appending to them.
        new Ludan().gettype(UserManger.getId(), this, 0);
    }
}
