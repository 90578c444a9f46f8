// Stand-in for Chat SDK's User (sdk.chat.core.dao), not served here: a chat user kept in process by
// ChatStore, known by its entity id.
package sdk.chat.core.dao;

public class User {

    private final String entityID;
    private String name;
    private String email;
    private String avatarURL;

    public User(String entityID) {
        this.entityID = entityID;
    }

    public String getEntityID() {
        return entityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** The picture's address; null when the user has none. */
    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof User && entityID.equals(((User) o).entityID);
    }

    @Override
    public int hashCode() {
        return entityID.hashCode();
    }
}
