// Part of the stand-in for Chat SDK (sdk.chat.core), not served here: the accounts and the signed-in
// user, kept in process, that ChatSDK.auth() returns. logout is what the app calls; authenticate,
// currentUser and isAuthenticated are offered for the app's chat interactor (missing from the first
// commit). The Completables do their work when subscribed.
package sdk.chat.core.session;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Completable;
import sdk.chat.core.dao.ChatStore;
import sdk.chat.core.dao.User;
import sdk.chat.core.types.AccountDetails;

public class ChatAuth {

    private static final class Account {
        final String password;
        final String entityID;

        Account(String password, String entityID) {
            this.password = password;
            this.entityID = entityID;
        }
    }

    private final ChatStore store;
    /**
     * Accounts and passwords exist only in this map for the life of the process, whereas Chat SDK
     * signs users in through its network backend.
     */
    private final Map<String, Account> accounts = new HashMap<>();
    private User current;

    ChatAuth(ChatStore store) {
        this.store = store;
    }

    /**
     * Register: makes the account (an error if the name is taken) and signs it in. Username: signs in,
     * an error for an unknown name or a wrong password.
     */
    public Completable authenticate(AccountDetails details) {
        return Completable.fromAction(() -> {
            String name = details.getUsername();
            if (name == null || name.trim().isEmpty() || details.getPassword() == null) {
                throw new IllegalArgumentException("A user name and a password are needed");
            }
            synchronized (this) {
                Account account = accounts.get(name);
                if (details.getType() == AccountDetails.Type.Register) {
                    if (account != null) throw new IllegalStateException("The user name " + name + " is taken");
                    account = new Account(details.getPassword(), UUID.randomUUID().toString());
                    accounts.put(name, account);
                    User user = store.fetchOrCreateUser(account.entityID);
                    user.setEmail(name);
                } else if (account == null || !account.password.equals(details.getPassword())) {
                    throw new IllegalStateException("Wrong user name or password");
                }
                current = store.fetchOrCreateUser(account.entityID);
            }
        });
    }

    public synchronized User currentUser() {
        return current;
    }

    public synchronized boolean isAuthenticated() {
        return current != null;
    }

    /** Signs the current user out; completes also when nobody is signed in. */
    public Completable logout() {
        return Completable.fromAction(() -> {
            synchronized (ChatAuth.this) {
                current = null;
            }
        });
    }
}
