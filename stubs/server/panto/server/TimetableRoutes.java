// Replacement of the school's server (a stand-in): paths of the timetable area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Timetable of a week (a teacher's lessons, or a student's class), roll call of one lesson
 * (discipline, attendance, seatwork) and self-study attendance. A lesson's CourseID is the seeded
 * course id and the week ("K01-3"), so each week's lesson has its own roll call. Self-study
 * statuses are kept per class, type (1 morning, 2 evening) and date.
 */
final class TimetableRoutes {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(PantoServer s) {
        final Db db = s.db();

        // userID, [week]: the week's lessons (current week when none is given).
        s.route("classschedule", r -> {
            JsonObject user = db.user(r.param("userID"));
            if (user == null) return Reply.fail("用户不存在");
            JsonObject sem = db.area("timetable").getAsJsonObject("Semester");
            int weeks = sem.get("SemesterWeek").getAsInt();
            int week = r.intParam("week", sem.get("CurrentWeek").getAsInt());
            if (week < 1 || week > weeks) return Reply.fail("周次超出本学期范围");
            LocalDate monday = LocalDate.parse(Db.str(sem, "StartDate")).plusDays(7L * (week - 1));
            JsonArray lessonTime = db.list("timetable", "LessonTime");
            JsonObject o = new JsonObject();
            o.addProperty("SemesterName", Db.str(sem, "SemesterName"));
            o.addProperty("CurrentWeek", sem.get("CurrentWeek").getAsInt());
            o.addProperty("SemesterWeek", weeks);
            o.addProperty("Lessons", lessonTime.size());
            o.addProperty("Month", monday.getMonthValue());
            o.add("LessonTime", lessonTime.deepCopy());
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("Num", i + 1);
                d.addProperty("Week", WEEK[i]);
                d.addProperty("Day", String.format("%02d-%02d", monday.plusDays(i).getMonthValue(), monday.plusDays(i).getDayOfMonth()));
                days.add(d);
            }
            o.add("Weekday", days);
            o.add("TeacherClass", new JsonArray());
            boolean student = Db.isStudent(user);
            JsonArray courses = new JsonArray();
            for (JsonElement e : db.list("timetable", "Courses")) {
                JsonObject c = e.getAsJsonObject();
                boolean mine = student ? Db.str(c, "ClassID").equals(Db.str(user, "ClassID"))
                        : Db.str(c, "TeacherID").equals(Db.str(user, "UserID"));
                if (mine && week >= c.get("StartWeek").getAsInt() && week <= c.get("EndWeek").getAsInt()) {
                    JsonObject x = new JsonObject();
                    x.addProperty("CourseID", Db.str(c, "ID") + "-" + week);
                    x.addProperty("Course", Db.str(c, "Course"));
                    x.addProperty("ClassName", Db.str(db.classOf(Db.str(c, "ClassID")), "ClassName"));
                    x.addProperty("Building", Db.str(c, "Building"));
                    x.addProperty("ClassRoom", Db.str(c, "ClassRoom"));
                    x.addProperty("Teacher", Db.str(db.user(Db.str(c, "TeacherID")), "Name"));
                    x.addProperty("WeekNum", c.get("WeekNum").getAsInt());
                    x.addProperty("Lessons", c.get("Lessons").getAsInt());
                    x.addProperty("LessonsCnt", c.get("LessonsCnt").getAsInt());
                    x.addProperty("Date", monday.plusDays(c.get("WeekNum").getAsInt() - 1).toString());
                    courses.add(x);
                }
            }
            o.add("Course", courses);
            return Reply.ok(o);
        });

