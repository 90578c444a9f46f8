/*
 * Lists classrooms as rows that can be ticked, with each Classroom's isChecked flag holding its
 * state. Alongside the flags, checkedClassrooms tracks taps so that OnSizeChanged can report
 * whether every classroom is selected. getCheckedList rebuilds that list from the flags, and
 * setCheckedList lets the caller seed it so that toggling starts from a known set.
 */
package com.cytetec.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytetec.app.R
import com.cytetec.app.domain.database.orm.model.classroom.Classroom

class ListOfClassesAdapter (val classrooms: MutableList<Classroom>, var onSizeChanged: OnSizeChanged)  : RecyclerView.Adapter<ListOfClassesAdapter.Holder>(){

    interface OnSizeChanged{
        fun sizeChanged(allSelected: Boolean)
    }

    private var checkedClassrooms = mutableListOf<Classroom>()

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView){
        internal var className = itemView.findViewById<TextView>(R.id.listOfClassesAdapterClassName)
        internal var checkBox = itemView.findViewById<CheckBox>(R.id.listOfClassesAdapterCheckBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list_of_classes, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val classroom = classrooms[position]
        holder.className.text = classroom.title
        holder.checkBox.isChecked = classroom.isChecked
        holder.checkBox.setOnClickListener {
            // Membership is toggled through contains and remove, so it depends on how Classroom
            // compares for equality.
            if (checkedClassrooms.contains(classroom)) checkedClassrooms.remove(classroom) else checkedClassrooms.add(classroom)
            // For example, 4 tracked out of 4 classrooms reports true.
            onSizeChanged.sizeChanged(checkedClassrooms.size == classrooms.size)
            // The click has already toggled the checkbox, so its new state is copied into the
            // model.
            classroom.isChecked = holder.checkBox.isChecked
        }
        holder.itemView.setOnClickListener{
            // A tap on the row is routed through the checkbox, so the same toggle logic runs.
            holder.checkBox.performClick()
        }
    }

    override fun getItemCount(): Int {
        return classrooms.size
    }

    fun getCheckedList(): ArrayList<Classroom>{
        // Rebuilt from the isChecked flags, and a copy is returned so callers cannot change the
        // tracked list.
        checkedClassrooms.clear()
        for (classroom in classrooms){
            if (classroom.isChecked){
                checkedClassrooms.add(classroom)
            }
        }
        return ArrayList(checkedClassrooms)
    }

    fun setCheckedList(checkedClassrooms: MutableList<Classroom>) {
        // Keeps the caller's list object itself, so later toggles modify that list.
        this.checkedClassrooms = checkedClassrooms
    }
}
