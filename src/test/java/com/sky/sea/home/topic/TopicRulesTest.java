/*
 * Checks topic rules end to end through Robolectric and a StubServer. It covers a retry after a
 * failed load, likes that the server keeps, the 500-character and nine-image limits, image preview
 * deletion, a banned poster, a post whose picture file is gone, comment replies, likes and
 * deletes, author-only deletion with reporting for others, and comment paging. Screens are opened
 * and inspected with helpers from TopicScreensTest. The server's State objects are read directly
 * to confirm each effect.
 */
package com.sky.sea.home.topic;

import static com.sky.sea.home.topic.TopicScreensTest.open;
import static com.sky.sea.home.topic.TopicScreensTest.pick;
import static com.sky.sea.home.topic.TopicScreensTest.shown;
import static com.sky.sea.home.topic.TopicScreensTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.sea.home.PlusImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.common.core.util.ClickFilter;
import app.core.net.account.UserAccount;
import server.State;
import server.StubServer;
import testsupport.SkyServer;
import testsupport.UserTaps;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TopicRulesTest {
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
        UserAccount.logout(app);
        server.stop();
    }

    /**
     * This is the first post of the first seeded topic. In these tests it is tp1 of t1, and its
     * likes, comments and deleted flag show what each action changed on the server.
     */
    private State.TopicPost post() {
        return server.state.sky.topics.get(0).posts.get(0);
    }

    /**
     * Returns the text of the first praise count in the window, or "-" when none is shown. That
     * keeps "no row yet" apart from an empty count, which is what an unlike leaves.
     */
    private static String praise(Activity a) {
        List<android.view.View> counts = views(a.getWindow().getDecorView(), R.id.tv_topic_praise_count);
        return counts.isEmpty() ? "-" : ((TextView) counts.get(0)).getText().toString();
    }

    @Test
    public void theFollowedListRetriesAfterAFailedLoad() throws Exception {
        // With the server stopped, the first load fails and the reload prompt appears.
        server.stop();
        TopicListActivity list = open(TopicListActivity.starter(app));
        SkyServer.await(() -> shown(list).contains(app.getString(R.string.clik_to_reload)));

        // The field is replaced so teardown stops the new server. User 3001 is added as a follower
        // of the first topic before the retry tap, so the reload lists it.
        server = SkyServer.start();
        server.state.sky.topics.get(0).followers.add(3001L);
        list.statusLayout.getView().performClick();
        SkyServer.await(() -> shown(list).contains("#Best fantasy ending#"));
    }

    @Test
    public void aDiscussionLikeIsKeptByTheServerAndTakenBackAndItsRowOpensTheViewpoint() throws Exception {
        TopicInfoActivity info = open(TopicInfoActivity.createIntent(app, "t1", ""));
        SkyServer.await(() -> shown(info).contains("The last chapter of The Silver Road made me cry."));
        views(info.getWindow().getDecorView(), R.id.tv_topic_praise_count).get(0).performClick();
        SkyServer.await(() -> post().likes.contains(3001L) && praise(info).equals("1"));
        views(info.getWindow().getDecorView(), R.id.tv_topic_praise_count).get(0).performClick();
        assertEquals("1", praise(info)); // an unlike within 3 s of the last tap is dropped

        // A second screen reads the like back from the server as "1". Its own tap then clears the
        // server's likes and leaves the count empty.
        TopicInfoActivity again = open(TopicInfoActivity.createIntent(app, "t1", ""));
        SkyServer.await(() -> praise(again).equals("1"));
        views(again.getWindow().getDecorView(), R.id.tv_topic_praise_count).get(0).performClick();
        SkyServer.await(() -> post().likes.isEmpty() && praise(again).isEmpty());

        // The discussion row opens the viewpoint screen for tp1, with isFromTopicInfo set.
        views(info.getWindow().getDecorView(), R.id.rl_comment).get(0).performClick();
        Intent viewpoint = shadowOf(info).getNextStartedActivity();
        assertEquals(TopicUserOpinionChatActivity.class.getName(), viewpoint.getComponent().getClassName());
        assertEquals("tp1", viewpoint.getStringExtra("article_id"));
        assertTrue(viewpoint.getBooleanExtra("isFromTopicInfo", false));
    }

    @Test
    public void aPostKeeps500CharactersAndNineImages() throws Exception {
        AddTopicArticleActivity add = open(AddTopicArticleActivity.createIntent(app, "t2", "Favourite villain"));
        TextView text = add.findViewById(R.id.et_title);
        // This builds 600 'a' characters. The field keeps 500, and the counter reads "500/500".
        text.setText(new String(new char[600]).replace('\0', 'a'));
        assertEquals(500, text.length());
        assertEquals("500/500", ((TextView) add.findViewById(R.id.tv_title_count)).getText().toString());

        // Ten names, p0.png to p9.png. Only nine cells are shown, which leaves no add cell.
        String[] ten = new String[10];
        for (int i = 0; i < 10; i++) {
            ten[i] = "p" + i + ".png";
        }
        pick(add, ten);
        assertEquals(9, ((GridView) add.findViewById(R.id.gridView)).getAdapter().getCount()); // no add cell left
    }

    @Test
    public void deletingTheLastPreviewedImageReturnsAnEmptySelection() throws Exception {
        AddTopicArticleActivity add = open(AddTopicArticleActivity.createIntent(app, "t2", "Favourite villain"));
        pick(add, "one.png");
        GridView grid = add.findViewById(R.id.gridView);
        // Tapping an image cell starts the preview for a result. The preview is then built from
        // that same intent.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent preview = shadowOf(add).getNextStartedActivityForResult().intent;
        PlusImageActivity plus = Robolectric.buildActivity(PlusImageActivity.class, preview).setup().get();
        assertTrue(shown(plus).contains("1/1"));

        plus.findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // Deleting the only image finishes the preview with result code 11 and an empty img_list.
        // Feeding that result back leaves the grid with just the add cell.
        assertTrue(plus.isFinishing());
        assertEquals(11, shadowOf(plus).getResultCode());
        Intent result = shadowOf(plus).getResultIntent();
        assertTrue(result.getStringArrayListExtra("img_list").isEmpty());
        shadowOf(add).receiveResult(preview, 11, result);
        assertEquals(1, grid.getAdapter().getCount()); // only the add cell
    }

    @Test
    public void deletingTheImageOnTheLastPageShowsTheOneBeforeIt() throws Exception {
        AddTopicArticleActivity add = open(AddTopicArticleActivity.createIntent(app, "t2", "Favourite villain"));
        pick(add, "one.png", "two.png");
        GridView grid = add.findViewById(R.id.gridView);
        // This opens the second of two images, shown as "2/2". Deleting it keeps the preview open
        // on page 0 as "1/1".
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent preview = shadowOf(add).getNextStartedActivityForResult().intent;
        PlusImageActivity plus = Robolectric.buildActivity(PlusImageActivity.class, preview).setup().get();
        assertTrue(shown(plus).contains("2/2"));

        plus.findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertFalse(plus.isFinishing());
        assertTrue(shown(plus).contains("1/1"));
        assertEquals(0, plus.viewPager.getCurrentItem());
    }

    @Test
    public void aBannedUserIsToldAndNothingIsPosted() throws Exception {
        // With commentBan set to 2 for user 3001, sending shows the permanent_mute dialog, the
        // screen stays open and the second topic gets no post.
        server.state.userById(3001).commentBan = 2;
        AddTopicArticleActivity add = open(AddTopicArticleActivity.createIntent(app, "t2", "Favourite villain"));
        ((TextView) add.findViewById(R.id.et_title)).setText("Let me in");
        add.findViewById(R.id.title_tv_right_text).performClick();

        SkyServer.await(() -> ShadowDialog.getLatestDialog() != null
                && TopicScreensTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.permanent_mute)));
        assertFalse(add.isFinishing());
        assertTrue(server.state.sky.topics.get(1).posts.isEmpty());
    }

    @Test
    public void aPostWhosePictureIsGoneIsNotSentWithoutIt() throws Exception {
        AddTopicArticleActivity add = open(AddTopicArticleActivity.createIntent(app, "t2", "Favourite villain"));
        ((TextView) add.findViewById(R.id.et_title)).setText("Two villains");
        pick(add, "one.png", "two.png");
        // The cached copies that pick made are deleted before sending. The send then shows the
        // load_fail toast and posts nothing.
        for (File copy : add.getCacheDir().listFiles((dir, name) -> name.startsWith("takephoto_1_"))) {
            assertTrue(copy.delete());
        }
        UserTaps.tap(add.findViewById(R.id.title_tv_right_text));

        SkyServer.await(() -> app.getString(R.string.load_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertTrue(server.state.sky.topics.get(1).posts.isEmpty());
    }

    @Test
    public void aCommentIsRepliedToLikedAndDeletedByItsAuthor() throws Exception {
        TopicUserOpinionChatActivity chat = open(TopicUserOpinionChatActivity.newIntent(app, "t1", "tp1"));
        SkyServer.await(() -> shown(chat).contains("Same here, a perfect ending."));

        views(chat.getWindow().getDecorView(), R.id.tv_comment_reply).get(0).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((TextView) reply.findViewById(R.id.et_message_dia)).setText("Agreed, and the last line too.");
        reply.findViewById(R.id.tv_send_message_dia).performClick();
        SkyServer.await(() -> shown(chat).contains("Reader: Agreed, and the last line too."));
        // The reply is stored as the post's second comment, with replyTo "tc1", the first comment.
        assertEquals("tc1", post().comments.get(1).replyTo);

        views(chat.getWindow().getDecorView(), R.id.tv_comment_praise_count).get(0).performClick();
        SkyServer.await(() -> post().comments.get(0).likes.contains(3001L));

        ((TextView) chat.findViewById(R.id.et_message)).setText("A comment to take back.");
        chat.findViewById(R.id.tv_send_message).performClick();
        // The wait also requires an empty input, so the send has finished before the delete.
        SkyServer.await(() -> shown(chat).contains("A comment to take back.") && chat.messageInput.length() == 0);
        // The first delete button belongs to the comment just sent, since deleting through it
        // removes that text from the screen.
        views(chat.getWindow().getDecorView(), R.id.iv_comment_report_or_delete).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        SkyServer.await(() -> !shown(chat).contains("A comment to take back."));
        // Two comments remain: the seeded tc1 and the reply added above.
        assertEquals(2, post().comments.size());
    }

    @Test
    public void onlyTheAuthorDeletesAViewpointOthersReportIt() throws Exception {
        // the page menu as WelcomeActivity keeps it: the report page's address
        common.app.core.util.RemoteConfig.saveWapPageMenu(SkyServer.send(new com.sky.sea.net.request.GetWapPageMenuRequest("", "2")).getData());
        // Adds a second post by user 3002 to the second topic. User 3001 is not the author of this
        // post or of tp1.
        State.TopicPost other = new State.TopicPost();
        other.articleId = "tp2";
        other.topicId = "t2";
        other.content = "The miller, every time.";
        other.userId = 3002;
        server.state.sky.topics.get(1).posts.add(other);
        for (String[] post : new String[][] {{"t1", "tp1"}, {"t2", "tp2"}}) {
            TopicUserOpinionChatActivity chat = open(TopicUserOpinionChatActivity.newIntent(app, post[0], post[1]));
            SkyServer.await(() -> chat.topicDetail != null);
            chat.titleBar.rightIcon.performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            assertFalse(menu.findViewById(R.id.tv_delete).isShown());
            // Resetting the toast count per pass lets the check assert that reporting this post
            // shows no toast.
            ShadowToast.reset();
            menu.findViewById(R.id.tv_report).performClick();
            String report = shadowOf(chat).getNextStartedActivity().getStringExtra("linkUrlTaskCentre");
            // The report address carries the post id with type=1 and module=inside_article.
            assertTrue(report, report.contains("aid=" + post[1] + "&type=1&module=inside_article&"));
            assertEquals(0, ShadowToast.shownToastCount());
        }

        // Switches to user 3002 with the token the server holds for that user.
        UserAccount.setUserId("3002");
        UserAccount.setToken(server.state.userById(3002).token);
        TopicUserOpinionChatActivity own = open(TopicUserOpinionChatActivity.newIntent(app, "t1", "tp1"));
        SkyServer.await(() -> own.topicDetail != null && shown(own).contains("Same here, a perfect ending."));
        views(own.getWindow().getDecorView(), R.id.iv_comment_report_or_delete).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        String report = shadowOf(own).getNextStartedActivity().getStringExtra("linkUrlTaskCentre");
        // On comment tc1, tapping tv_delete starts a page whose report address carries the comment
        // id with type=2 and module=comment.
        assertTrue(report, report.contains("aid=tc1&type=2&module=comment"));

        // As 3002, the title menu's delete finishes the screen and marks tp1 deleted on the
        // server.
        own.titleBar.rightIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        SkyServer.await(own::isFinishing);
        assertTrue(post().deleted);
    }

    @Test
    public void commentsComeInPagesOfTen() throws Exception {
        // Eleven extra comments with strictly increasing times join the seeded tc1, making twelve.
        for (int i = 0; i < 11; i++) {
            State.TopicComment c = new State.TopicComment();
            c.commendId = "extra" + i;
            c.content = "Comment number " + i;
            c.userId = 3002;
            c.time = 1714600000000L + i;
            post().comments.add(c);
        }
        TopicUserOpinionChatActivity chat = open(TopicUserOpinionChatActivity.newIntent(app, "t1", "tp1"));
        // The first page shows 10 comments. Asking for the next page adds the remaining 2 and sets
        // pageIndex to 2.
        SkyServer.await(() -> chat.commentItems.size() == 10);
        chat.fetchComments(true); // what scrolling to the end asks for
        SkyServer.await(() -> chat.commentItems.size() == 12);
        assertEquals(2, chat.pageIndex);
    }
}
