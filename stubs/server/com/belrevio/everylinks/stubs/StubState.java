// Stands for the EveryLinks back end's data store: users and their sign-in codes and tokens, devices and the
// signal machines they hang off, dispatch hosts, hot-key categories and keyboards, collects, products and
// orders, uploaded logs, and the remote-control rooms handed from the signal server to the media server.
// Seeded from stubs/server/seed.json, then changed in memory only. Returned by StubServers.api() for tests.
// Every method is synchronized on this object; the servers call them from their own threads.
package com.belrevio.everylinks.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubState {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long CODE_TTL_MS = 5 * 60 * 1000L;
    static final SecureRandom RANDOM = new SecureRandom();

    public static final class User {
        public long id;
        public String phone, nickName, createTime, loginTime = "", registerIp = "127.0.0.1", vipIndate;
        /** hotkey_detail_id -> collect record (id, create_time), in collect order */
        public final Map<Integer, JsonObject> collects = new LinkedHashMap<>();
    }

    public static final class Device {
        public String devId, hostname, lanIp, mac, iCode, vCode;
        public int serverId;
        public boolean online;
        public Long ownerId; // null = bound to nobody
        public JsonArray displays = new JsonArray();
    }

    public static final class Keyboard {
        public int id, hotkeyId, isTop;
        public String name, keyboard, createTime, userId = "0";
    }

    public static final class Order {
        public String orderNo, prepayId, nonceStr, timestamp, sign;
        public long userId;
        public int productId;
        public String status = "unpaid";
    }

    public static final class Room {
        public long id;
        public String devId;
        public long userId;
        public String createTime;
    }

    // ---- state ----
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, String> pendingCodes = new LinkedHashMap<>(); // phone -> code
    final Map<String, Long> codeExpiry = new LinkedHashMap<>();
    final Map<String, String> lastCodes = new LinkedHashMap<>();
    final Map<String, Long> tokens = new LinkedHashMap<>(); // token -> user id
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Integer, String> machines = new LinkedHashMap<>(); // id -> name
    final List<JsonObject> dispatchers = new ArrayList<>();
    final Map<Integer, String> categories = new LinkedHashMap<>(); // id -> hotkey_name
    final Map<Integer, Keyboard> keyboards = new LinkedHashMap<>();
    final List<JsonObject> products = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    final List<String> signalRecord = new ArrayList<>();
    final List<String> mediaRecord = new ArrayList<>();
    JsonObject pay, update;
    long nextUserId = 10001;
    int nextCollectId = 1;
    int orderSeq = 1;

    // addresses, filled in at start from the bound ports
    String httpHostPort = "", signalAddr = "", mediaAddr = "";

    static StubState load(Path seed) throws IOException {
        StubState s = new StubState();
        JsonObject root;
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = s.newUser(o.get("phone").getAsString(), "127.0.0.1");
            u.nickName = o.get("nick_name").getAsString();
            u.vipIndate = o.get("vip_indate").isJsonNull() ? null : o.get("vip_indate").getAsString();
        }
        for (JsonElement e : root.getAsJsonArray("dispatchers")) s.dispatchers.add(e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("machines")) {
            JsonObject o = e.getAsJsonObject();
            s.machines.put(o.get("id").getAsInt(), o.get("name").getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            Device d = new Device();
            d.devId = o.get("dev_id").getAsString();
            d.serverId = o.get("server_id").getAsInt();
            d.hostname = o.get("hostname").getAsString();
            d.lanIp = o.get("lan_ip").getAsString();
            d.mac = o.get("mac").getAsString();
            d.online = o.get("online").getAsBoolean();
            d.iCode = o.get("i_code").getAsString();
            d.vCode = o.get("v_code").getAsString();
            d.displays = o.getAsJsonArray("displays");
            User owner = s.usersByPhone.get(o.get("owner").getAsString());
            d.ownerId = owner == null ? null : owner.id;
            s.devices.put(d.devId, d);
        }
        for (JsonElement e : root.getAsJsonArray("hotkey_categories")) {
            JsonObject o = e.getAsJsonObject();
            s.categories.put(o.get("id").getAsInt(), o.get("hotkey_name").getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("keyboards")) {
            JsonObject o = e.getAsJsonObject();
            Keyboard k = new Keyboard();
            k.id = o.get("id").getAsInt();
            k.hotkeyId = o.get("hotkey_id").getAsInt();
            k.name = o.get("hotkey_name").getAsString();
            k.isTop = o.get("is_top").getAsInt();
            k.createTime = o.get("create_time").getAsString();
            JsonElement kb = o.get("keyboard"); // an array in the seed, a JSON string on the wire
            k.keyboard = kb.isJsonPrimitive() ? kb.getAsString() : kb.toString();
            s.keyboards.put(k.id, k);
        }
        for (JsonElement e : root.getAsJsonArray("products")) s.products.add(e.getAsJsonObject());
        s.pay = root.getAsJsonObject("pay");
        s.update = root.getAsJsonObject("update");
        return s;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    synchronized User newUser(String phone, String ip) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.createTime = now();
        u.registerIp = ip;
        usersByPhone.put(phone, u);
        return u;
    }

    synchronized User userById(long id) {
        for (User u : usersByPhone.values()) if (u.id == id) return u;
        return null;
    }

    synchronized User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    // ---- the API for tests (StubServers.api()) ----

    /** The last SMS code issued for this phone (still returned after it was used), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Copies of the uploaded log bodies, oldest first: {time, path, headers, body}. */
    public synchronized List<JsonObject> logs() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : logs) l.add(o.deepCopy());
        return l;
    }

    /** All orders created so far, oldest first. */
    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** Stand-in for a payment notice: marks the order paid and extends the buyer's vip_indate by 30 days. */
    public synchronized boolean markPaid(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo) && o.status.equals("unpaid")) {
                o.status = "paid";
                User u = userById(o.userId);
                LocalDateTime base = LocalDateTime.now();
                if (u.vipIndate != null) {
                    LocalDateTime cur = LocalDateTime.parse(u.vipIndate, TIME);
                    if (cur.isAfter(base)) base = cur;
                }
                u.vipIndate = base.plusDays(30).format(TIME);
                return true;
            }
        }
        return false;
    }

    /** hotkey_detail_ids the user with this phone has collected, in collect order. */
    public synchronized List<Integer> collects(String phone) {
        User u = usersByPhone.get(phone);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.collects.keySet());
    }

    /** dev_ids bound to the user with this phone. */
    public synchronized List<String> devicesOf(String phone) {
        User u = usersByPhone.get(phone);
        List<String> l = new ArrayList<>();
        if (u != null) for (Device d : devices.values()) if (d.ownerId != null && d.ownerId == u.id) l.add(d.devId);
        return l;
    }

    public synchronized void setOnline(String devId, boolean online) {
        devices.get(devId).online = online;
    }

    /** Binds a device to the user with this phone (e.g. again after an unbind). */
    public synchronized void bind(String devId, String phone) {
        devices.get(devId).ownerId = usersByPhone.get(phone).id;
    }

    /** A user's current token, as issued at login (null if never signed in). */
    public synchronized String tokenOf(String phone) {
        User u = usersByPhone.get(phone);
        String last = null;
        if (u != null) for (Map.Entry<String, Long> e : tokens.entrySet()) if (e.getValue() == u.id) last = e.getKey();
        return last;
    }

    public synchronized Long userIdOf(String phone) {
        User u = usersByPhone.get(phone);
        return u == null ? null : u.id;
    }

    /** Rooms created by start_remote_control. */
    public synchronized List<Room> rooms() {
        return new ArrayList<>(rooms.values());
    }

    /** Every text frame the signal server got or sent: "conn# in|out <json>" / "conn# close ...". */
    public synchronized List<String> signalMessages() {
        return new ArrayList<>(signalRecord);
    }

    /** Every media-signaling frame: "room <id> <from role>> <json>" for relayed/handled, "... <role>< ..." for sent. */
    public synchronized List<String> mediaMessages() {
        return new ArrayList<>(mediaRecord);
    }

    synchronized void recordSignal(String s) {
        signalRecord.add(s);
    }

    synchronized void recordMedia(String s) {
        mediaRecord.add(s);
    }
}
