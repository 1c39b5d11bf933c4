// Part of the server stand-in: courses (lists, a bought course's plan with the user's progress,
// training records, restarting a plan, the older course and course-order lists, the course home
// summary, the free video course lists) and the making of course orders. Tables: courses, course_stages, course_trains,
// user_courses (a bought course: buyDate, startDate = first training, 0 before), course_records,
// orders (shared with ShopRoutes); video_course_classes and video_courses are FindRoutes' tables.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class CourseRoutes {
    /** A group passes with a score of at least this. */
    static final int PASS_SCORE = 60;
    static final long DAY = 24L * 3600 * 1000;
    private static final String[] RUN_STATUS_NAMES = {"未开始", "进行中", "已完成", "已到期"};

    private CourseRoutes() {
    }

    static void register(SkipServer s) {
        s.route("course/getUserSkipCourseList2", c -> {
            JsonObject user = c.user();
            boolean onlyMine = c.num("onlyMine", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject course : coursesOnSale(s)) {
                JsonObject owned = userCourse(s, id(user), id(course));
                if (onlyMine && owned == null) continue;
                list.add(courseOut(s, user, course));
            }
            return page(list, c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.route("course/getSkipCourseList", c -> {
            JsonObject user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject course : coursesOnSale(s)) list.add(courseOut(s, user, course));
            return page(list, c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.route("course/getUserSkipCourseList", c -> {
            JsonObject user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject course : s.rows("courses")) {
                if (userCourse(s, id(user), id(course)) != null) list.add(courseOut(s, user, course));
            }
            return page(list, c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.route("course/getUserSkipCourseStageList2", c -> {
            JsonObject user = c.user();
            JsonObject course = boughtCourse(s, user, c.num("id", 0));
            return plan(s, user, course).stages;
        });
        s.route("course/clearUserRecord", c -> {
            JsonObject user = c.user();
            JsonObject course = boughtCourse(s, user, c.num("id", 0));
            synchronized (s) {
                JsonArray records = s.table("course_records");
                for (int i = records.size() - 1; i >= 0; i--) {
                    JsonObject r = records.get(i).getAsJsonObject();
                    if (num(r, "userId") == id(user) && num(r, "skipCourseId") == id(course)) records.remove(i);
                }
                userCourse(s, id(user), id(course)).addProperty("startDate", 0L);
            }
            return "重置成功";
        });
        s.route("course/saveFirstSkipCourseUserInfo", c -> {
            JsonObject user = c.user();
            checkSelf(c, user);
            JsonObject course = boughtCourse(s, user, c.num("skipCourseId", 0));
            JsonObject owned = userCourse(s, id(user), id(course));
            if (lng(owned, "startDate") == 0L) owned.addProperty("startDate", System.currentTimeMillis());
            return "保存成功";
        });
        s.route("course/saveSkipUserRecord", c -> {
            JsonObject user = c.user();
            checkSelf(c, user);
            JsonObject course = boughtCourse(s, user, c.num("skipCourseId", 0));
            JsonObject train = s.find("course_trains", "id", String.valueOf(c.num("skipSetTrainId", 0)));
            JsonObject stage = train == null ? null : s.find("course_stages", "id", str(train, "courseStageId"));
            if (stage == null || num(stage, "skipCourseId") != id(course) || num(stage, "id") != c.num("courseStageId", 0)) {
                throw new SkipServer.Fail(400, "训练不存在");
            }
            String score = c.str("skipScore");
            BigDecimal scoreValue;
            try {
                scoreValue = new BigDecimal(score.trim());
            } catch (RuntimeException e) {
                throw new SkipServer.Fail(400, "得分不正确");
            }
            if (scoreValue.signum() < 0 || scoreValue.compareTo(BigDecimal.valueOf(100)) > 0) throw new SkipServer.Fail(400, "得分不正确");
            Plan plan = plan(s, user, course);
            if (plan.expired) throw new SkipServer.Fail(400, "训练已过期，请重新开始");
            JsonObject owned = userCourse(s, id(user), id(course));
            long when = skipTime(c);
            if (lng(owned, "startDate") == 0L) owned.addProperty("startDate", when);
            JsonObject record = new JsonObject();
            record.addProperty("userId", id(user));
            record.addProperty("skipCourseId", id(course));
            record.addProperty("courseStageId", id(stage));
            record.addProperty("skipSetTrainId", id(train));
            record.addProperty("skipGroupNum", c.num("skipGroupNum", 0));
            record.addProperty("skipKeepTime", c.num("skipKeepTime", 0));
            record.addProperty("skipTimesNumGroup", c.num("skipTimesNumGroup", 0));
            record.addProperty("skipScore", scoreValue.stripTrailingZeros().toPlainString());
            record.addProperty("skipDateTime", when);
            s.insert("course_records", record);
            return str(record, "skipScore");
        });
        s.route("course/getAppSkipOrderList", c -> {
            JsonObject user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : ShopRoutes.ordersOf(s, id(user))) {
                if (num(order, "orderType") != 0) continue;
                JsonObject out = new JsonObject();
                out.addProperty("id", id(order));
                out.addProperty("orderNum", str(order, "orderNum"));
                out.addProperty("serviceSetName", str(order, "skipCourseName"));
                out.addProperty("totalPrice", str(order, "totalPrice"));
                out.addProperty("orderDateTime", str(order, "orderDate"));
                out.addProperty("payType", num(order, "payType"));
                out.addProperty("orderStatus", num(order, "orderStatus"));
                list.add(out);
            }
            return page(list, c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.route("course/getUserHomeResult", c -> homeResult(s, c.user()));
        // the free video courses (tables of FindRoutes): classes, and a page of one class's courses
        s.route("course/getCourseClasss", c -> {
            List<JsonObject> list = new ArrayList<>(s.rows("video_course_classes"));
            list.sort(Comparator.comparingInt((JsonObject o) -> num(o, "sort")).thenComparingInt(CourseRoutes::id));
            JsonArray out = new JsonArray();
            for (JsonObject k : list) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id(k));
                row.addProperty("name", str(k, "name"));
                row.addProperty("sort", num(k, "sort"));
                out.add(row);
            }
            return out;
        });
        s.route("course/getCourseInfoList", c -> {
            String classId = c.str("classId");
            String keyword = c.str("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : s.rows("video_courses")) {
                if (classId != null && !classId.trim().isEmpty() && !classId.trim().equals(str(v, "classId"))) continue;
                if (keyword != null && !keyword.trim().isEmpty() && !str(v, "title").contains(keyword.trim())) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", id(v));
                row.addProperty("classId", num(v, "classId"));
                row.addProperty("title", str(v, "title"));
                row.addProperty("image", str(v, "image"));
                row.addProperty("content", str(v, "content"));
                row.addProperty("courseNum", v.has("videoList") && v.get("videoList").isJsonArray() ? v.getAsJsonArray("videoList").size() : 0);
                list.add(row);
            }
            list.sort(Comparator.comparingInt(CourseRoutes::id));
            return page(list, c.num("pageNum", 1), c.num("pageSize", 20));
        });
    }

    // ---- course orders (called from order/createOrder) ----

    /** Makes an unpaid order for a course the user does not own yet. */
    static JsonObject createCourseOrder(SkipServer s, JsonObject user, int skipCourseId, int payType) {
        JsonObject course = s.find("courses", "id", String.valueOf(skipCourseId));
        if (course == null || num(course, "delStatus") != 0) throw new SkipServer.Fail(400, "课程不存在");
        if (userCourse(s, id(user), id(course)) != null) throw new SkipServer.Fail(400, "您已购买该课程");
        JsonObject order = new JsonObject();
        order.addProperty("orderType", 0);
        order.addProperty("skipCourseId", id(course));
        order.addProperty("skipCourseName", str(course, "courseName"));
        order.addProperty("skipCourseImage", str(course, "imageUrl"));
        order.addProperty("totalPrice", money(str(course, "currentPrice")));
        order.addProperty("scorePrice", plain(str(course, "scorePrice")));
        order.addProperty("postage", "0.00");
        return ShopRoutes.newOrder(s, user, order, payType);
    }

    // ---- the plan ----

    static final class Plan {
        final JsonArray stages = new JsonArray();
        boolean expired;
        boolean done;
        boolean started;
        long lastRecord;
    }

    /**
     * The user's plan of a bought course. Per training: passGroupNum = passed groups (score >= 60),
     * at most groupNum. Per stage: 2 when every training has all its groups passed, 1 once trained,
     * else 0; trainDays = days trained, currentProgress = days with a passed group. A plan that is
     * not done expires validDays after its first training: then every stage is 3.
     */
    static Plan plan(SkipServer s, JsonObject user, JsonObject course) {
        Plan plan = new Plan();
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : s.rows("course_records")) {
            if (num(r, "userId") == id(user) && num(r, "skipCourseId") == id(course)) records.add(r);
        }
        plan.started = !records.isEmpty();
        boolean allDone = true;
        List<JsonObject> stageRows = stagesOf(s, id(course));
        for (JsonObject stage : stageRows) {
            JsonObject out = new JsonObject();
            out.addProperty("courseStageID", id(stage));
            out.addProperty("stageName", str(stage, "stageName"));
            JsonArray trains = new JsonArray();
            boolean stageDone = true;
            boolean trained = false;
            Set<String> days = new LinkedHashSet<>();
            Set<String> passDays = new LinkedHashSet<>();
            List<JsonObject> trainRows = trainsOf(s, id(stage));
            if (trainRows.isEmpty()) stageDone = false;
            for (JsonObject train : trainRows) {
                int passed = 0;
                String lastScore = "";
                long lastTime = -1;
                for (JsonObject r : records) {
                    if (num(r, "skipSetTrainId") != id(train)) continue;
                    trained = true;
                    long t = lng(r, "skipDateTime");
                    plan.lastRecord = Math.max(plan.lastRecord, t);
                    String day = day(t);
                    days.add(day);
                    if (passes(str(r, "skipScore"))) {
                        passed++;
                        passDays.add(day);
                    }
                    if (t >= lastTime) {
                        lastTime = t;
                        lastScore = str(r, "skipScore");
                    }
                }
                int groupNum = num(train, "groupNum");
                JsonObject t = new JsonObject();
                t.addProperty("id", id(train));
                t.addProperty("courseStageId", id(stage));
                t.addProperty("trainName", str(train, "trainName"));
                t.addProperty("groupNum", groupNum);
                t.addProperty("timesNumGroup", num(train, "timesNumGroup"));
                t.addProperty("trainTime", num(train, "trainTime"));
                t.addProperty("trainIntroduction", str(train, "trainIntroduction"));
                t.addProperty("trainVideoUrl", str(train, "trainVideoUrl"));
                t.addProperty("skipCourseImage", str(train, "skipCourseImage"));
                t.addProperty("passGroupNum", Math.min(passed, groupNum));
                t.addProperty("trainScore", lastScore);
                t.addProperty("delStatus", 0);
                trains.add(t);
                if (passed < groupNum) stageDone = false;
            }
            int runStatus = stageDone ? 2 : trained ? 1 : 0;
            if (!stageDone) allDone = false;
            out.addProperty("runStatus", runStatus);
            out.addProperty("trainDays", days.size());
            out.addProperty("currentProgress", passDays.size());
            out.addProperty("canTrain", false);
            out.add("skipSetTrainList", trains);
            plan.stages.add(out);
        }
        plan.done = allDone && !stageRows.isEmpty();
        JsonObject owned = userCourse(s, id(user), id(course));
        long start = owned == null ? 0L : lng(owned, "startDate");
        int validDays = num(course, "validDays");
        plan.expired = !plan.done && start > 0 && validDays > 0 && System.currentTimeMillis() > start + validDays * DAY;
        for (JsonElement e : plan.stages) {
            JsonObject stage = e.getAsJsonObject();
            if (plan.expired) stage.addProperty("runStatus", 3);
            stage.addProperty("runStatusName", RUN_STATUS_NAMES[stage.get("runStatus").getAsInt()]);
        }
        return plan;
    }

    /** A course as the lists show it, with the user's purchase and progress. */
    static JsonObject courseOut(SkipServer s, JsonObject user, JsonObject course) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(course));
        out.addProperty("courseName", str(course, "courseName"));
        out.addProperty("courseIntroduction", str(course, "courseIntroduction"));
        out.addProperty("imageUrl", str(course, "imageUrl"));
        out.addProperty("originalPrice", str(course, "originalPrice"));
        out.addProperty("currentPrice", str(course, "currentPrice"));
        out.addProperty("scorePrice", str(course, "scorePrice"));
        out.addProperty("courseStatus", num(course, "courseStatus"));
        out.addProperty("delStatus", num(course, "delStatus"));
        JsonArray stages = new JsonArray();
        List<JsonObject> stageRows = stagesOf(s, id(course));
        for (int i = 0; i < stageRows.size(); i++) {
            JsonObject stage = stageRows.get(i);
            JsonObject st = new JsonObject();
            st.addProperty("id", id(stage));
            st.addProperty("skipCourseId", id(course));
            st.addProperty("stageName", str(stage, "stageName"));
            st.addProperty("isFirst", i == 0 ? 1 : 0);
            st.addProperty("isLast", i == stageRows.size() - 1 ? 1 : 0);
            stages.add(st);
        }
        out.addProperty("courseStageCount", stageRows.size());
        out.add("courseStageList", stages);
        JsonObject owned = userCourse(s, id(user), id(course));
        out.addProperty("isBuy", owned == null ? 0 : 1);
        int skipStatus = 0;
        long since = owned == null ? 0L : lng(owned, "buyDate");
        if (owned != null) {
            Plan plan = plan(s, user, course);
            skipStatus = plan.expired ? 3 : plan.done ? 2 : plan.started ? 1 : 0;
            if (plan.lastRecord > 0) since = plan.lastRecord;
        }
        out.addProperty("skipStatus", skipStatus);
        out.addProperty("skipStatusName", RUN_STATUS_NAMES[skipStatus]);
        out.addProperty("differenceSkipRecordTime", since == 0L ? "0" : difference(System.currentTimeMillis() - since));
        return out;
    }

    /** "0" under a minute, else "N分钟" / "N小时" / "N天" (the app adds "前"). */
    static String difference(long ms) {
        long min = ms / 60000;
        if (min < 1) return "0";
        if (min < 60) return min + "分钟";
        if (min < 24 * 60) return (min / 60) + "小时";
        return (min / (24 * 60)) + "天";
    }

    /** The older course home: nick name, last training, days in a row, totals and the last day's change. */
    static JsonObject homeResult(SkipServer s, JsonObject user) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : s.rows("course_records")) if (num(r, "userId") == id(user)) records.add(r);
        records.sort(Comparator.comparingLong(r -> lng(r, "skipDateTime")));
        JsonObject out = new JsonObject();
        out.addProperty("nickName", str(user, "nickName"));
        out.addProperty("lastUseTime", records.isEmpty() ? "" : time(lng(records.get(records.size() - 1), "skipDateTime")));
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject r : records) days.add(day(lng(r, "skipDateTime")));
        int holdOn = 0;
        for (long t = System.currentTimeMillis(); days.contains(day(t)); t -= DAY) holdOn++;
        out.addProperty("holdOnDay", holdOn);
        if (!records.isEmpty()) {
            int num = 0, time = 0;
            for (JsonObject r : records) {
                num += num(r, "skipTimesNumGroup");
                time += num(r, "skipKeepTime");
            }
            List<String> dayList = new ArrayList<>(days);
            int[] last = dayTotals(records, dayList.get(dayList.size() - 1));
            int[] before = dayList.size() > 1 ? dayTotals(records, dayList.get(dayList.size() - 2)) : new int[2];
            JsonObject data = new JsonObject();
            data.addProperty("skipNum", num);
            data.addProperty("skipTime", time);
            data.addProperty("kcal", kcal(num));
            data.addProperty("lastSkipNumChange", last[0] - before[0]);
            data.addProperty("lastSkipTimeChange", last[1] - before[1]);
            data.addProperty("lastKcalChange", new BigDecimal(kcal(last[0])).subtract(new BigDecimal(kcal(before[0]))).toPlainString());
            out.add("userSkipData", data);
        }
        out.add("courseInfoIdList", new JsonArray());
        out.add("courseInfoTitleList", new JsonArray());
        out.add("courseVideoLengthList", new JsonArray());
        return out;
    }

    private static int[] dayTotals(List<JsonObject> records, String day) {
        int[] t = new int[2];
        for (JsonObject r : records) {
            if (day(lng(r, "skipDateTime")).equals(day)) {
                t[0] += num(r, "skipTimesNumGroup");
                t[1] += num(r, "skipKeepTime");
            }
        }
        return t;
    }

    /** About 0.1 kcal a jump. */
    private static String kcal(int jumps) {
        return BigDecimal.valueOf(jumps).multiply(new BigDecimal("0.1")).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- helpers ----

    static List<JsonObject> coursesOnSale(SkipServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : s.rows("courses")) {
            if (num(course, "delStatus") == 0 && num(course, "courseStatus") == 1) list.add(course);
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> num(o, "sort")).thenComparingInt(CourseRoutes::id));
        return list;
    }

    static List<JsonObject> stagesOf(SkipServer s, int courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : s.rows("course_stages")) if (num(st, "skipCourseId") == courseId) list.add(st);
        list.sort(Comparator.comparingInt((JsonObject o) -> num(o, "sort")).thenComparingInt(CourseRoutes::id));
        return list;
    }

    static List<JsonObject> trainsOf(SkipServer s, int stageId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : s.rows("course_trains")) if (num(t, "courseStageId") == stageId) list.add(t);
        list.sort(Comparator.comparingInt((JsonObject o) -> num(o, "sort")).thenComparingInt(CourseRoutes::id));
        return list;
    }

    static JsonObject userCourse(SkipServer s, int userId, int courseId) {
        for (JsonObject row : s.rows("user_courses")) {
            if (num(row, "userId") == userId && num(row, "skipCourseId") == courseId) return row;
        }
        return null;
    }

    /** The course, which the user must have bought. */
    private static JsonObject boughtCourse(SkipServer s, JsonObject user, int courseId) {
        JsonObject course = s.find("courses", "id", String.valueOf(courseId));
        if (course == null) throw new SkipServer.Fail(400, "课程不存在");
        if (userCourse(s, id(user), courseId) == null) throw new SkipServer.Fail(400, "请先购买该课程");
        return course;
    }

    /** A userInfoId, when sent, must be the signed-in user. */
    private static void checkSelf(SkipServer.Call c, JsonObject user) {
        int userInfoId = c.num("userInfoId", id(user));
        if (userInfoId != id(user)) throw new SkipServer.Fail(403, "无权操作");
    }

    /** skipDateTime in milliseconds, or the older skipDate text, else now. */
    private static long skipTime(SkipServer.Call c) {
        JsonElement e = c.params.get("skipDateTime");
        if (e != null && !e.isJsonNull()) {
            try {
                return e.getAsLong();
            } catch (RuntimeException ignored) {
                // not a number: fall through
            }
        }
        String text = c.str("skipDate");
        if (text != null) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
            } catch (ParseException ignored) {
                // unreadable: now
            }
        }
        return System.currentTimeMillis();
    }

    static boolean passes(String score) {
        try {
            return new BigDecimal(score.trim()).compareTo(BigDecimal.valueOf(PASS_SCORE)) >= 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String money(String value) {
        return (value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String plain(String value) {
        return value == null || value.trim().isEmpty() ? "0" : new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) out.add(rows.get(i));
        return out;
    }

    static int id(JsonObject row) {
        return num(row, "id");
    }

    static int num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    static long lng(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0L : e.getAsLong();
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
