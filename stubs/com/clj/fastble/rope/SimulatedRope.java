// Stand-in for the skipping rope itself (a device, not served): the handle's firmware as the app's
// frames show it, with a simulated jumper, so the FastBLE stand-in has something to talk to.
package com.clj.fastble.rope;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * One rope handle in radio range.
 *
 * <p>Frames on characteristic 1, both ways: {@code '#', kind, group, command, n, payload[n], sum}
 * (kind 1 command from the app, 2 answer, 3 report the rope sends on its own; sum is the low byte
 * of the sum of the bytes before it; numbers are big-endian). An answer or report carries the
 * group and command of the request it belongs to:
 * <pre>
 * 01 01 set clock      u32 unix seconds               -> answer [code 0]
 * 04 02 local time     -                              -> answer [yy-2000 MM dd HH mm ss]
 * 04 03 battery        -                              -> answer [percent, charging 0 (it never is)]
 * 04 04 jumps today    -                              -> answer [u32]
 * 04 F0 record count   -                              -> answer [u16 count, u32 bytes] of the
 *                                                        records no sync has read yet (the directory)
 * 04 F1 record entry   u16 index (oldest first)       -> answer [u32 start, u32 end, u32 bytes,
 *                                                        u8 package size, u16 jumps, u16 breaks,
 *                                                        u8 mode, u16 longest run]
 * 04 F2 record data    u32 start, u16 0               -> answer [0 data follows | 1 no such record],
 *                                                        then the packages on characteristic 2;
 *                                                        once all are sent the record is read; it
 *                                                        stays stored until the phone deletes it
 * 04 F3 delete record  u32 start (0: the newest)      -> -
 * 04 F4 stop sending   -                              -> -
 * 04 20 training       [0, type, u16 seconds] start / [1] stop -> report 04 20 [0] started,
 *                      [1] stopped; packages on characteristic 2 while it runs; report 10 21
 *                      [u16 seconds, u16 jumps] when the time is up
 * 04 30 skipping       [0, mode, u16 seconds, u16 jumps] start / [1] stop -> report 04 30 [0]
 *                      started, [1] ended; report 10 05 every second
 * 04 31 stop skipping  -                              -> report 04 31 [u16 jumps, u16 seconds]
 * 10 05 skip state     -                              -> answer [mode, status, u16 jumps,
 *                                                        u16 seconds, u16 breaks]
 * </pre>
 * Skip modes: 0 idle, 1 free, 2 count, 3 timed, 4 timed and count (5: a training record). Skip
 * status: 0 not skipping, 1 started, 2 skipping, 3 ended.
 *
 * <p>Characteristic 2 notifications: a u16 frame number (0 first, FFFF last) and then packages of
 * 23 bytes, one per 50 Hz sample: u16 jump (circle) number, acceleration x y z, angular rate x y z
 * (i16 raw, 4096 = 1 g), pitch roll yaw (i16, 0.1 degree), u16 sample number, u8 hall trigger.
 *
 * <p>The jumper: two jumps a second, a one-second stumble after every 30 jumps in a row.
 */
public class SimulatedRope {
    public static final String SERVICE = "6e401990-b5a3-f393-e0a9-e50e24dcca9a";
    public static final String CHAR_1 = "6e401991-b5a3-f393-e0a9-e50e24dcca9a";
    public static final String CHAR_2 = "6e401992-b5a3-f393-e0a9-e50e24dcca9a";
    public static final String INFO_SERVICE = "0000180a-0000-1000-8000-00805f9b34fb";
    public static final String SOFTWARE_REVISION = "00002a28-0000-1000-8000-00805f9b34fb";

    public static final int KIND_COMMAND = 1;
    public static final int KIND_ANSWER = 2;
    public static final int KIND_REPORT = 3;
    public static final int PACKAGE_SIZE = 23;
    public static final int SAMPLE_RATE = 50;
    static final int PACKAGES_PER_FRAME = 8;
    static final int JUMPS_PER_SECOND = 2;
    static final int JUMPS_BEFORE_STUMBLE = 30;
    static final int MODE_TRAINING = 5;

    /** Where the rope's radio output goes while a phone is connected. */
    public interface Link {
        void onNotify(String characteristic, byte[] value);

        /** The rope went out of range. */
        void onLost();
    }

    private static final List<SimulatedRope> NEARBY = new ArrayList<>();

