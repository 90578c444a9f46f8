/*
 * Handles choices from the classroom sort menu. The chosen item sets a sort key in the shared
 * reference, which is saved for the current user and read back into the fragment's sortMode before
 * the class list reloads.
 */
package com.cytetec.app.ui.fragment

import android.view.MenuItem
import android.widget.PopupMenu

import com.cytetec.app.R
import com.cytetec.app.domain.utill.Preferences

import kotlin.jvm.internal.Ref

class SortPopupMenuItemClickListener(
    private val sortModeRef: Ref.ObjectRef<String?>,
    private val classFragment: ClassFragment
) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // An unrecognised item leaves the reference unchanged, but its current value is still
        // saved and the list still reloads.
        when (item.itemId) {
            R.id.action_sort_date -> sortModeRef.element = "start_date"
            R.id.action_sort_code -> sortModeRef.element = "code"
            R.id.action_sort_title -> sortModeRef.element = "title"
            else -> run {}
        }
        Preferences.saveSortPrefForClassrooms(
            classFragment.context, classFragment.currentUserObjectId,
            sortModeRef.element
        )
        classFragment.sortMode = Preferences.getClassroomsSortPrefForUser(
            classFragment.context,
            classFragment.currentUserObjectId
        )
        classFragment.loadClasses()
        return true
    }
}
