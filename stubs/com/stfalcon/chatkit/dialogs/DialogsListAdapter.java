// Stand-in for ChatKit's DialogsListAdapter (com.stfalcon.chatkit.dialogs), not served here: a
// RecyclerView adapter of conversations. Each row is made from the given layout (0: a built-in row
// of picture, name and unread count) and bound by a holder of the given class, built through its
// (View) constructor; the holder gets the adapter's ImageLoader. A tap on a row goes to the
// OnDialogClickListener.
package com.stfalcon.chatkit.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Only this three-argument constructor, setItems and the click listener exist here, unlike
 * ChatKit's adapter, which also offers a long-click listener, adding, updating and deleting single
 * dialogs, and a dialog style.
 */
public class DialogsListAdapter<DIALOG extends IDialog>
        extends RecyclerView.Adapter<DialogsListAdapter.BaseDialogViewHolder> {

    private final List<DIALOG> items = new ArrayList<>();
    private final int itemLayoutId;
    private final Class<? extends BaseDialogViewHolder> holderClass;
    private final ImageLoader imageLoader;
    private OnDialogClickListener<DIALOG> onDialogClickListener;

    public DialogsListAdapter(int itemLayoutId, Class<? extends BaseDialogViewHolder> holderClass,
                              ImageLoader imageLoader) {
        this.itemLayoutId = itemLayoutId;
        this.holderClass = holderClass;
        this.imageLoader = imageLoader;
    }

    public void setItems(List<DIALOG> dialogs) {
        items.clear();
        if (dialogs != null) items.addAll(dialogs);
        notifyDataSetChanged();
    }

    public void setOnDialogClickListener(OnDialogClickListener<DIALOG> listener) {
        onDialogClickListener = listener;
    }

    @Override
    public BaseDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = itemLayoutId != 0
                ? LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false)
                : DialogViewHolder.defaultRow(parent.getContext());
        try {
            return holderClass.getConstructor(View.class).newInstance(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClass.getName() + " needs a public (View) constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseDialogViewHolder holder, int position) {
        holder.imageLoader = imageLoader;
        DIALOG dialog = items.get(position);
        holder.onBind(dialog);
        holder.itemView.setOnClickListener(v -> {
            if (onDialogClickListener != null) onDialogClickListener.onDialogClick(dialog);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnDialogClickListener<DIALOG extends IDialog> {
        void onDialogClick(DIALOG dialog);
    }

    /** A row holder: onBind fills the row from one conversation. */
    public abstract static class BaseDialogViewHolder<DIALOG extends IDialog> extends RecyclerView.ViewHolder {

        protected ImageLoader imageLoader;

        public BaseDialogViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBind(DIALOG dialog);
    }

    /**
     * The usual row: the first ImageView of the row shows the picture (through the ImageLoader),
     * the first TextView the name and the second the unread count (hidden at 0).
     */
    public static class DialogViewHolder<DIALOG extends IDialog> extends BaseDialogViewHolder<DIALOG> {

        protected ImageView ivAvatar;
        protected TextView tvName;
        protected TextView tvBubble;

        /**
         * Views are taken by their order in the row here, whereas ChatKit's holder looks them up
         * by its own view ids and also shows the last message and its date.
         */
        public DialogViewHolder(View itemView) {
            super(itemView);
            List<TextView> texts = new ArrayList<>();
            find(itemView, texts);
            if (texts.size() > 0) tvName = texts.get(0);
            if (texts.size() > 1) tvBubble = texts.get(1);
        }

        private void find(View view, List<TextView> texts) {
            if (view instanceof ImageView && ivAvatar == null) ivAvatar = (ImageView) view;
            if (view instanceof TextView) texts.add((TextView) view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), texts);
            }
        }

        @Override
        public void onBind(DIALOG dialog) {
            if (tvName != null) tvName.setText(dialog.getDialogName());
            if (tvBubble != null) {
                int unread = dialog.getUnreadCount();
                tvBubble.setText(String.valueOf(unread));
                tvBubble.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            }
            if (ivAvatar != null && imageLoader != null) {
                imageLoader.loadImage(ivAvatar, dialog.getDialogPhoto(), dialog);
            }
        }

        static View defaultRow(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = Math.round(12 * density);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            int size = Math.round(48 * density);
            ImageView avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));

            TextView name = new TextView(context);
            LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            nameLp.setMarginStart(pad);
            row.addView(name, nameLp);

            TextView bubble = new TextView(context);
            bubble.setTextColor(Color.WHITE);
            bubble.setBackgroundColor(0xFF4CAF50);
            bubble.setPadding(pad / 2, 0, pad / 2, 0);
            row.addView(bubble);
            return row;
        }
    }
}
