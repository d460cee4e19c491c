/*
 * Grid adapter over the picked image paths. The count is the number of images, plus one add cell
 * while fewer than max are held, and getItem returns null for that cell. getView reuses a cell
 * view and either loads the file with Glide and shows a delete button that reports its position,
 * or clears Glide and shows the add icon. The list is used as given, so after the caller changes
 * it the grid needs notifyDataSetChanged.
 */
package com.app.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pointsculture.finovel.R;

import java.io.File;
import java.util.List;

/**
 * The pictures picked for a post, each with a delete button, followed by an "add" cell while fewer than max are
 * picked.
 */
public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public List<String> images;
    public int max;
    public OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public ImageGridAdapter(Context context, List<String> images, int max) {
        this.context = context;
        this.images = images;
        this.max = max;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getCount() {
        // Example: max 9 with 3 images gives 4 cells; with 9 images it gives 9 and no add cell.
        return images.size() < max ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused view already holds an image and listener from another position, so both
        // branches below reset them.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_image_grid, null);
        ImageView image = view.findViewById(R.id.iv_image);
        View delete = view.findViewById(R.id.iv_delete);
        if (position < images.size()) {
            Glide.with(context).load(new File(images.get(position))).placeholder(R.drawable.empty_icon).into(image);
            delete.setVisibility(View.VISIBLE);
            // onDeleteListener is read at click time, so setting it after the grid is shown still
            // works; with no listener the click does nothing.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(position);
                    }
                }
            });
        } else {
            // Clearing first stops an earlier load into this recycled view from replacing the add
            // icon when it finishes.
            Glide.with(context).clear(image);
            image.setImageResource(R.drawable.ic_add_image);
            delete.setVisibility(View.GONE);
        }
        return view;
    }
}
