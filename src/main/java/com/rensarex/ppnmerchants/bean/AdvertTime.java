/*
 * Pairs type with price, both held as Strings, so any arithmetic on price needs parsing by the
 * caller.
 */
package com.rensarex.ppnmerchants.bean;

/**
 * One advert duration choice of Ad.xuanze.
 */
public class AdvertTime {
    private String type;
    private String price;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
