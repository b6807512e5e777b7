/*
 * Shows a merchant's goods list in two modes chosen by the intent extra "type": "2" loads activity
 * goods through Ad.activegoods and lets the user pick rows, returning their ids and names as soon
 * as three are chosen; any other value loads the shop's goods through Shop.GoodsInfo and supports
 * select-all and batch delete. Requests carry a what code, 0 for the list load and 1 for deletion,
 * and onSuccess and onError branch on it. The list, its adapter and count are shared by the
 * row-click handler, the button handlers and the response callbacks. A tap on tvRight opens a
 * popup for adding a normal or an activity good, and the swipe menu on swipeListview opens the
 * edit screen.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ScreenRuleAdapter1;
import com.rensarex.ppnmerchants.adapter.ShopGoodAdapter;
import com.rensarex.ppnmerchants.bean.ShopGood;
import com.rensarex.ppnmerchants.http.Ad;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：商品列表
 */
public class ShopGoodAty extends BaseAty {
    /**
     * These view fields are filled in by ShopGoodAty$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.tv_all_choose)
    TextView tvAllChoose;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.swipe_listview)
    SwipeMenuListView swipeListview;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_right)
    TextView tvRight;
    /**
     * The list is cleared and refilled in place, so the adapter and every handler keep working on
     * the same list object.
     */
    private List<ShopGood> list;
    private ShopGoodAdapter adapter;
    private String type = "";//1商品管理2选择活动商品
    private PopupWindow morePopup;
    private boolean isSelector = false;//是否全选
    /**
     * Comma-joined ids of the chosen goods, rebuilt from scratch by todelete before each delete
     * request.
     */
    String id = "";

    /**
     * Number of chosen rows; mode "2" returns its result when it reaches 3, select-all sets it to
     * the list size or 0, and each list reload resets it to 0.
     */
    int count = 0;
    String activegoodid = "";//活动商品id
    /**
     * Comma-joined goods names, in the same row order as activegoodid.
     */
    String activegoodname = "";
     @Override
    public int getLayoutId() {
        return R.layout.shop_good_aty;
    }

