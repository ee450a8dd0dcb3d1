/*
 * Connects a ScoreSlide to the views in its layout. The constructor looks up each required view by
 * id inside source and stores it in the matching target field. For the clickable views it also
 * attaches a debouncing listener that forwards to a handler on the target. unbind undoes all of
 * this, clearing every field and listener, and may run only once per binding. A lookup fails at
 * construction if its id is absent from the layout.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ScoreSlide_ViewBinding implements Unbinder {
    /**
     * The slide being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ScoreSlide target;

    /**
     * Views that carry click listeners, kept here so unbind can still detach the listeners after
     * the target's own fields are cleared; each is the same object as the matching target field.
     */
    private View scoreClickView;
    private View homeImageClickView;
    private View awayImageClickView;
    private View subscoreClickView;
    private View notificationsClickView;
    private View statsClickView;
    private View historyClickView;
    private View fansClickView;
    private View betsClickView;
    private View leagueNameClickView;

    public ScoreSlide_ViewBinding(final ScoreSlide target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast for the target field,
        // remembered for unbind and given its listener.
        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.timeOrDate, "field 'dateTime'", TextView.class);
        target.homeTeam = Utils.findRequiredViewAsType(source, R.id.homeTeam, "field 'homeTeam'", TextView.class);
        target.awayTeam = Utils.findRequiredViewAsType(source, R.id.awayTeam, "field 'awayTeam'", TextView.class);
        // When a view is both a field and a click target, the description names both uses, so an
        // error for a missing view reports each one.
        view = Utils.findRequiredView(source, R.id.score, "field 'score' and method 'onScoreClick'");
        target.score = Utils.castView(view, R.id.score, "field 'score'", TextView.class);
        scoreClickView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap calls onScoreClick once; this handler and those for
        // subscore and leagueName pass the clicked view on, while the others take no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScoreClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeImage, "field 'homeImage' and method 'onHomeClick'");
        target.homeImage = Utils.castView(view, R.id.homeImage, "field 'homeImage'", ImageView.class);
        homeImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.awayImage, "field 'awayImage' and method 'onAwayClick'");
        target.awayImage = Utils.castView(view, R.id.awayImage, "field 'awayImage'", ImageView.class);
        awayImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAwayClick();
            }
        });
        // container, progress, scoreView, hasBets and hasComments are bound as plain View with no
        // cast.
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
        target.scoreView = Utils.findRequiredView(source, R.id.scoreView, "field 'scoreView'");
        view = Utils.findRequiredView(source, R.id.subscore, "field 'subscore' and method 'onSubscoreClick'");
        target.subscore = Utils.castView(view, R.id.subscore, "field 'subscore'", TextView.class);
        subscoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscoreClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'onNotificationsClick'");
        // Stored as a plain View without a cast; stats, history, fans and bets below are bound the
        // same way.
        target.notifications = view;
        notificationsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotificationsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.stats, "field 'stats' and method 'onStatsClick'");
        target.stats = view;
        statsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onHistoryClick'");
        target.history = view;
        historyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fans, "field 'fans' and method 'onFansClick'");
        target.fans = view;
        fansClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFansClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bets, "field 'bets' and method 'onBetsClick'");
        target.bets = view;
        betsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBetsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.leagueName, "field 'leagueName' and method 'onLeagueNameClick'");
        target.leagueName = Utils.castView(view, R.id.leagueName, "field 'leagueName'", TextView.class);
        leagueNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeagueNameClick(p0);
            }
        });
        // The remaining views are display-only and get no listener, so they have no entry among
        // the click-view fields.
        target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
        target.kickOff = Utils.findRequiredViewAsType(source, R.id.kickOff, "field 'kickOff'", TextView.class);
        target.hasBets = Utils.findRequiredView(source, R.id.hasBets, "field 'hasBets'");
        target.hasComments = Utils.findRequiredView(source, R.id.hasComments, "field 'hasComments'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AppCompatTextView.class);
        target.quizChallengeBtn = Utils.findRequiredViewAsType(source, R.id.quiz_challenge_btn, "field 'quizChallengeBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Taking the target and nulling the field before any clearing means any later call finds
        // null and throws.
        ScoreSlide target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields drops its references into the bound view tree.
        target.dateTime = null;
        target.homeTeam = null;
        target.awayTeam = null;
        target.score = null;
        target.homeImage = null;
        target.awayImage = null;
        target.container = null;
        target.progress = null;
        target.timeView = null;
        target.scoreView = null;
        target.subscore = null;
        target.notifications = null;
        target.stats = null;
        target.history = null;
        target.fans = null;
        target.bets = null;
        target.leagueName = null;
        target.sportIcon = null;
        target.kickOff = null;
        target.hasBets = null;
        target.hasComments = null;
        target.banner = null;
        target.quizChallengeBtn = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners
        // capture target, so a view that outlives the binding would otherwise still call into the
        // slide.
        scoreClickView.setOnClickListener(null);
        scoreClickView = null;
        homeImageClickView.setOnClickListener(null);
        homeImageClickView = null;
        awayImageClickView.setOnClickListener(null);
        awayImageClickView = null;
        subscoreClickView.setOnClickListener(null);
        subscoreClickView = null;
        notificationsClickView.setOnClickListener(null);
        notificationsClickView = null;
        statsClickView.setOnClickListener(null);
        statsClickView = null;
        historyClickView.setOnClickListener(null);
        historyClickView = null;
        fansClickView.setOnClickListener(null);
        fansClickView = null;
        betsClickView.setOnClickListener(null);
        betsClickView = null;
        leagueNameClickView.setOnClickListener(null);
        leagueNameClickView = null;
    }
}
