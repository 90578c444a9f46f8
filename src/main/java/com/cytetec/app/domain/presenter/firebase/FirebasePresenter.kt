/*
 * Mirrors a classroom's current activity into Firebase Realtime Database for casting.
 * registerActivities must run first, because it creates the "activeActivities" and "activities"
 * references. Until then, every add method's safe call quietly writes nothing. Each write, and the
 * connection watch, also requires isCastingEnabled, which needs both the premium flag and
 * castingEnabled. The add methods store one activity under the classroom's tkID, tagged with a
 * type code. checkConnection keeps a single listener on .info/connected, and detachListeners or
 * removeFirebaseListeners release it.
 */
package com.cytetec.app.domain.presenter.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.classActivities.ClassTODOModel
import com.cytetec.app.domain.model.firebase.ActivityModel
import com.cytetec.app.domain.model.firebase.Data
import com.cytetec.app.questions.models.QuestionsItem

class FirebasePresenter {

    private var isAccountPremium: Boolean = false
    private var activeActivitiesReference: DatabaseReference? = null
    private var activitiesReference: DatabaseReference? = null
    var database: FirebaseDatabase = FirebaseDatabase.getInstance()
    /**
     * Callers set this flag directly. It is checked together with isAccountPremium on every write
     * and on checkConnection.
     */
    var castingEnabled = false
    /**
     * Holds the one active .info/connected listener, so a later call can remove it before adding
     * another.
     */
    private var connectionListener: ValueEventListener? = null

    constructor(isAccountPremium: Boolean) {
        this.isAccountPremium = isAccountPremium
    }

    fun registerActivities() {
        // The premium flag is read only at this moment. If setAccountType turns it on later, the
        // references stay null until this method runs again.
        if (isAccountPremium) {
            activeActivitiesReference = database.getReference("activeActivities")
            activitiesReference = database.getReference("activities")
            // keepSynced(false) stops the client from keeping these paths fresh in its local cache
            // while nothing listens to them.
            activeActivitiesReference?.keepSynced(false)
            activitiesReference?.keepSynced(false)
        }
    }

