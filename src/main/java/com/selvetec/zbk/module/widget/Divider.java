/*
 * RecyclerView decoration that reserves a strip under every item in getItemOffsets and paints it
 * light gray in onDraw; both use mHeight, so the paint exactly fills the reserved gap.
 */
package com.selvetec.zbk.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目之间的分割线
 */
public class Divider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mHeight;

    public Divider(Context context) {
        mPaint = new Paint();
        mPaint.setColor(Color.LTGRAY);
        // The cast applies before the division: density 3.0 gives 3 / 2 = 1, and density 1.5 gives
        // 1 / 2 = 0, which max lifts to 1, so the line is never thinner than one pixel.
        mHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts below the child's bottom margin, where the offset from getItemOffsets begins,
            // and spans the list's inner width between its paddings.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
