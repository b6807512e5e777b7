/*
 * Shows the merchant's payment QR code. requestData asks the server for it with the user id, and
 * onSuccess with request code 0 stores the image URL and share URL, fills the title and scan-tip
 * texts, and loads the image into the view. A tap on the image opens a share panel with the stored
 * URLs. A long press loads the same image as a bitmap and saves it to the gallery. Both actions
 * read fields that onSuccess fills, so before the response arrives they work with empty strings.
 */
package com.rensarex.ppnmerchants.ui.index.getQRcode;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shopma;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.SaveImageUtil;
import com.rensarex.ppnmerchants.utils.ShareUtils;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收款码
 */
public class GetMoneyQRCodeAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.tv_scantip)
    TextView tvScantip;
    /**
     * Holds the QR image URL from the last response and stays empty until then; the long press and
     * the share panel both read it.
     */
    String qrcode="";
    private String share_url ="" ;

    @Override
    public int getLayoutId() {
        return R.layout.getmoney_qrcode_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "收款码");
        // Returning true from the long-click handler consumes the press, so the tap handler that
        // opens the share panel does not also fire.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The save happens in onResourceReady, after Glide has finished loading the
                // bitmap, so nothing is saved if the load never completes.
                Glide.with(GetMoneyQRCodeAty.this)
                        .load(qrcode)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                SaveImageUtil.saveImageToGallery(GetMoneyQRCodeAty.this, resource);
                            }
                        });
                return true;
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        // Request code 0 is the value handled by case 0 in onSuccess.
        new Shopma().shopma(UserManger.getId(), this, 0);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                qrcode = AppJsonUtil.getString(result, "img");
                share_url = AppJsonUtil.getString(result, "url");
                // The store name from the response is placed before the fixed caption text.
                tvExplain.setText(AppJsonUtil.getString(result, "storename") +"收款二维码");
                tvScantip.setText(AppJsonUtil.getString(result, "text"));
                // This reads "img" from the response again; it is the same value just stored in
                // qrcode.
                Glide.with(this).load(AppJsonUtil.getString(result, "img")).into(ivQrCode);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.iv_qr_code})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_qr_code:
                new ShareUtils(this,null,null,share_url,qrcode).shareShow();
                break;
        }
    }
}
