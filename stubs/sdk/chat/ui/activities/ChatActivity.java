// Stand-in for Chat SDK's ChatActivity (sdk.chat.ui.activities), not served here: the screen of one
// conversation, titled with the thread's name. It marks the thread read for the signed-in user,
// shows the last message (android.R.id.text1) and sends what is typed (android.R.id.edit) as that
// user's message when android.R.id.button1 is tapped.
package sdk.chat.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.ui.chat.model.ThreadHolder;

public class ChatActivity extends Activity {

    public static final String THREAD_ENTITY_ID = "THREAD_ENTITY_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread thread = ChatSDK.db().fetchThreadWithEntityID(getIntent().getStringExtra(THREAD_ENTITY_ID));
        User me = ChatSDK.auth().currentUser();
        if (thread == null || !thread.getUsers().contains(me)) {
            finish();
            return;
        }
        thread.markRead(me);
        setTitle(new ThreadHolder(thread).getDialogName());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // One TextView shows just the last message, where Chat SDK's chat screen lists the
        // thread's messages.
        TextView lastMessage = new TextView(this);
        lastMessage.setId(android.R.id.text1);
        lastMessage.setText(thread.getLastMessage());
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                // The message only goes into the in-process Thread, whereas Chat SDK sends it to
                // its chat server.
                thread.addMessage(me, text);
                lastMessage.setText(text);
                input.setText("");
            }
        });
        layout.addView(lastMessage);
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
    }
}
