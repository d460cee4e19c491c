/*
 * Checks two ranking views fed by the articles seeded in a StubServer, with no sign-in. The first
 * test opens HotArticleActivity and checks the order of its five articles. The second hosts
 * HotChatAndArticleFragment in a bare FragmentActivity and reads the lists of its two tabs.
 */
package com.sky.sea.home.hotarticle;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.sky.sea.home.work.HotArticleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class HotRankingTest {
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        server = SkyServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theHotArticlesScreenListsTheMostCommentedFirst() throws Exception {
        HotArticleActivity activity = Robolectric.buildActivity(HotArticleActivity.class, new android.content.Intent(app, HotArticleActivity.class)).setup().get();
        // Once all five articles are loaded, the list runs from 5002 first to 5005 last.
        SkyServer.await(() -> activity.articles.size() == 5);
        assertEquals("5002", activity.articles.get(0).getArticleid());
        assertEquals("5005", activity.articles.get(4).getArticleid());
    }

    @Test
    public void theRankingTabsListTrendingAndHotArticles() throws Exception {
        // A plain FragmentActivity hosts the fragment so it can be tested away from its usual
        // screen. commitNow attaches it synchronously, so fragment.fragments is filled before it
        // is read below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HotChatAndArticleFragment fragment = new HotChatAndArticleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The casts fix the tab order: index 0 is the trending list and index 1 is the hot list.
        HotChatArticleFragment trending = (HotChatArticleFragment) fragment.fragments.get(0);
        HotArticleFragment hot = (HotArticleFragment) fragment.fragments.get(1);
        SkyServer.await(() -> trending.articles.size() == 5 && hot.articleList.size() == 5);
        assertEquals("Why every orchard tale has a ninth tree", trending.articles.get(0).getTitle());
        assertEquals("5002", hot.articleList.get(0).getArticleid());
    }
}
