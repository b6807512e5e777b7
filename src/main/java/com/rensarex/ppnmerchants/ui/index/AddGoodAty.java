/*
 * Fills and submits one good's form together with chosen photos. initData reads the extras and
 * wires the photo grid, requestData loads the goods list when editing, and onSuccess copies the
 * matching good into the fields; picked photos arrive in takeSuccess. Saving checks the form,
 * turns the grid's URIs into files and sends add or edit with request code 0, whose reply closes
 * the screen.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BasePhotoActivity;
import com.android.frame.util.AppJsonUtil;
import com.jph.takephoto.model.TResult;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.GridChoosePhotoAdapter;
import com.rensarex.ppnmerchants.bean.ShopGood;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加商品 / 编辑商品. Extra "id" edits that good (Shop.editGoodsInfo), otherwise a new one is added
 * (Shop.addGoodsInfo). Extra "isactivegoods" "1" is an activity good and also asks for the activity
 * price (hprice) and number (num). Request codes: 0 save, 1 the goods list used to fill the form
 * when editing.
 */
public class AddGoodAty extends BasePhotoActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.et_goods_name)
    EditText etGoodsName;
    @Bind(R.id.et_goods_content)
    EditText etGoodsContent;
    @Bind(R.id.et_goods_discount)
    EditText etGoodsDiscount;
    @Bind(R.id.et_goods_price)
    EditText etGoodsPrice;
    @Bind(R.id.et_goods_endprice)
    EditText etGoodsEndprice;
    @Bind(R.id.et_hprice)
    EditText etHprice;
    @Bind(R.id.et_num)
    EditText etNum;
    @Bind(R.id.tv_goods_type)
    TextView tvGoodsType;
    @Bind(R.id.cb_isonline)
    CheckBox cbIsonline;
    @Bind(R.id.linerly_active)
    LinearLayout linerlyActive;
    /**
     * Built in initData before any photo callback can run, since toChoosePhoto reads its max size.
     */
    private GridChoosePhotoAdapter adapter;
    /**
     * URIs shown in the grid; takeSuccess appends to it and toSave reads it back.
     */
    private List<Uri> list = new ArrayList<>();
    /**
     * Rebuilt from list on every save, so entries added in takeSuccess only last until then.
     */
    private List<File> goods_thumb = new ArrayList<>();
    /**
     * Empty means add mode; any other value selects edit mode in the title, requestData and
     * toSave.
     */
    String id = "";
    /**
     * Only "1" shows the activity block at start.
     */
    String isactivegoods = "";

    @Override
    public int getLayoutId() {
        return R.layout.add_good_aty;
    }

    @Override
    public void initData() {
        // With no extras both stay "", which means a new good outside any activity.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id", "");
            isactivegoods = getIntent().getExtras().getString("isactivegoods", "");
        }
        initToolbar(mToolbar, TextUtils.isEmpty(id) ? "添加商品" : "编辑商品");
        // The activity price and number are asked for only for activity goods.
        linerlyActive.setVisibility(isactivegoods.equals("1") ? View.VISIBLE : View.GONE);
        setCropp(true);
        setCropAspect(1, 1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridChoosePhotoAdapter(this, list);
        adapter.setListener(new GridChoosePhotoAdapter.OnChoosePhotoListener() {
            @Override
            public void toChoosePhoto() {
                // Limits the picker to the free slots; with a max of 6 and 4 photos in list, at
                // most 2 more can be picked.
                setLimit(adapter.getMax_size() - list.size());
                initMorePhotoDialog();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // There is no single-good request, so an edit finds the good in the shop's goods list.
        if (!TextUtils.isEmpty(id)) {
            showLoadingContent();
            // Request code 1 sends the reply to the form-filling branch of onSuccess.
            new Shop().GoodsInfo(UserManger.getId(), this, 1);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        for (int i = 0; i < result.getImages().size(); i++) {
            goods_thumb.add(new File(result.getImages().get(i).getCompressPath()));
            list.add(Uri.fromFile(new File(result.getImages().get(i).getCompressPath())));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before reading data, which may be null when the picked screen was left without a
        // result.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // Only request code 100 from GoodsTypeAty is handled; its "title" extra becomes the
            // shown type.
            case 100://商品类型
                tvGoodsType.setText(data.getStringExtra("title"));
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Shows the server message, then finish closes the screen and returns the user to
                // the previous one.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
            case 1:
                // Every good whose id matches is copied in turn, so with duplicates the last one
                // wins; with no match the form stays blank.
                for (ShopGood good : AppJsonUtil.getArrayList(result, ShopGood.class)) {
                    if (id.equals(good.getId())) {
                        etGoodsName.setText(good.getGoods_name());
                        etGoodsPrice.setText(good.getGoods_price());
                        etGoodsDiscount.setText(good.getGoods_discount());
                        etHprice.setText(good.getHprice());
                        etGoodsContent.setText(good.getGoods_content());
                        etGoodsEndprice.setText(good.getGoods_endprice());
                        // Written as "1".equals so a null isonline just leaves the box unchecked.
                        cbIsonline.setChecked("1".equals(good.getIsonline()));
                        etNum.setText(good.getNum());
                        // Can only show the block, never hide it, so an activity good opened
                        // without the extra still gets its fields.
                        if ("1".equals(good.getIs_huodong()))
                            linerlyActive.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        // Runs after the branch, for every request code.
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.tv_goods_type, R.id.fbtn_save})
    @Override
    public void onClick(View v) {
        // The base class handles the click first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_goods_type:
                // Request code 100 is the one onActivityResult checks.
                startActivityForResult(GoodsTypeAty.class, null, 100);
                break;
            case R.id.fbtn_save:
                toSave();
                break;
        }
    }

    private void toSave() {
        String goods_name = etGoodsName.getText().toString();
        String goods_price = etGoodsPrice.getText().toString();
        // The grid's delete removes a photo from list only, so the files to send follow list.
        goods_thumb.clear();
        for (Uri uri : list) goods_thumb.add(new File(uri.getPath()));
        // Checks run in order; only the first missing item is reported.
        if (TextUtils.isEmpty(goods_name)) {
            showToast("请输入商品名称");
        } else if (TextUtils.isEmpty(goods_price)) {
            showToast("请输入商品价格");
        } else if (TextUtils.isEmpty(id) && goods_thumb.size() == 0) {
            showToast("请选择商品图片");
        } else {
            showLoadingDialog("");
            // Uses the same "1"/"0" convention that the fill step reads back.
            String isonline = cbIsonline.isChecked() ? "1" : "0";
            if (TextUtils.isEmpty(id)) {
                // Optional fields such as discount, end price, hprice and num go out as typed, so
                // a blank one is sent as "".
                new Shop().addGoodsInfo(UserManger.getId(), goods_thumb, goods_name, etGoodsContent.getText().toString(),
                        etGoodsDiscount.getText().toString(), goods_price, etGoodsEndprice.getText().toString(), isonline,
                        etHprice.getText().toString(), etNum.getText().toString(), this, 0);
            } else {
                // Same values as the add call plus the id being edited, also with request code 0.
                new Shop().editGoodsInfo(id, UserManger.getId(), goods_thumb, goods_name, etGoodsContent.getText().toString(),
                        etGoodsDiscount.getText().toString(), goods_price, etGoodsEndprice.getText().toString(), isonline,
                        etHprice.getText().toString(), etNum.getText().toString(), this, 0);
            }
        }
    }
}
