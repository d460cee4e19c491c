/*
 * Exercises the app's request path against a local server that is started before each test and
 * stopped after it. A request object goes through PostEngine.request, the reply reaches an
 * RtReqCallBack, and each callback appends to a shared events list that the test inspects
 * afterwards. The request helper blocks until "done" appears, so assertions only run once a
 * callback sequence has ended. The cases are a parsed detail reply, free versus VIP chapter text,
 * a refused repeat registration, an empty reply body, and an encrypted list decrypted on the
 * client.
 */
package com.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.request.ReadCurrentChapterReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;
import com.oruit.oruitkey.OruitDES;
import com.sky.sea.net.request.EmailRegisterRequest;
import com.sky.sea.net.request.GetCheatAppListRequest;
import com.sky.sea.net.response.GetCheatAppListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.net.base.BaseRequest;
import appcore.shared.core.api.RequestUrl;
import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class SkyNetworkTest {
    /**
     * A fresh server per test; tests also read its state directly to check what the server
     * recorded.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = SkyServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What PostEngine reported: the parsed bean or "fail", then "done". */
    private static <E> List<Object> request(BaseRequest request, RtReqCallBack<E> callBack, List<Object> events) throws InterruptedException {
        // The callbacks run after this returns, so the wait below is what puts them ahead of the
        // caller's assertions.
        PostEngine.request(request, callBack);
        // Every callback in this class adds "done" last, so once it appears the list holds the
        // whole sequence. A list reused across calls must be cleared first, or the old "done" ends
        // this wait at once.
        SkyServer.await(() -> events.contains("done"));
        return events;
    }

    @Test
    public void aRequestReachesTheServerAndComesBackParsedIntoItsBean() throws Exception {
        List<Object> events = new ArrayList<>();
        // This callback has no onFail, so on failure only "done" is added and the cast of
        // events.get(0) below throws instead of reading a bean.
        request(new GetNovelDetailInfoReq("", "101"), new RtReqCallBack<GetNovelDetailInfoResp>() {
            @Override
            public void onSuccess(GetNovelDetailInfoResp result) {
                events.add(result);
            }

            @Override
            public void done() {
                events.add("done");
            }
        }, events);

        // onSuccess adds the bean before done adds its marker, so on success the bean is at index
        // 0.
        GetNovelDetailInfoResp detail = (GetNovelDetailInfoResp) events.get(0);
        assertEquals("The Lantern Keeper", detail.getNovelInfo().getName());
        assertEquals(4, detail.getChapterList().size());
    }

    @Test
    public void aChapterComesWithItsTextAndAVipChapterStaysLocked() throws Exception {
        List<Object> events = new ArrayList<>();
        RtReqCallBack<ChapterBean> callBack = new RtReqCallBack<ChapterBean>() {
            @Override
            public void onSuccess(ChapterBean result) {
                events.add(result);
            }

            @Override
            public void done() {
                events.add("done");
            }
        };
        // Chapter "1" of book 101 is expected to be free; getFullContent is compared as the string
        // "true", not a boolean.
        ChapterBean free = (ChapterBean) request(new ReadCurrentChapterReq("", "101", "1"), callBack, events).get(0);
        assertTrue(free.getContent().startsWith("The Lantern Keeper, chapter 1. Paragraph 1"));
        assertEquals("true", free.getFullContent());

        // Without this the first call's "done" would satisfy the next wait before the VIP reply
        // arrives.
        events.clear();
        // Chapter "4" is expected to come back locked: fullContent "false" and a single paragraph.
        ChapterBean vip = (ChapterBean) request(new ReadCurrentChapterReq("", "101", "4"), callBack, events).get(0);
        assertEquals("false", vip.getFullContent());
        assertEquals(1, vip.getParagraphList().size());
    }

    @Test
    public void aRefusalCodeReachesOnFail() throws Exception {
        List<Object> events = new ArrayList<>();
        RtReqCallBack<Object> callBack = new RtReqCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                events.add("success");
            }

            @Override
            public void onFail() {
                events.add("fail");
            }

            @Override
            public void done() {
                events.add("done");
            }
        };
        // The first registration creates the account; its events are thrown away by the clear
        // below.
        request(new EmailRegisterRequest("new@example.com", "pw1", "", "", 0), callBack, events);
        events.clear();
        // The same address with a new password must yield exactly "fail" then "done", with no
        // "success".
        request(new EmailRegisterRequest("new@example.com", "pw2", "", "", 0), callBack, events);

        assertEquals(List.of("fail", "done"), events);
        // Checks the server side too: the refused attempt must not have stored its password on any
        // user.
        assertFalse(server.state.users.stream().anyMatch(u -> "pw2".equals(u.password)));
    }

    @Test
    public void aReplyWithAnEmptyBodyStillEndsTheRequest() throws Exception {
        // A route whose reply has zero bytes.
        server.route("/empty", (body, headers) -> new byte[0]);
        // RequestHost is static, so every request made after this point goes to the empty route.
        RequestUrl.RequestHost = server.url() + "/empty";
        List<Object> events = new ArrayList<>();
        request(new GetNovelDetailInfoReq("", "101"), new RtReqCallBack<GetNovelDetailInfoResp>() {
            @Override
            public void onSuccess(GetNovelDetailInfoResp result) {
                events.add(result);
            }

            @Override
            public void onFail() {
                events.add("fail");
            }

            @Override
            public void done() {
                events.add("done");
            }
        }, events);

        // An empty body must still end the request, reported as a failure and never as a success.
        assertEquals(List.of("fail", "done"), events);
    }

    @Test
    public void theProtectedCheatAppListDecodes() throws Exception {
        // SkyServer.send returns the raw reply, whose data field holds the list in encrypted form.
        String data = SkyServer.send(new GetCheatAppListRequest("")).getData();

        // DES-decrypts the data, then parses it, and compares the package names with the server's
        // configured list.
        GetCheatAppListResponse list = GetCheatAppListResponse.getclazz(OruitDES.decryptDES(data, "DES_KEY_PLACEHOLDER"));
        assertEquals(server.state.sky.cheatApps, list.getPackageName());
    }
}
