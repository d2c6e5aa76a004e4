/*
 * Plain serializable bean for one selectable option in a filter group: an id, a display name and a
 * checked flag, each read and written only through its getter and setter.
 */
package com.selvetec.zbk.module.market.search_filter;

import java.io.Serializable;

/**
 * 筛选分组里的一个属性
 */
public class AttributeModel implements Serializable {

    private String id;
    private String name;
    private boolean checked;//是否选中

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
