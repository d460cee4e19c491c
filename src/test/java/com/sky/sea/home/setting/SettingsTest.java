/*
 * Tests the settings screens against a StubServer with user 3001 signed in. It checks that grid
 * rows open the language and bug-report pages, and that one back press after a rotation pops one
 * feedback fragment. It also checks that chosen interest labels are saved before the main screen
 * opens, and that a chosen language is stored before the app restarts. Teardown also resets the
 * language preference, which one test writes.
 */
package com.sky.sea.home.setting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.sea.adapter.HomemenuListAdapter;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.SettingFeedbackFragment;
import com.sky.sea.home.work.LanguageChooseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import app.core.net.account.UserAccount;
import common.lib.core.utils.SharedPrefs;
import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
        // Resetting the language keeps the choice made in one test from carrying into later tests.
        SharedPrefs.put("language", "");
        server.stop();
    }

    /**
     * Same fixed layout as in the message tests, but returns the holder. The result is null if the
     * row is outside the laid-out area.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(row);
    }

    @Test
    public void theSettingsGridRoutesItsRowsByMenuCode() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(app)).setup().get();
        RecyclerView grid = settings.findViewById(R.id.recycler);
        // Taps wait until the grid holds one row per menu entry on the server, so positions 2 and
        // 3 exist.
        SkyServer.await(() -> grid.getAdapter().getItemCount() == server.state.sky.menu.size());

        ((HomemenuListAdapter.ViewHolder1) row(grid, 2)).menuItemView.performClick();
        // Row 2's click starts LanguageChooseActivity.
        assertEquals(LanguageChooseActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReportABugRowOpensTheFeedbackPage() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(app)).setup().get();
        RecyclerView grid = settings.findViewById(R.id.recycler);
        SkyServer.await(() -> grid.getAdapter().getItemCount() == server.state.sky.menu.size());
        ((HomemenuListAdapter.ViewHolder1) row(grid, 3)).menuItemView.performClick();
        // The activity started by row 3 is built from the same intent, to check which page it
        // shows.
        Activity feedback = Robolectric.buildActivity(HomeMoreActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.report_bug), ((TextView) feedback.findViewById(R.id.title_tv_title)).getText().toString());
    }

    @Test
    public void oneBackPressOnTheFeedbackPageAfterARotationPopsOneFragmentOnly() {
        // recreate() stands in for a rotation. After it, the back stack holds two entries.
        HomeMoreActivity feedback = Robolectric.buildActivity(HomeMoreActivity.class, HomeMoreActivity.createIntentWithType(app,
                SettingFeedbackFragment.class.getName(), "report_a_bug")).setup().recreate().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, feedback.getSupportFragmentManager().getBackStackEntryCount());
        // A back press is sent as a key-down and key-up pair. It removes one back-stack entry and
        // leaves the activity open with its bug-report title.
        feedback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        feedback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, feedback.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(feedback.isFinishing());
        assertEquals(app.getString(R.string.report_bug), ((TextView) feedback.findViewById(R.id.title_tv_title)).getText().toString());
    }

    @Test
    public void chosenInterestLabelsAreSavedAndTheMainScreenOpens() throws Exception {
        InterestLabelActivity labels = Robolectric.buildActivity(InterestLabelActivity.class, InterestLabelActivity.createIntent(app, 1)).setup().get();
        // Tapping waits until one label row exists per read tag on the server.
        SkyServer.await(() -> labels.labels.size() == server.state.readTags.size());
        row(labels.labelList, 1).itemView.performClick();
        labels.titleBar.rightButton.performClick();
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local variable, so a one-slot array holds the started intent.
        SkyServer.await(() -> (next[0] = shadowOf(labels).getNextStartedActivity()) != null);
        assertEquals("com.sky.novel.ui.activity.NovelMainActivity", next[0].getComponent().getClassName());
        // Picking row 1 saves the label value "2" for user 3001 on the server.
        assertEquals("2", server.state.userById(3001).interestLabels);
    }

    @Test
    public void aChosenLanguageIsSavedAndTheAppRestartsAtWelcome() {
        LanguageChooseActivity languages = Robolectric.buildActivity(LanguageChooseActivity.class, LanguageChooseActivity.createIntent(app)).setup().get();
        row(languages.languageList, 2).itemView.performClick();
        // restartApp calls exit after starting WelcomeActivity. This SecurityManager turns that
        // exit into a SecurityException so the test JVM keeps running. Its empty checkPermission
        // allows everything else, including putting the earlier manager back in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            languages.findViewById(R.id.title_tv_right_text).performClick();
        } catch (SecurityException restarted) {
            // restartApp ends the process after starting WelcomeActivity
        } finally {
            System.setSecurityManager(before);
        }
        // Row 2 stores the language "id_ID" in SharedPrefs before the restart.
        assertEquals("id_ID", SharedPrefs.get("language", ""));
        assertEquals("com.sky.sea.WelcomeActivity", shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
    }
}
