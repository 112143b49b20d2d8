// Replacement of the school's server (a stand-in): paths of the moral education, staff side area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Data under "moralStaff": SemesterMonths (semester id -> Months, DefaultMonth); CheckItems (Type
 * "1" student / "2" class; Name, Children of Id, Name, Score); Titles (Type "1" student appraisal,
 * "2" class appraisal, "3" punishment with Months; Id, Name); ClassChecks and ClassAppraisings
 * (SignID, ClassID, CheckItemID or TitleID, SignDate, SignUserID, Remark, Imgs). A student's check
 * records, appraisals and punishments are kept in the student side's lists ("moralStudent":
 * CheckSigns, Appraisings, Punishs), so the student sees what staff register. A head teacher
 * (role 3) works on the classes he heads, other staff on every class.
 */
final class MoralStaffRoutes {
    private static final String AREA = "moralStaff";
    private static final String STUDENT = "moralStudent";

    static void register(PantoServer s) {
        final Db db = s.db();

        s.route("Common/TeacherClass", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.where(db.classes(), "HeadTeacherID", r.param("UserID", "-"))) {
                JsonObject o = new JsonObject();
                o.addProperty("ClassID", Db.str(e.getAsJsonObject(), "ClassID"));
                o.addProperty("ClassName", Db.str(e.getAsJsonObject(), "ClassName"));
                out.add(o);
            }
            return Reply.ok(out);
        });

        s.route("Common/SelectSemester", r -> {
            if (db.schoolById(r.param("SchoolID")) == null) return Reply.fail("学校不存在");
            JsonArray out = new JsonArray();
            JsonObject months = db.area(AREA).getAsJsonObject("SemesterMonths");
            for (JsonElement e : db.list("school", "Semesters")) {
                JsonObject o = e.getAsJsonObject().deepCopy(), m = months.getAsJsonObject(Db.str(o, "SemesterID"));
                o.add("Months", m.get("Months").deepCopy());
                o.addProperty("DefaultMonth", Db.str(m, "DefaultMonth"));
                out.add(o);
            }
            return Reply.ok(out);
        });

        // Departments, then grades, then classes, of the caller's classes.
        s.route("Moral/SelectClass", r -> {
            JsonArray classes = scope(db, r.param("userId"));
            if (classes == null) return Reply.fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonElement d : db.list("school", "Departments")) {
                JsonArray grades = new JsonArray();
                for (JsonElement c : Db.where(classes, "DepartmentID", Db.str(d.getAsJsonObject(), "DepartmentID"))) {
                    String grade = Db.str(c.getAsJsonObject(), "Grade") + "级";
                    JsonObject g = Db.first(grades, "Name", grade);
                    if (g == null) {
                        g = new JsonObject();
                        g.addProperty("Name", grade);
                        g.add("Children", new JsonArray());
                        grades.add(g);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("Id", Db.str(c.getAsJsonObject(), "ClassID"));
                    o.addProperty("Name", Db.str(c.getAsJsonObject(), "ClassName"));
                    g.getAsJsonArray("Children").add(o);
                }
                if (grades.size() > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Name", Db.str(d.getAsJsonObject(), "DepartmentName"));
                    o.add("Children", grades);
                    out.add(o);
                }
            }
            return Reply.ok(out);
        });

        s.route("Moral/SelectCheckItem", r -> Reply.ok(Db.where(db.list(AREA, "CheckItems"), "Type", r.param("type", "-"))));

        s.route("Moral/SelectTitle", r -> Reply.ok(Db.where(db.list(AREA, "Titles"), "Type", r.param("type", "-"))));

        s.route("Moral/SelectStudent", r -> {
            JsonArray out = new JsonArray();
            JsonArray classes = scope(db, r.param("userId"));
            if (classes == null) return Reply.fail("用户不存在");
            for (JsonElement u : students(db, classes)) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", Db.str(u.getAsJsonObject(), "UserID"));
                o.addProperty("Name", Db.str(u.getAsJsonObject(), "Name"));
                out.add(o);
            }
            return Reply.ok(out);
        });

        // ---- student check register ----
        s.route("moral/StudentCheckItem", r -> {
            JsonArray classes = scope(db, r.param("userId"));
            if (classes == null) return Reply.fail("用户不存在");
            JsonArray rows = new JsonArray();
            for (JsonElement e : Db.newest(db.list(STUDENT, "CheckSigns"), "SignDate")) {
                JsonObject c = e.getAsJsonObject();
                if (concerns(db, c, classes)) rows.add(checkRow(db, c));
            }
            JsonObject o = new JsonObject();
            o.add("CheckItem", Db.page(rows, r.param("PageIndex"), r.param("PageSize", "" + Math.max(1, rows.size()))));
            return Reply.ok(o);
        });

        s.route("Moral/StudentCheckItemAdd", r -> {
            JsonArray ids = new JsonArray();
            for (String id : r.param("StudentIDs", "").split(",")) {
                JsonObject u = student(db, id.trim());
                if (u == null) return Reply.fail("请选择学生");
                ids.add(Db.str(u, "UserID"));
            }
            JsonObject[] item = checkItem(db, r.param("CheckItemID"));
            if (item == null) return Reply.fail("请选择检查项目");
            JsonObject c = sign(db, r, "MS");
            c.addProperty("ClassID", Db.str(db.user(ids.get(0).getAsString()), "ClassID"));
            c.addProperty("ParentCheckItemsName", Db.str(item[0], "Name"));
            c.addProperty("CheckItemsName", Db.str(item[1], "Name"));
            c.addProperty("Score", item[1].get("Score").getAsInt());
            c.add("StudentIDs", ids);
            db.list(STUDENT, "CheckSigns").add(c);
            return Reply.ok(null, "登记成功");
        });

        s.route("Moral/StudentCheckItemDelete", r -> removed(Db.remove(db.list(STUDENT, "CheckSigns"), "SignID", r.param("id"))));

        // ---- class check register ----
        s.route("moral/ClassCheckItem", r -> {
            JsonArray classes = scope(db, r.param("userId"));
            if (classes == null) return Reply.fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.newest(db.list(AREA, "ClassChecks"), "SignDate")) {
                if (Db.first(classes, "ClassID", Db.str(e.getAsJsonObject(), "ClassID")) != null) {
                    out.add(checkRow(db, classCheck(db, e.getAsJsonObject())));
                }
            }
            return Reply.ok(out);
        });

        s.route("Moral/ClassCheckItemAdd", r -> {
            if (db.classOf(r.param("ClassID")) == null) return Reply.fail("请选择班级");
            if (checkItem(db, r.param("CheckItemID")) == null) return Reply.fail("请选择检查项目");
            JsonObject c = sign(db, r, "CC");
            c.addProperty("ClassID", r.param("ClassID"));
            c.addProperty("CheckItemID", r.param("CheckItemID"));
            db.list(AREA, "ClassChecks").add(c);
            return Reply.ok(null, "登记成功");
        });

        s.route("Moral/ClassCheckItemDetail", r -> {
            JsonObject c = Db.first(db.list(AREA, "ClassChecks"), "SignID", r.param("id"));
            return c == null ? Reply.fail("记录不存在") : Reply.ok(detail(db, classCheck(db, c)));
        });

        s.route("Moral/ClassCheckItemDelete", r -> removed(Db.remove(db.list(AREA, "ClassChecks"), "SignID", r.param("id"))));

        // ---- class appraisal register ----
        s.route("moral/ClassAppraising", r -> {
            JsonArray classes = scope(db, r.param("userId"));
            if (classes == null) return Reply.fail("用户不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.newest(db.list(AREA, "ClassAppraisings"), "SignDate")) {
                if (Db.first(classes, "ClassID", Db.str(e.getAsJsonObject(), "ClassID")) != null) {
                    out.add(classAppraisingRow(db, e.getAsJsonObject()));
                }
            }
            return Reply.ok(out);
        });

        s.route("Moral/ClassAppraisingAdd", r -> {
            if (db.classOf(r.param("ClassID")) == null) return Reply.fail("请选择班级");
            if (title(db, "2", r.param("TitleID")) == null) return Reply.fail("请选择优秀称号");
            JsonObject c = sign(db, r, "CA");
            c.addProperty("ClassID", r.param("ClassID"));
            c.addProperty("TitleID", r.param("TitleID"));
            db.list(AREA, "ClassAppraisings").add(c);
            return Reply.ok(null, "登记成功");
        });

        s.route("Moral/ClassAppraisingDetail", r -> {
            JsonObject c = Db.first(db.list(AREA, "ClassAppraisings"), "SignID", r.param("id"));
            if (c == null) return Reply.fail("记录不存在");
            JsonObject o = c.deepCopy();
            o.addProperty("CheckItemsName", Db.str(title(db, "2", Db.str(c, "TitleID")), "Name"));
            return Reply.ok(detail(db, o));
        });

        s.route("Moral/ClassAppraisingDelete", r -> removed(Db.remove(db.list(AREA, "ClassAppraisings"), "SignID", r.param("id"))));

        // ---- student appraisal and punishment registers ----
        s.route("moral/StudentAppraising", r -> studentRows(db, r, "Appraisings", "ExcellentStuTitleName", "AppraisingDate"));

        s.route("Moral/StudentAppraisingAdd", r -> {
            JsonObject t = title(db, "1", r.param("TitleID"));
            if (student(db, r.param("StudentID")) == null) return Reply.fail("请选择学生");
            if (t == null) return Reply.fail("请选择评优称号");
            JsonObject a = sign(db, r, "MA");
            a.addProperty("StudentID", r.param("StudentID"));
            a.addProperty("ExcellentStuTitleName", Db.str(t, "Name"));
            a.addProperty("AppraisingDate", Db.str(a, "SignDate"));
            db.list(STUDENT, "Appraisings").add(a);
            return Reply.ok(null, "登记成功");
        });

        s.route("Moral/StudentAppraisingDelete", r -> removed(Db.remove(db.list(STUDENT, "Appraisings"), "SignID", r.param("id"))));

        s.route("moral/StudentPunish", r -> studentRows(db, r, "Punishs", "PunishName", "SignDate"));

        // The punishment runs for the title's Months; it is expired once its end date is past.
        s.route("Moral/StudentPunishAdd", r -> {
            JsonObject t = title(db, "3", r.param("TitleID"));
            if (student(db, r.param("StudentID")) == null) return Reply.fail("请选择学生");
            if (t == null) return Reply.fail("请选择处分项");
            JsonObject p = sign(db, r, "MP");
            LocalDate end = LocalDate.parse(Db.str(p, "SignDate")).plusMonths(t.get("Months").getAsInt());
            p.addProperty("StudentID", r.param("StudentID"));
            p.addProperty("PunishName", Db.str(t, "Name"));
            p.addProperty("SignEndDate", end.toString());
            p.addProperty("IsCancel", 0);
            p.addProperty("IsExpire", end.isBefore(LocalDate.now()) ? 1 : 0);
            p.addProperty("PunishState", "1");
            db.list(STUDENT, "Punishs").add(p);
            return Reply.ok(null, "登记成功");
        });

        s.route("Moral/StudentPunishDelete", r -> removed(Db.remove(db.list(STUDENT, "Punishs"), "SignID", r.param("id"))));

        // ---- summaries (one class, one month) and recommendations (one class) ----
        s.route("moral/StudentStatistics", r -> {
            if (db.classOf(r.param("ClassID")) == null) return Reply.fail("班级不存在");
            JsonArray out = new JsonArray();
            for (JsonElement u : students(db, Db.where(db.classes(), "ClassID", r.param("ClassID")))) {
                out.add(studentSummary(db, u.getAsJsonObject(), r.param("Month", "-"), "Name"));
            }
            return Reply.ok(out);
        });

        s.route("moral/ClassStatistics", r -> {
            String classId = r.param("ClassID"), month = r.param("Month", "-");
            if (db.classOf(classId) == null) return Reply.fail("班级不存在");
            JsonArray all = new JsonArray();
            JsonArray classes = Db.where(db.classes(), "ClassID", classId);
            for (JsonElement e : db.list(STUDENT, "CheckSigns")) if (concerns(db, e.getAsJsonObject(), classes)) all.add(e);
            for (JsonElement e : Db.where(db.list(AREA, "ClassChecks"), "ClassID", classId)) all.add(classCheck(db, e.getAsJsonObject()));
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.newest(all, "SignDate")) {
                if (Db.str(e.getAsJsonObject(), "SignDate").startsWith(month)) out.add(checkRow(db, e.getAsJsonObject()));
            }
            return Reply.ok(out);
        });

        // Students of the class by total score, highest first.
        s.route("moral/StudentAppraisingStatistics", r -> {
            if (db.classOf(r.param("ClassID")) == null) return Reply.fail("班级不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement u : students(db, Db.where(db.classes(), "ClassID", r.param("ClassID")))) {
                rows.add(studentSummary(db, u.getAsJsonObject(), "", "StudentName"));
            }
            rows.sort((a, b) -> b.get("Score").getAsInt() - a.get("Score").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonObject o : rows) data.add(o);
            JsonObject o = new JsonObject();
            o.add("Data", data);
            return Reply.ok(o);
        });

        s.route("moral/ClassAppraisingStatistics", r -> {
            if (db.classOf(r.param("ClassID")) == null) return Reply.fail("班级不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.newest(Db.where(db.list(AREA, "ClassAppraisings"), "ClassID", r.param("ClassID")), "SignDate")) {
                out.add(classAppraisingRow(db, e.getAsJsonObject()));
            }
            return Reply.ok(out);
        });
    }

    /** The classes the user works on, or null for an unknown user. */
    private static JsonArray scope(Db db, String userId) {
        JsonObject u = db.user(userId);
        if (u == null) return null;
        return u.get("Role").getAsInt() == 3 ? Db.where(db.classes(), "HeadTeacherID", userId) : db.classes();
    }

    private static JsonArray students(Db db, JsonArray classes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.users()) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("Role").getAsInt() == 2 && Db.first(classes, "ClassID", Db.str(u, "ClassID")) != null) out.add(u);
        }
        return out;
    }

    private static JsonObject student(Db db, String id) {
        JsonObject u = db.user(id);
        return u != null && u.get("Role").getAsInt() == 2 ? u : null;
    }

    private static JsonObject title(Db db, String type, String id) {
        JsonObject t = Db.first(db.list(AREA, "Titles"), "Id", id);
        return t != null && Db.str(t, "Type").equals(type) ? t : null;
    }

    /** {parent group, child item} of a check item id, or null. */
    private static JsonObject[] checkItem(Db db, String id) {
        for (JsonElement g : db.list(AREA, "CheckItems")) {
            JsonObject c = Db.first(g.getAsJsonObject().getAsJsonArray("Children"), "Id", id);
            if (c != null) return new JsonObject[]{g.getAsJsonObject(), c};
        }
        return null;
    }

    /** A new record: SignID, SignDate (yyyy-MM-dd, today when not sent), SignUserID, Remark, Imgs. */
    private static JsonObject sign(Db db, Req r, String prefix) {
        JsonObject o = new JsonObject();
        o.addProperty("SignID", db.nextId(prefix));
        String[] d = r.param("CheckDate", "").trim().split("-");
        o.addProperty("SignDate", d.length == 3
                ? LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2].trim())).toString()
                : LocalDate.now().toString());
        o.addProperty("SignUserID", r.param("UserID", ""));
        o.addProperty("Remark", r.param("Remark", ""));
        JsonArray imgs = new JsonArray();
        for (File f : r.files().values()) imgs.add("/files/" + f.getName());
        o.add("Imgs", imgs);
        return o;
    }

    /** Whether a student check record concerns one of the classes: one of its students belongs to it. */
    private static boolean concerns(Db db, JsonObject c, JsonArray classes) {
        for (JsonElement id : c.getAsJsonArray("StudentIDs")) {
            if (Db.first(classes, "ClassID", Db.str(db.user(id.getAsString()), "ClassID")) != null) return true;
        }
        return false;
    }

    /** A class check with the names of its check item. */
    private static JsonObject classCheck(Db db, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject[] item = checkItem(db, Db.str(c, "CheckItemID"));
        o.addProperty("ParentCheckItemsName", item == null ? "" : Db.str(item[0], "Name"));
        o.addProperty("CheckItemsName", item == null ? "" : Db.str(item[1], "Name"));
        return o;
    }

    /** A list row of a check record: StudentNames only for a student check. */
    private static JsonObject checkRow(Db db, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("SignID", Db.str(c, "SignID"));
        o.addProperty("ClassName", Db.str(db.classOf(Db.str(c, "ClassID")), "ClassName"));
        if (c.has("StudentIDs")) {
            StringBuilder names = new StringBuilder();
            for (JsonElement id : c.getAsJsonArray("StudentIDs")) {
                names.append(names.length() == 0 ? "" : "、").append(Db.str(db.user(id.getAsString()), "Name"));
            }
            o.addProperty("StudentNames", names.toString());
        }
        o.addProperty("ParentCheckItemsName", Db.str(c, "ParentCheckItemsName"));
        o.addProperty("CheckItemsName", Db.str(c, "CheckItemsName"));
        o.addProperty("SignDate", Db.str(c, "SignDate"));
        return o;
    }

    private static JsonObject detail(Db db, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("ClassName", Db.str(db.classOf(Db.str(c, "ClassID")), "ClassName"));
        if (c.has("ParentCheckItemsName")) o.addProperty("ParentCheckItemsName", Db.str(c, "ParentCheckItemsName"));
        o.addProperty("CheckItemsName", Db.str(c, "CheckItemsName"));
        o.addProperty("SignDate", Db.str(c, "SignDate"));
        o.addProperty("SignName", Db.str(db.user(Db.str(c, "SignUserID")), "Name"));
        o.addProperty("Remark", Db.str(c, "Remark"));
        o.add("Imgs", c.has("Imgs") ? c.get("Imgs").deepCopy() : new JsonArray());
        return o;
    }

    private static JsonObject classAppraisingRow(Db db, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("SignID", Db.str(c, "SignID"));
        o.addProperty("ClassName", Db.str(db.classOf(Db.str(c, "ClassID")), "ClassName"));
        o.addProperty("Title", Db.str(title(db, "2", Db.str(c, "TitleID")), "Name"));
        o.addProperty("Date", Db.str(c, "SignDate"));
        return o;
    }

    /** Appraisals or punishments of the students of the caller's classes, newest first. */
    private static Reply studentRows(Db db, Req r, String list, String titleKey, String dateKey) {
        JsonArray classes = scope(db, r.param("userId"));
        if (classes == null) return Reply.fail("用户不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.list(STUDENT, list)) {
            JsonObject p = e.getAsJsonObject(), u = db.user(Db.str(p, "StudentID"));
            if (Db.first(classes, "ClassID", Db.str(u, "ClassID")) == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("SignID", Db.str(p, "SignID"));
            o.addProperty("StudentName", Db.str(u, "Name"));
            o.addProperty("ClassName", Db.str(db.classOf(Db.str(u, "ClassID")), "ClassName"));
            o.addProperty("Title", Db.str(p, titleKey));
            o.addProperty("Date", Db.str(p, dateKey));
            o.addProperty("IsCancel", p.has("IsCancel") ? p.get("IsCancel").getAsInt() : 0);
            o.addProperty("IsExpire", p.has("IsExpire") ? p.get("IsExpire").getAsInt() : 0);
            rows.add(o);
        }
        rows.sort((a, b) -> Db.str(b, "Date").compareTo(Db.str(a, "Date")));
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(o);
        return Reply.ok(out);
    }

    /**
     * A student's score (BaseScore plus the scores of his check records) with his appraisal titles
     * and punishments not cancelled, all within the month ("" = all time).
     */
    private static JsonObject studentSummary(Db db, JsonObject u, String month, String nameKey) {
        String id = Db.str(u, "UserID");
        JsonElement base = db.area(STUDENT).get("BaseScore");
        int score = base == null ? 100 : base.getAsInt();
        for (JsonElement e : db.list(STUDENT, "CheckSigns")) {
            JsonObject c = e.getAsJsonObject();
            if (Db.str(c, "SignDate").startsWith(month) && c.getAsJsonArray("StudentIDs").contains(u.get("UserID"))) {
                score += c.get("Score").getAsInt();
            }
        }
        StringBuilder appraising = new StringBuilder(), punish = new StringBuilder();
        for (JsonElement e : Db.where(db.list(STUDENT, "Appraisings"), "StudentID", id)) {
            if (Db.str(e.getAsJsonObject(), "AppraisingDate").startsWith(month)) {
                appraising.append(appraising.length() == 0 ? "" : "、").append(Db.str(e.getAsJsonObject(), "ExcellentStuTitleName"));
            }
        }
        for (JsonElement e : Db.where(db.list(STUDENT, "Punishs"), "StudentID", id)) {
            JsonObject p = e.getAsJsonObject();
            if (Db.str(p, "SignDate").startsWith(month) && !"1".equals(Db.str(p, "IsCancel"))) {
                punish.append(punish.length() == 0 ? "" : "、").append(Db.str(p, "PunishName"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty(nameKey, Db.str(u, "Name"));
        o.addProperty("StudentNo", Db.str(u, "Number"));
        o.addProperty("Score", score);
        o.addProperty("Punish", punish.toString());
        o.addProperty("Appraising", appraising.toString());
        return o;
    }

    private static Reply removed(int n) {
        return n == 0 ? Reply.fail("记录不存在") : Reply.ok(null, "删除成功");
    }
}
