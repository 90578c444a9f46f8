// Stand-in for Chat SDK's ThreadViewHolder (sdk.chat.ui.view_holders), not served here: the ChatKit
// row holder for a ThreadHolder; besides the usual row it shows the thread's last message, when the
// row has a third TextView.
package sdk.chat.ui.view_holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stfalcon.chatkit.dialogs.DialogsListAdapter;

import sdk.chat.ui.chat.model.ThreadHolder;

public class ThreadViewHolder extends DialogsListAdapter.DialogViewHolder<ThreadHolder> {

    protected TextView tvLastMessage;

    public ThreadViewHolder(View itemView) {
        super(itemView);
        tvLastMessage = thirdText(itemView, new int[]{0});
    }

    private static TextView thirdText(View view, int[] seen) {
        if (view instanceof TextView && ++seen[0] == 3) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = thirdText(group.getChildAt(i), seen);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onBind(ThreadHolder dialog) {
        super.onBind(dialog);
        if (tvLastMessage != null) tvLastMessage.setText(dialog.getThread().getLastMessage());
    }
}
