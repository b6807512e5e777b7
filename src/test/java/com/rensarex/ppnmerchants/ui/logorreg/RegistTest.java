/*
 * Covers merchant registration and review. RegistOneAty is filled with a code read back from the
 * send-code toast, then a region is picked through three list screens or a location is resolved by
 * a shadowed geocoder, and the saved store is read back by logging in and posting Shop/StoreInfo.
 * The last test goes from a failed review through RegistTwoAty to the pending state and checks the
 * uploaded identity and licence data. The two nested shadows replace Geocoder and one ImageDecoder
 * entry only in the tests that name them in @Config.
 */
package com.rensarex.ppnmerchants.ui.logorreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ProvinceBean;
import com.rensarex.ppnmerchants.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Registration with code, region and location; identity and licence for review; the review status. */
public class RegistTest extends AppTest {

    /**
     * The toast appears only after the request answers, hence waitUntil; String.valueOf keeps the
     * check working while no toast exists yet.
     */
    private static String sendCode(Activity a, String phone) throws Exception {
        type(a, R.id.et_phone, phone);
        tap(a.findViewById(R.id.fbtn_get_verify));
        waitUntil(() -> String.valueOf(toast()).startsWith("验证码已发送："));
        return toast().substring("验证码已发送：".length());
    }

    /**
     * Fills every field but phone and region; the spaces in the names let the test check they are
     * removed (the shop name is saved without its space).
     */
    private static void fill(Activity a, String code) {
        type(a, R.id.et_person_name, "李 四");
        type(a, R.id.et_shop_name, "李记 小面");
        type(a, R.id.et_store_address, "解放碑1号");
        type(a, R.id.et_code, code);
        type(a, R.id.et_password, "123456");
        type(a, R.id.et_repassword, "123456");
    }

