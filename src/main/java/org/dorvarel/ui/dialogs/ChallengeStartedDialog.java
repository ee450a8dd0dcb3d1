/*
 * Shows a bottom sheet for a started two-player challenge: both players' names, avatars and bets,
 * the stake and prize, and the sport, teams and time of the first match. onViewCreated injects the
 * services, reads the challenge id that newInstance put in the arguments, binds the views and asks
 * the challenge interactor to load that id with the dialog itself as listener. The result arrives
 * in onFetched, which fills the views only on a successful fetch with a non-null challenge. The
 * close and cancel buttons just dismiss, while the my-challenges button also posts a navigation
 * message on the default EventBus.
 */
package org.dorvarel.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.GoToMyChallengesMessage;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeParticipant;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.controls.ChallengeBetView;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own fetch listener, so the loaded challenge comes back into this same instance.
 */
public class ChallengeStartedDialog extends BottomSheetDialogFragment
		implements BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer> {

	/**
	 * Set by ButterKnife.bind in onViewCreated and used in onDestroyView to clear the bound view
	 * fields.
	 */
	private Unbinder unbinder;

	/**
	 * Filled by the app component's inject call in onViewCreated, so both services are null until
	 * then.
	 */
	@Inject
	UserService userService;
	@Inject
	ChallengeInfoInteractor challengeInfoInteractor;
	/**
	 * Bound views are assigned in onViewCreated and set back to null on unbind.
	 */
	@BindView(R.id.firstUserName)
	TextView firstUserName;
	@BindView(R.id.secondUserName)
	TextView secondUserName;
	@BindView(R.id.firstUser)
	ImageView firstUserPhoto;
	@BindView(R.id.secondUser)
	ImageView secondUserPhoto;
	@BindView(R.id.sportIcon)
	ImageView sportIcon;
	@BindView(R.id.league)
	TextView league;
	@BindView(R.id.itemBetslipTeamNames)
	TextView teamNames;
	@BindView(R.id.dateTime)
	TextView dateTime;
	@BindView(R.id.progress)
	View progress;
	@BindView(R.id.prize)
	TextView prize;
	@BindView(R.id.buyIn)
	TextView buyIn;
	@BindView(R.id.amount)
	EditText amount;
	@BindView(R.id.firstBet)
	ChallengeBetView firstBet;
	@BindView(R.id.secondBet)
	ChallengeBetView secondBet;
	/**
	 * Read from the "id" argument in onViewCreated and passed to the interactor as the load key.
	 */
	private int challengeId;
	/**
	 * The user's odds format, read once per view creation and applied to both bet coefficients.
	 */
	private OddType oddType;

	/**
	 * Stores the id under the "id" key that onViewCreated reads back, so the dialog should be
	 * created through here.
	 */
	public static ChallengeStartedDialog newInstance(int challengeId) {
		ChallengeStartedDialog fragment = new ChallengeStartedDialog();
		Bundle args = new Bundle();
		args.putInt("id", challengeId);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		return inflater.inflate(R.layout.dialog_challenge_started, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);
		oddType = userService.getOddType();
		challengeId = getArguments().getInt("id");
		// The view fields below are null until this call.
		unbinder = ButterKnife.bind(this, view);

		// INVISIBLE rather than GONE keeps the bet slots' space in the layout while the data
		// loads.
		firstBet.setVisibility(View.INVISIBLE);
		secondBet.setVisibility(View.INVISIBLE);

		// The progress view stays visible until onFetched runs.
		challengeInfoInteractor.load(this, challengeId);
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFetched(FetchedResponseMessage<ChallengeSingleResponseModel, Integer> responseMessage) {
		// The response can arrive after the dialog has been removed, when its views may already be
		// unbound, so nothing is touched then.
		if (!isAdded())
			return;
		// Hidden on every result that gets past the check above, success or not.
		progress.setVisibility(View.GONE);
		// On failure the bet views stay invisible and every text keeps its layout value.
		if (responseMessage.getStat() != FetchStat.SUCCESS)
			return;
		// Shown before the null check, so a successful response with no challenge leaves both bet
		// views visible but unfilled.
		firstBet.setVisibility(View.VISIBLE);
		secondBet.setVisibility(View.VISIBLE);
		ChallengeDataModel data = responseMessage.getModel().getChallenge();
		if (data == null)
			return;
		firstUserName.setText(data.getFirstUser().getName());
		secondUserName.setText(data.getSecondUser().getName());
		PicassoHelper.with(getLifecycleActivity())
				.setImageUrl(data.getFirstUser().getPhotoUrl())
				.setImageView(firstUserPhoto)
				.placeholder(R.drawable.user_round_avatar)
				.load();
		PicassoHelper.with(getLifecycleActivity())
				.setImageUrl(data.getSecondUser().getPhotoUrl())
				.setImageView(secondUserPhoto)
				.placeholder(R.drawable.user_round_avatar)
				.load();
		// The stake fills the disabled amount field as read-only text and also the buy-in.
		amount.setText(String.valueOf(data.getMoneyAccept()));
		amount.setEnabled(false);
		buyIn.setText(String.valueOf(data.getMoneyAccept()));
		// The prize is twice the stake, multiplied by a long factor; a stake of 50 gives buy-in
		// "50" and prize "100".
		prize.setText(String.valueOf(data.getMoneyAccept() * 2L));
		// Expects at least two participants, each with at least one bet; only the first bet of
		// participant 0 and of participant 1 is shown, and a shorter list throws.
		BetsPlaceModel bet1 = data.getParticipants().get(0).getBets().get(0);
		BetsPlaceModel bet2 = data.getParticipants().get(1).getBets().get(0);

		firstBet.setName(bet1.getBetName());
		firstBet.setSection(bet1.getBetsGameType());
		// The placed coefficient is rendered in the user's chosen odds format.
		firstBet.setCoefficient(bet1.getPlacedCoeficient(), oddType);
		firstBet.setState(data.getParticipants().get(0).getState());

		secondBet.setName(bet2.getBetName());
		secondBet.setSection(bet2.getBetsGameType());
		secondBet.setCoefficient(bet2.getPlacedCoeficient(), oddType);
		secondBet.setState(data.getParticipants().get(1).getState());

		// Only the first match of the challenge is shown.
		MatchDetailsDataModel match = responseMessage.getModel().getChallenge().getMatches().get(0);
		progress.setVisibility(View.GONE);
		// The match header views are revealed only on this success path, once their data is at
		// hand.
		teamNames.setVisibility(View.VISIBLE);
		league.setVisibility(View.VISIBLE);
		dateTime.setVisibility(View.VISIBLE);
		sportIcon.setVisibility(View.VISIBLE);
		teamNames.setText(String.format(Locale.getDefault(), "%s - %s", match.getHomeTeam().getName(),
				match.getAwayTeam().getName()));
		league.setText(match.getSport().getName());
		// The sport icon is loaded with plain Picasso and no placeholder, unlike the avatars.
		Picasso.get().load(match.getSport().getPhotoUrl()).into(sportIcon);
		dateTime.setText(DateHelper.getDateTime(match.getDate()));
	}

	@OnClick(R.id.closeButton)
	public void onCloseClick() {
		dismiss();
	}

	@OnClick(R.id.cancelButton)
	public void onCancelClick() {
		dismiss();
	}

	/**
	 * Dismisses first, then posts GoToMyChallengesMessage on the default EventBus for whichever
	 * subscriber handles navigation.
	 */
	@OnClick(R.id.myChallenges)
	public void onMyBetsClick() {
		dismiss();
		EventBus.getDefault().post(new GoToMyChallengesMessage());
	}

	/**
	 * Nulls every bound view field and detaches the click listeners set up in onViewCreated.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/** The host activity, as BaseFragment gives it to the app's fragments. */
	private FragmentActivity getLifecycleActivity() {
		// Null while the fragment is not attached to an activity.
		return getActivity();
	}
}
