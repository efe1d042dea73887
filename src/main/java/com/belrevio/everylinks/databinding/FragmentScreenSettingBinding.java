/*
 * Binds the fragment_screen_setting layout: a ScrollView root and four RecyclerViews found by ID.
 * inflate builds the tree, optionally attaches it to a parent, and passes it to bind. bind
 * resolves the four IDs in order and constructs the binding only when all are found. Otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package com.belrevio.everylinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ixrara.libchecker.DensityUtils;
import com.belrevio.everylinks.R;

public final class FragmentScreenSettingBinding implements ViewBinding {
  /**
   * bind casts the received root to ScrollView, so a tree with another top view type throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerDisplay;

  @NonNull
  public final RecyclerView recyclerViewClarity;

  @NonNull
  public final RecyclerView recyclerViewFps;

  @NonNull
  public final RecyclerView recyclerViewScreenSize;

  private FragmentScreenSettingBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerDisplay, @NonNull RecyclerView recyclerViewClarity,
      @NonNull RecyclerView recyclerViewFps, @NonNull RecyclerView recyclerViewScreenSize) {
    this.rootView = rootView;
    this.recyclerDisplay = recyclerDisplay;
    this.recyclerViewClarity = recyclerViewClarity;
    this.recyclerViewFps = recyclerViewFps;
    this.recyclerViewScreenSize = recyclerViewScreenSize;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in field order, and a null result skips the remaining ones. If
      // recyclerViewFps is the first missing view, id is R.id.recyclerViewFps when control leaves
      // the block.
      id = R.id.recyclerDisplay;
      RecyclerView recyclerDisplay = (RecyclerView) DensityUtils.findViewById(rootView, id);
      if (recyclerDisplay == null) {
        break missingId;
      }

      id = R.id.recyclerViewClarity;
      RecyclerView recyclerViewClarity = (RecyclerView) DensityUtils.findViewById(rootView, id);
      if (recyclerViewClarity == null) {
        break missingId;
      }

      id = R.id.recyclerViewFps;
      RecyclerView recyclerViewFps = (RecyclerView) DensityUtils.findViewById(rootView, id);
      if (recyclerViewFps == null) {
        break missingId;
      }

      id = R.id.recyclerViewScreenSize;
      RecyclerView recyclerViewScreenSize = (RecyclerView) DensityUtils.findViewById(rootView, id);
      if (recyclerViewScreenSize == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so none of the stored RecyclerViews is null.
      return new FragmentScreenSettingBinding((ScrollView) rootView, recyclerDisplay,
          recyclerViewClarity, recyclerViewFps, recyclerViewScreenSize);
    }
    // Only a break leads here. The failed id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
