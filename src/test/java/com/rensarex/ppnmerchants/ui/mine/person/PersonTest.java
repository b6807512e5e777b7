/*
 * Three tests, each logging a merchant in first. The first views and replaces the avatar, opens
 * the store info and logs out. The second changes the password, where a client-side check fires
 * before the server's old-password check. The third changes the bound phone in two steps,
 * verifying the old number and then binding a new one with SMS codes read from toasts, and ends
 * with a nickname change. Outcomes are confirmed through server replies and UserManger, not only
 * on screen.
 */
package com.rensarex.ppnmerchants.ui.mine.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.ui.logorreg.LoginAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Personal and store info, the avatar, logging out, the password, the phone and the nickname. */
public class PersonTest extends AppTest {

    @Test
    public void personalInfoNewAvatarAndStoreInfoThenLogOut() throws Exception {
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        // The store must exist for BusinessInformationAty to show 测试店 and 火锅 later.
        addStore(sid);

        // the personal info from the server
        PersonalInformationAty info = show(PersonalInformationAty.class, null);
        waitUntil(() -> me.getRet().getPhone().equals(text(info, R.id.tv_phone)));
        assertEquals("张三", text(info, R.id.tv_name));

        // pick a picture from the gallery; it is uploaded as the avatar.
        tap(info.findViewById(R.id.relatively_head));
        pickPhoto(info);
        waitToast("头像修改成功");
        // The upload is checked on the server, where the thumb must now be a URL under the
        // server's /uploads/ path.
        assertTrue(data("Shop/shopInfo", "sid", sid).getString("thumb").startsWith(server.base() + "/uploads/"));

        // the store's info, read only.
        tap(info.findViewById(R.id.relatively_merchant));
        BusinessInformationAty store = next(info, BusinessInformationAty.class);
        waitUntil(() -> "测试店".equals(text(store, R.id.tv_store_name)));
        assertEquals("火锅", text(store, R.id.tv_type_name));

        // log out after confirming.
        tap(info.findViewById(R.id.fbtn_exit));
        clickInDialog("确定");
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
        // Confirming the logout both starts LoginAty and clears the login state held by
        // UserManger.
        assertFalse(UserManger.isLogin());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        UserInfo me = loggedIn();
        ChangePasswordAty change = show(ChangePasswordAty.class, null);
        // With only the old password filled, the missing new password is reported at once, because
        // the toast is read without waiting.
        type(change, R.id.edit_old_password, "654321");
        tap(change.findViewById(R.id.fbtn_change_password_submit));
        assertEquals("请输入新密码", toast());
        type(change, R.id.edit_new_password, "abcdef");
        tap(change.findViewById(R.id.fbtn_change_password_submit));
        waitToast("原密码错误");
        assertEquals(null, shadowOf(change).getNextStartedActivity());

        type(change, R.id.edit_old_password, "123456");
        tap(change.findViewById(R.id.fbtn_change_password_submit));
        waitToast("修改成功，请重新登录");
        next(change, LoginAty.class);
        assertFalse(UserManger.isLogin());
        // Logging in through Shop/shopLogin with the new password must answer code "1", which
        // shows the change reached the server.
        assertEquals("1", com.alibaba.fastjson.JSONObject.parseObject(
                post("Shop/shopLogin", "phone", me.getRet().getPhone(), "password", "abcdef")).getString("code"));
    }

    @Test
    public void changeTheBoundPhoneInTwoStepsAndTheNickname() throws Exception {
        UserInfo me = loggedIn();
        String sid = me.getRet().getSid();
        String old = me.getRet().getPhone();
        PersonalInformationAty info = show(PersonalInformationAty.class, null);

        // verify the current phone.
        tap(info.findViewById(R.id.relatively_phone));
        PhoneChangeAty verify = next(info, PhoneChangeAty.class);
        // The current phone is masked as its first three digits, four stars and the rest from
        // index 7, so 13812345678 shows as 138****5678.
        assertEquals(old.substring(0, 3) + "****" + old.substring(7), text(verify, R.id.tv_phone));
        tap(verify.findViewById(R.id.fbtn_change_phone));
        assertEquals("请输入验证码", toast());
        tap(verify.findViewById(R.id.fbtn_get_verify));
        // String.valueOf keeps the poll from throwing while no toast is shown, since a null toast
        // becomes the text "null".
        waitUntil(() -> String.valueOf(toast()).startsWith("验证码已发送"));
        type(verify, R.id.edit_get_verify, codeInToast());
        tap(verify.findViewById(R.id.fbtn_change_phone));
        waitStarted(verify);

        // bind the new number.
        PhoneBindAty bind = next(verify, PhoneBindAty.class);
        String phone = newPhone();
        // A seven-digit number is refused before any code is requested.
        type(bind, R.id.edit_new_phone, "1390000");
        tap(bind.findViewById(R.id.fbtn_get_verify));
        assertEquals("请输入正确的手机号", toast());
        type(bind, R.id.edit_new_phone, phone);
        // Clears the earlier 验证码已发送 toast from the verify step, which would otherwise satisfy the
        // next wait at once.
        ShadowToast.reset();
        tap(bind.findViewById(R.id.fbtn_get_verify));
        waitUntil(() -> String.valueOf(toast()).startsWith("验证码已发送"));
        // The real code is kept before the toast changes, so that a wrong code can be tried first
        // and the real one typed afterwards.
        String code = codeInToast();
        type(bind, R.id.edit_get_verify, "0000");
        tap(bind.findViewById(R.id.fbtn_binding_phone));
        waitToast("验证码错误");
        type(bind, R.id.edit_get_verify, code);
        tap(bind.findViewById(R.id.fbtn_binding_phone));
        waitStarted(bind);
        next(bind, MainActivity.class);
        assertEquals(phone, data("Shop/info", "sid", sid).getString("phone"));
        assertEquals(phone, UserManger.getUserInfo().getRet().getPhone());

        // change the nickname
        tap(info.findViewById(R.id.relatively_nickname));
        ModifyNickNameAty nick = next(info, ModifyNickNameAty.class);
        type(nick, R.id.et_nickname, "小张");
        tap(nick.findViewById(R.id.fbtn_save));
        // Saving closes the nickname screen, so the server check waits until the screen is
        // finishing.
        waitUntil(nick::isFinishing);
        assertEquals("小张", data("Shop/info", "sid", sid).getString("nickname"));
    }

    /** The code the stand-in server put in its message, shown as the toast. */
    private static String codeInToast() {
        String toast = toast();
        // Takes the text after the full-width colon, so a toast ending in '：1234' gives "1234".
        // With no colon, indexOf gives -1 and the whole toast is returned trimmed. A null toast
        // throws here.
        return toast.substring(toast.indexOf('：') + 1).trim();
    }
}
