// Part of the server stand-in: the training home (totals, records, manual records, banners, music
// and beat, whose data it is) and the result reports (rope record, competition record, video
// record, improvement plan, shares).
// Tables: skip_records (the synced rope records as BleRoutes stores them: userId = member, accountId,
// type 0 rope / 2 video, isHand 1 rope / 0 manual, skipDate "yyyy-MM-dd HH:mm:ss", skipNum, skipTime s,
// breakNum, maxCount, kcal, the five scores, finalScore, recommendation {problems, trainingVideos},
// risks; video records add videoUrl, questionAnalysisInfo "point#content*...", questionNumber,
// videoDuration), banners (url, jumpUrl, sort), musics (name, url, image), beats (name, bpm, url),
// user_music (userId, musicId, beatId), improve_plans (userId, courseId, recordId, status, addTime),
// shares (userId, targetId, kind, channel, shareTime). Read: users, family_users (mine),
// video_courses (find), competition_scores (competition).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers the training home, music and report handlers on the server, which read skip_records
 * and the other rows. The totals, lists and manual-record handlers resolve whose data it is with
 * member(): 0 or the account's own id means the account, otherwise only a family_users child of
 * that account, else 403. A record belongs to its userId, falling back to accountId; type 2 marks
 * a video record and isHand 0 a manual one. Manual records get kcal from kcal(): 300 skips in 180
 * s is 100 r/min, MET 11.8, so at 60 kg 11.8 × 60 × 3.5 / 200 × 3 = 37.17, stored as 37.2.
 */
final class TrainRoutes {
    static final String RECORDS = "skip_records";
    static final int TYPE_ROPE = 0;
    static final int TYPE_VIDEO = 2;
    /** Lists of records go out newest first, the later id first on the same date. */
    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing(TrainRoutes::date).reversed().thenComparing(TrainRoutes::id, Comparator.reverseOrder());
    /** The report drops the first 5 characters of each recommended course title. */
    static final String TITLE_PREFIX = "推荐训练：";
    private static final double DEFAULT_WEIGHT = 60;

    private TrainRoutes() {
    }

    static void register(SkipServer s) {
        home(s);
        music(s);
        reports(s);
    }

    // ---- training home ----

