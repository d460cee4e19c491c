/*
 * Tests the saved-articles and history screen against a StubServer. Most tests first seed the
 * server with a direct request, such as a favourite or a browsing record. Each then opens the
 * activity, waits for a fragment's list, and edits or clears it through the title button and a
 * dialog or delete bar. Each check looks at both the on-screen list and a fresh server query,
 * which must answer "[]". texts flattens the text of a view tree for matching, and fragment finds
 * a page inside the activity's topFragment.
 */
package com.sky.sea.home.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sky.sea.net.request.FavoritesListRequest;
import com.sky.sea.net.request.GetUserArticleBrowesRecordRequest;
import com.sky.sea.net.request.SaveArticleBrowsingRequest;
import com.sky.sea.net.request.TopicListRequest;
import com.sky.sea.net.request.UserArticleFavoritesDealRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.net.account.UserAccount;
import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class SaveHistoryActivityTest {
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        // Every test starts signed in as 3001. The signed-out test logs out again before opening
        // the screen.
        UserAccount.setUserAppToken("token-3001");
        UserAccount.setUserId("3001");
    }

    @After
    public void stop() {
        UserAccount.logout(app);
        server.stop();
    }

    /**
     * Walks the view tree depth first. Each TextView contributes its text plus a newline; a
     * ViewGroup contributes its children's text in order; any other view contributes "". For
     * example, a layout holding two TextViews "A" and "B" yields "A\nB\n", so contains() can match
     * one row's title.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * setup() runs create, start and resume. The controller is not kept, so the activity is never
     * destroyed in teardown.
     */
    private SaveHistoryActivity open() {
        return Robolectric.buildActivity(SaveHistoryActivity.class, SaveHistoryActivity.newIntent(app)).setup().get();
    }

    @Test
    public void anArticleSavedOnItsPageIsListedAndDeleted() throws Exception {
        SkyServer.send(new UserArticleFavoritesDealRequest("3001", "5004", "1"));
        SaveHistoryActivity activity = open();
        // This assumes the first fragment in the manager is ReadCollectFragment; the cast fails if
        // that order changes.
        ReadCollectFragment saved = (ReadCollectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SkyServer.await(() -> texts(saved.articleList).contains("A baker's guide to harbour towns"));

        // Tapping the title button enters delete mode. The wait also requires that child 0 is
        // adapter position 0, so the tap on getChildAt(0) selects the first saved article and not
        // some scrolled row.
        activity.titleRightText.performClick();
        SkyServer.await(() -> saved.deleteLayout.getVisibility() == View.VISIBLE
                && saved.articleList.getChildAdapterPosition(saved.articleList.getChildAt(0)) == 0);
        saved.articleList.getChildAt(0).performClick();
        saved.deleteLayout.performClick();

        SkyServer.await(() -> saved.dataList.isEmpty());
        // A fresh list request for 3001 returns "[]", which shows the delete reached the server
        // and not just the adapter.
        assertEquals("[]", SkyServer.send(new FavoritesListRequest("3001", "10", "1")).getData());
    }

    @Test
    public void anArticleViewedLeadsTheHistoryUntilItIsCleared() throws Exception {
        SkyServer.send(new SaveArticleBrowsingRequest("3001", "5003", "1", "2", "0"));
        SaveHistoryActivity activity = open();
        // The history pages are child fragments of topFragment. They can only be looked up once
        // that fragment exists and has its view.
        SkyServer.await(() -> activity.topFragment != null && activity.topFragment.getView() != null);
        ViewHistoryFragment history = fragment(activity, ViewHistoryFragment.class);
        SkyServer.await(() -> history.articleList.size() == 3);
        // The history holds three entries, and 5003, viewed in this test, comes first.
        assertEquals("5003", history.articleList.get(0).getArticleid());

        activity.viewPager.setCurrentItem(1);
        // The test waits until the activity reports editState "empty" for page 1, so the title tap
        // that follows acts on the state set for that page.
        SkyServer.await(() -> "empty".equals(activity.editState));
        // The tap raises a confirmation dialog. Pressing its positive button performs the clear.
        activity.titleRightText.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        SkyServer.await(() -> history.articleList.isEmpty());
        assertEquals("[]", SkyServer.send(new GetUserArticleBrowesRecordRequest("3001", "10", "1")).getData());
    }

    @Test
    public void viewedTopicsAreListedAndCleared() throws Exception {
        SaveHistoryActivity activity = open();
        SkyServer.await(() -> activity.topFragment != null && activity.topFragment.getView() != null);
        TopicFragment topics = fragment(activity, TopicFragment.class);
        SkyServer.await(() -> texts(topics.getView()).contains("Quiet engines and loud cities"));

        activity.viewPager.setCurrentItem(1);
        // Both the outer pager and topFragment's inner pager (R.id.vp) move to index 1. The wait
        // on backValue == 1 confirms the activity saw the switch before the title button is used.
        activity.topFragment.requireView().<androidx.viewpager.widget.ViewPager>findViewById(com.pointsculture.finovel.R.id.vp).setCurrentItem(1);
        SkyServer.await(() -> activity.backValue == 1);
        activity.titleRightText.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        SkyServer.await(() -> !texts(topics.getView()).contains("Quiet engines and loud cities"));
        assertEquals("[]", SkyServer.send(new TopicListRequest("10", "1")).getData());
    }

    @Test
    public void signedOutTheSavedTabIsRefusedAndListsNothing() throws Exception {
        // With no account, the saved tab must show its empty view with some text and must keep its
        // data list empty.
        UserAccount.logout(app);
        SaveHistoryActivity activity = open();
        ReadCollectFragment saved = (ReadCollectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SkyServer.await(() -> saved.emptyView.getView().getVisibility() == View.VISIBLE && !texts(saved.emptyView.getView()).isEmpty());
        assertTrue(saved.dataList.isEmpty());
    }

    /**
     * Searches topFragment's child fragment manager for the first fragment of the given type. It
     * throws AssertionError, so a missing page reports as a test failure. Callers wait for
     * topFragment and its view first; otherwise this dereferences null.
     */
    private static <T> T fragment(SaveHistoryActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment f : activity.topFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
