/*
 * Shows the signed-in user's capital records in a scrolling list, with a figure from the reply
 * shown above it. requestData asks for the current page with request code 0 and replaces the list.
 * onLoadMore asks for the page after it with code 1 and appends rows. onSuccess branches on that
 * code, and page only grows when a later page brings rows. A failed code 1 request leaves loading
 * open so the page can be asked for again. onSuccess relies on the list and adapter created in
 * initData.
 */
package com.rensarex.ppnmerchants.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.CapitalRecordAdapter;
import com.rensarex.ppnmerchants.bean.CapitalRecordInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineCapitalAty extends BaseAty implements LoadMoreHandler {

    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.tv_capital_number)
    TextView tvCapitalNumber;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private CapitalRecordAdapter adapter;
    private List<CapitalRecordInfo.RetBean> list;
    private CapitalRecordInfo capitalRecordInfo;
    /**
     * Last page shown, starting at 1: the first load asks for "1" and the first load-more asks for
     * "2".
     */
    int page=1;
    @Override
    public int getLayoutId() {
        return R.layout.mine_capital_aty;
    }

    @Override
    public void initData() {
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // The flags mean not empty and more to come, so the footer will trigger onLoadMore when
        // the list's end is reached.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        list = new ArrayList<>();
        adapter = new CapitalRecordAdapter(this, list, R.layout.mine_capital_item);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 routes the reply to the first case of onSuccess.
        new Shop().capital(UserManger.getUserInfo().getRet().getSid(),""+page,this,0);
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        switch (requestCode){
            case 0:
                capitalRecordInfo=AppJsonUtil.getObject(s,CapitalRecordInfo.class);
                tvCapitalNumber.setText(capitalRecordInfo.getList());
                // Clearing first makes a repeated first load replace the rows instead of
                // duplicating them.
                list.clear();
                list.addAll(capitalRecordInfo.getRet());
                adapter.notifyDataSetChanged();
                // An empty first page hides the list and shows llEmpty; nothing here switches them
                // back.
                if (Toolkit.listIsEmpty(list)){
                    loadMoreListViewContainer.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                capitalRecordInfo=AppJsonUtil.getObject(s,CapitalRecordInfo.class);
                // An empty next page marks that nothing more is left, which stops further
                // onLoadMore calls.
                if (Toolkit.listIsEmpty(capitalRecordInfo.getRet())){
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                }else {
                    // Example: page 1, request "2" returns rows, page becomes 2, so the next
                    // load-more asks for "3".
                    page++;
                    list.addAll(capitalRecordInfo.getRet());
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
        }
        super.onSuccess(s, call, response, requestCode);
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // A failed next page ends loading with more still to load, so that page is asked for again.
        if (what == 1) {
            loadMoreListViewContainer.loadMoreFinish(false, true);
        }
        super.onError(result, call, response, what);
    }

    @Override
    @OnClick(R.id.imgv_back)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgv_back:
                // Reached through the @OnClick binding on the back image; finish closes this
                // screen.
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Reads page+1 without changing page, because page only grows in onSuccess once that page
        // brings rows.
        new Shop().capital(UserManger.getUserInfo().getRet().getSid(),""+(page+1),this,1);
    }
}
