/*
 * Builds command frames for the rope handle and writes them to characteristic 1 through FastBle's
 * BleManager. Each public method fixes a group and a command byte and packs its arguments
 * big-endian into a payload. write() then adds the header and checksum, so every frame is built
 * the same way. The methods only send: whether the write succeeded reaches the caller's
 * BleWriteCallback, and the handle's answer arrives later as a notification.
 */
package com.evvalin.skip.bluetooth.utils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.evvalin.skip.bluetooth.ServiceUUID;

/**
 * 绳柄指令：每条指令写入特征值1，绳柄的回复经特征值1/2的通知到达各 MyBle*DataManager。
 * <p>
 * 帧格式：'#'、类型(1 指令 / 2 回复 / 3 上报)、组、命令、载荷长度 n、载荷、校验(前面各字节之和的低 8 位)；
 * 多字节数按大端。回复与上报沿用请求的组和命令。
 */
public class WriteUtils {
    private static final int KIND_COMMAND = 1;

    private WriteUtils() {
    }

    /** 同步绳柄时间：当前 Unix 秒。 */
    public static void setDateTime(BleDevice bleDevice, BleWriteCallback callback) {
        // The Unix-second time is cut to int and sent as 4 big-endian bytes.
        write(bleDevice, 0x01, 0x01, DataConvertUtils.intToByteArray((int) (System.currentTimeMillis() / 1000)), callback);
    }

    /** 查询电量。 */
    public static void getPower(BleDevice bleDevice, BleWriteCallback callback) {
        write(bleDevice, 0x04, 0x03, new byte[0], callback);
    }

    /** 获取目录条数。 */
    public static void getTrail(BleDevice bleDevice, BleWriteCallback callback) {
        write(bleDevice, 0x04, 0xF0, new byte[0], callback);
    }

    /** 获取第 index 条目录内容（从最早的一条数起）。 */
    public static void getTrailContent(BleDevice bleDevice, int index, BleWriteCallback callback) {
        // Only the low 16 bits of index are sent.
        write(bleDevice, 0x04, 0xF1, short2(index), callback);
    }

    /** 获取目录详情：记录的开始时间(4 字节)和起始位置(2 字节)。 */
    public static void getTrailDetail(BleDevice bleDevice, byte[] startTime, byte[] offset, BleWriteCallback callback) {
        // The two arrays are sent back to back as the payload, start time first.
        byte[] payload = new byte[startTime.length + offset.length];
        System.arraycopy(startTime, 0, payload, 0, startTime.length);
        System.arraycopy(offset, 0, payload, startTime.length, offset.length);
        write(bleDevice, 0x04, 0xF2, payload, callback);
    }

    /** 删除开始时间为 startTime 的记录；0 删除最新一条。 */
    public static void delete(BleDevice bleDevice, long startTime, BleWriteCallback callback) {
        // The int cast keeps only the low 32 bits of startTime.
        write(bleDevice, 0x04, 0xF3, DataConvertUtils.intToByteArray((int) startTime), callback);
    }

    /** 开始训练（原始数据）：time 秒后结束，0 则直到结束训练。 */
    public static void startTraining(int time, int trainType, BleDevice bleDevice, BleWriteCallback callback) {
        // Only reorders the arguments and narrows trainType to a byte before delegating.
        startTraining2((byte) trainType, time, bleDevice, callback);
    }

    /** 开始课程训练：训练类型和训练时间(秒)。 */
    public static void startTraining2(byte trainType, int trainTime, BleDevice bleDevice, BleWriteCallback callback) {
        byte[] time = short2(trainTime);
        // A leading 0 means start; endTraining sends 1 on the same 0x20 command. For example, type
        // 2 with 300 s gives {0, 2, 0x01, 0x2C}.
        write(bleDevice, 0x04, 0x20, new byte[]{0, trainType, time[0], time[1]}, callback);
    }

    /**
     * 开始跳绳：seconds 秒和 count 个为目标，都为 0 是自由跳。
     * 绳柄模式：1 自由、2 计数、3 计时、4 计时计数。
     */
    public static void startSkip(int seconds, int count, BleDevice bleDevice, BleWriteCallback callback) {
        // The mode follows from which targets are positive: 60 s with count 0 gives 3, 0 s with
        // 100 gives 2, both give 4 and neither gives 1.
        int mode = seconds > 0 && count > 0 ? 4 : seconds > 0 ? 3 : count > 0 ? 2 : 1;
        // Negative targets are clamped to 0, so they are sent as no target.
        byte[] s = short2(Math.max(seconds, 0));
        byte[] c = short2(Math.max(count, 0));
        write(bleDevice, 0x04, 0x30, new byte[]{0, (byte) mode, s[0], s[1], c[0], c[1]}, callback);
    }

    /** 结束训练。 */
    public static void endTraining(BleDevice bleDevice, BleWriteCallback callback) {
        write(bleDevice, 0x04, 0x20, new byte[]{1}, callback);
    }

    /** 结束跳绳（绳柄回 0x30 结束标记）。 */
    public static void endSkip(BleDevice bleDevice, BleWriteCallback callback) {
        // Same 0x30 command as startSkip; the leading 1 means stop.
        write(bleDevice, 0x04, 0x30, new byte[]{1}, callback);
    }

    /** 结束上传数据：绳柄停止发送记录详情。 */
    public static void endUpload(BleDevice bleDevice, BleWriteCallback callback) {
        write(bleDevice, 0x04, 0xF4, new byte[0], callback);
    }

    /** 结束跳绳（绳柄回 0x31 跳绳结束）。 */
    public static void endSkipNew(BleDevice bleDevice, BleWriteCallback callback) {
        write(bleDevice, 0x04, 0x31, new byte[0], callback);
    }

    /** 获取跳绳状态。 */
    public static void getCurrentSkipState(BleDevice bleDevice, BleWriteCallback callback) {
        write(bleDevice, 0x10, 0x05, new byte[0], callback);
    }

    /** 组帧后写入特征值1。 */
    private static void write(BleDevice bleDevice, int group, int command, byte[] payload, BleWriteCallback callback) {
        // Five header bytes plus one checksum byte.
        byte[] frame = new byte[payload.length + 6];
        frame[0] = '#';
        frame[1] = KIND_COMMAND;
        frame[2] = (byte) group;
        frame[3] = (byte) command;
        frame[4] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        int sum = 0;
        // Every byte except the last is summed unsigned, and the cast below keeps the low 8 bits.
        // For getPower, 0x23+1+4+3+0 = 0x2B, giving the frame 23 01 04 03 00 2B.
        for (int i = 0; i < frame.length - 1; i++) sum += frame[i] & 0xFF;
        frame[frame.length - 1] = (byte) sum;
        // The write result goes to the callback; the reply comes back as a notification, not here.
        BleManager.getInstance().write(bleDevice, ServiceUUID.UUID_SERVICE1, ServiceUUID.UUID_SERVICE1_CHARACTERISTIC1, frame, callback);
    }

    private static byte[] short2(int v) {
        // High byte first, so 300 gives {0x01, 0x2C}; bits above the low 16 are dropped.
        return new byte[]{(byte) (v >> 8), (byte) v};
    }
}
