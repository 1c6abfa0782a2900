package com.gallelix.di;

import androidx.appcompat.app.AppCompatActivity;

import com.gallelix.screens.notifications.interactors.NotificationsInteractor;
import com.gallelix.screens.predictions.list.data.PredictionStorage;
import com.gallelix.screens.predictions.list.presentation.howItWorks.HowItsWorksPredictionStorage;
import com.gallelix.screens.quotes.list.data.QuotesStorage;
import com.gallelix.view.SyrotraLaunchActivity;
import com.syrotra.common.data.repo.ProfileRepository;
import com.syrotra.common.data.repo.TokenRepository;
import com.syrotra.common.di.CommonProvider;
import com.syrotra.common.domain.interactors.ProfileInteractor_Factory;
import com.syrotra.common.presentation.activity.CommonActivity;
import com.syrotra.repositories.notifications.NotificationRepository;

import dagger.internal.Preconditions;

public final class DaggerSyrotraActivityComponent implements SyrotraActivityComponent {
  private final AppCompatActivity activity;

  private final SyrotraComponent syrotraComponent;

  private DaggerSyrotraActivityComponent(AppCompatActivity activity, SyrotraComponent syrotraComponent) {
    this.activity = activity;
    this.syrotraComponent = syrotraComponent;
  }

  public static SyrotraActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CommonActivity activity) {
  }

  @Override
  public void inject(SyrotraLaunchActivity instance) {
    CommonProvider common = syrotraComponent.commonProvider();
    instance.predictionStorage = new PredictionStorage(activity);
    instance.quotesStorage = new QuotesStorage(activity);
    instance.predictionHowItsWorksStorage = new HowItsWorksPredictionStorage(activity);
    instance.notificationsInteractor = new NotificationsInteractor(new NotificationRepository(common.getProfileApiInterfaces(), syrotraComponent.sharedPreferences()));
    instance.profileInteractor = ProfileInteractor_Factory.newInstance(new ProfileRepository(common.getProfileApiInterfaces()), common.syrotraAuth(), new TokenRepository(common.getTokenApiInterfaces()));
  }

  private static final class Builder implements SyrotraActivityComponent.Builder {
    private AppCompatActivity activity;

    private SyrotraComponent syrotraComponent;

    @Override
    public Builder activity(AppCompatActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder syrotraComponent(SyrotraComponent component) {
      this.syrotraComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public SyrotraActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, AppCompatActivity.class);
      Preconditions.checkBuilderRequirement(syrotraComponent, SyrotraComponent.class);
      return new DaggerSyrotraActivityComponent(activity, syrotraComponent);
    }
  }
}
