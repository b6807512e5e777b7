package com.rensarex.ppnmerchants.ui.mine.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.ui.logorreg.LoginAty;
import com.rensarex.ppnmerchants.ui.mine.MineAppTest;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Personal and store info, the avatar, logging out, the password, the phone and the nickname (J13–J19). */
public class PersonTest extends MineAppTest {

    @Test
    public void personalInfoNewAvatarAndStoreInfoThenLogOut() throws Exception {
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        addStore(sid);

        // J13
        PersonalInformationAty info = show(PersonalInformationAty.class, null);
        waitUntil(() -> me.getRet().getPhone().equals(text(info, R.id.tv_phone)));
        assertEquals("张三", text(info, R.id.tv_name));

        // J14: pick a picture from the gallery; it is uploaded as the avatar.
        click(info.findViewById(R.id.relatively_head));
        ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(info.getCacheDir(), "avatar.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(data(post("Shop/shopInfo", "sid", sid)).getString("thumb").startsWith(server.base() + "/uploads/"));

        // J16: the store's info, read only.
        click(info.findViewById(R.id.relatively_merchant));
        BusinessInformationAty store = next(info, BusinessInformationAty.class);
        waitUntil(() -> "测试店".equals(text(store, R.id.tv_store_name)));
        assertEquals("火锅", text(store, R.id.tv_type_name));

        // J15: log out after confirming.
        click(info.findViewById(R.id.fbtn_exit));
        confirmDialog();
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
        assertFalse(UserManger.isLogin());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        UserInfo me = loggedIn();
        ChangePasswordAty change = show(ChangePasswordAty.class, null);
        ((EditText) change.findViewById(R.id.edit_old_password)).setText("654321");
        click(change.findViewById(R.id.fbtn_change_password_submit));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.edit_new_password)).setText("abcdef");
        click(change.findViewById(R.id.fbtn_change_password_submit));
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(change).getNextStartedActivity());

        ((EditText) change.findViewById(R.id.edit_old_password)).setText("123456");
        click(change.findViewById(R.id.fbtn_change_password_submit));
        waitUntil(() -> "修改成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        next(change, LoginAty.class);
        assertFalse(UserManger.isLogin());
        assertEquals("1", com.alibaba.fastjson.JSONObject.parseObject(
                post("Shop/shopLogin", "phone", me.getRet().getPhone(), "password", "abcdef")).getString("code"));
    }

    @Test
    public void changeTheBoundPhoneInTwoStepsAndTheNickname() throws Exception {
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        String old = me.getRet().getPhone();
        PersonalInformationAty info = show(PersonalInformationAty.class, null);

        // J18: verify the current phone.
        click(info.findViewById(R.id.relatively_phone));
        PhoneChangeAty verify = next(info, PhoneChangeAty.class);
        assertEquals(old.substring(0, 3) + "****" + old.substring(7), text(verify, R.id.tv_phone));
        click(verify.findViewById(R.id.fbtn_change_phone));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(verify.findViewById(R.id.fbtn_get_verify));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
        ((EditText) verify.findViewById(R.id.edit_get_verify)).setText(codeInToast());
        click(verify.findViewById(R.id.fbtn_change_phone));
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);

        // J19 (phone): bind the new number.
        PhoneBindAty bind = next(verify, PhoneBindAty.class);
        String phone = newPhone();
        ((EditText) bind.findViewById(R.id.edit_new_phone)).setText("1390000");
        click(bind.findViewById(R.id.fbtn_get_verify));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.edit_new_phone)).setText(phone);
        ShadowToast.reset();
        click(bind.findViewById(R.id.fbtn_get_verify));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
        String code = codeInToast();
        ((EditText) bind.findViewById(R.id.edit_get_verify)).setText("0000");
        click(bind.findViewById(R.id.fbtn_binding_phone));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.edit_get_verify)).setText(code);
        click(bind.findViewById(R.id.fbtn_binding_phone));
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        next(bind, MainActivity.class);
        assertEquals(phone, data(post("Shop/info", "sid", sid)).getString("phone"));
        assertEquals(phone, UserManger.getUserInfo().getRet().getPhone());

        // J19 (nickname)
        click(info.findViewById(R.id.relatively_nickname));
        ModifyNickNameAty nick = next(info, ModifyNickNameAty.class);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("小张");
        click(nick.findViewById(R.id.fbtn_save));
        waitUntil(nick::isFinishing);
        assertEquals("小张", data(post("Shop/info", "sid", sid)).getString("nickname"));
    }

    /** The code the stand-in server put in its message, shown as the toast. */
    private static String codeInToast() {
        String toast = ShadowToast.getTextOfLatestToast();
        return toast.substring(toast.indexOf('：') + 1).trim();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
