/*
 * Runs the older front end's start screen, main shell, store tab, shelf and article list with
 * Robolectric against a StubServer. The tests edit its State before starting a screen and read it
 * afterwards. Tests build NovelMainActivity through openMain, then wait with run, which advances
 * the main looper's clock in 10 ms steps and sleeps so server replies can post back. Screens are
 * reached through public fields of the fragments and activities, and started screens are read back
 * with started, which skips intents without a component. signIn writes the reader's token and id
 * into UserAccount before a screen starts.
 */
package com.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.novel.net.request.OperationMyCollectReq;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.novel.ui.activity.PreviewBookDetailActivity;
import com.sky.novel.ui.fragment.BookTypeFragment;
import com.sky.novel.ui.fragment.BookrackFragment;
import com.sky.sea.WelcomeActivity;
import com.sky.sea.home.main.HomeArticleListFragment;
import com.sky.sea.home.main.HomeArticleTypeFragment;
import com.sky.sea.home.work.HomeMyColumnWorkActivity;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.ArticleTypeListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.core.net.account.UserAccount;
import appcore.shared.core.api.RequestUrl;
import base.widget.dialog.update.UpdateDialog;
import common.lib.core.utils.SharedPrefs;
import core.app.module.util.CacheManager;
import lib.core.app.util.ArticleCache;
import server.State;
import server.StubServer;
import testsupport.SkyServer;
import testsupport.UserTaps;

