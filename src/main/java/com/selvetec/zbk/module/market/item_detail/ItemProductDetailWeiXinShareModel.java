/*
 * Serializable holder for data used when sharing to WeChat: an intro text, a shared flag kept as a
 * plain string, and a list of image strings, each set and read through plain accessors with no
 * checks or conversion.
 */
package com.selvetec.zbk.module.market.item_detail;

import java.io.Serializable;
import java.util.List;

/**
 * 描述： 微信分享用的实体类
 */

public class ItemProductDetailWeiXinShareModel implements Serializable {
    private String intro;
    private String isShared;

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public void setPImg(List<String> PImg) {
        this.pImg = PImg;
    }

    private List<String> pImg;

    public String getIntro() {
        return intro;
    }

    public String getIsShared() {
        return isShared;
    }

    public List<String> getPImg() {
        return pImg;
    }


}
