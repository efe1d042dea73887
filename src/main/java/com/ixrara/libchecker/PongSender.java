/*
 * MessageSender named "PongSender" whose received bytes are decoded by Packet.parse.
 */
package com.ixrara.libchecker;

public class PongSender extends MessageSender {

    public PongSender(Channel channel, Listener listener) {
        super(channel, "PongSender", listener);
    }

    @Override
    public Packet parseMessage(byte[] data) {
        return Packet.parse(data);
    }
}
