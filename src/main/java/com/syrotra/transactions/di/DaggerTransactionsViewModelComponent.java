package com.syrotra.transactions.di;

import com.syrotra.common.data.repo.AllWalletsRepository;
import com.syrotra.common.data.repo.OperationSettingsRepository;
import com.syrotra.common.data.repo.ProfileRepository;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.data.repo.WalletsRepository;
import com.syrotra.common.di.CommonProvider;
import com.syrotra.common.domain.interactors.CommonWalletsInteractor_Factory;
import com.syrotra.common.domain.interactors.Kyc1Interactor;
import com.syrotra.common.domain.interactors.Kyc2Interactor;
import com.syrotra.common.domain.interactors.KycLimitInteractor;
import com.syrotra.common.domain.interactors.OperationKycVerificationInteractor;
import com.syrotra.common.domain.interactors.ProfileInteractor_Factory;
import com.syrotra.common.domain.interactors.SendCryptoInteractor;
import com.syrotra.common.phones.domain.LocalPhonesInteractor;
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewModel;

import dagger.internal.Preconditions;

public final class DaggerTransactionsViewModelComponent implements TransactionsViewModelComponent {
  private final CommonProvider commonProvider;

  private DaggerTransactionsViewModelComponent(CommonProvider commonProvider) {
    this.commonProvider = commonProvider;
  }

  public static TransactionsViewModelComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SendByPhoneViewModel viewModel) {
    CommonProvider common = commonProvider;
    TokenRepository tokenRepository = new TokenRepository(common.getTokenApiInterfaces());
    viewModel.commonWalletsInteractor = CommonWalletsInteractor_Factory.newInstance(new AllWalletsRepository(common.getWalletApiInterfaces()),
        new WalletsRepository(common.getWalletApiInterfaces()), common.syrotraAuth(), tokenRepository);
    viewModel.kyc1Interactor = new Kyc1Interactor(common.getKycApiInterfaces());
    viewModel.kyc2Interactor = new Kyc2Interactor(common.getKycApiInterfaces());
    viewModel.kycLimitInteractor = new KycLimitInteractor(common.getKycApiInterfaces());
    viewModel.localPhonesInteractor = new LocalPhonesInteractor(common.appContext(), common.getHistoryApiInterfaces());
    viewModel.operationKycVerificationInteractor = new OperationKycVerificationInteractor(new OperationSettingsRepository(common.getOperationSettingsApiInterfaces()));
    viewModel.profileInteractor = ProfileInteractor_Factory.newInstance(new ProfileRepository(common.getProfileApiInterfaces()), common.syrotraAuth(), tokenRepository);
    viewModel.sendCryptoInteractor = new SendCryptoInteractor(common.getSendCryptoApiInterfaces());
  }

  private static final class Builder implements TransactionsViewModelComponent.Builder {
    private CommonProvider commonProvider;

    @Override
    public Builder commonProvider(CommonProvider provider) {
      this.commonProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public TransactionsViewModelComponent build() {
      Preconditions.checkBuilderRequirement(commonProvider, CommonProvider.class);
      return new DaggerTransactionsViewModelComponent(commonProvider);
    }
  }
}
