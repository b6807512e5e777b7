/*
 * Lets the merchant edit one advert's image, text and linked goods. initData reads the advert id
 * and sets the photo picker to crop square. The load reply fills the form and keeps the image URL
 * and goods in fields. A new photo arrives in takeSuccess as a compressed file, and a goods choice
 * arrives through onActivityResult. toSave checks the text and an image file, falling back to the
 * cached copy of the loaded image, then submits; the save reply shows the server message and
 * closes the screen.
 */
package com.rensarex.ppnmerchants.ui.index.advert;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BasePhotoActivity;
import com.android.frame.util.AppJsonUtil;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TResult;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Ad;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改广告. Extra "id" is the advert's a_id. Loads it with Ad.editad (request 0) and saves image,
 * content and goods with Ad.editadok (request 1); the period and money cannot be changed.
 */
public class EditAdvertAty extends BasePhotoActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_pic)
    SimpleDraweeView imgvPic;
    @Bind(R.id.et_ad_content)
    EditText etAdContent;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Stays "" without extras, and then both the load and the save are sent with an empty id.
     */
    String id = "";
    /**
     * URL of the current image from the load reply; toSave also uses it as the Fresco cache key.
     */
    String img = "";
    /**
     * Set by the load reply and replaced by a pick from AdvertGoodAty; if neither changes it, the
     * loaded value is sent back on save.
     */
    String goods_id = "";
    String goods_name = "";
    /**
     * The picked image; while null the loaded image is sent from the Fresco disk cache.
     */
    File file;

    @Override
    public int getLayoutId() {
        return R.layout.edit_advert_aty;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id", "");
        }
        initToolbar(mToolbar, "修改广告");
        // A 1:1 aspect ratio, so every picked image comes back square.
        setCropp(true);
        setCropAspect(1, 1);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Ad().editad(UserManger.getId(), id, this, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is kept, so that is the image uploaded; once file is set, toSave no
        // longer reads the cache.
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
        // A cancelled goods pick leaves the current goods as they were.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // 100: goods picked in AdvertGoodAty, returned as "id" and "name".
            case 100:
                goods_id = data.getStringExtra("id");
                goods_name = data.getStringExtra("name");
                tvGoodsName.setText(goods_name);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                img = AppJsonUtil.getString(result, "img");
                goods_id = AppJsonUtil.getString(result, "goods_id");
                goods_name = AppJsonUtil.getString(result, "goods_name");
                // Only the URL is kept here; file stays null until a photo is taken or toSave
                // resolves the cached copy.
                imgvPic.setImageURI(img);
                etAdContent.setText(AppJsonUtil.getString(result, "ad_content"));
                tvGoodsName.setText(goods_name);
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.imgv_pic, R.id.linerly_good, R.id.fbtn_confirm})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_pic:
                initPhotoDialog();
                break;
            case R.id.linerly_good:
                startActivityForResult(AdvertGoodAty.class, null, 100);
                break;
            case R.id.fbtn_confirm:
                toSave();
                break;
        }
    }

    private void toSave() {
        String ad_content = etAdContent.getText().toString();
        // The upload needs a File, so an image that was not re-picked is read from the Fresco
        // disk cache under its URL.
        if (file == null && !TextUtils.isEmpty(img)) {
            // A null resource leaves file null, so the save then stops at the image prompt below.
            FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                    .getResource(new SimpleCacheKey(img));
            if (resource != null) {
                file = resource.getFile();
            }
        }
        // The content is checked first, so when both content and image are missing only the
        // content prompt appears.
        if (TextUtils.isEmpty(ad_content)) {
            showToast("请输入广告内容");
        } else if (file == null) {
            showToast("请选择广告图片");
        } else {
            showLoadingDialog("");
            new Ad().editadok(UserManger.getId(), id, ad_content, file, goods_id, goods_name, this, 1);
        }
    }
}
