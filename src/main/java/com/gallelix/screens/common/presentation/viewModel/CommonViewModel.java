package com.gallelix.screens.common.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import com.gallelix.Syrotra;
import com.gallelix.di.DaggerSyrotraViewModelComponent;
import com.gallelix.di.SyrotraViewModelComponent;
import com.syrotra.common.presentation.viewModel.CommonViewState;

/** Base of the app's view models: the state the screen shows and the component that injects the view model. */
public abstract class CommonViewModel<VS extends CommonViewState> extends ViewModel {
    private VS viewState;
    private SyrotraViewModelComponent viewModelComponent;

    public abstract VS initViewState();

    public VS getViewState() {
        if (viewState == null) viewState = initViewState();
        return viewState;
    }

    public SyrotraViewModelComponent getViewModelComponent() {
        if (viewModelComponent == null) {
            viewModelComponent = DaggerSyrotraViewModelComponent.builder().syrotraComponent(Syrotra.component).build();
        }
        return viewModelComponent;
    }
}
