/*
 * Turns notification bytes from the rope handle into the app's data beans. Most parse methods cut
 * the payload out of a characteristic 1 frame with payload(), then read fixed offsets with the
 * big-endian helpers u16, s16 and u32. A payload shorter than those offsets gives null or a
 * default value instead of an exception. parseCharacteristic2 instead walks a raw characteristic 2
 * frame package by package and also builds a SkipUnitData for the evaluation library from each
 * sample. All methods are static and keep no state.
 */
package com.evvalin.skip.bluetooth.utils;

import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.evvalin.skip.bluetooth.databean.AskDirecDetailBean;
import com.evvalin.skip.bluetooth.databean.GetDirecContentBean;
import com.evvalin.skip.bluetooth.databean.GetDirecCountBean;
import com.evvalin.skip.bluetooth.databean.GetLocalTimeBean;
import com.evvalin.skip.bluetooth.databean.GetPkgDataBean;
import com.evvalin.skip.bluetooth.databean.GetPowerBean;
import com.evvalin.skip.bluetooth.databean.GetSkipEndBean;
import com.evvalin.skip.bluetooth.databean.GetSkipStatusBean;
import com.evvalin.skip.bluetooth.databean.GetTodayJumpCountBean;
import com.evvalin.skip.bluetooth.databean.GetTrainStartBean;
import com.evvalin.skip.bluetooth.databean.SetLocalTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析绳柄通知。特征值1 的帧：'#'、类型、组、命令、载荷长度 n、载荷(第 5 字节起)、校验，多字节数按大端。
 * 特征值2 的帧：2 字节帧号(0x0000 首帧，0xFFFF 末帧)，之后是若干个定长的包，每包一个 50Hz 采样：
 * 圈数(2)、加速度 x/y/z(各 2，有符号)、角速度 x/y/z(各 2，有符号)、俯仰/横滚/航向角(各 2，有符号，0.1 度)、
 * 采样序号(2)、霍尔触发次数(1)，共 23 字节。
 */
public class NotifyUtils {
    /** 特征值2 一个包的字节数。 */
    public static final int PKG_LENGTH = 23;
    /** 采样间隔（毫秒），50Hz。 */
    private static final int SAMPLE_MS = 20;

    private NotifyUtils() {
    }

    /** 跳绳开始/结束上报：tag 0 开始，其他为结束。 */
    public static class StartSkipBean {
        private final int tag;

        public StartSkipBean(int tag) {
            this.tag = tag;
        }

        public int getTag() {
            return tag;
        }
    }

    /** 设置时间的回复：0 成功。 */
    public static SetLocalTimeBean parseSetTime(byte[] data) {
        byte[] p = payload(data);
        // -1 marks a reply with no payload, kept apart from the 0 success code.
        return new SetLocalTimeBean(p.length > 0 ? p[0] & 0xFF : -1);
    }

    /** 电量：百分比、充电状态(1 充电中)。 */
    public static GetPowerBean parsePower(byte[] data) {
        byte[] p = payload(data);
        // Missing bytes read as 0, so a truncated reply shows as 0% and not charging.
        return new GetPowerBean(p.length > 0 ? p[0] & 0xFF : 0, p.length > 1 ? p[1] & 0xFF : 0);
    }

    /** 今日跳绳个数。 */
    public static GetTodayJumpCountBean parseJumpCount(byte[] data) {
        byte[] p = payload(data);
        // u32 returns a long so a full unsigned 32-bit value fits; the int cast keeps its low 32
        // bits.
        return new GetTodayJumpCountBean(p.length >= 4 ? (int) u32(p, 0) : 0);
    }

    /** 绳柄本地时间：年(减 2000)、月、日、时、分、秒。 */
    public static GetLocalTimeBean parseLocalTime(byte[] data) {
        byte[] p = payload(data);
        // Six payload bytes are required; two() pads each field, so a month byte of 3 becomes
        // "03".
        if (p.length < 6) return null;
        return new GetLocalTimeBean(String.valueOf(2000 + (p[0] & 0xFF)), two(p[1]), two(p[2]), two(p[3]), two(p[4]), two(p[5]));
    }

    public static StartSkipBean parseStartSkip(byte[] data) {
        byte[] p = payload(data);
        // 0 means started; any other value, including the default 1 for an empty payload, means
        // ended.
        return new StartSkipBean(p.length > 0 ? p[0] & 0xFF : 1);
    }

    public static GetSkipEndBean parseEndSkip(byte[] data) {
        // The payload is not read; receiving the frame is itself the end signal.
        return new GetSkipEndBean();
    }

    /** 跳绳状态：模式、状态、个数、时间(秒)、中断次数；帧不完整时为 null。 */
    public static GetSkipStatusBean parseSkipStatus(byte[] data) {
        byte[] p = payload(data);
        // Offsets are mode 0, state 1, count 2-3, seconds 4-5 and interruptions 6-7, so eight
        // bytes is the minimum.
        if (p.length < 8) return null;
        return new GetSkipStatusBean(p[0] & 0xFF, p[1] & 0xFF, u16(p, 2), u16(p, 4), u16(p, 6));
    }

