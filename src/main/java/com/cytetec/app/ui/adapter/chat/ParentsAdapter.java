/*
 * Shows a list of parents in a RecyclerView. Each row displays the parent's full name and the full
 * names of that parent's students joined by commas. A tap on a row passes the Parents object to
 * ListItemClickCallback, and setParentsList swaps in a new list and redraws every row.
 */
package com.cytetec.app.ui.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.model.chat.Parents;
import com.cytetec.app.domain.model.chat.QBStudent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ParentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Parents> parentsItems;
    private Context mContext;
    private ListItemClickCallback mListener;


    public ParentsAdapter(Context context, List<Parents> parentsItems, ListItemClickCallback listener) {
        this.mContext = context;
        this.parentsItems = parentsItems;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the row_student layout, whose three views Holder binds.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student, parent, false);
        Holder vh = new Holder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder vh = (Holder) holder;

        // The item is read at the adapter position and kept in a final variable, so the click
        // listener reports the parent bound to this row.
        final Parents item = parentsItems.get(holder.getAdapterPosition());

        vh.rowStudentTxtViewName.setText(item.getFullName());

        // This view receives the joined student names built by getFullNameStudents, whatever its
        // id suggests.
        vh.rowStudentTxtViewClassesCount.setText(getFullNameStudents(item));

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mListener must be non-null, or every tap throws a NullPointerException.
                mListener.onListItemClickListener(item);
            }
        });


    }

    /**
     * Joins the students' full names with " , " between them and nothing at either end, so two
     * students give "A , B" and none gives "". Each entry is cast to QBStudent, so any other
     * element type throws ClassCastException.
     */
    private String getFullNameStudents(Parents parent) {
        String studentsOfParent = "";
        for (int i = 0; i < parent.getQbStudentList().size(); i++) {
            if (i > 0) {
                studentsOfParent += " , ";
            }
            studentsOfParent += ((QBStudent) parent.getQbStudentList().get(i)).getFullName();
        }

        return studentsOfParent;
    }

    @Override
    public int getItemCount() {
        return parentsItems.size();
    }


    /**
     * A non-static inner class whose three fields the binding class fills.
     */
    class Holder extends RecyclerView.ViewHolder {
        /*Put all the views that need to be populated to the class variables*/
        @BindView(R.id.row_student_img_view)
        CircleImageView rowStudentImgViewProfilePic;
        @BindView(R.id.row_student_txt_view_classes_count)
        TextView rowStudentTxtViewClassesCount;
        @BindView(R.id.row_student_txt_view_name)
        TextView rowStudentTxtViewName;


        Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void setParentsList(List<Parents> parentsItems) {
        // Keeps the list by reference and calls notifyDataSetChanged, which redraws every row
        // without item animations.
        this.parentsItems = parentsItems;
        notifyDataSetChanged();
    }

}
