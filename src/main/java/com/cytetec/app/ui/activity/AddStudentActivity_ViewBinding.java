/*
 * Binds seventeen views of an AddStudentActivity's layout into its fields: ten ClearableEditText
 * inputs, a notes EditText, a CircularImageView for the photo, a text view, two linear layouts, a
 * scroll view and the toolbar. unbind sets the same seventeen fields back to null and works once
 * per instance.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.ui.customeui.ClearableEditText;

public class AddStudentActivity_ViewBinding implements Unbinder {
  private AddStudentActivity target;

  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    // Searches under the window's decor view, so the activity must have set its content before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddStudentActivity_ViewBinding(AddStudentActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different class, so every
    // one of these ids must stay in the layout with the type shown.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", ClearableEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", ClearableEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", ClearableEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearableEditText.class);
    target.etSkypeId = Utils.findRequiredViewAsType(source, R.id.etSkypeId, "field 'etSkypeId'", ClearableEditText.class);
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParentName, "field 'etParentName'", ClearableEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearableEditText.class);
    target.etParentEmail = Utils.findRequiredViewAsType(source, R.id.etParentEmail, "field 'etParentEmail'", ClearableEditText.class);
    target.etParentPhone = Utils.findRequiredViewAsType(source, R.id.etParentPhone, "field 'etParentPhone'", ClearableEditText.class);
    // The id is spelled etParentSkypId, unlike the field, and it must match the layout exactly as
    // written.
    target.etParentSkypeId = Utils.findRequiredViewAsType(source, R.id.etParentSkypId, "field 'etParentSkypeId'", ClearableEditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.ivStudentPhoto = Utils.findRequiredViewAsType(source, R.id.ivStudentPhoto, "field 'ivStudentPhoto'", CircularImageView.class);
    target.tvTabToChangePhoto = Utils.findRequiredViewAsType(source, R.id.tvTabToChangePhoto, "field 'tvTabToChangePhoto'", TextView.class);
    // Field names and ids differ here: llAdditionalFields takes the view with id
    // llStudentCustomData, while llAdditionalFieldsContainer takes the view with id
    // llAdditionalFields. Go by the id when changing either one.
    target.llAdditionalFields = Utils.findRequiredViewAsType(source, R.id.llStudentCustomData, "field 'llAdditionalFields'", LinearLayout.class);
    target.llAdditionalFieldsContainer = Utils.findRequiredViewAsType(source, R.id.llAdditionalFields, "field 'llAdditionalFieldsContainer'", LinearLayout.class);
    // The field scrollView is bound to the id scrollView1.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddStudentActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etSkypeId = null;
    target.etParentName = null;
    target.etCode = null;
    target.etParentEmail = null;
    target.etParentPhone = null;
    target.etParentSkypeId = null;
    target.etNotes = null;
    target.ivStudentPhoto = null;
    target.tvTabToChangePhoto = null;
    target.llAdditionalFields = null;
    target.llAdditionalFieldsContainer = null;
    target.scrollView = null;
    target.toolbar = null;
  }
}
