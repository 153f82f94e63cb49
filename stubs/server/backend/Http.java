// Backend replacement for the app's server: request parsing (query, form, one-part multipart) and replies.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Query and form pairs go into p; in a multipart body no field parts are read, and the boundary is
 * the raw rest of the header, so a quoted boundary keeps its quotes, unlike the multipart
 * standard.
 */
final class Http {
    final HttpExchange ex;
    final Map<String, String> p = new HashMap<>();
    byte[] file;
    String fileName;
    boolean multipart;

    Http(HttpExchange ex) throws IOException {
        this.ex = ex;
        parse(ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        multipart = ct.startsWith("multipart/");
        if (multipart) {
            String s = new String(body, StandardCharsets.ISO_8859_1), bd = "--" + ct.substring(ct.indexOf("boundary=") + 9);
            int h = s.indexOf("\r\n\r\n"), e = s.indexOf("\r\n" + bd, h);
            int fn = s.indexOf("filename=\"");
            fileName = fn < 0 || fn > h ? "file" : s.substring(fn + 10, s.indexOf('"', fn + 10));
            file = s.substring(h + 4, e).getBytes(StandardCharsets.ISO_8859_1);
        } else parse(new String(body, StandardCharsets.UTF_8));
    }

    private void parse(String q) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int r; (r = in.read(b)) > 0; ) bo.write(b, 0, r);
        return bo.toByteArray();
    }

    String s(String k) { return p.get(k); }

    int i(String k) {
        try { return Integer.parseInt(p.get(k)); } catch (RuntimeException e) { return 0; }
    }

    void send(int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
