// Part of the server stand-in: competitions (participants' lists, details and sign-up; the
// organiser's site choice, gamers, check-in and results). Tables: competition_classes,
// competition_areas, competitions, competition_stages, competition_sites, competition_signups,
// competition_promotions, competition_scores, competition_site_applications.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class CompetitionRoutes {
    private CompetitionRoutes() {
    }

    static void register(SkipServer s) {
        // ---- participants ----
        s.route("competition/getActivityClass", c -> s.rows("competition_classes"));
        s.route("competition/getCompetitionList", c -> {
            JsonObject user = c.user();
            int finished = c.num("finished", 0);
            int signedUp = c.num("signedUp", 0);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject comp : s.rows("competitions")) {
                boolean mine = signUpOf(s, id(comp), id(user)) != null;
                if (num(comp, "finished") == finished && mine == (signedUp == 1)) hits.add(summary(comp));
            }
            hits.sort(Comparator.comparing((JsonObject o) -> str(o, "startTimestamp")).reversed());
            JsonObject page = new JsonObject();
            page.add("list", page(hits, c.num("pageNum", 1), c.num("pageSize", 20)));
            page.addProperty("total", hits.size());
            return page;
        });
        s.route("competition/getCompetitionDetail", c -> {
            JsonObject comp = competition(s, c.num("id", 0));
            JsonObject out = summary(comp);
            out.addProperty("introduction", str(comp, "introduction"));
            out.addProperty("hasCert", num(comp, "hasCert"));
            out.add("groupList", comp.has("groupList") ? comp.get("groupList").deepCopy() : new JsonArray());
            JsonArray stages = new JsonArray();
            for (JsonObject stage : stagesOf(s, id(comp))) stages.add(stage(s, stage, -1));
            out.add("stageList", stages);
            JsonObject signUp = c.user == null ? null : signUpOf(s, id(comp), id(c.user));
            if (signUp != null) {
                JsonObject my = new JsonObject();
                my.addProperty("certImageUrl", str(signUp, "certImageUrl"));
                my.addProperty("myGroup", str(signUp, "groupName"));
                JsonObject best = null;
                for (JsonObject score : s.rows("competition_scores")) {
                    if (num(score, "signUpId") == id(signUp) && (best == null || id(score) > id(best))) best = score;
                }
                my.addProperty("myScore", best == null ? "" : str(best, "finalScore"));
                out.add("myInfo", my);
            }
            return out;
        });
        s.route("competition/getMySignUpInfo", c -> {
            JsonObject user = c.user();
            String code = c.str("code");
            JsonObject signUp = null;
            if (code != null && !code.isEmpty()) {
                JsonObject row = s.find("competition_signups", "code", code);
                if (row != null && num(row, "userId") == id(user)) signUp = row;
            } else {
                signUp = signUpOf(s, c.num("id", 0), id(user));
            }
            if (signUp == null) throw new SkipServer.Fail(400, "您还没有报名该赛事");
            return gamer(s, signUp, -1);
        });
        s.route("competition/signUp", c -> {
            JsonObject user = c.user();
            JsonObject comp = competition(s, c.num("competitionId", 0));
            if (num(comp, "isComplete") == 0) throw new SkipServer.Fail(400, "赛事准备中，暂未开放报名");
            long now = System.currentTimeMillis() / 1000;
            if (now < Long.parseLong(str(comp, "startTimestamp")) || now > Long.parseLong(str(comp, "endTimestamp"))) {
                throw new SkipServer.Fail(400, "报名已截止");
            }
            if (signUpOf(s, id(comp), id(user)) != null) throw new SkipServer.Fail(400, "您已报名该赛事");
            JsonObject row = checkedGamer(s, c, comp);
            row.addProperty("userId", id(user));
            row.addProperty("source", 1);
            return insertSignUp(s, row);
        });
        s.route("competition/applySite", c -> {
            JsonObject user = c.user();
            competition(s, c.num("competitionId", 0));
            if (s.find("competition_areas", "id", String.valueOf(c.num("areaId", 0))) == null) {
                throw new SkipServer.Fail(400, "请选择赛点所在区域");
            }
            if (blank(c.str("name"))) throw new SkipServer.Fail(400, "请输入赛点名称");
            if (blank(c.str("address"))) throw new SkipServer.Fail(400, "请输入赛点地址");
            if (c.str("phone") == null || !c.str("phone").matches("^1\\d{10}$")) throw new SkipServer.Fail(400, "请输入正确的手机号");
            JsonObject row = new JsonObject();
            row.addProperty("competitionId", c.num("competitionId", 0));
            row.addProperty("areaId", c.num("areaId", 0));
            row.addProperty("name", c.str("name"));
            row.addProperty("address", c.str("address"));
            row.addProperty("phone", c.str("phone"));
            row.addProperty("userId", id(user));
            row.addProperty("status", 0);
            s.insert("competition_site_applications", row);
            return "申请已提交，请等待审核";
        });

        // ---- the organiser (users with competition 1) ----
        s.route("competition/getListAreaUsing", c -> {
            organiser(c);
            Set<Integer> used = new LinkedHashSet<>();
            for (JsonObject site : s.rows("competition_sites")) used.add(num(site, "areaId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject area : s.rows("competition_areas")) {
                if (used.contains(id(area))) out.add(area(area));
            }
            return out;
        });
        s.route("competition/getCompetitionByAreaId", c -> {
            organiser(c);
            int areaId = c.num("areaId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject comp : s.rows("competitions")) {
                if (num(comp, "finished") == 1) continue;
                boolean here = false;
                for (JsonObject stage : stagesOf(s, id(comp))) {
                    for (JsonObject site : s.rows("competition_sites")) {
                        if (num(site, "stageId") == id(stage) && num(site, "areaId") == areaId) here = true;
                    }
                }
                if (here) out.add(summary(comp));
            }
            return out;
        });
        s.route("competition/getCompetitionStageList", c -> {
            organiser(c);
            JsonObject comp = competition(s, c.num("competitionId", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject stage : stagesOf(s, id(comp))) out.add(stage(s, stage, c.num("areaId", -1)));
            return out;
        });
        s.route("competition/getCompetitionRecord", c -> {
            organiser(c);
            int competitionId = c.num("competitionId", -1);
            String school = c.str("schoolName");
            String clazz = c.str("className");
            List<JsonObject> hits = new ArrayList<>();
            List<JsonObject> scores = s.rows("competition_scores");
            scores.sort(Comparator.comparingInt((JsonObject o) -> id(o)).reversed());
            for (JsonObject score : scores) {
                JsonObject signUp = s.find("competition_signups", "id", String.valueOf(num(score, "signUpId")));
                if (signUp == null) continue;
                if (competitionId != -1 && num(signUp, "competitionId") != competitionId) continue;
                if (!blank(school) && !school.equals(str(signUp, "schoolName"))) continue;
                if (!blank(clazz) && !clazz.equals(str(signUp, "className"))) continue;
                JsonObject record = new JsonObject();
                record.addProperty("id", id(score));
                record.addProperty("name", str(signUp, "name"));
                record.addProperty("sex", num(signUp, "sex"));
                record.addProperty("birthDate", str(signUp, "birthDate"));
                JsonObject comp = s.find("competitions", "id", String.valueOf(num(signUp, "competitionId")));
                record.addProperty("competitionName", comp == null ? "" : str(comp, "name"));
                record.addProperty("finalScore", str(score, "finalScore"));
                hits.add(record);
            }
            JsonObject page = new JsonObject();
            page.add("list", page(hits, c.num("pageNum", 1), c.num("pageSize", 20)));
            page.addProperty("total", hits.size());
            return page;
        });
        s.route("competition/getFilterCompetitionNameList", c -> {
            organiser(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject comp : s.rows("competitions")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id(comp));
                item.addProperty("name", str(comp, "name"));
                out.add(item);
            }
            return out;
        });
        s.route("competition/getFilterSchoolNameList", c -> {
            organiser(c);
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject signUp : s.rows("competition_signups")) {
                if (num(signUp, "competitionId") == c.num("competitionId", 0) && !blank(str(signUp, "schoolName"))) {
                    out.add(str(signUp, "schoolName"));
                }
            }
            return new ArrayList<>(out);
        });
        s.route("competition/getFilterClassNameList", c -> {
            organiser(c);
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject signUp : s.rows("competition_signups")) {
                if (num(signUp, "competitionId") == c.num("competitionId", 0)
                        && str(signUp, "schoolName").equals(c.str("schoolName")) && !blank(str(signUp, "className"))) {
                    out.add(str(signUp, "className"));
                }
            }
            return new ArrayList<>(out);
        });
        s.route("competition/getGamerList", c -> {
            organiser(c);
            String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject signUp : s.rows("competition_signups")) {
                if (num(signUp, "competitionId") != c.num("competitionId", 0)) continue;
                if (!keyword.isEmpty() && !str(signUp, "name").contains(keyword)
                        && !str(signUp, "phone").contains(keyword) && !str(signUp, "code").contains(keyword)) continue;
                out.add(gamer(s, signUp, c.num("stageId", -1)));
            }
            return out;
        });
        s.route("competition/getSignUpInfoByCode", c -> {
            organiser(c);
            String code = c.str("code");
            if (blank(code)) throw new SkipServer.Fail(400, "电子票识别失败");
            JsonObject signUp = s.find("competition_signups", "code", code.trim());
            if (signUp == null) throw new SkipServer.Fail(400, "未找到该电子票的报名信息");
            return gamer(s, signUp, c.num("stageId", -1));
        });
        s.route("competition/getCompetitionAreaAddress", c -> {
            JsonObject comp = competition(s, c.num("competitionId", 0));
            int areaId = c.num("areaId", -1);
            List<JsonObject> stages = stagesOf(s, id(comp));
            List<JsonObject> out = new ArrayList<>();
            if (stages.isEmpty()) return out;
            List<JsonObject> sites = sitesOf(s, id(stages.get(0)), -1);
            if (areaId == -1) {
                Set<Integer> areaIds = new LinkedHashSet<>();
                for (JsonObject site : sites) areaIds.add(num(site, "areaId"));
                for (int a : areaIds) {
                    JsonObject area = s.find("competition_areas", "id", String.valueOf(a));
                    if (area != null) out.add(area(area));
                }
            } else {
                for (JsonObject site : sites) if (num(site, "areaId") == areaId) out.add(site(s, site));
            }
            return out;
        });
        s.route("competition/addBySuperUser", c -> {
            organiser(c);
            JsonObject comp = competition(s, c.num("competitionId", 0));
            JsonObject row = checkedGamer(s, c, comp);
            row.addProperty("source", 2);
            insertSignUp(s, row);
            return String.valueOf(id(row));
        });
        s.route("competition/updateSignUpInfo", c -> {
            organiser(c);
            JsonObject row = s.find("competition_signups", "id", String.valueOf(c.num("id", 0)));
            if (row == null) throw new SkipServer.Fail(400, "参赛人不存在");
            JsonObject checked = checkedGamer(s, c, competition(s, num(row, "competitionId")));
            for (String key : checked.keySet()) row.add(key, checked.get(key));
            return "修改成功";
        });
        s.route("competition/addCompetitionScore", c -> {
            organiser(c);
            JsonObject signUp = s.find("competition_signups", "id", String.valueOf(c.num("signUpId", 0)));
            if (signUp == null) throw new SkipServer.Fail(400, "参赛人不存在");
            JsonObject stage = s.find("competition_stages", "id", String.valueOf(c.num("stageId", 0)));
            if (stage == null) throw new SkipServer.Fail(400, "赛事阶段不存在");
            int canJoin = canJoin(s, signUp, stage);
            if (canJoin == 2) throw new SkipServer.Fail(400, "二维码不是本赛事二维码");
            if (canJoin == 0) throw new SkipServer.Fail(400, "该参赛人未晋级本阶段");
            if (hasScore(s, signUp, id(stage))) throw new SkipServer.Fail(400, "该参赛人已有成绩");
            int skipNum = c.num("skipNum", -1);
            int duration = c.num("skipDuration", -1);
            if (skipNum < 0 || duration < 0) throw new SkipServer.Fail(400, "成绩数据不完整");
            int mode = num(stage, "mode");
            if (mode != 0 && skipNum < num(stage, "skipNum")) throw new SkipServer.Fail(400, "未跳满" + num(stage, "skipNum") + "个，成绩无效");
            JsonObject score = new JsonObject();
            score.addProperty("signUpId", id(signUp));
            score.addProperty("stageId", id(stage));
            score.addProperty("siteId", c.num("siteId", num(signUp, "siteId")));
            score.addProperty("skipNum", skipNum);
            score.addProperty("skipDuration", duration);
            score.addProperty("skipTime", duration);
            score.addProperty("breakNum", Math.max(0, c.num("breakNum", 0)));
            // won by count: the count is the score; won by time: the seconds taken
            score.addProperty("finalScore", String.valueOf(mode == 0 ? skipNum : duration));
            score.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            JsonObject who = new JsonObject();
            who.addProperty("name", str(signUp, "name"));
            who.addProperty("birthDate", str(signUp, "birthDate"));
            who.addProperty("sex", num(signUp, "sex"));
            score.add("competitionSignUp", who);
            s.insert("competition_scores", score);
            JsonObject result = new JsonObject();
            result.addProperty("id", id(score));
            result.addProperty("content", "跳绳结果上传成功");
            result.addProperty("resultType", mode);
            return result;
        });
    }

    // ---- rules ----

    private static void organiser(SkipServer.Call c) {
        if (num(c.user(), "competition") != 1) throw new SkipServer.Fail(403, "没有赛事管理权限");
    }

    private static JsonObject competition(SkipServer s, int id) {
        JsonObject comp = s.find("competitions", "id", String.valueOf(id));
        if (comp == null) throw new SkipServer.Fail(400, "赛事不存在");
        return comp;
    }

    /** The competition's stages in their order. */
    private static List<JsonObject> stagesOf(SkipServer s, int competitionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject stage : s.rows("competition_stages")) if (num(stage, "competitionId") == competitionId) out.add(stage);
        out.sort(Comparator.comparingInt(o -> num(o, "sort")));
        return out;
    }

    /** The stage's sites, of one area or (areaId -1) of all. */
    private static List<JsonObject> sitesOf(SkipServer s, int stageId, int areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject site : s.rows("competition_sites")) {
            if (num(site, "stageId") == stageId && (areaId == -1 || num(site, "areaId") == areaId)) out.add(site);
        }
        return out;
    }

    private static JsonObject signUpOf(SkipServer s, int competitionId, int userId) {
        for (JsonObject row : s.rows("competition_signups")) {
            if (num(row, "competitionId") == competitionId && row.has("userId") && num(row, "userId") == userId) return row;
        }
        return null;
    }

    /** 2: a sign-up of another competition; 1: first stage or promoted to it; 0: not promoted. */
    private static int canJoin(SkipServer s, JsonObject signUp, JsonObject stage) {
        if (num(signUp, "competitionId") != num(stage, "competitionId")) return 2;
        List<JsonObject> stages = stagesOf(s, num(stage, "competitionId"));
        if (!stages.isEmpty() && id(stages.get(0)) == id(stage)) return 1;
        for (JsonObject p : s.rows("competition_promotions")) {
            if (num(p, "signUpId") == id(signUp) && num(p, "stageId") == id(stage)) return 1;
        }
        return 0;
    }

    private static boolean hasScore(SkipServer s, JsonObject signUp, int stageId) {
        for (JsonObject score : s.rows("competition_scores")) {
            if (num(score, "signUpId") == id(signUp) && num(score, "stageId") == stageId) return true;
        }
        return false;
    }

    /** The gamer's fields from the call, checked: name, birth date, sex, phone, group and site. */
    private static JsonObject checkedGamer(SkipServer s, SkipServer.Call c, JsonObject comp) {
        String name = c.str("name");
        if (blank(name)) throw new SkipServer.Fail(400, "请先输入参赛者名称");
        if (name.length() > 8) throw new SkipServer.Fail(400, "姓名不能超过8个汉字");
        if (blank(c.str("birthDate"))) throw new SkipServer.Fail(400, "请选择出生日期");
        if (c.str("sex") == null) throw new SkipServer.Fail(400, "请选择性别");
        String phone = c.str("phone");
        if (phone == null || !phone.matches("^1\\d{10}$")) throw new SkipServer.Fail(400, "请输入正确的手机号");
        JsonObject group = null;
        if (comp.has("groupList")) {
            for (JsonElement g : comp.getAsJsonArray("groupList")) {
                if (id(g.getAsJsonObject()) == c.num("groupId", 0)) group = g.getAsJsonObject();
            }
        }
        if (group == null) throw new SkipServer.Fail(400, "请选择组别");
        JsonObject site = s.find("competition_sites", "id", String.valueOf(c.num("siteId", 0)));
        JsonObject siteStage = site == null ? null : s.find("competition_stages", "id", String.valueOf(num(site, "stageId")));
        if (siteStage == null || num(siteStage, "competitionId") != id(comp)) throw new SkipServer.Fail(400, "请选择赛点");
        JsonObject row = new JsonObject();
        row.addProperty("competitionId", id(comp));
        row.addProperty("name", name.trim());
        row.addProperty("birthDate", c.str("birthDate"));
        row.addProperty("sex", c.num("sex", 0));
        row.addProperty("phone", phone);
        row.addProperty("schoolName", c.str("schoolName") == null ? "" : c.str("schoolName"));
        row.addProperty("className", c.str("className") == null ? "" : c.str("className"));
        row.addProperty("groupId", id(group));
        row.addProperty("groupName", str(group, "name"));
        row.addProperty("siteId", id(site));
        return row;
    }

    /** Stores a sign-up and gives it its e-ticket code; answers the code. */
    private static String insertSignUp(SkipServer s, JsonObject row) {
        s.insert("competition_signups", row);
        String code = String.format(Locale.ROOT, "SK%04d%06d", num(row, "competitionId"), id(row));
        row.addProperty("code", code);
        return code;
    }

    // ---- answers ----

    private static JsonObject summary(JsonObject comp) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(comp));
        out.addProperty("name", str(comp, "name"));
        out.addProperty("imageUrl", str(comp, "imageUrl"));
        out.addProperty("startTimestamp", str(comp, "startTimestamp"));
        out.addProperty("endTimestamp", str(comp, "endTimestamp"));
        out.addProperty("isComplete", num(comp, "isComplete"));
        return out;
    }

    private static JsonObject area(JsonObject area) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(area));
        out.addProperty("name", str(area, "name"));
        return out;
    }

    private static JsonObject site(SkipServer s, JsonObject site) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(site));
        out.addProperty("name", str(site, "name"));
        out.addProperty("address", str(site, "address"));
        JsonObject area = s.find("competition_areas", "id", String.valueOf(num(site, "areaId")));
        out.addProperty("areaName", area == null ? "" : str(area, "name"));
        return out;
    }

    private static JsonObject stage(SkipServer s, JsonObject stage, int areaId) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"name", "startTime", "endTime", "content"}) out.addProperty(key, str(stage, key));
        for (String key : new String[]{"id", "competitionId", "mode", "skipTime", "skipNum"}) out.addProperty(key, num(stage, key));
        JsonArray sites = new JsonArray();
        for (JsonObject site : sitesOf(s, id(stage), areaId)) sites.add(site(s, site));
        out.add("siteList", sites);
        out.add("riseList", stage.has("riseList") ? stage.get("riseList").deepCopy() : new JsonArray());
        return out;
    }

    /** A sign-up as the app reads it; with a stage (not -1), whether the gamer may join it. */
    private static JsonObject gamer(SkipServer s, JsonObject signUp, int stageId) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"code", "name", "birthDate", "phone", "schoolName", "className", "groupName"}) {
            out.addProperty(key, str(signUp, key));
        }
        for (String key : new String[]{"id", "competitionId", "sex", "groupId", "siteId", "source"}) out.addProperty(key, num(signUp, key));
        JsonObject comp = s.find("competitions", "id", String.valueOf(num(signUp, "competitionId")));
        out.addProperty("competitionName", comp == null ? "" : str(comp, "name"));
        JsonObject site = s.find("competition_sites", "id", String.valueOf(num(signUp, "siteId")));
        if (site != null) {
            JsonObject shown = site(s, site);
            out.addProperty("siteName", str(shown, "name"));
            out.addProperty("siteArea", str(shown, "areaName"));
            out.addProperty("siteAddress", str(shown, "address"));
        }
        JsonObject stage = stageId == -1 ? null : s.find("competition_stages", "id", String.valueOf(stageId));
        if (stage != null) {
            out.addProperty("canJoin", canJoin(s, signUp, stage));
            out.addProperty("hasScore", hasScore(s, signUp, stageId) ? 1 : 0);
        } else {
            out.addProperty("canJoin", 1);
            out.addProperty("hasScore", 0);
        }
        return out;
    }

    private static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) out.add(rows.get(i));
        return out;
    }

    private static int id(JsonObject row) {
        return num(row, "id");
    }

    private static int num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
