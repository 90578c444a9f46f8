/*
 * Shows a dialog where the user picks classrooms from a list, with an "all classes" checkbox kept
 * in step with the individual rows. newInstance packs the full list and the preselected list into
 * the arguments, and onCreateView reads them back. onViewCreated marks each classroom checked if
 * it is in the preselected list, then wires the adapter and the buttons. Done sends the adapter's
 * checked list to the target fragment's onActivityResult under "CLASS_ROOM"; Cancel sends
 * RESULT_CANCELED. Both need a target fragment, or the !! throws.
 */
package com.cytetec.app.ui.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.model.classroom.Classroom
import com.cytetec.app.ui.adapter.ListOfClassesAdapter
import kotlinx.android.synthetic.main.dialog_list_of_classes.*
import java.io.Serializable

class ListOfClassesDialog : DialogFragment(), ListOfClassesAdapter.OnSizeChanged {
    private lateinit var adapter: ListOfClassesAdapter

    lateinit var classrooms: MutableList<Classroom>
    private lateinit var checkedList: ArrayList<Classroom>

    /**
     * Adapter callback: when a row toggle makes every row selected, or not, the all-classes
     * checkbox follows.
     */
    override fun sizeChanged(allSelected: Boolean) {
        dialogClassesListCheckBoxAllClasses.isChecked = allSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CyteTecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Android needs the title feature removed before any content is added, so this runs before
        // the view is attached.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Size, gravity and background are set on each resume, once the dialog window exists.
        dialog?.window?.let { window ->
            window.setLayout(
                resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra)
            )
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_list_of_classes, container, false)
        ButterKnife.bind(this,view)
        // Arguments must come from newInstance; a missing key makes the !! throw.
        classrooms = arguments!!.getParcelableArrayList("CLASS_ROOM")!!
        checkedList = arguments!!.getParcelableArrayList("SELECTED_CLASS_ROOM")!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogClassesListRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        dialogClassesListRecyclerView.layoutManager = layoutManager
        for (classroom in classrooms)  {
            // Matching uses Classroom equality, so preselected items count as checked only if they
            // compare equal to items in the full list.
            classroom.isChecked = checkedList.contains(classroom)
        }
        adapter = ListOfClassesAdapter(classrooms, this)
        val tempList = classrooms.filterTo(ArrayList()) { classroom -> classroom.isChecked }
        // With an empty classroom list both sizes are 0, so the box starts checked; with 3
        // classrooms and 2 selected it starts unchecked.
        dialogClassesListCheckBoxAllClasses.isChecked =  classrooms.size == tempList.size

        adapter.setCheckedList(tempList)

        dialogClassesListRecyclerView.adapter = adapter
        dialogClassesListCheckBoxAllClasses.setOnClickListener {
            if (dialogClassesListCheckBoxAllClasses.isChecked) {
                classrooms.forEach { it.isChecked = true }
                // A fresh copy is passed, so the adapter's list is not the dialog's own classrooms
                // list.
                adapter.setCheckedList(ArrayList(classrooms))
            } else  {
                classrooms.forEach { it.isChecked = false }
                tempList.clear()
                adapter.setCheckedList(tempList)
            }
            adapter.notifyDataSetChanged()
        }
        dialogClassesListRelativeLayoutCheckboxContainer.setOnClickListener {
            // Clicking the container toggles the checkbox and then runs its listener above.
            dialogClassesListCheckBoxAllClasses.performClick()
        }
        dialogClassesListTextViewDone.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra("CLASS_ROOM", adapter.getCheckedList() as Serializable)
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, returnIntent)
            dismiss()
        }
        dialogClassesListTextViewCancel.setOnClickListener {
            // Cancel passes the host activity's intent, not a result list.
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
            dismiss()
        }
    }

    companion object {

        fun newInstance(classrooms: List<Classroom>,selectedClasses: List<Classroom>) : ListOfClassesDialog {
            val dialog = ListOfClassesDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("CLASS_ROOM", ArrayList(classrooms))
            bundle.putParcelableArrayList("SELECTED_CLASS_ROOM", ArrayList(selectedClasses))
            dialog.arguments = bundle
            return dialog
        }
    }
}
