/*
 * Shows the signed-in user's own posts in a list headed by their nickname, avatar, a new-message
 * button and an empty-state view. Pull-to-refresh, auto load-more and a return from the publish
 * screen all call my_dynamic. Every request reports back through onSuccess with a code: 0 replaces
 * the list from page 1, 5 appends the next page, 1 and 2 adjust one row's like count, and 3 forces
 * a full reload. intoActivity receives a row and an action code and stores that row in item, which
 * the later responses depend on.
 */
package com.rensarex.ppnmerchants.ui.index.community;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.CimmunityMessageAdapter;
import com.rensarex.ppnmerchants.bean.CommunityMessageInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.mine.person.PersonalInformationAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.util.PtrInitHelper;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的动态
 */
public class MineDynamicAty extends BaseAty implements LoadMoreHandler, PtrHandler {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    private CimmunityMessageAdapter adapter;
    /**
     * The adapter is built on this very list, and it is only ever cleared or appended to, followed
     * by notifyDataSetChanged, so it must stay the same instance.
     */
    private List<CommunityMessageInfo.UserBean> list;
    private View headView;
    private LinearLayout llEmpty;
    /**
     * Hidden at start and shown only when a code-0 response reports more than zero unread
     * messages.
     */
    FButton fbtnNewMessage;
    CommunityMessageInfo communityMessageInfo;
    private TextView tvUserName;
    private SimpleDraweeView ivUserHead;
    /**
     * The row of the most recent intoActivity call; responses 1 and 2 change whichever row is
     * stored here when they arrive.
     */
    private CommunityMessageInfo.UserBean item;
    /**
     * Last page shown, starting at 1; each full reload resets it to 1, and it rises only when a
     * code-5 response has rows, e.g. after two non-empty load-mores it is 3 and the next request
     * asks for 4.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    /**
     * Set when the publish screen is opened so that onResume reloads page 1 on return, picking up
     * the new post once.
     */
    boolean updata = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            updata = true;
            startActivity(PublishDynamicAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的动态");
        // The header is inflated without a parent and added to the list before setAdapter, the
        // order ListView needs on platform versions before KitKat.
        headView = LayoutInflater.from(this).inflate(R.layout.community_head_layout, null);
        fbtnNewMessage = (FButton) headView.findViewById(R.id.fbtn_new_message);
        llEmpty = (LinearLayout) headView.findViewById(R.id.ll_empty);
        fbtnNewMessage.setVisibility(View.GONE);
        tvUserName = (TextView) headView.findViewById(R.id.tv_user_name);
        ivUserHead = (SimpleDraweeView) headView.findViewById(R.id.imgv_head);
        fbtnNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CommunityReplyAty.class, null);
                // Once hidden here, the button returns only if a later code-0 response still
                // reports unread messages.
                fbtnNewMessage.setVisibility(View.GONE);
            }
        });
        ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PersonalInformationAty.class, null);
            }
        });

        listview.addHeaderView(headView);

        // The frame calls back into checkCanDoRefresh and onRefreshBegin below through this
        // handler.
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        /**
         * 设置加载更多
         */
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Starts in the "more available" state so the first scroll to the bottom triggers
        // onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new CimmunityMessageAdapter(this, list, R.layout.community_item);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // The first load asks for page 1 under code 0, the same path refresh and reload use.
        showLoadingContent();
        new Shop().my_dynamic(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after one reload, so later resumes without publishing do not
        // refetch.
        if (updata) {
            page = 1;
            new Shop().my_dynamic(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
            updata = false;
        }
    }


    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        // Every action code stores the row here, including the delete path whose dialog callback
        // reads it later.
        item = (CommunityMessageInfo.UserBean) object;
        // Code 0 toggles the like: agree_status "0" sends point (response 1), any other value
        // sends delpoint (response 2).
        if (what == 0) {
            showLoadingDialog("");
            if (item.getAgree_status().equals("0"))
                new Shop().point(UserManger.getUserInfo().getRet().getSid(), item.getDid(), this, 1);
            else
                new Shop().delpoint(UserManger.getUserInfo().getRet().getSid(), item.getDid(), this, 2);
        }

        /**
         * 删除此条动态
         */
        if (what == 1) {
            // Deletion goes out only after the user confirms, and its response under code 3
            // triggers a full reload.
            new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要删除此动态吗？")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            new Shop().deldynamic(item.getDid(), MineDynamicAty.this, 3);
                        }
                    }).show();
        }

        if (what == 2) {
            // Unlike the other calls it passes UserManger.getId() instead of the session sid; its
            // response shares code 3 and so also reloads.
            new Shop().goshophead(UserManger.getId(), item.getDid(), this, 3);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // A count of 3 gives the button text "3条新消息"; a count of 0 leaves its current
                // visibility as it was.
                communityMessageInfo = AppJsonUtil.getObject(result, CommunityMessageInfo.class);
                if (communityMessageInfo.getInfo().getMess_number() > 0) {
                    fbtnNewMessage.setVisibility(View.VISIBLE);
                    fbtnNewMessage.setText(communityMessageInfo.getInfo().getMess_number() + "条新消息");
                }
                tvUserName.setText(communityMessageInfo.getInfo().getNickname());
                ivUserHead.setImageURI(communityMessageInfo.getInfo().getThumb());
                // Clearing first makes code 0 a replacement of the whole list, not an append.
                list.clear();
                list.addAll(communityMessageInfo.getUser());
                // The empty view sits in the header, so it shows above an otherwise empty list.
                if (Toolkit.listIsEmpty(list)) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Ends any running pull-to-refresh and marks load-more as having more again, since
                // the list now holds just page 1.
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // agree_sum is kept as text and must parse as an integer: "12" becomes "13" and
                // the row is marked liked.
                item.setAgree_sum((Integer.valueOf(item.getAgree_sum()) + 1) + "");
                item.setAgree_status("1");
                adapter.notifyDataSetChanged();
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The reverse of case 1: "12" becomes "11" and the status goes back to "0".
                item.setAgree_sum((Integer.valueOf(item.getAgree_sum()) - 1) + "");
                item.setAgree_status("0");
                adapter.notifyDataSetChanged();
                break;
            case 3:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The delete and goshophead responses arrive here. The reload starts again at page
                // 1 under code 0, which replaces the whole list.
                page = 1;
                new Shop().my_dynamic(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
                break;
            case 5:
                communityMessageInfo = AppJsonUtil.getObject(result, CommunityMessageInfo.class);
                // An empty page ends load-more with no more data and leaves page unchanged, so a
                // later refresh is needed to resume.
                if (Toolkit.listIsEmpty(communityMessageInfo.getUser())) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    // page advances only here, after rows arrived, matching the page + 1 that
                    // onLoadMore requested.
                    page++;
                    list.addAll(communityMessageInfo.getUser());
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
        }
        // The subclass handling runs before the base class sees the response.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when the list is scrolled to its top, so a downward drag mid-list
        // scrolls instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        page = 1;
        new Shop().my_dynamic(UserManger.getUserInfo().getRet().getSid(), page + "", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after the current one without changing page; case 5 commits it only on
        // a non-empty result.
        new Shop().my_dynamic(UserManger.getUserInfo().getRet().getSid(), (page + 1) + "", this, 5);
    }
}
