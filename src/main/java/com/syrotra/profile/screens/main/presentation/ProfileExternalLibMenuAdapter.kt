package com.syrotra.profile.screens.main.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.profile.R
import com.syrotra.profile.screens.main.domain.dto.ProfileExternalLibMenuItem

class ProfileExternalLibMenuAdapter(
    private val context: Context?,
    private val viewModel: ProfileViewModel,
    private val callback: ProfileExternalLibMenuAdapterCallback
) : RecyclerView.Adapter<ProfileExternalLibMenuAdapter.Holder>() {
    interface ProfileExternalLibMenuAdapterCallback {
        fun onItemClicked(menuItem: ProfileExternalLibMenuItem)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items = viewModel.profileExternalLibMenuItems.toList()

    fun updateItems(items: List<ProfileExternalLibMenuItem>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_profile_menu, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).setText(items[position].title)
        holder.itemView.setOnClickListener { callback.onItemClicked(items[position]) }
    }
}
