/*
 * Tests DeepCopyTask, which copies a list and hands the copy to a callback that the test reaches
 * by idling the main looper. A list holding a ChapterBean comes back as a distinct object with the
 * same title. A list holding a plain Object yields null.
 */
package com.jalvilia.page.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.jalvilia.net.response.ChapterBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DeepCopyTaskTest {

    /**
     * Runs the task and polls for up to 10 s, idling the main looper each round so the callback
     * can run. A separate done flag is needed because null is a valid result and cannot mark
     * completion.
     */
    private static <T> List<T> copy(List<T> source) throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<List<T>> result = new AtomicReference<>();
        new DeepCopyTask<>(source, copied -> {
            result.set(copied);
            done.set(true);
        }).execute();
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.get());
        return result.get();
    }

    @Test
    public void copiesEachElementAndFailsWithNullOnOneThatCannotBeSerialized() throws InterruptedException {
        ChapterBean chapter = new ChapterBean();
        chapter.setChapterTitle("Chapter 2");
        List<ChapterBean> copied = copy(new ArrayList<>(Arrays.asList(chapter)));
        assertEquals("Chapter 2", copied.get(0).getChapterTitle());
        assertNotSame(chapter, copied.get(0));

        // java.lang.Object is not Serializable, so the whole result is expected to be null rather
        // than a partial list.
        assertNull(copy(new ArrayList<>(Arrays.asList(new Object()))));
    }
}
