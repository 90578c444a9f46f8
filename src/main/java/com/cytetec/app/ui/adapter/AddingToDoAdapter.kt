/*
 * Shows an editable, numbered list of strings in which every row's text edits are written straight
 * back into the shared `list` and a delete icon removes that row. Each Holder owns one
 * EditTextListener for its whole life, and each bind tells that listener which list index the row
 * now stands for. Because the watcher writes into `list`, the caller's list always holds the typed
 * text without any extra save step.
 */
package com.cytetec.app.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R

class AddingToDoAdapter(val list: MutableList<String>) : RecyclerView.Adapter<AddingToDoAdapter.Holder>() {

    /**
     * Each new holder gets its own watcher, added once in the Holder's init, so recycled rows
     * never collect extra watchers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_adding_todo,
                parent,
                false
            ),
            EditTextListener()
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // Numbering is one-based, so position 0 shows "1." and position 4 shows "5.".
        holder.txtViewNumber.text = "${position + 1}."
        // This must run before setText below, because setText fires onTextChanged, which writes
        // into list at the listener's position; with a stale index the new text would overwrite
        // another row's entry.
        holder.editTextListener.updatePosition(position)

        holder.editTextTitle.setText(item)
        holder.editTextTitle.hint = holder.editTextTitle.context.getString(R.string.enter_item_name)

        // The lambda captures the position from this bind, so it stays right only while later
        // notifications re-bind the row.
        holder.imgViewDelete.setOnClickListener {
            notifyDataSetChanged()
            list.removeAt(position)
            notifyItemRemoved(position)
            // Re-binds the rows from the removed index onward, so their numbers and listener
            // positions move down by one.
            notifyItemRangeChanged(position, list.size)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class Holder(itemView: View, var editTextListener: EditTextListener) :
        RecyclerView.ViewHolder(itemView) {
        var txtViewNumber: TextView = itemView.findViewById(R.id.rowAddingToDoTextViewNumbering)
        var editTextTitle: EditText = itemView.findViewById(R.id.rowAddingToDoEditTextTitle)
        var imgViewDelete: ImageView = itemView.findViewById(R.id.rowAddingToDoImageViewDelete)

        init {
            editTextTitle.addTextChangedListener(editTextListener)
        }
    }

    // Writes edited text back into the list at the row's current position
    inner class EditTextListener : TextWatcher {

        /**
         * Starts at 0 and holds whatever index the latest bind of its row supplied.
         */
        private var position: Int = 0

        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Each keystroke replaces the whole entry with the field's full current text.
            list[position] = charSequence.toString()
        }
    }
}
