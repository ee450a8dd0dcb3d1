/*
 * Shows the player's current mission in a blurred dialog: its number, task list, rewards and one
 * action button whose meaning follows the mission state. onViewCreated hides the content and
 * fetches the current mission, and the fetch callback stores it and calls updateUI. onOk then
 * starts, completes or closes depending on that stored state. Starting reloads the mission through
 * the same fetch callback. Completing closes this dialog and opens a completion dialog with the
 * reward amounts updateUI recorded. Each callback returns early when the fragment is no longer
 * active, before touching any view.
 */
package org.dorvarel.ui.dialogs;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.MissionsUpdatedMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.missions.CompleteMissionInteractor;
import org.dorvarel.model.remote.api.rest.missions.GetCurrentMissionInteractor;
import org.dorvarel.model.remote.api.rest.missions.StartMissionInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.missions.MissionModel;
import org.dorvarel.model.remote.entity.missions.MissionRewardModel;
import org.dorvarel.model.remote.entity.missions.MissionRewardType;
import org.dorvarel.model.remote.entity.missions.MissionState;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.MenuBarsController;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.adapter.MissionCompletedDialog;
import org.dorvarel.ui.dialogs.adapter.MissionTasksAdapter;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.utils.DimensionsUtil;
import org.dorvarel.utils.FormatHelper;
import org.greenrobot.eventbus.EventBus;

