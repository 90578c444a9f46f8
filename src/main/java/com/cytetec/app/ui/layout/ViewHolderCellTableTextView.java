/*
 * Fills one read-only cell of the same table from precomputed strings. For type 7 it builds a
 * student row: the photo, the full name, the grade text and a progress bar whose length and colour
 * come from that grade. For other types it hides the bar and spreads the text over one or two text
 * views. createTextView styles each text view by type and tags it with a GradeEdittextTag holding
 * the shown value and ids when a student or topic id is present. ButterKnife binds the views
 * before any of them is touched.
 */
package com.cytetec.app.ui.layout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.GradeEdittextTag;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.utill.TableUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;

import java.util.List;

public class ViewHolderCellTableTextView extends RecyclerView.ViewHolder {

	@BindView(R.id.layout)
	LinearLayout layout;
	@BindView(R.id.textView1)
	TextView textview1;
	@BindView(R.id.textView2)
	TextView textview2;
	@BindView(R.id.textView3)
	TextView textview3;
	@BindView(R.id.iv_student_image)
	CircularImageView ivStudentImage;
	@BindView(R.id.lo)
	LinearLayout linearLayout;
	@BindView(R.id.progress_bar)
	ProgressBar progressBar;

	private String studentId = null;
	private String studentName;
	private int currentColor;
	List<GradeTypeRunTime> typesRunTime;

	public ViewHolderCellTableTextView(View heroView_, int currentColor, Activity activity, Student student,
                                       String gradableItemTopicId, String gradeOrGradableItemTopicNameOrStudentFirst, int width, int height,
                                       int border, int textGravity, int gradableItemTopicType, List<GradeTypeRunTime> typesRunTime,
                                       float clickedColumnMax, boolean isPercentage) {
		super(heroView_);
		ButterKnife.bind(this, heroView_);
		this.currentColor = currentColor;
		this.typesRunTime = typesRunTime;

		layout.setBackgroundResource(border);

		// The background set just above is cast to GradientDrawable, so border must be a resource
		// whose current drawable is a gradient shape. Header cells get the given colour as fill
		// and a 1-pixel white stroke, and the two fixed body shapes keep their own look.
		GradientDrawable shape = ((GradientDrawable) layout.getBackground().getCurrent());
		if (border == TableUtil.shapebodyFixedGray || border == TableUtil.shapebodyFixedWhite) {

		} else if (border == TableUtil.shapeHeader) {
			shape.setColor(currentColor);
			shape.setStroke(1, TableUtil.white);
		}

		// type 7: student row with photo, name and progress bar
		if (gradableItemTopicType == 7) {
			studentName = student.getFirstName() + " " + student.getLastName();
			studentId = student.getTkID();
			Bitmap life_size_photo = student.getImage();
			ivStudentImage.setVisibility(View.VISIBLE);
			// The student's own bitmap is used only when it exists and is not the old default
			// image. Otherwise the app's default drawable is shown.
			if (life_size_photo != null && !UIUtilities.isOldDefaultStudentImage(activity, student.getPhoto())) {
				ivStudentImage.setImageBitmap(life_size_photo);
			} else {
				ivStudentImage.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.student_default, null));
			}
			ivStudentImage.setBorderColor(currentColor);

			linearLayout.setMinimumHeight(height);
			// The bar's maximum is the clicked column's maximum rounded, so 19.6 gives 20. A "-"
			// grade leaves the bar empty and grey.
			progressBar.setMax(Math.round(clickedColumnMax));
			// -
			if (gradeOrGradableItemTopicNameOrStudentFirst.equals("-")) {
				progressBar.setProgress(0);
				progressBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
			} else if (gradeOrGradableItemTopicNameOrStudentFirst.contains("%")) {
				// %
				String value = gradeOrGradableItemTopicNameOrStudentFirst.split("%")[0];
				// For a percentage, the number before "%" is scaled to the column maximum when
				// isPercentage is set, so "80%" with a maximum of 20 gives progress 16. Otherwise
				// it is used directly. The colour is always chosen from the unscaled number.
				if (isPercentage) {
					float grade = (Float.valueOf(value) / 100) * clickedColumnMax;
					progressBar.setProgress((int) grade);
				} else {
					progressBar.setProgress((int) Float.parseFloat(value));
				}
				Utils.setColorOfProgress(progressBar, (int) Float.parseFloat(value), currentColor, typesRunTime);
			} else {
				// Otherwise the first space-separated token is the grade and must parse as a
				// float; "15 / 20" gives 15.
				String value = gradeOrGradableItemTopicNameOrStudentFirst.split(" ")[0];
				progressBar.setProgress((int) Float.parseFloat(value));
				Utils.setColorOfProgress(progressBar, (int) Float.parseFloat(value), currentColor, typesRunTime);
			}

