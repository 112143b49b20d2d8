// Replacement of the school's server (a stand-in): paths of the new students area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The new student's own pages. The student is the enrol.Students record whose UserID is the caller:
 * name, phone, photo, QR code, class, steps and the first family member live there (shared with the
 * staff side). What only the student's record form holds (nation, political status, health,
 * addresses, relations, the second family member, exam data, RecruitStudentType, and RegisterStatus:
 * 2 = the form may be edited) is in newStudent.Records by StudentID. Codes are named from
 * newStudent.Dictionary (per school and type). The places of the steps are newStudent.Places; the
 * duty students and enrolment teachers who answer for help are newStudent.DutyStudents / Principals.
 */
final class NewStudentRoutes {
    private static final String AREA = "newStudent";
    /** Fields of the record form kept in the own record; Phone and family member 1 go to the enrol record. */
    private static final String[] OWN = {"PoliticalStation", "HealthStatus", "SchoolTag", "Nowaddress", "HomePhone",
            "StationHouse", "CensusAddress", "Relation1", "IsGuardian1", "FamilyName2", "Relation2", "IsGuardian2",
            "FamilyPhone2", "ExamCardNo", "ExamineeNo", "ExamTotalScore"};
    private static final String[] REQUIRED = {"PoliticalStation", "HealthStatus", "Phone", "SchoolTag", "Nowaddress",
            "StationHouse", "CensusAddress", "FamilyName1", "Relation1", "FamilyPhone1"};

    static void register(PantoServer s) {
        final Db db = s.db();

        s.route("Common/SelectDataDictionary", r -> Reply.ok(items(db, r.param("SchoolID"), r.param("TypeCode"))));

        s.route("RecruitStudent/StudentInfoNew", r -> {
            JsonObject st = student(db, r.param("userid"));
            if (st == null) return Reply.fail("未找到您的新生信息");
            JsonObject rec = record(db, st), o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : rec.entrySet()) o.add(e.getKey(), e.getValue());
            for (String k : new String[]{"Img", "QRCodeImg", "Name", "StudyType", "Phone"}) o.add(k, st.get(k));
            o.addProperty("StudentNo", Db.str(st, "CardNo"));
            o.addProperty("CardNo", Db.str(st, "IDCardNumber"));
            o.addProperty("Class", Db.str(EnrolRoutes.klass(db, Db.str(st, "ClassID")), "ClassName"));
            o.addProperty("FamilyID1", Db.str(st, "FamilyID"));
            o.addProperty("FamilyName1", Db.str(st, "FamilyName"));
            o.addProperty("FamilyPhone1", Db.str(st, "FamilyPhone"));
            String school = Db.str(db.user(r.param("userid")), "SchoolID");
            o.addProperty("PoliticalStationName", text(db, school, "ZZMM", Db.str(rec, "PoliticalStation")));
            o.addProperty("HealthStatusName", text(db, school, "JKZK", Db.str(rec, "HealthStatus")));
            o.addProperty("RelationName1", text(db, school, "XSJTGX", Db.str(rec, "Relation1")));
            o.addProperty("RelationName2", text(db, school, "XSJTGX", Db.str(rec, "Relation2")));
            return o;
        });

        s.route("RecruitStudent/StudentInfoUpdate", r -> {
            JsonObject st = student(db, r.param("UserID"));
            if (st == null) return Reply.fail("未找到您的新生信息");
            JsonObject rec = record(db, st);
            if (rec.get("RegisterStatus").getAsInt() != 2) return Reply.fail("当前不能修改信息");
            for (String k : REQUIRED) if (r.param(k, "").trim().isEmpty()) return Reply.fail("请填写完整信息");
            for (String k : OWN) if (r.json().has(k)) rec.add(k, r.json().get(k));
            if (Db.str(rec, "FamilyID2").isEmpty()) rec.addProperty("FamilyID2", db.nextId("FA"));
            st.addProperty("Phone", r.param("Phone"));
            st.addProperty("FamilyName", r.param("FamilyName1"));
            st.addProperty("FamilyPhone", r.param("FamilyPhone1"));
            return Reply.ok(null, "保存成功");
        });