        String[][] kinds = {{"discipline", "setdiscipline"}, {"attendance", "SetAttendance"}, {"seatwork", "SetSeatwork"}};
        for (String[] k : kinds) {
            final String kind = k[0];
            // userID, courseID: the lesson's students with their status of this kind.
            s.route("classschedule/" + kind, r -> {
                JsonObject course = lesson(db, r.param("courseID"));
                if (course == null) return Reply.fail("课程不存在");
                if (!Db.str(course, "TeacherID").equals(r.param("userID"))) return Reply.fail("只有任课教师可以登记");
                return situation(db, kind, Db.str(course, "ClassID"), r.param("courseID"), null);
            });
            // {CourseID, UserID, Status:[{StudentID, StatusID}]}: stores each student's status.
            s.route("classschedule/" + k[1], r -> {
                JsonObject course = lesson(db, r.param("CourseID"));
                if (course == null) return Reply.fail("课程不存在");
                if (!Db.str(course, "TeacherID").equals(r.param("UserID"))) return Reply.fail("只有任课教师可以登记");
                return store(db, r, kind, Db.str(course, "ClassID"), r.param("CourseID"), null);
            });
        }

        // userID, type, [depID], [keyword]: departments with specialties, and the specialties matching.
        s.route("Attendance/SelfStudySpecialty", r -> {
            if (!selfStudyType(r.param("type"))) return Reply.fail("自习类型错误");
            JsonArray specialties = db.list("school", "Specialties");
            JsonArray deps = new JsonArray(), list = new JsonArray();
            for (JsonElement e : db.list("school", "Departments")) {
                String id = Db.str(e.getAsJsonObject(), "DepartmentID");
                if (Db.first(specialties, "DepartmentID", id) != null) {
                    deps.add(bean(id, Db.str(e.getAsJsonObject(), "DepartmentName")));
                }
            }
            for (JsonElement e : Db.where(specialties, "DepartmentID", r.param("depID"))) {
                String name = Db.str(e.getAsJsonObject(), "SpecialtyName");
                if (Db.contains(name, r.param("keyword"))) list.add(bean(Db.str(e.getAsJsonObject(), "SpecialtyID"), name));
            }
            JsonObject o = new JsonObject();
            o.add("Departments", deps);
            o.add("Specialtys", list);
            return Reply.ok(o);
        });

