package com.ixrara.libchecker;

/** The media signaling client under the name the session screen uses: roomParams are its connectionParameters. */
public class SignalingClient extends VideoRoomClient {

    public SignalingClient(RtcManager events) {
        super(events);
    }

    public RoomParams getRoomParams() {
        return connectionParameters;
    }

    public void setRoomParams(RoomParams roomParams) {
        connectionParameters = roomParams;
    }
}
