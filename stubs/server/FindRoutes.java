// Part of the server stand-in: knowledge articles, collections (add, remove, state), free video
// course details, activity details and sign-up, questions and image uploads, service sets, PK
// records, and the training statistics of a member.
// Tables: knowledge_classes, knowledge, collects {userId, type (0 video course, 1 knowledge), refId},
// video_course_classes, video_courses (with their videoList), activities, activity_members
// {userId, activityId}, question_classes, questions, files, service_sets, service_buys
// {userId, serviceSetId, paid}, pk_changci (the stakes), user_pk, pk_records; the statistics read
// the skipping records of the table SKIP_RECORDS (userId = the member; family members as TrainRoutes.member).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

final class FindRoutes {
    /** Collection type of a free video course and of a knowledge article (as the app's collection tabs). */
    static final int COLLECT_VIDEO = 0;
    static final int COLLECT_KNOWLEDGE = 1;
    /** joinStatus of an activity that is over. */
    static final int ACTIVITY_ENDED = 2;
    /** The uploaded skipping sessions the statistics are made from. */
    static final String SKIP_RECORDS = "skip_records";
    private static final int PAGE_SIZE = 10;
    /** The PK history shows the latest this many rounds. */
    private static final int PK_HISTORY = 20;
    /** PK ranks: from this PK value on, the rank at the same index. */
    private static final int[] RANK_FROM = {0, 200, 500};
    private static final String[] RANK_NAMES = {"青铜", "白银", "黄金"};
    private static final String[] ABILITY_NAMES = {"动作", "协调", "耐力", "节奏", "稳定"};
    private static final String[] ABILITY_KEYS = {"actionScore", "coordinateScore", "enduranceScore", "rhythmScore", "stableScore"};

    private FindRoutes() {
    }

