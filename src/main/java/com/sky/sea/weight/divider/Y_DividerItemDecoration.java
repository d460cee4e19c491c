/*
 * Base item decoration that draws up to four divider strips around each RecyclerView item, as
 * described by a Divider that subclasses return per layout position. getItemOffsets reserves room
 * on each enabled side equal to that side's converted width. onDraw then walks the attached
 * children, asks again for each one's Divider and fills those strips just outside the child's
 * margins. Both passes replace a null Divider with one from an empty DividerBuilder. The single
 * dividerPaint is shared by every strip, so each draw method sets its color right before drawing.
 */
package com.sky.sea.weight.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import divider.lib.recycler.item.decoration.Divider;
import divider.lib.recycler.item.decoration.DividerBuilder;
import divider.lib.recycler.item.decoration.DividerUtils;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public Context context;

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Nullable
    public abstract Divider getDividerInfo(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Uses the layout position, so items are looked up by where they sit in the current
        // layout; the cast holds for children attached by a RecyclerView.
        int position = ((RecyclerView.LayoutParams) layoutParams).getViewLayoutPosition();

        Divider dividerInfo = getDividerInfo(position);
        if (dividerInfo == null) {
            dividerInfo = new DividerBuilder().create();
        }
        // Offsets are given as left, top, right, bottom; each enabled side reserves exactly the
        // thickness the draw methods later fill, so the strips land in the gap created here.
        outRect.set(
                dividerInfo.getLeftSideLine().isEnabled() ? DividerUtils.dp2px(context, dividerInfo.getLeftSideLine().getWidth()) : 0,
                dividerInfo.getTopSideLine().isEnabled() ? DividerUtils.dp2px(context, dividerInfo.getTopSideLine().getWidth()) : 0,
                dividerInfo.getRightSideLine().isEnabled() ? DividerUtils.dp2px(context, dividerInfo.getRightSideLine().getWidth()) : 0,
                dividerInfo.getBottomSideLine().isEnabled() ? DividerUtils.dp2px(context, dividerInfo.getBottomSideLine().getWidth()) : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached are visited, and an ItemDecoration's onDraw runs before
        // the item views are drawn, so the strips sit beneath them.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            int position = ((RecyclerView.LayoutParams) layoutParams).getViewLayoutPosition();

            //需要先判断是否需要分割
            Divider dividerInfo = getDividerInfo(position);
            if (dividerInfo == null) {
                dividerInfo = new DividerBuilder().create();
            }
            //需要画上下左右四条分割线，那就画
            if (dividerInfo.getLeftSideLine().isEnabled()) {
                // Width, start padding and end padding all pass through DividerUtils.dp2px with
                // the context, so all three are given in one unit in the Divider.
                int dividerHeight = DividerUtils.dp2px(context, dividerInfo.getLeftSideLine().getWidth());
                int startOffset = DividerUtils.dp2px(context, dividerInfo.getLeftSideLine().getStartPadding());
                int endOffset = DividerUtils.dp2px(context, dividerInfo.getLeftSideLine().getEndPadding());
                drawLeftDivider(child, canvas, parent,
                        dividerInfo.getLeftSideLine().getColor(),
                        dividerHeight,
                        startOffset,
                        endOffset);
            }
            if (dividerInfo.getTopSideLine().isEnabled()) {
                int dividerHeight = DividerUtils.dp2px(context, dividerInfo.getTopSideLine().getWidth());
                int startOffset = DividerUtils.dp2px(context, dividerInfo.getTopSideLine().getStartPadding());
                int endOffset = DividerUtils.dp2px(context, dividerInfo.getTopSideLine().getEndPadding());
                drawTopDivider(child, canvas, parent, dividerInfo.topSideLine.getColor(), dividerHeight, startOffset, endOffset);
            }
            if (dividerInfo.getRightSideLine().isEnabled()) {
                int dividerHeight = DividerUtils.dp2px(context, dividerInfo.getRightSideLine().getWidth());
                int startOffset = DividerUtils.dp2px(context, dividerInfo.getRightSideLine().getStartPadding());
                int endOffset = DividerUtils.dp2px(context, dividerInfo.getRightSideLine().getEndPadding());
                drawRightDivider(child, canvas, parent,
                        dividerInfo.getRightSideLine().getColor(),
                        dividerHeight,
                        startOffset,
                        endOffset);
            }
            if (dividerInfo.getBottomSideLine().isEnabled()) {
                int dividerHeight = DividerUtils.dp2px(context, dividerInfo.getBottomSideLine().getWidth());
                int startOffset = DividerUtils.dp2px(context, dividerInfo.getBottomSideLine().getStartPadding());
                int endOffset = DividerUtils.dp2px(context, dividerInfo.getBottomSideLine().getEndPadding());
                drawBottomDivider(child, canvas, parent,
                        dividerInfo.getBottomSideLine().getColor(),
                        dividerHeight,
                        startOffset,
                        endOffset);
            }
        }
    }

    /**
     * Fills a strip dividerHeight thick directly left of the child's left margin edge, running
     * vertically between its top and bottom margin edges as adjusted by the two offsets.
     */
    public final void drawLeftDivider(View child, Canvas canvas, RecyclerView parent, @ColorInt int dividerColor, int dividerHeight, int startOffset, int endOffset) {
        // Offset rule shared by all four draw methods: a non-positive start becomes -dividerHeight
        // and a non-positive end becomes +dividerHeight, so the strip overshoots each end by its
        // thickness and fills the corner; positive offsets shorten it from that end. Example:
        // child from y 100 to 200, no margins, thickness 10: offsets 0 give 90 to 210, while
        // offsets 20 and 30 give 120 to 170.
        if (startOffset <= 0) {
            startOffset = -dividerHeight;
        }
        if (endOffset <= 0) {
            endOffset = dividerHeight;
        } else {
            endOffset = -endOffset;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getTop() - layoutParams.topMargin + startOffset;
        int bottom = child.getBottom() + layoutParams.bottomMargin + endOffset;
        int right = child.getLeft() - layoutParams.leftMargin;
        int left = right - dividerHeight;

        dividerPaint.setColor(dividerColor);
        canvas.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Same offset rule applied horizontally: a strip above the child's top margin edge, running
     * from its left margin edge to its right margin edge.
     */
    public final void drawTopDivider(View child, Canvas canvas, RecyclerView parent, @ColorInt int dividerColor, int dividerHeight, int startOffset, int endOffset) {
        if (startOffset <= 0) {
            startOffset = -dividerHeight;
        }
        if (endOffset <= 0) {
            endOffset = dividerHeight;
        } else {
            endOffset = -endOffset;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        //绘制分割线的起始位置
        int left = child.getLeft() - layoutParams.leftMargin + startOffset;
        //绘制分割线的结束位置
        int right = child.getRight() + layoutParams.rightMargin + endOffset;
        //item 的 view 在 父 View 中的顶部
        int bottom = child.getTop() - layoutParams.topMargin;
        //分割线的顶部位置
        int top = bottom - dividerHeight;
        dividerPaint.setColor(dividerColor);
        canvas.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Mirror of drawLeftDivider on the right side: the strip starts at the child's right margin
     * edge and extends dividerHeight to the right.
     */
    public final void drawRightDivider(View child, Canvas canvas, RecyclerView parent, @ColorInt int dividerColor, int dividerHeight, int startOffset, int endOffset) {
        if (startOffset <= 0) {
            startOffset = -dividerHeight;
        }
        if (endOffset <= 0) {
            endOffset = dividerHeight;
        } else {
            endOffset = -endOffset;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getTop() - layoutParams.topMargin + startOffset;
        int bottom = child.getBottom() + layoutParams.bottomMargin + endOffset;
        int left = child.getRight() + layoutParams.rightMargin;
        int right = left + dividerHeight;
        dividerPaint.setColor(dividerColor);
        canvas.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Mirror of drawTopDivider below the child: the strip starts at the bottom margin edge and
     * extends dividerHeight downward, with the same offset rule along x.
     */
    public final void drawBottomDivider(View child, Canvas canvas, RecyclerView parent, @ColorInt int dividerColor, int dividerHeight, int startOffset, int endOffset) {
        if (startOffset <= 0) {
            startOffset = -dividerHeight;
        }
        if (endOffset <= 0) {
            endOffset = dividerHeight;
        } else {
            endOffset = -endOffset;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getLeft() - layoutParams.leftMargin + startOffset;
        int right = child.getRight() + layoutParams.rightMargin + endOffset;
        int top = child.getBottom() + layoutParams.bottomMargin;
        int bottom = top + dividerHeight;
        dividerPaint.setColor(dividerColor);
        canvas.drawRect(left, top, right, bottom, dividerPaint);
    }
}
