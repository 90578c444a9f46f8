/*
 * Binds a fixed list of students to rows that show a round photo and a full name. Each holder
 * caches its image and name views, and each bind chooses between the student's stored image and a
 * bundled default picture.
 */
package com.cytetec.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.utill.UIUtilities

import de.hdodenhof.circleimageview.CircleImageView

class StudentListAdapter(val students: List<Student>) :
    RecyclerView.Adapter<StudentListAdapter.Holder>() {
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var studentImage =
            itemView.findViewById<CircleImageView>(R.id.rowStudentGroupImageView)
        internal var studentName =
            itemView.findViewById<TextView>(R.id.rowStudentGroupTextViewName)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.row_student_list, parent, false)
        return Holder(contactView)
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        val student = students[position]
        val image = student.image
        // The default drawable is used when there is no image or when UIUtilities judges the photo
        // to be the old default, so a stored bitmap appears only when both checks pass.
        if (image == null || UIUtilities.isOldDefaultStudentImage(
                holder.studentImage.context,
                student.photo
            )
        ) {
            // Passing null as the theme loads the drawable without applying any theme attributes.
            holder.studentImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    holder.studentImage.context.resources,
                    R.drawable.student_default, null
                )
            )
        } else {
            // Every bind sets an image on both branches, so a recycled holder never keeps the
            // previous student's picture.
            holder.studentImage.setImageBitmap(image)
        }
        holder.studentName.text = student.firstName + " " + student.lastName
    }

    override fun getItemCount(): Int {
        return students.size
    }
}
