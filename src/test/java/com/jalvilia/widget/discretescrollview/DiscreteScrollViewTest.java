/*
 * Checks the DiscreteScrollView carousel. A smooth scroll to card 3 must end with that card
 * centred, the scroll-state listener must hear one start and one end, and a removed scroll
 * listener must hear nothing more. The Cards adapter supplies six plain views of 400 by 300
 * pixels, and the carousel is given a frame 1000 pixels wide. The main looper's clock is advanced
 * so the animated scroll runs to its end.
 */
package com.jalvilia.widget.discretescrollview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscreteScrollViewTest {

    /**
     * Binds nothing, so cards differ only by adapter position; six items leave room past position
     * 3.
     */
    static class Cards extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View card = new View(parent.getContext());
            card.setLayoutParams(new RecyclerView.LayoutParams(400, 300));
            return new RecyclerView.ViewHolder(card) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 6;
        }
    }

    @Test
    public void scrollSettlesOnACentredCardAndTellsTheListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiscreteScrollView carousel = new DiscreteScrollView(activity);
        carousel.setAdapter(new Cards());
        activity.setContentView(carousel, new FrameLayout.LayoutParams(1000, 300));
        // Runs the pending layout pass so the carousel has its first cards before the listeners
        // are added.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        List<Float> offsets = new ArrayList<>();
        carousel.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            public void ILil(RecyclerView.ViewHolder holder, int position) {
                events.add("start " + position);
            }

            public void I1I(@NonNull RecyclerView.ViewHolder holder, int position) {
                events.add("end " + position);
            }

            public void onScroll(float offset, int newCurrent, int oldCurrent, RecyclerView.ViewHolder n,
                                 RecyclerView.ViewHolder o) {
            }
        });
        DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder> progress =
                (offset, newCurrent, oldCurrent, n, o) -> offsets.add(offset);
        carousel.addScrollListener(progress);

        carousel.smoothScrollToPosition(3);
        // Five seconds of looper time cover the whole animation; no real time is spent waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Only one start, at the card it left, and one end, at the card it reached, with nothing
        // in between.
        assertEquals(List.of("start 0", "end 3"), events);
        assertEquals(3, carousel.getCurrentItem());
        View centred = carousel.findViewHolderForAdapterPosition(3).itemView;
        // The frame is 1000 wide, so its centre is 500; a 400 pixel card centred there spans 300
        // to 700.
        assertEquals(500, (centred.getLeft() + centred.getRight()) / 2);
        // Progress arrives in several steps, and the first reported offset is above zero for this
        // forward scroll.
        assertTrue(offsets.size() > 1 && offsets.get(0) > 0);

        carousel.removeScrollListener(progress);
        int heard = offsets.size();
        carousel.scrollBy(-50, 0);
        // After the removal, a manual 50 pixel scroll back adds no offsets.
        assertEquals(heard, offsets.size());
    }
}
