/*
 * Mutable holder for one product record, filled field by field through setters or by a JSON mapper
 * and read back through getters.
 */
package com.alvenex.audio.entitys;

/**
 * A membership product; field names follow the server's snake_case JSON.
 */
public class AppProductInfo {
    private int id;
    private int appid;
    private String product_name;
    private int vip_type;
    /**
     * A float holds prices only approximately; 9.9, for example, is stored as the nearest float,
     * close to but not exactly 9.9.
     */
    private float original_price;
    private float price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
