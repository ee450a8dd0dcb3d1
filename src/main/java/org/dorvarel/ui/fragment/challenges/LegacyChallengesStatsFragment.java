/*
 * Shows the signed-in user's avatar and name together with their challenge statistics. Once the
 * view exists, onViewCreated binds the view fields, fills the avatar and name from the user
 * service's short profile, and asks the stats interactor to load with this fragment as the
 * listener. The interactor later calls onFetched, which writes the numbers into the text views
 * only when the fetch succeeded and the fragment is still active. Injection in onCreate must
 * precede onViewCreated, and bindView must run before any view field is read.
 */
package org.dorvarel.ui.fragment.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeStatsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeStats;
import org.dorvarel.model.remote.entity.user.BaseUserModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseFragment;

public class LegacyChallengesStatsFragment extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<ChallengeStats>, Void> {
    @Inject
    UserService userService;

    @BindView(R.id.avatarIcon)
    ImageView avatar;
    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.won) TextView won;
    @BindView(R.id.lost) TextView lost;
    @BindView(R.id.average) TextView average;
    @BindView(R.id.biggest_win) TextView biggestWin;
    @BindView(R.id.biggest_lost) TextView biggestLost;
    @BindView(R.id.win_ratio) TextView winRatio;

    @Inject ChallengeStatsInteractor challengeStatsInteractor;

    /**
     * Takes no arguments and sets no bundle, so every instance starts in the same state.
     */
    public static LegacyChallengesStatsFragment newInstance() {
        LegacyChallengesStatsFragment fragment = new LegacyChallengesStatsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setControllingMenus(false);
        // The cast assumes the application object is a DorvaRelApp. Injection has to happen here,
        // before onViewCreated reads userService and challengeStatsInteractor.
        DorvaRelApp application = (DorvaRelApp) getActivity().getApplicationContext();
        application.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_stats, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields from the inflated layout; the avatar and username lines below
        // would otherwise write to null fields.
        bindView(view);

        BaseUserModel userModel = userService.getShortProfile().getUserModel();
        Picasso.get().load(userModel.getPhotoUrl()).into(avatar);
        username.setText(userModel.getName());
        // The null fills the Void parameter; the result comes back asynchronously through
        // onFetched on this listener.
        challengeStatsInteractor.load(this, null);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<ChallengeStats>, Void> responseMessage) {
        // A response that arrives while isActive() is false is dropped, so a late result never
        // writes into views that may already be released.
        if (!isActive()) {
            return;
        }

        // Any status other than SUCCESS leaves the text views as the layout defines them, and no
        // error is shown.
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            ChallengeStats response = responseMessage.getModel().getResponse();

            won.setText(String.valueOf(response.getChallengesWon()));
            lost.setText(String.valueOf(response.getChallengesLost()));
            // Math.round rounds to the nearest whole number with halves going up, so an average of
            // 12.5 is shown as 13.
            average.setText(String.valueOf(Math.round(response.getAverateBuyIn())));
            // The ratio is rounded and printed with a literal percent sign but never scaled, so
            // 66.7 shows as "67%" while 0.667 would show as "1%".
            winRatio.setText(String.format(Locale.getDefault(), "%d%%", Math.round(response.getWinRatio())));
            biggestLost.setText(String.valueOf(response.getBiggestLost()));
            biggestWin.setText(String.valueOf(response.getBiggestWon()));
        }
    }
}