        // userID, specialtyID, type: the specialty's classes with expected and registered counts today.
        s.route("Attendance/SelfStudyClass", r -> {
            if (!selfStudyType(r.param("type"))) return Reply.fail("自习类型错误");
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.where(db.classes(), "SpecialtyID", r.param("specialtyID", "?"))) {
                String classId = Db.str(e.getAsJsonObject(), "ClassID");
                int done = 0;
                for (JsonElement x : records(db)) {
                    JsonObject rec = x.getAsJsonObject();
                    if (Db.str(rec, "Kind").equals("selfstudy" + r.param("type")) && Db.str(rec, "CourseID").equals(classId)
                            && Db.str(rec, "Date").equals(LocalDate.now().toString())) done++;
                }
                JsonObject c = new JsonObject();
                c.addProperty("ClassID", classId);
                c.addProperty("ClassName", Db.str(e.getAsJsonObject(), "ClassName"));
                c.addProperty("ShouldCount", roster(db, classId).size());
                c.addProperty("ActualCount", done);
                out.add(c);
            }
            return Reply.ok(out);
        });

        // userID, classID, type: the class's students with today's self-study status.
        s.route("Attendance/Situation", r -> {
            if (!selfStudyType(r.param("type"))) return Reply.fail("自习类型错误");
            if (db.classOf(r.param("classID")) == null) return Reply.fail("班级不存在");
            return situation(db, "selfstudy" + r.param("type"), r.param("classID"), r.param("classID"), LocalDate.now().toString());
        });

        // {CourseID (the class), Type, Date, UserID, Status:[{StudentID, StatusID}]}.
        s.route("Attendance/SetSituation", r -> {
            if (!selfStudyType(r.param("Type"))) return Reply.fail("自习类型错误");
            if (db.classOf(r.param("CourseID")) == null) return Reply.fail("班级不存在");
            return store(db, r, "selfstudy" + r.param("Type"), r.param("CourseID"), r.param("CourseID"),
                    r.param("Date", LocalDate.now().toString()));
        });
    }

    private static boolean selfStudyType(String type) {
        return "1".equals(type) || "2".equals(type);
    }

    private static JsonObject bean(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("Name", name);
        return o;
    }

    private static JsonArray records(Db db) {
        return db.list("timetable", "Records");
    }

    /** The seeded course of a lesson id "K01-3", or null when no such lesson is held that week. */
    private static JsonObject lesson(Db db, String courseId) {
        if (courseId == null || courseId.lastIndexOf('-') < 0) return null;
        JsonObject c = Db.first(db.list("timetable", "Courses"), "ID", courseId.substring(0, courseId.lastIndexOf('-')));
        int week;
        try {
            week = Integer.parseInt(courseId.substring(courseId.lastIndexOf('-') + 1));
        } catch (NumberFormatException e) {
            return null;
        }
        return c == null || week < c.get("StartWeek").getAsInt() || week > c.get("EndWeek").getAsInt() ? null : c;
    }

    private static JsonArray roster(Db db, String classId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.where(db.users(), "ClassID", classId)) {
            if (Db.isStudent(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    private static JsonObject record(Db db, String kind, String courseId, String studentId, String date) {
        for (JsonElement e : records(db)) {
            JsonObject rec = e.getAsJsonObject();
            if (Db.str(rec, "Kind").equals(kind) && Db.str(rec, "CourseID").equals(courseId)
                    && Db.str(rec, "StudentID").equals(studentId) && (date == null || Db.str(rec, "Date").equals(date))) {
                return rec;
            }
        }
        return null;
    }

    private static JsonArray statuses(Db db, String kind) {
        return db.area("timetable").getAsJsonObject("Statuses").getAsJsonArray(kind.startsWith("selfstudy") ? "selfstudy" : kind);
    }

    /** Status list and students; a student without a stored status has the default one, IsCommit 0. */
    private static Reply situation(Db db, String kind, String classId, String courseId, String date) {
        JsonArray status = statuses(db, kind);
        JsonObject def = Db.first(status, "IsDefault", "1");
        JsonArray students = new JsonArray();
        for (JsonElement e : roster(db, classId)) {
            JsonObject u = e.getAsJsonObject();
            JsonObject rec = record(db, kind, courseId, Db.str(u, "UserID"), date);
            JsonObject st = rec == null ? def : Db.first(status, "ID", Db.str(rec, "StatusID"));
            JsonObject o = new JsonObject();
            o.addProperty("StudentID", Db.str(u, "UserID"));
            o.addProperty("StudentName", Db.str(u, "Name"));
            o.addProperty("Img", Db.str(u, "Img"));
            o.addProperty("StatusID", Db.str(st, "ID"));
            o.addProperty("StatusName", Db.str(st, "Name"));
            o.addProperty("IsCommit", rec == null ? 0 : 1);
            students.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("Status", status.deepCopy());
        o.add("Students", students);
        return Reply.ok(o);
    }

    /** Checks every entry first (a student of the class, a status of the kind), then stores them all. */
    private static Reply store(Db db, Req r, String kind, String classId, String courseId, String date) {
        JsonElement list = r.json().get("Status");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return Reply.fail("请选择学生");
        JsonArray roster = roster(db, classId), status = statuses(db, kind);
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            if (Db.first(roster, "UserID", Db.str(x, "StudentID")) == null) return Reply.fail("学生不在本班");
            if (Db.first(status, "ID", Db.str(x, "StatusID")) == null) return Reply.fail("状态不存在");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            JsonObject rec = record(db, kind, courseId, Db.str(x, "StudentID"), date);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("Kind", kind);
                rec.addProperty("CourseID", courseId);
                rec.addProperty("StudentID", Db.str(x, "StudentID"));
                if (date != null) rec.addProperty("Date", date);
                records(db).add(rec);
            }
            rec.addProperty("StatusID", Db.str(x, "StatusID"));
            rec.addProperty("UserID", r.param("UserID"));
        }
        return Reply.ok(null, "提交成功");
    }
}
