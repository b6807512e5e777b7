/*
 * Second registration screen: the user picks three images through BasePhotoActivity's photo dialog
 * and fills four text fields. memberinfo then submits them together with the sid from the
 * launching intent. chooseImageType is set on each image click and read in takeSuccess to decide
 * where the returned compressed file goes. When the submit succeeds (request code 0), CheckAty
 * opens with status "1", this screen finishes, and AppManger is asked to close RegistOneAty.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BasePhotoActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.jph.takephoto.model.TResult;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Shop;

import info.hoang8f.widget.FButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RegistTwoAty extends BasePhotoActivity{
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_card_front)
    ImageView imgvCardFront;
    @Bind(R.id.imgv_card_verso)
    ImageView imgvCardVerso;
    @Bind(R.id.imgv_business)
    ImageView imgvBusiness;
    @Bind(R.id.et_person_name)
    EditText etPersonName;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.et_stroe_name)
    EditText etStroeName;
    @Bind(R.id.et_licence_number)
    EditText etLicenceNumber;
    @Bind(R.id.fbtn_regist)
    FButton fbtnRegist;

    /**
     * 0 is imgvCardFront, 1 is imgvCardVerso, 2 is imgvBusiness. It must be set before
     * initPhotoDialog, because takeSuccess later reads it to route the picked image.
     */
    private int chooseImageType;
    String sid = "", person_name = "", id_number = "", store_name = "", licence_number = "";
    /**
     * Holds the imgvBusiness image and is sent separately from files. It stays null until that
     * image is picked.
     */
    File licence_thumb;
    /**
     * A resizable list pre-sized with two null entries, so set(0) and set(1) work in either order.
     * Slot 0 holds the imgvCardFront image and slot 1 the imgvCardVerso image. A slot that was
     * never picked stays null.
     */
    List<File> files = new ArrayList<>(Arrays.asList(new File[2]));

    @Override
    public void initData() {
        initToolbar(mToolbar, "商户注册");
        // Read from the launching intent and passed unchanged to the memberinfo request.
        sid = getIntent().getStringExtra("sid");
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.regist_two_aty;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                Bundle bundle = new Bundle();
                bundle.putString("status", "1");
                startActivity(CheckAty.class, bundle);
                finish();
                // This screen finishes first, then AppManger is asked to close RegistOneAty as
                // well.
                AppManger.getInstance().killActivity(RegistOneAty.class);
                break;
        }
        // Base handling still runs after the switch.
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.imgv_card_front, R.id.imgv_card_verso, R.id.imgv_business, R.id.fbtn_regist})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_card_front:
                chooseImageType = 0;
                initPhotoDialog();
                break;
            case R.id.imgv_card_verso:
                chooseImageType = 1;
                initPhotoDialog();
                break;
            case R.id.imgv_business:
                chooseImageType = 2;
                initPhotoDialog();
                break;
            case R.id.fbtn_regist:
                memberinfo();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each branch shows the compressed image and stores a File for the same path.
        // chooseImageType holds whatever the last image click set.
        switch (chooseImageType) {
            case 0:
                imgvCardFront.setImageURI(Uri.fromFile(new File(result.getImage().getCompressPath())));
                // Set in its slot, so a new pick replaces the old one in either order.
                files.set(0,new File(result.getImage().getCompressPath()));
                break;
            case 1:
                imgvCardVerso.setImageURI(Uri.fromFile(new File(result.getImage().getCompressPath())));
                files.set(1,new File(result.getImage().getCompressPath()));
                break;
            case 2:
                imgvBusiness.setImageURI(Uri.fromFile(new File(result.getImage().getCompressPath())));
                licence_thumb = new File(result.getImage().getCompressPath());
                break;

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * The four text fields are checked only for emptiness, in order. The first empty one shows a
     * toast and stops the submit.
     */
    private void memberinfo() {
        person_name = etPersonName.getText().toString();
        id_number = etIdNumber.getText().toString();
        store_name = etStroeName.getText().toString();
        licence_number = etLicenceNumber.getText().toString();
        if (TextUtils.isEmpty(person_name)) {
            showToast("请输入法人名称");
        } else if (TextUtils.isEmpty(id_number)) {
            showToast("请输入身份证号码");
        } else if (TextUtils.isEmpty(store_name)) {
            showToast("请输入商铺名称");
        } else if (TextUtils.isEmpty(licence_number)) {
            showToast("请输入营业执照编号");
        } else {
            showLoadingDialog("");
            // Request code 0 ties the reply to the onSuccess branch that opens CheckAty.
            new Shop().memberinfo(sid, person_name, id_number, files, store_name, licence_number,licence_thumb, this, 0);
        }
    }
}
