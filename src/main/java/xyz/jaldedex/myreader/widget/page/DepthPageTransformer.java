/*
 * Animates ViewPager pages by their offset: pages at or beyond one width away are only hidden or
 * shown, a page at or left of centre is reset to normal, and a page right of centre fades, is held
 * in place against the slide and shrinks.
 */
package xyz.jaldedex.myreader.widget.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page turn of the page mode: the leaving page fades and shrinks under the coming one. */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        if (position <= -1 || position >= 1) {
            view.setAlpha(position <= -1 ? 0 : 1);
        } else if (position <= 0) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else {
            view.setAlpha(1 - position);
            view.setTranslationX(view.getWidth() * -position);
            // Scale runs from 1 at position 0 to MIN_SCALE at 1; at 0.5, alpha is 0.5, the shift
            // is half the width leftward and the scale is 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
