// Replacement of the school's server (a stand-in): paths of the person centre area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PersonRoutes {
    static void register(PantoServer s) {
        final Db db = s.db();

        // The user's own details (a list of one), from the school's users.
        s.route("user/info", r -> {
            JsonObject u = db.user(r.param("userid"));
            if (u == null) return Reply.fail("用户不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"Name", "Phone", "Img", "Identity", "Department", "Position", "Number"}) {
                o.addProperty(k, Db.str(u, k));
            }
            o.addProperty("ClassName", Db.str(db.classOf(Db.str(u, "ClassID")), "ClassName"));
            JsonArray out = new JsonArray();
            out.add(o);
            return Reply.ok(out);
        });

        // Changes the stored password when the old one is right; user/login then needs the new one.
        s.route("user/ChangePwd", r -> {
            JsonObject u = db.user(r.param("userid"));
            if (u == null) return Reply.fail("用户不存在");
            if (!Db.str(u, "Password").equals(r.param("OldPwd"))) return Reply.fail("原密码错误");
            String pwd = r.param("NewPwd", "");
            if (pwd.isEmpty()) return Reply.fail("新密码不能为空");
            u.addProperty("Password", pwd);
            return Reply.ok(null, "修改成功");
        });
    }
}
