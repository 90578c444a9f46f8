/*
 * Binds the GradeDialog keypad's nineteen buttons from the inflated layout into the dialog's
 * fields, and nulls them on unbind. Ten digit buttons, dot, done, erase, assign-to-all, four move
 * buttons and the value display are all looked up as required views.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class GradeDialog_ViewBinding implements Unbinder {
  private GradeDialog target;

  /**
   * ButterKnife.bind in GradeDialog.onCreateView reaches this constructor, so every field is set
   * before the dialog attaches its listeners.
   */
  public GradeDialog_ViewBinding(GradeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // Button, naming the field in its message.
    target.zero = Utils.findRequiredViewAsType(source, R.id.zero, "field 'zero'", Button.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", Button.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", Button.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", Button.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", Button.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", Button.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", Button.class);
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", Button.class);
    target.eight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'eight'", Button.class);
    target.nine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", Button.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", Button.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", Button.class);
    target.erase = Utils.findRequiredViewAsType(source, R.id.erase, "field 'erase'", Button.class);
    target.assigntoall = Utils.findRequiredViewAsType(source, R.id.assigntoall, "field 'assigntoall'", Button.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", Button.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", Button.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", Button.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", Button.class);
    // The value display is typed as Button, so the view with this id in the layout must be a
    // Button or a subclass.
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", Button.class);
  }

  @Override
  public void unbind() {
    GradeDialog target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the dialog drop its references to the destroyed view tree.
    target.zero = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.eight = null;
    target.nine = null;
    target.dot = null;
    target.done = null;
    target.erase = null;
    target.assigntoall = null;
    target.left = null;
    target.right = null;
    target.up = null;
    target.down = null;
    target.value = null;
  }
}
