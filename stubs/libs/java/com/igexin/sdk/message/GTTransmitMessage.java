// Stand-in for the Getui push SDK (not served here; push is not rebuilt): a pass-through message
// whose payload the app parses itself.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {

    private final byte[] payload;

    public GTTransmitMessage(String clientId, byte[] payload) {
        super(clientId);
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
