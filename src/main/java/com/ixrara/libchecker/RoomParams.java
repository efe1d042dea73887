package com.ixrara.libchecker;

/** Where the media session is brokered: the media signaling server's ws:// address and the room to join. */
public class RoomParams {
    public final String wsServerUrl;
    public final long roomId;

    public RoomParams(String wsServerUrl, long roomId) {
        this.wsServerUrl = wsServerUrl;
        this.roomId = roomId;
    }
}
