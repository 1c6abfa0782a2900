package com.syrotra.transactions.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syrotra.common.presentation.customViews.PhoneView;
import com.syrotra.common.presentation.customViews.SelectedWalletView;
import com.syrotra.common.presentation.customViews.SendByAmountView;
import com.syrotra.common.presentation.customViews.minMax.MinMaxView;
import com.syrotra.transactions.R;

public final class FragmentSendCryptoByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhoneView phoneView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final SelectedWalletView selectedWalletView;

  @NonNull
  public final MinMaxView minMaxView;

  @NonNull
  public final SendByAmountView amountView;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvFee;

  private FragmentSendCryptoByPhoneBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.svContent = find(root, R.id.svContent);
    this.llBottom = find(root, R.id.llBottom);
    this.ivBack = find(root, R.id.ivBack);
    this.phoneView = find(root, R.id.phoneView);
    this.tvPhone = find(root, R.id.tvPhone);
    this.btnTransfer = find(root, R.id.btnTransfer);
    this.selectedWalletView = find(root, R.id.selectedWalletView);
    this.minMaxView = find(root, R.id.minMaxView);
    this.amountView = find(root, R.id.amountView);
    this.tvCoinsCount = find(root, R.id.tvCoinsCount);
    this.tvFee = find(root, R.id.tvFee);
  }

  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendCryptoByPhoneBinding bind(@NonNull View rootView) {
    return new FragmentSendCryptoByPhoneBinding(rootView);
  }
}
