// Stand-in for the Getui push SDK (not served here; push is not rebuilt): what every push message
// carries.
package com.igexin.sdk.message;

public class GTPushMessage {

    private final String clientId;

    public GTPushMessage(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
