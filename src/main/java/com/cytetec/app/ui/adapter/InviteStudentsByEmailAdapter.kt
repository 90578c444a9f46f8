/*
 * Shows students in a searchable list where the user ticks which ones to invite by email, using
 * the row layout held by StudentsInviteBaseAdapter's ViewHolder. Each student's isChecked flag is
 * the selection state: row checkboxes and setAllStudentsChecked write to it, and checkedList and
 * emailedList recompute from it on every read. Students with no email, or with edits newer than
 * their last sync, are shown dimmed with a warning icon instead of a checkbox, and
 * setAllStudentsChecked skips them. Filtering swaps studentsList for a subset while mFilterList
 * keeps the full list, so later searches and the selection getters work on whichever list is
 * current.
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

class InviteStudentsByEmailAdapter(private var studentsList: MutableList<StudentClassList>, private var onItemClicked: OnItemAdapterClicked<StudentClassList>,
                                   private var onInvitedListChanged: OnInvitedListChanged, protected var context: Context) : StudentsInviteBaseAdapter<StudentClassList>(studentsList, onItemClicked, context), Filterable {

    private var valueFilter: ValueFilter? = null

    interface OnInvitedListChanged{
        fun onChanged(isSelectAll: Boolean)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException if the base adapter ever creates a different holder
        // type.
        holder as StudentsInviteBaseAdapter.ViewHolder
        val student = studentsList[holder.adapterPosition]
        val bmp = studentsList[holder.adapterPosition].image
        // The stored bitmap is shown only if one exists and the photo is not the old default
        // image; otherwise the bundled default drawable is used.
        if (bmp != null && !UIUtilities.isOldDefaultStudentImage(holder.ivStudentImage.context, student.photo)) {
            holder.ivStudentImage.setImageBitmap(bmp)
        } else {
            holder.ivStudentImage.setImageDrawable(ResourcesCompat.getDrawable(holder.ivStudentImage.context.resources, R.drawable.student_default, null))
        }
        holder.tvStudentName.text = "${student.classStudentStudentFirstName} ${student.classStudentStudentLastName}"
        holder.tvStudentClasses.text = if (!student.classStudentClassTitle.isNullOrEmpty()) student.classStudentClassTitle else holder.tvStudentClasses.context.getString(R.string.str_not_assigned)
        // The listener is cleared first because the holder may be recycled, and setting isChecked
        // would otherwise fire the previous row's listener and change another student's flag.
        holder.cbSelectStudent.setOnCheckedChangeListener(null)
        holder.cbSelectStudent.isChecked = student.isChecked
        // Rows are disabled when the email is missing or there are unsynced edits: the image alpha
        // of 100 out of 255 and the text alpha of 0.5 dim the row, and the checkbox is hidden in
        // favour of the error icon.
        if (isStudentHasEmailEmpty(student) || isShouldSyncFirst(student)){
            holder.ivStudentImage.imageAlpha = 100
            holder.tvStudentName.alpha = 0.5f
            holder.tvStudentClasses.alpha = 0.5f
            holder.cbSelectStudent.visibility = View.INVISIBLE
            holder.imgViewErrorShouldSyncFirst.visibility = View.VISIBLE
        }else{
            holder.ivStudentImage.imageAlpha = 255
            holder.tvStudentName.alpha = 1f
            holder.tvStudentClasses.alpha = 1f
            holder.imgViewErrorShouldSyncFirst.visibility = View.GONE
            holder.cbSelectStudent.visibility = View.VISIBLE
        }
        holder.cbSelectStudent.setOnCheckedChangeListener { _, b ->
            student.isChecked = b
            // Reports "all selected" only when the checked count is nonzero and equals the number
            // of students with an email, for example 3 checked of 3 emailed gives true.
            onInvitedListChanged.onChanged(checkedList.isNotEmpty() && checkedList.size == emailedList.size)
        }
        holder.imgViewErrorShouldSyncFirst.setOnClickListener {
            // A missing email takes priority in the message; the sync warning is shown only when
            // an email exists.
            val emailEmpty = isStudentHasEmailEmpty(student)
            val view = it.context
            AlertDialog.Builder(view)
                .setTitle(view.getString(R.string.invite))
                .setMessage(if (emailEmpty) view.getString(R.string.str_add_email) else view.getString(R.string.str_need_to_sync_first))
                .setPositiveButton(view.getString(R.string.dimiss)){ dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun isStudentHasEmailEmpty(student: StudentClassList): Boolean {
        return student.classStudentEmail.isNullOrEmpty()
    }

    private fun isShouldSyncFirst(student: StudentClassList): Boolean {
        // Worked example: lastModified 200 and lastSync 150 means the student must be synced
        // before inviting; equal values do not.
        return student.classStudentLastModified > student.classStudentLastSync
    }

    /**
     * Rebuilt from studentsList on each access, so after filtering it covers only the visible
     * students.
     */
    val checkedList: List<StudentClassList>
    get() {
        val newList = mutableListOf<StudentClassList>()
        studentsList.forEach {
            if (it.isChecked){
                newList.add(it)
            }
        }
        return newList
    }
    val emailedList: List<StudentClassList>
        get() {
            val newList = mutableListOf<StudentClassList>()
            studentsList.forEach {
                if (!isStudentHasEmailEmpty(it)){
                    newList.add(it)
                }
            }
            return newList
        }

    fun setAllStudentsChecked(isChecked: Boolean){
        studentsList.forEach {
            // Ineligible students keep their current flag; the listener then receives the
            // requested value, and notifyDataSetChanged rebinds the checkboxes.
            if (!isShouldSyncFirst(it) && !isStudentHasEmailEmpty(it)) {
                it.isChecked = isChecked
            }
        }
        onInvitedListChanged.onChanged(isChecked)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return studentsList.size
    }

    override fun getFilter(): Filter {
        // Created lazily and reused, so every getFilter call returns the same filter.
        if (valueFilter == null){
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    /**
     * Initialised to the list passed at construction; publishResults reassigns studentsList but
     * never this, so each search runs against the full list.
     */
    var mFilterList = studentsList

    private inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val filterResults = Filter.FilterResults()
            // Matching is case-insensitive through upper-casing in the default locale, trying
            // first name, then last name, then class title; the else-if chain adds each student at
            // most once. For example, "an" matches "Ann". A null or empty query returns the full
            // list.
            if (constraint != null && constraint.isNotEmpty()) {
                val filterList = ArrayList<StudentClassList>()
                for (i in mFilterList.indices) {
                    if (mFilterList[i].classStudentStudentFirstName.uppercase(Locale.getDefault()).contains(constraint.toString().uppercase(Locale.getDefault()))) {
                        filterList.add(mFilterList[i])
                    }else if (mFilterList[i].classStudentStudentLastName.uppercase(Locale.getDefault()).contains(constraint.toString().uppercase(Locale.getDefault()))) {
                        filterList.add(mFilterList[i])
                    }else if (mFilterList[i].classStudentClassTitle.uppercase(Locale.getDefault()).contains(constraint.toString().uppercase(Locale.getDefault()))) {
                        filterList.add(mFilterList[i])
                    }
                }
                filterResults.count = filterList.size
                filterResults.values = filterList
            } else {
                filterResults.count = mFilterList.size
                filterResults.values = mFilterList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
            // Replacing studentsList makes getItemCount, binding and the selection getters use the
            // filtered rows until the next filter.
            studentsList = results.values as MutableList<StudentClassList>
            notifyDataSetChanged()
        }
    }

    companion object{
        private val TAG: String? = InviteStudentsByEmailAdapter::class.java.simpleName
    }
}
