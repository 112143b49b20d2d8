// Replacement of the school's server (a stand-in): its in-memory data, loaded from seed.json.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The seed file (system property {@code panto.seed}, else {@code stubs/server/seed.json} under the
 * working directory) parsed into one JsonObject, one top-level key per area. {@link #load()} starts afresh.
 */
public final class Db {
    private final AtomicInteger seq = new AtomicInteger(1000);
    private JsonObject root;

    Db() { load(); }

    synchronized void load() {
        File f = new File(System.getProperty("panto.seed", "stubs/server/seed.json"));
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found: " + f.getAbsolutePath(), e);
        }
        seq.set(1000);
    }

    /** An area's data (created empty if missing); live, edits stay until the next reset. */
    public synchronized JsonObject area(String key) {
        if (!root.has(key)) root.add(key, new JsonObject());
        return root.getAsJsonObject(key);
    }

    /** A list inside an area (created empty if missing). */
    public synchronized JsonArray list(String area, String key) {
        JsonObject a = area(area);
        if (!a.has(key)) a.add(key, new JsonArray());
        return a.getAsJsonArray(key);
    }

    public JsonObject school() { return area("school"); }

    public JsonArray users() { return list("school", "Users"); }

    public JsonArray classes() { return list("school", "Classes"); }

    public JsonObject user(String userId) { return first(users(), "UserID", userId); }

    public JsonObject classOf(String classId) { return first(classes(), "ClassID", classId); }

    public JsonObject schoolById(String schoolId) { return first(list("school", "Schools"), "SchoolID", schoolId); }

    /** A new id, unique until the next reset: prefix + number. */
    public String nextId(String prefix) { return prefix + seq.incrementAndGet(); }

    // ---- helpers for areas ----

    /** A member as text ("" when missing or null). */
    public static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first element whose key equals value as text (case-insensitive), or null. */
    public static JsonObject first(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equalsIgnoreCase(value == null ? "" : value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The elements whose key equals value as text (case-insensitive); all when value is null or empty. */
    public static JsonArray where(JsonArray arr, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr) {
            if (value == null || value.isEmpty()
                    || (e.isJsonObject() && str(e.getAsJsonObject(), key).equalsIgnoreCase(value))) {
                out.add(e);
            }
        }
        return out;
    }

    /** Removes the elements whose key equals value; returns how many went. */
    public static int remove(JsonArray arr, String key, String value) {
        int n = 0;
        for (int i = arr.size() - 1; i >= 0; i--) {
            JsonElement e = arr.get(i);
            if (e.isJsonObject() && str(e.getAsJsonObject(), key).equalsIgnoreCase(value == null ? "" : value)) {
                arr.remove(i);
                n++;
            }
        }
        return n;
    }

    /** A student or a new student (role 2 or 21 among the user's Roles). */
    public static boolean isStudent(JsonObject user) {
        for (JsonElement e : user.getAsJsonArray("Roles")) if (e.getAsInt() == 2 || e.getAsInt() == 21) return true;
        return false;
    }

    /** The elements, latest first by a date text. */
    public static List<JsonElement> newest(JsonArray arr, String dateKey) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : arr) list.add(e);
        list.sort((a, b) -> str(b.getAsJsonObject(), dateKey).compareTo(str(a.getAsJsonObject(), dateKey)));
        return list;
    }

    /** Case-insensitive contains; an empty or null needle matches everything. */
    public static boolean contains(String hay, String needle) {
        if (needle == null || needle.trim().isEmpty()) return true;
        return hay != null && hay.toLowerCase().contains(needle.trim().toLowerCase());
    }

    /** One page of a list; pages count from 0, a missing index means the first page, a missing or bad size means 10. */
    public static JsonArray page(JsonArray all, String pageIndex, String pageSize) {
        int index = Math.max(0, parse(pageIndex, 0)), size = parse(pageSize, 10);
        if (size <= 0) size = 10;
        JsonArray out = new JsonArray();
        for (int i = index * size; i < all.size() && i < (index + 1) * size; i++) out.add(all.get(i));
        return out;
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
