/*
 * Lists a classroom's announcements on the shared list screen of
 * BaseClassDiscussionAnnouncementActivity. onCreate first sets up the base screen in announcement
 * mode and wires its add button to the composing screen. It then builds the presenter and asks it
 * for the announcements of classroomTKId. The presenter answers through onListRetrieved, which
 * binds the list into the base screen's list. retrofit, classroomTKId and classID are inherited,
 * so super.onCreate must run before any of them is read.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.content.Intent
import android.os.Bundle
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.presenter.classActivities.ClassAnnouncementPresenter
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.ui.listener.classAnnouncement.AnnouncementListener

class ClassAnnouncementActivity : BaseClassDiscussionAnnouncementActivity(),
    AnnouncementListener {

    lateinit var classAnnouncementPresenter: ClassAnnouncementPresenter

    override fun onListRetrieved(announcements: List<ClassAnnouncementModel>) {
        // bindRecyclerView takes a mutable list, so the read-only list from the presenter is
        // copied first.
        bindRecyclerView(announcements.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true marks this as the announcement variant of the shared screen;
        // ClassDiscussionActivity passes false.
        initView(true)
        registerClickListener { startAddingClassAnnouncementActivity() }
        // Runs after initView, so the list that comes back through onListRetrieved is bound into a
        // view that is already set up.
        initPresenter()
    }

    private fun initPresenter() {
        classAnnouncementPresenter = ClassAnnouncementPresenter(retrofit, this)
        classAnnouncementPresenter.getClassAnnouncements(classroomTKId)
    }

    private fun startAddingClassAnnouncementActivity() {
        // When offline, the composing screen is not opened at once; startActivity is handed to the
        // dialog as the action it may run.
        if (!Utils.isNetworkOnline(this)) {
            ClassActivitiesUtils.checkInternetConnectionDialog(this) {
                startActivity()
            }
        } else startActivity()
    }

    private fun startActivity() {
        // Both classroom ids travel under fixed keys, and the result comes back tagged with
        // request code 103.
        startActivityForResult(
            Intent(this, AddingClassAnnouncementActivity::class.java)
                .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
                .putExtra("KEY_CLASSROOM_ID", classID),
            103
        )
    }

    override fun onDestroy() {
        if (classAnnouncementPresenter != null) {
            // Tells the presenter the screen is going away before the base class tears down.
            classAnnouncementPresenter.destroyed()
        }
        super.onDestroy()
    }

    override fun onError(e: Throwable) {
    }

}
