// Part of the server stand-in: the user's devices (ropes and wristbands) and their firmware,
// wristband activation codes, and the records synced from a rope. Tables: devices (userId, type 0
// rope / 1 wristband, deviceName, deviceMac, createDate, connectTime), firmware (Id, version,
// content, url when set: else the DFU package is made from the row), activation_codes (code,
// usedBy), skip_records (a record as the app uploads it, plus accountId, macAddress, isHand 1, type 0, createDate).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class BleRoutes {
    /** A device that connected within this time counts as online. */
    static final long ONLINE_MS = 30 * 60 * 1000L;

    private BleRoutes() {
    }

    static void register(SkipServer s) {
        s.route("device/getFirmware", c -> {
            JsonObject latest = latestFirmware(s);
            if (latest == null) throw new SkipServer.Fail(404, "暂无固件");
            JsonObject out = new JsonObject();
            out.add("Id", latest.get("Id"));
            out.addProperty("version", latest.get("version").getAsString());
            out.addProperty("content", latest.has("content") ? latest.get("content").getAsString() : "");
            // a row's own url (blank: the file was never put on the server), else the package made here
            out.addProperty("url", latest.has("url") ? latest.get("url").getAsString()
                    : s.baseUrl() + "device/firmwareFile?version=" + latest.get("version").getAsString());
            return out;
        });
        s.route("device/firmwareFile", c -> {
            String version = c.query.get("version");
            JsonObject row = version == null ? null : s.find("firmware", "version", version);
            if (row == null) throw new SkipServer.Fail(404, "固件文件不存在");
            return dfuPackage(row);
        });
        s.route("device/saveDevices", c -> {
            JsonObject user = c.user();
            String mac = c.str("deviceMac");
            String name = c.str("deviceName");
            if (mac == null || mac.trim().isEmpty()) throw new SkipServer.Fail(400, "设备地址不能为空");
            if (name == null || name.trim().isEmpty()) throw new SkipServer.Fail(400, "设备名称不能为空");
            int id = c.num("id", 0);
            JsonObject row = id > 0 ? device(s, user, id) : null;
            if (id > 0 && row == null) throw new SkipServer.Fail(404, "设备不存在");
            if (row == null) {
                for (JsonObject d : devicesOf(s, user)) {
                    if (d.get("deviceMac").getAsString().equalsIgnoreCase(mac)) row = d;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", user.get("id").getAsInt());
                row.addProperty("type", c.num("type", 0));
                row.addProperty("deviceMac", mac.toUpperCase(Locale.ROOT));
                row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                s.insert("devices", row);
            }
            row.addProperty("deviceName", name);
            row.addProperty("connectTime", System.currentTimeMillis());
            return "保存成功";
        });
        s.route("device/getLinkDevice", c -> {
            JsonObject user = c.user();
            List<JsonObject> mine = devicesOf(s, user);
            mine.sort((a, b) -> Long.compare(b.get("connectTime").getAsLong(), a.get("connectTime").getAsLong()));
            JsonArray list = new JsonArray();
            int online = 0;
            for (JsonObject d : mine) {
                if (System.currentTimeMillis() - d.get("connectTime").getAsLong() < ONLINE_MS) online++;
                JsonObject out = d.deepCopy();
                out.remove("userId");
                out.remove("connectTime");
                list.add(out);
            }
            JsonObject out = new JsonObject();
            out.addProperty("onlineNum", online);
            out.addProperty("totalNum", mine.size());
            out.add("deviceList", list);
            return out;
        });
        s.route("device/deleteDevice", c -> {
            JsonObject row = device(s, c.user(), c.num("id", 0));
            if (row == null) throw new SkipServer.Fail(404, "设备不存在");
            s.table("devices").remove(row);
            return "删除成功";
        });
        s.route("device/checkActivationCode", c -> {
            JsonObject user = c.user();
            String code = c.str("code");
            JsonObject row = code == null ? null : s.find("activation_codes", "code", code.trim());
            if (row == null) throw new SkipServer.Fail(400, "激活码无效");
            int userId = user.get("id").getAsInt();
            if (row.has("usedBy") && row.get("usedBy").getAsInt() != userId) throw new SkipServer.Fail(400, "激活码已被使用");
            row.addProperty("usedBy", userId);
            return "true";
        });
        s.route("skip/uploadSkipRecord", c -> {
            JsonObject user = c.user();
            String mac = c.str("mac");
            String date = c.str("skipDate");
            if (date == null || date.isEmpty()) throw new SkipServer.Fail(400, "跳绳时间不能为空");
            int accountId = user.get("id").getAsInt();
            for (JsonObject r : s.rows("skip_records")) {
                if (r.get("accountId").getAsInt() == accountId && date.equals(str(r, "skipDate")) && String.valueOf(mac).equals(str(r, "macAddress"))) {
                    return r.get("id").getAsInt();
                }
            }
            JsonObject row = c.params.deepCopy();
            row.remove("id");
            row.addProperty("accountId", accountId);
            int member = c.num("userId", 0);
            row.addProperty("userId", member > 0 ? member : accountId);
            row.addProperty("macAddress", mac);
            row.addProperty("isHand", 1);
            row.addProperty("type", 0);
            row.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            return s.insert("skip_records", row).get("id").getAsInt();
        });
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "null" : e.getAsString();
    }

    private static List<JsonObject> devicesOf(SkipServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : s.rows("devices")) {
            if (d.get("userId").getAsInt() == user.get("id").getAsInt()) list.add(d);
        }
        return list;
    }

    private static JsonObject device(SkipServer s, JsonObject user, int id) {
        for (JsonObject d : devicesOf(s, user)) if (d.get("id").getAsInt() == id) return d;
        return null;
    }

    /** The firmware row of the highest version (numbers compared part by part). */
    private static JsonObject latestFirmware(SkipServer s) {
        JsonObject best = null;
        for (JsonObject f : s.rows("firmware")) {
            if (best == null || compare(f.get("version").getAsString(), best.get("version").getAsString()) > 0) best = f;
        }
        return best;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A Nordic DFU package: manifest.json, the application image and its init packet. */
    static byte[] dfuPackage(JsonObject firmware) {
        String version = firmware.get("version").getAsString();
        byte[] image = new byte[4096];
        byte[] tag = ("TH-0601 firmware " + version).getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < image.length; i++) image[i] = i < tag.length ? tag[i] : (byte) (i * 31 + version.hashCode());
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(image);
        byte[] init = ("{\"version\":\"" + version + "\",\"size\":" + image.length + ",\"crc32\":" + crc.getValue() + "}").getBytes(StandardCharsets.US_ASCII);
        String manifest = "{\"manifest\":{\"application\":{\"bin_file\":\"th0601_app.bin\",\"dat_file\":\"th0601_app.dat\"}}}";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("manifest.json"));
                zip.write(manifest.getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("th0601_app.bin"));
                zip.write(image);
                zip.putNextEntry(new ZipEntry("th0601_app.dat"));
                zip.write(init);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
