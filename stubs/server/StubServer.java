/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1, started in-process by the
 * start drivers and the tests, holding its state in memory (State, seeded from seed.json). Each protocol the app speaks
 * is a Route on a path: the reader app's (ReaderRoute) and the older front end's, which also serves pages (GET).
 */
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class StubServer {

    /** One protocol: the request body as the app sent it, the reply body; a GET asks for one of its pages. */
    public interface Route {
        byte[] answer(byte[] body, Headers headers) throws Exception;

        /** The HTML of the page at this address (a GET under the route's path). */
        default String page(URI uri) throws Exception {
            throw new FileNotFoundException(String.valueOf(uri));
        }
    }

    public final State state = State.seeded();
    private final HttpServer http;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.start();
    }

    /** A new server on a free port of this machine. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        http.createContext(path, exchange -> {
            byte[] reply;
            int status = 200;
            boolean page = "GET".equals(exchange.getRequestMethod());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                synchronized (state) {
                    reply = page ? route.page(exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8)
                            : route.answer(body.toByteArray(), exchange.getRequestHeaders());
                }
            } catch (Exception e) {
                status = 500;
                reply = String.valueOf(e).getBytes("UTF-8");
            }
            exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    public void stop() {
        http.stop(0);
    }
}
