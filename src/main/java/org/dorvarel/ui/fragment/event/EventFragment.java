/*
 * Shows the current user's events in a vertical list and loads them through the load interactor,
 * both when the view is created and on every swipe refresh. A tapped event becomes a message on
 * the default EventBus, chosen by the event's type. The clean button hides the list behind an undo
 * snackbar. The user's local events are removed and the list gets a new adapter only when that
 * snackbar is dismissed without undo; isUndo carries the choice from the action click to the
 * dismissal callback.
 */
package org.dorvarel.ui.fragment.event;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.DialogForMatchNotificationMessage;
import org.dorvarel.bus.DisplayAchievementDialogMessage;
import org.dorvarel.bus.DisplayBetDialogMessage;
import org.dorvarel.bus.DisplayCallbackMessage;
import org.dorvarel.bus.DisplayChallengeAcceptedDialogMessage;
import org.dorvarel.bus.DisplayChallengeResultDialogMessage;
import org.dorvarel.bus.DisplayCompetitionDialogMessage;
import org.dorvarel.bus.DisplayFollowMessage;
import org.dorvarel.bus.DisplayFullEnergyDialogMessage;
import org.dorvarel.bus.DisplayLevelDialogMessage;
import org.dorvarel.bus.DisplayPromoDialogMessage;
import org.dorvarel.bus.DisplayPushInfoMessage;
import org.dorvarel.bus.DisplayRateDialog;
import org.dorvarel.bus.DisplayRewardRankDialog;
import org.dorvarel.bus.PrivateChallengeStartMessage;
import org.dorvarel.model.local.entity.Event;
import org.dorvarel.model.local.interactor.LoadEventsInteractor;
import org.dorvarel.model.local.interactor.ReadAllEventsInteractor;
import org.dorvarel.model.local.interactor.ReadEventInteractor;
import org.dorvarel.model.local.interactor.RemoveUserLocalEventsInteractor;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.event.adapter.EventAdapter;
import org.dorvarel.utils.BundleUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements EventAdapter.EventClickListener so the adapter can report taps to onEventClick.
 */
