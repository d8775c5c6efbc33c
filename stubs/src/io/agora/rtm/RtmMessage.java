// Stand-in for Agora RTM 2's RtmMessage (io.agora:agora-rtm, not served here): the payload of a
// message event, a String or a byte array as it was published.
package io.agora.rtm;

public class RtmMessage {
    private final Object data;

    public RtmMessage() {
        this("");
    }

    public RtmMessage(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RtmMessage {data: " + (data instanceof byte[] ? ((byte[]) data).length + " bytes" : data) + "}";
    }
}
