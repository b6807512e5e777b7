/*
 * Shows one comment in full and lets the user post a reply to it. initData inflates a header view
 * with the author, time, text, like and question counts, shop reply, images and follow-up comment,
 * and adds it above a ListView of user replies. requestData, pull-to-refresh and each successful
 * like or reply call Commend.index with code 0, and onSuccess case 0 refills the header and the
 * shared lists. The lists imgs, zuiimgs and list are handed to their adapters in initData and are
 * only ever cleared and refilled, so a data change is just a notifyDataSetChanged. onSuccess uses
 * the header views, so initData must run before any response arrives.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.CommendDetailAdapter;
import com.rensarex.ppnmerchants.adapter.SmallImgShowAdapter;
import com.rensarex.ppnmerchants.bean.CommentDetailInfo;
import com.rensarex.ppnmerchants.http.Commend;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;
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
 * 评论详情
 */

public class CommentDetailAty extends BaseAty implements PtrHandler, LoadMoreHandler {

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
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.linerly_send)
    LinearLayout linerlySend;
    @Bind(R.id.tv_view)
    TextView tvView;
    /**
     * Inflated with no parent and added as the ListView header, so it scrolls together with the
     * replies.
     */
    View headView;
    private CommendDetailAdapter adapter;
    /**
     * Backing list of the replies adapter; onSuccess replaces its contents in place.
     */
    private List<CommentDetailInfo.CommendReplyBean> list;
    private SimpleDraweeView imgvHead;
    private TextView tvUserName;
    private TextView tvCreateTime;
    private TextView tvContent;
    private TextView tvZanNumber;
    private TextView tvCommentNumber;
    private SimpleDraweeView imgv1;
    private SimpleDraweeView imgv2;
    private SimpleDraweeView imgv3;
    /**
     * Image URLs of the comment, shared by reference with imgadapter, the image click handlers and
     * initImgGood.
     */
    private List<String> imgs;
    private LinearListView imglistview;
    private TextView tvContent2;
    private LinearListView imglistview2;
    /**
     * Image URLs of the follow-up comment, shared by reference with zuiadapter.
     */
    private List<String> zuiimgs;
    SmallImgShowAdapter zuiadapter;
    SmallImgShowAdapter imgadapter;
    CommentDetailInfo cdinfo;
    /**
     * Comment id taken from the Intent extra "id"; sent with every detail request and with
     * top-level replies.
     */
    String id = "";
    /**
     * "1" sends a top-level reply through repaly; any other value sends a nested reply through
     * rerepaly using cid, pid and r_sid.
     */
    String  commentType ="1";
    String comment = "";
    String cid="";//主回复id
    int pos = 0;
    String r_sid="";//子回复id
    String pid="0";//父回复id

    private TextView tvShopReply;
    private LinearLayout linerly_img;
    CommentDetailInfo.SubReplyBean item;
    @Override
    public int getLayoutId() {
        return R.layout.comment_detail_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "详情");

        id = getIntent().getStringExtra("id");
        imgs = new ArrayList<>();
        zuiimgs = new ArrayList<>();

        // Registering this activity as handler makes the pull-to-refresh frame call
        // checkCanDoRefresh and onRefreshBegin.
        PtrInitHelper.initPtr(this, ptrFrame);//初始化刷新控件
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);//加载更多
        // With auto load off and loadMoreFinish(false, false), the footer reports a non-empty
        // result with no more data, so the screen loads only one page.
        loadMoreListViewContainer.setAutoLoadMore(false);
        loadMoreListViewContainer.loadMoreFinish(false, false);
        headView = getLayoutInflater().inflate(R.layout.comment_detail_head_layout,null);
        imgvHead = (SimpleDraweeView) headView.findViewById(R.id.imgv_head);
        tvUserName = (TextView) headView.findViewById(R.id.tv_user_name);
        tvCreateTime = (TextView) headView.findViewById(R.id.tv_create_time);
        tvContent = (TextView) headView.findViewById(R.id.tv_content);
        tvZanNumber = (TextView) headView.findViewById(R.id.tv_zan_number);
        tvCommentNumber = (TextView) headView.findViewById(R.id.tv_comment_number);
        tvShopReply = (TextView) headView.findViewById(R.id.tv_reply);
        imgv1 = (SimpleDraweeView) headView.findViewById(R.id.imgv_1);
        imgv2 = (SimpleDraweeView) headView.findViewById(R.id.imgv_2);
        imgv3 = (SimpleDraweeView) headView.findViewById(R.id.imgv_3);
        linerly_img = (LinearLayout) headView.findViewById(R.id.ll_img);
        imglistview  =(LinearListView)headView.findViewById(R.id.img_listview);
        tvContent2  =(TextView)headView.findViewById(R.id.tv_content2);
        imglistview2  =(LinearListView)headView.findViewById(R.id.img_listview2);

       // The adapter holds imgs itself, which is why onSuccess refills imgs instead of assigning a
       // new list.
       imgadapter = new SmallImgShowAdapter(this,imgs,R.layout.small_imgshow_item);
        imglistview.setAdapter(imgadapter);
        imglistview.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", new ArrayList<>(imgs));
                bundle.putInt("position", position);
                startActivity(ShowBigImageAty.class, bundle);
            }
        });
        zuiadapter = new SmallImgShowAdapter(this,zuiimgs,R.layout.small_imgshow_item);
        imglistview2.setAdapter(zuiadapter);
        imglistview2.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", new ArrayList<>(zuiimgs));
                bundle.putInt("position", position);
                startActivity(ShowBigImageAty.class, bundle);
            }
        });

        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listview.addHeaderView(headView);
        list = new ArrayList<>();
        adapter = new CommendDetailAdapter(this,list,R.layout.dynamic_comment_item);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        // Result code 0 routes the response to the detail branch of onSuccess.
        new Commend().index(UserManger.getId(),id,this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // The codes in use are 0 for the detail load, 1 for the like request and 2 for a posted
        // reply.
        switch (what){
            case 0:
                cdinfo = AppJsonUtil.getObject(result,CommentDetailInfo.class);
                imgvHead.setImageURI(cdinfo.getCommend().getCommend_info().getThumb());
                tvUserName.setText(cdinfo.getCommend().getCommend_info().getNickname());
                tvCreateTime.setText(cdinfo.getCommend().getCreate_time());
                tvContent.setText(cdinfo.getCommend().getContent());
                // Counts are wrapped in labels, e.g. zan 5 shows as 点赞(5) and comment_sum 2 as
                // 提问(2).
                tvZanNumber.setText("点赞("+cdinfo.getCommend().getZan()+")");
                tvCommentNumber.setText("提问("+cdinfo.getCommend().getComment_sum()+")");
                // The shop reply line shows only for a non-null, non-empty reply; otherwise it is
                // removed from the layout.
                if (cdinfo.getCommend().getShoprepaly() != null && !cdinfo.getCommend().getShoprepaly().equals("")){
                    tvShopReply.setVisibility(View.VISIBLE);
                    tvShopReply.setText("我的回复："+cdinfo.getCommend().getShoprepaly());
                }else {
                    tvShopReply.setVisibility(View.GONE);
                }
                // Clear then addAll keeps the list the adapter holds; an empty result hides the
                // image strip instead of leaving a blank row.
                imgs.clear();
                imgs.addAll(cdinfo.getCommend().getGoods_show());
                if (Toolkit.listIsEmpty(imgs)){
                    imglistview.setVisibility(View.GONE);
                }else {
                    imglistview.setVisibility(View.VISIBLE);
                }
                imgadapter.notifyDataSetChanged();

                list.clear();
                list.addAll(cdinfo.getCommend().getUserepaly());
                adapter.notifyDataSetChanged();



                // The follow-up text shows only when non-null and non-empty, prefixed with 追评：.
                if (cdinfo.getCommend().getZuicomment().getContent() != null && !cdinfo.getCommend().getZuicomment().getContent().equals("")){
                    tvContent2.setVisibility(View.VISIBLE);
                    tvContent2.setText("追评："+cdinfo.getCommend().getZuicomment().getContent());
                }else {
                    tvContent2.setVisibility(View.GONE);
                }

                zuiimgs.clear();
                zuiimgs.addAll(cdinfo.getCommend().getZuicomment().getGoods_show());
                if (Toolkit.listIsEmpty(zuiimgs)){
                    imglistview2.setVisibility(View.GONE);
                }else {
                    imglistview2.setVisibility(View.VISIBLE);
                }
                zuiadapter.notifyDataSetChanged();
                // Stops the refresh indicator; it runs on every detail load, whether started by a
                // pull or by another request.
                ptrFrame.refreshComplete();
                break;
            case 1:
                // After a like, shows the server's message and reloads the detail so the counts
                // update.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                showLoadingDialog("");
                new Commend().index(UserManger.getId(),id,this,0);
                break;
            case 2:
                // After a reply is posted, clears the input, hides the send bar and tvView, and
                // reloads so the new reply appears in the list.
                etComment.setText("");
                linerlySend.setVisibility(View.GONE);
                tvView.setVisibility(View.GONE);
                showLoadingDialog("");
                new Commend().index(UserManger.getId(),id,this,0);
                break;

        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
    }

    @Override
    @OnClick(R.id.fbtn_send)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.fbtn_send:
                toComment();
                break;
        }
    }
    /**
     * Sends a like for the given id with code 1; onSuccess then shows the message and reloads the
     * detail.
     */
    private void toAgree(String id){
        showLoadingDialog("");
        new Commend().pointok(UserManger.getId(),id,this,1);
    }


    /**
     * Hides all three fixed image views, then shows one per URL in order, e.g. two URLs show imgv1
     * and imgv2 and leave imgv3 hidden. Index i picks the i-th fixed view, so imgs must hold at
     * most three entries here.
     */
    private void initImgGood() {
        List<SimpleDraweeView> simpleDraweeViews = new ArrayList<>();
        simpleDraweeViews.add(imgv1);
        simpleDraweeViews.add(imgv2);
        simpleDraweeViews.add(imgv3);
        for (SimpleDraweeView imgView : simpleDraweeViews) {
            imgView.setVisibility(View.GONE);
        }
        for (int i = 0; i < imgs.size(); i++) {
            simpleDraweeViews.get(i).setVisibility(View.VISIBLE);
            simpleDraweeViews.get(i).setImageURI(Uri.parse(imgs.get(i)));
        }
        // A tap anywhere on the image row opens the viewer with every image and no start position,
        // unlike the list item clicks.
        linerly_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", new ArrayList<>(imgs));
                startActivity(ShowBigImageAty.class, bundle);
            }
        });
    }

    private void toComment() {
        comment = etComment.getText().toString();
        // Empty text only shows a prompt and sends nothing; any non-empty text, spaces included,
        // is posted.
        if (TextUtils.isEmpty(comment)){
            showToast("请输入评论内容");
        }else {
            showLoadingDialog("");
            if (commentType.equals("1")) {
                new Commend().repaly(UserManger.getId(), id, comment, this, 2);
            }else {
                // A nested reply uses cid, pid and r_sid instead of the comment id; both branches
                // use code 2, so success handling is the same.
                new Commend().rerepaly(UserManger.getId(), cid, comment, pid,r_sid, this, 2);
            }
        }

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh may start only when the ListView, header included, is scrolled to its
        // top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads the detail with code 0; onSuccess case 0 ends the refresh with refreshComplete.
        showLoadingDialog("");
        new Commend().index(UserManger.getId(),id,this,0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }
}
