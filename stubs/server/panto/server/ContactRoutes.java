// Replacement of the school's server (a stand-in): paths of the address book area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Staff and students come from the school's users (seed key "school"), staff grouped by department,
 * students by class; public contacts from the seed key "contacts". Every list is the caller's school.
 */
final class ContactRoutes {
    static void register(PantoServer s) {
        final Db db = s.db();

        // Staff by department; with a name, only the staff whose name contains it (a department may have none).
        s.route("AddressList/Teacher", r -> {
            JsonObject me = db.user(r.param("userId"));
            if (me == null) return Reply.fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonElement d : db.list("school", "Departments")) {
                JsonArray users = new JsonArray();
                for (JsonElement e : Db.where(staff(db, Db.str(me, "SchoolID")), "DepartmentID", Db.str(d.getAsJsonObject(), "DepartmentID"))) {
                    if (Db.contains(Db.str(e.getAsJsonObject(), "Name"), r.param("name"))) users.add(person(e.getAsJsonObject(), false));
                }
                out.add(group(Db.str(d.getAsJsonObject(), "DepartmentName"), users));
            }
            return Reply.ok(out);
        });

        // One staff member's details (the fields of UserInfoResult).
        s.route("AddressList/TeacherDetail", r -> {
            JsonObject me = db.user(r.param("userId"));
            if (me == null) return Reply.fail("用户不存在");
            JsonObject u = Db.first(staff(db, Db.str(me, "SchoolID")), "UserID", r.param("id"));
            if (u == null) return Reply.fail("未找到该教职工");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"Name", "Phone", "Img", "Identity", "Department", "Position", "Number"}) {
                o.addProperty(k, Db.str(u, k));
            }
            return Reply.ok(o);
        });

        // Students by class: a student sees the classmates of the own class, staff every class of the school.
        s.route("AddressList/Student", r -> {
            JsonObject me = db.user(r.param("userId"));
            if (me == null) return Reply.fail("用户不存在");
            boolean student = Db.isStudent(me);
            JsonArray out = new JsonArray();
            for (JsonElement c : db.classes()) {
                String classId = Db.str(c.getAsJsonObject(), "ClassID");
                if (student && !classId.equals(Db.str(me, "ClassID"))) continue;
                JsonArray users = new JsonArray();
                for (JsonElement e : Db.where(db.users(), "ClassID", classId)) {
                    JsonObject u = e.getAsJsonObject();
                    if (Db.isStudent(u) && Db.str(u, "SchoolID").equals(Db.str(me, "SchoolID")) && u != me) users.add(person(u, false));
                }
                if (users.size() > 0) out.add(group(Db.str(c.getAsJsonObject(), "ClassName"), users));
            }
            return Reply.ok(out);
        });

        // Public contacts of the caller's school, by group, with their phone numbers.
        s.route("AddressList/Public", r -> {
            JsonObject me = db.user(r.param("userId"));
            if (me == null) return Reply.fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonElement g : Db.where(db.list("contacts", "Public"), "SchoolID", Db.str(me, "SchoolID"))) {
                JsonArray users = new JsonArray();
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("Users")) users.add(person(e.getAsJsonObject(), true));
                out.add(group(Db.str(g.getAsJsonObject(), "GroupName"), users));
            }
            return Reply.ok(out);
        });
    }

    private static JsonArray staff(Db db, String schoolId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.where(db.users(), "SchoolID", schoolId)) if (!Db.isStudent(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static JsonObject person(JsonObject u, boolean phone) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", Db.str(u, u.has("UserID") ? "UserID" : "Id"));
        o.addProperty("Name", Db.str(u, "Name"));
        if (phone) o.addProperty("Phone", Db.str(u, "Phone"));
        return o;
    }

    private static JsonObject group(String name, JsonArray users) {
        JsonObject o = new JsonObject();
        o.addProperty("GroupName", name);
        o.add("Users", users);
        return o;
    }
}
