// Replacement of the school's server (a stand-in): paths of the enrolment area (staff side).
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * New students walk through the steps in enrol.Flows (a boarding-only step is skipped for day
 * students). Each student keeps its current step in FlowID ("" = finished) and Confirmed (a head
 * teacher's confirmation of the current step). FlowState of a step tells the app its screen:
 * 0 a responsible person, 1 the registration form, 2 the bed, 3 the head teacher. A step's
 * principals are its Principals, or the head teacher of the student's class for FlowState 3.
 * Beds are enrol.Buildings > rooms > beds; a bed with a StudentID is taken. Handled steps are
 * logged in enrol.Log with the date, for the "handled today" counts.
 */
final class EnrolRoutes {
    private static final String AREA = "enrol";

    static void register(PantoServer s) {
        final Db db = s.db();

        // ScanType 1: ID-card number; otherwise the student's QR code content.
        s.route("RecruitStudent/ScanCode", r -> {
            String content = r.param("ScanContent", "").trim();
            JsonObject st = Db.first(students(db), "1".equals(r.param("ScanType")) ? "IDCardNumber" : "QRCode", content);
            if (content.isEmpty() || st == null) return Reply.fail("1".equals(r.param("ScanType")) ? "此身份证不是系统身份证" : "此二维码不是系统二维码");
            String user = r.param("UserID", "");
            area(db).addProperty("Last" + user, Db.str(st, "StudentID"));
            JsonObject o = new JsonObject();
            o.add("Info", info(db, st));
            JsonArray flows = new JsonArray();
            JsonArray steps = steps(db, st);
            // The current step first, then the later ones; all of them (done) once finished.
            int cur = current(steps, st);
            for (int i = Math.max(cur, 0); i < steps.size(); i++) {
                JsonObject f = steps.get(i).getAsJsonObject(), b = new JsonObject();
                b.addProperty("FlowID", Db.str(f, "FlowID"));
                b.addProperty("Name", Db.str(f, "Name"));
                b.addProperty("State", cur < 0 ? 2 : i == cur ? 1 : 0);
                b.addProperty("FlowState", f.get("FlowState").getAsInt());
                b.addProperty("IsPrincipal", principal(db, f, st, user) ? 1 : 0);
                b.addProperty("Principal", principalNames(db, f, st));
                // After the last step the finished card is next, for whoever handles that step.
                b.addProperty("IsNextPrincipal", i + 1 == steps.size() || principal(db, steps.get(i + 1).getAsJsonObject(), st, user) ? 1 : 0);
                flows.add(b);
            }
            o.add("Flows", flows);
            o.add("Beds", freeBeds(db));
            return Reply.ok(o);
        });

        // Action "2": the head teacher confirms the step; "1" and "3": the step is done, next one.
        s.route("RecruitStudent/FlowConfirm", r -> {
            JsonObject st = Db.first(students(db), "StudentID", r.param("StudentID"));
            String user = r.param("UserID", "");
            Reply no = check(db, st, r.param("FlowID"), user);
            if (no != null) return no;
            JsonObject f = flow(db, Db.str(st, "FlowID"));
            int kind = f.get("FlowState").getAsInt();
            if (kind == 1 || kind == 2) return Reply.fail("请在" + Db.str(f, "Name") + "页面办理");
            if ("2".equals(r.param("Action"))) {
                if (kind != 3) return Reply.fail("操作类型错误");
                st.addProperty("Confirmed", 1);
                return Reply.ok(null, "已确认");
            }
            advance(db, st, user);
            return Reply.ok(null, "办理成功");
        });

        // Tree of the school's departments > specialties > classes of the current intake.
        s.route("RecruitStudent/SelectSpecialty", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement d : db.list("school", "Departments")) {
                JsonObject g = node("Id", Db.str(d.getAsJsonObject(), "DepartmentID"), Db.str(d.getAsJsonObject(), "DepartmentName"));
                JsonArray specs = new JsonArray();
                for (JsonElement p : Db.where(db.list("school", "Specialties"), "DepartmentID", Db.str(g, "Id"))) {
                    JsonObject sp = node("Id", Db.str(p.getAsJsonObject(), "SpecialtyID"), Db.str(p.getAsJsonObject(), "SpecialtyName"));
                    JsonArray cls = new JsonArray();
                    for (JsonElement c : intake(db)) {
                        if (Db.str(c.getAsJsonObject(), "SpecialtyID").equals(Db.str(sp, "Id"))) {
                            cls.add(node("Id", Db.str(c.getAsJsonObject(), "ClassID"), Db.str(c.getAsJsonObject(), "ClassName")));
                        }
                    }
                    sp.add("Children", cls);
                    specs.add(sp);
                }
                g.add("Children", specs);
                if (specs.size() > 0) out.add(g);
            }
            return Reply.ok(out);
        });

        // The registration step: the student is found by ID number, else the caller's last scan.
        s.route("RecruitStudent/StudentRegister", r -> {
            String user = r.param("UserID", "");
            JsonObject st = Db.first(students(db), "IDCardNumber", r.param("CardNo", "-"));
            if (st == null || kind(db, st) != 1) st = Db.first(students(db), "StudentID", Db.str(area(db), "Last" + user));
            if (st == null || kind(db, st) != 1) return Reply.fail("未找到待登记的新生");
            Reply no = check(db, st, Db.str(st, "FlowID"), user);
            if (no != null) return no;
            JsonObject c = klass(db, r.param("ClassID"));
            if (c == null || !Db.str(c, "SpecialtyID").equals(r.param("SpecialtyID"))) return Reply.fail("请选择专业和班级");
            for (String k : new String[]{"Name", "Sex", "Phone", "Address", "FamilyName", "FamilyPhone", "SpecialtyID", "ClassID"}) {
                if (r.param(k) != null) st.addProperty(k, r.param(k));
            }
            st.addProperty("IDCardNumber", r.param("CardNo"));
            st.addProperty("StudyType", r.intParam("StudyType", 0));
            advance(db, st, user);
            return Reply.ok(null, "登记成功");
        });

        // The bed step of the flow.
        s.route("RecruitStudent/AllotBed", r -> {
            JsonObject st = Db.first(students(db), "StudentID", r.param("StudentID"));
            String user = r.param("UserID", "");
            Reply no = check(db, st, r.param("FlowID"), user);
            if (no != null) return no;
            if (kind(db, st) != 2) return Reply.fail("当前流程不是分配床位");
            no = takeBed(db, st, r.param("BedID"));
            if (no != null) return no;
            advance(db, st, user);
            return Reply.ok(null, "分配成功");
        });

        // A teacher moves a boarder to another free bed.
        s.route("RecruitStudent/TeacherSetBed", r -> {
            JsonObject st = Db.first(students(db), "StudentID", r.param("StudentID"));
            if (st == null) return Reply.fail("学生不存在");
            if (st.get("StudyType").getAsInt() != 0) return Reply.fail("走读学生不允许修改床位！");
            Reply no = takeBed(db, st, r.param("BedID"));
            return no != null ? no : Reply.ok(null, "修改成功");
        });

        // Counters and the students still in the flow.
        s.route("RecruitStudent/TeacherFlows", r -> {
            JsonObject o = counters(db, r.param("userid", ""));
            JsonArray list = new JsonArray();
            for (JsonElement e : students(db)) {
                JsonObject st = e.getAsJsonObject();
                if (!Db.str(st, "FlowID").isEmpty()) list.add(brief(db, st));
            }
            o.add("Students", list);
            return o;
        });

        // Counters and, per step, the students past it (Count1) and at it (Count2).
        s.route("RecruitStudent/TeacherFlowsReport", r -> {
            JsonObject o = counters(db, r.param("userid", ""));
            JsonArray list = new JsonArray();
            for (JsonElement e : db.list(AREA, "Flows")) {
                JsonObject f = e.getAsJsonObject();
                int done = 0, at = 0;
                for (JsonElement x : students(db)) {
                    JsonObject st = x.getAsJsonObject();
                    JsonArray steps = steps(db, st);
                    int i = index(steps, Db.str(f, "FlowID")), cur = current(steps, st);
                    if (i < 0) continue;
                    if (cur < 0 || cur > i) done++;
                    else if (cur == i) at++;
                }
                JsonObject b = new JsonObject();
                b.addProperty("Name", Db.str(f, "Name"));
                b.addProperty("Count1", done);
                b.addProperty("Count2", at);
                list.add(b);
            }
            o.add("Flows", list);
            return o;
        });

        // A head teacher's classes of the intake and their new students, by class and name.
        s.route("RecruitStudent/TeacherNewStudents", r -> {
            String user = r.param("userid", ""), classId = r.param("classid"), keyword = r.param("keyword");
            JsonArray classes = new JsonArray(), list = new JsonArray();
            for (JsonElement c : intake(db)) {
                JsonObject k = c.getAsJsonObject();
                if (!Db.str(k, "HeadTeacherID").equals(user)) continue;
                JsonObject b = new JsonObject();
                b.addProperty("ClassID", Db.str(k, "ClassID"));
                b.addProperty("ClassName", Db.str(k, "ClassName"));
                classes.add(b);
                for (JsonElement e : Db.where(students(db), "ClassID", Db.str(k, "ClassID"))) {
                    JsonObject st = e.getAsJsonObject();
                    if ((classId == null || classId.equals(Db.str(st, "ClassID"))) && Db.contains(Db.str(st, "Name"), keyword)) {
                        list.add(brief(db, st));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("Student", list);
            o.add("Class", classes);
            return o;
        });

        s.route("RecruitStudent/TeacherStudentInfo", r -> {
            JsonObject st = Db.first(students(db), "StudentID", r.param("studentid"));
            if (st == null) return Reply.fail("学生不存在");
            JsonObject o = new JsonObject();
            o.add("Info", info(db, st));
            o.add("Beds", freeBeds(db));
            return o;
        });

        // A day student gives back the bed.
        s.route("RecruitStudent/TeacherEditStudent", r -> {
            JsonObject st = Db.first(students(db), "StudentID", r.param("StudentID"));
            if (st == null) return Reply.fail("学生不存在");
            for (String k : new String[]{"Name", "Sex", "Phone", "Address", "FamilyName", "FamilyPhone"}) {
                if (r.param(k) != null) st.addProperty(k, r.param(k));
            }
            st.addProperty("IDCardNumber", r.param("CardNo", Db.str(st, "IDCardNumber")));
            st.addProperty("StudyType", r.intParam("StudyType", st.get("StudyType").getAsInt()));
            if (st.get("StudyType").getAsInt() != 0) freeBed(db, st);
            return Reply.ok(null, "修改成功");
        });

        // The photo of the new student who is this user.
        s.route("RecruitStudent/StudentImgUpdate", r -> {
            JsonObject st = Db.first(students(db), "UserID", r.param("UserID"));
            if (st == null || r.files().isEmpty()) return Reply.fail("上传失败");
            String url = r.fileUrl(r.files().values().iterator().next());
            st.addProperty("Img", url);
            JsonArray out = new JsonArray();
            out.add(url);
            return Reply.ok(out);
        });
    }

    private static JsonObject area(Db db) { return db.area(AREA); }

    static JsonArray students(Db db) { return db.list(AREA, "Students"); }

    private static JsonObject flow(Db db, String id) { return Db.first(db.list(AREA, "Flows"), "FlowID", id); }

    /** Classes of the current intake: the school's of the newest grade and the area's own. */
    private static JsonArray intake(Db db) {
        JsonArray out = new JsonArray();
        for (JsonElement c : db.classes()) if ("2025".equals(Db.str(c.getAsJsonObject(), "Grade"))) out.add(c);
        for (JsonElement c : db.list(AREA, "Classes")) out.add(c);
        return out;
    }

    static JsonObject klass(Db db, String id) { return Db.first(intake(db), "ClassID", id); }

    private static JsonObject node(String key, String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(key, id);
        o.addProperty("Name", name);
        return o;
    }

    /** The student's steps in order (the boarding-only ones left out for day students). */
    static JsonArray steps(Db db, JsonObject st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.list(AREA, "Flows")) {
            if (!Db.str(e.getAsJsonObject(), "Boarding").equals("1") || st.get("StudyType").getAsInt() == 0) out.add(e);
        }
        return out;
    }

    private static int index(JsonArray steps, String flowId) {
        for (int i = 0; i < steps.size(); i++) {
            if (Db.str(steps.get(i).getAsJsonObject(), "FlowID").equals(flowId)) return i;
        }
        return -1;
    }

    static int current(JsonArray steps, JsonObject st) { return index(steps, Db.str(st, "FlowID")); }

    static int kind(Db db, JsonObject st) {
        JsonObject f = flow(db, Db.str(st, "FlowID"));
        return f == null ? -1 : f.get("FlowState").getAsInt();
    }

    private static JsonArray principals(Db db, JsonObject f, JsonObject st) {
        if (f.get("FlowState").getAsInt() == 3) {
            JsonArray a = new JsonArray();
            a.add(Db.str(klass(db, Db.str(st, "ClassID")), "HeadTeacherID"));
            return a;
        }
        return f.getAsJsonArray("Principals");
    }

    private static boolean principal(Db db, JsonObject f, JsonObject st, String user) {
        for (JsonElement e : principals(db, f, st)) if (e.getAsString().equals(user)) return true;
        return false;
    }

    private static String principalNames(Db db, JsonObject f, JsonObject st) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : principals(db, f, st)) {
            JsonObject u = db.user(e.getAsString());
            if (u != null) b.append(b.length() > 0 ? "、" : "").append(Db.str(u, "Name"));
        }
        return b.toString();
    }

    /** Null when the user may handle the student's current step flowId, else the refusal. */
    private static Reply check(Db db, JsonObject st, String flowId, String user) {
        if (st == null) return Reply.fail("学生不存在");
        if (Db.str(st, "FlowID").isEmpty()) return Reply.fail("该新生已完成报到");
        if (!Db.str(st, "FlowID").equals(flowId)) return Reply.fail("该流程已办理");
        if (!principal(db, flow(db, flowId), st, user)) return Reply.fail("您不是当前节点责任人");
        return null;
    }

    /** Logs the current step as handled by the user today and moves to the next ("" after the last). */
    private static void advance(Db db, JsonObject st, String user) {
        JsonObject log = new JsonObject();
        log.addProperty("UserID", user);
        log.addProperty("StudentID", Db.str(st, "StudentID"));
        log.addProperty("FlowID", Db.str(st, "FlowID"));
        log.addProperty("Date", today());
        db.list(AREA, "Log").add(log);
        JsonArray steps = steps(db, st);
        int next = current(steps, st) + 1;
        st.addProperty("FlowID", next < steps.size() ? Db.str(steps.get(next).getAsJsonObject(), "FlowID") : "");
        st.addProperty("Confirmed", 0);
    }

    private static String today() { return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()); }

    /** Total new students, those waiting at the user's steps, and the user's steps handled today. */
    private static JsonObject counters(Db db, String user) {
        int pending = 0, handled = 0;
        for (JsonElement e : students(db)) {
            JsonObject st = e.getAsJsonObject();
            JsonObject f = flow(db, Db.str(st, "FlowID"));
            if (f != null && principal(db, f, st, user)) pending++;
        }
        for (JsonElement e : db.list(AREA, "Log")) {
            JsonObject l = e.getAsJsonObject();
            if (Db.str(l, "UserID").equals(user) && Db.str(l, "Date").equals(today())) handled++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Total", students(db).size());
        o.addProperty("Today0", pending);
        o.addProperty("Today1", handled);
        return o;
    }

    private static JsonObject brief(Db db, JsonObject st) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", Db.str(st, "StudentID"));
        o.addProperty("Name", Db.str(st, "Name"));
        o.addProperty("ClassName", Db.str(klass(db, Db.str(st, "ClassID")), "ClassName"));
        o.addProperty("SpecialtyName", specialtyName(db, st));
        o.addProperty("Img", Db.str(st, "Img"));
        return o;
    }

    private static String specialtyName(Db db, JsonObject st) {
        return Db.str(Db.first(db.list("school", "Specialties"), "SpecialtyID", Db.str(st, "SpecialtyID")), "SpecialtyName");
    }

    static JsonObject info(Db db, JsonObject st) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"StudentID", "Name", "Sex", "Phone", "Img", "Address", "SpecialtyID", "IDCardNumber",
                "CardNo", "FamilyName", "FamilyPhone", "FamilyID", "QRCodeImg"}) {
            o.addProperty(k, Db.str(st, k));
        }
        o.addProperty("ID", Db.str(st, "StudentID"));
        JsonObject c = klass(db, Db.str(st, "ClassID"));
        o.addProperty("Class", Db.str(c, "ClassName"));
        o.addProperty("Teacher", Db.str(db.user(Db.str(c, "HeadTeacherID")), "Name"));
        o.addProperty("SpecialtyName", specialtyName(db, st));
        o.addProperty("StudyType", st.get("StudyType").getAsInt());
        o.addProperty("State", Db.str(st, "Confirmed").equals("1") ? 1 : 0);
        o.addProperty("FlowIsFinish", Db.str(st, "FlowID").isEmpty() ? 1 : 0);
        o.addProperty("Dorm", dorm(db, Db.str(st, "BedID")));
        return o;
    }

    /** "Building Room Bed" of a bed id, "" when none. */
    private static String dorm(Db db, String bedId) {
        for (JsonElement b : db.list(AREA, "Buildings")) {
            for (JsonElement room : b.getAsJsonObject().getAsJsonArray("Child")) {
                JsonObject bed = Db.first(room.getAsJsonObject().getAsJsonArray("Child"), "ID", bedId);
                if (bed != null && !bedId.isEmpty()) {
                    return Db.str(b.getAsJsonObject(), "Name") + Db.str(room.getAsJsonObject(), "Name") + Db.str(bed, "Name");
                }
            }
        }
        return "";
    }

    private static JsonObject bed(Db db, String bedId) {
        for (JsonElement b : db.list(AREA, "Buildings")) {
            for (JsonElement room : b.getAsJsonObject().getAsJsonArray("Child")) {
                JsonObject bed = Db.first(room.getAsJsonObject().getAsJsonArray("Child"), "ID", bedId);
                if (bed != null) return bed;
            }
        }
        return null;
    }

    private static Reply takeBed(Db db, JsonObject st, String bedId) {
        JsonObject bed = bed(db, bedId == null ? "" : bedId);
        if (bed == null) return Reply.fail("床位不存在");
        String holder = Db.str(bed, "StudentID");
        if (!holder.isEmpty() && !holder.equals(Db.str(st, "StudentID"))) return Reply.fail("该床位已被占用");
        freeBed(db, st);
        bed.addProperty("StudentID", Db.str(st, "StudentID"));
        st.addProperty("BedID", Db.str(bed, "ID"));
        return null;
    }

    private static void freeBed(Db db, JsonObject st) {
        JsonObject old = bed(db, Db.str(st, "BedID"));
        if (old != null) old.remove("StudentID");
        st.addProperty("BedID", "");
    }

    /** Buildings > rooms > beds, only the free beds (rooms and buildings without one left out). */
    static JsonArray freeBeds(Db db) {
        JsonArray out = new JsonArray();
        for (JsonElement b : db.list(AREA, "Buildings")) {
            JsonObject bo = b.getAsJsonObject(), nb = node("ID", Db.str(bo, "ID"), Db.str(bo, "Name"));
            nb.addProperty("Img", Db.str(bo, "Img"));
            JsonArray rooms = new JsonArray();
            for (JsonElement room : bo.getAsJsonArray("Child")) {
                JsonObject ro = room.getAsJsonObject(), nr = node("ID", Db.str(ro, "ID"), Db.str(ro, "Name"));
                JsonArray beds = new JsonArray();
                for (JsonElement bed : ro.getAsJsonArray("Child")) {
                    if (Db.str(bed.getAsJsonObject(), "StudentID").isEmpty()) {
                        beds.add(node("ID", Db.str(bed.getAsJsonObject(), "ID"), Db.str(bed.getAsJsonObject(), "Name")));
                    }
                }
                nr.add("Child", beds);
                if (beds.size() > 0) rooms.add(nr);
            }
            nb.add("Child", rooms);
            if (rooms.size() > 0) out.add(nb);
        }
        return out;
    }
}
