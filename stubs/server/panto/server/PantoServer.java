// Replacement of the school's server (a stand-in): a small working server on a loopback port.
package panto.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Paths are matched after collapsing repeated slashes, stripping a leading /api/v1/, trimming
 * slashes and lower-casing. Besides the routes it serves /files/NAME (uploads), /img/qr/CODE.png (a
 * QR code of CODE), /img/ANY.png (a small solid PNG) and /page/ANY (a tiny HTML page). In every
 * reply, a text value starting with /img/, /files/ or /page/ is turned into an absolute URL on this
 * server.
 * Handlers run one at a time.
 */
public final class PantoServer {
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final Db db = new Db();
    private final File filesDir;

    private PantoServer(int port) throws IOException {
        filesDir = Files.createTempDirectory("panto-files").toFile();
        filesDir.deleteOnExit();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panto-server");
            t.setDaemon(true);
            return t;
        }));
        UserRoutes.register(this);
        ContactRoutes.register(this);
        PersonRoutes.register(this);
        MoralStudentRoutes.register(this);
        MoralStaffRoutes.register(this);
        TourRoutes.register(this);
        TimetableRoutes.register(this);
        ScoreRoutes.register(this);
        EnrolRoutes.register(this);
        NewStudentRoutes.register(this);
        GestureRoutes.register(this);
        HomeRoutes.register(this);
        MessageRoutes.register(this);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks any free port. */
    public static PantoServer start(int port) {
        try {
            return new PantoServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** Absolute URL of a path on this server; url("") has no trailing slash. */
    public String url(String path) {
        String base = "http://127.0.0.1:" + port();
        if (path == null || path.isEmpty()) return base;
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    public void stop() { http.stop(0); }

    /** Back to the seed data. */
    public void reset() {
        synchronized (db) {
            db.load();
        }
    }

    public Db db() { return db; }

    File filesDir() { return filesDir; }

    /** Registers a handler for a path (matched lower-cased, without /api/v1/). */
    public void route(String path, Handler h) { routes.put(normalize(path), h); }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (p.toLowerCase().startsWith("/api/v1/")) p = p.substring(8);
        return p.replaceAll("^/+|/+$", "").toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("/{2,}", "/");
            if (raw.startsWith("/files/")) {
                File f = new File(filesDir, new File(raw.substring(7)).getName());
                if (f.isFile()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (raw.startsWith("/img/qr/")) {
                send(ex, 200, "image/png", qr(raw.substring(8).replaceAll("\\.png$", "")));
            } else if (raw.startsWith("/img/")) {
                send(ex, 200, "image/png", png(raw));
            } else if (raw.startsWith("/page/")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(raw) + "</title></head><body><h3>"
                        + esc(raw) + "</h3></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                String path = normalize(raw);
                Handler h = routes.get(path);
                if (h == null) {
                    if (Boolean.getBoolean("panto.log")) System.out.println("[panto] 404 " + path);
                    send(ex, 404, "text/plain", ("no route: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object out;
                synchronized (db) {
                    Req req = new Req(this, ex);
                    if (Boolean.getBoolean("panto.log")) System.out.println("[panto] " + path + " " + req.params());
                    out = h.handle(req);
                }
                String body = out instanceof String ? (String) out : json(out instanceof Reply ? out : Reply.ok(out));
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The JSON text of a reply as sent (null fields left out, own paths made absolute). */
    public String json(Object o) {
        return gson.toJson(absolute(gson.toJsonTree(o)));
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), absolute(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/files/") || s.startsWith("/page/")) return new JsonPrimitive(url(s));
        }
        return e;
    }

    private static byte[] png(String name) throws IOException {
        float hue = (name.hashCode() & 0xffff) / 65536f;
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.5f, 0.85f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        return png(img);
    }

    /** A QR code of the text (a new student's code), black on white. */
    private static byte[] qr(String text) throws IOException, WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs standalone: {@code java panto.server.PantoServer [port]}; stops with Ctrl-C. */
    public static void main(String[] args) {
        PantoServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url(""));
    }
}
