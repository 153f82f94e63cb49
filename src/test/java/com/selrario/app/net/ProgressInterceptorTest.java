package com.selrario.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

public class ProgressInterceptorTest {

    @Test
    public void reportsProgressUpToTheWholeBodyThenDone() throws Exception {
        byte[] body = new byte[50_000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        long[] last = {0, 0};
        boolean[] done = {false};
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor((p, t, d) -> {
            last[0] = p;
            last[1] = t;
            done[0] |= d;
        })).build();
        try (Response res = client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/f").build()).execute()) {
            assertEquals(body.length, res.body().bytes().length);
        } finally {
            server.stop(0);
        }
        assertEquals(body.length, last[0]);
        assertEquals(body.length, last[1]);
        assertTrue(done[0]);
    }
}
