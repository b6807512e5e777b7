/*
 * Shows the merchant's avatar, nickname, phone, real name and ID number, and sends each row to its
 * own edit screen. Requests go through Shop, which calls back onSuccess with a request code: 0
 * loads the profile and 1 uploads a new avatar. The avatar path runs initPhotoDialog, then
 * takeSuccess, which stores the cropped image in file and uploads it, then the code 1 branch,
 * which shows that same file. The profile loads in requestData and again in every onResume, so
 * edits made on child screens appear on return.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BasePhotoActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.model.TResult;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.PersonInfo;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.logorreg.LoginAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人信息 Activity
 */
public class PersonalInformationAty extends BasePhotoActivity {

    /**
     * The misspelled field name must match the binder, which assigns and clears it by this exact
     * name.
     */
    @Bind(R.id.m_toolbar) Toolbar mTooblbar;

    @Bind(R.id.imgv_head) SimpleDraweeView headImgv;// 个人头像
    @Bind(R.id.tv_nickname) TextView tvNickName; // 昵称
    @Bind(R.id.tv_phone) TextView tvPhone; // 手机号

    @Bind(R.id.tv_name) TextView tvName; // 真实姓名
    @Bind(R.id.tv_id_number) TextView tvIdNumber; // 身份证

    @Override
    public int getLayoutId() {
        return R.layout.personal_information_aty;
    }

    @Override
    public void initData() {
        initToolbar(mTooblbar, "个人信息");
        // Cropping is locked to a 1:1 aspect, so the uploaded avatar is always square.
        setCropp(true);
        setCropAspect(1, 1); // 裁剪比例
    }

    @Override
    public void requestData() {
        // Only this load shows the loading content. The onResume reload refreshes the views
        // without it.
        showLoadingContent();
        new Shop().shopInfo(UserManger.getUserInfo().getRet().getSid(),
                this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return from the nickname, phone or password screens refetches the profile with code
        // 0.
        new Shop().shopInfo(UserManger.getUserInfo().getRet().getSid(),
                this, 0);
    }

    /**
     * Holds the last profile parsed by the code 0 branch. It stays null until the first successful
     * load.
     */
    PersonInfo personInfo;

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0: // 个人信息
                personInfo = AppJsonUtil.getObject(result, PersonInfo.class);
                // The avatar comes from the server's thumb URL here, but after an upload it comes
                // from the local file (code 1).
                headImgv.setImageURI(personInfo.getThumb());
                tvNickName.setText(personInfo.getNickname());
                tvPhone.setText(personInfo.getPhone());
                tvName.setText(personInfo.getReal_name());
                tvIdNumber.setText(personInfo.getId_number());
                break;

            case 1: // 修改头像
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The new avatar is shown from the local file instead of being fetched again. file
                // is assigned in takeSuccess before the code 1 request is sent, so it is set by
                // the time this branch runs.
                headImgv.setImageURI(Uri.fromFile(file));
                break;
        }
        // The base handler runs after the views are updated, for every request code.
        super.onSuccess(result, call, response, what);
    }

    @OnClick({R.id.relatively_head, R.id.relatively_nickname, R.id.relatively_phone,
            R.id.relatively_merchant, R.id.relatively_modify_password, R.id.fbtn_exit})
    @Override
    public void onClick(View v) {
        // Each case id also appears in the @OnClick list and in the binder. A new row needs all
        // three places, or its taps never reach this method.
        switch (v.getId()) {
            case R.id.relatively_phone: // 手机号码
                startActivity(PhoneChangeAty.class, null);
                break;
            case R.id.relatively_head: // 个人头像
                initPhotoDialog();
                break;
            case R.id.relatively_nickname: // 昵称
                startActivity(ModifyNickNameAty.class, null);
                break;
            case R.id.relatively_merchant: // 商家信息
                startActivity(BusinessInformationAty.class, null);
                break;
            case R.id.relatively_modify_password: // 修改密码
                startActivity(ChangePasswordAty.class, null);
                break;
            case R.id.fbtn_exit: // exit
                // Logout happens only when the confirm button is pressed. Dismissing the dialog
                // leaves the session unchanged.
                new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要退出该账号")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                UserManger.setIsLogin(false);
                                // The stored user is replaced with an empty UserInfo, so the
                                // previous account's data no longer stays in UserManger.
                                UserManger.setUserInfo(new UserInfo());
                                Intent intent = new Intent(PersonalInformationAty.this, LoginAty.class);
                                // CLEAR_TOP removes the activities above an existing LoginAty in
                                // the task. This activity is not finished explicitly.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }).show();
                break;
        }
    }

    /**
     * The image chosen in takeSuccess, kept so that the code 1 success branch can display exactly
     * what was uploaded.
     */
    File file;

    @Override
    public void takeSuccess(TResult result) {
       // The compressed path is uploaded and displayed, not the original capture.
       file = new File(result.getImage().getCompressPath());
        // The loading dialog opens only once an image exists. Failure and cancel never open it, so
        // they have nothing to dismiss.
        showLoadingDialog("");
        new Shop().editThumb(UserManger.getUserInfo().getRet().getSid(),
                file, this, 1);
    }

    /**
     * A failed or cancelled pick leaves the current avatar and file unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


}
