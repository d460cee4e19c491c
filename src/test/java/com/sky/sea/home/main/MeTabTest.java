/*
 * Opens NovelMainActivity on one tab, chosen by fragment class name, through tab(), which also
 * sets the main field that teardown destroys. Each test calls tab() first. Setup signs in as 3001
 * and stores the page menu read from the server. The tests cover the Me tab's account figures and
 * menu, the invite tab's web page address and back handling, and the invite page's script closing
 * it.
 */
package com.sky.sea.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.novel.ui.activity.NovelMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import app.core.net.account.UserAccount;
import server.StubServer;
import testsupport.SkyServer;
import testsupport.UserTaps;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MeTabTest {
    private StubServer server;
    private ActivityController<NovelMainActivity> main;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        UserAccount.setUserAppToken("token-3001");
        UserAccount.setUserId("3001");
        // the page menu as WelcomeActivity keeps it before the main screen opens
        common.app.core.util.RemoteConfig.saveWapPageMenu(SkyServer.send(new com.sky.sea.net.request.GetWapPageMenuRequest("", "2")).getData());
    }

    @After
    public void signOut() {
        main.pause().stop().destroy();
        UserAccount.logout(app);
        server.stop();
    }

    /**
     * The intent names the fragment class, and the activity registers that fragment under the
     * class name as its tag. So this waits for the tag to appear, then returns the fragment cast
     * to the requested type.
     */
    private <T> T tab(Class<T> type) throws Exception {
        main = Robolectric.buildActivity(NovelMainActivity.class, NovelMainActivity.createIntentWithClassName(app, type.getName())).setup();
        FragmentActivity activity = main.get();
        SkyServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    @Test
    public void theMeTabShowsTheAccountAndItsMenu() throws Exception {
        // 300 coins are credited under yesterday's date. The total shows 300, while today's income
        // stays 0.
        server.state.userById(3001).earned.put(java.time.LocalDate.now().minusDays(1).toString(), 300L);
        HomeFragment me = tab(HomeFragment.class);
        SkyServer.await(() -> "Reader".equals(me.nicknameText.getText().toString()));
        assertEquals("3001", me.invitationCodeText.getText().toString());
        assertEquals("120", me.balanceView.getText());
        assertEquals("0", me.incomeTodayText.getText().toString());
        assertEquals("300", me.cumulativeIncomeText.getText().toString());
        // earning adds to today's and the total figure; spending takes from the balance alone
        SkyServer.send(new com.sky.sea.net.request.ArticleValidReadRewardRequest("3001", "5001", java.util.List.of(new com.sky.sea.net.request.RecordInfo()), 0));
        // The server-side reward only shows once the screen reloads the user info.
        me.loadUserInfo(false);
        // The total moves from 300 to 310, so the read reward is worth 10, and it also becomes
        // today's income.
        SkyServer.await(() -> "310".equals(me.cumulativeIncomeText.getText().toString()));
        SkyServer.send(new com.sky.novel.net.request.SaveBookRewardsReq("3001", "101", 50));
        me.loadUserInfo(false);
        // Spending 50 on a book takes the balance from 120 + 10 = 130 down to 80, while the earned
        // figures stay at 10 and 310.
        SkyServer.await(() -> "80".equals(me.balanceView.getText()));
        // each figure says what it counts
        assertEquals(app.getString(R.string.balance) + " 10 " + app.getString(R.string.today_coins)
                + " 310 " + app.getString(R.string.cumulative_coins), UserTaps.words(me.getView().findViewById(R.id.ll_user_integral)));
        SkyServer.await(() -> me.menuGroups.size() > 0);
        // The first menu group loaded from the server holds four entries.
        assertEquals(4, me.menuGroups.get(0).size());

        // The settings icon in the top bar starts SettingActivity.
        UserTaps.tap(me.topBarHolder.settingView);
        Intent settings = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals("com.sky.sea.home.setting.SettingActivity", settings.getComponent().getClassName());
    }

    @Test
    public void theInviteTabLoadsItsPageWithTheUserAndTakesTheBackKey() throws Exception {
        InviteFragment invite = tab(InviteFragment.class);
        SkyServer.await(() -> shadowOf(invite.webView).getLastLoadedUrl() != null);
        String url = shadowOf(invite.webView).getLastLoadedUrl();
        // The loaded address begins with the linkurl of the server page whose menucode is
        // app_h5_getsharemoney, and carries the signed-in user's id and token as parameters.
        assertTrue(url, url.startsWith(server.state.sky.pages.stream().filter(p -> "app_h5_getsharemoney".equals(p.get("menucode"))).findFirst().get().get("linkurl")));
        assertTrue(url, url.contains("userid=3001&token=token-3001"));
        // Opening the invite tab makes it the activity's currentFragment, which is where the back
        // key is routed.
        assertSame(invite, ((NovelMainActivity) invite.getActivity()).currentFragment);
    }

    @Test
    public void theInvitePagesCloseCalledByItsScriptGoesBackAndOpensTheMeTab() throws Exception {
        InviteFragment invite = tab(InviteFragment.class);
        SkyServer.await(() -> shadowOf(invite.webView).getLastLoadedUrl() != null);
        // the web view's history: the invite page, then a second page of its site the reader went on to
        shadowOf(invite.webView).pushEntryToHistory(shadowOf(invite.webView).getLastLoadedUrl());
        // Two history entries give the web view a page to go back to.
        shadowOf(invite.webView).pushEntryToHistory("https://www.readerapp.example/inviteCode.html?");
        com.sky.sea.net.TaskContreJavascriptInterfaceSuperclass bridge =
                (com.sky.sea.net.TaskContreJavascriptInterfaceSuperclass) shadowOf(invite.webView).getJavascriptInterface("taskCentre");
        // a page's script calls the bridge on a thread of its own
        Throwable[] failed = new Throwable[1];
        // The bridge is called from a thread other than the main thread, as a page script would
        // call it. Any exception is caught by the handler and stored, and join() waits so the
        // assertion sees the result.
        Thread script = new Thread(bridge::closeRootVC);
        script.setUncaughtExceptionHandler((thread, e) -> failed[0] = e);
        script.start();
        script.join();
        assertNull(String.valueOf(failed[0]), failed[0]);
        // The close goes back once in the web view, hides the invite tab and shows the Home
        // fragment.
        SkyServer.await(() -> main.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()) != null
                && main.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertEquals(1, shadowOf(invite.webView).getGoBackInvocations());
        assertTrue(invite.isHidden());
    }
}
