/*
 * Shows student photos for a call-out, drawing students whose id is in the picked list at half
 * opacity and the rest at full opacity. Each photo gets the border colour passed to the
 * constructor. Every row reports itself as disabled, so the list does not deliver item clicks. The
 * picked list is the caller's own list, kept by reference, and the context must be an Activity
 * because getView casts it to get an inflater.
 */
package com.cytetec.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;

import androidx.core.content.res.ResourcesCompat;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.List;

public class CallOutStudentsAdapter extends ArrayAdapter<Student> {

    private Context context;
    private List<Student> students;
    private List<Long> picked;
    private int currentColor;

    public CallOutStudentsAdapter(Context context, List<Student> students, List<Long> picked, int borderColor) {
        super(context, R.layout.student_cell_call_out, students);

        this.context = context;
        this.students = students;
        this.picked = picked;

        this.currentColor = borderColor;
    }

    /**
     * This empties the caller's list as well, and nothing is redrawn until the views are bound
     * again.
     */
    public void clearPicked() {
        picked.clear();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.student_cell_call_out, parent, false);
        }

        CircularImageView cImageView = view.findViewById(R.id.student_ImageView);



        Student row = students.get(position);
        if (picked.contains(row.getId())) {
            // An AlphaAnimation from 0.5 to 0.5 with zero duration and fillAfter sets the alpha to
            // one half at once and keeps it. The other branch does the same with 1, so a recycled
            // view that showed a picked student is reset.
            AlphaAnimation alpha = new AlphaAnimation(0.5F, 0.5F);
            cImageView.setBackgroundColor(Color.TRANSPARENT);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            // And then on your imageview
            cImageView.startAnimation(alpha);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
            cImageView.setBackgroundColor(1);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true); // Tell it to persist after the animation ends
            // And then on your imageview
            cImageView.startAnimation(alpha);
        }

        Bitmap image = row.getImage();
        // The default drawable is used when the student has no bitmap or when the photo is
        // recognised as the old default image.
        if (image != null && !UIUtilities.isOldDefaultStudentImage(context,row.getPhoto())) {
            cImageView.setImageBitmap(image);
        } else {
            cImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.student_default, null));
        }


        // The same border colour is applied to every cell, whichever branch ran above.
        cImageView.setBorderColor(currentColor);

        return view;
    }
}