			// The name and the grade each get a third of the row height. Pseudo-types 8 and 9
			// select their width, gravity and colour in createTextView.
			createTextView(textview1, activity, studentId, gradableItemTopicId, studentName, width, height / 3, border,
					textGravity, currentColor, 8);
			createTextView(textview2, activity, studentId, gradableItemTopicId, gradeOrGradableItemTopicNameOrStudentFirst, width,
					height / 3, border, textGravity, currentColor, 9);
		} else {
			// Other rows still record the student id so that createTextView can tag the cell.
			if (student != null)
				studentId = student.getTkID();
		}

		if (gradableItemTopicType != 7) {
			progressBar.setVisibility(View.GONE);

			String[] gradableItemTopicName;
			// Types 1 and 3 split the text at newlines and pad the result to at least two entries;
			// "Quiz\n10" puts "Quiz" above "10". Other types show the whole text in one view.
			if (gradableItemTopicType != 1 && gradableItemTopicType != 3) {
				gradableItemTopicName = new String[]{gradeOrGradableItemTopicNameOrStudentFirst};
			} else {
				if (gradeOrGradableItemTopicNameOrStudentFirst.split("\n").length == 0) {
					gradableItemTopicName = new String[]{"", ""};
				} else if (gradeOrGradableItemTopicNameOrStudentFirst.split("\n").length == 1) {
					gradableItemTopicName = new String[]{gradeOrGradableItemTopicNameOrStudentFirst.split("\n")[0], ""};
				} else {
					gradableItemTopicName = gradeOrGradableItemTopicNameOrStudentFirst.split("\n");
				}

				// A type 3 cell without a topic shows a localized placeholder in the first view
				// with doubled height and leaves the second view unfilled.
				if (gradableItemTopicType == 3 && gradableItemTopicId == null) {
					gradableItemTopicName[0] = textview2.getContext().getString(R.string.no_gradable_item_added);
					height *= 2;
				} else if (gradableItemTopicName.length > 2) {
					createTextView(textview2, activity, studentId, gradableItemTopicId,
							gradableItemTopicName[1] + " \n  " + gradableItemTopicName[2], width, height, border, textGravity, currentColor,
							gradableItemTopicType);
				} else {
					createTextView(textview2, activity, studentId, gradableItemTopicId, gradableItemTopicName[1], width, height, border,
							textGravity, currentColor, gradableItemTopicType);
				}
			}

			createTextView(textview1, activity, studentId, gradableItemTopicId, gradableItemTopicName[0], width, height, border,
					textGravity, currentColor, gradableItemTopicType);
		}
	}

	/**
	 * Scales the number before "%" to a pixel height, so "50%" with pxHeight 100 and max 200 gives
	 * 25. The division is in float, so a max of 0 yields infinity or NaN instead of throwing.
	 */
	private float getValueOnLine(String gradeOrGradableItemTopicName, int pxHeight, int max) {
		String value = gradeOrGradableItemTopicName.split("%")[0];
		return (Float.parseFloat(value) * pxHeight) / max;
	}

	public LinearLayout getLayout() {
		return layout;
	}

	public void setMinHeightLayout(int SumOfHeights) {
		this.layout.setMinimumHeight(SumOfHeights);
	}

	public void setMinWidthLayout(int width) {
		this.layout.setMinimumWidth(width);
	}

	public void setLayout(LinearLayout layout) {
		this.layout = layout;
	}

	public TextView getTextview1() {
		return textview1;
	}

	public void setTextview1(TextView textview1) {
		this.textview1 = textview1;
	}

	public TextView getTextview2() {
		return textview2;
	}

	public void setTextview2(TextView textview2) {
		this.textview2 = textview2;
	}

	public void createTextView(TextView tv, Activity activity, String studentId, String gradableItemTopicId, String value, int width,
			int height, int border, int textGravity, int border_color, int gradableItemTopicType) {

		tv.setVisibility(View.VISIBLE);
		tv.setText(value);

		// Types 8 and 9 keep the view's current gravity, types 5 and 6 are centred, and other
		// types use textGravity.
		if (gradableItemTopicType == 8) {
			tv.setGravity(tv.getGravity());
		} else if (gradableItemTopicType == 9) {
			tv.setGravity(tv.getGravity());
		} else if (gradableItemTopicType == 5 || gradableItemTopicType == 6) {
			tv.setGravity(Gravity.CENTER);
		} else {
			tv.setGravity(textGravity);

		}
		tv.setBackgroundResource(TableUtil.shapeTransperent);

		// Type 8 only gets a width and keeps its current layout params. Other types get new layout
		// params with a fixed width and height.
		if (gradableItemTopicType == 8) {
			tv.setWidth(width);
		} else if (gradableItemTopicType == 8
				&& gradableItemTopicType == 9
				&& gradableItemTopicType == 7) {
			tv.setWidth(width);
		} else {
			tv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		}

		// Types 11 and 13, and the topic-less variants of types 3 and 1, wrap over several lines.
		// All others are limited to one line.
		if (gradableItemTopicType == 11) {
			tv.setMaxLines(5);
		} else if (gradableItemTopicType == 13) {
			tv.setMaxLines(6);
		} else if (gradableItemTopicType == 3 && gradableItemTopicId == null) {
			tv.setMaxLines(2);
		} else if (gradableItemTopicType == 1 && gradableItemTopicId == null) {
			tv.setMaxLines(3);
		} else {
			tv.setMaxLines(1);
		}

		// Header cells get white text whatever their type. Otherwise types 8 and 9 get the primary
		// and secondary text colours, and other types keep the layout's colour.
		if (border == TableUtil.shapeHeader) {
			tv.setTextColor(TableUtil.white);
		} else if (gradableItemTopicType == 8) {
			tv.setTextColor(activity.getResources().getColor(R.color.primary_text_87));
		} else if (gradableItemTopicType == 9) {
			tv.setTextColor(activity.getResources().getColor(R.color.secondry_text_54));
		}

		// A cell with neither a student id nor a topic id gets no tag.
		if (studentId != null || gradableItemTopicId != null) {

			GradeEdittextTag t = new GradeEdittextTag(value, gradableItemTopicId, studentId, gradableItemTopicType);
			tv.setTag(t);
		}
	}

}
