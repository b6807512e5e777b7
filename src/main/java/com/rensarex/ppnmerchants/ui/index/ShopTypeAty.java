/*
 * Lets the user pick shop types from two linked lists: server groups on the left, and on the right
 * a flat list with a header row per group followed by that group's children. requestData fetches
 * the groups, and onSuccess (what 0) fills titlelist and rebuilds subList from it. Tapping a group
 * scrolls the right list to that group's header. Scrolling the right list works out which group is
 * on top and highlights it on the left. Confirm totals the flags of the chosen children, accepts a
 * total of 1 or 2, and returns their labels and ids as the activity result.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ShopTypeAdapter;
import com.rensarex.ppnmerchants.adapter.ShopTypeChildAdapter;
import com.rensarex.ppnmerchants.bean.ShopTypeInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择店铺类型
 */
public class ShopTypeAty extends BaseAty {




    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview1)
    ListView listview1;
    @Bind(R.id.listview2)
    ListView listview2;
    private ShopTypeAdapter titleAdapter;
    private ShopTypeChildAdapter subAdapter;
    /**
     * Groups in server order; that order sets where each group's rows start in subList.
     */
    private List<ShopTypeInfo> titlelist;
    /**
     * Flattened right-hand rows: for each group, a header whose id is "0" and then its children.
     * Group g starts at the sum, over earlier groups, of (children + 1).
     */
    private List<ShopTypeInfo.SonBean> subList;
    ShopTypeInfo.SonBean itemtitle;
    String title = "";
    String sub="";
    String subid="";
    /**
     * Index in subList of the header of the group tapped last.
     */
    int sum = 0;
    /**
     * Total of getFlag over the rows chosen when confirm was last pressed.
     */
    int count=0;
    /**
     * Running end index of the groups checked so far in onScroll.
     */
    int scrollsum=0;
    /**
     * Group to highlight on the left. Both a left-list tap and onScroll write it, and
     * onScrollStateChanged applies it.
     */
    int selectindex=0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_type_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "选择店铺类型");

        // onSuccess later fills these same list instances in place with clear and addAll, then
        // notifies the adapters.
        titlelist = new ArrayList<>();
        titleAdapter=new ShopTypeAdapter(this,titlelist,R.layout.shop_type_item);
        listview1.setAdapter(titleAdapter);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectindex=i;
                title=titlelist.get(i).getTitle();
                titleAdapter.setSelectPosition(i);
                titleAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
                sum=0;
                // 每组在右侧列表中占一个标题项加上其子项
                for (int group = 0; group < i; group++) {
                    sum+= titlelist.get(group).getSon().size() + 1;
                }

                // Example: with groups of 3 and 2 children, tapping i=2 gives sum = (3+1)+(2+1) =
                // 7, so the third group's header at index 7 is selected.
                listview2.setSelection(sum);
            }
        });
        subList = new ArrayList<>();
        subAdapter=new ShopTypeChildAdapter(this,subList,R.layout.shop_type_item);
        listview2.setAdapter(subAdapter);
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows carry id "0" and are never toggled; a child row flips its chosen
                // state.
                if (!subList.get(position).getId().equals("0")) {
                    subList.get(position).setIschoose(!subList.get(position).Ischoose());
                }

                subAdapter.notifyDataSetChanged();
            }
        });
        listview2.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // The three listed states cover every scroll state change, so each one re-applies
                // selectindex to the left list.
                switch (i) {
                    case SCROLL_STATE_IDLE:
                    case SCROLL_STATE_TOUCH_SCROLL:
                    case SCROLL_STATE_FLING:
                        titleAdapter.setSelectPosition(selectindex);

                        titleAdapter.notifyDataSetChanged();
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible row. The loop finds the first group whose cumulative end
                // passes it. Example: groups of 3 and 2 children end at 4 and 7, so i=5 fails at
                // x=0 (5 < 4 is false), then passes at x=1, and selectindex becomes 1. If i lies
                // past every group, selectindex keeps its old value.
                scrollsum = 0;
                for (int x = 0; x < titlelist.size(); x++) {
                    scrollsum += titlelist.get(x).getSon().size() + 1;
                    if (i >= 0 && i < scrollsum)//参数自己可调
                    {
                        selectindex=x;
                        return;
                    }
                }
            }
        });

    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 is the case that onSuccess handles.
        new Shop().choosetype(this,0);
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                titlelist.clear();
                titlelist.addAll(AppJsonUtil.getArrayList(result, ShopTypeInfo.class));
                titleAdapter.notifyDataSetChanged();
                subList.clear();
                for (int i = 0; i < titlelist.size(); i++) {
                    // 分组标题项，id 为 "0"，不可选
                    itemtitle=new ShopTypeInfo.SonBean();
                    itemtitle.setIschoose(false);
                    // Flag 0 adds nothing to the confirm total, so a header could never count even
                    // if it were chosen.
                    itemtitle.setFlag(0);
                    itemtitle.setId("0");
                    itemtitle.setTitle(titlelist.get(i).getTitle());
                    subList.add(itemtitle);
                    // This adds the same child objects that sit in titlelist's son lists, so
                    // toggling a row here also changes them there.
                    subList.addAll(titlelist.get(i).getSon());
                }
                subAdapter.notifyDataSetChanged();
                // Guards against an empty response; title keeps its previous value in that case.
                if (!titlelist.isEmpty()) {
                    title=titlelist.get(0).getTitle();
                }

                break;
        }
        super.onSuccess(result, call, response, what);
    }
    @OnClick(R.id.fbtn_confirm)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                // Resets the accumulators so a repeated press does not append to the last press's
                // results.
                count=0;
                sub="";
                subid = "";
                for (int i = 0; i <subList.size() ; i++) {
                    if (subList.get(i).Ischoose() ) {
                        // The total adds each row's flag, not 1. For example, two chosen rows with
                        // flag 1 give 2 and pass, while three give 3 and show the upper-limit
                        // message.
                        count +=subList.get(i).getFlag();
                        if (TextUtils.isEmpty(sub)) {
                            // Labels read "pidtitle > title" and are joined by commas in list
                            // order; subid lists the ids in the same order.
                            sub = subList.get(i).getPidtitle()+" > "+ subList.get(i).getTitle();
                        } else  {
                            sub += "," + subList.get(i).getPidtitle()+" > "+ subList.get(i).getTitle();
                        }
                        if (TextUtils.isEmpty(subid)) {
                            subid = subList.get(i).getId();
                        } else  {
                            subid += "," + subList.get(i).getId();
                        }
                    }
                }
                // Only a total of 1 or 2 closes the screen, returning the strings under the keys
                // "sub" and "id".
                if (count<=2&&count>0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sub", sub);
                    bundle.putString("id", subid);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else if (count>2){
                    showToast("最多只能选择2种类型");
                }else {
                    showToast("至少选择1种类型");
                }

                break;

        }
    }
}
