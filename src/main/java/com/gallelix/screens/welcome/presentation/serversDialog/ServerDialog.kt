package com.gallelix.screens.welcome.presentation.serversDialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallelix.R

/** Lists the backend servers with the current one checked; a choice applies at once. */
class ServerDialog : DialogFragment() {
    companion object {
        private const val TAG = "ServerDialog"

        fun show(fragmentManager: FragmentManager, callback: ServerDialogCallback, servers: List<String>, current: String) =
            ServerDialog().also {
                it.callback = callback
                it.arguments = Bundle().apply {
                    putStringArray("servers", servers.toTypedArray())
                    putString("current", current)
                }
            }.show(fragmentManager, TAG)
    }

    private var callback: ServerDialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val servers = requireArguments().getStringArray("servers")!!
        var selected = servers.indexOf(requireArguments().getString("current"))
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.welcome_change_server)
            .setSingleChoiceItems(servers, selected) { _, which ->
                selected = which
                callback?.onItemClicked(servers[which])
            }
            .setPositiveButton(R.string.server_dialog_save) { _, _ -> servers.getOrNull(selected)?.let { callback?.onSaveClicked(it) } }
            .create()
    }
}
