/*
 * Extends ChatKit's dialogs list adapter for chat threads. The nested view holder binds each
 * thread as usual and then, for a thread with exactly one user, loads that user's avatar into the
 * avatar view. The overridden onBindViewHolder only delegates to the base class.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;

import sdk.chat.ui.chat.model.ThreadHolder;
import sdk.chat.ui.chat.model.UserHolder;
import sdk.chat.ui.view_holders.ThreadViewHolder;

public class ChatThreadsAdapter extends DialogsListAdapter {

    public ChatThreadsAdapter(int holdersConfig, Class<? extends DialogsListAdapter.BaseDialogViewHolder> viewHolderClass, ImageLoader imageLoader) {
        super(holdersConfig, viewHolderClass, imageLoader);
    }

    @Override
    public void onBindViewHolder(BaseDialogViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public static class CustomThreadDialogViewHolder extends ThreadViewHolder {
        public CustomThreadDialogViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void onBind(ThreadHolder dialog) {
            super.onBind(dialog);
            // Only a thread with exactly one user gets the reload, so threads with more users keep
            // the avatar the base binding set. The entry is cast to UserHolder to read its avatar.
            if(imageLoader != null && dialog.getUsers().size() == 1)
                imageLoader.loadImage(this.ivAvatar, ((UserHolder) dialog.getUsers().get(0)).getAvatar(), dialog);
        }
    }
}
