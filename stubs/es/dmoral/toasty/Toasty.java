// Stand-in for the Toasty library (es.dmoral.toasty), not served here: builds a real
// android.widget.Toast with the given text and duration, shown on a coloured rounded background
// with an optional icon (framework icons; the library's own drawables do not exist here).
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Only the overloads below exist, with fixed colours; Toasty's Config for colours, text size and
 * font has no counterpart here.
 */
public final class Toasty {

    private static final int SUCCESS = 0xFF388E3C;
    private static final int INFO = 0xFF3F51B5;
    private static final int WARNING = 0xFFFFA900;
    private static final int ERROR = 0xFFD50000;
    private static final int NORMAL = 0xFF353A3E;

    private Toasty() {
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? icon(context, android.R.drawable.checkbox_on_background) : null, SUCCESS);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? icon(context, android.R.drawable.ic_dialog_info) : null, INFO);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? icon(context, android.R.drawable.ic_dialog_alert) : null, WARNING);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? icon(context, android.R.drawable.ic_delete) : null, ERROR);
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT, null, NORMAL);
    }

    public static Toast normal(Context context, CharSequence message, Drawable icon) {
        return make(context, message, Toast.LENGTH_SHORT, icon, NORMAL);
    }

    private static Drawable icon(Context context, int resId) {
        try {
            return context.getResources().getDrawable(resId, context.getTheme());
        } catch (RuntimeException missing) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int duration, Drawable icon, int tint) {
        Toast toast = Toast.makeText(context, message, duration);

        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tint);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        if (icon != null) {
            ImageView iconView = new ImageView(context);
            int size = Math.round(24 * density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMarginEnd(pad / 2);
            iconView.setLayoutParams(lp);
            // The icon is shown as given, whereas Toasty by default tints it to the text colour.
            iconView.setImageDrawable(icon);
            layout.addView(iconView);
        }

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(text);

        toast.setView(layout);
        return toast;
    }
}
