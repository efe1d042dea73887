package com.ixrara.libchecker;

/** How the input data channel is created (DataChannel.Init's fields). */
public class DataChannelParams {
    public final boolean ordered;
    public final int maxRetransmitTimeMs;
    public final int maxRetransmits;
    public final String protocol;
    public final boolean negotiated;
    public final int id;

    public DataChannelParams(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits, String protocol,
                             boolean negotiated, int id) {
        this.ordered = ordered;
        this.maxRetransmitTimeMs = maxRetransmitTimeMs;
        this.maxRetransmits = maxRetransmits;
        this.protocol = protocol;
        this.negotiated = negotiated;
        this.id = id;
    }
}