    /** 训练开始/结束上报：tag 0 开始。 */
    public static GetTrainStartBean parseStartTraining(byte[] data) {
        byte[] p = payload(data);
        return new GetTrainStartBean(p.length > 0 ? p[0] & 0xFF : 1);
    }

    /** 特征值2 的一帧拆成包；frameLength 为每包字节数，不足一包的尾部丢弃。 */
    public static List<GetPkgDataBean> parseCharacteristic2(byte[] data, int frameLength) {
        List<GetPkgDataBean> list = new ArrayList<>();
        // The reads below reach offset 22 of each package, so a frameLength under 23 yields an
        // empty list.
        if (frameLength < PKG_LENGTH) return list;
        // The loop starts after the 2-byte frame number. For example, 48 bytes with frameLength 23
        // give packages at 2 and 25; the next start, 48, fails 48 + 23 <= 48, so there are two
        // samples.
        for (int at = 2; at + frameLength <= data.length; at += frameLength) {
            int circle = u16(data, at);
            double ax = s16(data, at + 2), ay = s16(data, at + 4), az = s16(data, at + 6);
            double gx = s16(data, at + 8), gy = s16(data, at + 10), gz = s16(data, at + 12);
            // Angles come in tenths of a degree: raw 0xFF9C is -100 as a signed short, giving
            // -10.0.
            double pitch = s16(data, at + 14) / 10.0, roll = s16(data, at + 16) / 10.0, yaw = s16(data, at + 18) / 10.0;
            // The sample index times the 20 ms period gives milliseconds, so index 150 becomes
            // 3000.
            int timestamp = u16(data, at + 20) * SAMPLE_MS;
            int hall = data[at + 22] & 0xFF;
            // The same values also feed the evaluation library's SkipUnitData, with the Hall count
            // set on it separately.
            SkipUnitData unit = new SkipUnitData(ax, ay, az, gx, gy, gz, pitch, roll, yaw, timestamp);
            unit.setHallSensor(hall);
            list.add(new GetPkgDataBean(circle, ax, ay, az, gx, gy, gz, pitch, roll, yaw, timestamp, hall, unit));
        }
        return list;
    }

    /** 目录详情的回复：0 数据随后在特征值2 上，1 没有这条记录。 */
    public static AskDirecDetailBean parseAskDirecDetail(byte[] data) {
        byte[] p = payload(data);
        return p.length > 0 ? new AskDirecDetailBean(p[0] & 0xFF) : null;
    }

    /** 目录条数和全部数据的字节数。 */
    public static GetDirecCountBean parseDirecCount(byte[] data) {
        byte[] p = payload(data);
        // The record count is at 0-1 and the total data size at 2-5.
        return p.length >= 6 ? new GetDirecCountBean(u16(p, 0), (int) u32(p, 2)) : null;
    }

    /** 一条目录：开始/结束时间(Unix 秒)、数据字节数、每包字节数、个数、中断次数、模式、最大连跳。 */
    public static GetDirecContentBean parseDirecContent(byte[] data) {
        byte[] p = payload(data);
        // Twenty bytes reach the last field, the 2-byte max streak at 18-19. The package list and
        // SkipInfo start empty for the caller to fill.
        if (p.length < 20) return null;
        return new GetDirecContentBean(String.valueOf(u32(p, 0)), String.valueOf(u32(p, 4)), (int) u32(p, 8), p[12] & 0xFF,
                u16(p, 13), u16(p, 15), p[17] & 0xFF, new ArrayList<GetPkgDataBean>(), new SkipInfo(), u16(p, 18));
    }

    /** 特征值1 帧的载荷（第 5 字节起 n 个字节，帧短了就取到末尾前）。 */
    private static byte[] payload(byte[] data) {
        // Anything shorter than the five header bytes has no payload.
        if (data == null || data.length < 5) return new byte[0];
        // The declared length in data[4] is capped by the bytes actually present after the header;
        // for example, an 8-byte frame declaring 2 yields bytes 5 and 6.
        int n = Math.min(data[4] & 0xFF, Math.max(data.length - 5, 0));
        byte[] p = new byte[n];
        System.arraycopy(data, 5, p, 0, n);
        return p;
    }

    private static int u16(byte[] b, int at) {
        return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
    }

    private static int s16(byte[] b, int at) {
        // The short cast sign-extends, so 0xFFFE becomes -2.
        return (short) u16(b, at);
    }

    private static long u32(byte[] b, int at) {
        // The first byte is widened to long before the 24-bit shift, so a set top bit does not
        // make the result negative.
        return ((long) (b[at] & 0xFF) << 24) | ((b[at + 1] & 0xFF) << 16) | ((b[at + 2] & 0xFF) << 8) | (b[at + 3] & 0xFF);
    }

    private static String two(byte b) {
        return String.format("%02d", b & 0xFF);
    }
}