    fun checkConnection(onConnectionChanged: (Boolean) -> Unit) {
        if (isCastingEnabled()) {
            val connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected")
            // Removing the earlier listener first means repeated calls leave only one listener
            // attached.
            connectionListener?.let { connectedRef.removeEventListener(it) }
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val connected = snapshot.getValue(Boolean::class.java)!!
                    // The callback is invoked only when the connection drops, with false. A
                    // reconnect is only printed.
                    if (connected) {
                        System.out.println("connected");
                    } else {
                        System.out.println("disconnected");
                        onConnectionChanged(false)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    System.err.println("Listener was cancelled");
                }
            }
            connectionListener = listener
            connectedRef.addValueEventListener(listener)
        }
    }

    fun addClassToActiveActivity(classroomTKId: String) {
        if (isCastingEnabled()) {
            // Marks the classroom as having an activity by setting its key under activeActivities
            // to true.
            activeActivitiesReference?.child(classroomTKId)?.setValue(true)
        }
    }

    fun isCastingEnabled(): Boolean = isAccountPremium && castingEnabled


    fun addTimerModel(isActive: Boolean, duration: Long, classroomTKId: String) {
        if (isCastingEnabled()) {
            // duration is divided by 1000 with integer division, for example 90500 gives 90.
            // setValue replaces the classroom's whole activity node, so this timer, with type 1,
            // overwrites whatever activity was there.
            activitiesReference?.child(classroomTKId)?.setValue(ActivityModel(data = Data(duration / 1000, isActive), type = 1))
        }
    }

    fun addCalloutModel(data: Data, classroomTKId: String) {
        if (isCastingEnabled()) {
            // Type 2 is used here. Like the timer, setValue replaces the classroom's node rather
            // than merging into it.
            activitiesReference?.child(classroomTKId)?.setValue(ActivityModel(data = data, type = 2))
        }
    }

    fun addAnnouncementModel(data: Data, classroomTKId: String) {
        if (isCastingEnabled()) {
            activitiesReference?.child(classroomTKId)?.setValue(ActivityModel(data = data, type = 4))
        }
    }

    fun addDiscussionModel(data: Data, classroomTKId: String) {
        if (isCastingEnabled()) {
            activitiesReference?.child(classroomTKId)?.setValue(ActivityModel(data = data, type = 5))
        }
    }

    /**
     * Only the creationDate, type and data children are merged through updateChildren, so any
     * other keys already under the classroom's node stay in place.
     */
    fun addGroupsModel(data: MutableMap<Int, MutableList<Student>>, classroomTKId: String) {
        if (isCastingEnabled()) {
            val model = mutableMapOf<String, Any>()
            // ServerValue.TIMESTAMP is filled in by the database server when the write is applied,
            // not from the device clock.
            model["creationDate"] = ServerValue.TIMESTAMP
            model["type"] = 3

            val groupData = mutableMapOf<String, Any>()
            data.forEach {
                val tempStudents = mutableMapOf<String, String>()
                it.value.forEach { student ->
                    tempStudents[student.tkID] = "${student.firstName} ${student.lastName}"
                }
                // Group keys start at 1. Key 0 holding students with tkIDs a and b becomes "Group
                // 1" mapped to {a: "First Last", b: "First Last"}. Two students with the same tkID
                // collapse into one entry.
                groupData["Group ${it.key + 1}"] = tempStudents
            }

            model["data"] = groupData

            activitiesReference?.child(classroomTKId)?.updateChildren(model)
        }
    }

    fun addToDoModel(data: ClassTODOModel, classroomTKId: String) {
        if (isCastingEnabled()) {
            val model = mutableMapOf<String, Any>()
            model["creationDate"] = ServerValue.TIMESTAMP
            model["type"] = 6
            val activityData = mutableMapOf<String, Any>()
            // The to-do items and the title are nested under data, next to type 6 and the server
            // timestamp.
            activityData["listItems"] = data.toDoItems
            activityData["title"] = data.title
            model["data"] = activityData
            activitiesReference?.child(classroomTKId)?.updateChildren(model)
        }
    }

    fun addQuestionsModel(data: MutableList<QuestionsItem>, examTitle: String, duration: Int, classroomTKId: String) {
        if (isCastingEnabled()) {
            val model = mutableMapOf<String, Any>()
            val activityData = mutableMapOf<String, Any>()
            activityData["creationDate"] = ServerValue.TIMESTAMP
            activityData["type"] = 7
            activityData["title"] = examTitle
            activityData["duration"] = duration
            model["questions"] = data
            activityData["data"] = model
            // The question list is merged under activities/questions/<classroomTKId>, a path
            // separate from the classroom's activity node used by the other add methods.
            activitiesReference?.child("questions")?.child(classroomTKId)?.updateChildren(model)
        }
    }

    /**
     * Detaches the connection listener, leaving the classroom's nodes as they are.
     */
    fun detachListeners() {
        connectionListener?.let { database.getReference(".info/connected").removeEventListener(it) }
        // Clearing the field keeps a later checkConnection from trying to remove a listener that
        // has already been detached.
        connectionListener = null
    }

    /**
     * This detaches the connection listener and clears both of the classroom's nodes. The nodes
     * are cleared only if registerActivities created both references.
     */
    fun removeFirebaseListeners(classroomTKId: String) {
        detachListeners()
        if (activitiesReference != null && activeActivitiesReference != null) {
            activitiesReference?.child(classroomTKId)?.removeValue()
            activeActivitiesReference?.child(classroomTKId)?.removeValue()
        }
    }

    /**
     * This changes only the flag. Writes also need references, which only registerActivities
     * creates.
     */
    fun setAccountType(isAccountPremium: Boolean) {
        this.isAccountPremium = isAccountPremium
    }

}
