/*
 * Shows students split into groups, each row a titled nested list. Each holder gets its vertical
 * LinearLayoutManager once when it is created, and every bind attaches a new StudentListAdapter
 * for that group's students.
 */
package com.cytetec.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.domain.database.orm.model.student.Student

class StudentGroupsAdapter(private val studentsMap: Map<Int, List<Student>>) :
    RecyclerView.Adapter<StudentGroupsAdapter.Holder>() {
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var recyclerView =
            itemView.findViewById<RecyclerView>(R.id.groupRowRecyclerView)
        internal var groupName =
            itemView.findViewById<TextView>(R.id.groupRowTextViewGroupName)

        init {
            recyclerView.layoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.VERTICAL, false
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.row_list_groups_students, parent, false)
        return Holder(contactView)
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        // The row position doubles as the map key, so keys should run from 0 to size minus one; a
        // missing key leaves the nested list with no adapter, so it shows empty.
        val adapter =
            if (studentsMap[position] == null) null else StudentListAdapter(studentsMap[position]!!)
        holder.recyclerView.adapter = adapter
        // Groups are numbered from one: position 0 shows the group string followed directly by 1.
        holder.groupName.text = holder.groupName.context.getString(R.string.group) + (position + 1)
    }

    override fun getItemCount(): Int {
        return studentsMap.size
    }
}
