/*
 * onMeasure measures each child at its natural size and runs flow() without placing anything, to
 * get the height. onLayout runs the same flow() with placing, so measuring and layout break rows
 * at the same children. Children go left to right with SPACING between them, and a new row starts
 * at the left padding.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its tags out left to right, wrapping into rows.
 */
public class FlowLinearLayout extends ViewGroup {
    private static final int SPACING = 16;
    /**
     * The id of the tag chosen last; -1 after one was deselected.
     */
    private int selectId = -1;

    public FlowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    /**
     * Places the children within maxWidth (when layout is true) and returns the height used.
     */
    private int flow(int maxWidth, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A row breaks only when it already holds a child. So a child wider than the row gets
            // a row of its own instead of being skipped. With zero padding and maxWidth 300,
            // widths 120, 120, 120 place at x 0 and 136, and the third wraps because 272 + 120 >
            // 300.
            if (x > getPaddingLeft() && x + w > maxWidth - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + SPACING;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + SPACING;
            rowHeight = Math.max(rowHeight, h);
        }
        // The bottom of the last row plus the bottom padding. With no children this is just the
        // top and bottom padding.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with no limit, so each one reports its full natural size.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // An unspecified width becomes Integer.MAX_VALUE, so nothing wraps and everything stays in
        // one row. In that case the view reports a measured width of 0.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = flow(width, false);
        setMeasuredDimension(width == Integer.MAX_VALUE ? 0 : width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout wraps within the width actually assigned, r - l, which can differ from the width
        // used while measuring.
        flow(r - l, true);
    }
}
