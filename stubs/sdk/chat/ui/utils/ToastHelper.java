// Stand-in for Chat SDK's ToastHelper (sdk.chat.ui.utils), not served here: shows a short Toast with
// a string resource.
package sdk.chat.ui.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, int resourceId) {
        Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
    }
}
