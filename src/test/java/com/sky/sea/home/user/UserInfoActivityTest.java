/*
 * Checks UserInfoActivity's account page against a stub server, under a session for user 3001 that
 * is set straight in UserAccount as a token and an id, with no login request. Most tests build the
 * activity through setup and wait for page.userInfo to arrive before acting. Clicks and dialog or
 * picker results are then fed in directly, and their effect is read from the server record or from
 * the intent the page started. The session is logged out and the server stopped after each test.
 */
package com.sky.sea.home.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.core.net.account.UserAccount;
import server.StubServer;
import testsupport.SkyServer;
import testsupport.UserTaps;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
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

    @Test
    public void theAccountPageLoadsTheUserSavesTheGenderAndLogsOut() throws Exception {
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.buildIntent(app)).setup().get();
        SkyServer.await(() -> page.userInfo != null);

        // Builds a detached view carrying the id of the dialog's public option and hands it
        // straight to the listener with value 2, as a tap in the gender dialog would.
        View publicChoice = new View(page);
        publicChoice.setId(R.id.tv_public);
        page.onDialogViewClickListener(publicChoice, 2);
        // Saving happens in the background, so the test polls until the server's record shows sex
        // "2".
        SkyServer.await(() -> "2".equals(server.state.userById(3001).sex));

        page.findViewById(R.id.tv_logout).performClick();
        // Logging out empties the stored token and starts NovelMainActivity.
        assertEquals("", UserAccount.getToken());
        assertEquals("com.sky.novel.ui.activity.NovelMainActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deactivateAndNicknameOpenTheirPages() throws Exception {
        // Stores the page-menu data fetched from the server before the page opens, so the
        // deactivate and nickname rows have their links, each ending in "?".
        common.app.core.util.RemoteConfig.saveWapPageMenu(SkyServer.send(new com.sky.sea.net.request.GetWapPageMenuRequest("", "2")).getData());
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.buildIntent(app)).setup().get();
        SkyServer.await(() -> page.userInfo != null);
        page.findViewById(R.id.ll_deactivate_account).performClick();
        assertEquals("https://www.readerapp.example/deactivate.html?", shadowOf(page).getNextStartedActivity().getStringExtra("linkUrlTaskCentre"));
        page.findViewById(R.id.ll_nickname).performClick();
        assertEquals("https://www.readerapp.example/nickname.html?", shadowOf(page).getNextStartedActivity().getStringExtra("linkUrlTaskCentre"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void changingThePasswordOpensAlsoWhenTheAccountDidNotLoad() throws Exception {
        // Replaces the token so the account cannot load; the change-password row must still open
        // ChangePasswordFragment.
        UserAccount.setUserAppToken("token-expired");
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.buildIntent(app)).setup().get();
        UserTaps.tap(page.findViewById(R.id.ll_change_password));
        assertEquals(ChangePasswordFragment.class.getName(), shadowOf(page).getNextStartedActivity().getStringExtra("className"));
    }

    @Test
    public void everyPinnedClickIdIsAViewOfTheLayout() throws Exception {
        // Only create is run, so the layout's views exist before any loading starts.
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.newIntent(app, null)).create().get();
        // Reads by reflection the ids pinned on onClick's OnClick annotation; each must be found
        // in the page, and a failure reports the id's resource name.
        for (int id : UserInfoActivity.class.getMethod("onClick", View.class).getAnnotation(OnClick.class).value()) {
            assertNotNull(app.getResources().getResourceEntryName(id), page.findViewById(id));
        }
    }

    @Test
    public void aPickedPictureIsUploadedAsTheAvatar() throws Exception {
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, UserInfoActivity.buildIntent(app)).setup().get();
        // Writes a three-byte file, which is enough because the expected photo is a PNG data URL
        // of these bytes, AQID being their base64.
        File png = new File(app.getCacheDir(), "avatar.png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        // Calls takeSuccess with a built result, as the photo picker would, skipping the picker
        // itself.
        page.takeSuccess(TResult.of(new ArrayList<>(Collections.singletonList(new TImage(png.getPath())))));
        SkyServer.await(() -> "data:image/png;base64,AQID".equals(server.state.userById(3001).photo));
    }
}
