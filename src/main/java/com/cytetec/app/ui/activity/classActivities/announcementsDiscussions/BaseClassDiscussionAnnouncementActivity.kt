/*
 * Shared base screen for listing one classroom's announcements or discussions. onCreate reads the
 * classroom from the intent and builds the row click handler. A subclass then calls initView to
 * choose the mode, bindRecyclerView to supply the items, and registerClickListener for the add
 * button. Row taps open a detail screen, and edit taps open an editor with request code 103. The
 * editor's returned model comes back through onActivityResult into refreshList, which replaces or
 * appends it, re-sorts it newest first by modifiedDate and redraws. The mode flag, the list and
 * the adapter are state shared by all of these steps.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytetec.app.R
import com.cytetec.app.domain.model.classActivities.ClassActivityModel
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModelDTO
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.ui.activity.BaseActivity
import com.cytetec.app.ui.adapter.AnnouncementDiscussionAdapter
import com.cytetec.app.ui.listener.ItemClicked
import kotlinx.android.synthetic.main.activity_class_activity_announcement.*

abstract class BaseClassDiscussionAnnouncementActivity : BaseActivity() {
    // Set only by initView. It decides which model type and which screen every click uses, and it
    // stays false until initView runs, so earlier clicks go to discussion screens.
    private var isAnnouncement: Boolean = false
    lateinit var classroomTKId: String
    // Replaced by bindRecyclerView with the caller's list. refreshList changes this list in place,
    // then notifies the adapter built from it.
    lateinit var mutableList: MutableList<ClassActivityModel>
    var classID: Long = 0
    lateinit var itemClicked: ItemClicked
    lateinit var adapter: AnnouncementDiscussionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_activity_announcement)
        setSupportActionBar(app_bar)
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The "classroom" extra is required, because the !! throws if the launching intent lacks
        // it.
        val classroom = intent.getParcelableExtra<ClassroomDTO>("classroom")
        classroomTKId = classroom!!.tkID
        classID = classroom.id

        // Both callbacks convert the row at the given position through ClassAnnouncementModelDTO
        // into the model type that matches isAnnouncement. They pass that model with the
        // classroom's tkID and id under the same extra keys.
        itemClicked = object : ItemClicked {
            override fun onEditClicked(position: Int) {
                if (isAnnouncement) {
                    val announcement: ClassAnnouncementModel =
                        ClassAnnouncementModelDTO(mutableList[position]).classAnnouncementModel
                    // onActivityResult checks for request code 103, so the edited model returned
                    // by this editor flows back into refreshList.
                    startActivityForResult(
                        Intent(this@BaseClassDiscussionAnnouncementActivity, AddingClassAnnouncementActivity::class.java)
                        .putExtra("KEY_CLASSROOM_TKID",classroomTKId)
                        .putExtra("KEY_CLASSROOM_ID",classID)
                        .putExtra("ANNOUNCEMENT_MODEL",announcement),
                    103)
                } else {
                    val discussion: ClassDiscussionModel =
                        ClassAnnouncementModelDTO(mutableList[position]).classDiscussionModel
                    startActivityForResult(
                        Intent(this@BaseClassDiscussionAnnouncementActivity, AddingClassDiscussionActivity::class.java)
                        .putExtra("KEY_CLASSROOM_TKID",classroomTKId)
                        .putExtra("KEY_CLASSROOM_ID",classID)
                        .putExtra("ANNOUNCEMENT_MODEL",discussion),
                        103)
                }
            }

            // The detail screen is started without asking for a result, so nothing from it updates
            // the list.
            override fun onItemClicked(position: Int) {
                if (isAnnouncement) {
                    val announcement: ClassAnnouncementModel =
                        ClassAnnouncementModelDTO(mutableList[position]).classAnnouncementModel
                    startActivity(Intent(
                        this@BaseClassDiscussionAnnouncementActivity,ShowClassAnnouncementActivity::class.java)
                        .putExtra("KEY_CLASSROOM_TKID",classroomTKId)
                        .putExtra("KEY_CLASSROOM_ID",classID)
                        .putExtra("ANNOUNCEMENT_MODEL",announcement)
                    )
                } else {
                    val discussion: ClassDiscussionModel =
                        ClassAnnouncementModelDTO(mutableList[position]).classDiscussionModel
                    startActivity(Intent(this@BaseClassDiscussionAnnouncementActivity
                    ,ShowClassDiscussionActivity::class.java)
                        .putExtra("KEY_CLASSROOM_TKID",classroomTKId)
                        .putExtra("KEY_CLASSROOM_ID",classID)
                        .putExtra("ANNOUNCEMENT_MODEL",discussion)
                    )
                }
            }
        }
        // Starts empty so that refreshList can run before bindRecyclerView. A later
        // bindRecyclerView call replaces this list.
        mutableList = mutableListOf()
    }

    // The lambda runs on every tap of the "new" text view, and the subclass decides what adding
    // means.
    fun registerClickListener(onAddNewClicked: () -> Unit) {
        classActivityAnnouDiscuTextViewNew.setOnClickListener {
            onAddNewClicked()
        }
    }

    // Sets the mode flag, the matching title, header text and header icon, and a vertical linear
    // layout for the list. It should run before any click so that clicks open the right screens.
    fun initView(isAnnouncement: Boolean) {
        this.isAnnouncement = isAnnouncement
        if (isAnnouncement) {
            classActivityAnnouDiscuTextViewTitle.text = getString(R.string.make_announcement_to_class)
            classActivityAnnouDiscuTextViewHeader.text = getString(R.string.announcement)
            classActivityAnnouDiscuImgViewHeader.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_class_announcement_white
                )
            )
        } else {
            classActivityAnnouDiscuTextViewTitle.text = getString(R.string.make_discussion_to_class)
            classActivityAnnouDiscuTextViewHeader.text = getString(R.string.str_discussion)
            classActivityAnnouDiscuImgViewHeader.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_discussion_white
                )
            )
        }

        // Tells RecyclerView that item changes don't alter its own size, so it can skip relayout.
        classActivityAnnouDiscuRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        classActivityAnnouDiscuRecyclerView.layoutManager = layoutManager

    }

    // Each call builds a new adapter over the given list, wires it to the shared click handler and
    // replaces any earlier adapter.
    fun bindRecyclerView(list: MutableList<ClassActivityModel>) {
        this.mutableList = list
        adapter = AnnouncementDiscussionAdapter(list, itemClicked)
        classActivityAnnouDiscuRecyclerView.adapter = adapter
    }

    // An empty list gets the model plus a fresh binding, since no adapter may exist yet.
    // Otherwise, a model already in the list (by equals) is written over every entry with the same
    // ID, and a new model is appended. Example: the list [A (ID 1, modified 5), B (ID 2, modified
    // 9)] and a returned C (ID 3, modified 7) become [B, C, A] after the descending sort.
    fun refreshList(editedModel: ClassActivityModel) {
        if (mutableList.isEmpty()) {
            mutableList.add(editedModel)
            bindRecyclerView(mutableList)
        } else {
            if (mutableList.contains(editedModel)) {
                for ((index, value) in mutableList.withIndex()) {
                    if (value.ID == editedModel.ID) {
                        mutableList[index] = editedModel
                    }
                }
            } else {
                mutableList.add(editedModel)
            }

            // A single item needs no sorting.
            if (mutableList.size > 1) {
                mutableList.sortByDescending { it.modifiedDate }
            }

            adapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Only results for request code 103 with RESULT_OK and non-null data are handled. The
    // parcelable under the result key goes to refreshList only when it is an announcement or
    // discussion model, and anything else is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            if (bundle?.containsKey("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT") == true) {
                bundle?.getParcelable<Parcelable>("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT")
                    .let {
                        if (it is ClassAnnouncementModel) {
                            refreshList(it)
                        } else if (it is ClassDiscussionModel) {
                            refreshList(it)
                        }
                    }
            }
        }
    }

    // Maps one flag onto the two loading indicator calls.
    fun showProgress(show: Boolean) {
        if (show) {
            showLoadingIndicator()
        } else {
            hideLoadingIndicator()
        }
    }

}
