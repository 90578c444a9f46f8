/*
 * Mirrors a classroom's live quiz to Firebase Realtime Database under three root nodes, keyed by
 * the classroom id. registerActivities must run with the premium flag on before anything else,
 * because until then the node references are null and every write, removal and answers
 * registration silently does nothing. Questions go out through addQuestionsModel and
 * addClassToActiveActivity. Student answers come back through registerAnsweredQuestionsListener,
 * and calculate turns them into per-student grades. detachListeners and removeFirebaseListeners
 * undo the listeners and nodes, and the premium flag is re-read on each gated call.
 */
package com.cytetec.app.questions.presenter.firebase

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.cytetec.app.questions.models.AnswerItem
import com.cytetec.app.questions.models.GradeItem
import com.cytetec.app.questions.models.QuestionsItem
import java.util.HashMap

class QuestionsFirebasePresenter (isAccountPremium : Boolean) {

    /**
     * Read through isCastingEnabled by the add, register and connection methods, and changeable
     * later via setAccountType.
     */
    private var isAccountPremium : Boolean

    var database : FirebaseDatabase


    /**
     * Stays null until registerActivities runs on a premium account, so the remove methods, which
     * use safe calls, are no-ops before then.
     */
    private var activeQuestionsReference : DatabaseReference? = null
    private var questionsReference : DatabaseReference? = null
    private var answersReference : DatabaseReference? = null

    /**
     * Kept so a repeated registration or detachListeners can remove the earlier listener instead
     * of stacking duplicates.
     */
    private var connectionListener : ValueEventListener? = null
    /**
     * Stores the node the answers listener was attached to, because a later call may use a
     * different classroom id and removal must target the original node.
     */
    private var answersListenerRef : DatabaseReference? = null
    private var answersListener : ValueEventListener? = null

    init {
        this.database = FirebaseDatabase.getInstance()
        this.isAccountPremium = isAccountPremium
    }

    fun registerActivities() {
        if (isAccountPremium) {
            activeQuestionsReference = database.getReference("activeQuestions")
            questionsReference = database.getReference("questions")
            answersReference = database.getReference("answers")

            // Turns off keeping these locations synced locally, so they are fetched only while
            // something reads or listens to them.
            activeQuestionsReference?.keepSynced(false)
            questionsReference?.keepSynced(false)
            answersReference?.keepSynced(false)
        }
    }

    fun addClassToActiveActivity(classroomTKId : String) {
        if (isCastingEnabled()) {
            // Marks the classroom as active by writing true under activeQuestions/<classroomTKId>.
            activeQuestionsReference?.child(classroomTKId)?.setValue(true)
        }
    }


