/*
 * A plain text view for settings rows; since it has only the attribute-set constructor, it is
 * meant to be inflated from layout XML.
 */
package com.selvetec.zbk.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 设置页的选项条目，文字取自布局的android:text
 */
public class OptionItemView extends AppCompatTextView {

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
