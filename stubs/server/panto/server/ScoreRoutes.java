// Replacement of the school's server (a stand-in): paths of the scores area.
package panto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Scores are stored per student, semester and course (stage scores Usual, Midterm, Final, Practice;
 * MakeUp maps an exam type to its make-up attempts, the last one counts). The total is computed
 * with the seed's Weights: theory = Usual, Midterm, Final weighted; total = theory and Practice weighted.
 * Levels: 优秀 >= 90, 良好 >= 80, 合格 >= 60, else 不合格.
 */
final class ScoreRoutes {
    private static final String[] LEVELS = {"优秀", "良好", "合格", "不合格"};

    static void register(PantoServer s) {
        final Db db = s.db();

        // The head teacher's classes, the semesters and the exam types for the two queries.
        s.route("score/TeacherQuery", r -> {
            JsonObject o = new JsonObject();
            JsonArray classes = new JsonArray();
            for (JsonElement e : Db.where(db.classes(), "HeadTeacherID", need(r.param("userID")))) {
                JsonObject c = new JsonObject();
                c.addProperty("ClassID", Db.str(e.getAsJsonObject(), "ClassID"));
                c.addProperty("ClassName", Db.str(e.getAsJsonObject(), "ClassName"));
                classes.add(c);
            }
            JsonArray semesters = new JsonArray();
            for (JsonElement e : db.list("school", "Semesters")) {
                JsonObject m = new JsonObject();
                m.addProperty("ID", Db.str(e.getAsJsonObject(), "SemesterID"));
                m.addProperty("Name", Db.str(e.getAsJsonObject(), "Name"));
                m.add("IsCurrent", e.getAsJsonObject().get("IsCurrent"));
                semesters.add(m);
            }
            o.add("Class", classes);
            o.add("Semester", semesters);
            o.add("ExamType", db.list("score", "ExamTypes").deepCopy());
            return Reply.ok(o);
        });

        // One exam's scores of each student of a class (students without scores left out).
        s.route("score/ClassScoreQuery", r -> classQuery(db, r, false));

        // The make-up attempts of one exam for each student of a class who sat one.
        s.route("score/ClassMakeUpScoreQuery", r -> classQuery(db, r, true));

        // The student's courses of a semester (default: current) with stage scores and totals.
        s.route("Score/GetMyScore", r -> {
            String sem = semester(db, r.param("SemesterID"));
            JsonArray out = new JsonArray();
            for (JsonObject sc : scores(db, r.param("StudentID"), sem, null)) {
                JsonObject o = new JsonObject();
                o.addProperty("CourseID", Db.str(sc, "CourseID"));
                o.addProperty("SemesterID", sem);
                o.addProperty("Course", courseName(db, Db.str(sc, "CourseID")));
                o.addProperty("UsualScore", fmt(num(sc, "Usual")));
                o.addProperty("MidtermScore", fmt(exam(sc, "期中考试")));
                o.addProperty("FinalScore", fmt(exam(sc, "期末考试")));
                o.addProperty("PracticeScore", fmt(num(sc, "Practice")));
                o.addProperty("CompositeScore", fmt(total(db, sc)));
                o.addProperty("MidtermScoreIsMakeUp", makeUps(sc, "期中考试").isEmpty() ? 0 : 1);
                o.addProperty("FinalScoreIsMakeUp", makeUps(sc, "期末考试").isEmpty() ? 0 : 1);
                out.add(o);
            }
            return Reply.ok(out);
        });

        // One course of the student: the theory part with its stages and the practice part.
        s.route("Score/GetMySingleScore", r -> {
            List<JsonObject> found = scores(db, r.param("StudentID"), semester(db, r.param("SemesterID")), need(r.param("CourseID")));
            if (found.isEmpty()) return Reply.fail("暂无该科目成绩");
            JsonObject sc = found.get(0), w = db.area("score").getAsJsonObject("Weights");
            JsonArray theoryStages = new JsonArray();
            theoryStages.add(stage("平时成绩(" + Db.str(w, "Usual") + "%)", num(sc, "Usual")));
            theoryStages.add(stage("期中成绩(" + Db.str(w, "Midterm") + "%)", exam(sc, "期中考试")));
            theoryStages.add(stage("期末成绩(" + Db.str(w, "Final") + "%)", exam(sc, "期末考试")));
            JsonArray practiceStages = new JsonArray();
            practiceStages.add(stage("实践考核", num(sc, "Practice")));
            JsonArray list = new JsonArray();
            list.add(part("理论成绩", theory(db, sc), Db.str(w, "Theory"), theoryStages));
            list.add(part("实践成绩", num(sc, "Practice"), Db.str(w, "Practice"), practiceStages));
            JsonObject o = new JsonObject();
            o.add("ReturnList", list);
            return Reply.ok(o);
        });

        // Type 1 (teacher): a teaching class of the user (default: the first of the semester).
        // Type 2: the students of ClassID in course CourseID. Counts, maximum, minimum, average, levels.
        s.route("Score/GetSubsectionList", r -> {
            String sem = semester(db, r.param("SemesterID"));
            String classId, courseId, className, id;
            if ("2".equals(r.param("type"))) {
                JsonObject c = db.classOf(need(r.param("ClassID")));
                if (c == null || r.param("CourseID") == null) return Reply.fail("请选择班级和科目");
                classId = Db.str(c, "ClassID");
                courseId = r.param("CourseID");
                className = Db.str(c, "ClassName") + "·" + courseName(db, courseId);
                id = classId;
            } else {
                JsonObject tc = null;
                for (JsonElement e : Db.where(teachingClasses(db, r.param("UserID")), "SemesterID", sem)) {
                    String want = r.param("TeachingClassID");
                    if (want == null || want.equals(Db.str(e.getAsJsonObject(), "ZuheID"))) {
                        tc = e.getAsJsonObject();
                        break;
                    }
                }
                if (tc == null) return Reply.fail("本学期暂无任课班级");
                classId = Db.str(tc, "ClassID");
                courseId = Db.str(tc, "CourseID");
                className = Db.str(tc, "ClassName");
                id = Db.str(tc, "ZuheID");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : students(db, classId)) {
                List<JsonObject> sc = scores(db, Db.str(st, "UserID"), sem, courseId);
                if (sc.isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("StudentID", Db.str(st, "UserID"));
                row.addProperty("StudentNo", Db.str(st, "Number"));
                row.addProperty("Name", Db.str(st, "Name"));
                row.addProperty("AvatarUrl", Db.str(st, "Img"));
                row.addProperty("TotalScore", fmt(total(db, sc.get(0))));
                row.addProperty("t", total(db, sc.get(0)));
                rows.add(row);
            }
            double max = 0, min = 0, sum = 0;
            for (int i = 0; i < rows.size(); i++) {
                double t = rows.get(i).get("t").getAsDouble();
                max = i == 0 ? t : Math.max(max, t);
                min = i == 0 ? t : Math.min(min, t);
                sum += t;
            }
            JsonArray props = new JsonArray();
            for (String level : LEVELS) {
                JsonArray list = new JsonArray();
                for (JsonObject row : rows) {
                    if (level.equals(level(row.get("t").getAsDouble()))) {
                        JsonObject copy = row.deepCopy();
                        copy.remove("t");
                        list.add(copy);
                    }
                }
                JsonObject p = new JsonObject();
                p.addProperty("LevelName", level);
                p.addProperty("Count", list.size());
                p.addProperty("Proportionality", rows.isEmpty() ? 0 : (double) list.size() / rows.size());
                p.add("StudentScoreList", list);
                props.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("SemesterID", sem);
            o.addProperty("TeachingClassID", id);
            o.addProperty("ClassName", className);
            o.addProperty("TotalCount", rows.size());
            o.addProperty("MaxScore", fmt(max));
            o.addProperty("MinScore", fmt(min));
            o.addProperty("AvgScore", fmt(rows.isEmpty() ? 0 : sum / rows.size()));
            o.add("ClassScorePropList", props);
            return Reply.ok(o);
        });

        // The semesters in which the teacher has teaching classes (latest first), each with those classes.
        s.route("Score/GetScoreSemesterList", r -> {
            JsonArray mine = teachingClasses(db, r.param("UserID"));
            String current = semester(db, null), zuhe = null;
            JsonArray list = new JsonArray();
            JsonArray semesters = db.list("school", "Semesters");
            for (int i = semesters.size() - 1; i >= 0; i--) {
                JsonElement e = semesters.get(i);
                String sem = Db.str(e.getAsJsonObject(), "SemesterID");
                JsonArray classes = new JsonArray();
                for (JsonElement t : Db.where(mine, "SemesterID", sem)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("ZuheID", Db.str(t.getAsJsonObject(), "ZuheID"));
                    c.addProperty("ClassName", Db.str(t.getAsJsonObject(), "ClassName"));
                    classes.add(c);
                    if (zuhe == null && sem.equals(current)) zuhe = Db.str(t.getAsJsonObject(), "ZuheID");
                }
                if (classes.size() == 0) continue;
                JsonObject m = new JsonObject();
                m.addProperty("SemesterID", sem);
                m.addProperty("XqName", Db.str(e.getAsJsonObject(), "Name"));
                m.add("ClassList", classes);
                list.add(m);
            }
            JsonObject o = new JsonObject();
            o.addProperty("SemesterID", current);
            o.addProperty("ZuheID", zuhe);
            o.add("semesterList", list);
            return Reply.ok(o);
        });

        // The head teacher's class in a semester: average total per course and average per stage.
        s.route("Score/GetHeadTeacherScoreAnalysis", r -> {
            JsonArray mine = Db.where(db.classes(), "HeadTeacherID", need(r.param("UserID")));
            if (mine.size() == 0) return Reply.fail("您还没有担任班主任的班级");
            JsonObject c = mine.get(0).getAsJsonObject();
            String sem = semester(db, r.param("SemesterID"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject st : students(db, Db.str(c, "ClassID"))) all.addAll(scores(db, Db.str(st, "UserID"), sem, null));
            JsonArray subjects = new JsonArray();
            for (JsonElement k : db.list("score", "Courses")) {
                String courseId = Db.str(k.getAsJsonObject(), "CourseID");
                double sum = 0;
                int n = 0;
                for (JsonObject sc : all) {
                    if (courseId.equals(Db.str(sc, "CourseID"))) {
                        sum += total(db, sc);
                        n++;
                    }
                }
                if (n == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("CourseID", courseId);
                o.addProperty("Xaxis", Db.str(k.getAsJsonObject(), "CourseName"));
                o.addProperty("Yaxis", round(sum / n));
                subjects.add(o);
            }
            JsonArray stages = new JsonArray();
            String[][] names = {{"平时成绩", "Usual"}, {"期中成绩", "期中考试"}, {"期末成绩", "期末考试"}, {"实践成绩", "Practice"}};
            for (String[] st : names) {
                if (all.isEmpty()) break;
                double sum = 0;
                for (JsonObject sc : all) sum += st[1].endsWith("考试") ? exam(sc, st[1]) : num(sc, st[1]);
                JsonObject o = new JsonObject();
                o.addProperty("Xaxis", round(sum / all.size()));
                o.addProperty("Yaxis", st[0]);
                stages.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ClassID", Db.str(c, "ClassID"));
            o.addProperty("ClassName", Db.str(c, "ClassName"));
            o.addProperty("SemesterID", sem);
            o.add("SubjectScoreList", subjects);
            o.add("StageScoreList", stages);
            return Reply.ok(o);
        });
    }

    private static Reply classQuery(Db db, Req r, boolean makeUp) {
        String classId = r.param("ClassID"), exam = r.param("ExamType");
        if (db.classOf(need(classId)) == null) return Reply.fail("请选择班级");
        if (exam == null || !db.list("score", "ExamTypes").contains(new com.google.gson.JsonPrimitive(exam))) {
            return Reply.fail("请选择考试类型");
        }
        String sem = semester(db, r.param("SemesterID"));
        JsonArray out = new JsonArray();
        for (JsonObject st : students(db, classId)) {
            JsonArray list = new JsonArray();
            for (JsonObject sc : scores(db, Db.str(st, "UserID"), sem, null)) {
                JsonObject o = new JsonObject();
                o.addProperty("Course", courseName(db, Db.str(sc, "CourseID")));
                List<Double> tries = makeUps(sc, exam);
                if (makeUp) {
                    if (tries.isEmpty()) continue;
                    JsonArray scores = new JsonArray();
                    for (double d : tries) scores.add((int) Math.round(d));
                    o.add("Scores", scores);
                    o.addProperty("Result", tries.get(tries.size() - 1) >= 60 ? "通过" : "未通过");
                } else {
                    o.addProperty("Score", (int) Math.round(exam(sc, exam)));
                    o.addProperty("IsMakeUp", tries.isEmpty() ? 0 : 1);
                }
                list.add(o);
            }
            if (list.size() == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Name", Db.str(st, "Name"));
            row.addProperty("StudentNo", Db.str(st, "Number"));
            row.add(makeUp ? "MakeUp" : "CourseScore", list);
            out.add(row);
        }
        return Reply.ok(out);
    }

    private static String need(String s) { return s == null ? "\u0000" : s; }

    /** The given semester, or the current one when none is given. */
    private static String semester(Db db, String id) {
        if (id != null && !id.isEmpty()) return id;
        JsonObject cur = Db.first(db.list("school", "Semesters"), "IsCurrent", "1");
        return Db.str(cur, "SemesterID");
    }

    private static JsonArray teachingClasses(Db db, String userId) {
        return Db.where(db.list("score", "TeachingClasses"), "TeacherID", need(userId));
    }

    /** Students of a class, in the order of the school's users. */
    private static List<JsonObject> students(Db db, String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.where(db.users(), "ClassID", need(classId))) {
            if ("2".equals(Db.str(e.getAsJsonObject(), "UserType"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Score records of a student in a semester, of one course or (courseId null) all. */
    private static List<JsonObject> scores(Db db, String studentId, String semesterId, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.where(db.list("score", "Scores"), "StudentID", need(studentId))) {
            JsonObject o = e.getAsJsonObject();
            if (Db.str(o, "SemesterID").equals(semesterId) && (courseId == null || Db.str(o, "CourseID").equals(courseId))) {
                out.add(o);
            }
        }
        return out;
    }

    private static String courseName(Db db, String courseId) {
        return Db.str(Db.first(db.list("score", "Courses"), "CourseID", courseId), "CourseName");
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static List<Double> makeUps(JsonObject sc, String exam) {
        List<Double> out = new ArrayList<>();
        JsonObject m = sc.getAsJsonObject("MakeUp");
        if (m != null && m.has(exam)) for (JsonElement e : m.getAsJsonArray(exam)) out.add(e.getAsDouble());
        return out;
    }

    /** An exam's score: the last make-up attempt when there is one, else the score sat. */
    private static double exam(JsonObject sc, String exam) {
        List<Double> tries = makeUps(sc, exam);
        if (!tries.isEmpty()) return tries.get(tries.size() - 1);
        return num(sc, "期中考试".equals(exam) ? "Midterm" : "Final");
    }

    private static double theory(Db db, JsonObject sc) {
        JsonObject w = db.area("score").getAsJsonObject("Weights");
        return round((num(sc, "Usual") * num(w, "Usual") + exam(sc, "期中考试") * num(w, "Midterm")
                + exam(sc, "期末考试") * num(w, "Final")) / 100);
    }

    private static double total(Db db, JsonObject sc) {
        JsonObject w = db.area("score").getAsJsonObject("Weights");
        return round((theory(db, sc) * num(w, "Theory") + num(sc, "Practice") * num(w, "Practice")) / 100);
    }

    private static String level(double t) {
        return t >= 90 ? LEVELS[0] : t >= 80 ? LEVELS[1] : t >= 60 ? LEVELS[2] : LEVELS[3];
    }

    private static double round(double d) { return Math.round(d * 10) / 10.0; }

    private static String fmt(double d) {
        double r = round(d);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    private static JsonObject stage(String name, double score) {
        JsonObject o = new JsonObject();
        o.addProperty("ScoreName", name);
        o.addProperty("stageScore", fmt(score));
        return o;
    }

    private static JsonObject part(String name, double score, String proportion, JsonArray stages) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.addProperty("Score", fmt(score));
        o.addProperty("Proportion", proportion);
        o.add("StageList", stages);
        return o;
    }
}
