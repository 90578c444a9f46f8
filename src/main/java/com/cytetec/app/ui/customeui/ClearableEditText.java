/*
 * Adds a tap-to-clear icon to a text field by taking over the field's touch and focus listeners
 * and forwarding to the listeners callers set. The icon sits in the end compound-drawable slot. A
 * text watcher and the focus handler keep it shown exactly when the field is focused and
 * non-empty. The touch handler consumes touches over the icon's area and clears the text on
 * release.
 */
package com.cytetec.app.ui.customeui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText that shows a clear icon at its end while it has the focus and holds text; a tap on
 * the icon empties the field.
 */
public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener {

    private Drawable clearDrawable;
    private OnTouchListener onTouchListener;
    private OnFocusChangeListener onFocusChangeListener;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // The icon is 1.5 times the text size, e.g. a 32 px text size gives 48 px square
            // bounds; setCompoundDrawablesRelative uses the drawable's existing bounds, so they
            // must be set before it is placed.
            int size = (int) (getTextSize() * 1.5f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
        // super is called because this class overrides both setters to store the caller's
        // listeners; the view's real listener slots always hold this instance.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only while focused, so text set into an unfocused field does not make the icon
                // appear.
                if (isFocused()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The listener also gets the touches that do not fall on the clear icon.
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * The listener is told of focus changes after the icon is shown or hidden.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Index 2 of the relative drawables is the end slot; when it is empty the icon is hidden,
        // and every touch goes to the caller's listener.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && clearDrawable != null) {
            int x = (int) motionEvent.getX();
            // The hit zone is measured from the end edge: in left-to-right layout, a 300 px wide
            // field with 16 px right padding and a 48 px icon treats x above 236 as the icon; in
            // right-to-left it is x below the left padding plus 48.
            boolean onIcon = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? x < getPaddingLeft() + clearDrawable.getBounds().width()
                    : x > getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (onIcon) {
                // Every event over the icon is consumed so the field does not move the cursor or
                // start a selection there, but the text is cleared only on ACTION_UP;
                // setError(null) also drops any error shown for the old text.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setError(null);
                    setText("");
                }
                return true;
            }
        }
        // Without a caller listener this returns false, which lets the EditText handle the touch
        // normally.
        return onTouchListener != null && onTouchListener.onTouch(view, motionEvent);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus always hides the icon, even when text remains.
        setClearIconVisible(hasFocus && length() > 0);
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables as they are and swaps only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