        // The old "my info" page: info, the steps, and the free beds while the bed step is due.
        s.route("RecruitStudent/StudentInfo", r -> {
            JsonObject st = student(db, r.param("userid"));
            if (st == null) return Reply.fail("未找到您的新生信息");
            JsonObject o = new JsonObject();
            o.add("Info", EnrolRoutes.info(db, st));
            o.add("Beds", EnrolRoutes.kind(db, st) == 2 ? EnrolRoutes.freeBeds(db) : new JsonArray());
            JsonArray flows = new JsonArray(), steps = EnrolRoutes.steps(db, st);
            for (int i = 0; i < steps.size(); i++) {
                JsonObject f = steps.get(i).getAsJsonObject(), b = new JsonObject();
                b.addProperty("FlowID", Db.str(f, "FlowID"));
                b.addProperty("Name", Db.str(f, "Name"));
                b.addProperty("State", state(steps, st, i));
                b.add("FlowState", f.get("FlowState"));
                flows.add(b);
            }
            o.add("Flows", flows);
            return o;
        });

        // The student's steps as places on the map, numbered in order.
        s.route("RecruitStudent/FlowInfo", r -> {
            JsonObject st = student(db, r.param("userid"));
            if (st == null) return Reply.fail("未找到您的新生信息");
            JsonArray out = new JsonArray(), steps = EnrolRoutes.steps(db, st);
            for (int i = 0; i < steps.size(); i++) {
                JsonObject f = steps.get(i).getAsJsonObject(), b = new JsonObject();
                JsonObject place = Db.first(db.list(AREA, "Places"), "FlowID", Db.str(f, "FlowID"));
                if (place == null) continue;
                b.addProperty("Name", Db.str(f, "Name"));
                b.addProperty("Sort", i + 1);
                b.addProperty("State", state(steps, st, i));
                b.add("Latitude", place.get("Latitude"));
                b.add("Longitude", place.get("Longitude"));
                out.add(b);
            }
            return out;
        });

        // Who answers: the head teacher of the student's class, the duty students, the enrolment teachers.
        s.route("RecruitStudent/Watch", r -> {
            JsonObject st = student(db, r.param("userid"));
            if (st == null) return Reply.fail("未找到您的新生信息");
            JsonArray head = new JsonArray();
            String teacher = Db.str(EnrolRoutes.klass(db, Db.str(st, "ClassID")), "HeadTeacherID");
            if (!teacher.isEmpty()) head.add(teacher);
            JsonObject o = new JsonObject();
            o.add("Teacher", people(db, head));
            o.add("Student", people(db, db.list(AREA, "DutyStudents")));
            o.add("Principal", people(db, db.list(AREA, "Principals")));
            return o;
        });
    }

    private static JsonObject student(Db db, String userId) {
        return userId == null || userId.isEmpty() ? null : Db.first(EnrolRoutes.students(db), "UserID", userId);
    }

    /** The own record of a student, made (not editable) when there is none. */
    private static JsonObject record(Db db, JsonObject st) {
        JsonObject rec = Db.first(db.list(AREA, "Records"), "StudentID", Db.str(st, "StudentID"));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("StudentID", Db.str(st, "StudentID"));
            rec.addProperty("RecruitStudentType", 0);
            rec.addProperty("RegisterStatus", 1);
            db.list(AREA, "Records").add(rec);
        }
        return rec;
    }

    /** 2 done, 1 the current step, 0 still to come (all done once the student has finished). */
    private static int state(JsonArray steps, JsonObject st, int i) {
        int cur = EnrolRoutes.current(steps, st);
        return cur < 0 || i < cur ? 2 : i == cur ? 1 : 0;
    }

    /** The dictionary's items of a school and type. */
    private static JsonArray items(Db db, String school, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.list(AREA, "Dictionary")) {
            JsonObject d = e.getAsJsonObject();
            if (Db.str(d, "SchoolID").equals(school) && Db.str(d, "TypeCode").equals(type)) out.addAll(d.getAsJsonArray("Items"));
        }
        return out;
    }

    /** The dictionary's text of a code, null when there is none. */
    private static String text(Db db, String school, String type, String value) {
        JsonObject item = Db.first(items(db, school, type), "Value", value);
        return item != null && !value.isEmpty() ? Db.str(item, "Text") : null;
    }

    private static JsonArray people(Db db, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject u = db.user(id.getAsString());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", Db.str(u, "UserID"));
            o.addProperty("Name", Db.str(u, "Name"));
            o.addProperty("Img", Db.str(u, "Img"));
            o.addProperty("Phone", Db.str(u, "Phone"));
            out.add(o);
        }
        return out;
    }
}
