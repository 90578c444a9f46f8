/*
 * Builds one grade-entry cell of a table inside a RecyclerView: an editable grade, a slash and the
 * maximum grade. The constructor sizes the cell and, when a topic id exists, wires the edit text
 * through createEditText. The cell's state lives in one GradeEdittextTag stored on the edit text.
 * The click, focus, editor-action and text listeners all read and change that same object, moving
 * it between display mode, where the grade is shown as a hint, and edit mode, where it is shown as
 * text. A committed value is passed to OnCellTableClicked.
 */
package com.cytetec.app.ui.layout;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnCellTableClicked;
import com.cytetec.app.domain.model.GradeEdittextTag;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.ui.EditTextClickListener;
import com.cytetec.app.ui.ExtendedEditText;

public class ViewHolderCellTableEditText extends RecyclerView.ViewHolder {
	LinearLayout layout;
	TextView tvMax, tvSlash;
	Activity activity;
	ExtendedEditText editText;
	public EditTextClickListener clickListener;

	public ViewHolderCellTableEditText(View heroView_, int width, int height, int border, int border_color,
			final EditTextClickListener clickListener, OnCellTableClicked onCellTableClicked, String studentId,
			String gradableItemTopicId, String grade, int maxGrade, int gradableItemTopicType, Activity activity) {

		super(heroView_);
		editText = (ExtendedEditText) heroView_.findViewById(R.id.edittext);
		layout = (LinearLayout) heroView_.findViewById(R.id.layout);
		tvMax = (TextView) heroView_.findViewById(R.id.max);
		tvSlash = (TextView) heroView_.findViewById(R.id.slach);

		ButterKnife.bind(this, heroView_);
		this.clickListener = clickListener;
		this.activity = activity;
		// The cell is twice the given row height, and the edit text may take at most half the
		// width; a width of 200 gives a 100-pixel maximum.
		layout.setMinimumHeight(height * 2);
		layout.setMinimumWidth(width);
		editText.setMaxWidth(width / 2);

		layout.setBackgroundResource(border);

		// Without a topic id the cell shows only its bordered background, and createEditText is
		// never called, so no listeners are attached.
		if (gradableItemTopicId == null) {
			tvSlash.setVisibility(View.GONE);
			tvMax.setVisibility(View.GONE);
			editText.setVisibility(View.GONE);

		} else {
			tvSlash.setTextColor(border_color);
			tvMax.setText(maxGrade + "");

			createEditText(onCellTableClicked, studentId, gradableItemTopicId, grade, maxGrade,gradableItemTopicType);
		}

	}

	public LinearLayout getLayout() {
		return layout;
	}

	public void setLayout(LinearLayout layout) {
		this.layout = layout;
	}

	public void createEditText(final OnCellTableClicked onCellTableClicked, final String studentId,
			final String gradableItemTopicId, String grade, final int maxGrade, int gradableItemTopicType) {

		// A cell with a student but no topic is disabled. In both cases no tag is created, so the
		// listeners below, which cast the tag, are never attached.
		if (studentId == null || gradableItemTopicId == null) {
			if (studentId != null)
				editText.setEnabled(false);

			return;
		}

		// The grade string is shown as a hint while not editing. "-" means no grade and becomes a
		// null float in the tag. Any other string must parse as a float, so "7.5" gives 7.5f, or
		// parseFloat throws.
		editText.setHint(grade);
		GradeEdittextTag tag = new GradeEdittextTag((grade.equals("-") ? null : Float.parseFloat(grade)), maxGrade,
				studentId, gradableItemTopicId,gradableItemTopicType);

		editText.setTag(tag);

		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				GradeEdittextTag tag = ((GradeEdittextTag) editText.getTag());

				// Empty input with no stored grade reverts to the "-" placeholder without calling
				// the callback. Otherwise the trimmed text becomes the new grade, with empty text
				// or a lone "." clearing it to null, and the callback is told. Returning false
				// lets the default editor action run as well.
				if (editText.getText().toString().trim().isEmpty() && tag.getGrade() == null) {
					editText.setCursorVisible(false);
					editText.setHint("-");
					tag.setEditMode(false);
					editText.setText("");
					editText.setTag(tag);

					v.requestFocusFromTouch();

				} else {

					if (editText.getText().toString().trim().isEmpty()
							|| editText.getText().toString().trim().equals(".")) {
						tag.setGrade(null);

					} else {
						tag.setGrade(Float.parseFloat(editText.getText().toString().trim()));
					}
					tag.setEditMode(false);
					editText.setTag(tag);
					editText.setCursorVisible(false);

					onCellTableClicked.onCellTableClicked(editText, studentId, gradableItemTopicId, maxGrade);

				}

				return false;
			}
		});

		editText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				GradeEdittextTag tag = ((GradeEdittextTag) editText.getTag());

				// Only the first click of an edit session copies the stored grade into the text
				// with the cursor at the end. Later clicks keep what the user has typed.
				if (tag.isEditMode() == false) {
					if (tag.getGrade() == null) {
						editText.setText("");
					} else {
						editText.setText(Calculation.getString(tag.getGrade()));
						editText.setSelection(editText.getText().toString().length());
					}

					editText.setCursorVisible(true);
					tag.setEditMode(true);

					editText.setHint("");
					editText.setTag(tag);
				}
			}
		});

		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				GradeEdittextTag tag = ((GradeEdittextTag) editText.getTag());

				// Gaining focus opens the soft keyboard, reports this edit text as the current one
				// to the click listener and enters edit mode. A missing grade becomes a single
				// space, which the trimmed checks below still treat as empty.
				if (hasFocus) {

					InputMethodManager inputMethodManager = (InputMethodManager) activity
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

					if (clickListener != null) {
						clickListener.setCurrent(editText);
					}

					tag.setEditMode(true);
					editText.setCursorVisible(true);
					editText.setHint("");

					if (tag.getGrade() == null) {
						editText.setText(" ");

					} else {
						editText.setText(Calculation.getString(tag.getGrade()));
						editText.setSelection(editText.getText().toString().length());
					}

					editText.setTag(tag);
				}

				// Losing focus commits only in edit mode. Unlike the editor action, a lone "."
				// here reverts to the placeholder. Empty text with an existing grade clears it to
				// null and notifies the callback.
				if (!hasFocus && ((GradeEdittextTag) editText.getTag()).isEditMode() == true) {

					if ((editText.getText().toString().trim().isEmpty() && tag.getGrade() == null)
							|| (editText.getText().toString().trim().equals("."))) {
						editText.setHint("-");
						tag.setEditMode(false);
						editText.setText("");
						editText.setTag(tag);

					} else {

						if (editText.getText().toString().trim().isEmpty()) {
							tag.setGrade(null);

						} else {
							tag.setGrade(Float.parseFloat(editText.getText().toString().trim()));
						}

						tag.setEditMode(false);
						editText.setTag(tag);
						onCellTableClicked.onCellTableClicked(editText, studentId, gradableItemTopicId, maxGrade);
					}
				}
			}
		});

		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping anywhere on the cell moves focus to the edit text, which runs the focus
				// listener above.
				editText.requestFocus();
			}
		});

		editText.addTextChangedListener(new TextWatcher() {

			// This is the same tag object the other listeners change, so its edit-mode flag stays
			// current. While editing, an emptied field is refilled with one space, so its length
			// does not stay at zero.
			GradeEdittextTag edittextTag = (GradeEdittextTag) editText.getTag();

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (edittextTag.isEditMode()) {
					if (s.length() == 0) {
						editText.setText(" ");

					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}
}
