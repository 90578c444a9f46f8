/*
 * A RecyclerView adapter that lists students for inviting their parents by e-mail, with a checkbox
 * for each row and search by name or class title. The displayed list, studentsList, starts as the
 * same list object as mFilterList; the filter reads from mFilterList and swaps in a new
 * studentsList. Checked state is stored on the student objects themselves, so it survives
 * filtering. Each checkbox change, and each select-all, reports through OnInvitedListChanged
 * whether every displayed student is now selected.
 */
package com.cytetec.app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked
import com.cytetec.app.domain.model.StudentClassList
import com.cytetec.app.domain.utill.UIUtilities

import java.util.Locale

class InviteParentsByEmailAdapter(studentsList: MutableList<StudentClassList>, onItemClicked: OnItemAdapterClicked<StudentClassList>, onInvitedListChanged: OnInvitedListChanged, context: Context) : StudentsInviteBaseAdapter<StudentClassList>(studentsList, onItemClicked, context), Filterable {
    companion object {
        private val TAG = InviteParentsByEmailAdapter::class.java.simpleName
    }
    /**
     * Holds the rows currently shown; publishResults replaces it, so position-based reads and
     * getCheckedList only see the filtered rows.
     */
    private var studentsList: MutableList<StudentClassList> = studentsList
    protected var context: Context = context
    private var onInvitedListChanged: OnInvitedListChanged = onInvitedListChanged
    private var valueFilter: ValueFilter? = null
    /**
     * Source for every filter pass; because it is never reassigned here, an empty query brings
     * back the full starting list.
     */
    var mFilterList: MutableList<StudentClassList> = studentsList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ViewHolder)
        val index = viewHolder.adapterPosition
        val student = studentsList[index]
        val image = student.image
        if (image != null && !UIUtilities.isOldDefaultStudentImage(viewHolder.ivStudentImage.context, student.photo))
            viewHolder.ivStudentImage.setImageBitmap(image)
        else
            viewHolder.ivStudentImage.setImageDrawable(ResourcesCompat.getDrawable(viewHolder.ivStudentImage.context.resources, R.drawable.student_default, null))
        viewHolder.tvStudentName.text = student.classStudentStudentFirstName + " " + student.classStudentStudentLastName
        viewHolder.tvStudentClasses.text = if (!student.classStudentClassTitle.isNullOrEmpty()) student.classStudentClassTitle else viewHolder.tvStudentClasses.context.getString(R.string.str_not_assigned)
        // Clears the old listener before setting isChecked, so a recycled row's previous listener
        // cannot write this state into another student.
        viewHolder.cbSelectStudent.setOnCheckedChangeListener(null)
        viewHolder.cbSelectStudent.isChecked = student.isChecked
        // Students without a parent e-mail or with unsynced changes cannot be invited
        if (isStudentHasEmailEmpty(student) || isShouldSyncFirst(student)) {
            viewHolder.ivStudentImage.imageAlpha = 100
            viewHolder.tvStudentName.alpha = 0.5f
            viewHolder.tvStudentClasses.alpha = 0.5f
            viewHolder.cbSelectStudent.visibility = View.INVISIBLE
            viewHolder.imgViewErrorShouldSyncFirst.visibility = View.VISIBLE
        } else{
            viewHolder.ivStudentImage.imageAlpha = 255
            viewHolder.tvStudentName.alpha = 1f
            viewHolder.tvStudentClasses.alpha = 1f
            viewHolder.imgViewErrorShouldSyncFirst.visibility = View.GONE
            viewHolder.cbSelectStudent.visibility = View.VISIBLE
        }

        // Reports true only when every displayed row is checked; for example, with 4 students
        // shown and 1 lacking an e-mail, checking the other 3 gives 3 != 4, so it reports false.
        viewHolder.cbSelectStudent.setOnCheckedChangeListener { _, isChecked ->
            student.isChecked = isChecked
            onInvitedListChanged.onChanged(getCheckedList().isNotEmpty() && getCheckedList().size == studentsList.size)
        }

        // If a student both lacks an e-mail and has unsynced changes, the dialog shows only the
        // missing e-mail message.
        viewHolder.imgViewErrorShouldSyncFirst.setOnClickListener {
            AlertDialog.Builder(it.context)
                .setTitle(it.context.getString(R.string.invite))
                .setMessage(if(isStudentHasEmailEmpty(student)) it.context.getString(R.string.str_add_email_parent) else it.context.getString(R.string.str_need_to_sync_first))
                .setPositiveButton(it.context.getString(R.string.dimiss)) { dialog, _ -> dialog.dismiss() }.show()

        }
    }

    private fun isStudentHasEmailEmpty(student: StudentClassList): Boolean =
        student.classStudentParentEmail.isNullOrEmpty()

    /**
     * A student needs syncing when the last-modified value compares greater than the last-sync
     * value.
     */
    private fun isShouldSyncFirst(student: StudentClassList): Boolean =
        student.classStudentLastModified.compareTo(student.classStudentLastSync) > 0

    fun getCheckedList(): List<StudentClassList> = studentsList.filter { it.isChecked }

    /**
     * Students that cannot be invited keep their current checked flag, but the listener still
     * receives isChecked as given.
     */
    fun setAllStudentsChecked(isChecked: Boolean) {
        studentsList.forEach {
            if (!isShouldSyncFirst(it) && !isStudentHasEmailEmpty(it))
                it.isChecked = isChecked
        }
        onInvitedListChanged.onChanged(isChecked)
        notifyDataSetChanged()
    }

    interface OnInvitedListChanged{fun onChanged(isSelectAll: Boolean)}

    override fun getItemCount(): Int = studentsList.size

    /**
     * Creates one ValueFilter on first use and returns that same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null)
            valueFilter =  ValueFilter()
        return valueFilter!!
    }

    private inner class ValueFilter : Filter() {
        /**
         * Matching is case-insensitive by upper-casing both sides in the default locale, and it
         * checks first name, then last name, then class title. The else-if chain adds each student
         * at most once: the query "AN" matches "Dana" by first name, and the other two fields are
         * then skipped.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null && constraint.isNotEmpty()) {
                val listFilter = mutableListOf<StudentClassList>()
                val filterPattern = constraint.toString().uppercase(Locale.getDefault())
                for (i in mFilterList.indices)
                    if (mFilterList[i].classStudentStudentFirstName.uppercase(Locale.getDefault()).contains(filterPattern))
                        listFilter.add(mFilterList[i])
                    else if (mFilterList[i].classStudentStudentLastName.uppercase(Locale.getDefault()).contains(filterPattern))
                        listFilter.add(mFilterList[i])
                    else if (mFilterList[i].classStudentClassTitle.uppercase(Locale.getDefault()).contains(filterPattern))
                        listFilter.add(mFilterList[i])
                results.count = listFilter.size
                results.values = listFilter
            } else {
                // A null or empty query returns the unfiltered source list itself, not a copy.
                results.count = mFilterList.size
                results.values = mFilterList
            }
            return results

        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Only the displayed list is swapped, and the student objects are shared, so check
            // marks made while filtered remain after the query is cleared.
            studentsList = results.values as MutableList<StudentClassList>
            notifyDataSetChanged()
        }
    }
}
