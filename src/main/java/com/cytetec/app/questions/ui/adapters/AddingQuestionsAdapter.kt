/*
 * Backs an editable list of answer rows for a question: each row edits one string in list in
 * place, can be deleted, and can be marked as the single correct answer. Each Holder gets its own
 * EditTextListener when it is created, and binding points that listener at the row's index so
 * typing writes into the matching list slot. checkedAnswer holds the index of the marked row, or
 * -1 for none, and each change made by a click is reported through CorrectAnswerSelection.
 */
package com.cytetec.app.questions.ui.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.domain.utill.Toaster

class AddingQuestionsAdapter(val list: MutableList<String>, var correctAnswerSelection: CorrectAnswerSelection, var checkedAnswer: Int = -1) : RecyclerView.Adapter<AddingQuestionsAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_question_answers, parent, false)
        val editTextListener = EditTextListener()
        return Holder(view, editTextListener)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val clientHistory = list[position]
        holder.txtViewNumber.text = "${holder.adapterPosition + 1}. "
        // Must run before setText below, because setText fires onTextChanged, and the listener
        // would otherwise write this row's text into the slot of the row the holder showed before.
        holder.editTextListener.updatePosition(position)
        holder.editTextTitle.setText(clientHistory)
        holder.editTextTitle.hint = holder.editTextTitle.context.getString(R.string.write_answer)

        holder.imgViewDelete.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            // Deletion is allowed only while at least three answers exist, so at least two remain
            // afterwards.
            if (list.size >= 3) {
                if (currentPosition == checkedAnswer) {
                    checkedAnswer = -1
                    correctAnswerSelection.onCorrectAnswerSelected(checkedAnswer)
                } else if (currentPosition < checkedAnswer) {
                    checkedAnswer--
                    correctAnswerSelection.onCorrectAnswerSelected(checkedAnswer)
                }
                notifyDataSetChanged()
                // Removes by the holder's current adapter position.
                list.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
                // Rebinds every row from the removed index onward so their numbers and listener
                // positions match the shorter list.
                notifyItemRangeChanged(currentPosition, list.size)
            }
            else {
                Toaster.error(holder.imgViewDelete.context, holder.imgViewDelete.context.getString(R.string.minimum_answers_two))
            }
        }
        // The state is set from checkedAnswer, and only the click listener below changes it; an
        // OnClickListener fires on user clicks, so this assignment does not call back.
        holder.checkBokCorrectAnswer.isChecked = (checkedAnswer == holder.adapterPosition)
        holder.checkBokCorrectAnswer.setOnClickListener {
            // isChecked already reflects the toggle here, so unchecking the marked row clears the
            // selection to -1, and the full refresh unchecks whichever row was marked before.
            checkedAnswer = if (holder.checkBokCorrectAnswer.isChecked) holder.adapterPosition else -1
            correctAnswerSelection.onCorrectAnswerSelected(checkedAnswer)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount() = list.size

    inner class Holder(itemView: View, var editTextListener: EditTextListener) : RecyclerView.ViewHolder(itemView) {
        var txtViewNumber: TextView = itemView.findViewById(R.id.rowAddingQuestionTextViewNumbering)
        var editTextTitle: EditText = itemView.findViewById(R.id.rowAddingQuestionEditTextTitle)
        var imgViewDelete: ImageView = itemView.findViewById(R.id.rowAddingQuestionImageViewDelete)
        var checkBokCorrectAnswer: AppCompatCheckBox = itemView.findViewById(R.id.rowAddingQuestionCheckBox)

        init {
            editTextTitle.addTextChangedListener(editTextListener)
        }
    }

    inner class EditTextListener : TextWatcher {

        private var position: Int = 0

        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Stores the text as typed into the slot this holder is currently bound to.
            list[position] = charSequence.toString()
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Receives the index of the marked answer, or -1 when none is marked.
     */
    interface CorrectAnswerSelection {
        fun onCorrectAnswerSelected(position: Int)
    }

}
