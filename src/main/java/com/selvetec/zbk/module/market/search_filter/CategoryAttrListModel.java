/*
 * Serializable bean for one filter group, pairing a group name and an expanded flag with the list
 * of AttributeModel options shown under it.
 */
package com.selvetec.zbk.module.market.search_filter;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选分组：名称和它的属性
 */
public class CategoryAttrListModel implements Serializable {

    private String name;
    private boolean nameIsChecked;//分组是否展开（选中属性时展开）
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands the same list
     * back, so edits made through either side are shared.
     */
    private List<AttributeModel> attributeModels;

    public void setName(String name) {
        this.name = name;
    }

    public void setNameIsChecked(boolean nameIsChecked) {
        this.nameIsChecked = nameIsChecked;
    }

    public void setAttributeModels(List<AttributeModel> attributeModels) {
        this.attributeModels = attributeModels;
    }

    public String getName() {
        return name;
    }

    public boolean isNameIsChecked() {
        return nameIsChecked;
    }

    public List<AttributeModel> getAttributeModels() {
        return attributeModels;
    }
}