    static {
        reset();
    }

    /** The world as a fresh phone finds it: one rope, "TH-0601", nothing recorded. */
    public static synchronized void reset() {
        for (SimulatedRope r : NEARBY) r.stopAll();
        NEARBY.clear();
        NEARBY.add(new SimulatedRope("TH-0601", "E0:7D:EA:15:30:01", true));
    }

    public static synchronized void add(SimulatedRope rope) {
        NEARBY.add(rope);
    }

    /** The devices in radio range now. */
    public static synchronized List<SimulatedRope> nearby() {
        List<SimulatedRope> list = new ArrayList<>();
        for (SimulatedRope r : NEARBY) if (r.inRange) list.add(r);
        return list;
    }

    /** The device of this address if it is in range, else null. */
    public static synchronized SimulatedRope find(String mac) {
        for (SimulatedRope r : NEARBY) if (r.inRange && r.mac.equalsIgnoreCase(mac)) return r;
        return null;
    }

    private final String name;
    private final String mac;
    private final boolean ropeService;
    private String firmwareVersion = "1.0.1";
    private boolean inRange = true;
    private int battery = 86;
    private long clockSeconds = System.currentTimeMillis() / 1000;
    private long clockSetAt = SystemClock.elapsedRealtime();
    private final List<Record> records = new ArrayList<>();
    private Link link;
    private Session session;
    private int transfer;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** ropeService false: a device of that name without the rope's service. */
    public SimulatedRope(String name, String mac, boolean ropeService) {
        this.name = name;
        this.mac = mac;
        this.ropeService = ropeService;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public boolean isInRange() {
        return inRange;
    }

    /** Out of range drops a connected phone; a running session goes on by itself. */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange && link != null) {
            Link lost = link;
            link = null;
            lost.onLost();
        }
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /** Records stored and not deleted by a phone. */
    public int recordCount() {
        return records.size();
    }

    // ---- the radio side, used by the FastBLE stand-in ----

    /** The GATT services the rope exposes. */
    public List<BluetoothGattService> services() {
        List<BluetoothGattService> list = new ArrayList<>();
        BluetoothGattService info = new BluetoothGattService(UUID.fromString(INFO_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(SOFTWARE_REVISION),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        list.add(info);
        if (ropeService) {
            BluetoothGattService rope = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            rope.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(CHAR_1),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                            | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE));
            rope.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(CHAR_2),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
            list.add(rope);
        }
        return list;
    }

    public boolean hasCharacteristic(String service, String characteristic) {
        for (BluetoothGattService s : services()) {
            if (s.getUuid().toString().equalsIgnoreCase(service)
                    && s.getCharacteristic(UUID.fromString(characteristic)) != null) return true;
        }
        return false;
    }

    public void attach(Link link) {
        this.link = link;
    }

    public void detach() {
        link = null;
        transfer++;
    }

    /** A readable characteristic's value, or null. */
    public byte[] read(String service, String characteristic) {
        if (INFO_SERVICE.equalsIgnoreCase(service) && SOFTWARE_REVISION.equalsIgnoreCase(characteristic)) {
            return firmwareVersion.getBytes(StandardCharsets.US_ASCII);
        }
        return null;
    }

