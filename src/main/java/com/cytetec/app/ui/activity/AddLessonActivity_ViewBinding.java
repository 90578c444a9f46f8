/*
 * Binds five views of an AddLessonActivity's layout into its fields and clears them again. The
 * one-argument constructor searches for them under the window's decor view, and unbind sets the
 * same five fields to null and can succeed only once per instance.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class AddLessonActivity_ViewBinding implements Unbinder {
  private AddLessonActivity target;

  public AddLessonActivity_ViewBinding(AddLessonActivity target) {
    // The decor view is the root of the whole window, so every view placed by setContentView can
    // be found under it; this form therefore only works after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public AddLessonActivity_ViewBinding(AddLessonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so a layout change that drops or retypes a view fails here at construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerRepeat = Utils.findRequiredViewAsType(source, R.id.spinner_repeat, "field 'spinnerRepeat'", Spinner.class);
    target.textviewEvery = Utils.findRequiredViewAsType(source, R.id.textview_every, "field 'textviewEvery'", TextView.class);
    target.numberPickerCustomRepeat = Utils.findRequiredViewAsType(source, R.id.numberpiccker_custom_repeat, "field 'numberPickerCustomRepeat'", NumberPicker.class);
    target.addLessonRelativeLayoutRepeatLessons = Utils.findRequiredViewAsType(source, R.id.relativeLayout_lessonrepeat, "field 'addLessonRelativeLayoutRepeatLessons'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddLessonActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinnerRepeat = null;
    target.textviewEvery = null;
    target.numberPickerCustomRepeat = null;
    target.addLessonRelativeLayoutRepeatLessons = null;
  }
}
