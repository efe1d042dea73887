// Stands for the media signaling server at ws://<addr> (addr from the signal server's start_remote_control) and
// for the remote PC in the room. The app's VideoRoomClient joins the room, sends its WebRTC offer and ICE
// candidates, and receives the answer and the PC's candidate; the app's peer connection then connects to the PC
// at that candidate's address, where the PC takes the data channel.
//
// Transport: WebSocket on 127.0.0.1, any path ("/" or "/ws"); the subprotocol "janus-protocol" is accepted when
// offered, none is required. Text frames only, each {"cmd":<string>,"body":{...}}; every body the server sends has
// "code" (0 = ok, else "msg" says why).
//
//  1. C->S {"cmd":"join","body":{"room":1234 | "1234","role":"c","user_id":"10001"}}   user_id optional
//     S->C {"cmd":"join","body":{"code":0,"msg":"ok"}}
//     refusals: 400 bad room, 5001 room not found (rooms come only from start_remote_control), 5004 already joined,
//     5005 room belongs to another user.
//  2. C->S {"cmd":"offer","body":{"type":"offer","sdp":"v=0\r\n..."}}
//     S->C {"cmd":"answer","body":{"code":0,"msg":"ok","type":"answer","sdp":"v=0\r\n..."}} -- the offer's m= lines in
//       order, directions mirrored (recvonly<->sendonly); then S->C {"cmd":"candidate","body":{"code":0,"msg":"ok",
//       "sdpMid":<first mid>,"sdpMLineIndex":0,"candidate":"candidate:1 1 tcp 1518280447 127.0.0.1 <port> typ host
//       tcptype passive"}}, where the PC listens for the data-channel link (one connection).
//       refusal: {"cmd":"answer","body":{"code":5002,"msg":..}} when the sdp is not an SDP with an m= line.
//  3. C->S {"cmd":"candidate","body":{"sdpMid":"0","sdpMLineIndex":0,"candidate":"candidate:..."}} -> recorded only.
//  4. C->S {"cmd":"keepalive"} -> S->C {"cmd":"keepalive","body":{"code":0,"msg":"ok"}}
//  5. C->S {"cmd":"leave"} -> S->C {"cmd":"leave","body":{"code":0,"msg":"bye"}}, then close 1000; the PC hangs up.
//  Before join, offer/candidate get {"code":5006,"msg":"join first"}; unknown cmd -> code 404.
//
// The data-channel link (TCP): each frame is a kind byte (0 text, 1 ping, 2 pong), an int length and the bytes.
// A ping goes back as a pong with the same bytes. A text is one data-channel message; the PC answers (each a text):
//   report_user_info      -> report_user_info {"platform":"pc","dev_id","hostname"}, remote_display_info
//                            {current_display:0,origin_x,origin_y,total_display}, mouse_normal, mouse_status
//                            {"is_mouse_hide":false,"mouse_icon":"","mouse_icon_id":0}
//   remote_display_info {"current_display":N} -> remote_display_info for display N (if it exists)
//   anything else (mouse, keyboard, game pad, bitrate, non-JSON) -> recorded only
// No media flows. Every signaling frame and data-channel text is recorded (StubState.mediaMessages()); frames are
// handled under the StubState lock, as the servers' other work.
package com.belrevio.everylinks.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class MediaServer extends LoopbackSocketServer {
    private static final byte TEXT = 0, PING = 1, PONG = 2;

    /** One socket in one room, and the PC's end of its data-channel link. */
    private static final class Peer {
        long room = -1;
        int currentDisplay;
        ServerSocket pcListener;
        Socket pcLink;
    }

    private final StubState st;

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
            st.recordMedia("room " + p.room + " c close " + code + " " + reason);
            leaveRoom(p);
        }
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        synchronized (st) {
            Peer p = ws.getAttachment();
            st.recordMedia("room " + p.room + " c> " + text);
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
                leaveRoom(p);
                ws.close(1000, "leave");
                return;
            }
            if (!cmd.equals("offer") && !cmd.equals("candidate")) {
                send(ws, cmd, answer(404, "unknown cmd"));
                return;
            }
            if (p.room < 0) {
                send(ws, cmd, answer(5006, "join first"));
                return;
            }
            if (cmd.equals("offer")) offer(ws, p, body); // a candidate from the app is kept in the record only
        }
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
        String uid = b.has("user_id") ? b.get("user_id").getAsString() : "";
        if (!uid.isEmpty() && !uid.equals(String.valueOf(room.userId))) {
            send(ws, "join", answer(5005, "room belongs to another user"));
            return;
        }
        p.room = id;
        send(ws, "join", answer(0, "ok"));
    }

    /** The PC hangs up: its listener and link close. */
    private static void leaveRoom(Peer p) {
        p.room = -1;
        for (Closeable c : new Closeable[]{p.pcListener, p.pcLink}) {
            try {
                if (c != null) c.close();
            } catch (IOException ignored) {
            }
        }
    }

    // ---- the remote PC, played by the server ----

    private void offer(WebSocket ws, Peer p, JsonObject b) {
        String sdp = b.has("sdp") ? b.get("sdp").getAsString() : "";
        if (!sdp.startsWith("v=0") || !sdp.contains("\nm=")) {
            send(ws, "answer", answer(5002, "offer sdp missing or not an SDP with media"));
            return;
        }
        ServerSocket listener;
        try {
            listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            send(ws, "answer", answer(500, "the PC can't listen: " + e));
            return;
        }
        p.pcListener = listener;
        long room = p.room;
        StubState.Device d = st.devices.get(st.rooms.get(room).devId);
        new Thread(() -> pcLink(listener, p, room, d), "stub-pc-" + room).start();
        List<String> mids = new ArrayList<>();
        JsonObject a = answer(0, "ok");
        a.addProperty("type", "answer");
        a.addProperty("sdp", answerSdp(sdp, mids));
        send(ws, "answer", a);
        JsonObject c = answer(0, "ok");
        c.addProperty("sdpMid", mids.isEmpty() ? "0" : mids.get(0));
        c.addProperty("sdpMLineIndex", 0);
        c.addProperty("candidate", "candidate:1 1 tcp 1518280447 127.0.0.1 " + listener.getLocalPort()
                + " typ host tcptype passive");
        send(ws, "candidate", c);
    }

    /** The PC's end of the data-channel link: one connection on listener, taken until either side hangs up. */
    private void pcLink(ServerSocket listener, Peer p, long room, StubState.Device d) {
        try (ServerSocket l = listener; Socket link = l.accept()) {
            synchronized (st) {
                p.pcLink = link;
            }
            DataInputStream in = new DataInputStream(new BufferedInputStream(link.getInputStream()));
            DataOutputStream out = new DataOutputStream(link.getOutputStream());
            while (true) {
                byte kind = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                synchronized (st) {
                    if (kind == PING) frame(out, PONG, payload);
                    else if (kind == TEXT) pcText(out, p, room, d, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            // the app closed its peer connection, or left the room
        }
    }

    private void pcText(DataOutputStream out, Peer p, long room, StubState.Device d, String text) throws IOException {
        st.recordMedia("room " + room + " c> data " + text);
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
            sendData(out, room, "report_user_info", info);
            sendData(out, room, "remote_display_info", display(d, p.currentDisplay));
            sendData(out, room, "mouse_normal", null);
            JsonObject mouse = new JsonObject();
            mouse.addProperty("is_mouse_hide", false);
            mouse.addProperty("mouse_icon", "");
            mouse.addProperty("mouse_icon_id", 0);
            sendData(out, room, "mouse_status", mouse);
        } else if (dc.equals("remote_display_info") && msg.has("body")) {
            int n = msg.getAsJsonObject("body").get("current_display").getAsInt();
            if (n >= 0 && n < d.displays.size()) p.currentDisplay = n;
            sendData(out, room, "remote_display_info", display(d, p.currentDisplay));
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

    private void sendData(DataOutputStream out, long room, String dcCmd, JsonObject dcBody) throws IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("cmd", dcCmd);
        if (dcBody != null) msg.add("body", dcBody);
        st.recordMedia("room " + room + " c< data " + msg);
        frame(out, TEXT, msg.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void frame(DataOutputStream out, byte kind, byte[] payload) throws IOException {
        out.writeByte(kind);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    /** The answer to an offer: its m= lines in order, directions mirrored; midsOut gets the offer's mids. */
    static String answerSdp(String offer, List<String> midsOut) {
        StringBuilder out = new StringBuilder("v=0\r\n");
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("m=")) out.append(line).append("\r\n");
            if (line.startsWith("a=mid:")) midsOut.add(line.substring(6).trim());
            if (line.equals("a=recvonly")) out.append("a=sendonly\r\n");
            if (line.equals("a=sendonly")) out.append("a=recvonly\r\n");
        }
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
        st.recordMedia("room " + p.room + " c< " + t);
        if (ws.isOpen()) ws.send(t);
    }
}
