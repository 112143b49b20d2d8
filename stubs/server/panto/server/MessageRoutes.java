// Replacement of the school's server (a stand-in): paths of the messages and notices area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed "message": "Notices" holds one row per notice and receiver (Id, UserID, Title, Date,
 * TypeName, Type 1 text / 2 H5, Content, Url, IsTop, Status 0 unread / 1 read); "Files" the
 * attachments that notices link to (served under /files/NAME; a notice's Content names them as
 * '/files/NAME', sent as this server's URL).
 */
final class MessageRoutes {
    static void register(final PantoServer s) {
        final Db db = s.db();
        for (JsonElement e : db.list("message", "Files")) {
            JsonObject f = e.getAsJsonObject();
            try {
                Files.write(new File(s.filesDir(), Db.str(f, "Name")).toPath(),
                        Db.str(f, "Text").getBytes(StandardCharsets.UTF_8));
            } catch (IOException x) {
                throw new UncheckedIOException(x);
            }
        }

        // A user's notices: pinned first, then newest first; keyword in the title; pages from 0.
        s.route("message/notification", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : Db.where(notices(db), "UserID", r.param("userId", "?"))) {
                if (Db.contains(Db.str(e.getAsJsonObject(), "Title"), r.param("keyword"))) mine.add(e.getAsJsonObject());
            }
            mine.sort((a, b) -> a.get("IsTop").getAsInt() != b.get("IsTop").getAsInt()
                    ? b.get("IsTop").getAsInt() - a.get("IsTop").getAsInt()
                    : Db.str(b, "Date").compareTo(Db.str(a, "Date")));
            JsonArray all = new JsonArray();
            for (JsonObject o : mine) all.add(out(s, o));
            return Reply.ok(Db.page(all, r.param("PageIndex"), r.param("PageSize")));
        });

        s.route("message/NotificationrDetail", r -> {
            JsonObject n = Db.first(notices(db), "Id", r.param("Id"));
            return n == null ? Reply.fail("通知不存在") : Reply.ok(out(s, n));
        });

        s.route("message/NotificationrMarkDelete", r ->
                Db.remove(notices(db), "Id", r.param("Id")) > 0 ? Reply.ok(null, "删除成功") : Reply.fail("通知不存在"));

        s.route("message/NotificationrMarkTop", r -> {
            JsonObject n = Db.first(notices(db), "Id", r.param("Id"));
            if (n == null) return Reply.fail("通知不存在");
            n.addProperty("IsTop", "1".equals(r.param("Status")) ? 1 : 0);
            return Reply.ok(null, "设置成功");
        });

        s.route("message/notificationrmarkread", r -> {
            JsonObject n = Db.first(notices(db), "Id", r.param("Id"));
            if (n == null || !Db.str(n, "UserID").equalsIgnoreCase(r.param("UserID", ""))) return Reply.fail("通知不存在");
            n.addProperty("Status", 1);
            return Reply.ok(null, "设置成功");
        });

        s.route("message/OnekeyRead", r -> {
            for (JsonElement e : Db.where(notices(db), "UserID", r.param("userId", "?"))) e.getAsJsonObject().addProperty("Status", 1);
            return Reply.ok(null, "设置成功");
        });

        s.route("message/UnReadNumber", r -> {
            int n = Db.where(Db.where(notices(db), "UserID", r.param("userId", "?")), "Status", "0").size();
            JsonObject o = new JsonObject();
            o.addProperty("Number", n);
            return Reply.ok(o);
        });
    }

    private static JsonArray notices(Db db) {
        return db.list("message", "Notices");
    }

    /** A notice as sent: its attachment links made absolute. */
    private static JsonObject out(PantoServer s, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("Content", Db.str(n, "Content").replace("'/files/", "'" + s.url("/files/")));
        return o;
    }
}
