/*
 * Binds the item_active_competition_match layout, a ConstraintLayout row, to fields for its team
 * names and icons, date and time, sport title, bet type label and a RecyclerView of bets. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves each child by ID
 * in a fixed order and throws as soon as one is missing, so a returned instance has every field
 * non-null. The competitionItemMatch field is the root itself rather than a child.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class ItemActiveCompetitionMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTeamIcon;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView betTypeName;

  @NonNull
  public final RecyclerView betsRecycle;

  /**
   * Same object as rootView: bind fills it with the cast root instead of a lookup, so it and
   * getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout competitionItemMatch;

  @NonNull
  public final LinearLayout containerDateTime;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView homeTeamIcon;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleSport;

  @NonNull
  public final ImageView titleSportIcon;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Private, so instances come only from bind, which passes views that were all found.
   */
  private ItemActiveCompetitionMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTeamIcon, @NonNull TextView awayTeamName,
      @NonNull TextView betTypeName, @NonNull RecyclerView betsRecycle,
      @NonNull ConstraintLayout competitionItemMatch, @NonNull LinearLayout containerDateTime,
      @NonNull TextView date, @NonNull ImageView homeTeamIcon, @NonNull TextView homeTeamName,
      @NonNull TextView time, @NonNull LinearLayout titleContainer, @NonNull TextView titleSport,
      @NonNull ImageView titleSportIcon, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.awayTeamIcon = awayTeamIcon;
    this.awayTeamName = awayTeamName;
    this.betTypeName = betTypeName;
    this.betsRecycle = betsRecycle;
    this.competitionItemMatch = competitionItemMatch;
    this.containerDateTime = containerDateTime;
    this.date = date;
    this.homeTeamIcon = homeTeamIcon;
    this.homeTeamName = homeTeamName;
    this.time = time;
    this.titleContainer = titleContainer;
    this.titleSport = titleSport;
    this.titleSportIcon = titleSportIcon;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveCompetitionMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the row is created detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveCompetitionMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root itself, not the parent; the
    // manual addView below does the attaching. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_active_competition_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveCompetitionMatchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step assigns id before its lookup, so a break exits with id holding the
    // first missing view's ID, in the order away_team_icon through top_container. Views after the
    // missing one are not searched.
    missingId: {
      id = R.id.away_team_icon;
      ImageView awayTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamIcon == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.bet_type_name;
      TextView betTypeName = ViewBindings.findChildViewById(rootView, id);
      if (betTypeName == null) {
        break missingId;
      }

      id = R.id.bets_recycle;
      RecyclerView betsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (betsRecycle == null) {
        break missingId;
      }

      // No lookup for this one: the root view is reused, so this step cannot break. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any later lookup runs.
      ConstraintLayout competitionItemMatch = (ConstraintLayout) rootView;

      id = R.id.container_date_time;
      LinearLayout containerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (containerDateTime == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.home_team_icon;
      ImageView homeTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamIcon == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_sport;
      TextView titleSport = ViewBindings.findChildViewById(rootView, id);
      if (titleSport == null) {
        break missingId;
      }

      id = R.id.title_sport_icon;
      ImageView titleSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleSportIcon == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ItemActiveCompetitionMatchBinding((ConstraintLayout) rootView, awayTeamIcon,
          awayTeamName, betTypeName, betsRecycle, competitionItemMatch, containerDateTime, date,
          homeTeamIcon, homeTeamName, time, titleContainer, titleSport, titleSportIcon,
          topContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the absent view, and the error surfaces as an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
