/*
 * Robolectric tests that drive the topic screens (topic list, topic info, vote PK page, new post,
 * viewpoint chat) against a stub server, then check both the text on screen and what the server
 * recorded. Each test starts a fresh server in signIn, runs as user 3001 unless it switches, opens
 * activities from their own starter intents with open(), and polls with SkyServer.await until the
 * expected text appears. The static helpers walk the view tree depth-first: texts and withText
 * read shown text, views finds all views with an id, and tapText climbs from a text to the
 * ancestor that takes the tap. The one-second idles and the ClickFilter reset exist because the
 * app drops taps that come too close together.
 */
package com.sky.sea.home.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.ClickFilter;
import app.core.net.account.UserAccount;
import server.State;
import server.StubServer;
import testsupport.SkyServer;
import testsupport.UserTaps;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TopicScreensTest {
    /**
     * Replaced in every signIn and stopped in signOut; topic() reads the records it keeps in
     * server.state.
     */
    private StubServer server;
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        UserAccount.setUserId("3001");
        UserAccount.setToken("token-3001");
        ClickFilter.isFastClick(Integer.MIN_VALUE, 0); // forgets the last click of an earlier test
    }

    @After
    public void signOut() {
        // Clears the account that signIn set, so a test that switches user (3002 below) does not
        // leak into the next one.
        UserAccount.logout(app);
        server.stop();
    }

    /**
     * Builds whatever activity class the intent's component names, so it needs an explicit intent;
     * setup() takes the activity through create, start and resume before returning it.
     */
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pre-order walk that starts at v itself; isShown also checks ancestors, so text inside a
     * hidden group is skipped even though its children are still visited.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Starts at the decor view, so the title bar's text is included along with the content.
     */
    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Linear search of the server's topics; an unknown id fails the test with that id as the
     * message.
     */
    private State.Topic topic(String id) {
        for (State.Topic t : server.state.sky.topics) {
            if (t.topicId.equals(id)) {
                return t;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void followingATopicListsItInTheOpenFollowedList() throws Exception {
        TopicListActivity list = open(TopicListActivity.starter(app));
        // The list must finish its first load before the info screen opens on top of it, or the
        // later check on the list could see the initial load rather than the update.
        SkyServer.await(() -> !list.refreshLayout.isRefreshing() && list.statusLayout != null);
        TopicInfoActivity info = open(TopicInfoActivity.createIntent(list, "t2", ""));
        SkyServer.await(() -> shown(info).contains("#Favourite villain#"));

        info.findViewById(R.id.tv_topic_follow).performClick();

        // The list activity stays alive behind the info screen, so this checks that following
        // updates a list that is already open without reopening it.
        SkyServer.await(() -> shown(list).contains("#Favourite villain#"));
        assertTrue(topic("t2").followers.contains(3001L));
        assertEquals(app.getString(R.string.followed), ((TextView) info.findViewById(R.id.tv_topic_follow)).getText().toString());
    }

    /**
     * Collects every view under v, v included, whose id matches, in the same pre-order; several
     * vote rows share one id, so callers pick one by index.
     */
    static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void aTopicOpenedByItsPostShowsDiscussionAndTakesAndTakesBackAVote() throws Exception {
        TopicInfoActivity info = open(TopicInfoActivity.createIntentByArticle(app, "tp1"));
        SkyServer.await(() -> shown(info).contains("Happy or bittersweet endings?")
                && shown(info).contains("The last chapter of The Silver Road made me cry."));
        assertTrue(shown(info).contains("1 users joined"));

        // Index 1 is the second pro_vote in tree order, which the server check below matches to
        // voteOptions.get(1).
        views(info.getWindow().getDecorView(), R.id.pro_vote).get(1).performClick();
        SkyServer.await(() -> shown(info).contains("2 users joined"));
        assertEquals(List.of(3001L), topic("t1").voteOptions.get(1).voters);

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap filter
        // A second tap on the option already voted for opens a popup instead of voting again; its
        // cancel action takes the vote back.
        views(info.getWindow().getDecorView(), R.id.pro_vote).get(1).performClick();
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.ll_cancel_vote).performClick();
        SkyServer.await(() -> shown(info).contains("1 users joined"));
        assertTrue(topic("t1").voteOptions.get(1).voters.isEmpty());
    }


    /** The shown text view under v that reads this, or null. */
    static TextView withText(View v, String text) {
        // Text is trimmed before comparing, and the first shown match in pre-order wins.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().trim().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for this text to show, then taps it, or the row round it that takes the tap, as a user does. */
    static void tapText(Activity a, String text) throws InterruptedException {
        // A one-slot array lets the lambda store the view it found, since lambdas may only capture
        // effectively final locals.
        View[] target = new View[1];
        SkyServer.await(() -> (target[0] = withText(a.getWindow().getDecorView(), text)) != null);
        // The tap goes to the nearest ancestor with a click listener, e.g. a row layout whose
        // listener wraps the text view.
        while (!target[0].hasOnClickListeners()) {
            target[0] = (View) target[0].getParent();
        }
        UserTaps.tap(target[0]);
    }

    /** The next screen the activity opened (the system's permission request is passed over). */
    static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Intents without a component, such as the permission request, are passed over until an
        // explicit screen intent or null.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(a).getNextStartedActivity();
        }
        return intent;
    }

    /** The praise count of the viewpoint row that reads this. */
    static String praises(Activity a, String viewpoint) {
        TextView text = withText(a.getWindow().getDecorView(), viewpoint);
        // The praise button is looked up among the views under the viewpoint text's direct parent;
        // null when no shown text matches.
        return text == null ? null : ((TextView) ((View) text.getParent()).findViewById(R.id.rb_praise)).getText().toString();
    }

    @Test
    public void aCommentOnAVoteOpensItsPKPageWhereTheUserTakesASidePostsAViewpointAndPraisesAnother() throws Exception {
        // Overrides signIn's user before the welcome screen starts, so these comments and votes
        // belong to 3002.
        UserAccount.setUserId("3002");
        UserAccount.setToken("token-3002");
        Activity welcome = open(new Intent().setClassName(app, "com.sky.sea.WelcomeActivity"));
        Intent[] next = new Intent[1];
        // Runs the looper until the welcome screen starts its next activity, which then becomes
        // the main screen.
        assertTrue(testsupport.ReaderScreens.INSTANCE.idleUntil(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null));
        Activity main = open(next[0]);
        UserTaps.tap(main.findViewById(R.id.ll_home_home));
        tapText(main, "My comments");
        Activity comments = open(next(main));

        // each comment opens its own vote
        tapText(comments, "I savour every chapter.");
        PKDetailActivity pk = open(next(comments));
        SkyServer.await(() -> shown(pk).containsAll(List.of("Reading pace", "Read slowly or binge?", "Slowly", "Binge",
                "I savour every chapter.", "One more chapter, always.")));
        UserTaps.tap(pk.titleBar.backButton);
        // The title bar's back button finishes the PK page, returning to the comment list for the
        // second comment.
        assertTrue(pk.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap filter
        tapText(comments, "Nothing beats the smell of paper.");
        PKDetailActivity paper = open(next(comments));
        SkyServer.await(() -> shown(paper).containsAll(List.of("Paper books or e-books?", "My whole library fits in my pocket."))
                && paper.optionList.getChildCount() == 2);
        // An option row reads its name then its vote count; joining the Paper books side below
        // raises it from 1 to 2.
        assertEquals("Paper books 1", UserTaps.words(paper.optionList.getChildAt(0)));
        assertEquals("E-books 1", UserTaps.words(paper.optionList.getChildAt(1)));
        assertTrue(UserTaps.words(paper.findViewById(R.id.rv_point_positive)).endsWith("Nothing beats the smell of paper."));
        assertTrue(UserTaps.words(paper.findViewById(R.id.rv_point_reverse)).endsWith("My whole library fits in my pocket."));
        assertEquals("1", praises(paper, "My whole library fits in my pocket."));
        assertTrue(UserTaps.onScreen(paper.findViewById(R.id.llyt_editor_positive)).isEmpty()); // no side, no editor

        tapText(paper, "Paper books");
        SkyServer.await(() -> "Paper books 2".equals(UserTaps.words(paper.optionList.getChildAt(0))));
        UserTaps.tap(paper.findViewById(R.id.llyt_editor_positive));
        // Text of spaces only is refused with a toast and not sent; the real text is sent next.
        UserTaps.type(paper.messageInput, "   ");
        UserTaps.tap(paper.findViewById(R.id.tv_send_message));
        assertEquals(app.getString(R.string.Post_high_quality_content), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        UserTaps.type(paper.messageInput, "Paper never runs out of battery.");
        UserTaps.tap(paper.findViewById(R.id.tv_send_message));
        SkyServer.await(() -> paper.messageInput.length() == 0 && shown(paper).contains("Paper never runs out of battery."));
        // The two viewpoints shown earlier plus the new one make three; the new one is last and
        // records the option of the side just taken.
        assertEquals(3, topic("t3").viewpoints.size());
        assertEquals("o5", topic("t3").viewpoints.get(2).optionId);

        // Praise toggles: the first tap raises the count from 1 to 2, the second takes it back to
        // 1.
        UserTaps.tap(((View) withText(paper.getWindow().getDecorView(), "My whole library fits in my pocket.").getParent()).findViewById(R.id.rb_praise));
        SkyServer.await(() -> "2".equals(praises(paper, "My whole library fits in my pocket.")));
        UserTaps.tap(((View) withText(paper.getWindow().getDecorView(), "My whole library fits in my pocket.").getParent()).findViewById(R.id.rb_praise));
        SkyServer.await(() -> "1".equals(praises(paper, "My whole library fits in my pocket.")));
        UserTaps.tap(paper.titleBar.backButton);
        assertTrue(paper.isFinishing());

        // Closing the list and opening My comments again makes a new list, which must load the
        // viewpoint just posted.
        comments.finish();
        tapText(main, "My comments");
        Activity again = open(next(main));
        SkyServer.await(() -> withText(again.getWindow().getDecorView(), "Paper never runs out of battery.") != null);
    }

    /** Taps the grid's add cell and answers the gallery with these files. */
    static void pick(AddTopicArticleActivity add, String... names) throws Exception {
        android.widget.GridView grid = add.findViewById(R.id.gridView);
        int last = grid.getChildCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        android.content.ClipData clip = null;
        for (String name : names) {
            java.io.File file = new java.io.File(add.getFilesDir(), name);
            java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            android.content.ClipData.Item item = new android.content.ClipData.Item(android.net.Uri.fromFile(file));
            if (clip == null) {
                clip = new android.content.ClipData("images", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, picked);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aPostWithTextAndAnImageIsListedInTheTopic() throws Exception {
        TopicInfoActivity info = open(TopicInfoActivity.createIntent(app, "t2", ""));
        SkyServer.await(() -> shown(info).contains("#Favourite villain#"));
        info.titleBar.publishButton.performClick();
        AddTopicArticleActivity add = open(shadowOf(info).getNextStartedActivity());

        ((TextView) add.findViewById(R.id.et_title)).setText("A villain with a reason");
        pick(add, "one.png");
        // The counter reads the title's length over 500: "A villain with a reason" is 23
        // characters.
        assertEquals("23/500", ((TextView) add.findViewById(R.id.tv_title_count)).getText().toString());
        add.findViewById(R.id.title_tv_right_text).performClick();

        SkyServer.await(() -> add.isFinishing() && shown(info).contains("A villain with a reason"));
        State.TopicPost post = topic("t2").posts.get(0);
        assertEquals(3001L, post.userId);
        assertEquals(1, post.images.size());
        // The picked image reaches the server as a base64 data URL rather than a file path.
        assertTrue(post.images.get(0).startsWith("data:image/jpg;base64,"));
    }

    @Test
    public void aViewpointShowsItsPostAndTakesALikeAndAComment() throws Exception {
        TopicUserOpinionChatActivity chat = open(TopicUserOpinionChatActivity.newIntent(app, "t1", "tp1"));
        SkyServer.await(() -> shown(chat).contains("#Best fantasy ending# The last chapter of The Silver Road made me cry.")
                && shown(chat).contains("Same here, a perfect ending."));

        chat.praiseIcon.performClick();
        ((TextView) chat.findViewById(R.id.et_message)).setText("The epilogue was even better.");
        chat.findViewById(R.id.tv_send_message).performClick();

        // the like shows at once; its request may reach the server after the comment's reply
        State.TopicPost post = topic("t1").posts.get(0);
        SkyServer.await(() -> shown(chat).contains("The epilogue was even better.") && chat.messageInput.length() == 0
                && post.likes.contains(3001L));
        // The count is read after the server has the like, so it shows 1 from the like alone.
        assertEquals("1", chat.praiseCountText.getText().toString());
        assertEquals(List.of(3001L), post.likes);
        // Index 1 because the post already has one comment ("Same here, a perfect ending."), so
        // the new one is second.
        assertEquals("The epilogue was even better.", post.comments.get(1).content);
    }
}
