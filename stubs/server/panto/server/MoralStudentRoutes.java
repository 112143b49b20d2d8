// Replacement of the school's server (a stand-in): paths of the moral education, student side area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Data under "moralStudent": BaseScore; CheckSigns (check records: SignID, ClassID,
 * ParentCheckItemsName, CheckItemsName, SignDate, SignUserID, Remark, Score, StudentIDs, Imgs);
 * Appraisings (SignID, StudentID, ExcellentStuTitleName, AppraisingDate); Punishs (SignID,
 * StudentID, PunishName, SignDate, SignEndDate, IsCancel, IsExpire, PunishState). Names of
 * students, classes and registrars come from the school's data. Lists are newest first.
 */
final class MoralStudentRoutes {
    private static final String AREA = "moralStudent";

    static void register(PantoServer s) {
        final Db db = s.db();

        // Score = BaseScore + the Score of each check record naming the student; the five newest of each list.
        s.route("moral/MyMoral", r -> {
            String userId = r.param("userID");
            if (db.user(userId) == null) return Reply.fail("用户不存在");
            JsonArray checks = checks(db, userId), appraisings = appraisings(db, userId), punishs = punishs(db, userId);
            int score = db.area(AREA).get("BaseScore").getAsInt();
            for (JsonElement e : mine(db.list(AREA, "CheckSigns"), userId)) score += e.getAsJsonObject().get("Score").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("Score", score);
            o.addProperty("CheckItemCount", checks.size());
            o.addProperty("AppraisingCount", appraisings.size());
            o.addProperty("PunishCount", punishs.size());
            o.add("CheckItems", Db.page(checks, "0", "5"));
            o.add("Appraisings", Db.page(appraisings, "0", "5"));
            o.add("Punishs", Db.page(punishs, "0", "5"));
            return Reply.ok(o);
        });

        s.route("moral/MyCheckItem", r -> {
            if (db.user(r.param("userID")) == null) return Reply.fail("用户不存在");
            return Reply.ok(Db.page(checks(db, r.param("userID")), r.param("PageIndex"), r.param("PageSize")));
        });

        s.route("moral/MyAppraising", r -> {
            if (db.user(r.param("userID")) == null) return Reply.fail("用户不存在");
            return Reply.ok(appraisings(db, r.param("userID")));
        });

        s.route("moral/MyPunish", r -> {
            if (db.user(r.param("userID")) == null) return Reply.fail("用户不存在");
            return Reply.ok(punishs(db, r.param("userID")));
        });

        s.route("Moral/StudentCheckItemDetail", r -> {
            JsonObject c = Db.first(db.list(AREA, "CheckSigns"), "SignID", r.param("id"));
            if (c == null) return Reply.fail("记录不存在");
            JsonObject o = new JsonObject();
            o.addProperty("ClassName", Db.str(db.classOf(Db.str(c, "ClassID")), "ClassName"));
            o.addProperty("CheckItemsName", Db.str(c, "CheckItemsName"));
            o.addProperty("ParentCheckItemsName", Db.str(c, "ParentCheckItemsName"));
            o.addProperty("SignDate", Db.str(c, "SignDate"));
            o.addProperty("SignName", Db.str(db.user(Db.str(c, "SignUserID")), "Name"));
            o.addProperty("Remark", Db.str(c, "Remark"));
            JsonArray students = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("StudentIDs")) {
                JsonObject u = db.user(id.getAsString()), st = new JsonObject();
                st.addProperty("Student", Db.str(u, "Name"));
                st.addProperty("ClassName", Db.str(db.classOf(Db.str(u, "ClassID")), "ClassName"));
                students.add(st);
            }
            o.add("Students", students);
            o.add("Imgs", c.getAsJsonArray("Imgs").deepCopy());
            return Reply.ok(o);
        });

        s.route("Moral/StudentAppraisingDetail", r -> {
            JsonObject a = Db.first(db.list(AREA, "Appraisings"), "SignID", r.param("id"));
            return a == null ? Reply.fail("记录不存在") : Reply.ok(named(db, a));
        });

        s.route("Moral/StudentPunishDetail", r -> {
            JsonObject p = Db.first(db.list(AREA, "Punishs"), "SignID", r.param("id"));
            return p == null ? Reply.fail("记录不存在") : Reply.ok(named(db, p));
        });
    }

    /** The student's check records as list rows (Name = the parent check item). */
    private static JsonArray checks(Db db, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.newest(mine(db.list(AREA, "CheckSigns"), userId), "SignDate")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("SignID", Db.str(c, "SignID"));
            o.addProperty("Name", Db.str(c, "ParentCheckItemsName"));
            o.addProperty("CheckItemsName", Db.str(c, "CheckItemsName"));
            o.addProperty("SignDate", Db.str(c, "SignDate"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray appraisings(Db db, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.newest(Db.where(db.list(AREA, "Appraisings"), "StudentID", userId), "AppraisingDate")) {
            out.add(named(db, e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonArray punishs(Db db, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.newest(Db.where(db.list(AREA, "Punishs"), "StudentID", userId), "SignDate")) {
            out.add(named(db, e.getAsJsonObject()));
        }
        return out;
    }

    /** A copy of a record with StudentName from the school's users. */
    private static JsonObject named(Db db, JsonObject o) {
        JsonObject c = o.deepCopy();
        c.addProperty("StudentName", Db.str(db.user(Db.str(o, "StudentID")), "Name"));
        return c;
    }

    /** Check records whose StudentIDs hold the user (none for an empty id). */
    private static JsonArray mine(JsonArray signs, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : signs) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("StudentIDs")) {
                if (id.getAsString().equalsIgnoreCase(userId == null ? "" : userId)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }
}
