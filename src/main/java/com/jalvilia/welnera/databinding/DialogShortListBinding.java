/*
 * Holds typed references to the children of a dialog whose root is a LinearLayout, built from a
 * tree that has already been inflated. bind looks up each required child by id in a fixed order
 * and hands them, with the root, to the constructor. The first child not found stops the lookups
 * and raises a NullPointerException naming that id. getRoot returns the root itself.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pointsculture.finovel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogShortListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * container refers to the same LinearLayout object as rootView, because bind fills both from
     * one cast of the root.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    @NonNull
    public final ViewPager2 vpVideo;

    public DialogShortListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
            @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout container,
            @NonNull TextView tvTitle, @NonNull View vLine, @NonNull ViewPager2 vpVideo) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.magicIndicator = magicIndicator;
        this.container = container;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vpVideo = vpVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout holding children with ids iv_down, magic_indicator,
     * tv_title, v_line and vp_video. The root is cast only after the first two lookups succeed, so
     * a missing iv_down is reported before any ClassCastException.
     */
    @NonNull
    public static DialogShortListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Any break leaves this block with id still holding the lookup that failed. For example, a
        // missing tv_title skips the return and reaches the throw with id equal to R.id.tv_title.
        missingId: {
            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vp_video;
            ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
            if (vpVideo == null) {
                break missingId;
            }

            return new DialogShortListBinding((LinearLayout) rootView, ivDown, magicIndicator,
                    container, tvTitle, vLine, vpVideo);
        }
        // The numeric id is turned into its resource name, so the message shows a readable id
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
