/*
 * Lets a teacher write a titled to-do list, either as a new list or by editing one passed in the
 * launching intent. onCreate reads the intent extras first, which decide edit mode and the model,
 * then initViews wires three callbacks to the Start, Save and Add Item buttons. Start forwards a
 * new ClassTODOModel to ShowClassToDoActivity and closes; Save sends the edited model through
 * ClassToDoActionsPresenter, and onResponse returns the saved model to the caller. The adapter is
 * built over the same mutable list that the buttons add to and validate.
 */
package com.cytetec.app.ui.activity.classActivities.todo

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.model.classActivities.ClassTODOModel
import com.cytetec.app.domain.presenter.classActivities.ClassToDoActionsPresenter
import com.cytetec.app.ui.activity.BaseActivity
import com.cytetec.app.ui.adapter.AddingToDoAdapter
import com.cytetec.app.ui.extensions.getString
import com.cytetec.app.ui.listener.ItemToDoClicked
import com.cytetec.app.ui.listener.classAnnouncement.ToDoActionsListener
import kotlinx.android.synthetic.main.activity_class_activity_adding_todo.*

class AddingToDoActivity : BaseActivity(), ItemToDoClicked, ToDoActionsListener {
    private var isEditMode = false
    internal lateinit var classroomTKId: String
    private lateinit var todoList : MutableList<String>
    private lateinit var adapter: AddingToDoAdapter
    private var classroomID: Long = 0
    var classActivityModel: Any? = null
    private lateinit var classTODOModel: ClassTODOModel
    private var filteredList : List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CyteTecApplication).appComponent.inject(this)
        setContentView(R.layout.activity_class_activity_adding_todo)

        // Must run before initViews, which reads isEditMode and classTODOModel.
        loadExtraBundle()
        // Starts empty for a new list; in edit mode initViews swaps it for the model's own item
        // list.
        todoList = mutableListOf()
        initViews(
            {
                // With FLAG_ACTIVITY_FORWARD_RESULT, whatever result ShowClassToDoActivity sets
                // goes to this activity's caller, so this screen can finish right away.
                startActivity(Intent(this, ShowClassToDoActivity::class.java)
                    .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
                    .putExtra("KEY_CLASSROOM_ID", classroomID)
                    .putExtra("SHOULD_SAVE", true)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    .putExtra("ANNOUNCEMENT_MODEL", ClassTODOModel(
                    teacher.objectId,
                    "", addToDoEditTextTitle.getString(),
                    classroomTKId,
                    "",
                    "",
                    classroomTKId,
                    getFilterListFromEmptyItems()
                    )))
                finish()
            },
            {
                // This activity is passed as the listener, so the edit outcome arrives in
                // onResponse or onError.
                val presenter = ClassToDoActionsPresenter(retrofit, this)
                classTODOModel.title = addToDoEditTextTitle.getString()
                classTODOModel.toDoItems = getFilterListFromEmptyItems()
                presenter.editToDoList(classTODOModel)
            },
            {
                // Adds a blank row for the user to fill in; blank rows fail validation until they
                // are filled.
                todoList.add("")
                adapter.notifyItemInserted(todoList.size - 1)
            }
        )
    }

    // Builds a new list without blank entries, so ["a", " ", "b"] becomes ["a", "b"].
    private fun getFilterListFromEmptyItems(): MutableList<String> {
        return todoList.asSequence().filter {
            it.isNotBlank()
        }.toMutableList()
    }

    fun initViews(
        onNewButtonClicked: () -> Unit,
        onSaveEditButtonClicked: (ClassTODOModel) -> Unit,
        onAddNewItemClicked: () -> Unit
    ) {
        initToolbar()

        if (isEditMode) {
            addToDoTvSave.visibility = View.VISIBLE
            addToDoTvStart.visibility = View.GONE

            todoList = classTODOModel.toDoItems
            addToDoEditTextTitle.setText(classTODOModel.title)
        }

        addToDoTvStart.setOnClickListener {
            if (!onSaveOrStartClicked()) {
                onNewButtonClicked()
            }
        }
        addToDoTvSave.setOnClickListener {
            if (!onSaveOrStartClicked()) {
                onSaveEditButtonClicked(classTODOModel)
            }
        }
        addToDoTvAddItem.setOnClickListener {
            onAddNewItemClicked()
        }
        // Runs last so the adapter is given the final list, which in edit mode is the model's
        // list.
        bindRecyclerView()
    }

    // Returns true when the input is invalid, and only the first failing check is reported: a
    // missing title, then an empty list, then any blank item. For example, a title "Trip" with
    // items ["x", ""] passes the first two checks, sets isError on the blank item and shows the
    // fill-all-items alert.
    private fun onSaveOrStartClicked(): Boolean {
        var isError = false

        if (addToDoEditTextTitle.text.isNullOrBlank()) {
            addToDoEditTextTitle.error = getString(R.string.todo_give_your_list_title_error)
            isError = true
        } else if (todoList.isEmpty()) {
            val msg: String = getString(R.string.enter_at_least_one_item)
            // The message is passed as the dialog title, and the body is left empty.
            showAlert(msg, ""){}
            isError = true
        }
        else {
            for (item in todoList){
                if (item.isNullOrBlank()) {
                    isError = true
                }
            }
            if (isError) {
                val msg: String = getString(R.string.please_fill_all_items)
                showAlert(msg, ""){}
            }
        }
        return isError
    }


    private fun bindRecyclerView() {
        todoAddingRecyclerView.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(this)
        todoAddingRecyclerView.layoutManager = linearLayoutManager
        adapter = AddingToDoAdapter(todoList)
        todoAddingRecyclerView.adapter = adapter
    }

    private fun initToolbar() {
        setSupportActionBar(app_bar)
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadExtraBundle() {
        // Both extras must be present, because the !! operators throw if the bundle or the
        // classroom id string is missing.
        classroomTKId = intent.extras!!.getString("KEY_CLASSROOM_TKID")!!
        classroomID = intent.extras!!.getLong("KEY_CLASSROOM_ID")

        classActivityModel = intent.extras!!.getParcelable("ANNOUNCEMENT_MODEL")

        // Any non-null parcelable under this key switches the screen to edit mode.
        if (classActivityModel != null) {
            isEditMode = true
        }
        if (classActivityModel is ClassTODOModel) {
            classTODOModel = classActivityModel as ClassTODOModel
        }
    }

    override fun onError(e: Throwable) {
    }

    // Puts the saved model under the result key, sets RESULT_OK and closes, so the caller can read
    // it in its result handler.
    override fun onResponse(toDoModel: ClassTODOModel) {
        val intent = Intent()
        intent.putExtra("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT", toDoModel)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onItemClicked(position: Int) {
    }

    override fun onEditClicked(position: Int) {
    }

    override fun showProgress(show: Boolean) {
        if(show) showLoadingIndicator() else hideLoadingIndicator()
    }

    // The OK button runs the callback first and then dismisses the dialog; tapping outside the
    // dialog also closes it, because it is cancelable.
    fun showAlert(title: String, alertMessage: String, onOKClicked: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(alertMessage)
        builder.setPositiveButton(
            getString(R.string.instabug_str_ok),
            DialogInterface.OnClickListener { dialog, _ ->
                onOKClicked()
                dialog.dismiss()
            })
        builder.setCancelable(true)
        builder.create().show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
