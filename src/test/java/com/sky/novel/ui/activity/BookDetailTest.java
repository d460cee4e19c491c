/*
 * Drives the book detail, chapter catalogue, comment list and read history screens against a local
 * server with user 3001 signed in. Each test checks what the screen shows and what the server's
 * state recorded after taps. Before each test a new server starts, the reader's token and id go
 * into UserAccount, and ClickFilter's static last time is reset by reflection; after it, the user
 * is logged out and the server stopped. Helpers open the activities, find the newest showing
 * dialog that holds a view, and tap rows after moving the main looper on by one second.
 */
package com.sky.novel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.NovelBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import app.common.core.util.ClickFilter;

import app.core.net.account.UserAccount;
import server.State;
import server.StubServer;
import testsupport.SkyServer;
import testsupport.UserTaps;

/** Book detail, its chapter catalogue, its comments and the read history, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a row too full for its texts shows
public class BookDetailTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    /**
     * The server's record for user 3001; tests read its shelf, gold, likes, history and
     * lastChapter to see what the taps changed.
     */
    private State.User reader;

    @Before
    public void startServer() throws Exception {
        server = SkyServer.start();
        reader = server.state.userById(3001);
        UserAccount.setUserAppToken(reader.token);
        UserAccount.setUserId(String.valueOf(reader.id));
        // the click filter's last time outlives the test's clock
        Field last = ClickFilter.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @After
    public void stopServer() {
        // Clears the stored sign-in so no later test inherits user 3001 or 3002.
        UserAccount.logout(app);
        server.stop();
    }

    @Test
    public void theDetailShowsTheBookAndItsShelfButtonAddsAndRemovesIt() throws Exception {
        // Book 102 has no cover, which the background colour check relies on.
        PreviewBookDetailActivity detail = openDetail(102);
        assertEquals("Salt and Silver", detail.nameText.getText().toString());
        // no cover: the white texts stand on the header's dark placeholder
        assertEquals(0xFF37474F, ((android.graphics.drawable.ColorDrawable) detail.backgroundImage.getBackground()).getColor());
        // the rating row shows the comment count, the stars and the rating text, and the reward button's whole label
        UserTaps.assertShown(detail.pointNumberText);
        // The label is count_comments formatted with the comment count as a string; trim drops
        // surrounding spaces before comparing.
        assertEquals(app.getString(R.string.count_comments, detail.detailInfo.getCommendPerson() + ""), UserTaps.words(detail.pointNumberText).trim());
        UserTaps.assertShown(detail.ratingBar);
        UserTaps.assertShown(detail.commentStateText);
        TextView reward = detail.rewardView;
        // The on-screen width must equal the view's width, so no parent clips the reward button.
        assertEquals(reward.getWidth(), UserTaps.onScreen(reward).width());
        // The label's measured width must fit in the width minus both paddings, so the whole label
        // shows.
        assertTrue(reward.getPaint().measureText(reward.getText().toString()) <= reward.getWidth() - reward.getTotalPaddingLeft() - reward.getTotalPaddingRight());
        assertEquals(app.getString(R.string.string_addBookShelf), detail.addShelfButton.getText().toString());

        // The first tap adds the book: the label switches to the "added" string and the server's
        // shelf must hold 102.
        UserTaps.tap(detail.addShelfButton);
        SkyServer.await(() -> app.getString(R.string.string_is_addbookshelf).equals(detail.addShelfButton.getText().toString()));
        assertTrue(reader.shelf.contains(102L));
        // A second tap on the same button must remove 102 from the shelf again.
        UserTaps.tap(detail.addShelfButton);
        SkyServer.await(() -> !reader.shelf.contains(102L));
    }

    @Test
    public void theCommentCountAndTheScoreStandOffTheDarkHeader() throws Exception {
        // Both books are checked, book 102 having no cover.
        for (long id : new long[]{101, 102}) {
            PreviewBookDetailActivity detail = openDetail(id);
            assertEquals(app.getString(R.string.count_comments, detail.detailInfo.getCommendPerson() + ""), detail.pointNumberText.getText().toString().trim());
            View root = detail.getWindow().getDecorView();
            // Draws the whole window into a bitmap so single pixels can be read.
            android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(screen));
            for (View text : new View[]{detail.pointNumberText, detail.pointText}) {
                UserTaps.assertShown(text);
                int[] at = new int[2];
                text.getLocationInWindow(at);
                // Every pixel inside the bounds of both rating texts must differ from the header's
                // 0xFF37474F; one match fails with the book id in the message.
                for (int x = at[0]; x < at[0] + text.getWidth(); x++) {
                    for (int y = at[1]; y < at[1] + text.getHeight(); y++) {
                        assertTrue(id + ": the header's colour behind the rating", screen.getPixel(x, y) != 0xFF37474F);
                    }
                }
            }
        }
    }

    @Test
    public void readOpensTheReaderAtTheRecordsChapterAndTheCatalogueOpensTheTappedOne() throws Exception {
        State.Book book = server.state.book(101);
        // Records the third chapter (index 2) as the reader's last one for book 101.
        reader.lastChapter.put(101L, book.chapters.get(2).id);
        PreviewBookDetailActivity detail = openDetail(101);

        UserTaps.tap(detail.readButton);
        // peek leaves the intent in place; getNextStartedActivity below consumes it, so the next
        // check sees only the catalogue's intent.
        SkyServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent read = shadowOf(detail).getNextStartedActivity();
        // The reader is opened at the recorded chapter, given as the history chapter id string.
        assertEquals(String.valueOf(book.chapters.get(2).id), ((NovelBean) read.getSerializableExtra("novelBean")).getHistoryChapterId());

        UserTaps.tap(detail.menuLayout);
        Intent catalogue = shadowOf(detail).getNextStartedActivity();
        // Builds the catalogue from the intent the detail screen started, then idles so its list
        // can fill.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, catalogue).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, chapters.chapterList.getAdapter().getItemCount());
        // The recorded chapter, index 2 of four, is the selected row.
        assertEquals(2, chapters.chapterAdapter.getSelectedPosition());
        // Tapping row 1 must open the reader at the second chapter.
        click(chapters.chapterList, 1);
        NovelBean opened = (NovelBean) shadowOf(chapters).getNextStartedActivity().getSerializableExtra("novelBean");
        assertEquals(String.valueOf(book.chapters.get(1).id), opened.getHistoryChapterId());
    }

    @Test
    public void aRewardTakesThePointsThenAsksForARatingAndAReplyWithoutNovelInfoChangesNothing() throws Exception {
        // Book 103 is opened for the reward flow.
        PreviewBookDetailActivity detail = openDetail(103);
        UserTaps.tap(detail.rewardView);
        SkyServer.await(() -> shown(R.id.rv_reward_points) != null);
        Dialog reward = shown(R.id.rv_reward_points);
        RecyclerView amounts = reward.findViewById(R.id.rv_reward_points);
        // Two taps on the same amount row, a second apart, then submit; the reader's gold is
        // expected to stay at 120 afterwards.
        tap(amounts, 1);
        tap(amounts, 1);
        UserTaps.tap(reward.findViewById(R.id.tv_reward_submit));
        // This check expects no change, so idling the looper is enough before reading gold.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(120, reader.gold);

        // One tap on row 1 and a submit; the gold must fall from 120 to 70, the reward dialog must
        // close and the rating dialog must show.
        tap(amounts, 1);
        UserTaps.tap(reward.findViewById(R.id.tv_reward_submit));
        SkyServer.await(() -> reader.gold == 70 && shown(R.id.tv_rating_submit) != null);
        assertFalse(reward.isShowing());

        // A reply with no novel info must leave the shown book name as it was.
        detail.onDetailLoaded(new GetNovelDetailInfoResp());
        assertEquals("City of Quiet Engines", detail.nameText.getText().toString());
    }

    @Test
    public void theCommentListPagesLikesAndARatingShowsTheNewAverage() throws Exception {
        CommentListActivity comments = openComments("101");
        // Book 101's first page holds two comments, with 5001 first.
        SkyServer.await(() -> comments.comments.size() == 2);
        assertEquals("5001", comments.comments.get(0).getCommendId());
        // Rows only get view holders once the list has been laid out.
        layout(comments.commentRecyclerView);
        View row = comments.commentRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.iv_comment_praise).performClick();
        State.Comment first = server.state.comments.stream().filter(c -> c.id == 5001).findFirst().get();
        // The server must record user 3001's like on comment 5001.
        SkyServer.await(() -> first.likes.contains(3001L));

        // Switches to user 3002 to rate book 104, which has no comments yet.
        UserAccount.setUserAppToken(server.state.userById(3002).token);
        UserAccount.setUserId("3002");
        CommentListActivity empty = openComments("104");
        // A null lastCommentId with refreshing stopped means the load has finished with no
        // comments.
        SkyServer.await(() -> empty.lastCommentId == null && !empty.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, empty.emptyPointView.getVisibility());
        // Moves the clock on a second before the rating touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Gives the bar a fixed 500-pixel width so the up event at x=300 lands at a known place;
        // the result is read back below as the average "3".
        empty.ratingBar.layout(0, 0, 500, 100);
        empty.ratingBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 50, 0));
        // Submits from the rating dialog, which the touch is expected to open.
        shown(R.id.tv_rating_submit).findViewById(R.id.tv_rating_submit).performClick();
        SkyServer.await(() -> empty.comments.size() == 1);
        // With that single rating the shown average is "3".
        assertEquals("3", empty.pointView.getText().toString());
    }

    @Test
    public void theReadHistoryListsTheServersBooksAddsOneToTheShelfAndContinuesReading() throws Exception {
        // History order 102 then 101; the last assertion expects row 0 to be book 102.
        reader.history.add(102L);
        reader.history.add(101L);
        ReadHistoryActivity history = Robolectric.buildActivity(ReadHistoryActivity.class, ReadHistoryActivity.newIntent(app)).setup().get();
        RecyclerView list = history.findViewById(R.id.listhistory);
        SkyServer.await(() -> list.getAdapter().getItemCount() >= 2);
        // A tap on row 0 is expected to reveal its add-to-shelf button.
        click(list, 0);
        TextView add = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_addBookshelf);
        assertEquals(app.getString(R.string.string_addBookShelf), add.getText().toString());

        // The first click adds 102 to the shelf and relabels the button "continue reading"; the
        // second click must open the reader for book 102.
        add.performClick();
        SkyServer.await(() -> reader.shelf.contains(102L) && app.getString(R.string.continue_reading).equals(add.getText().toString()));
        add.performClick();
        SkyServer.await(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertEquals(102L, ((NovelBean) shadowOf(history).getNextStartedActivity().getSerializableExtra("novelBean")).getNovelId());
    }

    /**
     * Passes the id as a long extra and waits until the detail reply has been stored in
     * detailInfo.
     */
    private PreviewBookDetailActivity openDetail(long id) throws Exception {
        Intent intent = new Intent(app, PreviewBookDetailActivity.class).putExtra("novelId", id);
        PreviewBookDetailActivity detail = Robolectric.buildActivity(PreviewBookDetailActivity.class, intent).setup().get();
        SkyServer.await(() -> detail.detailInfo != null);
        return detail;
    }

    /**
     * Here the id is a String extra, and nothing waits, so callers await the list state
     * themselves.
     */
    private CommentListActivity openComments(String id) {
        Intent intent = new Intent(app, CommentListActivity.class).putExtra("novelId", id).putExtra("novelName", "Book");
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
    }

    /** The newest showing dialog that holds the view. */
    private static Dialog shown(int id) {
        // Walks from the newest dialog back and skips dismissed ones, so an older closed dialog
        // with the same id is never returned.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** A tap on a row, a second after any earlier tap (repeated taps within a second are dropped). */
    private static void click(RecyclerView list, int position) {
        // Moving the clock a full second means the tap is not taken as a repeat; the row is laid
        // out and clicked directly, not through a touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A user's tap on a shown row, a second after any earlier tap. */
    private static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No layout here, so the row must already be laid out on screen.
        UserTaps.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void layout(RecyclerView list) {
        // A zero spec is UNSPECIFIED in both directions; the fixed 1080 by 4000 bounds then give
        // the list room to bind its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }
}
