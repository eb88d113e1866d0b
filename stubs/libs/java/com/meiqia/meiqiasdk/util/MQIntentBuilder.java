// Stand-in for the Meiqia chat SDK (not served here; the chat service is not rebuilt): builds the
// intent that opens the chat screen, here the stand-in MQConversationActivity.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {

    private final Context context;
    private String customizedId;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    /** The app's own id for the visitor, shown to the service agent. */
    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, MQConversationActivity.class);
        intent.putExtra(MQConversationActivity.EXTRA_CUSTOMIZED_ID, customizedId);
        return intent;
    }
}
