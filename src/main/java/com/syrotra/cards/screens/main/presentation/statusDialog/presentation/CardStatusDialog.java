package com.syrotra.cards.screens.main.presentation.statusDialog.presentation;

import androidx.fragment.app.DialogFragment;

public class CardStatusDialog extends DialogFragment {
  CardStatusPresenter presenter;
}
