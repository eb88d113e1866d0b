// Stand-in for the Getui push SDK (not served here; push is not rebuilt): a notification shown by
// the push service.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {

    public GTNotificationMessage(String clientId) {
        super(clientId);
    }
}
