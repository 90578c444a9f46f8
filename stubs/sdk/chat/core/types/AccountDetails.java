// Stand-in for Chat SDK's AccountDetails (sdk.chat.core.types), not served here: what
// ChatAuth.authenticate needs to sign up or sign in a chat account.
package sdk.chat.core.types;

public class AccountDetails {

    /**
     * Only two types here; Chat SDK's AccountDetails also has others, such as Anonymous.
     */
    public enum Type {
        Username,
        Register
    }

    private final Type type;
    private final String username;
    private final String password;

    public AccountDetails(Type type, String username, String password) {
        this.type = type;
        this.username = username;
        this.password = password;
    }

    public static AccountDetails username(String username, String password) {
        return new AccountDetails(Type.Username, username, password);
    }

    public static AccountDetails signUp(String username, String password) {
        return new AccountDetails(Type.Register, username, password);
    }

    public Type getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
