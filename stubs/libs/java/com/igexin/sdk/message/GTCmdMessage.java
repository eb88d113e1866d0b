// Stand-in for the Getui push SDK (not served here; push is not rebuilt): the receipt of a command.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    public GTCmdMessage(String clientId) {
        super(clientId);
    }
}
