// Stand-in for NineGridView (com.lzy.ninegrid), not served by any registry here: lays up to nine pictures out in a
// grid (one picture alone at the single-image ratio, four in two columns, more in three) and has the process-wide
// ImageLoader load each thumbnail.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static ImageLoader imageLoader;
    private final int spacing;
    private final int singleImageSize;
    private float singleImageRatio = 1f;
    private int columns;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = Math.round(3 * density);
        singleImageSize = Math.round(250 * density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        // Pictures past nine are dropped here, whereas the real view shows the number left over on
        // the last cell.
        int count = Math.min(images.size(), MAX_SIZE);
        columns = count == 4 ? 2 : Math.min(count, 3);
        // Cells get no click listener, so a tap does nothing here, whereas the real NineGridView
        // passes it to the adapter's onImageItemClick.
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), view, images.get(i).getThumbnailUrl());
            }
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cellWidth;
        int cellHeight;
        if (count == 1) {
            cellWidth = Math.min(width, singleImageSize);
            cellHeight = Math.round(cellWidth / singleImageRatio);
        } else {
            cellWidth = count == 0 ? 0 : (width - spacing * (3 - 1)) / 3;
            cellHeight = cellWidth;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        int height = rows * cellHeight + Math.max(0, rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
