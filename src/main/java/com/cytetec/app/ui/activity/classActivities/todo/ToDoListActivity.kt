/*
 * Shows one classroom's to-do items in a list and keeps that list current as items are added or
 * edited. onCreate reads the classroom from the launching intent and sets up the click callbacks
 * and empty lists. The presenter then fetches items by the classroom's tkID and answers through
 * onListRetrieved, which binds the adapter. Adding and editing both open AddingToDoActivity with
 * request code 103, and its returned model is merged by refreshList. Tapping a row opens
 * ShowClassToDoActivity.
 */
package com.cytetec.app.ui.activity.classActivities.todo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytetec.app.R
import com.cytetec.app.domain.model.classActivities.ClassActivityModel
import com.cytetec.app.domain.model.classActivities.ClassTODOModel
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.presenter.classActivities.ClassToDoPresenter
import com.cytetec.app.ui.activity.BaseActivity
import com.cytetec.app.ui.adapter.AnnouncementDiscussionAdapter
import com.cytetec.app.ui.listener.ItemClicked
import com.cytetec.app.ui.listener.classAnnouncement.ToDoListener

class ToDoListActivity :
  BaseActivity(),
  ToDoListener {
  private lateinit var classToDoPresenter: ClassToDoPresenter
  lateinit var itemClicked: ItemClicked
  /**
   * Click callbacks read this list by adapter position, so it must hold the same models in the
   * same order as mutableList.
   */
  lateinit var classToDoList: MutableList<ClassTODOModel>
  lateinit var adapter: AnnouncementDiscussionAdapter
  lateinit var mutableList: MutableList<ClassActivityModel>
  lateinit var classroomTKId: String
  var classID: Long = 0

  override fun onListRetrieved(toDoList: List<ClassTODOModel>?) {
    // Both are copies of the response list (none when it is null). The two stay parallel, so an
    // adapter position indexes classToDoList directly.
    mutableList = toDoList.orEmpty().toMutableList()
    classToDoList = toDoList.orEmpty().toMutableList()
    bindRecyclerView(mutableList)
  }

  override fun onError(e: Throwable) {
  }

  override fun showProgress(show: Boolean) {
    if (show) {
      showLoadingIndicator()
    } else {
      hideLoadingIndicator()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_todolist)
    setSupportActionBar(findViewById<Toolbar>(R.id.app_bar))
    supportActionBar?.title = getString(R.string.str_toolkit)
    supportActionBar?.setHomeButtonEnabled(true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // The intent must carry a "classroom" parcelable, otherwise the non-null assertion on the next
    // line throws a NullPointerException.
    val classroom = intent.getParcelableExtra<ClassroomDTO>("classroom")
    classroomTKId = classroom!!.tkID
    classID = classroom.id

    findViewById<TextView>(R.id.classActivityTODOTextViewNew).setOnClickListener {
      // New and edited items share request code 103, so onActivityResult cannot tell them apart;
      // refreshList decides between append and replace by ID.
      startActivityForResult(
        Intent(this, AddingToDoActivity::class.java)
          .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
          .putExtra("KEY_CLASSROOM_ID", classID),
        103
      )
    }
    // adapter click listener
    itemClicked = object :
      ItemClicked {
      // The chosen model is passed along so AddingToDoActivity opens with it for editing.
      override fun onEditClicked(position: Int) {
        startActivityForResult(
          Intent(baseContext, AddingToDoActivity::class.java)
            .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
            .putExtra("KEY_CLASSROOM_ID", classID)
            .putExtra("ANNOUNCEMENT_MODEL", classToDoList[position]),
          103
        )
      }

      override fun onItemClicked(position: Int) {
        startActivity(
          Intent(baseContext, ShowClassToDoActivity::class.java)
            .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
            .putExtra("KEY_CLASSROOM_ID", classID)
            .putExtra("ANNOUNCEMENT_MODEL", classToDoList[position])
        )
      }
    }

    findViewById<RecyclerView>(R.id.classActivityTODORecyclerView).setHasFixedSize(true)
    val manager = LinearLayoutManager(this)
    findViewById<RecyclerView>(R.id.classActivityTODORecyclerView).layoutManager = manager
    // Both start empty so refreshList can run before onListRetrieved replaces the lists.
    mutableList = ArrayList()
    classToDoList = ArrayList()

    // presenter here
    initPresenter()
  }

  private fun initPresenter() {
    // This must run after itemClicked is assigned, because the presenter's callback reaches
    // bindRecyclerView, which hands itemClicked to the adapter.
    classToDoPresenter = ClassToDoPresenter(retrofit, this)
    classToDoPresenter.getToDoList(classroomTKId)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun bindRecyclerView(list: MutableList<ClassActivityModel>) {
    this.mutableList = list
    this.adapter = AnnouncementDiscussionAdapter(list, itemClicked)
    findViewById<RecyclerView>(R.id.classActivityTODORecyclerView).adapter = adapter
  }

  fun refreshList(editedModel: ClassTODOModel) {
    // The empty case rebinds instead of notifying, because adapter is lateinit and is not yet set
    // if no response has arrived; notifyDataSetChanged on it would then throw.
    if (mutableList.isEmpty()) {
      mutableList.add(editedModel)
      classToDoList.add(editedModel)
      bindRecyclerView(mutableList)
    } else {
      // Matching is by ID, so a model with an existing ID replaces that row and any other
      // model is appended as a new row.
      if (mutableList.any { it.ID == editedModel.ID }) {
        mutableList.forEachIndexed { i, classTODOModel ->
          if (classTODOModel.ID == editedModel.ID) {
            // Setting by index leaves the list size unchanged. The same index is written in
            // classToDoList, which works only while the two lists stay in step.
            mutableList[i] = editedModel
            classToDoList[i] = editedModel
          }
        }
      } else {
        mutableList.add(editedModel)
        classToDoList.add(editedModel)
      }
      if (mutableList.size > 1) {
        // Newest first: with [A(5), B(3)] and B edited to modifiedDate 7, the result is [B(7),
        // A(5)]. Both lists start in the same order and sortByDescending is stable, so they end in
        // the same order even when dates tie.
        mutableList.sortByDescending { it.modifiedDate }
      }
      if (classToDoList.size > 1) {
        classToDoList.sortByDescending { it.modifiedDate }
      }

      adapter.notifyDataSetChanged()
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result is used only for request 103 with RESULT_OK, and only when its extras hold a
    // ClassTODOModel under the result key. Anything else is ignored.
    if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
      val extras = data.extras
      if (extras != null && extras.containsKey("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT")) {
        val parcelable = extras.getParcelable<Parcelable>("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT")
        if (parcelable is ClassTODOModel) {
          refreshList(parcelable)
        }
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    // The Up button behaves like Back, and the item is still passed on to the superclass.
    if (id == android.R.id.home) {
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }
}
