package testsupport;

import com.jalvilia.util.ApiConfig;

import java.io.IOException;

import server.ReaderRoute;
import server.StubServer;

/** Starts the stand-in server with the reader protocol and points the app's ApiEngine at it. */
public final class ReaderServer {
    private ReaderServer() {
    }

    public static StubServer start() throws IOException {
        StubServer server = StubServer.start();
        server.route(ReaderRoute.PATH, new ReaderRoute(server.state));
        ApiConfig.dynamicNet = server.url();
        // as in a new process: no click remembered from an earlier test (the sandbox's clock starts over)
        com.jalvilia.util.ClickThrottleUtils.lastTime = 0;
        return server;
    }
}
