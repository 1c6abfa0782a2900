package com.syrotra.common.screens.languageDialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syrotra.common.R
import com.syrotra.common.domain.dto.Language

interface LanguageDialogCallback {
    fun onItemClicked(language: Language)
}

object LanguageDialog {
    fun show(fragmentManager: FragmentManager, callback: LanguageDialogCallback, languages: List<Language>, current: Language) =
        ChoiceDialog.show(fragmentManager, R.string.profile_menu_language, languages, current, { it.name }, callback::onItemClicked)
}

/** A list to pick one item from, the current one checked; a pick closes it. */
class ChoiceDialog : DialogFragment() {
    companion object {
        fun <T> show(fragmentManager: FragmentManager, @StringRes title: Int, items: List<T>, current: T, label: (T) -> String, onPick: (T) -> Unit) =
            ChoiceDialog().also { dialog ->
                dialog.title = title
                dialog.labels = items.map(label)
                dialog.checked = items.indexOf(current)
                dialog.onPick = { onPick(items[it]) }
            }.show(fragmentManager, "ChoiceDialog")
    }

    private var title = 0
    private var labels = emptyList<String>()
    private var checked = -1
    private var onPick: (Int) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext()).setTitle(title)
        .setSingleChoiceItems(labels.toTypedArray(), checked) { dialog, which ->
            dialog.dismiss()
            onPick(which)
        }.create()
}
