/*
 * A serializable record for one collection entry, holding id, title, price and image; all fields
 * are null until set, and price is kept as the string exactly as given.
 */
package com.selvetec.zbk.module.account.my_collection;

import java.io.Serializable;

/**
 * 我的收藏的一项
 */
public class MyCollectionModel implements Serializable {

    /**
     * Every field is a plain string with no validation in the setters.
     */
    private String id;
    private String title;
    private String price;
    private String pic;//图片

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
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

    public String getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }
}
