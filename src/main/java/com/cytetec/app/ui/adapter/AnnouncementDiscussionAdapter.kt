/*
 * Lists class activities by title and hands row taps and edit-icon taps to an ItemClicked listener
 * as list positions. It only reads the list and never changes it, so all handling of the tapped
 * item happens in the listener.
 */
package com.cytetec.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.domain.model.classActivities.ClassActivityModel
import com.cytetec.app.ui.listener.ItemClicked

class AnnouncementDiscussionAdapter(
    val list: List<ClassActivityModel>,
    private val onItemClickListener: ItemClicked
) : RecyclerView.Adapter<AnnouncementDiscussionAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_announcement_discussion,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]

        holder.txtViewTitle.text = item.title

        // Passes the position from this bind, so the receiver looks up the item in the same list
        // by index.
        holder.imgViewEdit.setOnClickListener {
            onItemClickListener.onEditClicked(position)
        }

        // A tap anywhere on the row, outside the edit icon, counts as opening the item rather than
        // editing it.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClicked(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtViewTitle: TextView = itemView.findViewById(R.id.rowClassActivityAnnouDiscuTextViewTitle)
        var imgViewEdit: ImageView = itemView.findViewById(R.id.rowClassActivityAnnouDiscuImageViewEdit)
    }

}
