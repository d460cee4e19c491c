package com.sky;

import static org.junit.Assert.assertEquals;

import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.sea.MainApplication;
import com.sky.sea.net.request.EmailRegisterRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.common.http.ApiResponse;
import app.data.json.JsonParser;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SkyNetworkTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = SkyTestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRequestReachesTheServerAndComesBackParsedIntoItsBean() throws Exception {
        ApiResponse response = SkyTestServer.send(new GetNovelDetailInfoReq("", "101"));

        assertEquals(1000, response.getCode());
        GetNovelDetailInfoResp detail = (GetNovelDetailInfoResp) new JsonParser().parse(response.getData(), GetNovelDetailInfoResp.class);
        assertEquals("The Lantern Keeper", detail.getNovelInfo().getName());
        assertEquals(4, detail.getChapterList().size());
    }

    @Test
    public void registeringATakenEmailIsRefused() throws Exception {
        assertEquals(1000, SkyTestServer.send(new EmailRegisterRequest("new@example.com", "pw1", "", "", 0)).getCode());

        ApiResponse again = SkyTestServer.send(new EmailRegisterRequest("new@example.com", "pw2", "", "", 0));
        assertEquals(5004, again.getCode());
        assertEquals("1|This email is already registered", again.getMessage());
    }
}
