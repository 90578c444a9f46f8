// Stand-in for ChatKit's IDialog (com.stfalcon.chatkit.commons.models), not served here: what a row
// of DialogsListAdapter shows about one conversation.
package com.stfalcon.chatkit.commons.models;

import java.util.List;

/**
 * ChatKit's IDialog is generic over its message type and also has getLastMessage and
 * setLastMessage, which this stub lacks.
 */
public interface IDialog {

    String getId();

    String getDialogName();

    /** The picture's address; may be null. */
    String getDialogPhoto();

    List<? extends IUser> getUsers();

    int getUnreadCount();
}
