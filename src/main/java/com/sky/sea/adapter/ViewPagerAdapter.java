/*
 * Shows one image per URL in a ViewPager. Each page inflates view_pager_img, loads its URL with
 * Glide using default_photo as both placeholder and error image, and adds itself to the container;
 * destroyItem removes that view again. Returning POSITION_NONE from getItemPosition makes
 * notifyDataSetChanged rebuild every page, so changes to imageUrls are shown.
 */
package com.sky.sea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pointsculture.finovel.R;

import java.util.List;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ViewPagerAdapter extends PagerAdapter {
    public Context context;
    public List<String> imageUrls;

    public ViewPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * With a null root the layout's root LayoutParams are dropped. addView in instantiateItem then
     * gives the view the container's default params.
     */
    public final View inflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflateView(R.layout.view_pager_img);
        ImageView imageView = itemView.findViewById(R.id.img_iv);
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(imageUrls.get(position));
        builder.placeholder(R.drawable.default_photo);
        builder.error(R.drawable.default_photo);
        builder.into(imageView);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is reported as gone, so the pager destroys and re-instantiates it on
        // each data change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison matches
        // a page to its view.
        return view == object;
    }
}
