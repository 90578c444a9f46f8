// Stand-in for Chat SDK's ChatSDK (sdk.chat.core.session), not served here: the entry point to the
// in-process chat: db() holds users and threads, auth() the accounts and the signed-in user, ui()
// opens the chat screen.
package sdk.chat.core.session;

import sdk.chat.core.dao.ChatStore;
import sdk.chat.core.interfaces.UIService;

public final class ChatSDK {

    /**
     * Ready at class load; Chat SDK needs its builder run first.
     */
    private static final ChatStore STORE = new ChatStore();
    private static final ChatAuth AUTH = new ChatAuth(STORE);
    private static final UIService UI = new UIService();

    private ChatSDK() {
    }

    public static ChatStore db() {
        return STORE;
    }

    public static ChatAuth auth() {
        return AUTH;
    }

    public static UIService ui() {
        return UI;
    }
}