public class EventFragment extends BaseFragment implements EventAdapter.EventClickListener {
    private static final String TAG = "EVENT_FRAGMENT";
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.cleanButton)
    FloatingActionButton fab;
    @BindView(R.id.swipeRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    private EventAdapter eventAdapter;
    /**
     * Set in onViewCreated from the short profile and passed as the key to every interactor call;
     * it stays null before that.
     */
    private Integer userId;
    /**
     * Set by the snackbar's undo action and read in the dismissal callback, because clicking the
     * action also dismisses the snackbar and so runs that callback.
     */
    private boolean isUndo = false;
    /**
     * Kept so that onDestroyView can dismiss a snackbar that is still on screen.
     */
    private Snackbar snackbar;
    /**
     * Filled by the app component in onCreate; these fields are package-private so the injector in
     * this package can assign them directly.
     */
    @Inject LoadEventsInteractor loadEventsInteractor;
    @Inject ReadEventInteractor readEventInteractor;
    @Inject ReadAllEventsInteractor readAllEventsInteractor;
    @Inject RemoveUserLocalEventsInteractor removeUserLocalEventsInteractor;
    @Inject UserService userService;

    /**
     * One listener is shared by the first load and every swipe refresh, so all responses go
     * through the same update of the adapter and the clean button.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<List<Event>, Integer> eventListener =
            new BaseCachedSharedInteractor.OnFetchedListener<List<Event>, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<List<Event>, Integer> responseMessage) {
            // Responses can arrive after the fragment is no longer active; returning here keeps
            // the bound views from being touched then.
            if(!isActive()){
                return;
            }
            // The spinner is stopped even when the response carries no model.
            swipyRefreshLayout.setRefreshing(false);
            if(responseMessage.getModel() != null){
                eventAdapter.addAll(responseMessage.getModel());
                // Together the two checks hide the clean button for an empty list and show it
                // otherwise; for example, 0 items hides it and 3 items shows it.
                if(eventAdapter.getItemCount() == 0){
                    fab.hide();
                }
                if(eventAdapter.getItemCount() > 0){
                    fab.show();
                }
            }
            ((DorvaRelApp)getActivity().getApplicationContext()).readAll(userId);
        }
    };

    public static EventFragment newInstance(){
        return new EventFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp)getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events,container,false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before list, fab and swipyRefreshLayout are used below.
        bindView(view);
        // The id is read once per view creation; the refresh listener and the clean flow reuse
        // this value.
        userId = userService.getShortProfile().getUserModel().getId();
        // Passing this makes the adapter call onEventClick when an item is tapped.
        eventAdapter = new EventAdapter(getActivity(), this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(eventAdapter);
        android.util.Log.d("EVENTTEST", "LOADING EVENT TESTS");
        // A swipe refresh repeats the same load with the same listener, so its result takes the
        // same path as the first load.
        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                loadEventsInteractor.load(eventListener, userId, null);
            }
        });
        loadEventsInteractor.load(eventListener, userId, null);
    }

    @Override
    public void onEventClick(Event event) {
        Bundle data = new Bundle();
        // Each branch reads the keys it needs from this map, and most branches pass the whole map
        // on.
        Map<String,String> params = event.getParamsAsMap();
        try{
            switch (event.getType()){
                case FOLLOW:
                    // parseInt throws NumberFormatException when followerId is missing or not a
                    // number; that lands in the catch below, and nothing is posted.
                    EventBus.getDefault().post(new DisplayFollowMessage(Integer.parseInt(params.get("followerId"))));
                    break;
                case PROMO:
                    EventBus.getDefault().post(new DisplayPromoDialogMessage(params));
                    break;
                case CALLBACK:
                    EventBus.getDefault().post(new DisplayCallbackMessage(params));
                    break;
                // The three match types share one dialog message.
                case MATCH_FINISHED:
                case MATCH_SCORE:
                case MATCH:
                    EventBus.getDefault().post(new DialogForMatchNotificationMessage(params));
                    break;
                case COMPETITION:
                    EventBus.getDefault().post(new DisplayCompetitionDialogMessage(params));
                    break;
                case BET:
                    EventBus.getDefault().post(new DisplayBetDialogMessage(params));
                    break;
                case ACHIEVEMENT:
                    EventBus.getDefault().post(new DisplayAchievementDialogMessage(params));
                    break;
                case LEVEL:
                    EventBus.getDefault().post(new DisplayLevelDialogMessage(params));
                    break;
                case REWARD:
                    EventBus.getDefault().post(new DisplayRewardRankDialog(params));
                    break;
                case RATE:
                    // RATE and ENERGY_FULL post messages that carry no event data.
                    EventBus.getDefault().post(new DisplayRateDialog());
                    break;
                case CHALLENGE_PRIVATE:
                    EventBus.getDefault().post(new PrivateChallengeStartMessage(params));
                    break;
                // CHALLENGE and CHALLENGE_PRICE share the result message.
                case CHALLENGE:
                case CHALLENGE_PRICE:
                    EventBus.getDefault().post(new DisplayChallengeResultDialogMessage(params));
                    break;
                case CHALLENGE_ACCEPT:
                    // Follows the same parse rule as FOLLOW, using the id key.
                    EventBus.getDefault().post(new DisplayChallengeAcceptedDialogMessage(Integer.parseInt(params.get("id"))));
                    break;
                case ENERGY_FULL:
                    EventBus.getDefault().post(new DisplayFullEnergyDialogMessage());
                    break;
                default:
                    // Any type without its own case is passed on as a Bundle built from the
                    // params.
                    EventBus.getDefault().post(new DisplayPushInfoMessage(BundleUtil.mapToBundle(params)));
            }
        }catch (Exception e){
            // malformed event params are ignored
        }
    }

    @OnClick(R.id.cleanButton)
    public void onCleanButtonClick(View view) {
        // The button stays hidden while the undo choice is open; either the undo action or the
        // dismissal callback shows it again.
        fab.hide();
        snackbar = Snackbar.make(view, R.string.undo_operation, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(getContext(), R.color.white))
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This only marks the undo; nothing has been removed yet, because removal
                        // waits for the dismissal.
                        isUndo = true;
                        list.setVisibility(View.VISIBLE);
                        fab.show();
                        Toast.makeText(getContext(), R.string.undo_true, Toast.LENGTH_LONG).show();
                    }
                }).addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        // Reached after a timeout, a swipe or any other dismissal without undo,
                        // including the dismissal from onDestroyView.
                        if(!isUndo){
                            // The result is only logged; the list is refreshed by swapping in a
                            // new adapter below, not by reloading.
                            removeUserLocalEventsInteractor.load(new BaseCachedSharedInteractor.OnFetchedListener<Boolean, Integer>() {
                                @Override
                                public void onFetched(FetchedResponseMessage<Boolean, Integer> responseMessage) {
                                    Log.i(TAG, responseMessage.getStat().toString());
                                }
                            }, userId, null);
                            // list and fab can be null here if the view bindings were cleared
                            // before the dismissal arrived.
                            if(list != null){
                                eventAdapter = new EventAdapter(getActivity(), EventFragment.this);
                                list.setAdapter(eventAdapter);
                                list.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // Clears the flag so the next clean starts as not undone.
                            isUndo = false;
                        }
                        // After a removal, the new adapter's item count decides whether the button
                        // comes back.
                        if(fab != null && eventAdapter.getItemCount() > 0){
                            fab.show();
                        }
                    }
                });
        // The list is only hidden, so an undo can show it again with its items intact.
        list.setVisibility(View.GONE);
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here runs the dismissal callback, so leaving the screen without undo commits
        // the clean.
        if(snackbar != null){
            snackbar.dismiss();
        }
    }

}
