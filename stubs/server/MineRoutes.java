// Part of the server stand-in: the Mine tab (the user's own data, daily push, app share and
// version), messages, teams, receiving addresses, bound children and their schools, collections,
// the user's activities. Tables: message_types (type, title), messages (userId, type, title,
// content, createDate, status 0 unread, referenceId, referenceData "0" pending / "1" let in /
// "2" turned down), team_types, teams (leaderUserId, header, name, city, teamTypeId,
// maxMemberCount, introduction, needAllow, createDate), team_members (teamId, userId, joinDate),
// team_join_requests (teamId, userId, status 0 pending / 1 let in / 2 turned down, createDate),
// addresses (userId, name, phone, area, address, isDefault; shared with the shop), family_users
// (userId, studentName, sex, bornDate, image, schoolId, schoolName, classId, className, studentNo,
// height, weight), schools (name, province, city, district and their initials), school_classes
// (schoolId, className), app_share, app_versions. Read only: collects, knowledge, video_courses,
// activities, activity_members (find), devices' records skip_records (ble).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class MineRoutes {
    static final String TEAM_MESSAGE = "2";
    private static final int HEADER_SIZE = 256;

    private MineRoutes() {
    }

    static void register(SkipServer s) {
        user(s);
        messages(s);
        teams(s);
        addresses(s);
        family(s);
        collections(s);
        s.route("activity/getActivityList", c -> {
            JsonObject user = c.user();
            int type = c.num("type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.rows("activities")) {
                JsonObject out = FindRoutes.activityOut(s, user, a);
                // 3: the activities the user signed up for; any other type: all of them
                if (type != 3 || num(out, "isMember") == 1) list.add(out);
            }
            list.sort(Comparator.comparingInt(MineRoutes::id).reversed());
            return page(list, c.num("pageNum", 1), c.num("pageSize", 10));
        });
    }

    // ---- the user ----

    private static void user(SkipServer s) {
        s.route("user/getUserInfo", c -> userOut(c.user()));
        s.route("user/updateDayPush", c -> {
            JsonObject user = c.user();
            synchronized (s) {
                user.addProperty("isDayPush", num(user, "isDayPush") == 0 ? 1 : 0);
            }
            return userOut(user);
        });
        s.route("user/updateUserInfo", c -> {
            JsonObject user = c.user();
            String nickName = c.str("nickName");
            String birthDate = c.str("birthDate");
            int sex = c.num("sex", -1);
            if (nickName != null) {
                nickName = nickName.trim();
                if (nickName.isEmpty()) throw new SkipServer.Fail(400, "请输入昵称");
                if (nickName.length() > 16) throw new SkipServer.Fail(400, "昵称不能超过16个字");
            }
            if (sex != -1 && sex != 1 && sex != 2) throw new SkipServer.Fail(400, "性别不正确");
            if (birthDate != null) {
                if (!birthDate.matches("\\d{4}-\\d{2}-\\d{2}")) throw new SkipServer.Fail(400, "出生日期格式不正确");
                if (birthDate.compareTo(today()) > 0) throw new SkipServer.Fail(400, "出生日期不能晚于今天");
            }
            synchronized (s) {
                if (nickName != null) user.addProperty("nickName", nickName);
                if (sex != -1) {
                    user.addProperty("sex", sex);
                    user.addProperty("sexShow", sex == 1 ? "男" : "女");
                }
                if (birthDate != null) user.addProperty("birthDate", birthDate);
            }
            return userOut(user);
        });
        s.route("share/getAppShareInfo", c -> {
            c.user();
            List<JsonObject> rows = s.rows("app_share");
            if (rows.isEmpty()) throw new SkipServer.Fail(404, "暂无分享内容");
            JsonObject out = rows.get(0).deepCopy();
            out.remove("id");
            return out;
        });
        s.route("app/getAppVersion", c -> {
            JsonObject newest = null;
            for (JsonObject v : s.rows("app_versions")) {
                if (newest == null || num(v, "versionCode") > num(newest, "versionCode")) newest = v;
            }
            if (newest == null) throw new SkipServer.Fail(404, "暂无版本信息");
            return newest;
        });
    }

    /** The user as the app reads him: without password. */
    private static JsonObject userOut(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    // ---- messages ----

    private static void messages(SkipServer s) {
        s.route("message/getNoReadMessageCount", c -> {
            int me = id(c.user());
            int count = 0;
            for (JsonObject m : s.rows("messages")) if (num(m, "userId") == me && num(m, "status") == 0) count++;
            return count;
        });
        s.route("message/getAppMessageList", c -> {
            int me = id(c.user());
            JsonArray out = new JsonArray();
            for (JsonObject t : s.rows("message_types")) {
                int unread = 0;
                for (JsonObject m : s.rows("messages")) {
                    if (num(m, "userId") == me && str(m, "type").equals(str(t, "type")) && num(m, "status") == 0) unread++;
                }
                JsonObject type = new JsonObject();
                type.addProperty("type", str(t, "type"));
                type.addProperty("title", str(t, "title"));
                type.addProperty("number", unread);
                out.add(type);
            }
            return out;
        });
        // A page of one type, newest first; the messages on it count as read from now on.
        s.route("message/getAppMessageDetail", c -> {
            int me = id(c.user());
            String type = c.str("type");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : s.rows("messages")) {
                if (num(m, "userId") == me && str(m, "type").equals(type)) mine.add(m);
            }
            mine.sort(Comparator.comparing((JsonObject m) -> str(m, "createDate")).thenComparingInt(MineRoutes::id).reversed());
            int pageNum = Math.max(1, c.num("pageNum", 1));
            int pageSize = Math.max(1, c.num("pageSize", 10));
            JsonArray list = new JsonArray();
            synchronized (s) {
                for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                    JsonObject out = mine.get(i).deepCopy();
                    out.remove("userId");
                    list.add(out);
                    mine.get(i).addProperty("status", 1);
                }
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            return page;
        });
    }

    private static void message(SkipServer s, int userId, String type, String title, String content, int referenceId, String referenceData) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createDate", now());
        m.addProperty("status", 0);
        m.addProperty("referenceId", referenceId);
        if (referenceData != null) m.addProperty("referenceData", referenceData);
        s.insert("messages", m);
    }

    // ---- teams ----

    private static void teams(SkipServer s) {
        s.route("team/getTeamTypeList", c -> {
            c.user();
            return s.rows("team_types");
        });
        s.route("team/getMyTeamList", c -> {
            int me = id(c.user());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.rows("teams")) if (isMember(s, id(t), me)) list.add(teamOut(s, t));
            list.sort(Comparator.comparing((JsonObject t) -> str(t, "createDate")).reversed());
            return list;
        });
        s.route("team/getAllTeamList", c -> {
            c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.rows("teams")) list.add(teamOut(s, t));
            list.sort(Comparator.comparing((JsonObject t) -> str(t, "createDate")).thenComparingInt(MineRoutes::id).reversed());
            return page(list, c.num("pageNum", 1), c.num("pageSize", 10));
        });
        s.route("team/checkIsTeamMember", c -> place(s, team(s, c.num("teamId", 0)), id(c.user())));
        s.route("team/createTeam", c -> {
            JsonObject user = c.user();
            JsonObject team = new JsonObject();
            checkedTeamFields(s, c, team);
            synchronized (s) {
                team.addProperty("leaderUserId", id(user));
                team.addProperty("createDate", now());
                s.insert("teams", team);
                addMember(s, id(team), id(user));
            }
            return teamOut(s, team);
        });
        s.route("team/updateTeam", c -> {
            JsonObject user = c.user();
            JsonObject team = team(s, c.num("id", 0));
            if (num(team, "leaderUserId") != id(user)) throw new SkipServer.Fail(403, "只有队长可以编辑小队");
            JsonObject changed = new JsonObject();
            checkedTeamFields(s, c, changed);
            if (num(changed, "maxMemberCount") < memberCount(s, id(team))) throw new SkipServer.Fail(400, "成员上限不能少于当前成员人数");
            synchronized (s) {
                for (Map.Entry<String, JsonElement> e : changed.entrySet()) team.add(e.getKey(), e.getValue());
            }
            return place(s, team, id(user));
        });
        // The picture of a team: stored as a small JPEG (at most 256 px a side) in a data address.
        s.route("team/uploadHeader", c -> {
            c.user();
            if (c.body == null || c.body.length == 0) throw new SkipServer.Fail(400, "请选择图片");
            if (c.body.length > 20 * 1024 * 1024) throw new SkipServer.Fail(400, "图片不能超过20M");
            return "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(thumbnail(c.body));
        });
        s.route("team/getTeamMembers", c -> {
            c.user();
            JsonObject team = team(s, c.num("teamId", 0));
            String today = today();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : s.rows("team_members")) {
                if (num(m, "teamId") != id(team)) continue;
                JsonObject u = s.find("users", "id", String.valueOf(num(m, "userId")));
                if (u == null) continue;
                JsonObject out = new JsonObject();
                out.addProperty("userId", id(u));
                out.addProperty("nickName", str(u, "nickName"));
                out.addProperty("userHeader", str(u, "image"));
                out.addProperty("todaySkipNum", String.valueOf(skipsOn(s, id(u), today)));
                list.add(out);
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(str(o, "todaySkipNum"))).reversed());
            return list;
        });
        s.route("team/joinTeam", c -> {
            JsonObject user = c.user();
            JsonObject team = team(s, c.num("teamId", 0));
            synchronized (s) {
                if (isMember(s, id(team), id(user))) throw new SkipServer.Fail(400, "你已是该小队成员");
                if (pendingRequest(s, id(team), id(user)) != null) throw new SkipServer.Fail(400, "已申请加入，请等待队长审核");
                if (memberCount(s, id(team)) >= num(team, "maxMemberCount")) throw new SkipServer.Fail(400, "小队人数已满");
                if (num(team, "needAllow") == 1) {
                    JsonObject request = new JsonObject();
                    request.addProperty("teamId", id(team));
                    request.addProperty("userId", id(user));
                    request.addProperty("status", 0);
                    request.addProperty("createDate", now());
                    s.insert("team_join_requests", request);
                    message(s, num(team, "leaderUserId"), TEAM_MESSAGE, "入队申请",
                            str(user, "nickName") + " 申请加入小队「" + str(team, "name") + "」", id(request), "0");
                } else {
                    addMember(s, id(team), id(user));
                }
            }
            return place(s, team, id(user));
        });
        s.route("team/quitTeam", c -> {
            JsonObject user = c.user();
            JsonObject team = team(s, c.num("teamId", 0));
            if (num(team, "leaderUserId") == id(user)) throw new SkipServer.Fail(400, "队长不能退出小队，可以解散小队");
            synchronized (s) {
                if (!removeMember(s, id(team), id(user))) throw new SkipServer.Fail(400, "你不是该小队成员");
            }
            return place(s, team, id(user));
        });
        s.route("team/removeMember", c -> {
            JsonObject user = c.user();
            JsonObject team = team(s, c.num("teamId", 0));
            int member = c.num("userId", 0);
            if (num(team, "leaderUserId") != id(user)) throw new SkipServer.Fail(403, "只有队长可以移除成员");
            if (member == id(user)) throw new SkipServer.Fail(400, "不能移除队长");
            synchronized (s) {
                if (!removeMember(s, id(team), member)) throw new SkipServer.Fail(400, "该用户不是小队成员");
                message(s, member, TEAM_MESSAGE, "小队通知", "你已被移出小队「" + str(team, "name") + "」", id(team), null);
            }
            return "移除成功";
        });
        s.route("team/dissolveTeam", c -> {
            JsonObject user = c.user();
            JsonObject team = team(s, c.num("teamId", 0));
            if (num(team, "leaderUserId") != id(user)) throw new SkipServer.Fail(403, "只有队长可以解散小队");
            synchronized (s) {
                for (JsonObject m : s.rows("team_members")) {
                    if (num(m, "teamId") == id(team) && num(m, "userId") != id(user)) {
                        message(s, num(m, "userId"), TEAM_MESSAGE, "小队通知", "小队「" + str(team, "name") + "」已解散", id(team), null);
                    }
                }
                removeWhere(s, "team_members", r -> num(r, "teamId") == id(team));
                removeWhere(s, "team_join_requests", r -> num(r, "teamId") == id(team));
                s.table("teams").remove(team);
            }
            return "解散成功";
        });
        s.route("team/acceptJoin", c -> answerRequest(s, c, true));
        s.route("team/rejectJoin", c -> answerRequest(s, c, false));
    }

    /** The leader's answer to a join request; the asker is told by a message. */
    private static String answerRequest(SkipServer s, SkipServer.Call c, boolean accept) {
        JsonObject user = c.user();
        JsonObject request = s.find("team_join_requests", "id", String.valueOf(c.num("id", 0)));
        if (request == null) throw new SkipServer.Fail(404, "申请不存在");
        JsonObject team = s.find("teams", "id", String.valueOf(num(request, "teamId")));
        if (team == null) throw new SkipServer.Fail(404, "小队已解散");
        if (num(team, "leaderUserId") != id(user)) throw new SkipServer.Fail(403, "只有队长可以审核申请");
        synchronized (s) {
            if (num(request, "status") != 0) throw new SkipServer.Fail(400, "该申请已处理");
            if (accept) {
                if (memberCount(s, id(team)) >= num(team, "maxMemberCount")) throw new SkipServer.Fail(400, "小队人数已满");
                addMember(s, id(team), num(request, "userId"));
            }
            request.addProperty("status", accept ? 1 : 2);
            for (JsonObject m : s.rows("messages")) {
                if (num(m, "userId") == id(user) && TEAM_MESSAGE.equals(str(m, "type")) && num(m, "referenceId") == id(request)
                        && "0".equals(str(m, "referenceData"))) {
                    m.addProperty("referenceData", accept ? "1" : "2");
                }
            }
            message(s, num(request, "userId"), TEAM_MESSAGE, accept ? "入队申请已通过" : "入队申请未通过",
                    accept ? "你已加入小队「" + str(team, "name") + "」" : "队长拒绝了你加入小队「" + str(team, "name") + "」的申请",
                    id(team), null);
        }
        return accept ? "已通过" : "已拒绝";
    }

    /** Reads and checks the fields a team is made of, as the create and edit screens check them. */
    private static void checkedTeamFields(SkipServer s, SkipServer.Call c, JsonObject into) {
        String header = c.str("header");
        String name = trimmed(c.str("name"));
        String city = trimmed(c.str("city"));
        String intro = trimmed(c.str("introduction"));
        int typeId = c.num("teamTypeId", -1);
        int max = c.num("maxMemberCount", 0);
        if (header == null || header.isEmpty()) throw new SkipServer.Fail(400, "请上传小队头像");
        if (name.isEmpty()) throw new SkipServer.Fail(400, "请输入小队名字");
        if (name.length() > 20) throw new SkipServer.Fail(400, "小队名字不能超过20个字");
        if (city.isEmpty()) throw new SkipServer.Fail(400, "请输入小队的所在城市");
        JsonObject type = s.find("team_types", "id", String.valueOf(typeId));
        if (type == null) throw new SkipServer.Fail(400, "请选择队伍类型");
        if (max <= 0) throw new SkipServer.Fail(400, "小队成员上限必须大于0");
        if (max > 500) throw new SkipServer.Fail(400, "小队成员上限不能超过500");
        if (intro.isEmpty()) throw new SkipServer.Fail(400, "请输入小队简介");
        into.addProperty("header", header);
        into.addProperty("name", name);
        into.addProperty("city", city);
        into.addProperty("teamTypeId", typeId);
        into.addProperty("maxMemberCount", max);
        into.addProperty("introduction", intro);
        into.addProperty("needAllow", c.num("needAllow", 0) == 1 ? 1 : 0);
    }

    private static JsonObject team(SkipServer s, int id) {
        JsonObject team = s.find("teams", "id", String.valueOf(id));
        if (team == null) throw new SkipServer.Fail(404, "小队不存在");
        return team;
    }

    /** The team as the app reads it: with its type's name, leader's name and member count. */
    private static JsonObject teamOut(SkipServer s, JsonObject team) {
        JsonObject out = team.deepCopy();
        JsonObject type = s.find("team_types", "id", String.valueOf(num(team, "teamTypeId")));
        out.addProperty("teamTypeName", type == null ? "" : str(type, "typeName"));
        JsonObject leader = s.find("users", "id", String.valueOf(num(team, "leaderUserId")));
        out.addProperty("leaderName", leader == null ? "" : str(leader, "nickName"));
        out.addProperty("memberCount", memberCount(s, id(team)));
        return out;
    }

    /** The user's place in the team: isMember 1 member, 2 asked to join, 0 neither; isFull 1 when full. */
    private static JsonObject place(SkipServer s, JsonObject team, int userId) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(team));
        out.addProperty("isMember", isMember(s, id(team), userId) ? 1 : pendingRequest(s, id(team), userId) != null ? 2 : 0);
        out.addProperty("isFull", memberCount(s, id(team)) >= num(team, "maxMemberCount") ? 1 : 0);
        return out;
    }

    private static boolean isMember(SkipServer s, int teamId, int userId) {
        for (JsonObject m : s.rows("team_members")) if (num(m, "teamId") == teamId && num(m, "userId") == userId) return true;
        return false;
    }

    private static int memberCount(SkipServer s, int teamId) {
        int n = 0;
        for (JsonObject m : s.rows("team_members")) if (num(m, "teamId") == teamId) n++;
        return n;
    }

    private static JsonObject pendingRequest(SkipServer s, int teamId, int userId) {
        for (JsonObject r : s.rows("team_join_requests")) {
            if (num(r, "teamId") == teamId && num(r, "userId") == userId && num(r, "status") == 0) return r;
        }
        return null;
    }

    private static void addMember(SkipServer s, int teamId, int userId) {
        if (isMember(s, teamId, userId)) return;
        JsonObject m = new JsonObject();
        m.addProperty("teamId", teamId);
        m.addProperty("userId", userId);
        m.addProperty("joinDate", now());
        s.insert("team_members", m);
    }

    private static boolean removeMember(SkipServer s, int teamId, int userId) {
        return removeWhere(s, "team_members", r -> num(r, "teamId") == teamId && num(r, "userId") == userId) > 0;
    }

    /** The skips the user (or a child of his) made on the day, from the synced rope records. */
    private static long skipsOn(SkipServer s, int userId, String day) {
        long total = 0;
        for (JsonObject r : s.rows("skip_records")) {
            if (num(r, "userId") != userId) continue;
            JsonElement date = r.get("skipDate");
            String text = date == null || date.isJsonNull() ? "" : date.getAsJsonPrimitive().isNumber()
                    ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(date.getAsLong())) : date.getAsString();
            if (text.startsWith(day)) total += num(r, "skipNum");
        }
        return total;
    }

    /** Decodes the picture and scales it down to a JPEG of at most HEADER_SIZE pixels a side. */
    private static byte[] thumbnail(byte[] image) {
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(image));
            if (in == null) throw new SkipServer.Fail(400, "请上传图片文件");
            double scale = Math.min(1.0, (double) HEADER_SIZE / Math.max(in.getWidth(), in.getHeight()));
            int w = Math.max(1, (int) Math.round(in.getWidth() * scale));
            int h = Math.max(1, (int) Math.round(in.getHeight() * scale));
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, w, h);
            g.drawImage(in, 0, 0, w, h, null);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, "jpg", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new SkipServer.Fail(400, "请上传图片文件");
        }
    }

    // ---- receiving addresses ----

    private static void addresses(SkipServer s) {
        s.route("address/getAddressList", c -> {
            int me = id(c.user());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.rows("addresses")) if (num(a, "userId") == me) list.add(addressOut(a));
            list.sort(Comparator.comparingInt((JsonObject a) -> num(a, "isDefault")).reversed().thenComparing(Comparator.comparingInt(MineRoutes::id).reversed()));
            return list;
        });
        s.route("address/saveAddress", c -> {
            int me = id(c.user());
            String name = trimmed(c.str("name"));
            String phone = trimmed(c.str("phone"));
            String area = trimmed(c.str("area"));
            String address = trimmed(c.str("address"));
            if (name.isEmpty()) throw new SkipServer.Fail(400, "请填写收货人姓名！");
            if (phone.isEmpty()) throw new SkipServer.Fail(400, "请填写收货人联系方式！");
            if (area.isEmpty()) throw new SkipServer.Fail(400, "请选择所在区域！");
            if (!phone.matches("^1\\d{10}$")) throw new SkipServer.Fail(400, "请填写正确的联系方式！");
            if (address.isEmpty()) throw new SkipServer.Fail(400, "请填写详细地址！");
            int id = c.num("id", 0);
            synchronized (s) {
                JsonObject row;
                if (id == 0) {
                    row = new JsonObject();
                    row.addProperty("userId", me);
                } else {
                    row = address(s, me, id);
                }
                boolean first = true;
                for (JsonObject a : s.rows("addresses")) if (num(a, "userId") == me && a != row) first = false;
                boolean isDefault = c.num("isDefault", 0) == 1 || first;
                if (isDefault) {
                    for (JsonObject a : s.rows("addresses")) if (num(a, "userId") == me) a.addProperty("isDefault", 0);
                }
                row.addProperty("name", name);
                row.addProperty("phone", phone);
                row.addProperty("area", area);
                row.addProperty("address", address);
                row.addProperty("isDefault", isDefault ? 1 : 0);
                if (id == 0) s.insert("addresses", row);
            }
            return "保存成功";
        });
        s.route("address/deleteAddress", c -> {
            int me = id(c.user());
            synchronized (s) {
                JsonObject row = address(s, me, c.num("id", 0));
                s.table("addresses").remove(row);
                // the newest one left becomes the default when the default goes
                if (num(row, "isDefault") == 1) {
                    JsonObject newest = null;
                    for (JsonObject a : s.rows("addresses")) if (num(a, "userId") == me && (newest == null || id(a) > id(newest))) newest = a;
                    if (newest != null) newest.addProperty("isDefault", 1);
                }
            }
            return "删除成功";
        });
        s.route("address/setDefaultAddress", c -> {
            int me = id(c.user());
            synchronized (s) {
                JsonObject row = address(s, me, c.num("id", 0));
                for (JsonObject a : s.rows("addresses")) if (num(a, "userId") == me) a.addProperty("isDefault", a == row ? 1 : 0);
            }
            return "设置成功";
        });
    }

    private static JsonObject address(SkipServer s, int userId, int id) {
        JsonObject row = s.find("addresses", "id", String.valueOf(id));
        if (row == null || num(row, "userId") != userId) throw new SkipServer.Fail(404, "地址不存在");
        return row;
    }

    private static JsonObject addressOut(JsonObject a) {
        JsonObject out = a.deepCopy();
        out.remove("userId");
        return out;
    }

    // ---- bound children and schools ----

    private static void family(SkipServer s) {
        s.route("family/getFamilyList", c -> {
            int me = id(c.user());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : s.rows("family_users")) {
                if (num(f, "userId") != me) continue;
                JsonObject out = f.deepCopy();
                out.remove("userId");
                list.add(out);
            }
            list.sort(Comparator.comparingInt(MineRoutes::id));
            return list;
        });
        s.route("family/bindStudent", c -> {
            JsonObject user = c.user();
            String name = trimmed(c.str("studentName"));
            String studentNo = trimmed(c.str("studentNo"));
            if (name.isEmpty()) throw new SkipServer.Fail(400, "请输入姓名");
            JsonObject school = s.find("schools", "id", String.valueOf(c.num("schoolId", 0)));
            if (school == null) throw new SkipServer.Fail(400, "请选择学校");
            JsonObject schoolClass = s.find("school_classes", "id", String.valueOf(c.num("classId", 0)));
            if (schoolClass == null || num(schoolClass, "schoolId") != id(school)) throw new SkipServer.Fail(400, "请选择班级");
            if (studentNo.isEmpty()) throw new SkipServer.Fail(400, "请输入学号");
            String height = checkedMeasure(c.str("height"), 50, 250, "身高");
            String weight = checkedMeasure(c.str("weight"), 10, 200, "体重");
            synchronized (s) {
                for (JsonObject f : s.rows("family_users")) {
                    if (num(f, "userId") == id(user) && num(f, "schoolId") == id(school) && studentNo.equals(str(f, "studentNo"))) {
                        throw new SkipServer.Fail(400, "该学生已绑定");
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", id(user));
                row.addProperty("studentName", name);
                row.addProperty("sex", 0);
                row.addProperty("bornDate", "");
                row.addProperty("image", "");
                row.addProperty("schoolId", id(school));
                row.addProperty("schoolName", str(school, "name"));
                row.addProperty("classId", id(schoolClass));
                row.addProperty("className", str(schoolClass, "className"));
                row.addProperty("studentNo", studentNo);
                row.addProperty("height", height);
                row.addProperty("weight", weight);
                s.insert("family_users", row);
                // a parent with a bound child is a campus user
                user.addProperty("campusUser", 1);
            }
            return "绑定成功";
        });
        s.route("family/updateStudent", c -> {
            JsonObject user = c.user();
            JsonObject row = s.find("family_users", "id", String.valueOf(c.num("id", 0)));
            if (row == null || num(row, "userId") != id(user)) throw new SkipServer.Fail(404, "该学生不存在");
            String height = checkedMeasure(c.str("height"), 50, 250, "身高");
            String weight = checkedMeasure(c.str("weight"), 10, 200, "体重");
            if (height.isEmpty()) throw new SkipServer.Fail(400, "请输入身高值");
            if (weight.isEmpty()) throw new SkipServer.Fail(400, "请输入体重值");
            synchronized (s) {
                row.addProperty("height", height);
                row.addProperty("weight", weight);
            }
            return "保存成功";
        });
        // provinces > cities > districts > schools, each level in the order of its initials
        s.route("school/getCitySchoolList", c -> {
            Map<String, Map<String, Map<String, List<JsonObject>>>> tree = new LinkedHashMap<>();
            Map<String, String> initials = new LinkedHashMap<>();
            List<JsonObject> schools = s.rows("schools");
            schools.sort(Comparator.comparing((JsonObject r) -> str(r, "provinceInitials") + str(r, "province"))
                    .thenComparing(r -> str(r, "cityInitials") + str(r, "city"))
                    .thenComparing(r -> str(r, "districtInitials") + str(r, "district"))
                    .thenComparing(r -> str(r, "initials") + str(r, "name")));
            for (JsonObject r : schools) {
                initials.put("p" + str(r, "province"), str(r, "provinceInitials"));
                initials.put("c" + str(r, "province") + str(r, "city"), str(r, "cityInitials"));
                initials.put("d" + str(r, "province") + str(r, "city") + str(r, "district"), str(r, "districtInitials"));
                tree.computeIfAbsent(str(r, "province"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(str(r, "city"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(str(r, "district"), k -> new ArrayList<>()).add(r);
            }
            JsonArray provinces = new JsonArray();
            for (Map.Entry<String, Map<String, Map<String, List<JsonObject>>>> p : tree.entrySet()) {
                JsonArray cities = new JsonArray();
                for (Map.Entry<String, Map<String, List<JsonObject>>> ci : p.getValue().entrySet()) {
                    JsonArray districts = new JsonArray();
                    for (Map.Entry<String, List<JsonObject>> d : ci.getValue().entrySet()) {
                        JsonArray list = new JsonArray();
                        for (JsonObject school : d.getValue()) list.add(node(str(school, "initials"), str(school, "name"), String.valueOf(id(school)), null));
                        districts.add(node(initials.get("d" + p.getKey() + ci.getKey() + d.getKey()), d.getKey(), null, list));
                    }
                    cities.add(node(initials.get("c" + p.getKey() + ci.getKey()), ci.getKey(), null, districts));
                }
                provinces.add(node(initials.get("p" + p.getKey()), p.getKey(), null, cities));
            }
            return provinces;
        });
        s.route("school/getClassList", c -> {
            int schoolId = c.num("schoolId", 0);
            if (s.find("schools", "id", String.valueOf(schoolId)) == null) throw new SkipServer.Fail(404, "学校不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : s.rows("school_classes")) {
                if (num(k, "schoolId") != schoolId) continue;
                JsonObject out = new JsonObject();
                out.addProperty("id", id(k));
                out.addProperty("className", str(k, "className"));
                list.add(out);
            }
            list.sort(Comparator.comparingInt(MineRoutes::id));
            return list;
        });
    }

    private static JsonObject node(String initials, String name, String code, JsonArray list) {
        JsonObject n = new JsonObject();
        n.addProperty("initials", initials == null || initials.isEmpty() ? "#" : initials);
        n.addProperty("name", name);
        if (code != null) n.addProperty("code", code);
        if (list != null) n.add("list", list);
        return n;
    }

    /** An optional height or weight: empty, or a number within the bounds. */
    private static String checkedMeasure(String value, double min, double max, String what) {
        String v = trimmed(value);
        if (v.isEmpty()) return v;
        double d;
        try {
            d = Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new SkipServer.Fail(400, what + "格式不正确");
        }
        if (d < min || d > max) throw new SkipServer.Fail(400, what + "超出范围");
        return v;
    }

    // ---- collections (the find area adds and removes them) ----

    private static void collections(SkipServer s) {
        s.route("collect/getCollectList", c -> {
            int me = id(c.user());
            int type = c.num("type", -1);
            if (type != FindRoutes.COLLECT_VIDEO && type != FindRoutes.COLLECT_KNOWLEDGE) throw new SkipServer.Fail(400, "收藏类型不正确");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.rows("collects")) if (num(r, "userId") == me && num(r, "type") == type) rows.add(r);
            rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createDate")).thenComparingInt(MineRoutes::id).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : rows) {
                JsonObject item = s.find(type == FindRoutes.COLLECT_KNOWLEDGE ? "knowledge" : "video_courses", "id", String.valueOf(num(r, "refId")));
                if (item == null) continue;
                JsonObject out = new JsonObject();
                out.addProperty("id", id(item));
                out.addProperty("title", str(item, "title"));
                out.addProperty("image", str(item, "image"));
                if (type == FindRoutes.COLLECT_KNOWLEDGE) {
                    out.addProperty("releaseName", str(item, "releaseName"));
                    out.addProperty("releaseDate", str(item, "releaseDate"));
                } else {
                    out.addProperty("courseNum", item.has("videoList") && item.get("videoList").isJsonArray() ? item.getAsJsonArray("videoList").size() : 0);
                }
                list.add(out);
            }
            return page(list, c.num("pageNum", 1), c.num("pageSize", 10));
        });
    }

    // ---- helpers ----

    private interface RowTest {
        boolean test(JsonObject row);
    }

    private static int removeWhere(SkipServer s, String table, RowTest test) {
        JsonArray rows = s.table(table);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (test.test(rows.get(i).getAsJsonObject())) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    private static JsonArray page(List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        pageNum = Math.max(1, pageNum);
        pageSize = Math.max(1, pageSize);
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) out.add(rows.get(i));
        return out;
    }

    private static String trimmed(String text) {
        return text == null ? "" : text.trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static int id(JsonObject row) {
        return num(row, "id");
    }

    private static int num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
