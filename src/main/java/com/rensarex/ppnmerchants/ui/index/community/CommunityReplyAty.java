/*
 * Shows a pull-to-refresh list of reply messages and lets the user answer one of them in a bottom
 * popup. Loading and refreshing both use request code 0, which replaces the whole list. When
 * intoActivity receives an item with what 0, it copies that item's ids into cid, uid and pid and
 * opens the popup. The popup's send button calls tosend, which posts the reply with code 1, and
 * onSuccess then shows the server's message. These fields carry the target from intoActivity to
 * tosend, so intoActivity must run before the popup appears.
 */
package com.rensarex.ppnmerchants.ui.index.community;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ReplyMeAdapter;
import com.rensarex.ppnmerchants.bean.ReplyMeInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.util.PtrInitHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityReplyAty extends BaseAty implements PtrHandler {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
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
    private List<ReplyMeInfo> list;
    private ReplyMeAdapter adapter;
    /**
     * A new popup and text field are created each time a reply is started. These fields always
     * point to the most recent ones.
     */
    PopupWindow popupWindow;
    EditText etComment;
    String content = "";    //回复内容
    ReplyMeInfo item;
    String cid; //文章id
    String uid = ""; //被回复人uid
    String pid = ""; //回复id 回复别人的回复时传入  没有是传0



    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "消息");
        // Sets up the pull-to-refresh frame and makes this activity the refresh handler. llEmpty
        // becomes the list's empty view, so it is shown whenever the list has no items.
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        list = new ArrayList<>();
        adapter = new ReplyMeAdapter(this, list, R.layout.reply_me_message_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Code 0 ties this response to the list branch in onSuccess.
        new Shop().remind(UserManger.getUserInfo().getRet().getSid(), this, 0);
    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        if (what == 0) {
            item = (ReplyMeInfo) object;
            cid = item.getCid();
            uid = item.getUid();
            // Follows the rule on the pid field: an item with no replied content is answered with
            // pid "0", and otherwise its rid is sent.
            if (TextUtils.isEmpty(item.getReplyed_content())) {
                pid="0";
            } else {
                pid=item.getRid();
            }
            initPopWindow();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Replaces the list contents wholly instead of appending to them. The same branch
                // also ends the refresh animation and the load-more state, so it serves both the
                // first load and pull-to-refresh.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ReplyMeInfo.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                // Code 1 is the reply sent by tosend, and only its server message is shown. The
                // list is not reloaded here.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the list itself cannot scroll further up, so a downward drag in
        // the middle of the list still scrolls.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Sends the same request as requestData with code 0, but without the loading-content
        // overlay.
        new Shop().remind(UserManger.getUserInfo().getRet().getSid(), this, 0);
    }

    /**
     * 评论编辑弹框
     */
    private void initPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.comment_send_layout, null);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        etComment = (EditText) contentView.findViewById(R.id.et_comment);
        etComment.setFocusable(true);
        // With the resize input mode, the popup anchored at the bottom moves up with the keyboard
        // instead of being hidden behind it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so the user can type into etComment straight away.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        contentView.findViewById(R.id.fbtn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tosend();
                // The popup is dismissed after tosend returns, whether or not a request was sent.
                popupWindow.dismiss();

            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Reads the text from the popup's field. Empty text only shows a toast. Otherwise the reply is
     * sent with the cid, uid and pid stored by intoActivity and the current user's session id,
     * under code 1.
     */
    private void tosend() {
        content = etComment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入回复内容");
        } else {
            showLoadingDialog("");
            new Shop().reply(cid, content, UserManger.getUserInfo().getRet().getSid(), uid, pid, this, 1);
        }
    }

}