    static void register(SkipServer s) {
        knowledge(s);
        collects(s);
        s.route("videoCourse/info", c -> {
            c.user();
            JsonObject course = s.find("video_courses", "id", String.valueOf(c.num("id", 0)));
            if (course == null) throw new SkipServer.Fail(404, "课程不存在");
            return courseInfo(course);
        });
        activities(s);
        questions(s);
        s.route("service/list", c -> {
            JsonObject user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject set : s.rows("service_sets")) {
                if (num(set, "delStatus") != 0 || num(set, "serviceStatus") != 1) continue;
                JsonObject out = set.deepCopy();
                out.addProperty("serviceIsPay", paidService(s, id(user), id(set)) ? 1 : 0);
                list.add(out);
            }
            list.sort(Comparator.comparingInt(r -> num(r, "orderNum")));
            return page(list, c.num("pageNum", 1), PAGE_SIZE);
        });
        pk(s);
        statistics(s);
    }

    // ---- knowledge ----

    private static void knowledge(SkipServer s) {
        s.route("knowledge/classList", c -> {
            c.user();
            List<JsonObject> list = s.rows("knowledge_classes");
            list.sort(Comparator.comparingInt(r -> num(r, "sort")));
            return list;
        });
        s.route("knowledge/list", c -> {
            c.user();
            String keywords = c.str("keywords") == null ? "" : c.str("keywords").trim();
            int classId = c.num("classId", 0);
            String releaseDate = c.str("releaseDate");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : s.rows("knowledge")) {
                if (classId != 0 && num(row, "classId") != classId) continue;
                if (c.num("isHot", 0) == 1 && num(row, "isHot") != 1) continue;
                if (c.num("isRecommend", 0) == 1 && num(row, "isRecommend") != 1) continue;
                if (releaseDate != null && !str(row, "releaseDate").startsWith(releaseDate)) continue;
                // The category pages send their category id as the keywords.
                if (!keywords.isEmpty() && !str(row, "title").contains(keywords)
                        && !String.valueOf(num(row, "classId")).equals(keywords)) continue;
                JsonObject out = row.deepCopy();
                out.remove("content");
                list.add(out);
            }
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "releaseDate")).reversed());
            return page(list, c.num("pageNum", 1), PAGE_SIZE);
        });
        s.route("knowledge/info", c -> {
            c.user();
            JsonObject row = s.find("knowledge", "id", String.valueOf(c.num("id", 0)));
            if (row == null) throw new SkipServer.Fail(404, "文章不存在");
            synchronized (s) {
                row.addProperty("readNum", num(row, "readNum") + 1);
            }
            return row;
        });
    }

    // ---- collections ----

    private static void collects(SkipServer s) {
        s.route("collect/isCollect", c -> collect(s, id(c.user()), collectTarget(s, c), c.num("id", 0)) != null);
        s.route("collect/add", c -> {
            JsonObject user = c.user();
            int type = collectTarget(s, c);
            synchronized (s) {
                if (collect(s, id(user), type, c.num("id", 0)) == null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id(user));
                    row.addProperty("type", type);
                    row.addProperty("refId", c.num("id", 0));
                    row.addProperty("createDate", time(System.currentTimeMillis()));
                    s.insert("collects", row);
                }
            }
            return "收藏成功";
        });
        s.route("collect/del", c -> {
            JsonObject user = c.user();
            int type = collectTarget(s, c);
            int refId = c.num("id", 0);
            synchronized (s) {
                JsonArray rows = s.table("collects");
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JsonObject r = rows.get(i).getAsJsonObject();
                    if (num(r, "userId") == id(user) && num(r, "type") == type && num(r, "refId") == refId) rows.remove(i);
                }
            }
            return "已取消收藏";
        });
    }

    /** Checks that the call names an existing item of a known type; returns the type. */
    private static int collectTarget(SkipServer s, SkipServer.Call c) {
        int type = c.num("type", -1);
        String table = type == COLLECT_VIDEO ? "video_courses" : type == COLLECT_KNOWLEDGE ? "knowledge" : null;
        if (table == null) throw new SkipServer.Fail(400, "收藏类型不正确");
        if (s.find(table, "id", String.valueOf(c.num("id", 0))) == null) {
            throw new SkipServer.Fail(404, type == COLLECT_VIDEO ? "课程不存在" : "文章不存在");
        }
        return type;
    }

    /** The user's collection row of the item, or null. */
    private static JsonObject collect(SkipServer s, int userId, int type, int refId) {
        for (JsonObject r : s.rows("collects")) {
            if (num(r, "userId") == userId && num(r, "type") == type && num(r, "refId") == refId) return r;
        }
        return null;
    }

    // ---- free video courses ----

    /** The detail of a video course: its row with the lesson count and the total minutes. */
    static JsonObject courseInfo(JsonObject course) {
        JsonObject out = course.deepCopy();
        JsonArray videos = course.has("videoList") && course.get("videoList").isJsonArray()
                ? course.getAsJsonArray("videoList") : new JsonArray();
        int seconds = 0;
        for (JsonElement v : videos) seconds += num(v.getAsJsonObject(), "videoLength");
        out.add("videoList", videos.deepCopy());
        out.addProperty("courseNum", videos.size());
        out.addProperty("totalMinute", (seconds + 59) / 60);
        return out;
    }

    // ---- activities ----

    private static void activities(SkipServer s) {
        s.route("activity/info", c -> activityOut(s, c.user(), activity(s, c.num("id", 0))));
        s.route("activity/join", c -> {
            JsonObject user = c.user();
            JsonObject activity = activity(s, c.num("id", 0));
            synchronized (s) {
                JsonObject out = activityOut(s, user, activity);
                if (num(out, "joinStatus") == ACTIVITY_ENDED) throw new SkipServer.Fail(400, "活动已结束");
                if (num(out, "isMember") == 1) throw new SkipServer.Fail(400, "您已报名该活动");
                if (num(out, "isFull") == 1) throw new SkipServer.Fail(400, "报名人数已满");
                JsonObject member = new JsonObject();
                member.addProperty("userId", id(user));
                member.addProperty("activityId", id(activity));
                member.addProperty("joinDate", time(System.currentTimeMillis()));
                s.insert("activity_members", member);
            }
            return "报名成功";
        });
    }

    private static JsonObject activity(SkipServer s, int id) {
        JsonObject row = s.find("activities", "id", String.valueOf(id));
        if (row == null) throw new SkipServer.Fail(404, "活动不存在");
        return row;
    }

    /** The activity as the user sees it: registered counts the sign-ups, isFull against maxNum (0: no limit). */
    static JsonObject activityOut(SkipServer s, JsonObject user, JsonObject activity) {
        int registered = 0;
        boolean member = false;
        for (JsonObject m : s.rows("activity_members")) {
            if (num(m, "activityId") != id(activity)) continue;
            registered++;
            if (num(m, "userId") == id(user)) member = true;
        }
        int max = num(activity, "maxNum");
        JsonObject out = activity.deepCopy();
        out.addProperty("registered", registered);
        out.addProperty("isMember", member ? 1 : 0);
        out.addProperty("isFull", max > 0 && registered >= max ? 1 : 0);
        return out;
    }

    // ---- questions and uploads ----

    private static void questions(SkipServer s) {
        s.route("question/classList", c -> {
            c.user();
            List<JsonObject> list = s.rows("question_classes");
            list.sort(Comparator.comparingInt(r -> num(r, "sort")));
            return list;
        });
        s.route("question/list", c -> {
            c.user();
            int classId = c.num("classId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : s.rows("questions")) {
                if (classId == 0 || num(q, "classId") == classId) list.add(q);
            }
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).reversed());
            return page(list, c.num("pageNum", 1), PAGE_SIZE);
        });
        s.route("file/upload", c -> {
            JsonObject user = c.user();
            if (c.body == null || c.body.length == 0) throw new SkipServer.Fail(400, "文件为空");
            String name = c.query.get("fileName") == null ? "" : c.query.get("fileName");
            int dot = name.lastIndexOf('.');
            String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
            JsonObject file = new JsonObject();
            file.addProperty("userId", id(user));
            file.addProperty("path", path);
            file.addProperty("fileName", name);
            file.addProperty("size", c.body.length);
            s.insert("files", file);
            return path;
        });
        s.route("question/add", c -> {
            JsonObject user = c.user();
            int classId = c.num("classId", 0);
            if (s.find("question_classes", "id", String.valueOf(classId)) == null) throw new SkipServer.Fail(400, "请选择问题分类");
            String title = c.str("title") == null ? "" : c.str("title").trim();
            if (title.isEmpty()) throw new SkipServer.Fail(400, "请输入问题标题");
            if (title.length() > 30) throw new SkipServer.Fail(400, "标题不能超过30个字");
            JsonArray blocks = c.params.has("imglist") && c.params.get("imglist").isJsonArray()
                    ? c.params.getAsJsonArray("imglist") : new JsonArray();
            JsonArray images = new JsonArray();
            String text = null;
            for (JsonElement e : blocks) {
                JsonObject block = e.getAsJsonObject();
                String image = str(block, "image");
                String font = str(block, "font");
                if (!image.isEmpty()) {
                    JsonObject file = s.find("files", "path", image);
                    if (file == null || num(file, "userId") != id(user)) throw new SkipServer.Fail(400, "图片未上传");
                    images.add(image);
                } else if (!font.isEmpty()) {
                    text = font;
                }
            }
            if (images.size() > 3) throw new SkipServer.Fail(400, "最多添加3张图片");
            if (text != null && text.length() > 200) throw new SkipServer.Fail(400, "内容不能超过200个字");
            if (images.size() == 0 && text == null) throw new SkipServer.Fail(400, "请输入问题内容或添加图片");
            JsonObject q = new JsonObject();
            q.addProperty("classId", classId);
            q.addProperty("userId", id(user));
            q.addProperty("title", title);
            q.addProperty("content", text);
            q.addProperty("image", images.size() > 0 ? images.get(0).getAsString() : null);
            q.add("images", images);
            q.addProperty("answer", "");
            q.addProperty("userName", str(user, "nickName"));
            q.addProperty("userImage", str(user, "image"));
            q.addProperty("createDate", time(System.currentTimeMillis()));
            s.insert("questions", q);
            return "发布成功";
        });
    }

    private static boolean paidService(SkipServer s, int userId, int serviceSetId) {
        for (JsonObject b : s.rows("service_buys")) {
            if (num(b, "userId") == userId && num(b, "serviceSetId") == serviceSetId && num(b, "paid") == 1) return true;
        }
        return false;
    }

    // ---- PK ----

    private static void pk(SkipServer s) {
        s.route("pk/recordList", c -> {
            JsonObject user = c.user();
            JsonObject standing = standing(s, user, c.num("userPkId", 0));
            String type = c.str("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : s.rows("pk_records")) {
                if (num(r, "userPkId") != id(standing)) continue;
                if (type != null && type.matches("[012]") && num(r, "pkResult") != Integer.parseInt(type)) continue;
                list.add(r);
            }
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "pkSkipStartDateTime")).reversed()
                    .thenComparing(Comparator.comparingInt((JsonObject r) -> id(r)).reversed()));
            return page(list, 1, PK_HISTORY);
        });
        s.route("pk/addRecord", c -> {
            JsonObject user = c.user();
            JsonObject standing = standing(s, user, c.num("userPkId", 0));
            int result = c.num("pkResult", -1);
            int change = c.num("pkFraction", 0);
            if (result < 0 || result > 2) throw new SkipServer.Fail(400, "PK结果不正确");
            if (c.num("pkSkipNum", -1) < 0 || c.num("pkBreakNum", -1) < 0) throw new SkipServer.Fail(400, "PK成绩不正确");
            boolean stake = false;
            for (JsonObject changci : s.rows("pk_changci")) {
                if (num(changci, "value") == Math.abs(change)) stake = true;
            }
            boolean consistent = result == 0 ? change > 0 : result == 1 ? change < 0 : change == 0;
            if (!consistent || (change != 0 && !stake)) throw new SkipServer.Fail(400, "PK值变化不正确");
            synchronized (s) {
                int fraction = Math.max(0, num(standing, "userPkFraction") + change);
                int rounds = num(standing, "pkRecordFrequency") + 1;
                int wins = num(standing, "pkRecordVictoryFrequency") + (result == 0 ? 1 : 0);
                int rank = rank(fraction);
                standing.addProperty("userPkFraction", fraction);
                standing.addProperty("addPkFraction", change);
                standing.addProperty("pkRecordFrequency", rounds);
                standing.addProperty("pkRecordVictoryFrequency", wins);
                standing.addProperty("pkRecordWinRate", Math.round(wins * 100f / rounds) + "%");
                standing.addProperty("userPkRank", rank + 1);
                standing.addProperty("userPkRankName", RANK_NAMES[rank]);
                JsonObject record = new JsonObject();
                record.addProperty("userPkId", id(standing));
                record.addProperty("pkSkipNum", c.num("pkSkipNum", 0));
                record.addProperty("pkBreakNum", c.num("pkBreakNum", 0));
                record.addProperty("pkSkipTime", c.num("pkSkipTime", 0));
                record.addProperty("pkSkipTimeInfo", c.str("pkSkipTimeInfo"));
                String when = c.str("pkSkipStartDateTime") == null ? time(System.currentTimeMillis()) : c.str("pkSkipStartDateTime");
                record.addProperty("pkSkipStartDateTime", when);
                record.addProperty("pkSkipStartDate", when.length() >= 10 ? when.substring(0, 10) : when);
                record.addProperty("pkResult", result);
                record.addProperty("pkResultName", result == 0 ? "胜" : result == 1 ? "负" : "平");
                record.addProperty("pkFraction", change);
                record.addProperty("pkGrade", rank + 1);
                return s.insert("pk_records", record);
            }
        });
    }

    /** The PK standing with this id; it must be the user's own. */
    private static JsonObject standing(SkipServer s, JsonObject user, int userPkId) {
        JsonObject standing = s.find("user_pk", "id", String.valueOf(userPkId));
        if (standing == null || num(standing, "userInfoId") != id(user)) throw new SkipServer.Fail(404, "PK信息不存在");
        return standing;
    }

    private static int rank(int fraction) {
        int rank = 0;
        for (int i = 0; i < RANK_FROM.length; i++) if (fraction >= RANK_FROM[i]) rank = i;
        return rank;
    }

    // ---- statistics ----

    private static void statistics(SkipServer s) {
        s.route("statistics/chart", c -> {
            int member = TrainRoutes.member(s, c.user(), c.num("userId", 0));
            int type = c.num("type", 0);
            List<String> buckets = buckets(type);
            JsonArray list = new JsonArray();
            double previousSpeed = 0;
            int total = 0;
            List<JsonObject> records = records(s, member);
            for (JsonObject r : records) total += num(r, "skipNum");
            for (String bucket : buckets) {
                double count = 0, seconds = 0, breaks = 0, kcal = 0;
                int sessions = 0;
                for (JsonObject r : records) {
                    if (!date(r).startsWith(bucket)) continue;
                    count += num(r, "skipNum");
                    seconds += num(r, "skipTime");
                    breaks += num(r, "breakNum");
                    kcal += dbl(r, "kcal");
                    sessions++;
                }
                double speed = seconds > 0 ? round1(count * 60 / seconds) : 0;
                JsonObject bo = new JsonObject();
                bo.addProperty("dateTime", bucket);
                bo.addProperty("skipNum", count);
                bo.addProperty("skipTime", round1(seconds / 60));
                bo.addProperty("breakNum", breaks);
                bo.addProperty("averageVelocity", speed);
                bo.addProperty("kcal", round1(kcal));
                bo.addProperty("questionNum", sessions);
                bo.addProperty("accelerateVelocity", sessions > 0 ? round1(speed - previousSpeed) : 0);
                if (sessions > 0) previousSpeed = speed;
                list.add(bo);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalSkipNum", total);
            out.add("list", list);
            return out;
        });
        s.route("statistics/report", c -> {
            int member = TrainRoutes.member(s, c.user(), c.num("userId", 0));
            List<String> buckets = buckets(c.num("type", 0));
            double[] sums = new double[ABILITY_KEYS.length];
            int scored = 0;
            for (JsonObject r : records(s, member)) {
                if (!inBuckets(date(r), buckets) || dbl(r, ABILITY_KEYS[0]) <= 0) continue;
                for (int i = 0; i < ABILITY_KEYS.length; i++) sums[i] += dbl(r, ABILITY_KEYS[i]);
                scored++;
            }
            JsonArray out = new JsonArray();
            if (scored == 0) return out;
            for (int i = 0; i < ABILITY_KEYS.length; i++) {
                double score = round1(sums[i] / scored);
                JsonObject line = new JsonObject();
                line.addProperty("name", ABILITY_NAMES[i]);
                line.addProperty("score", score);
                line.addProperty("comment", comment(score));
                out.add(line);
            }
            return out;
        });
        s.route("statistics/monthRecord", c -> {
            int member = TrainRoutes.member(s, c.user(), c.num("userId", 0));
            String month = c.str("month");
            if (month == null || !month.matches("\\d{4}-\\d{2}")) throw new SkipServer.Fail(400, "月份格式不正确");
            List<JsonObject> list = new ArrayList<>();
            Set<String> days = new HashSet<>();
            int count = 0, seconds = 0;
            for (JsonObject r : records(s, member)) {
                String date = date(r);
                if (!date.startsWith(month)) continue;
                JsonObject out = new JsonObject();
                out.addProperty("id", id(r));
                out.addProperty("skipDate", date);
                out.addProperty("skipNum", num(r, "skipNum"));
                out.addProperty("skipTime", num(r, "skipTime"));
                out.addProperty("breakNum", num(r, "breakNum"));
                out.addProperty("kcal", round1(dbl(r, "kcal")));
                list.add(out);
                days.add(date.substring(0, 10));
                count += num(r, "skipNum");
                seconds += num(r, "skipTime");
            }
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "skipDate")).reversed());
            JsonObject out = new JsonObject();
            out.addProperty("month", month);
            out.addProperty("trainDays", days.size());
            out.addProperty("totalCount", count);
            out.addProperty("totalDuration", seconds);
            JsonArray records = new JsonArray();
            for (JsonObject r : list) records.add(r);
            out.add("records", records);
            return out;
        });
    }

    /** The member's sessions, with skipDate as "yyyy-MM-dd HH:mm:ss" text. */
    private static List<JsonObject> records(SkipServer s, int member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : s.rows(SKIP_RECORDS)) {
            if (num(r, "userId") == member && !date(r).isEmpty()) list.add(r);
        }
        return list;
    }

    /** The record's skipDate as text; a number is read as milliseconds. */
    private static String date(JsonObject r) {
        JsonElement e = r.get("skipDate");
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return time(e.getAsLong());
        return e.getAsString();
    }

    /** Bucket prefixes: the last 7 days (0), the days of this month (1), the months of this year (2). */
    static List<String> buckets(int type) {
        List<String> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (type == 2) {
            int year = cal.get(Calendar.YEAR);
            for (int m = 1; m <= 12; m++) list.add(String.format(Locale.CHINA, "%d-%02d", year, m));
        } else if (type == 1) {
            int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                cal.set(Calendar.DAY_OF_MONTH, d);
                list.add(day.format(cal.getTime()));
            }
        } else {
            cal.add(Calendar.DAY_OF_MONTH, -6);
            for (int i = 0; i < 7; i++) {
                list.add(day.format(cal.getTime()));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return list;
    }

    private static boolean inBuckets(String date, List<String> buckets) {
        for (String b : buckets) if (date.startsWith(b)) return true;
        return false;
    }

    /**
     * What a mean ability score says. The records keep the scores on the 10-20 scale (the app's
     * evaluation: 1-5 maps to 10-20), so 18.75 is 4.5 of 5, 16.25 is 3.5 and 13.75 is 2.5.
     */
    static String comment(double score) {
        double of5 = (score - 10) * 4 / 10 + 1;
        if (of5 >= 4.5) return "优秀，继续保持";
        if (of5 >= 3.5) return "良好，稍加练习可更进一步";
        if (of5 >= 2.5) return "一般，还有提升空间";
        return "较弱，建议加强这方面的训练";
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    // ---- rows ----

    static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) out.add(rows.get(i));
        return out;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    static int id(JsonObject row) {
        return num(row, "id");
    }

    static int num(JsonObject row, String key) {
        return (int) dbl(row, key);
    }

    static double dbl(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
