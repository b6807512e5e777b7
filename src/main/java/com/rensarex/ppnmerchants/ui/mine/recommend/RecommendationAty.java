/*
 * Shows the signed-in user's avatar, nickname, phone and real name, all read from UserManger, next
 * to a recommendation QR code fetched from the server. requestData sends the request through
 * Shopma with tag 0, and onSuccess handles that tag. It stores the image URL and share URL, loads
 * the image into ivQrCode and shows the myrepay text. Tapping the QR image opens a share dialog
 * built from those stored URLs, and a long press saves it to the gallery. The toolbar menu opens
 * RecommendedRecordAty.
 */
package com.rensarex.ppnmerchants.ui.mine.recommend;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shopma;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.SaveImageUtil;
import com.rensarex.ppnmerchants.utils.ShareUtils;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <pre>
 *     desc    : 推荐二维码
 * </pre>
 */

public class RecommendationAty extends BaseAty {

    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.imgv_qr_code)
    SimpleDraweeView imgvQR;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.rc_name)
    TextView rcname;
    /**
     * qrcode and share_url stay empty until the tag-0 response arrives, so a tap or long press
     * before then passes empty values to ShareUtils or Glide.
     */
    String qrcode = "";
    FileBinaryResource resource;
    String fileName = System.currentTimeMillis() + ".jpg";
    private String share_url = "";
    @Bind(R.id.tv_myrepay)
    TextView tvMyrepay;
    /**
     * Holds the myrepay string from the last response; it is also written straight into tvMyrepay.
     */
    String myrepay = "";


    @Override
    public int getLayoutId() {
        return R.layout.recommend_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "推荐二维码");
        // Each line fetches the user info again instead of keeping it in a local, so all four
        // fields read whatever UserManger holds at this moment.
        imgvHead.setImageURI(UserManger.getUserInfo().getRet().getThumb());
        tvName.setText(UserManger.getUserInfo().getRet().getNickname());
        // setTextSize with one argument is in scaled pixels, so 13 here means 13sp for both name
        // and phone.
        tvName.setTextSize(13);
        tvPhone.setText(UserManger.getUserInfo().getRet().getPhone());
        tvPhone.setTextSize(13);
        rcname.setText(UserManger.getUserInfo().getRet().getReal_name());
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Loads the QR image as a Bitmap and saves it to the gallery when it arrives,
                // which is after this handler has returned. The press is consumed, so no click
                // (the share dialog) follows on release.
                Glide.with(RecommendationAty.this).load(qrcode).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        SaveImageUtil.saveImageToGallery(RecommendationAty.this, resource);
                    }
                });
                return true;
            }
        });

    }


    @Override
    public void requestData() {
        showLoadingContent();
        // The trailing 0 is the request tag that comes back as what in onSuccess; this activity is
        // passed as the callback.
        new Shopma().shoptma(UserManger.getId(), this, 0);
    }


    @Override
    @OnClick({R.id.iv_qr_code})
    public void onClick(View v) {
        // The base class handles the click first, and then the switch adds the share action for
        // the QR image.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_qr_code:
                // The two nulls leave those ShareUtils arguments unset; only the share link and
                // image URL from the last response are passed.
                ShareUtils shareUtils = new ShareUtils(this,
                        null, null, share_url, qrcode);
                shareUtils.shareShow();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // All three values are read by key from the raw response string: img for the
                // image, url for sharing and myrepay for the text.
                qrcode = AppJsonUtil.getString(result, "img");
                share_url = AppJsonUtil.getString(result, "url");
                // Reads img a second time instead of reusing qrcode; both hold the same value, so
                // the shown image and the one shared or saved match.
                Glide.with(this).load(AppJsonUtil.getString(result, "img"))
                        .into(ivQrCode);
                myrepay = AppJsonUtil.getString(result, "myrepay");
                tvMyrepay.setText(myrepay);
                break;
        }
        // The base handler runs after the case handling, for every tag including ones not matched
        // above.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //显示右上角menu菜单
        getMenuInflater().inflate(R.menu.menu_record, menu);
        // Inflating menu_record adds the item that onOptionsItemSelected checks for.
        return super.onCreateOptionsMenu(menu);
    }

    //菜单点击触发事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_record) {
            // The null bundle starts the record screen with no extras.
            startActivity(RecommendedRecordAty.class, null);
        }
        // Returns the base result even after starting the record screen, so the event is not
        // marked consumed here.
        return super.onOptionsItemSelected(item);
    }
}
