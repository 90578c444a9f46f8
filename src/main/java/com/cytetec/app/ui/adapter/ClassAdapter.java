/*
 * Shows classrooms as rows with their title, giving a light grey background to those whose id
 * matches an entry in selectedClasses and white to the rest. A ClassCell stored as the view's tag
 * keeps the title view, so a recycled row does not search for it again. The count, the items and
 * the ids all come from the same list given to the base adapter.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.ui.cell.ClassCell;

import java.util.List;

public class ClassAdapter extends ArrayAdapter<Classroom> {

    private Context context;
    private List<Classroom> classroms;
    private List<Classroom> selectedClasses;


    public ClassAdapter(Context context, List<Classroom> classroms, List<Classroom> selectedClasses) {
        super(context, R.layout.cell_class, classroms);

        this.context = context;
        this.classroms = classroms;
        this.selectedClasses = selectedClasses;

    }


    @Override
    public int getCount() {
        return classroms.size();
    }

    @Override
    public Classroom getItem(int position) {
        return classroms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the classroom's own id, not its position in the list.
        return classroms.get(position).getId();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Any exception thrown while binding is caught and ignored, and convertView is returned in
        // whatever state it had reached.
        try {
            // Only a newly inflated view gets a ClassCell tag, and recycled views reuse the tag
            // set when they were first created.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent the layout parameters declared on the cell's root are not
                // applied.
                convertView = inflater.inflate(R.layout.cell_class, null);
                ClassCell cell = new ClassCell();

                cell.setTvClassName((TextView) convertView.findViewById(R.id.tv_class_name));
                convertView.setTag(cell);
            }
            final ClassCell cell = (ClassCell) convertView.getTag();

            Classroom model = classroms.get(position);
            cell.getTvClassName().setText(model.getTitle());


            // Both branches set a colour because rows are recycled, and an unset background would
            // show the previous classroom's state.
            if (isSelectedClassrom(model)) {
                convertView.setBackgroundColor(Color.LTGRAY);
            } else {
                convertView.setBackgroundColor(Color.WHITE);
            }


        } catch (Exception ex) {
        }

        return convertView;
    }

    /**
     * Classrooms are matched by id, not by object, so a different Classroom instance with the same
     * id counts as selected. The scan stops at the first match, and an empty selection list gives
     * false.
     */
    private boolean isSelectedClassrom(Classroom model) {
        boolean isSelected = false;
        for (Classroom selectedModel : selectedClasses) {
            if (model.getId() == selectedModel.getId()) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }
}
