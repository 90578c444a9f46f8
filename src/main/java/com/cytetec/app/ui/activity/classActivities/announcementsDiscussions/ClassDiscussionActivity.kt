/*
 * Lists a classroom's discussions on the screen shared with announcements, using the discussion
 * variant. onCreate first lets the base class build the screen, then wires the add button, then
 * builds the presenter and requests the discussions for classroomTKId. Results arrive in
 * onListRetrieved and are bound into the inherited list. retrofit, classroomTKId and classID come
 * from the base class, so they are read only after super.onCreate.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.content.Intent
import android.os.Bundle
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.presenter.classActivities.ClassDiscussionPresenter
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.ui.listener.DiscussionListener

class ClassDiscussionActivity : BaseClassDiscussionAnnouncementActivity(),
    DiscussionListener {

    lateinit var classDiscussionPresenter: ClassDiscussionPresenter

    override fun onListRetrieved(classDiscussionModel: List<ClassDiscussionModel>) {
        // The presenter's read-only list is copied because bindRecyclerView takes a mutable one.
        bindRecyclerView(classDiscussionModel.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false selects the discussion variant of the shared screen; the announcement screen
        // passes true.
        initView(false)
        registerClickListener {
            startAddingClassDiscussionActivity()
        }
        // Created after the view exists, so onListRetrieved has somewhere to bind the discussions.
        initPresenter()
    }

    private fun initPresenter() {
        classDiscussionPresenter = ClassDiscussionPresenter(retrofit, this)
        classDiscussionPresenter.getClassDiscussions(classroomTKId)
    }

    private fun startAddingClassDiscussionActivity() {
        // Offline, the composing screen opens only through the dialog, which receives
        // startActivity as its action.
        if (!Utils.isNetworkOnline(this)) {
            ClassActivitiesUtils.checkInternetConnectionDialog(this) {
                startActivity()
            }
        } else startActivity()
    }

    private fun startActivity() {
        // Passes both classroom ids under fixed keys; request code 103 tags the result that comes
        // back.
        startActivityForResult(
            Intent(this, AddingClassDiscussionActivity::class.java)
                .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
                .putExtra("KEY_CLASSROOM_ID", classID),
            103
        )
    }

    override fun onDestroy() {
        if (classDiscussionPresenter != null) {
            // Lets the presenter know the screen is ending, before the base class's own teardown.
            classDiscussionPresenter.destroyed()
        }
        super.onDestroy()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
