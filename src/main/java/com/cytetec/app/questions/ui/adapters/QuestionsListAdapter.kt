/*
 * Lists questions by title, with a delete and an edit button per row. Deleting removes the item
 * from list directly and updates the view, while editing only forwards the item to
 * OnItemAdapterClicked together with the row's current position.
 */
package com.cytetec.app.questions.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked
import com.cytetec.app.questions.models.QuestionsItem

class QuestionsListAdapter(val list: MutableList<QuestionsItem>,  private val onItemClickListener: OnItemAdapterClicked<QuestionsItem>) : RecyclerView.Adapter<QuestionsListAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_questions_preview, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val questionsItem = list[position]
        holder.texViewTitle.text = questionsItem.title

        holder.imgViewDelete.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // A holder that is being removed or not yet laid out has no position, so the click is
            // ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            notifyDataSetChanged()
            // Removes by the holder's current adapter position; the following range notification
            // renumbers the remaining rows.
            list.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
            notifyItemRangeChanged(currentPosition, list.size)
        }

        holder.imgViewEdit.setOnClickListener {
            // The item is the one captured at bind time, while the position is read at click time,
            // so after deletions above this row the position passed is the current one.
            onItemClickListener.onItemAdapterClicked(questionsItem, holder.adapterPosition)
        }
    }

    override fun getItemCount() = list.size

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var texViewTitle: TextView = itemView.findViewById(R.id.rowQuestionTitle)
        var imgViewEdit: ImageView = itemView.findViewById(R.id.rowQuestionImageViewEdit)
        var imgViewDelete: ImageView = itemView.findViewById(R.id.rowQuestionImageViewDelete)

    }


}
