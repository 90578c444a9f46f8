// Part of the stand-in for Chat SDK (sdk.chat.core), not served here: the in-process store of chat
// users and threads that ChatSDK.db() returns. fetchUserWithEntityIDAsync is what the app calls;
// the other members are offered for the app's chat interactor (missing from the first commit).
package sdk.chat.core.dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Single;

public class ChatStore {

    /**
     * Users and threads live only in these maps and are gone when the process ends, whereas Chat
     * SDK keeps them in its on-device database.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Thread> threads = new LinkedHashMap<>();

    /** The user with this entity id; one is created (with no details) the first time an id is seen. */
    public Single<User> fetchUserWithEntityIDAsync(String entityID) {
        return Single.fromCallable(() -> fetchOrCreateUser(entityID));
    }

    public synchronized User fetchOrCreateUser(String entityID) {
        if (entityID == null || entityID.isEmpty()) throw new IllegalArgumentException("No entity id");
        User user = users.get(entityID);
        if (user == null) {
            user = new User(entityID);
            users.put(entityID, user);
        }
        return user;
    }

    /** Users whose name or email contains keyword, ignoring case. */
    public synchronized List<User> searchUsers(String keyword) {
        List<User> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) return found;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (User u : users.values()) {
            if ((u.getName() != null && u.getName().toLowerCase(Locale.ROOT).contains(k))
                    || (u.getEmail() != null && u.getEmail().toLowerCase(Locale.ROOT).contains(k))) {
                found.add(u);
            }
        }
        return found;
    }

    /** The thread of exactly these members, created with name if there is none yet. */
    public synchronized Thread createThread(String name, User... members) {
        List<User> list = Arrays.asList(members);
        for (User member : list) {
            if (!users.containsKey(member.getEntityID())) users.put(member.getEntityID(), member);
        }
        for (Thread t : threads.values()) {
            if (new HashSet<>(t.getUsers()).equals(new HashSet<>(list))) return t;
        }
        Thread thread = new Thread(UUID.randomUUID().toString(), name, list);
        threads.put(thread.getEntityID(), thread);
        return thread;
    }

    /** The thread with this entity id, or null. */
    public synchronized Thread fetchThreadWithEntityID(String entityID) {
        return threads.get(entityID);
    }

    public synchronized List<Thread> threads(User member) {
        List<Thread> found = new ArrayList<>();
        for (Thread t : threads.values()) {
            if (t.getUsers().contains(member)) found.add(t);
        }
        return found;
    }

    /** Messages from others that member has not read, over all of member's threads. */
    public synchronized int unreadMessagesCount(User member) {
        int count = 0;
        for (Thread t : threads(member)) count += t.unreadMessagesCount(member);
        return count;
    }
}
