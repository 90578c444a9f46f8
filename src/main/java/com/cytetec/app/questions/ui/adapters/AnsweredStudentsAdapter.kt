/*
 * Shows one card per student, either as a leaderboard with total time and correct answers or as a
 * count of answered questions, chosen once by isLeaderboard. Both modes show a count over size,
 * which comes only from setQuestionsSize, so that method has to be called before the rows are
 * bound, or the adapter refreshed after it. Rank follows list order, and the adapter does no
 * sorting of its own.
 */
package com.cytetec.app.questions.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.mikhaellopez.circularimageview.CircularImageView
import com.cytetec.app.R
import com.cytetec.app.domain.utill.UIUtilities
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.questions.models.StudentDTO

class AnsweredStudentsAdapter(val students: List<StudentDTO>, private val isLeaderboard: Boolean = false): RecyclerView.Adapter<AnsweredStudentsAdapter.Holder>() {
    
    /**
     * Denominator for every grade label; stays 0 until setQuestionsSize is called.
     */
    private var size = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_students_leaderboard, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val studentDTO = students[position]
        holder.studentRank.text = "${(position + 1)}. "
        // The stored bitmap is used unless it is missing or the photo is recognised as the old
        // default image, in which case the bundled default drawable is shown.
        if (studentDTO.image != null && !UIUtilities.isOldDefaultStudentImage(holder.studentImage.context, studentDTO.photo)) {
            holder.studentImage.setImageBitmap(studentDTO.image)
        }
        else
            holder.studentImage.setImageDrawable(ResourcesCompat.getDrawable(holder.studentImage.context.resources, R.drawable.student_default, null))
        holder.studentName.text = studentDTO.firstName + " " + studentDTO.lastName

        if (isLeaderboard) {
            holder.timerContainer.visibility = View.VISIBLE
            holder.separator.visibility = View.VISIBLE
            // A missing gradeItem shows time "0" and a grade of 0, for example "0/10" when size is
            // 10.
            holder.studentTime.text = "${studentDTO.gradeItem?.overallTime ?: "0"}"
            val params = holder.cardView.layoutParams
            // Leaderboard cards are 140dp wide and plain cards 80dp; layoutParams is reassigned so
            // the width change is applied to the recycled view.
            params.width = Utils.convertDpToPixel(140f, holder.cardView.context).toInt()
            holder.cardView.layoutParams = params

            holder.studentGrade.text = "${studentDTO.gradeItem?.numberOfCorrectAnswers ?: 0}/$size"
            studentDTO.gradeItem?.let { gradeItem ->
                if (holder.adapterPosition == 0 && gradeItem.numberOfCorrectAnswers > 0) {
                    holder.container.setBackgroundColor(ContextCompat.getColor(holder.container.context, R.color.colorPrimary))
                    holder.studentRank.setTextColor(ContextCompat.getColor(holder.container.context, R.color.white))
                    holder.studentName.setTextColor(ContextCompat.getColor(holder.container.context, R.color.white))
                }
                else {
                    holder.container.setBackgroundColor(ContextCompat.getColor(holder.container.context, R.color.white))
                    holder.studentRank.setTextColor(ContextCompat.getColor(holder.container.context, R.color.grey_600))
                    holder.studentName.setTextColor(ContextCompat.getColor(holder.container.context, R.color.grey_600))
                }
            }

        }
        else {
            holder.timerContainer.visibility = View.GONE
            holder.separator.visibility = View.GONE
            val params = holder.cardView.layoutParams
            params.width = Utils.convertDpToPixel(80f, holder.cardView.context).toInt()
            holder.cardView.layoutParams = params
            holder.studentGrade.text = when {
                // Both null and 0 answered questions show a dash: with size 10, a count of 7 gives
                // "7/10" and 0 gives "-/10".
                studentDTO.sizeOfAnsweredQuestions != null && studentDTO.sizeOfAnsweredQuestions != 0 -> "${studentDTO.sizeOfAnsweredQuestions}/$size"
                else -> "-/$size"
            }
        }

    }

    override fun getItemCount() = students.size

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var studentRank: TextView = itemView.findViewById(R.id.itemLeaderboardTxtViewNumber)
        var studentImage: CircularImageView = itemView.findViewById(R.id.itemLeaderboardImageViewStudent)
        var container: RelativeLayout = itemView.findViewById(R.id.itemLeaderboardContainer)
        var studentName: TextView = itemView.findViewById(R.id.itemLeaderboardTxtViewName)
        var studentGrade: TextView = itemView.findViewById(R.id.itemLeaderboardTxtViewGrade)
        var studentTime: TextView = itemView.findViewById(R.id.itemLeaderboardTxtViewTime)
        var separator: View = itemView.findViewById(R.id.itemLeaderboardViewSeparator)
        var timerContainer: LinearLayout = itemView.findViewById(R.id.timerContainer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
    }

    /**
     * Sets the total used in the grade labels; it does not refresh rows already bound.
     */
    fun setQuestionsSize(size: Int) {
        this.size = size
    }
}
