/*
 * Mirrors the store profile replies field by field, with every value held as a String and only
 * intro_thumb as a list. Callers read s_id first to tell whether a store exists, then show or edit
 * the other fields. Nothing here checks or converts values, so parsing numbers, times or flags is
 * left to whoever reads them.
 */
package com.rensarex.ppnmerchants.bean;

import java.util.List;

/**
 * The store profile, from Shop.StoreInfo and Shop.shopStoreInfo. An empty s_id means no store yet.
 */
public class ShopInfo {
    /**
     * Both null and "" can reach callers, so a check such as TextUtils.isEmpty covers the missing
     * and the empty case at once.
     */
    private String s_id;
    /**
     * A single image string, unlike intro_thumb which holds several.
     */
    private String sign_thumb;
    private String store_name;
    private String up_type_name;
    private String type_name;
    private String type;
    private String phone;
    /**
     * addr and address are separate keys; both are stored and neither is derived from the other.
     */
    private String addr;
    private String address;
    private String introduce;
    /**
     * start and finish are plain strings with no format checked here, so comparing them needs
     * parsing first.
     */
    private String start;
    private String finish;
    private String discounts;
    /**
     * The only list in the profile; it stays null rather than empty when nothing fills it.
     */
    private List<String> intro_thumb;
    private String area;
    private String city;
    /**
     * isa, isb and isc are held exactly as given; nothing in this type reads them.
     */
    private String isa;
    private String isb;
    private String isc;
    /**
     * The licence fields are stored together with the rest of the profile and are not validated
     * here.
     */
    private String licence_number;
    private String licence_thumb;
    private String licence_status;
    /**
     * Distinct from type and type_name; all three are stored independently.
     */
    private String types;
    private String is_song;

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getSign_thumb() {
        return sign_thumb;
    }

    public void setSign_thumb(String sign_thumb) {
        this.sign_thumb = sign_thumb;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUp_type_name() {
        return up_type_name;
    }

    public void setUp_type_name(String up_type_name) {
        this.up_type_name = up_type_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public List<String> getIntro_thumb() {
        return intro_thumb;
    }

    public void setIntro_thumb(List<String> intro_thumb) {
        this.intro_thumb = intro_thumb;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIsa() {
        return isa;
    }

    public void setIsa(String isa) {
        this.isa = isa;
    }

    public String getIsb() {
        return isb;
    }

    public void setIsb(String isb) {
        this.isb = isb;
    }

    public String getIsc() {
        return isc;
    }

    public void setIsc(String isc) {
        this.isc = isc;
    }

    public String getLicence_number() {
        return licence_number;
    }

    public void setLicence_number(String licence_number) {
        this.licence_number = licence_number;
    }

    public String getLicence_thumb() {
        return licence_thumb;
    }

    public void setLicence_thumb(String licence_thumb) {
        this.licence_thumb = licence_thumb;
    }

    public String getLicence_status() {
        return licence_status;
    }

    public void setLicence_status(String licence_status) {
        this.licence_status = licence_status;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getIs_song() {
        return is_song;
    }

    public void setIs_song(String is_song) {
        this.is_song = is_song;
    }
}