    /** Taps the row with the given name once the screen's list has loaded. */
    private static void pick(Activity a, String name) throws Exception {
        ListView list = (ListView) a.findViewById(R.id.listview);
        // Rows come from a request, so the adapter is polled until it holds any.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ProvinceBean) list.getAdapter().getItem(i)).getName())) {
                // The first row with the name is clicked; if none matches, the test fails naming
                // the row.
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static JSONObject storeInfo(String phone) throws Exception {
        // Logs in with the password fill always types to get a sid, then returns StoreInfo's
        // show_data.
        String sid = JSONObject.parseObject(post("Shop/shopLogin", "phone", phone, "password", "123456"))
                .getJSONObject("show_data").getJSONObject("ret").getString("sid");
        return JSONObject.parseObject(post("Shop/StoreInfo", "sid", sid)).getJSONObject("show_data");
    }

    @Test
    public void registerWithCodeAndRegionFromTheLists() throws Exception {
        RegistOneAty one = show(RegistOneAty.class, null);
        String phone = newPhone();
        String code = sendCode(one, phone);
        fill(one, code);
        tap(one.findViewById(R.id.tv_city_select));
        SelProvinceAty province = next(one, SelProvinceAty.class);
        pick(province, "广东省");
        SelCityAty city = next(province, SelCityAty.class);
        pick(city, "深圳市");
        SelCountyAty county = next(city, SelCountyAty.class);
        pick(county, "南山区");
        // Picking the county finishes the whole chain including the first form; the county screen
        // starts a new RegistOneAty showing city and county joined.
        assertTrue(one.isFinishing() && province.isFinishing() && city.isFinishing() && county.isFinishing());
        RegistOneAty again = next(county, RegistOneAty.class);
        assertEquals("深圳市南山区", ((TextView) again.findViewById(R.id.tv_city_select)).getText().toString());

        tap(again.findViewById(R.id.fbtn_next));
        waitStarted(again);
        assertEquals("注册成功", toast());
        next(again, MainActivity.class);
        JSONObject store = storeInfo(phone);
        assertEquals("李记小面", store.getString("store_name"));
        assertEquals("深圳市", store.getString("city"));
        assertEquals("南山区", store.getString("area"));
    }

    /** The platform geocoder, answering one address for any place. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("深圳市");
            address.setSubLocality("福田区");
            address.setAddressLine(0, "深南大道100号");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void registerWithTheLocatedAddress() throws Exception {
        // Permission and a last known GPS fix, stamped with the current time, are set before the
        // screen starts so the location tap finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        RegistOneAty one = show(RegistOneAty.class, null);
        String phone = newPhone();
        fill(one, sendCode(one, phone));
        tap(one.findViewById(R.id.tv_location));
        // The address line fills the store address; the saved city and area come from locality and
        // sub-locality.
        waitUntil(() -> "深南大道100号".equals(((TextView) one.findViewById(R.id.et_store_address)).getText().toString()));
        tap(one.findViewById(R.id.fbtn_next));
        waitStarted(one);
        next(one, MainActivity.class);
        JSONObject store = storeInfo(phone);
        assertEquals("深南大道100号", store.getString("address"));
        assertEquals("深圳市", store.getString("city"));
        assertEquals("福田区", store.getString("area"));
    }

    @Test
    public void registrationChecksAndServerRefusalStay() throws Exception {
        RegistOneAty one = show(RegistOneAty.class, null);
        // A 7-digit phone is rejected before any code is requested.
        type(one, R.id.et_phone, "1380000");
        tap(one.findViewById(R.id.fbtn_get_verify));
        assertEquals("请输入正确的手机号", toast());
        String code = sendCode(one, newPhone());
        fill(one, code);
        // A shop name of only spaces counts as empty.
        type(one, R.id.et_shop_name, "  ");
        tap(one.findViewById(R.id.fbtn_next));
        assertEquals("请输入商铺名称", toast());
        type(one, R.id.et_shop_name, "小店");
        // With every local check passing, the server refuses the wrong code and nothing starts.
        type(one, R.id.et_code, code + "1");
        tap(one.findViewById(R.id.fbtn_next));
        waitToast("验证码错误");
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    /**
     * Robolectric's image decoder lacks the file-descriptor entry that ImageView.setImageURI takes
     * on SDK 35; this one reads the descriptor as a stream.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            // The shadow's input-stream entry is private, so it is called by name through
            // reflection, with the descriptor opened as a stream and an 8192-byte buffer.
            return ReflectionHelpers.callStaticMethod(ShadowImageDecoder.class, "ImageDecoder_nCreateInputStream",
                    ClassParameter.from(InputStream.class, new FileInputStream(fd)), ClassParameter.from(byte[].class, new byte[8192]),
                    ClassParameter.from(ImageDecoder.Source.class, source));
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void failedReviewIsReappliedWithIdentityAndLicence() throws Exception {
        String sid = loggedIn().getRet().getSid();
        // A status of 0 in the intent puts the check screen in its failed state.
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), CheckAty.class).putExtra("status", "0");
        CheckAty check = show(CheckAty.class, failed);
        assertEquals("审核失败", ((TextView) check.findViewById(R.id.tv_check_status)).getText().toString());
        tap(check.findViewById(R.id.tv_reapply));
        RegistTwoAty two = next(check, RegistTwoAty.class);

        // The back of the card first, and the front picked twice.
        tap(two.findViewById(R.id.imgv_card_verso));
        pickPhoto(two);
        tap(two.findViewById(R.id.imgv_card_front));
        pickPhoto(two);
        tap(two.findViewById(R.id.imgv_card_front));
        pickPhoto(two);
        tap(two.findViewById(R.id.imgv_business));
        pickPhoto(two);
        type(two, R.id.et_person_name, "王五");
        type(two, R.id.et_id_number, "500101199001011234");
        type(two, R.id.et_stroe_name, "王记");
        tap(two.findViewById(R.id.fbtn_regist));
        // With photos, name, id number and store name present, the form still stops on the missing
        // licence number.
        assertEquals("请输入营业执照编号", toast());
        type(two, R.id.et_licence_number, "L-2024-001");
        tap(two.findViewById(R.id.fbtn_regist));
        waitToast("资料已提交，请等待审核");
        // Success starts CheckAty in the pending state and finishes the form.
        CheckAty pending = next(two, CheckAty.class);
        assertTrue(two.isFinishing());
        assertEquals("审核中...", ((TextView) pending.findViewById(R.id.tv_check_status)).getText().toString());

        JSONObject ret = JSONObject.parseObject(post("Shop/info", "sid", sid)).getJSONObject("show_data");
        assertEquals("王五", ret.getString("real_name"));
        assertEquals("500101199001011234", ret.getString("id_number"));
        JSONObject store = JSONObject.parseObject(post("Shop/StoreInfo", "sid", sid)).getJSONObject("show_data");
        assertEquals("L-2024-001", store.getString("licence_number"));
        // The licence picture was uploaded, since its stored path lies under /uploads/.
        assertTrue(store.getString("licence_thumb").contains("/uploads/"));
    }
}
