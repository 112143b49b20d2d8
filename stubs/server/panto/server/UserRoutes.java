// Replacement of the school's server (a stand-in): school list, log-in and the app version.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserRoutes {
    static void register(PantoServer s) {
        final Db db = s.db();

        // Schools whose name contains SchoolName.
        s.route("user/school", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : db.list("school", "Schools")) {
                String name = Db.str(e.getAsJsonObject(), "SchoolName");
                if (Db.contains(name, r.param("SchoolName"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("SchoolName", name);
                    out.add(o);
                }
            }
            return Reply.ok(out);
        });

        // role "1": staff (no student role); role "2": students and new students.
        s.route("user/login", r -> {
            String school = r.param("school", "").trim(), account = r.param("account", "").trim();
            JsonObject sc = Db.first(db.list("school", "Schools"), "SchoolName", school);
            if (sc == null) return Reply.fail("学校不存在");
            JsonObject u = Db.first(Db.where(db.users(), "SchoolID", Db.str(sc, "SchoolID")), "Account", account);
            if (u == null || !Db.str(u, "Password").equals(r.param("password"))) return Reply.fail("账号或密码错误");
            JsonArray roles = u.getAsJsonArray("Roles");
            boolean student = Db.isStudent(u);
            if (student != "2".equals(r.param("role"))) return Reply.fail(student ? "请选择学生身份登录" : "请选择教职工身份登录");
            JsonObject o = new JsonObject();
            o.addProperty("SchoolID", Db.str(u, "SchoolID"));
            o.addProperty("UserID", Db.str(u, "UserID"));
            o.addProperty("UserName", Db.str(u, "Name"));
            o.addProperty("Role", u.get("Role").getAsInt());
            o.add("Roles", roles.deepCopy());
            o.addProperty("ClassName", Db.str(db.classOf(Db.str(u, "ClassID")), "ClassName"));
            return Reply.ok(o);
        });

        s.route("version", r -> Reply.ok(db.school().get("Version")));
    }
}
