// Stands for the media signaling server at ws://<addr> (addr from the signal server's start_remote_control) and,
// while no real remote PC is in the room, for the remote PC itself. The app's SignalingClient (to be written
// from RemoteControlActivity: connectToRoomInternal / disconnectFromRoomInternal, RoomParams(url, room)) joins the
// room, sends its WebRTC offer and ICE candidates, and receives the answer and the PC's candidate.
//
// Transport: WebSocket on 127.0.0.1, any path ("/" or "/ws"); the subprotocol "janus-protocol" is accepted when
// offered, none is required. Text frames only, each {"cmd":<string>,"body":{...}}; every body the server itself
// composes has "code" (0 = ok, else "msg" says why); relayed bodies are passed on as the peer sent them. Roles: "c" = the app (default), "pc" = a remote-PC peer (a test may
// join as "pc" to play it itself; then offer/answer/candidate/data are relayed between the two instead).
//
//  1. C->S {"cmd":"join","body":{"room":1234 | "1234","role":"c","user_id":"10001"}}   user_id optional
//     S->C {"cmd":"join","body":{"code":0,"msg":"ok","room":1234,"role":"c","peer_id":"<hex>","dev_id":"ELPC-0001",
//          "hostname":"OFFICE-PC","remote":"stub"|"peer","displays":[{"origin_x":0,"origin_y":0,"width":1920,"height":1080},..]}}
//     refusals: 400 bad room, 5001 room not found (rooms come only from start_remote_control), 5004 already joined,
//     5003 role taken, 5005 room belongs to another user. The other peer, if any, gets
//     {"cmd":"peer_joined","body":{"code":0,"role":"c"|"pc"}}.
//  2. C->S {"cmd":"offer","body":{"type":"offer","sdp":"v=0\r\n..."}}
//     stub PC: S->C {"cmd":"answer","body":{"code":0,"type":"answer","sdp":"v=0\r\n..."}} -- one m= section per offered
//       one, same order, mid and payload types, direction mirrored (recvonly<->sendonly), setup:active, its own
//       ice-ufrag/ice-pwd/fingerprint; then S->C {"cmd":"candidate","body":{"code":0,"sdpMid":<first mid>,
//       "sdpMLineIndex":0,"candidate":"candidate:1 1 udp 2122260223 127.0.0.1 <port> typ host generation 0"}}.
//       refusal: {"cmd":"answer","body":{"code":5002,"msg":..}} when the sdp is not an SDP with an m= line.
//     with a "pc" peer: relayed to it unchanged; its {"cmd":"answer"} comes back the same way.
//  3. C->S {"cmd":"candidate","body":{"sdpMid":"0","sdpMLineIndex":0,"candidate":"candidate:..."}} -> relayed to the
//     other peer, or kept by the stub PC (no reply). {"candidate":""} = end of candidates.
//  4. C->S {"cmd":"data","body":{"text":"<one data-channel message>"}} -- optional: lets a stand-in peer connection
//     carry the data channel over this socket. Relayed to a "pc" peer; the stub PC answers (each as S->C
//     {"cmd":"data","body":{"code":0,"text":"<json>"}}):
//       report_user_info      -> report_user_info {"platform":"pc","dev_id","hostname"}, remote_display_info
//                                {current_display:0,origin_x,origin_y,total_display}, mouse_normal, mouse_status
//                                {"is_mouse_hide":false,"mouse_icon":"","mouse_icon_id":0}
//       remote_display_info {"current_display":N} -> remote_display_info for display N (if it exists)
//       anything else (mouse, keyboard, game pad, bitrate, non-JSON) -> recorded only
//  5. C->S {"cmd":"keepalive"} -> S->C {"cmd":"keepalive","body":{"code":0}}
//  6. C->S {"cmd":"leave"} -> S->C {"cmd":"leave","body":{"code":0,"msg":"bye"}}, then close 1000. The other peer gets
//     {"cmd":"peer_left","body":{"code":0,"role":..}} (also when a socket just closes).
//  Before join, offer/answer/candidate/data get {"code":5006,"msg":"join first"}; unknown cmd -> code 404.
//  No media flows: the stand-in ends at signaling. Every frame is recorded (StubState.mediaMessages()).
package com.belrevio.everylinks.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MediaServer extends LoopbackSocketServer {
    /** One socket in one room. */
    private static final class Peer {
        long room = -1;
        String role;
        String id;
        int currentDisplay;
    }

    private final StubState st;
    /** room id -> role -> socket */
    private final Map<Long, Map<String, WebSocket>> members = new HashMap<>();

    MediaServer(StubState st, int port) {
        super("media", port, Arrays.<IProtocol>asList(new Protocol("janus-protocol"), new Protocol("")));
        this.st = st;
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake hs) {
        ws.setAttachment(new Peer());
        st.recordMedia("open " + hs.getResourceDescriptor());
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        synchronized (st) {
            Peer p = ws.getAttachment();
            st.recordMedia("room " + p.room + " " + p.role + " close " + code + " " + reason);
            leaveRoom(ws, p);
        }
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        synchronized (st) {
            Peer p = ws.getAttachment();
            st.recordMedia("room " + p.room + " " + p.role + "> " + text);
            String cmd;
            JsonObject body;
            try {
                JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                cmd = m.has("cmd") ? m.get("cmd").getAsString() : "";
                body = m.has("body") && m.get("body").isJsonObject() ? m.getAsJsonObject("body") : new JsonObject();
            } catch (RuntimeException e) {
                send(ws, "error", answer(400, "bad json"));
                return;
            }
            if (cmd.equals("join")) {
                join(ws, p, body);
                return;
            }
            if (cmd.equals("keepalive")) {
                send(ws, cmd, answer(0, "ok"));
                return;
            }
            if (cmd.equals("leave")) {
                send(ws, cmd, answer(0, "bye"));
                leaveRoom(ws, p);
                ws.close(1000, "leave");
                return;
            }
            if (!Arrays.asList("offer", "answer", "candidate", "data").contains(cmd)) {
                send(ws, cmd, answer(404, "unknown cmd"));
                return;
            }
            if (p.room < 0) {
                send(ws, cmd, answer(5006, "join first"));
                return;
            }
            WebSocket other = otherPeer(p);
            if (other != null) { // a real remote peer is in the room: relay unchanged
                send(other, cmd, body);
                return;
            }
            if (p.role.equals("c")) stubPc(ws, p, cmd, body); // else a lone "pc": nothing to do until "c" comes
        }
    }

    private WebSocket otherPeer(Peer p) {
        Map<String, WebSocket> m = members.get(p.room);
        return m == null ? null : m.get(p.role.equals("c") ? "pc" : "c");
    }

    private void join(WebSocket ws, Peer p, JsonObject b) {
        if (p.room >= 0) {
            send(ws, "join", answer(5004, "already joined room " + p.room));
            return;
        }
        long id;
        try {
            id = Long.parseLong(b.get("room").getAsString().trim());
        } catch (RuntimeException e) {
            send(ws, "join", answer(400, "room must be a number"));
            return;
        }
        StubState.Room room = null;
        for (StubState.Room r : st.rooms.values()) if (r.id == id) room = r;
        if (room == null) {
            send(ws, "join", answer(5001, "room not found"));
            return;
        }
        String role = b.has("role") ? b.get("role").getAsString() : "c";
        if (!role.equals("c") && !role.equals("pc")) {
            send(ws, "join", answer(400, "role must be c or pc"));
            return;
        }
        String uid = b.has("user_id") ? b.get("user_id").getAsString() : "";
        if (role.equals("c") && !uid.isEmpty() && !uid.equals(String.valueOf(room.userId))) {
            send(ws, "join", answer(5005, "room belongs to another user"));
            return;
        }
        Map<String, WebSocket> m = members.computeIfAbsent(id, k -> new HashMap<>());
        if (m.containsKey(role)) {
            send(ws, "join", answer(5003, "role " + role + " already in room"));
            return;
        }
        m.put(role, ws);
        p.room = id;
        p.role = role;
        p.id = StubState.randomHex(8);
        StubState.Device d = st.devices.get(room.devId);
        JsonObject a = answer(0, "ok");
        a.addProperty("room", id);
        a.addProperty("role", role);
        a.addProperty("peer_id", p.id);
        a.addProperty("dev_id", d.devId);
        a.addProperty("hostname", d.hostname);
        WebSocket other = otherPeer(p);
        a.addProperty("remote", other != null || role.equals("pc") ? "peer" : "stub");
        a.add("displays", d.displays.deepCopy());
        send(ws, "join", a);
        if (other != null) {
            JsonObject n = answer(0, "ok");
            n.addProperty("role", role);
            send(other, "peer_joined", n);
        }
    }

    private void leaveRoom(WebSocket ws, Peer p) {
        if (p.room < 0) return;
        Map<String, WebSocket> m = members.get(p.room);
        if (m != null && m.get(p.role) == ws) {
            m.remove(p.role);
            WebSocket other = otherPeer(p);
            if (other != null && other.isOpen()) {
                JsonObject n = answer(0, "ok");
                n.addProperty("role", p.role);
                send(other, "peer_left", n);
            }
        }
        p.room = -1;
    }

    // ---- the remote PC, played by the server ----

    private void stubPc(WebSocket ws, Peer p, String cmd, JsonObject b) {
        StubState.Room room = st.rooms.get(p.room);
        StubState.Device d = st.devices.get(room.devId);
        switch (cmd) {
            case "offer": {
                String sdp = b.has("sdp") ? b.get("sdp").getAsString() : "";
                if (!sdp.startsWith("v=0") || !sdp.contains("\nm=")) {
                    send(ws, "answer", answer(5002, "offer sdp missing or not an SDP with media"));
                    return;
                }
                List<String> mids = new ArrayList<>();
                JsonObject a = answer(0, "ok");
                a.addProperty("type", "answer");
                a.addProperty("sdp", answerSdp(sdp, mids));
                send(ws, "answer", a);
                JsonObject c = answer(0, "ok");
                c.addProperty("sdpMid", mids.isEmpty() ? "0" : mids.get(0));
                c.addProperty("sdpMLineIndex", 0);
                c.addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 " + getPort() + " typ host generation 0");
                send(ws, "candidate", c);
                return;
            }
            case "data": {
                String text = b.has("text") ? b.get("text").getAsString() : "";
                JsonObject msg;
                try {
                    msg = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return; // not JSON (or encoded): recorded only
                }
                String dc = msg.has("cmd") ? msg.get("cmd").getAsString() : "";
                if (dc.equals("report_user_info")) {
                    JsonObject info = new JsonObject();
                    info.addProperty("platform", "pc");
                    info.addProperty("dev_id", d.devId);
                    info.addProperty("hostname", d.hostname);
                    sendData(ws, "report_user_info", info);
                    sendData(ws, "remote_display_info", display(d, p.currentDisplay));
                    sendData(ws, "mouse_normal", null);
                    JsonObject mouse = new JsonObject();
                    mouse.addProperty("is_mouse_hide", false);
                    mouse.addProperty("mouse_icon", "");
                    mouse.addProperty("mouse_icon_id", 0);
                    sendData(ws, "mouse_status", mouse);
                } else if (dc.equals("remote_display_info") && msg.has("body")) {
                    int n = msg.getAsJsonObject("body").get("current_display").getAsInt();
                    if (n >= 0 && n < d.displays.size()) p.currentDisplay = n;
                    sendData(ws, "remote_display_info", display(d, p.currentDisplay));
                }
                return;
            }
            default: // answer / candidate from the app: kept in the record, nothing to say back
        }
    }

    private static JsonObject display(StubState.Device d, int n) {
        JsonObject shown = d.displays.get(n).getAsJsonObject();
        JsonObject b = new JsonObject();
        b.addProperty("current_display", n);
        b.addProperty("origin_x", shown.get("origin_x").getAsInt());
        b.addProperty("origin_y", shown.get("origin_y").getAsInt());
        b.addProperty("total_display", d.displays.size());
        return b;
    }

    private void sendData(WebSocket ws, String dcCmd, JsonObject dcBody) {
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", dcCmd);
        if (dcBody != null) msg.add("body", dcBody);
        JsonObject b = answer(0, "ok");
        b.addProperty("text", msg.toString());
        send(ws, "data", b);
    }

    /** The answer to an offer: same m= sections, mids and payloads; directions mirrored; this side's ICE/DTLS. */
    static String answerSdp(String offer, List<String> midsOut) {
        List<List<String>> sections = new ArrayList<>();
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("m=")) sections.add(new ArrayList<>());
            if (!sections.isEmpty() && !line.isEmpty()) sections.get(sections.size() - 1).add(line);
        }
        String ufrag = StubState.randomHex(4), pwd = StubState.randomHex(12);
        StringBuilder fp = new StringBuilder();
        for (char ch : StubState.randomHex(32).toUpperCase().toCharArray()) {
            if (fp.length() % 3 == 2) fp.append(':');
            fp.append(ch);
        }
        List<String> body = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            List<String> s = sections.get(i);
            String[] m = s.get(0).substring(2).split(" ", 4);
            String media = m[0];
            String mid = String.valueOf(i);
            String dir = null;
            for (String l : s) {
                if (l.startsWith("a=mid:")) mid = l.substring(6).trim();
                if (l.matches("a=(sendrecv|sendonly|recvonly|inactive)")) dir = l.substring(2);
            }
            midsOut.add(mid);
            body.add("m=" + media + " " + (m[1].equals("0") ? "0" : "9") + " " + m[2] + (m.length > 3 ? " " + m[3] : ""));
            body.add("c=IN IP4 0.0.0.0");
            body.add("a=ice-ufrag:" + ufrag);
            body.add("a=ice-pwd:" + pwd);
            body.add("a=fingerprint:sha-256 " + fp);
            body.add("a=setup:active");
            body.add("a=mid:" + mid);
            for (String l : s)
                if (l.matches("a=(rtcp-mux|rtcp-rsize|rtpmap:|fmtp:|rtcp-fb:|extmap:|sctp-port:|max-message-size:|sctpmap:).*"))
                    body.add(l);
            if (dir != null) {
                String back = dir.equals("sendonly") ? "recvonly" : dir.equals("recvonly") ? "sendonly" : dir;
                body.add("a=" + back);
                if (back.startsWith("send") && !media.equals("application")) {
                    body.add("a=msid:everylinks-stub everylinks-stub-" + media);
                    body.add("a=ssrc:" + (1000 + i) + " cname:everylinks-stub");
                }
            }
        }
        StringBuilder out = new StringBuilder();
        out.append("v=0\r\n").append("o=- ").append(1 + StubState.RANDOM.nextInt(Integer.MAX_VALUE))
                .append(" 2 IN IP4 127.0.0.1\r\n").append("s=-\r\n").append("t=0 0\r\n");
        out.append("a=group:BUNDLE ").append(String.join(" ", midsOut)).append("\r\n");
        out.append("a=msid-semantic: WMS everylinks-stub\r\n");
        for (String l : body) out.append(l).append("\r\n");
        return out.toString();
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject b = new JsonObject();
        b.addProperty("code", code);
        b.addProperty("msg", msg);
        return b;
    }

    private void send(WebSocket ws, String cmd, JsonObject body) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        m.add("body", body);
        String t = m.toString();
        Peer p = ws.getAttachment();
        st.recordMedia("room " + p.room + " " + p.role + "< " + t);
        if (ws.isOpen()) ws.send(t);
    }

    @Override
    public void onMessage(WebSocket ws, java.nio.ByteBuffer bytes) {
        Peer p = ws.getAttachment();
        st.recordMedia("room " + p.room + " " + p.role + "> binary " + bytes.remaining() + " bytes (ignored)");
    }
}
