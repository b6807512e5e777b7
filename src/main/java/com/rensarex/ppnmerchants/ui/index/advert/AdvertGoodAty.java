/*
 * Lists the merchant's goods, fetched by Ad().activegoods with request code 0, and lets the user
 * mark them through a per-item choose flag. Tapping a row, select-all, delete and confirm all read
 * or write that same flag. Delete joins the chosen ids and sends Shop().delGoodsInfo with code 1.
 * On success the chosen rows are dropped locally, and onSuccess tells the two replies apart by
 * code. Confirm returns one to three chosen ids and names to the caller. The right-hand button
 * opens a popup that leads to adding an ordinary or an active good, and every resume after the
 * first reloads the list.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ScreenRuleAdapter1;
import com.rensarex.ppnmerchants.adapter.ShopGoodAdapter;
import com.rensarex.ppnmerchants.bean.ShopGood;
import com.rensarex.ppnmerchants.http.Ad;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.ui.index.AddGoodAty;
import com.rensarex.ppnmerchants.ui.index.ShopMangerMainAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AdvertGoodAty extends BaseAty {

    @Bind(R.id.tv_all_choose)
    TextView tvAllChoose;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_right)
    TextView tvRight;

    private ShopGoodAdapter adapter;
    private List<ShopGood> list;

    /**
     * The first onResume only sets this flag. Every later resume, for example after returning from
     * the add-goods screen, reloads the list.
     */
    private boolean isResume;
    private String type = "";
    /**
     * This holds the select-all toggle state. It is not reset when the list reloads or when single
     * rows are tapped, so the next select-all tap simply flips it.
     */
    private boolean isSelector = false;
    /**
     * The popup is built on the first Screenmore call and reused after that.
     */
    private PopupWindow morePopup;

    /**
     * These are scratch values rebuilt by todelete and by the confirm button just before each use.
     */
    String id = "";
    int count = 0;
    String activegoodid = "";
    String activegoodname = "";

    @Override
    public int getLayoutId() {
        return R.layout.advert_good_aty;
    }

    @Override
    public void initData() {
        tvAllChoose.setSelected(false);

        list = new ArrayList<>();
        adapter = new ShopGoodAdapter(this, list, R.layout.shop_good_item);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only flips that good's choose flag and redraws the list. Nothing
                // is sent to the server.
                list.get(position).setChoose(!list.get(position).getChoose());
                adapter.notifyDataSetChanged();
            }
        });
    }



    @Override
    public void requestData() {
        showLoadingContent();
        new Ad().activegoods(UserManger.getId(), this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            showLoadingDialog("");
            new Ad().activegoods(UserManger.getId(), this, 0);
        }
        isResume = true;
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // If the goods list fails to load, the server message is shown. Its confirm button opens
        // ShopMangerMainAty, and whenever the dialog is dismissed this screen finishes without
        // animation. A failed load therefore always closes the screen.
        switch (what){
            case 0:
                MaterialDialog dialog = new MaterialDialog(this)
                        .setMDTitle("提示")
                        .setMDMessage(AppJsonUtil.getResultInfo(result).getMessage())
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                startActivity(ShopMangerMainAty.class, null);
                            }
                        });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setHasAnimiation(false);
                        finish();
                    }
                });
                dialog.show();
                break;
        }
        super.onError(result, call, response, what);
    }

    /**
     * The two branches differ only in building the popup the first time. Both branches show it
     * below tvRight.
     */
    private void Screenmore() {
        if (morePopup == null) {
            morePopup = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(this).inflate(R.layout.window_screen_rule_right_layout, null);
            morePopup.setContentView(view);
            final ListView mlistView = (ListView) view.findViewById(R.id.listview);
            List<String> goodlist = new ArrayList<String>();
            goodlist.add("普通商品");
            goodlist.add("活动商品");

            final ScreenRuleAdapter1 addgoodadapter = new ScreenRuleAdapter1(this, goodlist, R.layout.merchant_screen_more_item);
            mlistView.setAdapter(addgoodadapter);
            // A background drawable is set together with outside-touchable so that a tap outside
            // the popup dismisses it.
            morePopup.setBackgroundDrawable(new ColorDrawable());
            morePopup.setOutsideTouchable(true);
            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    addgoodadapter.setChooseIndex(position);
                    addgoodadapter.notifyDataSetChanged();
                    // Position 0 opens AddGoodAty plainly. Position 1 opens it with
                    // isactivegoods="1", the same flag the activity-type list passes.
                    switch (position) {
                        case 0://添加普通商品
                            startActivity(AddGoodAty.class, null);
                            break;
                        case 1://添加活动商品
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("isactivegoods", "1");
                            startActivity(AddGoodAty.class, bundle);
                        }
                            break;
                    }
                    // The popup closes after either choice, and the highlighted index stays on the
                    // reused adapter.
                    morePopup.dismiss();
                }

            });
            morePopup.showAsDropDown(tvRight);
        } else {
            morePopup.showAsDropDown(tvRight);
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // A reload replaces every row, so all choose flags come from the fresh data.
                count = 0;
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, ShopGood.class));
                adapter.notifyDataSetChanged();
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // Iterating from the end keeps the indices not yet visited valid. For example,
                // with [A chosen, B chosen], a forward loop would remove A, shift B to index 0 and
                // then skip it at i=1. This step trusts that the flags still match the ids
                // todelete sent.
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

    @OnClick({R.id.imgv_back, R.id.tv_right, R.id.tv_all_choose, R.id.tv_delete,R.id.fbtn_confirm})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_right:
                Screenmore();
                break;
            case R.id.tv_all_choose:
                // Select-all sets every row's flag to the new toggle value, overwriting any rows
                // chosen one by one.
                isSelector = !isSelector;
                tvAllChoose.setSelected(isSelector);
                if (isSelector) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Only the dialog's confirm button calls todelete, so closing the dialog deletes
                // nothing.
                new MaterialDialog(this)
                        .setMDTitle("提示")
                        .setMDMessage("确定要删除商品吗？")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                todelete();
                            }
                        })
                        .show();
                break;
            case R.id.fbtn_confirm:
                // Confirm counts the chosen rows and comma-joins their ids and names in list
                // order. For example, chosen goods with ids 7 and 9 and names a and b give count
                // 2, id "7,9" and name "a,b". Only a count from 1 to 3 is accepted.
                count = 0;
                activegoodid = "";
                activegoodname = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getChoose()) {
                        ++count;
                        if (TextUtils.isEmpty(activegoodid)) {
                            activegoodid = list.get(i).getId();
                        } else {
                            activegoodid = activegoodid + "," + list.get(i).getId();
                        }
                        if (TextUtils.isEmpty(activegoodname)) {
                            activegoodname = list.get(i).getGoods_name();
                        } else {
                            activegoodname = activegoodname + "," + list.get(i).getGoods_name();
                        }
                    }
                }
                if (count == 0) {
                    showToast("请选择至少一种活动商品");
                } else if (count > 3) {
                    showToast("最多只能选择3种活动商品");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activegoodid);
                    bundle.putString("name", activegoodname);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // The joined id and name strings go back to the calling screen with RESULT_OK,
                    // and this screen closes.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Comma-joins the ids of all chosen rows. If none are chosen the user is told to pick some,
     * otherwise the ids are sent as request code 1, which onSuccess handles.
     */
    private void todelete() {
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
        if (TextUtils.isEmpty(id)) {
            showToast("请选择删除的商品");
        } else {
            showLoadingDialog("");
            new Shop().delGoodsInfo(id, this, 1);
        }
    }
}
