/*
 * Keeps no list of its own: every method reads and changes the list returned by
 * SharedPrefs.getBetslip, and each public change ends in updateDisplay. put does the
 * one-bet-per-match replacement that both add methods share. The add methods return the ids it
 * displaced.
 */
package org.dorvarel.services.betlist;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.bus.BetlistUpdatedMessage;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.utils.SharedPrefs;
import org.greenrobot.eventbus.EventBus;

/**
 * The bet slip of the app, kept in SharedPrefs.getBetslip (which BetslipController reads); every
 * change is posted as BetlistUpdatedMessage.
 */
@Singleton
public class DefaultBetListAppender implements BetListAppender {
    private final Context context;

    @Inject
    public DefaultBetListAppender(Context context) {
        this.context = context;
    }

    /**
     * Mutations change this list in place and save nothing here, so they take effect only if each
     * call returns the same held list.
     */
    private List<BetModel> bets() {
        return SharedPrefs.getBetslip(context);
    }

    @Override
    public List<Long> addBetToList(BetModel bet) {
        List<Long> replaced = put(bet);
        updateDisplay();
        return replaced;
    }

    @Override
    public List<Long> addBetsToList(List<BetModel> newBets) {
        // A single update is posted after the whole batch, not one per bet.
        List<Long> replaced = new ArrayList<>();
        for (BetModel bet : newBets) {
            replaced.addAll(put(bet));
        }
        updateDisplay();
        return replaced;
    }

    /**
     * Example: the list holds bet 5 on match 1 and bet 7 on match 2. Putting bet 9 on match 1
     * removes 5 and returns [5], leaving 7 then 9. Putting bet 5 again removes the old 5 without
     * reporting it, so a re-added bet is not counted as replaced.
     */
    private List<Long> put(BetModel bet) {
        List<Long> replaced = new ArrayList<>();
        Iterator<BetModel> it = bets().iterator();
        while (it.hasNext()) {
            BetModel held = it.next();
            if (held.getGrabbedBetId() == bet.getGrabbedBetId()) {
                it.remove();
            } else if (held.getMatch().getId().equals(bet.getMatch().getId())) {
                replaced.add(held.getGrabbedBetId());
                it.remove();
            }
        }
        // The new bet always goes last, after any removals.
        bets().add(bet);
        return replaced;
    }

    @Override
    public boolean isSelectedBetAlready(long betId) {
        for (BetModel bet : bets()) {
            if (bet.getGrabbedBetId() == betId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isMatchBettedAlready(long matchId) {
        for (BetModel bet : bets()) {
            if (bet.getMatch().getId() == matchId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeBet(long betId) {
        Iterator<BetModel> it = bets().iterator();
        while (it.hasNext()) {
            // Every entry with this id is removed, and updateDisplay runs even when none matched.
            if (it.next().getGrabbedBetId() == betId) {
                it.remove();
            }
        }
        updateDisplay();
    }

    @Override
    public void clearBets() {
        bets().clear();
        updateDisplay();
    }

    @Override
    public int getBetsCount() {
        return bets().size();
    }

    @Override
    public boolean isEmpty() {
        return bets().isEmpty();
    }

    @Override
    public void updateDisplay() {
        EventBus.getDefault().post(new BetlistUpdatedMessage());
    }
}
