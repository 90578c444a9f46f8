/*
 * Shows a list of strings as numbered rows, with each row's number taken from its adapter
 * position.
 */
package com.cytetec.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytetec.app.R

class ShowToDoAdapter(val list: List<String>) : RecyclerView.Adapter<ShowToDoAdapter.Holder>() {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtViewNumber = itemView.findViewById<TextView>(R.id.rowShowToDoTextViewNumbering)
        var txtViewTitle = itemView.findViewById<TextView>(R.id.rowShowToDoEditTextTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_show_todo, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val s = list[position]
        // Numbering is 1-based: position 0 shows "1. ".
        holder.txtViewNumber.text = "${position+1}. "
        holder.txtViewTitle.text = s
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
