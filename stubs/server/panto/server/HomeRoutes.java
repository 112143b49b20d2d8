// Replacement of the school's server (a stand-in): paths of the home and applications area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The app centre: each app names the roles that may use it, a user sees the apps of any of his
 * roles (a student those of his own role). Home shortcuts are kept per user (numbers of apps he may use); badges per user and app.
 * News, banner pictures and the school calendar card are kept per school.
 */
final class HomeRoutes {
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(PantoServer s) {
        final Db db = s.db();

        // schoolId: the school's news, newest first, and the address of its news site.
        s.route("home/news", r -> {
            String school = r.param("schoolId", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Db.where(db.list("home", "News"), "SchoolID", school)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"Title", "Date", "Url"}) o.addProperty(k, Db.str(e.getAsJsonObject(), k));
                list.add(o);
            }
            list.sort((a, b) -> Db.str(b, "Date").compareTo(Db.str(a, "Date")));
            JsonArray news = new JsonArray();
            for (JsonObject o : list) news.add(o);
            JsonObject o = new JsonObject();
            o.addProperty("newsurl", Db.str(Db.first(db.list("home", "NewsSites"), "SchoolID", school), "Url"));
            o.add("news", news);
            return Reply.ok(o);
        });

        // schoolId: the school's banner pictures with the page each one opens.
        s.route("home/slideshow", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.where(db.list("home", "Slideshow"), "SchoolID", r.param("schoolId", ""))) {
                JsonObject o = new JsonObject();
                o.addProperty("ImgPath", Db.str(e.getAsJsonObject(), "ImgPath"));
                o.addProperty("ImgUrl", Db.str(e.getAsJsonObject(), "ImgUrl"));
                out.add(o);
            }
            return Reply.ok(out);
        });

        // userid: every app the user's roles may use.
        s.route("app", r -> {
            JsonObject u = db.user(r.param("userid"));
            if (u == null) return Reply.fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("home", "Apps")) {
                if (allowed(u, e.getAsJsonObject())) out.add(app(db, u, e.getAsJsonObject()));
            }
            return Reply.ok(out);
        });

        // userid: the user's home shortcuts, in the order he chose them.
        s.route("home/shortcutapp", r -> {
            JsonObject u = db.user(r.param("userid"));
            if (u == null) return Reply.fail("用户不存在");
            JsonArray out = new JsonArray();
            JsonObject set = Db.first(db.list("home", "Shortcuts"), "UserID", Db.str(u, "UserID"));
            if (set != null) {
                for (JsonElement n : set.getAsJsonArray("Numbers")) {
                    JsonObject a = Db.first(db.list("home", "Apps"), "Number", n.getAsString());
                    if (a != null && allowed(u, a)) out.add(app(db, u, a));
                }
            }
            return Reply.ok(out);
        });

        // userid, Numbers ("30,34"; empty for none): stores the user's new shortcuts.
        s.route("home/SetShortcutApp", r -> {
            JsonObject u = db.user(r.param("userid"));
            if (u == null) return Reply.fail("用户不存在");
            JsonArray numbers = new JsonArray();
            for (String n : r.param("Numbers", "").split(",")) {
                if (n.trim().isEmpty()) continue;
                JsonObject a = Db.first(db.list("home", "Apps"), "Number", n.trim());
                if (a == null || !allowed(u, a)) return Reply.fail("没有该应用的权限");
                numbers.add(a.get("Number").getAsInt());
            }
            JsonArray sets = db.list("home", "Shortcuts");
            Db.remove(sets, "UserID", Db.str(u, "UserID"));
            JsonObject set = new JsonObject();
            set.addProperty("UserID", Db.str(u, "UserID"));
            set.add("Numbers", numbers);
            sets.add(set);
            return Reply.ok(null, "保存成功");
        });

        // schoolID: the school calendar card: today, the weather, the days left until the next event.
        s.route("app/school", r -> {
            JsonArray out = new JsonArray();
            LocalDate today = LocalDate.now();
            for (JsonElement e : Db.where(db.list("home", "Calendars"), "SchoolID", r.param("schoolID", ""))) {
                JsonObject c = e.getAsJsonObject();
                long days = ChronoUnit.DAYS.between(today, LocalDate.parse(Db.str(c, "EventDate")));
                JsonObject o = new JsonObject();
                o.addProperty("Date", today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日 "
                        + WEEK[today.getDayOfWeek().getValue() - 1]);
                o.addProperty("Temperature", Db.str(c, "Temperature"));
                o.addProperty("Weather", Db.str(c, "Weather"));
                o.addProperty("Countdown", days >= 0 ? "距" + Db.str(c, "Event") + "还有" + days + "天" : Db.str(c, "Event") + "已过");
                o.addProperty("Img", Db.str(c, "Img"));
                out.add(o);
            }
            return Reply.ok(out);
        });
    }

    private static boolean allowed(JsonObject user, JsonObject app) {
        // a student sees the apps of his own role (a new student's 21, not the 2 he also holds)
        if (Db.isStudent(user)) return app.getAsJsonArray("Roles").contains(user.get("Role"));
        for (JsonElement role : user.getAsJsonArray("Roles")) {
            if (app.getAsJsonArray("Roles").contains(role)) return true;
        }
        return false;
    }

    private static JsonObject app(Db db, JsonObject user, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Number", "Type", "Name", "Icon", "Url"}) o.add(k, a.get(k));
        int badge = 0;
        for (JsonElement e : Db.where(db.list("home", "Badges"), "UserID", Db.str(user, "UserID"))) {
            if (Db.str(e.getAsJsonObject(), "Number").equals(Db.str(a, "Number"))) {
                badge = e.getAsJsonObject().get("BadgeNumber").getAsInt();
            }
        }
        o.addProperty("BadgeNumber", badge);
        return o;
    }
}