public class MissionsDialogFragment extends BaseBlurredDialogFragment {
    /**
     * Compared with the screen height in dp, not pixels.
     */
    private static final int MIN_HEIGHT_FOR_MORE_ITEMS = 730;

    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.tasks)
    RecyclerView tasks;
    @BindView(R.id.betcoins)
    TextView betcoins;
    @BindView(R.id.tickets)
    TextView tickets;
    @BindView(R.id.rewardContainer)
    View rewardContainer;
    @BindView(R.id.ok)
    AlphaPressButton ok;
    @BindView(R.id.actionTitle)
    TextView actionTitle;
    @BindView(R.id.displayNumber)
    TextView missionNumber;

    @Inject
    CompleteMissionInteractor completeMissionInteractor;
    @Inject
    GetCurrentMissionInteractor getCurrentMissionInteractor;
    @Inject
    StartMissionInteractor startMissionInteractor;
    @Inject
    UserService userService;

    /**
     * Last mission received from the fetch; it is null until then, and while it is null onOk does
     * nothing.
     */
    private MissionModel mission;

    private MissionTasksAdapter adapter;
    /**
     * Reward amounts recorded by updateUI and handed to the completion dialog after a successful
     * claim.
     */
    private long betcoinsAmount;
    private long ticketsAmount;

    /**
     * Largest task count the list shows at its natural height; onCreate sets it once to 3 or 4.
     */
    private int MAX_TASKS_WRAP;

    public static MissionsDialogFragment newInstance() {
        MissionsDialogFragment missionsDialogFragment = new MissionsDialogFragment();
        return missionsDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Taller screens (in dp) show one more task before the list gets a fixed height
        DisplayMetrics displayMetrics = DimensionsUtil.getDisplayMetrics(getActivity());
        // Float division gives dp. For example, 1920 px at density 2.625 is about 731 dp, above
        // 730, so the limit is 4; 1280 px at 2.0 is 640 dp, so it is 3.
        if (displayMetrics.heightPixels / displayMetrics.density > MIN_HEIGHT_FOR_MORE_ITEMS) {
            MAX_TASKS_WRAP = 4;
        } else MAX_TASKS_WRAP = 3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MissionTasksAdapter(getActivity(), userService.getOddType());
        progress.setVisibility(View.VISIBLE);
        tasks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tasks.setAdapter(adapter);
        // The content stays hidden behind the progress view until the first successful fetch calls
        // updateUI.
        rewardContainer.setVisibility(View.INVISIBLE);
        ok.setVisibility(View.INVISIBLE);
        tasks.setVisibility(View.INVISIBLE);
        missionNumber.setVisibility(View.INVISIBLE);
        // null is the request argument here, matching the Void key type of the listener.
        getCurrentMissionInteractor.load(onCurrentMissionFetched, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_missions;
    }

    @OnClick(R.id.ok)
    public void onOk() {
        // The stored state picks the action. ACTIVE claims the mission if canBeCompleted,
        // otherwise it shows a toast. NEXT starts the mission. COMPLETED closes the dialog.
        if (mission != null) {
            if (mission.getState() == MissionState.ACTIVE) {
                if (mission.canBeCompleted()) {
                    progress.setVisibility(View.VISIBLE);
                    completeMissionInteractor.load(onMissionCompleted, mission.getId());
                } else {
                    Toast.makeText(getActivity(), R.string.complete_all_tasks_to_claim, Toast.LENGTH_SHORT).show();
                }
            } else if (mission.getState() == MissionState.NEXT) {
                progress.setVisibility(View.VISIBLE);
                // The list hides while the start request runs; on failure onMissionStarted shows
                // it again, and on success the reload shows it with the new tasks.
                tasks.setVisibility(View.INVISIBLE);
                startMissionInteractor.load(onMissionStarted, mission.getId());
            } else if (mission.getState() == MissionState.COMPLETED) {
                dismiss();
            }
        }
    }

    @OnClick(R.id.close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Highlights the challenges tab only when the host activity implements MenuBarsController.
        if (getActivity() instanceof MenuBarsController) {
            ((MenuBarsController) getActivity()).updateTabMenu(TabMenuItem.CHALLENGES);
        }
    }

    private void updateUI(MissionModel mission) {
        missionNumber.setVisibility(View.VISIBLE);
        missionNumber.setText(String.valueOf(mission.getDisplayedNumber()));
        ViewGroup.LayoutParams layoutParams = tasks.getLayoutParams();
        // With a limit of 4, a 4-task mission wraps its height, while a 5-task mission gets the
        // fixed tasks_max_height and scrolls within it.
        if (mission.getTasks().size() <= MAX_TASKS_WRAP) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.tasks_max_height);
        }
        tasks.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        adapter.setMissionActive(mission.getState() == MissionState.ACTIVE);
        adapter.newItems(mission.getTasks());
        MissionRewardModel reward = mission.getRewardOfType(MissionRewardType.BETCOINS);
        rewardContainer.setVisibility(View.VISIBLE);
        // Without a betcoins reward, the label shows 0 and betcoinsAmount is left unchanged.
        if (reward != null) {
            betcoinsAmount = reward.getAmount();
            betcoins.setText(FormatHelper.getShopBetcoinsFormated(betcoinsAmount));
        } else {
            betcoins.setText("0");
        }
        MissionRewardModel ticketsReward = mission.getRewardOfType(MissionRewardType.TICKETS);
        // A missing tickets reward records 0 for the completion dialog.
        ticketsAmount = ticketsReward != null ? ticketsReward.getAmount() : 0;
        ok.setVisibility(View.VISIBLE);
        // The label and active flag follow the state. NEXT reads start. COMPLETED reads close and
        // adds a toast that every mission is done. ACTIVE reads claim and is set active only when
        // canBeCompleted; a tap while inactive still reaches onOk, which answers with a toast.
        if (mission.getState() == MissionState.NEXT) {
            ok.setActive(true);
            actionTitle.setText(R.string.start);
        } else if (mission.getState() == MissionState.COMPLETED) {
            ok.setActive(true);
            actionTitle.setText(R.string.close);
            Toast.makeText(getActivity(), R.string.completed_all_missions, Toast.LENGTH_LONG).show();
        } else {
            actionTitle.setText(R.string.missions_claim);
            if (mission.canBeCompleted()) {
                ok.setActive(true);
            } else {
                ok.setActive(false);
            }
        }
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Long> onMissionCompleted = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<String>, Long> response) {
            // The update event and the profile progress refresh run before the isActive check and
            // whatever the result, so they happen even when this dialog is already gone.
            EventBus.getDefault().post(new MissionsUpdatedMessage());
            userService.invalidate(UserService.InfoKind.PROGRESS);
            userService.syncProfile(UserService.InfoKind.PROGRESS);
            if (!isActive()) return;
            progress.setVisibility(View.GONE);
            if (response.getStat() != FetchStat.SUCCESS) {
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            } else {
                // This dialog closes before the completion dialog opens, and the amounts come from
                // the last updateUI.
                dismiss();
                new MissionCompletedDialog(getActivity(), betcoinsAmount, ticketsAmount).show();
            }
        }
    };

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Long> onMissionStarted = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<String>, Long> response) {
            EventBus.getDefault().post(new MissionsUpdatedMessage());
            if (!isActive()) return;
            // On failure the list hidden by onOk is shown again and the stored mission stays NEXT,
            // so another tap retries the start.
            if (response.getStat() != FetchStat.SUCCESS) {
                progress.setVisibility(View.GONE);
                tasks.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getActivity(), R.string.mission_started, Toast.LENGTH_SHORT).show();
            // On success the current mission is invalidated and fetched again, so updateUI runs
            // once more with the state after the start.
            getCurrentMissionInteractor.invalidate();
            getCurrentMissionInteractor.load(onCurrentMissionFetched, null);

        }
    };

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<MissionModel>, Void> onCurrentMissionFetched
            = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<MissionModel>, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<MissionModel>, Void> response) {
            if (!isActive()) return;
            // A failed fetch only shows a toast; the progress view stays visible and the content
            // stays hidden.
            if (response.getStat() != FetchStat.SUCCESS) {
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            } else {
                progress.setVisibility(View.GONE);
                mission = response.getModel().getResponse();
                // A successful response that carries no mission closes the dialog.
                if (mission == null) {
                    dismiss();
                    return;
                }
                updateUI(mission);
            }
        }
    };

}
