/*
 * Holds one product's detail values, each with a plain setter and getter and no validation or
 * conversion. Unset strings and the image list stay null, and pPrice stays 0.
 */
package com.selvetec.zbk.module.market.item_detail;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every field's runtime object to be serializable, so the list stored in
 * pImg must be a serializable List implementation.
 */
public class ItemProductDetailModel implements Serializable {

    private String pName;
    private String pCat;
    /**
     * A float, unlike rPrice, which is text; a missing value reads as 0 here but as null in
     * rPrice.
     */
    private float pPrice;
    private String rPrice;
    private String chicun;//规格
    private String riqi;//更新时间
    private String xiaci;
    private String pCity;//地点
    private String shoucang;//收藏状态
    private String sn;
    /**
     * The getter returns this same reference, so a caller who edits the list changes the model.
     */
    private List<String> pImg;//图片

    public void setPName(String pName) {
        this.pName = pName;
    }

    public void setPCat(String pCat) {
        this.pCat = pCat;
    }

    public void setPPrice(float pPrice) {
        this.pPrice = pPrice;
    }

    public void setRPrice(String rPrice) {
        this.rPrice = rPrice;
    }

    public void setChicun(String chicun) {
        this.chicun = chicun;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }

    public void setXiaci(String xiaci) {
        this.xiaci = xiaci;
    }

    public void setPCity(String pCity) {
        this.pCity = pCity;
    }

    public void setShoucang(String shoucang) {
        this.shoucang = shoucang;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setPImg(List<String> pImg) {
        this.pImg = pImg;
    }

    public String getPName() {
        return pName;
    }

    public String getPCat() {
        return pCat;
    }

    public float getPPrice() {
        return pPrice;
    }

    public String getRPrice() {
        return rPrice;
    }

    public String getChicun() {
        return chicun;
    }

    public String getRiqi() {
        return riqi;
    }

    public String getXiaci() {
        return xiaci;
    }

    public String getPCity() {
        return pCity;
    }

    public String getShoucang() {
        return shoucang;
    }

    public String getSn() {
        return sn;
    }

    public List<String> getPImg() {
        return pImg;
    }
}