    private static void home(SkipServer s) {
        s.route("test/getTestTotal", c -> {
            int member = member(s, c.user(), c.num("userId", 0));
            boolean video = c.num("type", 0) == TYPE_VIDEO;
            int count = 0, skips = 0, seconds = 0;
            double kcal = 0;
            for (JsonObject r : s.rows(RECORDS)) {
                if (owner(r) != member || (num(r, "type") == TYPE_VIDEO) != video) continue;
                count++;
                skips += num(r, "skipNum");
                seconds += num(r, "skipTime");
                kcal += dbl(r, "kcal");
            }
            JsonObject out = new JsonObject();
            out.addProperty("skipTotalNum", skips);
            out.addProperty("testTotalNum", count);
            out.addProperty("totalMinute", decimal(seconds / 60.0, 2));
            out.addProperty("totalKcal", decimal(kcal, 1));
            return out;
        });
        s.route("test/getTestList2", c -> {
            int member = member(s, c.user(), c.num("userId", 0));
            String month = c.str("month") == null ? "" : c.str("month").trim();
            int isHand = c.num("isHand", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : s.rows(RECORDS)) {
                if (owner(r) != member || num(r, "type") == TYPE_VIDEO) continue;
                if (isHand >= 0 && isHand(r) != isHand) continue;
                if (!month.isEmpty() && !date(r).startsWith(month)) continue;
                list.add(r);
            }
            list.sort(NEWEST_FIRST);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : page(list, c.num("pageNum", 1), c.num("pageSize", 10))) out.add(testBO(r));
            return out;
        });
        s.route("test/getVideoTestList", c -> {
            int member = member(s, c.user(), c.num("userId", 0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : s.rows(RECORDS)) {
                if (owner(r) == member && num(r, "type") == TYPE_VIDEO) list.add(r);
            }
            list.sort(NEWEST_FIRST);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : page(list, c.num("pageNum", 1), c.num("pageSize", 10))) {
                JsonObject o = testBO(r);
                o.addProperty("questionNumber", num(r, "questionNumber"));
                o.addProperty("videoDuration", num(r, "videoDuration"));
                o.addProperty("videoUrl", str(r, "videoUrl"));
                out.add(o);
            }
            return out;
        });
        s.route("test/delCourseHandSkipRecord", c -> {
            JsonObject user = c.user();
            JsonObject r = s.find(RECORDS, "id", String.valueOf(c.num("id", 0)));
            if (r == null || num(r, "accountId") != id(user)) throw new SkipServer.Fail(404, "记录不存在");
            if (isHand(r) != 0) throw new SkipServer.Fail(400, "只能删除手动记录");
            s.table(RECORDS).remove(r);
            return "删除成功";
        });
        s.route("test/addHandSkipRecord", c -> {
            JsonObject user = c.user();
            int member = member(s, user, c.num("userId", 0));
            int skipNum = c.num("skipNum", 0);
            int skipTime = c.num("skipTime", 0);
            if (skipNum <= 0) throw new SkipServer.Fail(400, "请输入跳绳个数");
            if (skipTime <= 0) throw new SkipServer.Fail(400, "请输入跳绳时长");
            if (skipNum > skipTime * 6) throw new SkipServer.Fail(400, "跳绳速度超出正常范围，请检查个数和时长");
            JsonObject row = new JsonObject();
            row.addProperty("accountId", id(user));
            row.addProperty("userId", member);
            row.addProperty("type", TYPE_ROPE);
            row.addProperty("isHand", 0);
            row.addProperty("skipDate", now());
            row.addProperty("skipNum", skipNum);
            row.addProperty("skipTime", skipTime);
            row.addProperty("breakNum", 0);
            row.addProperty("maxCount", 0);
            row.addProperty("kcal", kcal(skipNum * 60.0 / skipTime, skipTime, weightOf(s, user, member)));
            row.addProperty("finalScore", 0);
            row.addProperty("createDate", now());
            s.insert(RECORDS, row);
            return "添加成功";
        });
        s.route("banner/getImageBannerList", c -> {
            c.user();
            List<JsonObject> list = new ArrayList<>(s.rows("banners"));
            list.sort(Comparator.comparingInt((JsonObject b) -> num(b, "sort")).thenComparingInt(TrainRoutes::id));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : list) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(b));
                o.addProperty("url", str(b, "url"));
                o.addProperty("jumpUrl", str(b, "jumpUrl"));
                out.add(o);
            }
            return out;
        });
        s.route("family/getFamily", c -> {
            JsonObject user = c.user();
            List<JsonObject> out = new ArrayList<>();
            JsonObject self = new JsonObject();
            self.addProperty("id", id(user));
            self.addProperty("studentName", "家长（" + str(user, "nickName") + "）");
            self.addProperty("sex", num(user, "sex"));
            self.addProperty("bornDate", str(user, "birthDate"));
            out.add(self);
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject f : s.rows("family_users")) if (num(f, "userId") == id(user)) children.add(f);
            children.sort(Comparator.comparingInt(TrainRoutes::id));
            for (JsonObject f : children) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(f));
                o.addProperty("studentName", str(f, "studentName"));
                o.addProperty("sex", num(f, "sex"));
                o.addProperty("bornDate", str(f, "bornDate"));
                out.add(o);
            }
            return out;
        });
    }

    // ---- background music and beat ----

    private static void music(SkipServer s) {
        s.route("music/getMusicList", c -> {
            c.user();
            return sorted(s.rows("musics"));
        });
        s.route("music/getBeatsList", c -> {
            c.user();
            return sorted(s.rows("beats"));
        });
        s.route("music/saveMusicAndBeat", c -> {
            JsonObject user = c.user();
            int musicId = c.num("musicId", 0);
            int beatId = c.num("beatId", 0);
            if (musicId != 0 && s.find("musics", "id", String.valueOf(musicId)) == null) throw new SkipServer.Fail(404, "音乐不存在");
            if (beatId != 0 && s.find("beats", "id", String.valueOf(beatId)) == null) throw new SkipServer.Fail(404, "节拍不存在");
            synchronized (s) {
                JsonObject row = s.find("user_music", "userId", String.valueOf(id(user)));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", id(user));
                    s.insert("user_music", row);
                }
                row.addProperty("musicId", musicId);
                row.addProperty("beatId", beatId);
            }
            return "保存成功";
        });
        s.route("music/getMusicAndBeat", c -> {
            JsonObject user = c.user();
            JsonObject row = s.find("user_music", "userId", String.valueOf(id(user)));
            JsonObject music = row == null ? null : s.find("musics", "id", String.valueOf(num(row, "musicId")));
            JsonObject beat = row == null ? null : s.find("beats", "id", String.valueOf(num(row, "beatId")));
            JsonObject out = new JsonObject();
            out.addProperty("musicUrl", music == null ? "" : str(music, "url"));
            out.addProperty("beatUrl", beat == null ? "" : str(beat, "url"));
            return out;
        });
    }

    // ---- result reports ----

    private static void reports(SkipServer s) {
        s.route("test/getTestData", c -> {
            JsonObject user = c.user();
            int id;
            try {
                id = Integer.parseInt(String.valueOf(c.str("id")).trim());
            } catch (NumberFormatException e) {
                throw new SkipServer.Fail(400, "记录编号不正确");
            }
            JsonObject r = s.find(RECORDS, "id", String.valueOf(id));
            if (r != null && num(r, "type") != TYPE_VIDEO) {
                if (num(r, "accountId") != id(user)) throw new SkipServer.Fail(403, "无权查看该记录");
                return testDetails(s, r);
            }
            JsonObject score = s.find("competition_scores", "id", String.valueOf(id));
            if (score != null) return competitionDetails(score);
            throw new SkipServer.Fail(404, "记录不存在");
        });
        s.route("test/getVideoTestData", c -> {
            JsonObject user = c.user();
            JsonObject r = s.find(RECORDS, "id", String.valueOf(c.num("id", 0)));
            if (r == null || num(r, "type") != TYPE_VIDEO) throw new SkipServer.Fail(404, "记录不存在");
            if (num(r, "accountId") != id(user)) throw new SkipServer.Fail(403, "无权查看该记录");
            return videoDetails(r);
        });
        s.route("test/addImprovePlan", c -> {
            JsonObject user = c.user();
            int courseId = c.num("id", 0);
            if (s.find("video_courses", "id", String.valueOf(courseId)) == null) throw new SkipServer.Fail(404, "课程不存在");
            synchronized (s) {
                for (JsonObject p : s.rows("improve_plans")) {
                    if (num(p, "userId") == id(user) && num(p, "courseId") == courseId) throw new SkipServer.Fail(400, "该课程已在计划中");
                }
                JsonObject plan = new JsonObject();
                plan.addProperty("userId", id(user));
                plan.addProperty("courseId", courseId);
                plan.addProperty("status", 1);
                plan.addProperty("addTime", now());
                s.insert("improve_plans", plan);
            }
            return "添加成功";
        });
        s.route("share/addShare", c -> {
            JsonObject user = c.user();
            int kind = c.num("kind", 0);
            int channel = c.num("channel", -1);
            if (channel != 0 && channel != 1) throw new SkipServer.Fail(400, "分享渠道不正确");
            int target = c.num("id", 0);
            if (kind == 3) {
                JsonObject r = s.find(RECORDS, "id", String.valueOf(target));
                if ((r == null || num(r, "accountId") != id(user)) && s.find("competition_scores", "id", String.valueOf(target)) == null) {
                    throw new SkipServer.Fail(404, "记录不存在");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", id(user));
            row.addProperty("targetId", target);
            row.addProperty("kind", kind);
            row.addProperty("channel", channel);
            row.addProperty("shareTime", now());
            s.insert("shares", row);
            return "分享成功";
        });
    }

    /** The home's list row (TestBO); the date goes out as "yyyy-MM-ddTHH:mm:ss". */
    static JsonObject testBO(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(r));
        o.addProperty("skipDate", date(r).replace(' ', 'T'));
        o.addProperty("skipNum", num(r, "skipNum"));
        o.addProperty("skipTime", num(r, "skipTime"));
        o.addProperty("finalScore", num(r, "finalScore"));
        o.addProperty("isHand", isHand(r));
        o.addProperty("macAddress", mac(r));
        return o;
    }

    /**
     * The report of a rope record (TestDetailsBO): stats, the scores the app computed at upload, the
     * problems as "code#text*...", the risks as "id#text*..." and the recommended courses.
     */
    static JsonObject testDetails(SkipServer s, JsonObject r) {
        JsonObject o = stats(r);
        o.addProperty("isHand", isHand(r));
        for (String k : new String[]{"actionScore", "coordinateScore", "enduranceScore", "stableScore", "rhythmScore", "finalScore"}) {
            o.addProperty(k, num(r, k));
        }
        StringBuilder problems = new StringBuilder();
        JsonArray courseIds = new JsonArray(), titles = new JsonArray(), lengths = new JsonArray();
        JsonObject rec = r.has("recommendation") && r.get("recommendation").isJsonObject() ? r.getAsJsonObject("recommendation") : null;
        if (rec != null) {
            for (JsonElement e : array(rec, "problems")) {
                JsonObject p = e.getAsJsonObject();
                append(problems, num(p, "problemId"), str(p, "problemContent"));
            }
            for (JsonElement e : array(rec, "trainingVideos")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject course = s.find("video_courses", "id", String.valueOf(num(v, "videoId")));
                if (course == null) continue;
                courseIds.add(String.valueOf(id(course)));
                titles.add(TITLE_PREFIX + str(course, "title"));
                int seconds = 0;
                for (JsonElement video : array(course, "videoList")) seconds += num(video.getAsJsonObject(), "videoLength");
                lengths.add(String.valueOf(seconds));
            }
        }
        StringBuilder risks = new StringBuilder();
        for (JsonElement e : array(r, "risks")) {
            if (!e.isJsonObject()) continue;
            JsonObject risk = e.getAsJsonObject();
            append(risks, num(risk, "riskId"), str(risk, "riskContent"));
        }
        o.addProperty("questionAnalysisInfo", problems.toString());
        o.addProperty("healthAnalysisInfo", risks.toString());
        o.add("courseInfoIdList", courseIds);
        o.add("courseInfoTitleList", titles);
        o.add("courseVideoLengthList", lengths);
        return o;
    }

    /** A competition score as a report: the count and time from the rope, the competitor's name. */
    static JsonObject competitionDetails(JsonObject score) {
        JsonObject o = new JsonObject();
        int skipNum = num(score, "skipNum");
        int skipTime = num(score, "skipTime");
        o.addProperty("id", id(score));
        o.addProperty("skipDate", str(score, "createTime"));
        o.addProperty("skipNum", skipNum);
        o.addProperty("skipTime", skipTime);
        o.addProperty("breakNum", num(score, "breakNum"));
        o.addProperty("maxCount", 0);
        o.addProperty("kcal", skipTime > 0 ? decimal(kcal(skipNum * 60.0 / skipTime, skipTime, DEFAULT_WEIGHT), 1) : "");
        o.addProperty("averageVelocity", skipTime > 0 ? decimal(skipNum * 60.0 / skipTime, 1) : "");
        o.addProperty("macAddress", "");
        o.addProperty("isHand", 1);
        for (String k : new String[]{"actionScore", "coordinateScore", "enduranceScore", "stableScore", "rhythmScore", "finalScore"}) {
            o.addProperty(k, 0);
        }
        o.addProperty("questionAnalysisInfo", "");
        o.addProperty("healthAnalysisInfo", "");
        o.add("courseInfoIdList", new JsonArray());
        o.add("courseInfoTitleList", new JsonArray());
        o.add("courseVideoLengthList", new JsonArray());
        if (score.has("competitionSignUp")) o.add("competitionSignUp", score.get("competitionSignUp").deepCopy());
        return o;
    }

    /** The report of a video record (VideoTestDetailsBO). */
    static JsonObject videoDetails(JsonObject r) {
        JsonObject o = stats(r);
        o.addProperty("isHand", isHand(r));
        for (String k : new String[]{"actionScore", "coordinateScore", "enduranceScore", "stableScore", "rhythmScore"}) {
            o.addProperty(k, num(r, k));
        }
        o.addProperty("finalScore", str(r, "finalScore").isEmpty() ? "0" : str(r, "finalScore"));
        o.addProperty("questionAnalysisInfo", str(r, "questionAnalysisInfo"));
        String url = str(r, "videoUrl");
        o.addProperty("videoUrl", url);
        o.addProperty("videoExist", !url.isEmpty());
        return o;
    }

    private static JsonObject stats(JsonObject r) {
        JsonObject o = new JsonObject();
        int skipNum = num(r, "skipNum");
        int skipTime = num(r, "skipTime");
        o.addProperty("id", id(r));
        o.addProperty("skipDate", date(r));
        o.addProperty("skipNum", skipNum);
        o.addProperty("skipTime", skipTime);
        o.addProperty("breakNum", num(r, "breakNum"));
        o.addProperty("maxCount", num(r, "maxCount"));
        o.addProperty("kcal", r.has("kcal") && !r.get("kcal").isJsonNull() ? decimal(dbl(r, "kcal"), 1) : "");
        o.addProperty("averageVelocity", skipTime > 0 ? decimal(skipNum * 60.0 / skipTime, 1) : "");
        o.addProperty("macAddress", mac(r));
        return o;
    }

    // ---- helpers ----

    /** The member whose data it is: 0 or the account's own id is the account, else one of its children. */
    static int member(SkipServer s, JsonObject user, int memberId) {
        if (memberId == 0 || memberId == id(user)) return id(user);
        for (JsonObject f : s.rows("family_users")) {
            if (id(f) == memberId && num(f, "userId") == id(user)) return memberId;
        }
        throw new SkipServer.Fail(403, "无权查看该成员的数据");
    }

    private static double weightOf(SkipServer s, JsonObject user, int member) {
        JsonObject row = member == id(user) ? user : s.find("family_users", "id", String.valueOf(member));
        try {
            double w = row == null ? 0 : Double.parseDouble(str(row, "weight"));
            return w > 0 ? w : DEFAULT_WEIGHT;
        } catch (NumberFormatException e) {
            return DEFAULT_WEIGHT;
        }
    }

    /** Kcal as the app's evaluation counts it: MET by speed (r/min) × weight × 3.5 / 200 × minutes. */
    static double kcal(double speed, int seconds, double weight) {
        double met = speed < 100 ? 8.8 : speed < 120 ? 11.8 : 12.3;
        return new BigDecimal(met * weight * 3.5 / 200 * seconds / 60).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /** The member a record belongs to: its userId, or the account when none was sent. */
    static int owner(JsonObject r) {
        int member = num(r, "userId");
        return member != 0 ? member : num(r, "accountId");
    }

    /** Rope records count as handle records unless marked manual (isHand 0). */
    static int isHand(JsonObject r) {
        return r.has("isHand") && !r.get("isHand").isJsonNull() ? num(r, "isHand") : 1;
    }

    private static String mac(JsonObject r) {
        String m = str(r, "macAddress");
        return m.isEmpty() ? str(r, "mac") : m;
    }

    /** The record's skipDate as "yyyy-MM-dd HH:mm:ss" text; a number is read as milliseconds. */
    static String date(JsonObject r) {
        JsonElement e = r.get("skipDate");
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(e.getAsLong()));
        }
        return e.getAsString().replace('T', ' ');
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt(TrainRoutes::id));
        return list;
    }

    private static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        if (pageSize <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** One "code#text" item of a "*"-separated list; the text loses any separator characters. */
    private static void append(StringBuilder sb, int code, String text) {
        if (sb.length() > 0) sb.append('*');
        sb.append(code).append('#').append(text.replace("*", "").replace("#", ""));
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String decimal(double v, int scale) {
        return new BigDecimal(v).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static int id(JsonObject row) {
        return num(row, "id");
    }

    static int num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return Double.parseDouble(e.getAsString());
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException ex) {
            return 0;
        }
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
