package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import appcore.shared.core.api.RequestUrl;
import server.SkyRoute;
import server.StubServer;

/**
 * Starts the stand-in server (both protocols, ReaderServer) and points the older front end's RequestUrl.RequestHost at
 * its route.
 */
public final class SkyServer {

    public static StubServer start() throws IOException {
        StubServer server = ReaderServer.start();
        server.route(SkyRoute.PATH, new SkyRoute(server.state));
        RequestUrl.RequestHost = server.url() + SkyRoute.PATH;
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive there from OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            Thread.sleep(10);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (IllegalStateException e) {
                // Robolectric's paused looper now and then runs a window's traversal whose sync barrier it already
                // dropped; the frame is skipped and the next idle lays out again.
                if (!String.valueOf(e.getMessage()).contains("synchronization")) {
                    throw e;
                }
            }
        }
    }

    /** Sends a request through HttpHelper and waits for its reply. */
    public static ApiResponse send(Object request) throws InterruptedException {
        AtomicReference<String> body = new AtomicReference<>();
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                body.set(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                body.set("failed: " + msg);
            }
        });
        await(() -> body.get() != null);
        return ApiResponse.parse(body.get());
    }
}
