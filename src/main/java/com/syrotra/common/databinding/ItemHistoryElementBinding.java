package com.syrotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syrotra.common.R;

/**
 * View binding for item_history_element; the root LinearLayout is also exposed as llHistoryItem.
 */
public final class ItemHistoryElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView fiatAmount;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageStatus;

  @NonNull
  public final LinearLayout llHistoryItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeFull;

  private ItemHistoryElementBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView fiatAmount, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageStatus, @NonNull LinearLayout llHistoryItem,
      @NonNull TextView title, @NonNull TextView typeFull) {
    this.rootView = rootView;
    this.amount = amount;
    this.fiatAmount = fiatAmount;
    this.image = image;
    this.imageStatus = imageStatus;
    this.llHistoryItem = llHistoryItem;
    this.title = title;
    this.typeFull = typeFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root the inflated view, not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_history_element, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate: rootView must already hold all six child views with these IDs.
   */
  @NonNull
  public static ItemHistoryElementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.fiatAmount;
      TextView fiatAmount = rootView.findViewById(id);
      if (fiatAmount == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageStatus;
      AppCompatImageView imageStatus = rootView.findViewById(id);
      if (imageStatus == null) {
        break missingId;
      }

      // The root itself is this view, so there is no lookup; a root that is not a LinearLayout
      // fails with ClassCastException, not the missing-view error.
      LinearLayout llHistoryItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeFull;
      TextView typeFull = rootView.findViewById(id);
      if (typeFull == null) {
        break missingId;
      }

      return new ItemHistoryElementBinding((LinearLayout) rootView, amount, fiatAmount, image,
          imageStatus, llHistoryItem, title, typeFull);
    }
    // id still holds the last ID tried, which is the one not found; getResourceName throws if that
    // ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