    @Override
    public void initData() {
       // The extra is read only when the intent has extras; otherwise type stays empty and the
       // screen runs in goods-management mode.
       if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
        }
        tvAllChoose.setSelected(false);//默认全选是未选择
        list = new ArrayList<>();
        // The adapter is given the shared list, so a notifyDataSetChanged call after any change to
        // the list or to a row's choose flag redraws the rows.
        adapter = new ShopGoodAdapter(this, list, R.layout.shop_good_item);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (type.equals("2")) {//是选择活动时
                    // count is adjusted from the row's state before the toggle below: choosing a
                    // row adds 1, unchoosing subtracts 1 but never goes below 0.
                    if (list.get(i).getChoose()) {
                        if(count!=0){
                              count--;
                        }
                     } else {
                        count++;
                    }
                    list.get(i).setChoose(!list.get(i).getChoose());
                    adapter.notifyDataSetChanged();
                    // Both joined strings are cleared on every tap and rebuilt only when the third
                    // row is chosen.
                    activegoodid = "";
                    activegoodname = "";
                    // At exactly three chosen rows every chosen row is joined in list order, e.g.
                    // rows with ids 7, 9 and 12 give "7,9,12", and the screen closes.
                    if(count==3){
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getChoose()) {
                                if (TextUtils.isEmpty(activegoodid)) {
                                    activegoodid = list.get(j).getId();
                                } else {
                                    activegoodid = activegoodid + "," + list.get(j).getId();
                                }
                                if (TextUtils.isEmpty(activegoodname)) {
                                    activegoodname = list.get(j).getGoods_name();
                                } else {
                                    activegoodname = activegoodname + "," + list.get(j).getGoods_name();
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("id",activegoodid);
                        bundle.putString("name",activegoodname);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // The caller gets the joined ids under key id and the names under key
                        // name, together with RESULT_OK.
                        setResult(RESULT_OK,intent);
                        finish();
                     }
                } else {
                    // In management mode a tap only toggles the row; count is not touched here.
                    list.get(i).setChoose(!list.get(i).getChoose());
                    adapter.notifyDataSetChanged();
                    // 当前项取消选择,全选也要去除选择
                    if (isSelector) {
                        // This runs for any row tap, choosing or unchoosing, and always switches
                        // select-all off.
                        isSelector = isSelector ? false : true;
                        tvAllChoose.setSelected(isSelector);
                    }
                }

            }
        });
        // Each row gets a single menu item, so the only index the click listener can receive is 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // step 1. create a MenuCreator
            @Override
            public void create(SwipeMenu menu) {
                // 创建菜单
                SwipeMenuItem editItem = new SwipeMenuItem(getApplicationContext());
                editItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));//背景
                editItem.setTitle("编辑");//标题
                editItem.setTitleSize(16);
                editItem.setTitleColor(ContextCompat.getColor(ShopGoodAty.this, R.color.white));//标题颜色
                // 设置按钮宽度
                editItem.setWidth(200);
                // 添加
                menu.addMenuItem(editItem);
             }
        };
        swipeListview.setMenuCreator(creator);
        swipeListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int
                    index) {
                // Index 0 is the edit item: the goods id at that position is passed to AddGoodAty
                // under key id.
                switch (index) {
                    case 0:
                        // 编辑
                        Bundle bundle = new Bundle();
                        bundle.putString("id", list.get(position).getId());
                        startActivity(AddGoodAty.class, bundle);
                        break;
                }
                // Returning false lets the swipe list close the open menu after the click.
                return false;
            }
        });
    }

    @Override
    public void requestData() {
        // Both branches use what code 0, so the reply refills the list in onSuccess; mode "2"
        // queries by the user id, the other mode by the shop sid from the stored user info.
        showLoadingContent();
        if(type.equals("2")){
            new Ad().activegoods(UserManger.getId(),this,0);
        }else {
            new Shop().GoodsInfo(UserManger.getUserInfo().getRet().getSid(), this, 0);
        }
    }

    /**
     * False until the first onResume has run, so that first resume sends no request; every later
     * resume reloads the list with a loading dialog, for example after returning from AddGoodAty.
     */
    private boolean isResume;

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            showLoadingDialog("");
            if(type.equals("2")){
                new Ad().activegoods(UserManger.getId(),this,0);
            }else {
                new Shop().GoodsInfo(UserManger.getUserInfo().getRet().getSid(), this, 0);
            }
        }
        isResume = true;
    }

    /**
     * 服务器返回数据错误
     */
    @Override
    public void onError(String result, Call call, Response response, int what) {
        // what 0 is the list load. On failure the server message is shown, confirming opens
        // ShopMangerMainAty, and any dismissal closes this screen without the transition
        // animation.
        switch (what) {
            case 0:
                MaterialDialog dialog = new MaterialDialog(ShopGoodAty.this).setMDTitle("提示").
                        setMDMessage(AppJsonUtil.getResultInfo(result).getMessage()).setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                       startActivity(ShopMangerMainAty.class, null);
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        setHasAnimiation(false);
                        finish();
                    }
                });
                dialog.show();
                break;
        }
        // The base handler runs for every what code, after the dialog has been shown for code 0.
        super.onError(result, call, response, what);
    }


    /**
     * 筛选
     */
    private void Screenmore() {
        // The popup and its option list are built only on the first tap; later taps just show the
        // same popup again under tvRight.
        if (morePopup == null) {
            morePopup = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(this).inflate(R.layout.window_screen_rule_right_layout, null);
            morePopup.setContentView(view);
            ListView mlistView = (ListView) view.findViewById(R.id.listview);
            final List<String> goodlist = new ArrayList<>();
            goodlist.add("普通商品");
            goodlist.add("活动商品");
            final ScreenRuleAdapter1 addgoodadapter = new ScreenRuleAdapter1(ShopGoodAty.this, goodlist, R.layout.merchant_screen_more_item);
            mlistView.setAdapter(addgoodadapter);
            // A non-null background together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            morePopup.setBackgroundDrawable(new ColorDrawable());
            morePopup.setOutsideTouchable(true);
            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped option is highlighted, then AddGoodAty opens: option 0 with no
                    // extras, option 1 with isactivegoods set to "1"; the popup closes in both
                    // cases.
                    addgoodadapter.setChooseIndex(i);
                    addgoodadapter.notifyDataSetChanged();
                    switch (i) {
                        case 0://添加商品
                            startActivity(AddGoodAty.class, null);
                            break;
                        case 1://添加活动商品
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("isactivegoods","1");
                            startActivity(AddGoodAty.class, bundle1);
                            break;
                    }
                    morePopup.dismiss();
                }
            });
            morePopup.showAsDropDown(tvRight);
        } else {
            morePopup.showAsDropDown(tvRight);
        }

    }

    /**
     * 服务器返回数据成功
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // count restarts at 0 because the rows it counted are replaced by the freshly
                // parsed ones.
                count = 0;
                list.clear();
                // getArrayList parses the whole response into ShopGood rows.
                list.addAll(AppJsonUtil.getArrayList(result, ShopGood.class));
                adapter.notifyDataSetChanged();
                break;
            // Code 1 is the delete reply: the server message is shown and every row still marked
            // as chosen is removed locally.
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The loop walks backwards so that removing a row does not shift the indices of
                // rows not yet checked.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getChoose()) {
                        list.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.tv_right, R.id.tv_all_choose, R.id.tv_delete, R.id.imgv_back})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_right:

                Screenmore();
                break;
            case R.id.tv_all_choose:
                // Select-all sets or clears every row and sets count to the list size or to 0.
                isSelector = !isSelector;
                tvAllChoose.setSelected(isSelector);
                if (isSelector) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(true);
                        count = list.size();
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(false);
                        count = 0;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Deletion only starts from the dialog's confirm button; dismissing the dialog
                // sends nothing.
                new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要删除商品吗？").setMDConfirmBtnClick(
                        new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                todelete();
                            }
                        }
                ).show();

                break;
        }
    }

    /**
     * 删除商品
     */
    private void todelete() {
        // The id string is rebuilt from the current choose flags, e.g. chosen rows with ids 4 and
        // 8 give "4,8".
        id = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChoose()) {
                if (TextUtils.isEmpty(id)) {
                    id = list.get(i).getId();
                } else {
                    id = id + "," + list.get(i).getId();
                }
            }
        }
         // With nothing chosen only a toast is shown and no request is sent; otherwise the reply
         // comes back to onSuccess with code 1.
         if (TextUtils.isEmpty(id)) {
             showToast("请选择删除的商品");
        }else {
             showLoadingDialog("");
             new Shop().delGoodsInfo(id, this, 1);
        }
    }
}
