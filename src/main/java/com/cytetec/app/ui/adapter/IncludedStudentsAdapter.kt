/*
 * Shows students with checkboxes and keeps each student's selection in the Student object's
 * isSelected flag, not in the views. Checkbox changes write that flag directly, and
 * setAllStudentsChecked overwrites it for everyone. checkedList and unCheckedList read the flags,
 * so callers get the current selection without tracking views.
 */
package com.cytetec.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikhaellopez.circularimageview.CircularImageView
import com.cytetec.app.R
import com.cytetec.app.domain.database.orm.model.student.Student

class IncludedStudentsAdapter(var items:List<Student>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = IncludedStudentsAdapter::class.java.simpleName
    }

    /**
     * A getter that builds a new list on every read, so it reflects the flags at that moment; two
     * reads give separate lists.
     */
    val checkedList:List<Student> get() {
        val list = mutableListOf<Student>()
        for (item in items)
            if(item.isSelected)
                list.add(item)
        return list
    }

    /**
     * Holds the other part of items, so together with checkedList it covers every student exactly
     * once.
     */
    val unCheckedList: List<Student> get() {
        val list = mutableListOf<Student>()
        for (item in items)
            if(!item.isSelected)
                list.add(item)
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_student_list_checkbox,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val studentHolder = holder as Holder

        // Reads the item through the holder's adapterPosition rather than the position argument.
        val item = items[studentHolder.adapterPosition]

        // Clearing the old listener first stops a recycled row from writing this student's state
        // onto the student it showed before when isChecked is set.
        studentHolder.textViewStudentCheckBox.setOnCheckedChangeListener(null)
        studentHolder.textViewStudentCheckBox.isChecked = item.isSelected
        studentHolder.textViewStudentCheckBox.visibility = View.VISIBLE

        // The listener captures this bind's Student, so a tap changes only that object's flag.
        studentHolder.textViewStudentCheckBox.setOnCheckedChangeListener { _, isChecked -> item.isSelected=isChecked }

        studentHolder.textViewStudentName.text = item.fullName
    }

    /**
     * Sets every flag, then re-binds all rows so the checkboxes show the new state.
     */
    fun setAllStudentsChecked(isChecked: Boolean) {
        for (item in items) {
            item.isSelected=isChecked
        }
        notifyDataSetChanged()
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageViewStudentImage: CircularImageView = itemView.findViewById(R.id.rowStudentImageView)
        var textViewStudentName: TextView = itemView.findViewById(R.id.rowStudentTxtViewName)
        var textViewStudentCheckBox: CheckBox = itemView.findViewById(R.id.rowStudentCheckBox)
    }
}
