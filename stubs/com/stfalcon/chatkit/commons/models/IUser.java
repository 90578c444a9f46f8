// Stand-in for ChatKit's IUser (com.stfalcon.chatkit.commons.models), not served here: a member of a
// conversation as ChatKit shows it.
package com.stfalcon.chatkit.commons.models;

public interface IUser {

    String getId();

    String getName();

    /** The picture's address; may be null. */
    String getAvatar();
}
