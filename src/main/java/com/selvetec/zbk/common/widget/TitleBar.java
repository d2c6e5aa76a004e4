/*
 * Builds a title bar in code as a vertical stack of a 48dp row and a 1px divider. The row is a
 * RelativeLayout holding a left back label, a centered title and a right-side container of text
 * actions. Setters change those children directly; addAction appends a button in the current
 * action color, and setImmersive adds top padding for the status bar.
 */
package com.selvetec.zbk.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvetec.zbk.common.utils.DensityUtil;

/**
 * 标题栏：左侧返回（图标+文字）、居中标题、右侧文字按钮、底部分割线，可为沉浸式状态栏留出高度
 */
public class TitleBar extends LinearLayout {

    private TextView mLeftText;
    private TextView mTitleText;
    private LinearLayout mActionLayout;
    private View mDivider;
    /**
     * Read only when an action is added, so changing it later does not recolor existing buttons.
     */
    private int mActionTextColor = Color.WHITE;
    /**
     * Field initializers run after the LinearLayout super constructor and before the constructor
     * body that uses this padding.
     */
    private int mPadding = DensityUtil.dp2px(10);

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RelativeLayout bar = new RelativeLayout(context);

        mLeftText = new TextView(context);
        // setTextSize without a unit is in sp, so the label scales with the user's font setting.
        mLeftText.setTextSize(15);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(mPadding, 0, mPadding, 0);
        // The label fills the row's height with wrapped width, so the whole padded label is the
        // tap area on the left.
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(mLeftText, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(18);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The 80dp side margins keep the title clear of the left label and the actions; with a
        // single line and an end ellipsis, a long title is cut off instead of overlapping them.
        titleParams.leftMargin = titleParams.rightMargin = DensityUtil.dp2px(80);
        bar.addView(mTitleText, titleParams);

        // Uses the default horizontal orientation, so actions line up left to right in the order
        // they are added.
        mActionLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(mActionLayout, actionParams);

        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(48)));
        mDivider = new View(context);
        // The divider is 1 pixel, not 1dp, and it has no color until setDividerColor is called.
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        // Places the icon to the left of the label's text at its intrinsic size; 0 removes it.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    /**
     * 沉浸式时顶部留出状态栏高度
     */
    public void setImmersive(boolean immersive) {
        // Passing false sets all four paddings to zero, which also clears any padding set
        // elsewhere.
        setPadding(0, immersive ? getStatusBarHeight() : 0, 0, 0);
    }

    /**
     * 设置之后添加的文字按钮颜色
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
    }

    /**
     * 在右侧添加文字按钮，点击时回调performAction
     */
    public void addAction(final TextAction action) {
        TextView view = new TextView(getContext());
        view.setText(action.getText());
        view.setTextSize(15);
        view.setTextColor(mActionTextColor);
        view.setGravity(Gravity.CENTER);
        view.setPadding(mPadding, 0, mPadding, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // LayoutParams here is LinearLayout's, which matches mActionLayout; each button fills the
        // row's height.
        mActionLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimension by name; if it is not found, 0 is returned and immersive
        // mode adds no padding.
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 文字按钮
     */
    public static abstract class TextAction {
        /**
         * The button label, fixed at construction.
         */
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        /**
         * Called with the TextView that was clicked.
         */
        public abstract void performAction(View view);
    }
}
