/*
 * Binds the competition rankings layout. inflate builds the view tree, and bind resolves each
 * required child by id into final fields, throwing with the resource name of the first one
 * missing. Two children, top_info_container and user_place, are included layouts and become nested
 * bindings, CompetitionTopInfoContainerBinding and ItemCompetitionUserInfoBinding, built from the
 * found views. There are two RecyclerView lists, listMegaUsers and listSlotUsers, each with its
 * own title TextView. The root must be a ConstraintLayout.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class FragmentCompetitionRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so bind checks only that they are present and requires
   * no specific widget class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView listMegaUsers;

  @NonNull
  public final RecyclerView listSlotUsers;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView titleMegaWinners;

  @NonNull
  public final TextView titleSlotWinners;

  /**
   * Nested bindings for included layouts; reach their inner views through these objects, because
   * this class holds no direct field for them.
   */
  @NonNull
  public final CompetitionTopInfoContainerBinding topInfoContainer;

  @NonNull
  public final ItemCompetitionUserInfoBinding userPlace;

  /**
   * Private, so a binding exists only after bind has found all eleven children.
   */
  private FragmentCompetitionRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull Group errorGroup,
      @NonNull TextView errorMessage, @NonNull RecyclerView listMegaUsers,
      @NonNull RecyclerView listSlotUsers, @NonNull FrameLayout progressBar,
      @NonNull TextView titleMegaWinners, @NonNull TextView titleSlotWinners,
      @NonNull CompetitionTopInfoContainerBinding topInfoContainer,
      @NonNull ItemCompetitionUserInfoBinding userPlace) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.errorGroup = errorGroup;
    this.errorMessage = errorMessage;
    this.listMegaUsers = listMegaUsers;
    this.listSlotUsers = listSlotUsers;
    this.progressBar = progressBar;
    this.titleMegaWinners = titleMegaWinners;
    this.titleSlotWinners = titleSlotWinners;
    this.topInfoContainer = topInfoContainer;
    this.userPlace = userPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asks to attach, so the inflated root itself is
    // returned; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_competition_rankings, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionRankingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order written below and stop at the first miss. For example, if both
    // divider_1 and user_place are missing, the error names divider_1.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.list_mega_users;
      RecyclerView listMegaUsers = ViewBindings.findChildViewById(rootView, id);
      if (listMegaUsers == null) {
        break missingId;
      }

      id = R.id.list_slot_users;
      RecyclerView listSlotUsers = ViewBindings.findChildViewById(rootView, id);
      if (listSlotUsers == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_mega_winners;
      TextView titleMegaWinners = ViewBindings.findChildViewById(rootView, id);
      if (titleMegaWinners == null) {
        break missingId;
      }

      id = R.id.title_slot_winners;
      TextView titleSlotWinners = ViewBindings.findChildViewById(rootView, id);
      if (titleSlotWinners == null) {
        break missingId;
      }

      id = R.id.top_info_container;
      View topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }
      // The top info view is wrapped only after its null check, so the nested bind never receives
      // null.
      CompetitionTopInfoContainerBinding binding_topInfoContainer = CompetitionTopInfoContainerBinding.bind(topInfoContainer);

      id = R.id.user_place;
      View userPlace = ViewBindings.findChildViewById(rootView, id);
      if (userPlace == null) {
        break missingId;
      }
      // Built the same way as the top info binding: the user place view is wrapped only once it
      // has been found.
      ItemCompetitionUserInfoBinding binding_userPlace = ItemCompetitionUserInfoBinding.bind(userPlace);

      // All eleven lookups succeeded; the root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new FragmentCompetitionRankingsBinding((ConstraintLayout) rootView, divider1, divider2,
          errorGroup, errorMessage, listMegaUsers, listSlotUsers, progressBar, titleMegaWinners,
          titleSlotWinners, binding_topInfoContainer, binding_userPlace);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
