package com.symevia.environmentmonitor.device;

import com.inuker.bluetooth.library.BleDevice;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.symevia.environmentmonitor.utils.Crc16;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A Bluetooth monitor for the BluetoothClient stand-in: its settings frame is read from the "301"
 * characteristic and frames are written to the "302" one. The frame layouts are the device's: 307
 * bytes for an eCat1000 (MAC at 240, firmware at 297), 326 for an eCat2000 (MAC at 259, firmware at
 * 301), each ending with its CRC-16. A written settings frame (a valid CRC) is applied: the 24-hour
 * flag, Wi-Fi slot 1 when one is given, and the settings bytes 216..224 become the monitor's.
 */
final class BleMonitor implements BleDevice {

    static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID READ = UUID.fromString("00000301-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("00000302-0000-1000-8000-00805f9b34fb");

    private final String name;
    private final String mac;
    private final byte[] frame;
    /** Frames the app wrote, in order. */
    final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
    /** Whether reads are answered; a monitor that stops answering fails them. */
    volatile boolean answers = true;
    /** Whether writes are taken; a monitor that takes none fails them. */
    volatile boolean takesWrites = true;

    private BleMonitor(String name, String mac, byte[] frame) {
        this.name = name;
        this.mac = mac;
        this.frame = frame;
    }

    /** An eCat1000 (307-byte frame): day 80, night 20, night 22:00 to 06:00, battery 64 %, firmware 1. */
    static BleMonitor eCat1000(String mac) {
        byte[] frame = frame(307, mac, 240, 297);
        put(frame, 224, 64);
        return new BleMonitor("eCat1000", mac, crc(frame));
    }

    /** An eCat2000 (326-byte frame): day 80, night 20, night 22:00 to 06:00, battery 76 %, firmware 1. */
    static BleMonitor eCat2000(String mac) {
        byte[] frame = frame(326, mac, 259, 301);
        put(frame, 227, 76);
        return new BleMonitor("eCat2000", mac, crc(frame));
    }

    private static byte[] frame(int length, String mac, int macAt, int firmwareAt) {
        byte[] frame = new byte[length];
        put(frame, 0, length);
        text(frame, 9, "Home");
        frame[73] = 1;
        frame[216] = 80;
        frame[217] = 20;
        frame[218] = 22;
        frame[219] = 6;
        frame[220] = 50;
        text(frame, macAt, mac);
        put(frame, firmwareAt, 1);
        return crc(frame);
    }

    static String text(byte[] frame, int offset) {
        return new String(frame, offset, 32, StandardCharsets.UTF_8).trim();
    }

    static int number(byte[] frame, int offset) {
        return ByteBuffer.wrap(frame, offset, 4).getInt();
    }

    /** Whether the frame's last two bytes are the CRC-16 of the frame with them zeroed. */
    static boolean crcValid(byte[] frame) {
        byte[] copy = Arrays.copyOf(frame, frame.length);
        copy[copy.length - 2] = 0;
        copy[copy.length - 1] = 0;
        return Arrays.equals(crc(copy), frame);
    }

    private static void text(byte[] frame, int offset, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        Arrays.fill(frame, offset, offset + 32, (byte) 0);
        System.arraycopy(bytes, 0, frame, offset, bytes.length);
    }

    private static void put(byte[] frame, int offset, int value) {
        ByteBuffer.wrap(frame, offset, 4).putInt(value);
    }

    private static byte[] crc(byte[] frame) {
        frame[frame.length - 2] = 0;
        frame[frame.length - 1] = 0;
        int crc = Crc16.crc16_ccitt_0xffff(frame, frame.length);
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        return frame;
    }

    /** Its frame is damaged on the way: the CRC no longer matches. */
    synchronized void damage() {
        frame[100] ^= 1;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public int getRssi() {
        return -50;
    }

    @Override
    public BleGattProfile getProfile() {
        return new BleGattProfile(Collections.singletonList(new BleGattService(SERVICE,
                Arrays.asList(new BleGattCharacter(READ), new BleGattCharacter(WRITE)))));
    }

    @Override
    public synchronized byte[] onRead(UUID service, UUID character) {
        return answers && SERVICE.equals(service) && READ.equals(character) ? frame.clone() : null;
    }

    @Override
    public synchronized boolean onWrite(UUID service, UUID character, byte[] value) {
        if (!takesWrites || !SERVICE.equals(service) || !WRITE.equals(character)) {
            return false;
        }
        written.add(value);
        if (value.length == frame.length && crcValid(value)) {
            frame[8] = value[8];
            if (value[9] != 0) {
                System.arraycopy(value, 9, frame, 9, 64);
            }
            System.arraycopy(value, 216, frame, 216, 9);
            crc(frame);
        }
        return true;
    }
}