    /**
     * Method to check connection status
     */
    fun checkConnection(onConnectionChanged : (Boolean) -> Unit) {
        if (isCastingEnabled()) {
            val connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected")
            // Drops any previous connection listener first, so calling this twice does not fire
            // the callback twice per change.
            connectionListener?.let { connectedRef.removeEventListener(it) }
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The non-null assertion throws if the snapshot holds no boolean.
                    val connected = snapshot.getValue(Boolean::class.java)!!
                    if (connected) {
                        System.out.println("connected")
                    } else {
                        System.out.println("disconnected")
                        // The callback is only invoked on disconnect; reconnection is just
                        // printed, so the caller never receives true.
                        onConnectionChanged.invoke(false)
                    }
                }
                override fun onCancelled(error: DatabaseError) {
                    System.err.println("Listener was cancelled")
                }
            }
            connectionListener = listener
            connectedRef.addValueEventListener(listener)
        }
    }

    fun isCastingEnabled() : Boolean {
        return isAccountPremium
    }

    fun addQuestionsModel(data: List<QuestionsItem>,
                          examTitle: String,
                          duration: Int,
                          classroomTKId : String) {
        if (isCastingEnabled())
        {
            val postValue: MutableMap<String, Any?> = linkedMapOf()
            val value: MutableMap<String, Any?> = linkedMapOf()
            // Placeholder that the server replaces with its own write time.
            value["creationDate"] = ServerValue.TIMESTAMP
            value["type"] = 7
            value["title"] = examTitle
            value["duration"] = duration
            postValue["questions"] = data
            value["data"] = postValue

            // updateChildren merges only these four keys into the classroom node, leaving any
            // other children of that node in place.
            questionsReference?.child(classroomTKId)?.updateChildren(value)
        }
    }

    @SuppressLint("LogNotTimber")
    fun registerAnsweredQuestionsListener(classroomTKId : String,
                                          onAnswersMapRetrieved : (HashMap<String, MutableList<AnswerItem>>) -> Unit) {
        if (isCastingEnabled()) {
            // Removes the earlier listener from the node it was attached to, which may belong to
            // another classroom.
            answersListener?.let { answersListenerRef?.removeEventListener(it) }
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val answersMap: HashMap<String, MutableList<AnswerItem>> = hashMapOf()

                    Log.d("DataSnapshot", "${snapshot.value}")

                    // Each child is one student's key, and its children are that student's
                    // answers, visited in key order so list position matches question position.
                    snapshot.children.forEach {
                        val studentAnswerList: MutableList<AnswerItem> = mutableListOf()
                        it.children.forEach answerList@{ item ->
                            val answerItem = item.getValue(AnswerItem::class.java)
                            if (answerItem == null) {
                                // Entries that cannot be mapped to AnswerItem are skipped, so
                                // every later answer for that student moves up one index.
                                return@answerList
                            } else {
                                studentAnswerList.add(answerItem)
                            }
                        }
                        answersMap[it.key] = studentAnswerList
                    }

                    // The whole map is rebuilt and delivered on every change anywhere under the
                    // classroom's answers node.
                    onAnswersMapRetrieved.invoke(answersMap)
                }

                override fun onCancelled(error: DatabaseError) {
                }

            }
            answersListenerRef = answersReference?.child(classroomTKId)
            answersListener = listener
            answersListenerRef?.addValueEventListener(listener)
        }
    }

    /**
     * Pairs each student's answers with questions by list index and scores only correct ones,
     * adding (duration - time) to grade. Example: duration 30 and correct answers taking 5 and 12
     * give grade 43, overallTime 17 and 2 correct answers. Students with no correct answer get no
     * entry.
     */
    fun calculate(
        listOfQuestions: List<QuestionsItem>,
        duration: Int,
        map: HashMap<String, MutableList<AnswerItem>>
    ): HashMap<String, GradeItem> {
        val gradeMap: HashMap<String, GradeItem> = hashMapOf()
        map.entries.forEach { studentEntry ->
            val listOfAnswers = studentEntry.value
            listOfAnswers.forEachIndexed { index, answerItem ->
                val question = listOfQuestions.getOrNull(index) ?: return@forEachIndexed
                if (question.correctAnswer == answerItem.answer) {
                    val gradeItem = gradeMap[studentEntry.key]
                    if (gradeItem == null) {
                        val gradeItem = GradeItem()
                        // The grade can go negative when an answer's time exceeds duration.
                        gradeItem.grade = gradeItem.grade + (duration - answerItem.time)
                        gradeItem.overallTime = gradeItem.overallTime + (answerItem.time)
                        gradeItem.numberOfCorrectAnswers = gradeItem.numberOfCorrectAnswers + 1
                        gradeMap[studentEntry.key] = gradeItem
                    } else {
                        gradeItem.grade = gradeItem.grade + (duration - answerItem.time)
                        gradeItem.overallTime = gradeItem.overallTime + (answerItem.time)
                        gradeItem.numberOfCorrectAnswers = gradeItem.numberOfCorrectAnswers + 1
                        gradeMap[studentEntry.key] = gradeItem
                    }
                }
            }
        }
        return gradeMap
    }


    fun removeActiveQuestionsReference(classroomTKId: String) {
        // Not gated by isCastingEnabled, unlike the add methods.
        activeQuestionsReference?.child(classroomTKId)?.removeValue()
    }

    fun removeActiveAnswers(classroomTKId: String) {
        answersReference?.child(classroomTKId)?.removeValue()
    }

    /**
     * Detaches the answers and connection listeners, leaving the classroom's nodes as they are.
     */
    fun detachListeners() {
        answersListener?.let { answersListenerRef?.removeEventListener(it) }
        answersListener = null
        // A fresh reference to the same path is enough here, because removal matches on path and
        // listener.
        connectionListener?.let { database.getReference(".info/connected").removeEventListener(it) }
        connectionListener = null
    }

    /**
     * Deletes the questions, active flag and answers nodes for the classroom, and detaches the
     * listeners. Unlike the add
     * methods, it does not check isCastingEnabled.
     */
    fun removeFirebaseListeners(classroomTKId: String) {
        // Detaching first keeps the answers listener from firing with an empty map when the
        // answers node is deleted below.
        detachListeners()
        questionsReference?.child(classroomTKId)?.removeValue()
        activeQuestionsReference?.child(classroomTKId)?.removeValue()
        answersReference?.child(classroomTKId)?.removeValue()
    }

    /**
     * Can use this method to change account type on the fly incase
     * user has changed his/her account type
     */
    fun setAccountType(isAccountPremium : Boolean) {
        // Affects only later calls. If premium is switched on after construction,
        // registerActivities must run again to bind the references.
        this.isAccountPremium = isAccountPremium
    }

}
