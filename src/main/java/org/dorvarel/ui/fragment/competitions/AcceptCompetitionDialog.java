/*
 * Shows a competition participation in a dialog. It first shows the buy-in amount passed in its
 * arguments, then asks an interactor for the participation details. When they arrive, it replaces
 * that amount with the entry fee and lists the bets sorted by match date. The factory stores the
 * id and amount as arguments, and onCreate injects dependencies and reads them back. onViewCreated
 * builds the list adapter before starting the load, so the adapter exists by the time onFetched
 * uses it. Tapping a bet closes the dialog and posts navigation to that match; the OK button only
 * closes it.
 */
package org.dorvarel.ui.fragment.competitions;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipationDetailsInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantWithBetsResponseModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.BaseBlurredDialogFragment;
import org.dorvarel.ui.dialogs.adapter.BetItemDialogAdapter;
import org.dorvarel.utils.FormatHelper;
import org.greenrobot.eventbus.EventBus;

public class AcceptCompetitionDialog extends BaseBlurredDialogFragment implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionParticipantWithBetsResponseModel>, Long>,
        ItemClickListener<BetsPlaceModel> {

	@BindView(R.id.competition_header)
	View header;
	@BindView(R.id.bets)
	RecyclerView bets;
	@BindView(R.id.buyin_amount)
	TextView buyIn;

	@BindView(R.id.progress)
	View progress;

	/**
	 * Read from the "id" argument, which newInstance stores as an int, and used as the key for the
	 * details load.
	 */
	private long participationId;
	/**
	 * Buy-in shown until a successful fetch replaces it with the entry fee.
	 */
	private long money;

	@Inject
	UserService userService;

	@Inject
	GetCompetitionParticipationDetailsInteractor participationDetailsInteractor;

	/**
	 * Assigned only on a successful fetch, and may be assigned null.
	 */
	private CompetitionParticipantWithBetsResponseModel participation;

	private BetItemDialogAdapter adapter;

	/**
	 * The "id" and "money" keys must match the ones onCreate reads.
	 */
	public static AcceptCompetitionDialog newInstance(int participationId, long money) {
		Bundle args = new Bundle();
		args.putInt("id", participationId);
		args.putLong("money", money);
		AcceptCompetitionDialog fragment = new AcceptCompetitionDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		((DorvaRelApp) requireActivity().getApplicationContext()).getComponent().inject(this);
		Bundle bundle = getArguments();
		// Without arguments, both values stay 0.
		if (bundle != null) {
			participationId = bundle.getInt("id");
			money = bundle.getLong("money");
		}
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateScreen();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@OnClick(R.id.ok_button)
	public void onCloseClick() {
		dismiss();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_accept_competition;
	}

	@Override
	public void itemClicked(BetsPlaceModel item) {

		// The event carries the match id and whether the match state is LIVE.
		dismiss();
		final Bundle bundle = new Bundle();
		bundle.putInt("matchId", item.getSportMatch().getId());
		bundle.putBoolean("isLive", item.getSportMatch().getState() == MatchState.LIVE);
		EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
	}

	@Override
	public void onFetched(FetchedResponseMessage<ResponseModel<CompetitionParticipantWithBetsResponseModel>, Long> responseMessage) {
		// The response can come back after the dialog has closed; when isActive reports false,
		// nothing is touched.
		if(!isActive()){
			return;
		}

		// Only SUCCESS updates the screen; on any other state the progress view stays visible.
		if(responseMessage.getStat() == FetchStat.SUCCESS){
			progress.setVisibility(View.GONE);
			participation = responseMessage.getModel().getResponse();
			// A null body leaves the argument buy-in and an empty list on screen.
			if(participation == null){
				return;
			}

			buyIn.setVisibility(View.VISIBLE);
			buyIn.setText(FormatHelper.getDialogBetcoinsFormated(participation.getCompetitionInfoParticipantModel().getEnterFee()));

			List<BetsPlaceModel> betsRes = participation.getBets();

			if(betsRes != null){
				try {
					if(!betsRes.isEmpty()){
						// order bets by match date, undated ones last
						betsRes.sort((first, second) -> {
							// For dates A before B plus one undated bet, the result is A, B,
							// undated; two undated bets compare equal.
							if(first.getSportMatch().getDate() == null){
								return second.getSportMatch().getDate() == null ? 0 : 1;
							}
							if(second.getSportMatch().getDate() == null){
								return -1;
							}

							return first.getSportMatch().getDate().compareTo(second.getSportMatch().getDate());
						});
					}
				} catch (Exception ex){
					ex.printStackTrace();
				}
			}

			// betsRes may be null here.
			adapter.newItems(betsRes);

			// Posted so layout has run and the visible-position check reflects the new items.
			bets.post(() -> {
				if(!isActive()){
					return;
				}
				// When the last item is not fully visible, fading is turned off so the scrollbar
				// stays shown.
				if(!shouldDisplayScrollbars()) {
					bets.setScrollbarFadingEnabled(false);
					bets.setScrollBarFadeDuration(0);
				}
			});
		}
	}

	/**
	 * Wires the adapter with the user's odd type and this dialog as click listener, then starts
	 * the load whose callback is onFetched.
	 */
	private void updateScreen(){
		buyIn.setVisibility(View.VISIBLE);
		buyIn.setText(FormatHelper.getDialogBetcoinsFormated(money));

		bets.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new BetItemDialogAdapter(getActivity(), userService.getOddType());
		adapter.setListener(this);
		bets.setAdapter(adapter);

		progress.setVisibility(View.VISIBLE);
		participationDetailsInteractor.load(this, participationId);
	}

	/**
	 * With 5 items and last fully visible position 4, 4 >= 4 gives true; an empty list gives -1 >=
	 * -1, also true; a missing layout manager or adapter gives false.
	 */
	private boolean shouldDisplayScrollbars() {
		LinearLayoutManager layoutManager = (LinearLayoutManager) bets.getLayoutManager();
		RecyclerView.Adapter adapter = bets.getAdapter();
		return layoutManager != null && adapter != null
				&& layoutManager
				.findLastCompletelyVisibleItemPosition() >= adapter.getItemCount() - 1;
	}
}
