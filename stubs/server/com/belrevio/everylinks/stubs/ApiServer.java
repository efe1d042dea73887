// Stands for the EveryLinks HTTP API (the Retrofit base URL and its domains dispatch_url, update_url and
// log_url, all served by this one server) plus the update file download. Answers are the app's envelope
// {"code":0,"msg":"ok","data":...}; a refusal is a non-zero code, a message and "data":null.
// Requests: POST (GET also accepted) with a JSON body; form bodies and query parameters are read too.
// Identity: headers token / user_id / phone (also taken from body or query when not in a header); where a
// token comes it must be valid and user_id/phone must belong to it. Full endpoint list: StubServers.java.
package com.belrevio.everylinks.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ApiServer {
    /** A refusal: becomes {"code":code,"msg":msg,"data":null}. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: headers, and the parameters of query + body (body wins). */
    static final class Req {
        final HttpExchange ex;
        final JsonObject params = new JsonObject();
        String rawBody = "";

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q);
            rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String t = rawBody.trim();
            if (t.startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(t).getAsJsonObject().entrySet())
                        params.add(e.getKey(), e.getValue());
                } catch (RuntimeException bad) {
                    throw new Refusal(400, "body is not valid JSON");
                }
            } else if (!t.isEmpty() && t.contains("=")) {
                form(t);
            }
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                params.addProperty(k, v);
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** Header first, then parameter; "" when absent. */
        String ident(String name) {
            String h = header(name);
            return h.isEmpty() ? str(name, "") : h;
        }

        String str(String name, String def) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return def;
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** First of several accepted names. */
        String str(String[] names, String def) {
            for (String n : names) {
                String v = str(n, null);
                if (v != null && !v.isEmpty()) return v;
            }
            return def;
        }

        Integer integer(String name) {
            String v = str(name, "");
            if (v.isEmpty()) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Refusal(400, name + " must be a number");
            }
        }

        int integer(String name, int def) {
            Integer v = integer(name);
            return v == null ? def : v;
        }
    }

    private final StubState st;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-http");
        t.setDaemon(true);
        return t;
    });
    private byte[] updateFile = new byte[0];

    ApiServer(StubState st, int port) throws IOException {
        this.st = st;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    void start() {
        server.start();
        // The "APK" served at installUrl: a small file of the size the seed asks for, made here.
        int size = st.update.get("file_size").getAsInt();
        byte[] head = ("EveryLinks stub update " + st.update.get("versionShort").getAsString()
                + " build " + st.update.get("build").getAsInt() + "\n").getBytes(StandardCharsets.UTF_8);
        updateFile = new byte[Math.max(size, head.length)];
        System.arraycopy(head, 0, updateFile, 0, head.length);
        for (int i = head.length; i < updateFile.length; i++) updateFile[i] = (byte) ('a' + i % 26);
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("download/")) {
                serveDownload(ex, path.substring("download/".length()));
                return;
            }
            JsonObject answer;
            try {
                Req r = new Req(ex);
                JsonElement data;
                synchronized (st) {
                    data = route(path, r);
                }
                answer = envelope(0, "ok", data);
                if (path.equals("cloud_api/app/check_update")) {
                    // fir.im-style readers take the fields at top level, BaseResult readers take data.
                    for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) answer.add(e.getKey(), e.getValue());
                }
            } catch (Refusal f) {
                answer = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            }
            send(ex, answer.get("code").getAsInt() == 404 ? 404 : 200, "application/json; charset=utf-8",
                    answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    envelope(500, "server error: " + e, JsonNull.INSTANCE).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void serveDownload(HttpExchange ex, String name) throws IOException {
        if (!name.equals(st.update.get("file_name").getAsString())) {
            send(ex, 404, "text/plain", "no such file\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name + "\"");
        send(ex, 200, "application/vnd.android.package-archive", updateFile);
    }

    private JsonElement route(String path, Req r) {
        switch (path) {
            case "cloud_api/user/send_code": return sendCode(r);
            case "cloud_api/user/login": return login(r);
            case "cloud_api/user/user_info": return userInfo(r);
            case "cloud_api/app/check_update": return checkUpdate();
            case "cloud_api/log/upload": return log(path, r);
            case "cloud_api/device/dispatch_list": return dispatchList(r);
            case "cloud_api/device/user_devices": return userDevices(r);
            case "cloud_api/device/machine_query": return machineQuery(r);
            case "cloud_api/device/unbind": return unbind(r);
            case "cloud_api/device/code_query": return codeQuery(r);
            case "cloud_api/key_board/hot_key_list": return hotKeyList();
            case "cloud_api/key_board/hot_key_list_detail": return hotKeyDetail(r);
            case "cloud_api/key_board/my_collect_hotkey": return myCollects(r);
            case "cloud_api/key_board/hotkey_detail_collect": return collect(r);
            case "cloud_api/user_pay/app_product_list": return productList(r);
            case "cloud_api/user_pay/create_pay": return createPay(r);
            default: throw new Refusal(404, "no such endpoint: /" + path);
        }
    }

    // ---- identity ----

    /** The signed-in user of this request; null when no token came and none is required. */
    private StubState.User auth(Req r, boolean required) {
        String token = r.ident("token");
        if (token.isEmpty()) {
            if (required) throw new Refusal(1001, "not signed in: token missing");
            return null;
        }
        StubState.User u = st.userByToken(token);
        if (u == null) throw new Refusal(1001, "token invalid or expired");
        String uid = r.ident("user_id");
        if (!uid.isEmpty() && !uid.equals(String.valueOf(u.id))) throw new Refusal(1003, "user_id does not match the token");
        String phone = r.header("phone");
        if (!phone.isEmpty() && !phone.equals(u.phone)) throw new Refusal(1003, "phone does not match the token");
        return u;
    }

    // ---- account ----

    private JsonElement sendCode(Req r) {
        String phone = r.str("phone", "");
        if (!phone.matches("1\\d{10}")) throw new Refusal(1010, "手机号格式不正确");
        String code = StubState.randomDigits(6);
        st.pendingCodes.put(phone, code);
        st.codeExpiry.put(phone, System.currentTimeMillis() + StubState.CODE_TTL_MS);
        st.lastCodes.put(phone, code);
        System.out.println("[stub-sms] code for " + phone + ": " + code);
        System.out.flush();
        JsonObject d = new JsonObject();
        d.addProperty("phone", phone);
        d.addProperty("expire_seconds", StubState.CODE_TTL_MS / 1000);
        return d;
    }

    private JsonElement login(Req r) {
        String phone = r.str("phone", "");
        String code = r.str("code", "");
        if (!phone.matches("1\\d{10}")) throw new Refusal(1010, "手机号格式不正确");
        if (code.isEmpty()) throw new Refusal(1011, r.str("password", "").isEmpty() ? "验证码不能为空" : "不支持密码登录");
        String want = st.pendingCodes.get(phone);
        Long until = st.codeExpiry.get(phone);
        if (want == null) throw new Refusal(1012, "请先获取验证码");
        if (until < System.currentTimeMillis()) {
            st.pendingCodes.remove(phone);
            throw new Refusal(1013, "验证码已过期");
        }
        if (!want.equals(code)) throw new Refusal(1014, "验证码错误");
        st.pendingCodes.remove(phone); // one use
        StubState.User u = st.usersByPhone.get(phone);
        if (u == null) u = st.newUser(phone, r.ex.getRemoteAddress().getAddress().getHostAddress());
        u.loginTime = StubState.now();
        String token = StubState.randomHex(16);
        st.tokens.put(token, u.id);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("user_id", String.valueOf(u.id));
        return d;
    }

    private JsonElement userInfo(Req r) {
        StubState.User u = auth(r, true);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("phone", u.phone);
        user.addProperty("password", "");
        user.addProperty("head_img", "");
        user.addProperty("nick_name", u.nickName);
        user.addProperty("login_time", u.loginTime);
        user.addProperty("register_ip", u.registerIp);
        user.addProperty("create_time", u.createTime);
        user.addProperty("vip_indate", u.vipIndate);
        JsonObject d = new JsonObject();
        d.add("user", user);
        return d;
    }

    private JsonElement checkUpdate() {
        JsonObject u = st.update;
        JsonObject d = new JsonObject();
        d.addProperty("version", u.get("version").getAsString());
        d.addProperty("changelog", u.get("changelog").getAsString());
        d.addProperty("versionShort", u.get("versionShort").getAsString());
        d.addProperty("build", u.get("build").getAsInt());
        d.addProperty("installUrl", "http://" + st.httpHostPort + "/download/" + u.get("file_name").getAsString());
        JsonObject binary = new JsonObject();
        binary.addProperty("fsize", updateFile.length);
        d.add("binary", binary);
        return d;
    }

    private JsonElement log(String path, Req r) {
        JsonObject rec = new JsonObject();
        rec.addProperty("time", StubState.now());
        rec.addProperty("path", "/" + path);
        JsonObject headers = new JsonObject();
        for (Map.Entry<String, List<String>> h : r.ex.getRequestHeaders().entrySet())
            headers.addProperty(h.getKey().toLowerCase(), String.join(",", h.getValue()));
        rec.add("headers", headers);
        String t = r.rawBody.trim();
        if (t.startsWith("{")) rec.add("body", r.params); // query params merged in, if any
        else rec.addProperty("body", r.rawBody);
        st.logs.add(rec);
        JsonObject d = new JsonObject();
        d.addProperty("received", st.logs.size());
        return d;
    }

    // ---- devices ----

    private static <T> List<T> page(List<T> all, int index, int num) {
        int p = Math.max(index, 1), n = num <= 0 ? 10 : num;
        int from = Math.min((p - 1) * n, all.size()), to = Math.min(from + n, all.size());
        return all.subList(from, to);
    }

    private JsonElement dispatchList(Req r) {
        auth(r, false);
        int status = r.integer("status", -1);
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject d : st.dispatchers) {
            if (status >= 0 && d.get("status").getAsInt() != status) continue;
            JsonObject o = d.deepCopy();
            o.addProperty("dispatch_addr", st.httpHostPort);
            match.add(o);
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : page(match, r.integer("index", 1), r.integer("num", 10))) list.add(o);
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", match.size());
        return d;
    }

    private static JsonObject deviceJson(StubState.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("is_online", d.online);
        o.addProperty("server_id", d.serverId);
        o.addProperty("user_id", d.ownerId == null ? "" : String.valueOf(d.ownerId));
        o.addProperty("dev_id", d.devId);
        o.addProperty("hostname", d.hostname);
        o.addProperty("lan_ip", d.lanIp);
        o.addProperty("mac", d.mac);
        return o;
    }

    private JsonElement userDevices(Req r) {
        StubState.User u = auth(r, true);
        JsonArray list = new JsonArray();
        for (StubState.Device d : st.devices.values()) if (d.ownerId != null && d.ownerId == u.id) list.add(deviceJson(d));
        return list;
    }

    private JsonElement machineQuery(Req r) {
        auth(r, false);
        Integer id = r.integer("id");
        if (id == null) id = r.integer("server_id");
        if (id == null) throw new Refusal(400, "id is required");
        String name = st.machines.get(id);
        if (name == null) throw new Refusal(2001, "machine not found: " + id);
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("name", name);
        info.addProperty("signal_addr", st.signalAddr);
        info.addProperty("signal_addr_secret", "");
        info.addProperty("https_addr", st.httpHostPort);
        info.addProperty("webrtc_signal_addr", st.mediaAddr);
        JsonObject d = new JsonObject();
        d.add("info", info);
        return d;
    }

    private JsonElement unbind(Req r) {
        StubState.User u = auth(r, true);
        String devId = r.str(new String[]{"dev_id", "dev_uid"}, "");
        if (devId.isEmpty()) throw new Refusal(400, "dev_id is required");
        StubState.Device d = st.devices.get(devId);
        if (d == null) throw new Refusal(2002, "设备不存在");
        if (d.ownerId == null || d.ownerId != u.id) throw new Refusal(2003, "该设备未绑定到当前账号");
        d.ownerId = null;
        JsonObject o = new JsonObject();
        o.addProperty("dev_id", devId);
        return o;
    }

    private JsonElement codeQuery(Req r) {
        auth(r, false);
        String code = r.str(new String[]{"i_code", "code", "device_code"}, "").replace(" ", "");
        String pass = r.str(new String[]{"v_code", "password", "device_password"}, "").replace(" ", "");
        if (!code.matches("\\d{9}")) throw new Refusal(2004, "设备码应为 9 位数字");
        if (!pass.matches("\\d{6}")) throw new Refusal(2004, "连接密码应为 6 位数字");
        StubState.Device d = null;
        for (StubState.Device x : st.devices.values()) if (x.iCode.equals(code)) d = x;
        if (d == null) throw new Refusal(2002, "设备不存在");
        if (!d.vCode.equals(pass)) throw new Refusal(2005, "连接密码错误");
        if (!d.online) throw new Refusal(2006, "设备不在线");
        JsonObject o = deviceJson(d);
        o.addProperty("i_code", d.iCode);
        o.addProperty("v_code", d.vCode);
        return o;
    }

    // ---- keyboards ----

    private int collectCount(int keyboardId) {
        int n = 0;
        for (StubState.User u : st.usersByPhone.values()) if (u.collects.containsKey(keyboardId)) n++;
        return n;
    }

    private JsonElement hotKeyList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> c : st.categories.entrySet()) {
            int count = 0;
            for (StubState.Keyboard k : st.keyboards.values()) if (k.hotkeyId == c.getKey()) count++;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.getKey());
            o.addProperty("hotkey_name", c.getValue());
            o.addProperty("count", count);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private JsonElement hotKeyDetail(Req r) {
        StubState.User u = auth(r, false);
        Integer cat = r.integer("hot_key_id");
        if (cat == null) throw new Refusal(400, "hot_key_id is required");
        if (!st.categories.containsKey(cat)) throw new Refusal(3001, "hot-key category not found: " + cat);
        List<StubState.Keyboard> ks = new ArrayList<>();
        for (StubState.Keyboard k : st.keyboards.values()) if (k.hotkeyId == cat) ks.add(k);
        ks.sort((a, b) -> a.isTop != b.isTop ? b.isTop - a.isTop : a.id - b.id);
        JsonArray list = new JsonArray();
        for (StubState.Keyboard k : ks) {
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("create_time", k.createTime);
            o.addProperty("hotkey_id", k.hotkeyId);
            o.addProperty("hotkey_name", k.name);
            o.addProperty("keyboard", k.keyboard);
            o.addProperty("user_id", k.userId);
            o.addProperty("is_top", k.isTop);
            o.addProperty("collect_count", collectCount(k.id));
            if (u != null) o.addProperty("isCollect", u.collects.containsKey(k.id));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private JsonElement myCollects(Req r) {
        StubState.User u = auth(r, true);
        List<Integer> ids = new ArrayList<>(u.collects.keySet());
        JsonArray list = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) { // newest first
            StubState.Keyboard k = st.keyboards.get(ids.get(i));
            JsonObject c = u.collects.get(ids.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsInt());
            o.addProperty("user_id", String.valueOf(u.id));
            o.addProperty("hotkey_detail_id", k.id);
            o.addProperty("hotkey_id", k.hotkeyId);
            o.addProperty("hotkey_name", k.name);
            o.addProperty("keyboard", k.keyboard);
            o.addProperty("create_time", c.get("create_time").getAsString());
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private JsonElement collect(Req r) {
        StubState.User u = auth(r, true);
        Integer id = r.integer("hotkey_detail_id");
        Integer op = r.integer("operate");
        if (id == null) throw new Refusal(400, "hotkey_detail_id is required");
        if (op == null || (op != 0 && op != 1)) throw new Refusal(3003, "operate must be 1 (collect) or 0 (uncollect)");
        if (!st.keyboards.containsKey(id)) throw new Refusal(3002, "keyboard not found: " + id);
        if (op == 1 && !u.collects.containsKey(id)) {
            JsonObject c = new JsonObject();
            c.addProperty("id", st.nextCollectId++);
            c.addProperty("create_time", StubState.now());
            u.collects.put(id, c);
        } else if (op == 0) {
            u.collects.remove(id);
        }
        JsonObject d = new JsonObject();
        d.addProperty("hotkey_detail_id", id);
        d.addProperty("collected", u.collects.containsKey(id));
        d.addProperty("collect_count", collectCount(id));
        return d;
    }

    // ---- pay ----

    private JsonElement productList(Req r) {
        auth(r, true);
        Integer status = r.integer("product_status"), type = r.integer("product_type");
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject p : st.products) {
            if (status != null && p.get("product_status").getAsInt() != status) continue;
            if (type != null && p.get("product_type").getAsInt() != type) continue;
            match.add(p);
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : page(match, r.integer("index", 1), r.integer("num", 10))) list.add(p.deepCopy());
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", match.size());
        return d;
    }

    private JsonElement createPay(Req r) {
        StubState.User u = auth(r, true);
        Integer pid = r.integer("product_id");
        if (pid == null) throw new Refusal(400, "product_id is required");
        JsonObject product = null;
        for (JsonObject p : st.products) if (p.get("id").getAsInt() == pid) product = p;
        if (product == null || product.get("product_status").getAsInt() != 1) throw new Refusal(4001, "商品不存在或已下架");
        String channel = r.str("channel", "wxpay");
        if (!channel.equals("wxpay")) throw new Refusal(4002, "unsupported pay channel: " + channel);
        StubState.Order o = new StubState.Order();
        o.orderNo = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d", st.orderSeq++);
        o.userId = u.id;
        o.productId = pid;
        o.prepayId = "wx" + StubState.randomHex(14);
        o.nonceStr = StubState.randomHex(16);
        o.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String appId = st.pay.get("app_id").getAsString(), partnerId = st.pay.get("partner_id").getAsString();
        // WeChat APP pay request signature: MD5 over the sorted fields plus the merchant key, upper-case hex.
        Map<String, String> signed = new TreeMap<>();
        signed.put("appid", appId);
        signed.put("noncestr", o.nonceStr);
        signed.put("package", "Sign=WXPay");
        signed.put("partnerid", partnerId);
        signed.put("prepayid", o.prepayId);
        signed.put("timestamp", o.timestamp);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        text.append("key=").append(st.pay.get("api_key").getAsString());
        o.sign = md5(text.toString()).toUpperCase();
        st.orders.add(o);

        JsonObject url = new JsonObject();
        url.addProperty("app_id", appId);
        url.addProperty("partner_id", partnerId);
        url.addProperty("prepay_id", o.prepayId);
        url.addProperty("nonce_str", o.nonceStr);
        url.addProperty("timestamp", o.timestamp);
        url.addProperty("package", "Sign=WXPay");
        url.addProperty("sign", o.sign);
        JsonObject d = new JsonObject();
        d.addProperty("noncestr", o.nonceStr);
        d.addProperty("order_no", o.orderNo);
        d.addProperty("sign", o.sign);
        d.addProperty("url", url.toString());
        return d;
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
