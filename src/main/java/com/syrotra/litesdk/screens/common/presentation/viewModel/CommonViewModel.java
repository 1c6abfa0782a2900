package com.syrotra.litesdk.screens.common.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import com.syrotra.common.domain.dto.AnalyticsEventHandlerDto;
import com.syrotra.common.domain.dto.ApiError;
import com.syrotra.common.domain.interactors.CommonInteractor;
import com.syrotra.common.presentation.SyrotraCommon;
import com.syrotra.common.presentation.navigation.NavigationManager;
import com.syrotra.common.presentation.viewModel.CommonViewState;
import com.syrotra.litesdk.di.LiteSDKViewModelComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the lite SDK's view models: the state the screen shows, the component that injects the
 * view model (built from the entry object for the activity that shows it), navigation, errors and
 * analytics.
 */
public abstract class CommonViewModel<VS extends CommonViewState> extends ViewModel {
    private VS viewState;
    private LiteSDKViewModelComponent viewModelComponent;
    private final List<CommonInteractor> interactors = new ArrayList<>();

    protected abstract VS initViewState();

    public VS getViewState() {
        if (viewState == null) viewState = initViewState();
        return viewState;
    }

    public LiteSDKViewModelComponent getViewModelComponent() {
        if (viewModelComponent == null) {
            SyrotraCommon common = SyrotraCommon.Companion.getINSTANCE();
            viewModelComponent = (LiteSDKViewModelComponent) common.viewModelComponent(common.getNavigationManager().getActivity());
        }
        return viewModelComponent;
    }

    public NavigationManager getNavigationManager() {
        return SyrotraCommon.Companion.getINSTANCE().getNavigationManager();
    }

    protected void setupInteractors(CommonInteractor... list) {
        interactors.addAll(Arrays.asList(list));
    }

    public void onError(ApiError error) {
        getViewState().getError().setValue(error);
    }

    public void sendAnalytics(AnalyticsEventHandlerDto event) {
        getViewState().getHandleAnalytics().postValue(event);
    }

    @Override
    protected void onCleared() {
        for (CommonInteractor interactor : interactors) interactor.dispose();
    }
}
