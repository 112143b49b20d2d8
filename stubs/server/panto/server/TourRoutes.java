// Replacement of the school's server (a stand-in): paths of the class patrol and evaluation area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Data under "tour": CheckItems (groups by Type: 1 patrol 巡堂, 2 lesson evaluation 评课), Courses
 * (each class's lessons of the day, IsLessons 1 = in progress) and Registers (stored registers,
 * Date "yyyy-MM-dd HH:mm"). "Today" figures count the registers of today's date.
 */
final class TourRoutes {
    private static final String AREA = "tour";

    static void register(PantoServer s) {
        final Db db = s.db();

        // Specialties with the classes registered today: ClassNumber, Coverage and per specialty Achieve/Total.
        s.route("tour/specialty", r -> {
            if (db.user(r.param("userID")) == null) return Reply.fail("用户不存在");
            String type = r.param("type", "");
            JsonArray specialtys = new JsonArray();
            for (JsonElement e : db.list("school", "Specialties")) {
                JsonObject sp = e.getAsJsonObject();
                JsonArray classes = Db.where(db.classes(), "SpecialtyID", Db.str(sp, "SpecialtyID"));
                JsonObject o = new JsonObject();
                o.addProperty("ID", Db.str(sp, "SpecialtyID"));
                o.addProperty("Name", Db.str(sp, "SpecialtyName"));
                o.addProperty("Total", classes.size());
                o.addProperty("Achieve", done(db, classes, type));
                specialtys.add(o);
            }
            int classNumber = done(db, db.classes(), type), all = db.classes().size();
            JsonObject out = new JsonObject();
            out.addProperty("ClassNumber", classNumber);
            out.addProperty("Coverage", (all == 0 ? 0 : classNumber * 100 / all) + "%");
            out.add("Specialtys", specialtys);
            return Reply.ok(out);
        });

        // Classes of a specialty (all when none is sent), by keyword and state: 0 all, 1 not yet today, 2 done today.
        s.route("tour/specialtyclass", r -> {
            if (db.user(r.param("userID")) == null) return Reply.fail("用户不存在");
            String type = r.param("type", ""), state = r.param("state", "0");
            JsonArray classes = Db.where(db.classes(), "SpecialtyID", r.param("specialtID"));
            JsonArray list = new JsonArray();
            for (JsonElement e : classes) {
                JsonObject c = e.getAsJsonObject();
                int achieve = today(db, Db.str(c, "ClassID"), type);
                if (!Db.contains(Db.str(c, "ClassName"), r.param("keyword"))) continue;
                if ("1".equals(state) && achieve > 0 || "2".equals(state) && achieve == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ID", Db.str(c, "ClassID"));
                o.addProperty("Name", Db.str(c, "ClassName"));
                o.addProperty("Teacher", Db.str(db.user(Db.str(c, "HeadTeacherID")), "Name"));
                o.addProperty("Achieve", achieve);
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("Total", classes.size());
            out.addProperty("Achieve", done(db, classes, type));
            out.add("Classs", list);
            return Reply.ok(out);
        });

        // A class's register form: the check items of the type and the class's lessons of the day.
        s.route("tour/TourRegister", r -> {
            if (db.user(r.param("userID")) == null) return Reply.fail("用户不存在");
            if (db.classOf(r.param("classID")) == null) return Reply.fail("班级不存在");
            JsonObject out = new JsonObject();
            out.add("CheckItems", Db.where(db.list(AREA, "CheckItems"), "Type", r.param("type", "")).deepCopy());
            out.add("Courses", Db.where(db.list(AREA, "Courses"), "ClassID", r.param("classID")).deepCopy());
            return Reply.ok(out);
        });

        // Stores a register (multipart obj = IndexUpBean, file_0.. = photos).
        s.route("tour/TourRegisterAdd", r -> {
            if (db.user(r.param("UserID")) == null) return Reply.fail("用户不存在");
            String type = r.param("Type", ""), classId = r.param("ClassID");
            if (!"1".equals(type) && !"2".equals(type)) return Reply.fail("登记类型错误");
            if (db.classOf(classId) == null) return Reply.fail("班级不存在");
            JsonObject course = course(db, classId, r.param("CourseID"));
            if (course == null) return Reply.fail("该班级没有这门课");
            JsonArray items = new JsonArray();
            JsonElement sent = r.json().get("Items");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement id : sent.getAsJsonArray()) {
                    if (item(db, type, id.getAsString()) == null) return Reply.fail("检查项不存在");
                    items.add(id.getAsString());
                }
            }
            JsonArray imgs = new JsonArray();
            for (File f : r.files().values()) imgs.add(r.fileUrl(f));
            JsonObject reg = new JsonObject();
            reg.addProperty("ID", db.nextId("R"));
            reg.addProperty("Type", Integer.parseInt(type));
            reg.addProperty("UserID", r.param("UserID"));
            reg.addProperty("ClassID", classId);
            reg.addProperty("CourseID", Db.str(course, "CourseID"));
            reg.addProperty("Lessons", r.param("Lessons", ""));
            reg.add("Items", items);
            reg.addProperty("Remark", r.param("Remark", ""));
            reg.addProperty("Status", r.intParam("Status", 0));
            reg.addProperty("Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            reg.add("Imgs", imgs);
            db.list(AREA, "Registers").add(reg);
            return Reply.ok(new JsonArray(), "提交成功");
        });

        // Lesson evaluations (type 2) of a date, the caller's own when userID is sent; PageIndex from 0.
        s.route("tour/TourCourse", r -> {
            LocalDate date = date(r.param("date"));
            if (date == null) return Reply.fail("日期格式错误");
            JsonArray out = new JsonArray();
            for (JsonObject reg : registers(db, "2", date, r.param("userID"))) {
                JsonObject course = course(db, Db.str(reg, "ClassID"), Db.str(reg, "CourseID"));
                JsonObject o = new JsonObject();
                o.addProperty("ID", Db.str(reg, "ID"));
                o.addProperty("ClassName", Db.str(db.classOf(Db.str(reg, "ClassID")), "ClassName"));
                o.addProperty("CourseName", Db.str(course, "CourseName"));
                o.addProperty("Teacher", Db.str(course, "Teacher"));
                o.addProperty("Date", Db.str(reg, "Date"));
                o.addProperty("RegisterTeacher", Db.str(db.user(Db.str(reg, "UserID")), "Name"));
                out.add(o);
            }
            return Reply.ok(Db.page(out, r.param("PageIndex"), r.param("PageSize")));
        });

        // The caller's patrols (type 1) of a date; PageIndex from 0.
        s.route("tour/TourClass", r -> {
            if (db.user(r.param("userID")) == null) return Reply.fail("用户不存在");
            LocalDate date = date(r.param("date"));
            if (date == null) return Reply.fail("日期格式错误");
            JsonArray out = new JsonArray();
            for (JsonObject reg : registers(db, "1", date, r.param("userID"))) {
                int n = reg.getAsJsonArray("Items").size();
                JsonObject o = new JsonObject();
                o.addProperty("ID", Db.str(reg, "ID"));
                o.addProperty("ClassName", Db.str(db.classOf(Db.str(reg, "ClassID")), "ClassName"));
                o.addProperty("Date", Db.str(reg, "Date"));
                o.addProperty("Status", n == 0 ? "正常" : "发现问题" + n + "项");
                out.add(o);
            }
            return Reply.ok(Db.page(out, r.param("PageIndex"), r.param("PageSize")));
        });

        // One register: people, remark, photos, and the ticked check items by group.
        s.route("tour/ClassCourseDetail", r -> {
            JsonObject reg = Db.first(db.list(AREA, "Registers"), "ID", r.param("id"));
            if (reg == null) return Reply.fail("记录不存在");
            JsonObject course = course(db, Db.str(reg, "ClassID"), Db.str(reg, "CourseID")), cls = db.classOf(Db.str(reg, "ClassID"));
            JsonArray groups = new JsonArray();
            for (JsonElement g : Db.where(db.list(AREA, "CheckItems"), "Type", Db.str(reg, "Type"))) {
                JsonArray ticked = new JsonArray();
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("Items")) {
                    if (reg.getAsJsonArray("Items").contains(it.getAsJsonObject().get("ID"))) ticked.add(it.deepCopy());
                }
                if (ticked.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("GroupName", Db.str(g.getAsJsonObject(), "GroupName"));
                o.add("Items", ticked);
                groups.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("Teacher", Db.str(course, "Teacher"));
            out.addProperty("ClassName", Db.str(cls, "ClassName"));
            out.addProperty("ClassRoom", Db.str(course, "ClassRoom"));
            out.addProperty("ClassTeacher", Db.str(db.user(Db.str(cls, "HeadTeacherID")), "Name"));
            out.addProperty("Date", Db.str(reg, "Date"));
            out.addProperty("RegisterTeacher", Db.str(db.user(Db.str(reg, "UserID")), "Name"));
            out.addProperty("Remark", Db.str(reg, "Remark"));
            out.addProperty("Status", reg.get("Status").getAsInt());
            out.add("CheckItems", groups);
            out.add("Imgs", reg.getAsJsonArray("Imgs").deepCopy());
            return Reply.ok(out);
        });
    }

    /** How many of these classes have a register of the type today. */
    private static int done(Db db, JsonArray classes, String type) {
        int n = 0;
        for (JsonElement c : classes) if (today(db, Db.str(c.getAsJsonObject(), "ClassID"), type) > 0) n++;
        return n;
    }

    /** Registers of the type for a class today. */
    private static int today(Db db, String classId, String type) {
        int n = 0;
        for (JsonObject reg : registers(db, type, LocalDate.now(), null)) {
            if (Db.str(reg, "ClassID").equals(classId)) n++;
        }
        return n;
    }

    /** Registers of a type on a date (by one user when userId is not empty), newest first. */
    private static List<JsonObject> registers(Db db, String type, LocalDate date, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.list(AREA, "Registers")) {
            JsonObject reg = e.getAsJsonObject();
            if (!Db.str(reg, "Type").equals(type) || !date.equals(date(Db.str(reg, "Date")))) continue;
            if (userId != null && !userId.isEmpty() && !Db.str(reg, "UserID").equals(userId)) continue;
            out.add(reg);
        }
        out.sort((a, b) -> Db.str(b, "Date").compareTo(Db.str(a, "Date")));
        return out;
    }

    private static JsonObject course(Db db, String classId, String courseId) {
        return Db.first(Db.where(db.list(AREA, "Courses"), "ClassID", classId), "CourseID", courseId);
    }

    private static JsonObject item(Db db, String type, String id) {
        for (JsonElement g : Db.where(db.list(AREA, "CheckItems"), "Type", type)) {
            JsonObject it = Db.first(g.getAsJsonObject().getAsJsonArray("Items"), "ID", id);
            if (it != null) return it;
        }
        return null;
    }

    /** "yyyy-M-d" or "yyyy-MM-dd", with or without a time after it; null when not a date. */
    private static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("[ T]")[0].split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