/** The older front end's start, main shell, store tab and bookshelf, through the real screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SkyMainTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private State.User reader;

    @Before
    public void startServer() throws Exception {
        server = SkyServer.start();
        // User 3001 is the reader that signIn and the assertions use.
        reader = server.state.userById(3001);
        ArticleCache.getInstance(app).clear(); // the caches outlive a test (static, wall-clock lifetimes)
        CacheManager.getInstance(app).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theStartAppliesTheConfigAndOpensTheStoreTabWithTheServersCategories() throws Exception {
        // Appending a query gives a host value that differs from the current one, so the assertion
        // below proves the config replaced it.
        String configured = RequestUrl.RequestHost + "?from=config";
        Map<String, String> domain = new HashMap<>();
        domain.put("configkey", "app_request_api_domain_url");
        domain.put("configvalue", configured);
        // The entry is added to the server's config list in the same key and value shape the other
        // entries use.
        server.state.sky.config.add(domain);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent().setClassName(app, "com.sky.sea.WelcomeActivity")).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        run(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);

        assertEquals(NovelMainActivity.class.getName(), next[0].getComponent().getClassName());
        // RequestHost is static, so the configured host is the one later requests in this test go
        // to.
        assertEquals(configured, RequestUrl.RequestHost);
        // The default of 0 would show that the start wrote nothing under this key.
        assertEquals(3, SharedPrefs.getInt("app_config_guide_add_bookshelf", 0));
        Robolectric.buildActivity(NovelMainActivity.class, next[0]).setup();
        run(() -> HomeArticleTypeFragment.getInstance().articleTypes.size() > 0);
        // The tab names match the server's category list, in order.
        assertEquals(server.state.sky.catalogs, names(HomeArticleTypeFragment.getInstance().articleTypes));
        // One page fragment per category, six for the server's default list.
        assertEquals(6, HomeArticleTypeFragment.getInstance().fragments.size());
    }

    @Test
    public void aBlankNumberInTheConfigStillOpensTheMainScreen() throws Exception {
        for (Map<String, String> entry : server.state.sky.config) {
            if ("app_config_free_advert_minute".equals(entry.get("configkey"))) {
                // An empty value for a number the start reads must not keep it from reaching the
                // main screen.
                entry.put("configvalue", "");
            }
        }

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent().setClassName(app, "com.sky.sea.WelcomeActivity")).setup().get();
        Intent[] next = new Intent[1];
        run(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);

        assertEquals(NovelMainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void theStoreTabShowsTheCachedCategoriesOnTheNextStart() throws Exception {
        openMain(null);
        run(() -> HomeArticleTypeFragment.getInstance().articleTypes.size() == 6);
        // The server now has seven categories, one more than the six cached.
        server.state.sky.catalogs.add("Crime");

        openMain(null);
        shadowOf(Looper.getMainLooper()).idle();

        // Still six: the second start shows the cached categories, not the server's new list.
        assertEquals(6, HomeArticleTypeFragment.getInstance().articleTypes.size());
    }

    @Test
    public void noCategoriesAndARefusedShelfShowTheEmptyState() throws Exception {
        server.state.sky.catalogs.clear();
        NovelMainActivity main = openMain(null);
        HomeArticleTypeFragment home = HomeArticleTypeFragment.getInstance();
        String empty = app.getString(R.string.no_data);
        run(() -> stateText(home.stateView.getView()).equals(empty));
        // With no categories, no pages are built.
        assertEquals(0, home.fragments.size());

        main.findViewById(R.id.ll_home_student).performClick(); // signed out: the server refuses the shelf
        shadowOf(Looper.getMainLooper()).idle();
        BookrackFragment shelf = (BookrackFragment) main.getSupportFragmentManager().findFragmentByTag(NovelMainActivity.studentFragmentTag);
        run(() -> stateText(shelf.stateView.getView()).equals(empty));
        // A refused shelf leaves only the add entry in the list.
        assertEquals(Arrays.asList(shelf.addItem), shelf.bookList);
    }

    @Test
    public void aCategoryPageListsItsBooksAndATapOpensTheBooksDetail() throws Exception {
        NovelMainActivity main = openMain(null);
        run(() -> HomeArticleTypeFragment.getInstance().fragments.size() > 0
                && ((BookTypeFragment) HomeArticleTypeFragment.getInstance().fragments.get(0)).recentBooks.size() > 0);
        BookTypeFragment fantasy = (BookTypeFragment) HomeArticleTypeFragment.getInstance().fragments.get(0);
        assertEquals("The Lantern Keeper", fantasy.recentBooks.get(0).getName());

        // Position getHeaderCount is the first book row after the list's headers.
        click(fantasy.newBookList, fantasy.newBookList.getHeaderCount());

        Intent detail = started(main);
        assertEquals("com.sky.novel.ui.activity.PreviewBookDetailActivity", detail.getComponent().getClassName());
        // The first book on this page has id 101.
        assertEquals(101L, detail.getLongExtra("novelId", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theChannelButtonListsTheCategoriesAndAPickTurnsTheStoreTabToIt() throws Exception {
        NovelMainActivity main = openMain(null);
        HomeArticleTypeFragment home = HomeArticleTypeFragment.getInstance();
        run(() -> home.articleTypes.size() == 6);

        UserTaps.tap(home.pinDaoView);
        HomeMyColumnWorkActivity columns = Robolectric.buildActivity(HomeMyColumnWorkActivity.class, started(main)).setup().get();
        run(() -> columns.adapter != null);
        // Index 5 is the sixth and last category.
        assertEquals("Poetry", columns.adapter.columns.get(5).getCatalogname());
        // Nothing has been edited yet, so the save button stays hidden.
        assertFalse(columns.findViewById(R.id.tv_save).isShown());
        UserTaps.tap(columns.recyclerView.findViewHolderForAdapterPosition(4).itemView);

        // Picking row 4 turns the store tab's pager to the same index.
        assertEquals(4, home.articleViewPager.getCurrentItem());
        // The columns screen returns to the main screen by starting it again.
        assertEquals(NovelMainActivity.class.getName(), started(columns).getComponent().getClassName());
    }

    @Test
    public void theTaskTabAsksASignedOutReaderToLogInAndBackTwiceExits() throws Exception {
        NovelMainActivity main = openMain(null);

        main.findViewById(R.id.ll_home_task).performClick();
        // Signed out, the task tab starts HomeMoreActivity instead of switching to its own
        // content.
        assertEquals("com.sky.sea.home.HomeMoreActivity", started(main).getComponent().getClassName());
        // The shell still records the store tab as current.
        assertEquals(NovelMainActivity.workFragmentTag, NovelMainActivity.currentTag);

        // The first back press warns and keeps the screen; the second finishes it.
        main.onBackPressed();
        assertEquals(app.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRestrictedUsersNextStartShowsOneRestrictedPage() throws Exception {
        State.User held = server.state.userByEmail("held@example.com");
        // The held account's token and id are set as a sign-in would set them, so the start reads
        // a restricted account.
        UserAccount.setUserAppToken(held.token);
        UserAccount.setUserId(String.valueOf(held.id));
        NovelMainActivity main = openMain(null);

        // the start reads the account, then again on the login update it posts: the second time brings up the same page
        List<Intent> pages = new ArrayList<>();
        run(() -> restrictPages(main, pages) == 2);
        assertEquals(server.state.sky.restrictUrl + "?userid=" + held.id, pages.get(0).getStringExtra("state_url"));
        assertEquals("0", pages.get(0).getStringExtra("restrict_state"));
        // The second page carries FLAG_ACTIVITY_SINGLE_TOP, so it reuses the page already on top
        // instead of stacking another.
        assertTrue((pages.get(1).getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void aSignedInStartSyncsTheAccountAndReportsTheDevice() throws Exception {
        signIn();
        // One apprentice on the server should show as badge number 1.
        reader.apprentices.add(3002L);
        // A locally saved label choice is sent on start and then cleared.
        SharedPrefs.putString("select_label", "1,4");
        server.state.sky.version.put("code", "99");
        // Version 99 with the window flag set asks for the update dialog.
        server.state.sky.version.put("isShowWindow", "1");
        server.state.sky.version.put("name", "Version 9.9");

        server.state.sky.cheatApps.add("com.example.cheat");
        PackageInfo cheat = new PackageInfo();
        cheat.packageName = "com.example.cheat";
        // The package is both listed by the server and installed on the shadow package manager, so
        // the start's check finds it.
        shadowOf(app.getPackageManager()).installPackage(cheat);

        NovelMainActivity main = openMain(null);
        // Waits for all three effects: the labels sent and cleared, a run environment reported and
        // a cheat app found.
        run(() -> "".equals(SharedPrefs.getString("select_label", "")) && server.state.sky.runEnvironments.size() > 0
                && !server.state.sky.cheatAppsFound.isEmpty());

        assertEquals("1,4", reader.interestLabels);
        assertEquals(1, NovelMainActivity.getBadgeView().getBadgeNumber());
        // The reported run environment's userid field carries the reader's token.
        assertEquals(reader.token, ((com.google.gson.JsonObject) server.state.sky.runEnvironments.get(0)).get("userid").getAsString());
        assertEquals(Arrays.asList("com.example.cheat"), server.state.sky.cheatAppsFound.values().iterator().next());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof UpdateDialog
                && "Version 9.9".equals(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString())));
        // A user who is not restricted gets no restricted page.
        assertEquals(0, restrictPages(main, new ArrayList<>()));
    }

    @Test
    public void aSignedInStoreTabShowsTheOpenTaskTheGoldBoxAndTheFirstTasks() throws Exception {
        signIn();
        NovelMainActivity main = openMain(null);
        HomeArticleTypeFragment home = HomeArticleTypeFragment.getInstance();
        run(() -> home.taskGuide.getVisibility() == View.VISIBLE && home.goldBoxView.getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() != null);

        // Child 1 of the task guide holds the open task's title.
        assertEquals("Read a chapter", ((TextView) home.taskGuide.getChildAt(1)).getText().toString());
        TextView firstTask = ShadowDialog.getLatestDialog().findViewById(R.id.tv_task_title);
        assertEquals("Read a chapter", firstTask.getText().toString());
    }

    @Test
    public void aSignInLinkGivesTheTokenAndAPushOpensItsPage() throws Exception {
        Intent intent = new Intent().putExtra("title", "News").putExtra("body", "{\"type\":\"2\",\"url\":\"https://h5.example/news?\",\"extra\":\"\"}")
                .setData(Uri.parse("https://link.example/open?a=" + Uri.encode(encrypt(reader.token, "key12345")) + "&b=key12345"));

        NovelMainActivity main = openMain(intent);

        // The token read back is the reader's, so the link's token was decoded and stored.
        assertEquals(reader.token, UserAccount.getToken());
        Intent page = started(main);
        assertEquals("com.sky.sea.home.TaskContreActivity", page.getComponent().getClassName());
        // The push body's type 2 opens its url in the task-centre page.
        assertEquals("https://h5.example/news?", page.getStringExtra("linkUrlTaskCentre"));
    }

    @Test
    public void aBookShelvedThroughTheServerShowsOnTheShelfAndDeletingItThereTakesItOff() throws Exception {
        signIn();
        // The book is shelved on the server before the screen opens, so the shelf must show it
        // from the server's list.
        SkyServer.send(new OperationMyCollectReq("addToMyCollect", UserAccount.getUserId(), "102"));

        // The classname extra makes the shell open on the shelf tab.
        NovelMainActivity main = openMain(new Intent().putExtra("classname", NovelMainActivity.studentFragmentTag));
        BookrackFragment shelf = (BookrackFragment) main.getSupportFragmentManager().findFragmentByTag(NovelMainActivity.studentFragmentTag);
        run(() -> shelf.bookList.size() == 3);
        assertEquals("Salt and Silver", shelf.bookList.get(0).getName());
        // The last of the three entries has id -1 and is not a book.
        assertEquals(-1L, shelf.bookList.get(2).getNovelId());

        longClick(shelf.recyclerView, 0);
        AlertDialog actions = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 1 of the long-press menu deletes the book.
        shadowOf(actions).clickOnItem(1);
        run(() -> shelf.bookList.size() == 2);

        // Deleting on the shelf also removes the book from the server's shelf.
        assertFalse(reader.shelf.contains(102L));
        assertEquals("The Lantern Keeper", shelf.bookList.get(0).getName());
    }

    @Test
    public void theShelfFollowsABookAddedAndRemovedOnItsDetailPage() throws Exception {
        signIn();
        NovelMainActivity main = openMain(new Intent().putExtra("classname", NovelMainActivity.studentFragmentTag));
        BookrackFragment shelf = (BookrackFragment) main.getSupportFragmentManager().findFragmentByTag(NovelMainActivity.studentFragmentTag);
        // The reader's shelf starts with two entries, one book and the trailing entry.
        run(() -> shelf.bookList.size() == 2);
        PreviewBookDetailActivity detail = Robolectric.buildActivity(PreviewBookDetailActivity.class,
                new Intent(app, PreviewBookDetailActivity.class).putExtra("novelId", 102L)).setup().get();
        // Waits until the detail page has its book data.
        run(() -> detail.detailInfo != null);

        // The first click adds the book, and the shelf picks up the change without reopening.
        detail.addShelfButton.performClick();
        run(() -> shelf.bookList.size() == 3);
        assertEquals("Salt and Silver", shelf.bookList.get(0).getName());
        assertTrue(reader.shelf.contains(102L));

        // The same button then removes it.
        detail.addShelfButton.performClick();
        run(() -> shelf.bookList.size() == 2);
        assertFalse(reader.shelf.contains(102L));
    }

    @Test
    public void aShelvedBookOpensInTheReaderAtTheChapterReachedAndThePlusOpensTheStore() throws Exception {
        signIn();
        // The reader's last chapter for book 101 is its third chapter.
        reader.lastChapter.put(101L, server.state.book(101).chapters.get(2).id);
        NovelMainActivity main = openMain(new Intent().putExtra("classname", NovelMainActivity.studentFragmentTag));
        BookrackFragment shelf = (BookrackFragment) main.getSupportFragmentManager().findFragmentByTag(NovelMainActivity.studentFragmentTag);
        run(() -> shelf.bookList.size() == 2);

        click(shelf.recyclerView, 0);
        Intent[] reading = new Intent[1];
        // The reader screen starts only after posted work runs, so the intent is waited for.
        run(() -> (reading[0] = started(main)) != null);
        assertEquals("com.sky.novel.ui.activity.ReadActivity", reading[0].getComponent().getClassName());
        NovelBean book = (NovelBean) reading[0].getSerializableExtra("novelBean");
        // The book handed to the reader carries that chapter id as text.
        assertEquals(String.valueOf(server.state.book(101).chapters.get(2).id), book.getHistoryChapterId());

        // Row 1 is the entry after the book; a click on it turns the shell to the store tab.
        click(shelf.recyclerView, 1);
        assertEquals(NovelMainActivity.workFragmentTag, NovelMainActivity.currentTag);
    }

    @Test
    public void aCatalogsArticleListShowsItsPinnedAndHotArticlesAndADislikeTakesOneOff() throws Exception {
        NovelMainActivity main = openMain(null);
        HomeArticleListFragment list = new HomeArticleListFragment();
        Bundle args = new Bundle();
        args.putString("catalogid", "Fantasy");
        args.putString("recommend", "1");
        args.putString("isLoadHotComment", "1");
        list.setArguments(args);
        // commitNow attaches the fragment at once, so its load starts before the wait.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, list).commitNow();
        run(() -> list.articles.size() == 4);

        // Row 0 is article 5001, row 1 is hotItem and row 2 is article 5002, four rows in all.
        assertEquals("5001", list.articles.get(0).getArticleid());
        assertEquals(list.hotItem, list.articles.get(1));
        assertEquals("5002", list.articles.get(2).getArticleid());

        list.recyclerView.measure(0, 0);
        // Lays the list out by hand at 1080 by 4000 so that row 2 has a view holder to click.
        list.recyclerView.layout(0, 0, 1080, 4000);
        list.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_more).performClick();
        // Item 0 of the row's menu is the dislike.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);

        assertFalse(list.articles.stream().anyMatch(article -> "5002".equals(article.getArticleid())));
        ArticleListResponse cached = (ArticleListResponse) list.cacheManager.getObject(list.cacheKey);
        // The dislike also rewrites the cached page under cacheKey.
        assertFalse(cached.getArticleList().stream().anyMatch(article -> "5002".equals(article.getArticleid())));
    }

    private void signIn() {
        // Writes the reader's token and id where the screens read the signed-in account.
        UserAccount.setUserAppToken(reader.token);
        UserAccount.setUserId(String.valueOf(reader.id));
    }

    private NovelMainActivity openMain(Intent intent) throws Exception {
        // A null intent becomes a blank one; either way the class name is set on it, which
        // overwrites any component the caller gave.
        Intent start = intent == null ? new Intent() : intent;
        NovelMainActivity main = Robolectric.buildActivity(NovelMainActivity.class,
                start.setClassName(app, NovelMainActivity.class.getName())).setup().get();
        // Runs the work posted during setup, so the first loads have at least started.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The next screen the activity opened (the system's permission request is passed over). */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each intent with no component is drained and skipped; null comes back once none is left.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Adds the restricted-account pages the activity opened since the last look to [pages]; their count. */
    private static int restrictPages(Activity activity, List<Intent> pages) {
        // Drains every started intent, so screens other than the restricted page are consumed too,
        // and later calls to started will not see them.
        for (Intent next = started(activity); next != null; next = started(activity)) {
            if (next.getComponent().getClassName().endsWith("StateInspectActivity")) {
                pages.add(next);
            }
        }
        // Returns the size of the whole list, which counts pages collected on earlier calls with
        // the same list.
        return pages.size();
    }

    /** The text a state view shows, "" while it is hidden. */
    private static String stateText(View view) {
        // isShown also checks the parents, so text under a hidden parent counts as empty.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = "";
        // Joins the children's texts in order: a shown group holding an icon and a TextView
        // reading No data gives just that text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += stateText(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    private static List<String> names(List<ArticleTypeListResponse> types) {
        List<String> names = new ArrayList<>();
        for (ArticleTypeListResponse type : types) {
            names.add(type.getCatalogname());
        }
        return names;
    }

    /** A tap on a row, a second after any earlier tap (the shelf drops a repeated tap within a second). */
    private static void click(RecyclerView list, int position) {
        // Advances the looper clock by one second so the shelf's guard treats this tap as a new
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.measure(0, 0);
        // Lays the list out by hand at 1080 by 4000 so the row has a view holder even if the
        // fragment's list was never laid out.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void longClick(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Same layout as click, but without the one-second wait.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
    }

    /** OruitDES's encoding of a sign-in link's token. */
    private static String encrypt(String text, String key) throws Exception {
        // DES in ECB mode with PKCS5 padding; the 8-character key gives DES its 8 key bytes.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
        // NO_WRAP keeps the Base64 on one line so it can sit in a URL parameter.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Runs the main looper and its clock until the condition holds. */
    private static void run(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time bound the wait, whatever the looper's clock reads.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked first, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in time");
            }
            // The real sleep lets other threads deliver their replies; the idle then runs what
            // they posted and moves the looper clock 10 ms for delayed work.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
