// Stands for the server end of the app's WebSocket framing (RFC 6455, Java-WebSocket's Draft_6455) with one
// allowance the app needs: its signal client closes with the private code 11001 ("goodbye"), which
// Draft_6455 rejects as invalid, dropping every frame read with it (the goodbye text too) and answering 1002.
// This draft splits the input into single frames; a close frame with a code >= 5000 is turned into a normal
// close (1000) whose reason is "app close <code>[: <reason>]", so the frames before it are still delivered.
package com.belrevio.everylinks.stubs;

import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.protocols.IProtocol;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class AppCloseDraft extends Draft_6455 {
    private static final int MAX_FRAME = 16 * 1024 * 1024;
    private final List<IProtocol> protocols;
    private ByteBuffer pending = ByteBuffer.allocate(0);

    AppCloseDraft(List<IProtocol> protocols) {
        super(Collections.<IExtension>emptyList(), protocols);
        this.protocols = protocols;
    }

    @Override
    public Draft copyInstance() {
        return new AppCloseDraft(protocols);
    }

    @Override
    public void reset() {
        super.reset();
        pending = ByteBuffer.allocate(0);
    }

    @Override
    public List<Framedata> translateFrame(ByteBuffer in) throws InvalidDataException {
        ByteBuffer buf = ByteBuffer.allocate(pending.remaining() + in.remaining());
        buf.put(pending).put(in).flip();
        List<Framedata> out = new ArrayList<>();
        while (buf.hasRemaining()) {
            long len = frameLength(buf);
            if (len > MAX_FRAME) { // let the stock draft refuse it
                out.addAll(super.translateFrame(buf));
                break;
            }
            if (len < 0 || len > buf.remaining()) break; // incomplete: wait for more bytes
            ByteBuffer one = buf.slice();
            one.limit((int) len);
            buf.position(buf.position() + (int) len);
            Framedata app = appClose(one);
            if (app != null) out.add(app);
            else out.addAll(super.translateFrame(one));
        }
        pending = ByteBuffer.allocate(buf.remaining());
        pending.put(buf).flip();
        return out;
    }

    /** Whole length of the frame at the buffer's position, or -1 while its header is incomplete. */
    private static long frameLength(ByteBuffer b) {
        int p = b.position(), n = b.remaining();
        if (n < 2) return -1;
        int b1 = b.get(p + 1) & 0xFF;
        long len = b1 & 0x7F;
        int head = 2;
        if (len == 126) {
            if (n < 4) return -1;
            len = ((b.get(p + 2) & 0xFF) << 8) | (b.get(p + 3) & 0xFF);
            head = 4;
        } else if (len == 127) {
            if (n < 10) return -1;
            len = b.getLong(p + 2);
            head = 10;
        }
        if ((b1 & 0x80) != 0) head += 4;
        return len < 0 ? Long.MAX_VALUE : head + len;
    }

    /** A normal close standing for a close frame with an application code >= 5000; null for any other frame. */
    private static Framedata appClose(ByteBuffer f) {
        int p = f.position();
        if ((f.get(p) & 0x0F) != 0x8) return null;
        int b1 = f.get(p + 1) & 0xFF;
        int len = b1 & 0x7F, head = 2;
        if (len == 126) {
            len = ((f.get(p + 2) & 0xFF) << 8) | (f.get(p + 3) & 0xFF);
            head = 4;
        }
        if (len < 2 || len > 125) return null;
        boolean masked = (b1 & 0x80) != 0;
        byte[] mask = new byte[4];
        if (masked) for (int i = 0; i < 4; i++) mask[i] = f.get(p + head + i);
        int start = p + head + (masked ? 4 : 0);
        byte[] payload = new byte[len];
        for (int i = 0; i < len; i++) payload[i] = (byte) (f.get(start + i) ^ mask[i % 4]);
        int code = ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF);
        if (code < 5000) return null;
        String reason = new String(payload, 2, len - 2, StandardCharsets.UTF_8);
        CloseFrame cf = new CloseFrame();
        cf.setCode(CloseFrame.NORMAL);
        cf.setReason("app close " + code + (reason.isEmpty() ? "" : ": " + reason));
        return cf;
    }

    /** A close frame carrying any code, sent as is (Java-WebSocket's own close() refuses codes >= 5000). */
    static CloseFrame rawClose(int code, String reason) {
        CloseFrame cf = new CloseFrame();
        cf.setCode(code);
        cf.setReason(reason);
        return cf;
    }
}
