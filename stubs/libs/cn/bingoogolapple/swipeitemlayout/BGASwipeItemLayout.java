// Stand-in for the BGASwipeItemLayout library: a list row whose content slides left to show an action view.
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 滑动条目：第一个子控件是菜单（如删除按钮），第二个子控件是内容。
 * 向左滑动时内容移开，菜单跟着从右边拉出；松手时滑过菜单一半宽度就打开，否则关闭
 */
public class BGASwipeItemLayout extends ViewGroup {
    private final int mTouchSlop;
    private BGASwipeItemLayoutDelegate mDelegate;
    /**
     * 内容向左移开的距离，0 为关闭，菜单宽度为打开
     */
    private int mOffset;
    private boolean mOpened;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private int mDownOffset;

    /**
     * Of attrs, only the standard view attributes take effect here; the library's own ones, such
     * as bga_sil_swipeDirection and bga_sil_bottomMode, are not read, so the menu pulls out from
     * the right as with the library's left swipe.
     */
    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * 关闭菜单。没有动画，在下一帧关闭，所以关闭回调不会在调用方遍历打开列表时发出
     */
    public void closeWithAnim() {
        post(() -> setOpened(false));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(1);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        View menu = getChildAt(0);
        menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View menu = getChildAt(0);
        menu.layout(width - mOffset, 0, width - mOffset + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        getChildAt(1).layout(-mOffset, 0, width - mOffset, getChildAt(1).getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!checkDrag(ev)) {
            // 没有横向滑动时按普通点击处理
            super.onTouchEvent(ev);
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = mDownOffset - (int) (ev.getX() - mDownX);
                setOffset(Math.max(0, Math.min(getChildAt(0).getWidth(), offset)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setOpened(mOffset > getChildAt(0).getWidth() / 2);
                break;
        }
        return true;
    }

    /**
     * 记下按下的位置，横向滑过 touchSlop 后开始拖动
     *
     * @return 是否在拖动
     */
    private boolean checkDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDownOffset = mOffset;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                mDragging = true;
                setPressed(false);
                cancelLongPress();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!mOpened && dx < 0) {
                    mDelegate.onBGASwipeItemLayoutStartOpen(this);
                }
            }
        }
        return mDragging;
    }

    private void setOffset(int offset) {
        getChildAt(0).offsetLeftAndRight(mOffset - offset);
        getChildAt(1).offsetLeftAndRight(mOffset - offset);
        mOffset = offset;
    }

    private void setOpened(boolean opened) {
        setOffset(opened ? getChildAt(0).getWidth() : 0);
        if (opened != mOpened) {
            mOpened = opened;
            if (opened) {
                mDelegate.onBGASwipeItemLayoutOpened(this);
            } else {
                mDelegate.onBGASwipeItemLayoutClosed(this);
            }
        }
    }

    public interface BGASwipeItemLayoutDelegate {
        /**
         * 菜单打开了
         */
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        /**
         * 菜单关闭了
         */
        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        /**
         * 从关闭开始向左滑动
         */
        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }
}
