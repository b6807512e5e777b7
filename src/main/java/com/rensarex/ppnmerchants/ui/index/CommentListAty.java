/*
 * Shows a merchant's comments under five filter tabs, with pull-to-refresh, automatic load-more at
 * the bottom and an inline reply box. Each request goes through Yingye with this activity as the
 * callback and a code: 0 reloads the first page, 1 fetches the next page and 2 posts a reply.
 * onSuccess handles each result according to that code. The adapter and onSuccess share one list,
 * which is changed in place and then followed by a notify call. The fields type, page and sendid
 * carry the current filter, the last page loaded and the comment being answered from one callback
 * to the next.
 */
package com.rensarex.ppnmerchants.ui.index;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.CommentAdapter;
import com.rensarex.ppnmerchants.bean.CommentInfo;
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

/**
 *评论列表
 *
 */
public class CommentListAty extends BaseAty implements LoadMoreHandler, PtrHandler{
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.radiobtn_1)
    RadioButton radiobtn1;
    @Bind(R.id.radiobtn_2)
    RadioButton radiobtn2;
    @Bind(R.id.radiobtn_3)
    RadioButton radiobtn3;
    @Bind(R.id.radiobtn_4)
    RadioButton radiobtn4;
    @Bind(R.id.radiobtn_5)
    RadioButton radiobtn5;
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
    @Bind(R.id.linerly_send)
    LinearLayout linerlySend;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_view)
    TextView tvView;

    /**
     * The adapter holds this same instance, so results are cleared and added rather than assigned;
     * a new list would leave the adapter showing stale rows.
     */
    private List<CommentInfo.CommendBean> list;
    private CommentAdapter adapter;

    /**
     * Number of the last page merged into list. Example: after page 1, load-more asks for "2" and
     * sets page to 2 only if items come back; an empty reply leaves it at 1.
     */
    int page = 1;

    /**
     * One of "all", "good", "mid", "bad" or "img", set by the radio group and sent as the filter
     * with every list request.
     */
    String type = "all";
    /**
     * Stays empty until a reply button in a row is pressed; it is then sent as the comment id of
     * the reply.
     */
    String sendid = "";
    String sendname = "";


    /**
     * Holds the most recent parsed response, whether a first page or a further page.
     */
    CommentInfo commentInfo;


    @Override
    public int getLayoutId() {
        return R.layout.comment_list_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "评价");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // The arguments are (not empty, has more), which lets the footer start an automatic
        // load-more when the list is scrolled to its end.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new CommentAdapter(this, list, R.layout.comment_list_item);
        listview.setAdapter(adapter);
        // While the adapter holds no rows, llEmpty is shown in place of the list.
        listview.setEmptyView(llEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                    bundle.putString("id",list.get(position).getId());
                startActivity(CommentDetailAty.class,bundle);
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab stores its filter and reloads from page 1 with a loading dialog. Any
                // other id leaves type and the list unchanged.
                switch (checkedId){
                    case R.id.radiobtn_1://all 全部
                        type = "all";
                        toComment();
                        break;
                    case R.id.radiobtn_2://good 好评
                        type = "good";
                        toComment();
                        break;
                    case R.id.radiobtn_3://mid 中评
                        type = "mid";
                        toComment();
                        break;
                    case R.id.radiobtn_4://bad 差评
                        type = "bad";
                        toComment();
                        break;
                    case  R.id.radiobtn_5://img 有图
                        type = "img";
                        toComment();
                        break;
                }
            }
        });

        adapter.setOnRepayMessageListener(new CommentAdapter.OnRepayMessageListener() {
            @Override
            public void repaymessage(int position) {
                // Shows the reply bar and puts the commenter's nickname into the hint. It then
                // focuses the input and toggles the soft keyboard. The row's id is kept last so
                // that the send button can use it.
                linerlySend.setVisibility(View.VISIBLE);
                tvView.setVisibility(View.VISIBLE);
                etComment.setHint("回复" + list.get(position).getCommend_info().getNickname());
                etComment.requestFocus();
               InputMethodManager imm = (InputMethodManager) etComment.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                sendid = list.get(position).getId();
            }
        });

    }


    @Override
    public void requestData() {
        showLoadingContent();
        // The first load uses code 0 and the current page, which is still 1 at this point.
        new Yingye().show_commend(UserManger.getId(),type,page+"",this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what){
            case 0://最新评论
                // Code 0 fills the tab labels with the counts for each filter and replaces the
                // rows. It then ends any pull-refresh and turns load-more back on.
                commentInfo = AppJsonUtil.getObject(result,CommentInfo.class);
                radiobtn1.setText("全部" + commentInfo.getInfo().getCount());
                radiobtn2.setText("好评" + commentInfo.getInfo().getGood());
                radiobtn3.setText("中评" + commentInfo.getInfo().getMid());
                radiobtn4.setText("差评" + commentInfo.getInfo().getBad());
                radiobtn5.setText("有图" + commentInfo.getInfo().getCan_img());
                list.clear();
                list.addAll(commentInfo.getCommend());
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1://更多评论
                commentInfo = AppJsonUtil.getObject(result,CommentInfo.class);
                // An empty page means there is no more data; (false, false) stops any further
                // automatic load-more.
                if (Toolkit.listIsEmpty(commentInfo.getCommend())) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    // page moves forward only here, once the new rows are in hand.
                    page++;
                    list.addAll(commentInfo.getCommend());
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
            case 2://回复评论
                // After the reply is posted, the input is cleared and its bar hidden. The first
                // page is then fetched again under the current filter, so the new reply appears.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                etComment.setText("");
                linerlySend.setVisibility(View.GONE);
                tvView.setVisibility(View.GONE);
                page = 1;
                new Yingye().show_commend(UserManger.getId(),type,page+"",this,0);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.fbtn_send})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.fbtn_send://发送
                // isEmpty checks only the length, so text made only of spaces still passes and is
                // sent.
                if (TextUtils.isEmpty(etComment.getText().toString())){
                    showToast("发送内容不能为空");
                }else{
                    toRepayMessage(etComment.getText().toString(),sendid);
                }
                break;
        }
    }

    //评论
    private void toComment() {
        showLoadingDialog("");
        page = 1;
        new Yingye().show_commend(UserManger.getId(),type,page+"",this,0);
    }

    //发送内容评论
    private void toRepayMessage(String content,String commendid) {
        showLoadingDialog("");
        // Code 2 routes the result to the reply branch of onSuccess.
        new Yingye().repay_commend(UserManger.getId(),commendid,content,this,2);
    }


    //下拉刷新
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only while the list cannot scroll up any further, that is, when
        // it is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A refresh starts again from page 1 with the current filter, and the code 0 branch
        // replaces the rows.
        page = 1;
        new Yingye().show_commend(UserManger.getId(),type,page+"",this,0);
    }

    //上拉加载
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for page+1 without changing page, so a request that fails or comes back empty
        // leaves the counter where it was.
        new Yingye().show_commend(UserManger.getId(),type,(page+1)+"",this,1);
    }
}
