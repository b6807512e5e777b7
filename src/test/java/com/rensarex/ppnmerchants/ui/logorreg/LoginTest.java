package com.rensarex.ppnmerchants.ui.logorreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.MainActivity;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, the registration agreement, and the forgotten password in three steps. */
public class LoginTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Idles first: the views' click listeners ignore a click until the looper has run after the last one. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static void waitForToast(String startsWith) throws Exception {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(startsWith));
    }

    static void waitForStart(Activity a) throws Exception {
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void logInSavesTheUserAndOpensTheMainTabs() throws Exception {
        String phone = registerMerchant();
        LoginAty login = show(LoginAty.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.fbtn_login);
        waitForStart(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(login, MainActivity.class);
        assertTrue(UserManger.isLogin());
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
        type(login, R.id.et_phone, "12345");
        click(login, R.id.fbtn_login);
        assertEquals("请输入正确的电话", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "");
        click(login, R.id.fbtn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "654321");
        click(login, R.id.fbtn_login);
        waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserManger.isLogin());
    }

    @Test
    public void agreementShowsTheNoticeAndLeadsToRegistration() throws Exception {
        LoginAty login = show(LoginAty.class, null);
        click(login, R.id.tv_regist);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView content = (WebView) dialog.findViewById(R.id.tv_content);
        assertTrue(shadowOf(content).getLastLoadData().data.contains("商家入驻协议"));
        dialog.findViewById(R.id.fbtn_confirm).performClick();
        assertFalse(dialog.isShowing());
        next(login, RegistOneAty.class);
    }

    @Test
    public void forgottenPasswordIsResetInThreeSteps() throws Exception {
        String phone = registerMerchant();
        LoginAty login = show(LoginAty.class, null);
        click(login, R.id.tv_forget_pwd);
        FindPwdAty find = next(login, FindPwdAty.class);
        type(find, R.id.et_phone, phone);
        click(find, R.id.fbtn_get_verify);
        waitForToast("验证码已发送：");
        String code = ShadowToast.getTextOfLatestToast().substring("验证码已发送：".length());
        assertFalse(find.findViewById(R.id.fbtn_get_verify).isEnabled());

        type(find, R.id.et_code, code + "1");
        click(find, R.id.fbtn_next);
        waitForToast("验证码错误");
        assertNull(shadowOf(find).getNextStartedActivity());

        type(find, R.id.et_code, code);
        click(find, R.id.fbtn_next);
        waitForStart(find);
        SetPwdAty set = next(find, SetPwdAty.class);
        type(set, R.id.et_password, "abcdef");
        type(set, R.id.et_repassword, "abcdef");
        click(set, R.id.fbtn_complete);
        waitForStart(set);
        Intent back = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", JSONObject.parseObject(post("Shop/shopLogin", "phone", phone, "password", "abcdef")).getString("code"));
    }
}
