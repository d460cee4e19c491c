/*
 * Checks MyTopicActivity's list of joined topics against a stub server, under a session for user
 * 3001 set straight in UserAccount, and logs out and stops the server after each test.
 */
package com.sky.sea.home.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.sky.sea.net.request.GetMyChatRoomListRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.net.account.UserAccount;
import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class MyTopicActivityTest {
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        UserAccount.setUserAppToken("token-3001");
        UserAccount.setUserId("3001");
    }

    @After
    public void stop() {
        UserAccount.logout(app);
        server.stop();
    }

    @Test
    public void joinedTopicsAreListedTheirUnreadMarksClearedAndARowOpensItsArticle() throws Exception {
        MyTopicActivity activity = Robolectric.buildActivity(MyTopicActivity.class, MyTopicActivity.createIntent(app)).setup().get();
        // Waits first for both topics to arrive and then for row 1 to be bound, since the row is
        // clicked later.
        SkyServer.await(() -> activity.topicItems.size() == 2);
        SkyServer.await(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, activity.topicItems.get(0).getUnreadNum());
        // The first topic has 2 unread, and the title bar's right text is shown.
        assertEquals(View.VISIBLE, activity.titleBar.rightText.getVisibility());

        activity.titleBar.rightText.performClick();
        // Clicking the right text clears the marks; the list is then fetched again from the server
        // to check that its unread count of 2 is gone there too.
        SkyServer.await(() -> activity.topicItems.get(0).getUnreadNum() == 0);
        assertEquals(false, SkyServer.send(new GetMyChatRoomListRequest("1", "0")).getData().contains("\"unreadNum\":2"));

        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sky.sea.home.article.ArticleInfoActivity", article.getComponent().getClassName());
        // Row 1 opens ArticleInfoActivity for article 5005.
        assertEquals("5005", article.getStringExtra("article_id"));
    }

    @Test
    public void signedOutTheListShowsItsEmptyText() throws Exception {
        UserAccount.logout(app);
        MyTopicActivity activity = Robolectric.buildActivity(MyTopicActivity.class, MyTopicActivity.createIntent(app)).setup().get();
        // Signed out, the test waits for the refresh to end, then expects no items and a hidden
        // right text.
        SkyServer.await(() -> !activity.refreshLayout.isRefreshing());
        assertEquals(0, activity.topicItems.size());
        assertEquals(View.GONE, activity.titleBar.rightText.getVisibility());
    }
}
