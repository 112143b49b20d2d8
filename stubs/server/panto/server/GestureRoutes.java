// Replacement of the school's server (a stand-in): paths of the gesture password area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Data under "gesture": "Passwords" maps a UserID to its gesture password (digits 1-9, row by row);
 * "Paysheets" holds each user's payslip as {UserID, Month, Items: [{Item, Money}]}.
 */
final class GestureRoutes {
    static void register(PantoServer s) {
        final Db db = s.db();

        // Success when the user has a gesture password.
        s.route("Paysheet/IsSetGesturePassword", r ->
                passwords(db).has(r.param("userid", "")) ? Reply.ok(null) : Reply.fail("未设置手势密码"));

        // A gesture password joins at least four points.
        s.route("Paysheet/SetGesturePassword", r -> {
            String pd = r.param("GesturePassword", "");
            if (db.user(r.param("userid")) == null) return Reply.fail("用户不存在");
            if (!pd.matches("[1-9]{4,9}")) return Reply.fail("至少连接四个点");
            passwords(db).addProperty(r.param("userid"), pd);
            return Reply.ok(null);
        });

        s.route("Paysheet/CheckGesturePassword", r -> {
            String saved = Db.str(passwords(db), r.param("userid", ""));
            return !saved.isEmpty() && saved.equals(r.param("GesturePassword")) ? Reply.ok(null) : Reply.fail("手势密码错误");
        });

        // The items and amounts of the user's latest payslip.
        s.route("Paysheet", r -> {
            JsonObject latest = null;
            for (com.google.gson.JsonElement e : Db.where(db.list("gesture", "Paysheets"), "UserID", r.param("userid", "-"))) {
                JsonObject o = e.getAsJsonObject();
                if (latest == null || Db.str(o, "Month").compareTo(Db.str(latest, "Month")) > 0) latest = o;
            }
            return Reply.ok(latest == null ? new JsonArray() : latest.getAsJsonArray("Items"));
        });

        // The log-in password of UserID.
        s.route("Common/VerifyPassword", r -> {
            JsonObject u = db.user(r.param("UserID"));
            return u != null && Db.str(u, "Password").equals(r.param("password")) ? Reply.ok(null) : Reply.fail("密码错误");
        });
    }

    private static JsonObject passwords(Db db) {
        JsonObject a = db.area("gesture");
        if (!a.has("Passwords")) a.add("Passwords", new JsonObject());
        return a.getAsJsonObject("Passwords");
    }
}