    /** One write from the phone: frames that fail their check are ignored, as the firmware does. */
    public void onWrite(String characteristic, byte[] frame) {
        if (!CHAR_1.equalsIgnoreCase(characteristic) || frame == null || frame.length < 6) return;
        int n = frame[4] & 0xFF;
        if (frame[0] != '#' || frame[1] != KIND_COMMAND || frame.length != n + 6) return;
        if ((byte) sum(frame, n + 5) != frame[n + 5]) return;
        int group = frame[2] & 0xFF;
        int command = frame[3] & 0xFF;
        byte[] p = Arrays.copyOfRange(frame, 5, 5 + n);
        if (group == 0x01 && command == 0x01 && n >= 4) {
            clockSeconds = u32(p, 0);
            clockSetAt = SystemClock.elapsedRealtime();
            send(KIND_ANSWER, 0x01, 0x01, 0);
        } else if (group == 0x04 && command == 0x02) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(now() * 1000);
            send(KIND_ANSWER, 0x04, 0x02, c.get(java.util.Calendar.YEAR) - 2000, c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH), c.get(java.util.Calendar.HOUR_OF_DAY),
                    c.get(java.util.Calendar.MINUTE), c.get(java.util.Calendar.SECOND));
        } else if (group == 0x04 && command == 0x03) {
            send(KIND_ANSWER, 0x04, 0x03, battery, 0);
        } else if (group == 0x04 && command == 0x04) {
            send(KIND_ANSWER, 0x04, 0x04, bytes32(jumpsToday()));
        } else if (group == 0x04 && command == 0xF0) {
            List<Record> directory = unread();
            int total = 0;
            for (Record r : directory) total += r.packages.size() * PACKAGE_SIZE;
            send(KIND_ANSWER, 0x04, 0xF0, concat(bytes16(directory.size()), bytes32(total)));
        } else if (group == 0x04 && command == 0xF1 && n >= 2) {
            int index = u16(p, 0);
            List<Record> directory = unread();
            if (index < directory.size()) {
                Record r = directory.get(index);
                send(KIND_ANSWER, 0x04, 0xF1, concat(bytes32(r.start), bytes32(r.end), bytes32(r.packages.size() * PACKAGE_SIZE),
                        new byte[]{(byte) PACKAGE_SIZE}, bytes16(r.count), bytes16(r.breaks), new byte[]{(byte) r.mode}, bytes16(r.maxRun)));
            }
        } else if (group == 0x04 && command == 0xF2 && n >= 4) {
            sendRecord(u32(p, 0));
        } else if (group == 0x04 && command == 0xF3 && n >= 4) {
            long start = u32(p, 0);
            for (int i = records.size() - 1; i >= 0; i--) {
                if (start == 0 || records.get(i).start == start) {
                    records.remove(i);
                    break;
                }
            }
        } else if (group == 0x04 && command == 0xF4) {
            transfer++;
        } else if (group == 0x04 && command == 0x20 && n >= 1) {
            if (p[0] == 0 && n >= 4 && session == null) {
                startSession(true, MODE_TRAINING, p[1] & 0xFF, u16(p, 2), 0);
            } else if (p[0] != 0 && session != null && session.training) {
                endSession(0x20);
            }
        } else if (group == 0x04 && command == 0x30 && n >= 1) {
            if (p[0] == 0 && n >= 6 && session == null) {
                startSession(false, p[1] & 0xFF, 0, u16(p, 2), u16(p, 4));
            } else if (p[0] != 0 && session != null && !session.training) {
                endSession(0x30);
            }
        } else if (group == 0x04 && command == 0x31) {
            if (session != null && !session.training) endSession(0x31);
        } else if (group == 0x10 && command == 0x05) {
            send(KIND_ANSWER, 0x10, 0x05, status());
        }
    }

    // ---- sessions ----

    private class Session {
        final boolean training;
        final int mode;
        final int type;
        final int targetSeconds;
        final int targetJumps;
        final long start = now();
        final List<byte[]> packages = new ArrayList<>();
        int status = 1;
        int jumps;
        int seconds;
        int breaks;
        int run;
        int maxRun;
        int stumble;
        int sampleNo;
        int frameNo;
        int sent;
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (session == Session.this) SimulatedRope.this.tick();
            }
        };

        Session(boolean training, int mode, int type, int targetSeconds, int targetJumps) {
            this.training = training;
            this.mode = mode;
            this.type = type;
            this.targetSeconds = targetSeconds;
            this.targetJumps = targetJumps;
        }
    }

    private void startSession(boolean training, int mode, int type, int seconds, int jumps) {
        session = new Session(training, mode, type, seconds, jumps);
        if (training) {
            send(KIND_REPORT, 0x04, 0x20, 0);
        } else {
            send(KIND_REPORT, 0x04, 0x30, 0);
            send(KIND_REPORT, 0x10, 0x05, status());
        }
        handler.postDelayed(session.tick, 1000);
    }

    /** One second of the jumper. */
    private void tick() {
        Session s = session;
        s.seconds++;
        if (s.stumble > 0) {
            s.stumble--;
            still(s, SAMPLE_RATE);
        } else {
            int jumps = JUMPS_PER_SECOND;
            if (s.targetJumps > 0) jumps = Math.min(jumps, s.targetJumps - s.jumps);
            for (int j = 0; j < jumps; j++) {
                jump(s);
                s.jumps++;
                s.run++;
                s.maxRun = Math.max(s.maxRun, s.run);
                if (s.run == JUMPS_BEFORE_STUMBLE) {
                    s.breaks++;
                    s.run = 0;
                    s.stumble = 1;
                }
            }
            still(s, (JUMPS_PER_SECOND - jumps) * SAMPLE_RATE / JUMPS_PER_SECOND);
        }
        s.status = 2;
        if (s.seconds % 60 == 0 && battery > 5) battery--;
        boolean done = (s.targetSeconds > 0 && s.seconds >= s.targetSeconds) || (s.targetJumps > 0 && s.jumps >= s.targetJumps);
        if (s.training) {
            stream(s, done);
            if (done) endSession(0x21);
        } else if (done) {
            endSession(0x30);
        } else {
            send(KIND_REPORT, 0x10, 0x05, status());
        }
        if (!done) handler.postDelayed(s.tick, 1000);
    }

    /** Ends the running session: stores it, then tells the phone how it ended. */
    private void endSession(int how) {
        Session s = session;
        session = null;
        handler.removeCallbacks(s.tick);
        if (s.seconds > 0 && !s.packages.isEmpty()) {
            records.add(new Record(s.start, s.start + s.seconds, s.training ? MODE_TRAINING : s.mode, s.jumps, s.breaks, s.maxRun, s.packages));
        }
        if (how == 0x21) {
            send(KIND_REPORT, 0x10, 0x21, concat(bytes16(s.seconds), bytes16(s.jumps)));
        } else if (how == 0x20) {
            stream(s, true);
            send(KIND_REPORT, 0x04, 0x20, 1);
        } else {
            s.status = 3;
            send(KIND_REPORT, 0x10, 0x05, status(s));
            if (how == 0x31) {
                send(KIND_REPORT, 0x04, 0x31, concat(bytes16(s.jumps), bytes16(s.seconds)));
            } else {
                send(KIND_REPORT, 0x04, 0x30, 1);
            }
        }
    }

    private void stopAll() {
        if (session != null) handler.removeCallbacks(session.tick);
        session = null;
        link = null;
        transfer++;
    }

    /** Sends the training packages not sent yet; the last frame of a session is numbered FFFF. */
    private void stream(Session s, boolean last) {
        while (s.sent < s.packages.size() || last) {
            int end = Math.min(s.packages.size(), s.sent + PACKAGES_PER_FRAME);
            boolean lastFrame = last && end == s.packages.size();
            int number = lastFrame ? 0xFFFF : s.frameNo++ % 0xFFFF;
            notify2(frame2(number, s.packages.subList(s.sent, end)));
            s.sent = end;
            if (lastFrame) break;
        }
    }

    private byte[] status() {
        if (session == null) return concat(new byte[]{0, 0}, bytes16(0), bytes16(0), bytes16(0));
        return status(session);
    }

    private byte[] status(Session s) {
        return concat(new byte[]{(byte) s.mode, (byte) s.status}, bytes16(s.jumps), bytes16(s.seconds), bytes16(s.breaks));
    }

    /** One turn of the rope: 25 samples of the handle, hall trigger as the rope passes the feet. */
    private void jump(Session s) {
        int samples = SAMPLE_RATE / JUMPS_PER_SECOND;
        for (int i = 0; i < samples; i++) {
            double a = 2 * Math.PI * i / samples;
            s.packages.add(sample(s.jumps, 300 * Math.sin(a), 150 * Math.cos(2 * a), 4096 + 2200 * Math.cos(a),
                    1800 * Math.sin(a), 200, -150 * Math.sin(a), 10 * Math.sin(a), 5 * Math.cos(a), 0, s.sampleNo++, i == 0 ? 1 : 0));
        }
    }

    /** The handle held still (a stumble or the end of a count). */
    private void still(Session s, int samples) {
        for (int i = 0; i < samples; i++) {
            s.packages.add(sample(Math.max(s.jumps - 1, 0), 0, 0, 4096, 0, 0, 0, 0, 0, 0, s.sampleNo++, 0));
        }
    }

    private static byte[] sample(int circle, double ax, double ay, double az, double gx, double gy, double gz,
                                 double pitch, double roll, double yaw, int sampleNo, int hall) {
        return concat(bytes16(circle), bytes16((int) Math.round(ax)), bytes16((int) Math.round(ay)), bytes16((int) Math.round(az)),
                bytes16((int) Math.round(gx)), bytes16((int) Math.round(gy)), bytes16((int) Math.round(gz)),
                bytes16((int) Math.round(pitch * 10)), bytes16((int) Math.round(roll * 10)), bytes16((int) Math.round(yaw * 10)),
                bytes16(sampleNo), new byte[]{(byte) hall});
    }

    // ---- stored records ----

    private static class Record {
        final long start;
        final long end;
        final int mode;
        final int count;
        final int breaks;
        final int maxRun;
        final List<byte[]> packages;
        /** Set once a sync has fetched the data. */
        boolean read;

        Record(long start, long end, int mode, int count, int breaks, int maxRun, List<byte[]> packages) {
            this.start = start;
            this.end = end;
            this.mode = mode;
            this.count = count;
            this.breaks = breaks;
            this.maxRun = maxRun;
            this.packages = packages;
        }
    }

    /** The records no sync has fetched yet, oldest first: the directory the phone is shown. */
    private List<Record> unread() {
        List<Record> list = new ArrayList<>();
        for (Record r : records) if (!r.read) list.add(r);
        return list;
    }

    /** Answers a data request and sends the record's packages, one posted frame at a time. */
    private void sendRecord(long start) {
        Record found = null;
        for (Record r : records) if (r.start == start) found = r;
        if (found == null) {
            send(KIND_ANSWER, 0x04, 0xF2, 1);
            return;
        }
        send(KIND_ANSWER, 0x04, 0xF2, 0);
        final Record record = found;
        final int id = ++transfer;
        int frames = (record.packages.size() + PACKAGES_PER_FRAME - 1) / PACKAGES_PER_FRAME;
        for (int f = 0; f < frames; f++) {
            final int index = f;
            final boolean last = f == frames - 1;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (transfer != id) return;
                    int from = index * PACKAGES_PER_FRAME;
                    notify2(frame2(last ? 0xFFFF : index, record.packages.subList(from, Math.min(from + PACKAGES_PER_FRAME, record.packages.size()))));
                    if (last) record.read = true;
                }
            });
        }
    }

    private int jumpsToday() {
        long dayStart = now() - now() % 86400;
        int n = 0;
        for (Record r : records) if (r.start >= dayStart) n += r.count;
        if (session != null) n += session.jumps;
        return n;
    }

    private long now() {
        return clockSeconds + (SystemClock.elapsedRealtime() - clockSetAt) / 1000;
    }

    // ---- framing ----

    private void send(int kind, int group, int command, int... payload) {
        byte[] p = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) p[i] = (byte) payload[i];
        send(kind, group, command, p);
    }

    private void send(int kind, int group, int command, byte[] payload) {
        if (link != null) link.onNotify(CHAR_1, frame(kind, group, command, payload));
    }

    private void notify2(byte[] value) {
        if (link != null) link.onNotify(CHAR_2, value);
    }

    /** A characteristic-1 frame; the app's WriteUtils builds its commands the same way. */
    public static byte[] frame(int kind, int group, int command, byte[] payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = '#';
        f[1] = (byte) kind;
        f[2] = (byte) group;
        f[3] = (byte) command;
        f[4] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 5, payload.length);
        f[f.length - 1] = (byte) sum(f, f.length - 1);
        return f;
    }

    private static byte[] frame2(int number, List<byte[]> packages) {
        byte[] f = new byte[2 + packages.size() * PACKAGE_SIZE];
        f[0] = (byte) (number >> 8);
        f[1] = (byte) number;
        for (int i = 0; i < packages.size(); i++) System.arraycopy(packages.get(i), 0, f, 2 + i * PACKAGE_SIZE, PACKAGE_SIZE);
        return f;
    }

    private static int sum(byte[] b, int len) {
        int s = 0;
        for (int i = 0; i < len; i++) s += b[i] & 0xFF;
        return s & 0xFF;
    }

    private static byte[] bytes16(int v) {
        return new byte[]{(byte) (v >> 8), (byte) v};
    }

    private static byte[] bytes32(long v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static int u16(byte[] b, int at) {
        return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
    }

    private static long u32(byte[] b, int at) {
        return ((long) (b[at] & 0xFF) << 24) | ((b[at + 1] & 0xFF) << 16) | ((b[at + 2] & 0xFF) << 8) | (b[at + 3] & 0xFF);
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) n += p.length;
        byte[] out = new byte[n];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }
}
