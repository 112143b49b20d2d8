// Replacement of the school's server (a stand-in): one request, its parameters and uploaded files.
package panto.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Parameters come from the query string, a JSON body (top-level keys), a form body and
 * multipart fields (a multipart "obj" or "request" field holding a JSON object is merged key by key).
 * Names are matched without regard to case.
 */
public final class Req {
    private static final AtomicInteger FILE_SEQ = new AtomicInteger();

    private final PantoServer server;
    private final HttpExchange ex;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, File> files = new LinkedHashMap<>();
    private JsonElement body;
    private JsonObject json = new JsonObject();

    Req(PantoServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.ex = ex;
        form(ex.getRequestURI().getRawQuery());
        byte[] data = readAll(ex.getRequestBody());
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(data, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(data, StandardCharsets.UTF_8));
        } else if (data.length > 0) {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                body = JsonParser.parseString(text);
                if (body.isJsonObject()) merge(body.getAsJsonObject());
            }
        }
    }

    public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    /** The parameter's text, or null when it was not sent. */
    public String param(String name) { return params.get(name); }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public Map<String, String> params() { return Collections.unmodifiableMap(params); }

    /** The JSON object sent (body or multipart obj), empty when none; nested values stay JSON. */
    public JsonObject json() { return json; }

    /** The raw JSON body (object or array), or null. */
    public JsonElement body() { return body; }

    /** Uploaded files by field name; each is kept and served under /files/. */
    public Map<String, File> files() { return files; }

    /** Absolute URL of an uploaded file on this server. */
    public String fileUrl(File f) { return server.url("/files/" + f.getName()); }

    private void merge(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            json.add(e.getKey(), e.getValue());
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(byte[] data, String type) throws IOException {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = header("Content-Type").substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(data, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = next - 2; // CRLF before the boundary
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                String safe = filename.replaceAll("[^A-Za-z0-9._-]", "_");
                File f = new File(server.filesDir(), FILE_SEQ.incrementAndGet() + "_" + safe);
                Files.write(f.toPath(), java.util.Arrays.copyOfRange(data, from, Math.max(from, to)));
                files.put(name, f);
            } else if (name != null) {
                String v = new String(data, from, Math.max(0, to - from), StandardCharsets.UTF_8);
                params.put(name, v);
                if (("obj".equalsIgnoreCase(name) || "request".equalsIgnoreCase(name)) && v.trim().startsWith("{")) {
                    merge(JsonParser.parseString(v).getAsJsonObject());
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (data[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

}
