// Stand-in for Chat SDK's Thread (sdk.chat.core.dao), not served here: a conversation kept in
// process by ChatStore: its members, its last message and, per member, how many messages from
// others they have not read.
package sdk.chat.core.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Thread {

    private final String entityID;
    private final String name;
    private final List<User> users;
    private final long creationDate = System.currentTimeMillis();
    /**
     * Only the text of the newest message is kept, with no message list, unlike Chat SDK's Thread,
     * which holds its messages.
     */
    private String lastMessage;
    private final Map<String, Integer> unread = new HashMap<>();

    Thread(String entityID, String name, List<User> users) {
        this.entityID = entityID;
        this.name = name;
        this.users = Collections.unmodifiableList(new ArrayList<>(users));
    }

    public String getEntityID() {
        return entityID;
    }

    public String getName() {
        return name;
    }

    public List<User> getUsers() {
        return users;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public synchronized String getLastMessage() {
        return lastMessage;
    }

    /** Adds a message from sender: unread for every other member. */
    public synchronized void addMessage(User sender, String text) {
        if (!users.contains(sender)) throw new IllegalArgumentException("Sender is not in this thread");
        lastMessage = text;
        for (User u : users) {
            if (!u.equals(sender)) unread.put(u.getEntityID(), unreadMessagesCount(u) + 1);
        }
    }

    public synchronized int unreadMessagesCount(User member) {
        Integer count = member == null ? null : unread.get(member.getEntityID());
        return count == null ? 0 : count;
    }

    public synchronized void markRead(User member) {
        if (member != null) unread.remove(member.getEntityID());
    }
}
