// Part of the stand-in for Chat SDK (sdk.chat.core), not served here: what ChatSDK.ui() returns;
// startChatActivityForID opens the stand-in's chat screen (ChatActivity) on one thread.
package sdk.chat.core.interfaces;

import android.content.Context;
import android.content.Intent;

import sdk.chat.ui.activities.ChatActivity;

public class UIService {

    public void startChatActivityForID(Context context, String threadEntityID) {
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra(ChatActivity.THREAD_ENTITY_ID, threadEntityID));
    }
}
