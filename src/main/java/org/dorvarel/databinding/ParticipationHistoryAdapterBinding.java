/*
 * Gives typed access to the views of one participation_history_adapter row. The inflate overloads
 * create the row and pass its root to bind. bind takes the root itself as the container and
 * searches below it for the seven other views, throwing on the first one absent. A built binding
 * therefore holds every field, and getRoot and adapterContainerCl return the same
 * ConstraintLayout.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds participation_history_adapter: one quiz participation row, its ConstraintLayout root
 * being the rounded container.
 */
public final class ParticipationHistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adapterContainerCl;

  @NonNull
  public final TextView coefficientTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView matchNameTv;

  @NonNull
  public final TextView participationDateTv;

  @NonNull
  public final ImageView participationStatusIconIv;

  @NonNull
  public final TextView participationStatusTv;

  @NonNull
  public final TextView participationTimeTv;

  private ParticipationHistoryAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adapterContainerCl, @NonNull TextView coefficientTv,
      @NonNull ImageView iconIv, @NonNull TextView matchNameTv,
      @NonNull TextView participationDateTv, @NonNull ImageView participationStatusIconIv,
      @NonNull TextView participationStatusTv, @NonNull TextView participationTimeTv) {
    this.rootView = rootView;
    this.adapterContainerCl = adapterContainerCl;
    this.coefficientTv = coefficientTv;
    this.iconIv = iconIv;
    this.matchNameTv = matchNameTv;
    this.participationDateTv = participationDateTv;
    this.participationStatusIconIv = participationStatusIconIv;
    this.participationStatusTv = participationStatusTv;
    this.participationTimeTv = participationTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipationHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params written on the root in XML are dropped. For list
    // rows, the three-argument overload with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipationHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // while leaving the adding to the caller. A RecyclerView adapter passes false, since the list
    // attaches rows itself.
    View root = inflater.inflate(R.layout.participation_history_adapter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipationHistoryAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root rather than a child, since the finder searches only below
      // rootView. So the root is cast directly, and if it is another type this cast fails with
      // ClassCastException outside the missing-id path.
      ConstraintLayout adapterContainerCl = (ConstraintLayout) rootView;

      // id is set before each lookup, so on break it holds the first id not found. The order
      // checked is coefficient_tv, icon_iv, match_name_tv, participation_date_tv,
      // participation_status_icon_iv, participation_status_tv, participation_time_tv. The message
      // then shows that id's resource name.
      id = R.id.coefficient_tv;
      TextView coefficientTv = ViewBindings.findChildViewById(rootView, id);
      if (coefficientTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.match_name_tv;
      TextView matchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (matchNameTv == null) {
        break missingId;
      }

      id = R.id.participation_date_tv;
      TextView participationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (participationDateTv == null) {
        break missingId;
      }

      id = R.id.participation_status_icon_iv;
      ImageView participationStatusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (participationStatusIconIv == null) {
        break missingId;
      }

      id = R.id.participation_status_tv;
      TextView participationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (participationStatusTv == null) {
        break missingId;
      }

      id = R.id.participation_time_tv;
      TextView participationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (participationTimeTv == null) {
        break missingId;
      }

      // rootView is cast again here, so adapterContainerCl and the root field hold the same
      // object.
      return new ParticipationHistoryAdapterBinding((ConstraintLayout) rootView, adapterContainerCl,
          coefficientTv, iconIv, matchNameTv, participationDateTv, participationStatusIconIv,
          participationStatusTv, participationTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
