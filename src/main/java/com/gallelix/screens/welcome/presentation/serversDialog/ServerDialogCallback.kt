package com.gallelix.screens.welcome.presentation.serversDialog

interface ServerDialogCallback {
    fun onSaveClicked(server: String)
    fun onItemClicked(server: String)
}
