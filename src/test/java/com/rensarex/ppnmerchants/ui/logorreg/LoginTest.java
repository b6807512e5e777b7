/*
 * Drives the login screen and the screens it leads to, using merchants made by registerMerchant.
 * Each test checks the visible result, a toast or the next activity, and what was stored:
 * UserManger's login state and id, or whether a direct Shop/shopLogin post accepts the password.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in, the registration agreement, and the forgotten password in three steps. */
public class LoginTest extends AppTest {

    @Test
    public void logInSavesTheUserAndOpensTheMainTabs() throws Exception {
        String phone = registerMerchant();
        LoginAty login = show(LoginAty.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        tap(login.findViewById(R.id.fbtn_login));
        // The login answer comes back later, so the toast is read only after the next screen has
        // started.
        waitStarted(login);
        assertEquals("登录成功", toast());
        next(login, MainActivity.class);
        assertTrue(UserManger.isLogin());
        // A direct login with the same details yields the sid that UserManger must hold as its id.
        String sid = JSONObject.parseObject(post("Shop/shopLogin", "phone", phone, "password", "123456"))
                .getJSONObject("show_data").getJSONObject("ret").getString("sid");
        assertEquals(sid, UserManger.getId());
        // The phone is refilled on the next visit.
        assertEquals(phone, ((EditText) show(LoginAty.class, null).findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void badInputAndWrongPasswordStayOnLogin() throws Exception {
        String phone = registerMerchant();
        LoginAty login = show(LoginAty.class, null);
        // Checks run in order: phone format, then an empty password, then the server; only the
        // wrong-password answer needs waitToast.
        type(login, R.id.et_phone, "12345");
        tap(login.findViewById(R.id.fbtn_login));
        assertEquals("请输入正确的电话", toast());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "");
        tap(login.findViewById(R.id.fbtn_login));
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "654321");
        tap(login.findViewById(R.id.fbtn_login));
        waitToast("密码错误");
        // A refused login starts nothing and leaves no user logged in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserManger.isLogin());
    }

    @Test
    public void agreementShowsTheNoticeAndLeadsToRegistration() throws Exception {
        LoginAty login = show(LoginAty.class, null);
        tap(login.findViewById(R.id.tv_regist));
        // Waits until the latest dialog holds the confirm button, not merely until any dialog
        // exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView content = (WebView) dialog.findViewById(R.id.tv_content);
        // The agreement is loaded into the WebView as data; a phrase from its title confirms the
        // text.
        assertTrue(shadowOf(content).getLastLoadData().data.contains("商家入驻协议"));
        tap(dialog.findViewById(R.id.fbtn_confirm));
        assertFalse(dialog.isShowing());
        next(login, RegistOneAty.class);
    }

    @Test
    public void forgottenPasswordIsResetInThreeSteps() throws Exception {
        String phone = registerMerchant();
        LoginAty login = show(LoginAty.class, null);
        tap(login.findViewById(R.id.tv_forget_pwd));
        FindPwdAty find = next(login, FindPwdAty.class);
        type(find, R.id.et_phone, phone);
        tap(find.findViewById(R.id.fbtn_get_verify));
        // The code is read back from the toast after its fixed prefix, and the send button is then
        // disabled.
        waitUntil(() -> String.valueOf(toast()).startsWith("验证码已发送："));
        String code = toast().substring("验证码已发送：".length());
        assertFalse(find.findViewById(R.id.fbtn_get_verify).isEnabled());

        // A code with an extra digit is refused by the server and nothing starts.
        type(find, R.id.et_code, code + "1");
        tap(find.findViewById(R.id.fbtn_next));
        waitToast("验证码错误");
        assertNull(shadowOf(find).getNextStartedActivity());

        type(find, R.id.et_code, code);
        tap(find.findViewById(R.id.fbtn_next));
        waitStarted(find);
        SetPwdAty set = next(find, SetPwdAty.class);
        type(set, R.id.et_password, "abcdef");
        type(set, R.id.et_repassword, "abcdef");
        tap(set.findViewById(R.id.fbtn_complete));
        waitStarted(set);
        Intent back = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), back.getComponent().getClassName());
        // The new screen must clear the stack above login, and a login with the new password
        // returns code 1.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("密码重置成功", toast());
        assertEquals("1", JSONObject.parseObject(post("Shop/shopLogin", "phone", phone, "password", "abcdef")).getString("code"));
    }
}
