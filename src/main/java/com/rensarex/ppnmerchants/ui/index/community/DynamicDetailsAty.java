/*
 * Shows one community post as a list header above its comments, and lets the user like or unlike
 * the post and reply to a comment. requestData and pull-to-refresh both send the detail request
 * with code 0. onSuccess branches on that code: 0 fills the header and the comment list; 1 (reply
 * sent) hides the input bar and reloads with code 0; 2 and 3 adjust the like count locally.
 * Tapping a comment row or a reply stores cid, uid and pid and opens the input bar, and tosend
 * posts the typed text with those stored values.
 */
package com.rensarex.ppnmerchants.ui.index.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.DynamicCommentAdapter;
import com.rensarex.ppnmerchants.adapter.GirdPicAdapter;
import com.rensarex.ppnmerchants.bean.DynamicDetailsInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;
import com.rensarex.ppnmerchants.utils.UserManger;
import com.rensarex.ppnmerchants.view.GridViewForScrolview;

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

public class DynamicDetailsAty extends BaseAty implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.fbtn_send)
    FButton fbtnSend;
    @Bind(R.id.linerly_send)
    LinearLayout linerlySend;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.view)
    TextView tvView;


    /**
     * The adapter keeps this same list instance, so onSuccess refills it in place and never
     * replaces it.
     */
    List<DynamicDetailsInfo.CommentBean> list;
    View headView;

    private SimpleDraweeView imgvHead;
    private TextView tvUserName;
    private TextView tvCreateTime;
    private TextView tvContent;
    private TextView tvZanNumber;
    private TextView tvCommentNumber;
    private TextView tvScanNum;
    private GridViewForScrolview gridViewForScrolview;
    private TextView tvZanName;

    private DynamicCommentAdapter adapter;

    DynamicDetailsInfo dynamicDetailsInfo;

    /**
     * did comes from the launching intent. cid, uid and pid name the target of the next reply and
     * are set only by a row tap or by intoActivity.
     */
    String did = "";
    String cid = "";
    String content = "";
    int pos = 0;
    String uid = "";
    /**
     * "0" means the current user has not liked the post, which makes the like label send point;
     * any other value makes it send delpoint.
     */
    String agree_status = "";
    /**
     * "0" marks a reply to a top-level comment; a reply to another reply carries that reply's pid
     * instead.
     */
    String pid = "0";

    @Override
    public void initData() {
        initToolbar(mToolbar, "评论");
        did = getIntent().getStringExtra("did");
        // Pull-to-refresh calls back into checkCanDoRefresh and onRefreshBegin on this activity.
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // With auto-load off and loadMoreFinish(false, false) reporting that no more data exists,
        // the footer never asks for another page, which is why onLoadMore is empty.
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, false);

        // The header is inflated with no parent and becomes the list's first row below.
        headView = getLayoutInflater().inflate(R.layout.dynamic_details_head_layout, null);
        imgvHead = (SimpleDraweeView) headView.findViewById(R.id.imgv_head);
        tvUserName = (TextView) headView.findViewById(R.id.tv_user_name);
        tvCreateTime = (TextView) headView.findViewById(R.id.tv_create_time);
        tvContent = (TextView) headView.findViewById(R.id.tv_content);
        tvZanNumber = (TextView) headView.findViewById(R.id.tv_zan_number);
        tvCommentNumber = (TextView) headView.findViewById(R.id.tv_comment_number);
        // Tapping the comment count only shows a toast saying users cannot comment on their own
        // post.
        tvCommentNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("不能对自己的动态进行评论");
            }
        });
        tvScanNum = (TextView) headView.findViewById(R.id.tv_scan_num);
        gridViewForScrolview = (GridViewForScrolview) headView.findViewById(R.id.gridview);
        tvZanName = (TextView) headView.findViewById(R.id.tv_zan_name);
        //查看大图
        gridViewForScrolview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The Bundle needs an ArrayList, so the picture list is copied into one. The grid
                // has no adapter until request 0 has filled dynamicDetailsInfo, so there are no
                // items to tap before then.
                bundle.putStringArrayList("pics", new ArrayList<>(dynamicDetailsInfo.getDetail_drawing()));
                bundle.putInt("position", position);
                startActivity(ShowBigImageAty.class, bundle);
            }
        });
        tvZanNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("");
                // The call's request code (2 for like, 3 for unlike) selects the onSuccess branch
                // that flips agree_status and the count.
                if (agree_status.equals("0")) {
                    new Shop().point(UserManger.getUserInfo().getRet().getSid(), dynamicDetailsInfo.getDid(), DynamicDetailsAty.this, 2);
                } else {
                    new Shop().delpoint(UserManger.getUserInfo().getRet().getSid(), dynamicDetailsInfo.getDid(), DynamicDetailsAty.this, 3);
                }
            }
        });
        // 添加列表头
        listview.addHeaderView(headView);
        list = new ArrayList<>();
        adapter = new DynamicCommentAdapter(this, list, R.layout.dynamic_comment_item);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so comment rows start at 1 and map to adapter index
                // position - 1. For example, tapping the first comment gives position 1, which is
                // adapter item 0.
                if (position != 0) {
                    pid = "0";
                    pos = position;
                    linerlySend.setVisibility(View.VISIBLE);
                    tvView.setVisibility(View.VISIBLE);
                    etComment.requestFocus();
                    InputMethodManager imm = (InputMethodManager) etComment.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is toggled after etComment takes focus so that typing goes
                    // straight into the comment box.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    cid = adapter.getItem(position - 1).getCid();
                    uid = adapter.getItem(position - 1).getUid();
                }
            }
        });
        // The header is added before the adapter is set, which older ListView versions require.
        listview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_details_aty;
    }


    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 leads to the header-and-list branch of onSuccess.
        new Shop().dynamicInfo(UserManger.getUserInfo().getRet().getSid(), did, this, 0);
    }


    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        item = (DynamicDetailsInfo.CommentBean.ReplyBean) object;
        if (!item.getUid().equals(UserManger.getUserInfo().getRet().getSid())) {
            // Taking the reply's pid makes the new text a reply within that thread instead of a
            // reply to the top-level comment.
            pid = item.getPid();
            pos = what;
            linerlySend.setVisibility(View.VISIBLE);
            tvView.setVisibility(View.VISIBLE);
            etComment.requestFocus();
            InputMethodManager imm = (InputMethodManager) etComment.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            cid = item.getCid();
            uid = item.getUid();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // what is the request code passed with each Shop call: 0 = details, 1 = reply sent, 2 =
        // liked, 3 = unliked.
        switch (what) {
            case 0:
                dynamicDetailsInfo = AppJsonUtil.getObject(result, DynamicDetailsInfo.class);
                imgvHead.setImageURI(dynamicDetailsInfo.getMember_info().getThumb());
                tvUserName.setText(dynamicDetailsInfo.getMember_info().getNickname());
                tvCreateTime.setText(dynamicDetailsInfo.getCreate_time());
                tvContent.setText(dynamicDetailsInfo.getContent());
                tvZanNumber.setText("点赞(" + dynamicDetailsInfo.getAgree_sum() + ")");
                tvCommentNumber.setText("评论(" + dynamicDetailsInfo.getComment_sum() + ")");
                tvScanNum.setText("浏览次数(" + dynamicDetailsInfo.getSee() + ")");
                agree_status = dynamicDetailsInfo.getAgree_status();
                // The names of users who liked the post are shown only when the server sends a
                // non-empty string.
                if (TextUtils.isEmpty(dynamicDetailsInfo.getAgree())) {
                    tvZanName.setVisibility(View.GONE);
                } else {
                    tvZanName.setVisibility(View.VISIBLE);
                    tvZanName.setText(dynamicDetailsInfo.getAgree());
                }
                // Grid layout depends on the picture count. 0 hides the grid. 1 uses one column
                // with the single-picture item layout. Any larger count uses three columns with
                // the three-per-row item layout.
                int count = dynamicDetailsInfo.getDetail_drawing().size();
                // 设置显示
                if (count == 0) {
                    gridViewForScrolview.setVisibility(View.GONE);
                } else if (count == 1) {
                    gridViewForScrolview.setVisibility(View.VISIBLE);
                    gridViewForScrolview.setNumColumns(1);
                    // This local adapter shadows the field only inside the branch; the
                    // notifyDataSetChanged below uses the comment adapter field.
                    GirdPicAdapter adapter = new GirdPicAdapter(this, dynamicDetailsInfo.getDetail_drawing(), R.layout.circle_pic_one_count_item);
                    gridViewForScrolview.setAdapter(adapter);
                } else if (count == 2 || count == 4) {
                    gridViewForScrolview.setVisibility(View.VISIBLE);
                    gridViewForScrolview.setNumColumns(3);
                    GirdPicAdapter adapter = new GirdPicAdapter(this, dynamicDetailsInfo.getDetail_drawing(), R.layout.circle_pic_three_count_item);
                    gridViewForScrolview.setAdapter(adapter);
                } else {
                    gridViewForScrolview.setVisibility(View.VISIBLE);
                    gridViewForScrolview.setNumColumns(3);
                    GirdPicAdapter adapter = new GirdPicAdapter(this, dynamicDetailsInfo.getDetail_drawing(), R.layout.circle_pic_three_count_item);
                    gridViewForScrolview.setAdapter(adapter);
                }
                // Clearing and refilling the shared list, then notifying, redraws the comments
                // without building a new adapter.
                list.clear();
                list.addAll(dynamicDetailsInfo.getComment());
                adapter.notifyDataSetChanged();
                // Ends the pull-to-refresh animation, because both refresh and initial load arrive
                // here.
                ptrFrame.refreshComplete();
                break;
            case 1:
                // After a reply succeeds, the input bar is hidden and emptied, and the whole post
                // is fetched again so the new reply and counts appear.
                linerlySend.setVisibility(View.GONE);
                tvView.setVisibility(View.GONE);
                etComment.setText("");
                new Shop().dynamicInfo(UserManger.getUserInfo().getRet().getSid(), did, this, 0);
                break;
            case 2:
                agree_status = "1";
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The count is stored as a string and adjusted locally. For example, "5" becomes
                // the label 点赞(6) and the stored "6". Integer.valueOf throws if the string is not
                // numeric.
                tvZanNumber.setText("点赞(" + (Integer.valueOf(dynamicDetailsInfo.getAgree_sum()) + 1) + ")");
                dynamicDetailsInfo.setAgree_sum((Integer.valueOf(dynamicDetailsInfo.getAgree_sum()) + 1) + "");
                // Marks the label selected while the post is liked; case 3 clears it.
                tvZanNumber.setSelected(true);
                break;
            case 3:
                agree_status = "0";
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                tvZanNumber.setText("点赞(" + (Integer.valueOf(dynamicDetailsInfo.getAgree_sum()) - 1) + ")");
                dynamicDetailsInfo.setAgree_sum((Integer.valueOf(dynamicDetailsInfo.getAgree_sum()) - 1) + "");
                tvZanNumber.setSelected(false);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick(R.id.fbtn_send)
    public void onClick(View view) {
        // Only the send button is handled here; the binder's debounced listener calls this method.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_send://发送评论
                tosend();
                break;
        }
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the comment list itself is scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reuses request 0, whose success path calls refreshComplete.
        new Shop().dynamicInfo(UserManger.getUserInfo().getRet().getSid(), did, this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }

    DynamicDetailsInfo.CommentBean.ReplyBean replyBean;
    /**
     * The reply last passed to intoActivity.
     */
    DynamicDetailsInfo.CommentBean.ReplyBean item;

    private void tosend() {
        // Empty text stops at a toast. Otherwise the reply goes out with the cid, uid and pid
        // stored by the last tap, under request code 1.
        content = etComment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入回复内容");
        } else {
            showLoadingDialog("");
            new Shop().reply(cid, content, UserManger.getUserInfo().getRet().getSid(), uid, pid, this, 1);
        }
    }
}
