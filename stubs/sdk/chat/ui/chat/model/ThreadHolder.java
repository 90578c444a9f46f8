// Stand-in for Chat SDK's ThreadHolder (sdk.chat.ui.chat.model), not served here: shows a chat
// Thread to ChatKit. Its users are the members other than the signed-in user, and its unread count
// is the signed-in user's.
package sdk.chat.ui.chat.model;

import com.stfalcon.chatkit.commons.models.IDialog;

import java.util.ArrayList;
import java.util.List;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;

public class ThreadHolder implements IDialog {

    private final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    public Thread getThread() {
        return thread;
    }

    @Override
    public String getId() {
        return thread.getEntityID();
    }

    @Override
    public String getDialogName() {
        if (thread.getName() != null && !thread.getName().isEmpty()) return thread.getName();
        StringBuilder names = new StringBuilder();
        for (UserHolder u : getUsers()) {
            if (u.getName() == null) continue;
            if (names.length() > 0) names.append(", ");
            names.append(u.getName());
        }
        return names.toString();
    }

    @Override
    public String getDialogPhoto() {
        List<UserHolder> users = getUsers();
        return users.size() == 1 ? users.get(0).getAvatar() : null;
    }

    @Override
    public List<UserHolder> getUsers() {
        User me = ChatSDK.auth().currentUser();
        List<UserHolder> others = new ArrayList<>();
        for (User u : thread.getUsers()) {
            if (!u.equals(me)) others.add(new UserHolder(u));
        }
        return others;
    }

    @Override
    public int getUnreadCount() {
        return thread.unreadMessagesCount(ChatSDK.auth().currentUser());
    }
}
