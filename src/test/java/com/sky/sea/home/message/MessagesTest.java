/*
 * Opens the messages-and-notices screen for a signed-in user and taps the second row of each list:
 * notices first, then messages after switching the pager. Each tap must mark only that row read,
 * moving isread from "0" to "1", and the server must record the tapped id for user 3001.
 */
package com.sky.sea.home.message;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.core.net.account.UserAccount;
import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        UserAccount.setUserAppToken("token-3001");
        UserAccount.setUserId("3001");
    }

    @After
    public void signOut() {
        UserAccount.logout(app);
        server.stop();
    }

    /**
     * Measures and lays out the list at an exact 1080x1920 so the RecyclerView binds its rows.
     * Without this layout, findViewHolderForAdapterPosition returns null. The row must fall among
     * those that fit in that area.
     */
    static void tap(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void tappingANoticeAndAMessageMarksThoseRowsRead() throws Exception {
        MessageAndNoticeActivity page = Robolectric.buildActivity(MessageAndNoticeActivity.class, MessageAndNoticeActivity.newIntent(app, "1")).setup().get();
        NoticeFragment notices = page.noticeFragment;
        // The test waits for every notice the server holds before tapping, so index 1 is a bound
        // row.
        SkyServer.await(() -> notices.notices.size() == server.state.notices.size());
        tap(notices.noticeList, 1);
        SkyServer.await(() -> "1".equals(notices.notices.get(1).getIsread()));
        assertEquals("0", notices.notices.get(0).getIsread());
        // Only the tapped notice, whose id is 2, is recorded as read on the server.
        assertEquals(Arrays.asList(2), server.state.userById(3001).readNotices);

        // The message fragment's list is read only after the pager moves to page 1.
        page.viewPager.setCurrentItem(1);
        MessageFragment messages = page.messageFragment;
        SkyServer.await(() -> messages.messages.size() == 2);
        tap(messages.messageList, 1);
        SkyServer.await(() -> "1".equals(messages.messages.get(1).getIsread()));
        assertEquals("0", messages.messages.get(0).getIsread());
        assertEquals(Arrays.asList("m2"), server.state.userById(3001).readMessages);
    }
}
