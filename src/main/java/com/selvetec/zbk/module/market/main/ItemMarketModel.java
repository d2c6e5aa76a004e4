/*
 * A serializable record for one product list entry: id, title and image are strings that stay null
 * until set, while price is a float that starts at 0.
 */
package com.selvetec.zbk.module.market.main;

import java.io.Serializable;

/**
 * 产品列表的一项
 */
public class ItemMarketModel implements Serializable {

    private String id;
    private String title;
    /**
     * Held as a float, so a price of 0 cannot be told apart from one that was never set.
     */
    private float price;
    private String pic;//图片

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }
}
