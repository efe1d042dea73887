// Stands for the EveryLinks signal server at ws://<signal_addr>/signal (signal_addr from machine_query), which
// the app's RemoteControlClient speaks to before a session: it checks the user, finds the device asked for,
// opens a room for it and hands over the media server's address. Text frames, JSON {"cmd":..,"body":{..}}:
//   C->S {"cmd":"handshake","body":{"user_id":U,"token":T,"version":"0","role":"c","platform":"android"}}
//   S->C {"cmd":"handshake","body":{"code":0,"msg":"ok"}}            refusal: code 1001 (token invalid / user_id mismatch)
//   C->S {"cmd":"request_dev","body":{"i_code":"123456789","v_code":"654321"}}    (connect by code)
//     or {"cmd":"request_dev","body":{"dev_uid":"ELPC-0001"}}                     (device list; must be the user's)
//   S->C {"cmd":"request_dev","body":{"code":0,"status":0,"msg":"ok","dev_id":..,"hostname":..}}
//        refusal (status is always present): 1001 no handshake, 2002 unknown device, 2003 not the user's device,
//        2005 wrong password, 2006 device offline, 400 neither code+password nor dev_uid
//   C->S {"cmd":"start_remote_control"}
//   S->C {"cmd":"start_remote_control","body":{"code":0,"msg":"ok","addr":"127.0.0.1:<media port>","room":"<decimal>"}}
//        refusal: 2007 no device requested on this connection. The room is kept in StubState for the media server.
//   C->S {"cmd":"goodbye"}  ->  S->C close frame code 11001 reason "goodbye" (sent as a raw frame, the code the app
//        expects back); the app's own close 11001 is accepted (see AppCloseDraft).
//   Any other cmd -> {"cmd":<cmd>,"body":{"code":404,"status":0,"msg":"unknown cmd"}}; bad JSON -> cmd "error", code 400.
//   A connection on any other path is closed with 1008.
package com.belrevio.everylinks.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

final class SignalServer extends LoopbackSocketServer {
    /** What one connection has established so far. */
    private static final class Conn {
        final int n;
        StubState.User user;
        StubState.Device device;

        Conn(int n) {
            this.n = n;
        }
    }

    private final StubState st;
    private final AtomicInteger connections = new AtomicInteger();

    SignalServer(StubState st, int port) {
        super("signal", port, Collections.<IProtocol>singletonList(new Protocol("")));
        this.st = st;
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake hs) {
        Conn c = new Conn(connections.incrementAndGet());
        ws.setAttachment(c);
        String path = hs.getResourceDescriptor().replaceAll("\\?.*$", "");
        st.recordSignal(c.n + " open " + path);
        if (!path.equals("/signal")) ws.close(1008, "unknown path " + path);
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        Conn c = ws.getAttachment();
        st.recordSignal((c == null ? "?" : c.n) + " close " + code + " " + reason);
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        Conn c = ws.getAttachment();
        st.recordSignal(c.n + " in " + text);
        String cmd;
        JsonObject body;
        try {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            cmd = m.has("cmd") ? m.get("cmd").getAsString() : "";
            body = m.has("body") && m.get("body").isJsonObject() ? m.getAsJsonObject("body") : new JsonObject();
        } catch (RuntimeException e) {
            reply(ws, c, "error", answer(400, "bad json"));
            return;
        }
        synchronized (st) {
            switch (cmd) {
                case "handshake": reply(ws, c, cmd, handshake(c, body)); break;
                case "request_dev": reply(ws, c, cmd, requestDev(c, body)); break;
                case "start_remote_control": reply(ws, c, cmd, startRemote(c)); break;
                case "goodbye":
                    st.recordSignal(c.n + " out close 11001 goodbye");
                    ws.sendFrame(AppCloseDraft.rawClose(11001, "goodbye"));
                    break;
                default: reply(ws, c, cmd, answer(404, "unknown cmd"));
            }
        }
    }

    private void reply(WebSocket ws, Conn c, String cmd, JsonObject body) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        m.add("body", body);
        String t = m.toString();
        st.recordSignal(c.n + " out " + t);
        ws.send(t);
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject b = new JsonObject();
        b.addProperty("code", code);
        b.addProperty("status", 0);
        b.addProperty("msg", msg);
        return b;
    }

    private static String str(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString().replace(" ", "") : "";
    }

    private JsonObject handshake(Conn c, JsonObject b) {
        StubState.User u = st.userByToken(str(b, "token"));
        if (u == null) return answer(1001, "token invalid");
        String uid = str(b, "user_id");
        if (!uid.isEmpty() && !uid.equals(String.valueOf(u.id))) return answer(1001, "user_id does not match the token");
        c.user = u;
        c.device = null;
        return answer(0, "ok");
    }

    private JsonObject requestDev(Conn c, JsonObject b) {
        if (c.user == null) return answer(1001, "handshake first");
        String code = str(b, "i_code"), pass = str(b, "v_code"), devUid = str(b, "dev_uid");
        StubState.Device d = null;
        if (!code.isEmpty() && !pass.isEmpty()) {
            for (StubState.Device x : st.devices.values()) if (x.iCode.equals(code)) d = x;
            if (d == null) return answer(2002, "device not found");
            if (!d.vCode.equals(pass)) return answer(2005, "wrong password");
        } else if (!devUid.isEmpty()) {
            d = st.devices.get(devUid);
            if (d == null) return answer(2002, "device not found");
            if (d.ownerId == null || d.ownerId != c.user.id) return answer(2003, "device is not bound to this user");
        } else {
            return answer(400, "i_code and v_code, or dev_uid, required");
        }
        if (!d.online) return answer(2006, "device offline");
        c.device = d;
        JsonObject a = answer(0, "ok");
        a.addProperty("dev_id", d.devId);
        a.addProperty("hostname", d.hostname);
        return a;
    }

    private JsonObject startRemote(Conn c) {
        if (c.device == null) return answer(2007, "no device requested");
        StubState.Room r = new StubState.Room();
        do {
            r.id = 100000 + StubState.RANDOM.nextInt(900000000);
        } while (st.rooms.containsKey(r.id));
        r.devId = c.device.devId;
        r.userId = c.user.id;
        r.createTime = StubState.now();
        st.rooms.put(r.id, r);
        JsonObject a = new JsonObject();
        a.addProperty("code", 0);
        a.addProperty("msg", "ok");
        a.addProperty("addr", st.mediaAddr);
        a.addProperty("room", String.valueOf(r.id));
        return a;
    }

    @Override
    public void onMessage(WebSocket ws, java.nio.ByteBuffer bytes) {
        Conn c = ws.getAttachment();
        st.recordSignal(c.n + " in binary " + bytes.remaining() + " bytes (ignored)");
    }
}
