/*
 * Drives the own-comments screen against a StubServer through Robolectric. Setup posts three
 * comments on article 5001, switching the signed-in account before each send: 3002 writes one,
 * 3001 writes one, and 3002 replies. It ends signed in as 3001. The test opens the activity, finds
 * the fragment for the user's own comments and the fragment for replies, and waits for both lists
 * to load. It then deletes 3001's comment through its row menu and checks the server. Teardown
 * destroys the activity if one was built, stops the server and logs out.
 */
package com.sky.sea.home.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.core.net.account.UserAccount;
import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {
    private StubServer server;
    private ActivityController<MyCommentActivity> controller;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void aCommentAndAReplyToIt() throws Exception {
        server = SkyServer.start();
        signIn("3002", "token-3002");
        SkyServer.send(new SendChatMessageRequest("5001", "1", "Lovely lanterns", "0"));
        signIn("3001", "token-3001");
        SkyServer.send(new SendChatMessageRequest("5001", "1", "My own view", "0"));
        signIn("3002", "token-3002");
        SkyServer.send(new SendChatMessageRequest("5001", "1", "I agree with you", "2"));
        signIn("3001", "token-3001");
    }

    private static void signIn(String id, String token) {
        UserAccount.setUserId(id);
        UserAccount.setToken(token);
    }

    @After
    public void stop() {
        // The controller stays null when a test fails before building the activity. This check
        // keeps teardown from throwing before the server is stopped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        UserAccount.logout(app);
    }

    /**
     * The lists can hold rows of other types. This returns the first ArticleCommentResponse, or
     * null when there is none, so the await conditions can use null to mean "not loaded yet" and,
     * after the delete, "gone".
     */
    private static ArticleCommentResponse first(List<?> rows) {
        return (ArticleCommentResponse) rows.stream().filter(o -> o instanceof ArticleCommentResponse).findFirst().orElse(null);
    }

    @Test
    public void myCommentsAndTheRepliesToThemAreListedAndMineCanBeDeleted() throws Exception {
        controller = Robolectric.buildActivity(MyCommentActivity.class, MyCommentActivity.buildIntent(app, "0", "1")).setup();
        MyCommentActivity a = controller.get();
        // The intent built with "0", "1" opens the pager on index 1 rather than the first page.
        assertEquals(1, a.viewPager.getCurrentItem());
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        MyCommentFragment mine = (MyCommentFragment) pages.stream().filter(f -> f instanceof MyCommentFragment).findFirst().get();
        CommentRespondedFragment replies = (CommentRespondedFragment) pages.stream().filter(f -> f instanceof CommentRespondedFragment).findFirst().get();
        SkyServer.await(() -> first(mine.comments) != null && first(replies.items) != null);
        assertEquals("My own view", first(mine.comments).getCommendContent());
        assertEquals("I agree with you", first(replies.items).getCommendContent());
        // Loading the screens leaves no article comment on the server flagged unread.
        assertTrue(server.state.sky.articleComments.stream().noneMatch(c -> c.unread));

        // The row must be bound before its menu button can be found. Scrolling to it and idling
        // the main looper lets the layout pass run first.
        mine.commentList.scrollToPosition(mine.comments.indexOf(first(mine.comments)));
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById on the list returns the first matching view in the tree, which here is the
        // button of the row just scrolled to.
        mine.commentList.findViewById(R.id.iv_comment_report_or_delete).performClick();
        mine.commentMoreMenu.findViewById(R.id.tv_delete).performClick();
        SkyServer.await(() -> first(mine.comments) == null);
        // After the delete, the server holds exactly one article comment.
        assertEquals(1, server.state.sky.articleComments.size());
    }
}
