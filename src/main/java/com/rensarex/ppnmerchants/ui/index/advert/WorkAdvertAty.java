/*
 * Collects the inputs for an advert: text, a cropped square picture, a validity period chosen from
 * a server-supplied list, and an optional goods item picked on another screen. Taps arrive in
 * onClick. The period row fetches the options once with request code 1, and the confirm button
 * validates the inputs and submits them with code 2. Replies come back through onSuccess, keyed by
 * that code. A successful submit opens PayAty with the returned price and order number. The chosen
 * values sit in fields between these steps, and toAdd reads all of them at submit time.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BasePhotoActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TResult;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.AdvetTimeAdapter;
import com.rensarex.ppnmerchants.bean.AdvertTime;
import com.rensarex.ppnmerchants.http.Ad;
import com.rensarex.ppnmerchants.utils.NoDoubleClickUtils;
import com.rensarex.ppnmerchants.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WorkAdvertAty extends BasePhotoActivity {


    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_pic)
    SimpleDraweeView imgvPic;
    @Bind(R.id.linerly_time)
    LinearLayout linerlyTime;
    @Bind(R.id.linerly_good)
    LinearLayout linerlyGood;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    @Bind(R.id.et_ad_content)
    EditText etAdContent;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Created only after the first successful period fetch and reused afterwards. While it is
     * null, a tap on the period row triggers a network request.
     */
    private NiftyDialogBuilder timeDialog;
    private List<AdvertTime> list;
    private AdvetTimeAdapter adapter;

    File file;
    /**
     * These start as empty strings. An empty type means no period has been chosen yet. goods_id
     * and goods_name stay empty when no goods item is picked, and are submitted like that.
     */
    String ad_content = "";
    String money = "";
    String type = "";
    String goods_id = "";
    String goods_name = "";

    @Override
    public int getLayoutId() {
        return R.layout.work_advert_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我要做广告");
        list = new ArrayList<>();
        // Cropping is on with a 1:1 aspect, so a picture chosen through the photo dialog reaches
        // takeSuccess already square.
        setCropp(true);
        setCropAspect(1, 1);

    }

    @Override
    public void requestData() {

    }

    @Override
    public void takeSuccess(TResult result) {
        // Keeps the compressed image. A non-null file is what toAdd checks to decide that a
        // picture has been chosen.
        file = new File(result.getImage().getCompressPath());
        imgvPic.setImageURI(Uri.fromFile(file));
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
        // A cancelled or failed pick returns before data is read, so the earlier goods choice
        // stays in place.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // 100 is the request code used when AdvertGoodAty is started from onClick. Only a
            // reply from that screen updates the goods fields.
            case 100:
                goods_id = data.getStringExtra("id");
                goods_name = data.getStringExtra("name");
                tvGoodsName.setText(data.getStringExtra("name"));
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 1:
                // The list is refilled in place instead of replaced, because the adapter built in
                // initTimeDialog holds this same list object.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, AdvertTime.class));
                initTimeDialog();
                break;
            case 2:
                // Code 2 is the reply to the submit in toAdd. The returned money and order_sn go
                // to PayAty, together with type "2".
                String price = AppJsonUtil.getString(result, "money");
                String order_sn = AppJsonUtil.getString(result, "order_sn");
                Bundle bundle = new Bundle();
                bundle.putString("price", price);
                bundle.putString("order_sn", order_sn);
                bundle.putString("type", "2");
                startActivity(PayAty.class, bundle);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.imgv_pic, R.id.linerly_time, R.id.linerly_good, R.id.fbtn_confirm})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_pic:
                initPhotoDialog();
                break;
            case R.id.linerly_time:
                // The first tap shows a loading dialog and requests the options, and onSuccess
                // then builds and shows the dialog. Later taps reopen the existing dialog without
                // fetching again.
                if (timeDialog == null) {
                    showLoadingDialog("");
                    new Ad().xuanze(this, 1);
                } else {
                    initTimeDialog();
                }
                break;
            case R.id.linerly_good:
                startActivityForResult(AdvertGoodAty.class, null, 100);
                break;
            case R.id.fbtn_confirm:
                // An extra guard on top of the debounced listener, so a quick double tap cannot
                // send the advert twice.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    toAdd();
                }
                break;
        }
    }

    /**
     * Builds the dialog the first time and only shows it on later calls. The adapter is therefore
     * bound once to the list that onSuccess fills.
     */
    private void initTimeDialog() {
        if (timeDialog != null) {
            timeDialog.show();
        } else {
            timeDialog = new NiftyDialogBuilder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_advert_time_layout, null);
            timeDialog.setND_AddCustomView(view);
            timeDialog.setNd_IsOnTouchOutside(true);
            ListView listView = (ListView) view.findViewById(R.id.listview);
            adapter = new AdvetTimeAdapter(this, list, R.layout.advert_time_item);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Records the chosen row's type and price for toAdd and shows them. For a row
                    // priced "30", tvPayPrice reads "30元". The adapter is then told the chosen
                    // position and redrawn before the dialog closes.
                    type = list.get(position).getType();
                    money = list.get(position).getPrice();
                    tvTime.setText(list.get(position).getType());
                    tvPayPrice.setText(money + "元");
                    adapter.setChooseIndex(position);
                    adapter.notifyDataSetChanged();
                    timeDialog.dismiss();
                }
            });
            timeDialog.show();
        }

    }

    /**
     * Checks the inputs in the order content, period, picture. The first one missing shows its
     * toast and stops the submit. Only when all three are present does the request go out, with
     * code 2 and the session id of the stored user.
     */
    private void toAdd() {
        ad_content = etAdContent.getText().toString();
        if (TextUtils.isEmpty(ad_content)) {
            showToast("请输入广告内容");
        } else if (TextUtils.isEmpty(type)) {
            showToast("请选择广告有效期");
        } else if (file == null) {
            showToast("请选择广告图片");
        } else {
            showLoadingDialog("");
            new Ad().add(UserManger.getUserInfo().getRet().getSid(), ad_content, money, type, goods_id, goods_name, file, this, 2);
        }
    }

}
