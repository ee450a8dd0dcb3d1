/*
 * Shows one user's followers, or the accounts that user follows, as a paged list inside a parent
 * fragment. The arguments from newInstance choose the list type, the user id, and whether a row's
 * button opens a bet dialog. onViewCreated injects dependencies, builds the adapter and asks the
 * matching interactor for the first page with a null token. Each successful onFetched stores the
 * next continuation token, sets the parent's tab title to a running count, and either appends rows
 * or shows an empty-list message. A scroll listener requests further pages while a token remains,
 * and an UpdateListMessage clears the list and reloads it from the first page.
 */
package org.dorvarel.ui.fragment.followers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.UpdateListMessage;
import org.dorvarel.bus.UserInfoMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.followers.UserFollowersInfoInteractor;
import org.dorvarel.model.remote.api.rest.followers.UserFollowingInfoInteractor;
import org.dorvarel.model.remote.entity.followers.FollowersModel;
import org.dorvarel.model.remote.entity.followers.UserFollower;
import org.dorvarel.model.remote.entity.followers.UserFollowerResponseModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.DialogCloseListener;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.SelectBetForSportDialog;
import org.dorvarel.ui.dialogs.UserFollowersDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the fetch callback for both interactors, but each load call picks the one interactor
 * that matches fragmentType, so onFetched only ever receives one kind of list.
 */
public class UserFollowFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<UserFollowerResponseModel, String> {

    @BindView(R.id.noFollowersMessage)
    TextView noFollowersMessage;
    @BindView(R.id.followersList)
    RecyclerView followersList;
    @BindView(R.id.progress)
    FrameLayout progress;
    @Inject
    UserFollowingInfoInteractor userFollowingInfoInteractor;
    @Inject
    UserFollowersInfoInteractor userFollowersInfoInteractor;
    private UserFollowerAdapter userFollowerAdapter;
    /**
     * The user whose list is shown. It is sent in every request bundle, and onFetched compares it
     * with the signed-in profile to choose the empty-list wording.
     */
    private int userId;
    private FollowerFragmentType fragmentType;
    /**
     * Paging cursor. Null asks for the first page; after each successful fetch it holds the
     * response's token, and a null token from the server stops any further scroll-triggered loads.
     */
    private String continuationToken = null;
    /**
     * Decides what a row's button does: open a bet-selection dialog, or post a UserInfoMessage.
     */
    private boolean isNeedToSelectBet;

    /**
     * Both listeners are set only when there is a parent fragment, so every call on them is
     * null-checked.
     */
    private DialogCloseListener<UserFollowersDialog.CloseType> closeListener;
    private UpdateTabTitleListener updateTabTitleListener;
    /**
     * Stores the arguments under the same keys onViewCreated reads back. A fragment built any
     * other way has no arguments, and onViewCreated then skips all list setup.
     */
    public static UserFollowFragment newInstance(FollowerFragmentType type, int userId, boolean isNeedToSelectBet) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putInt("userId", userId);
        args.putBoolean("isNeedToSelectBet", isNeedToSelectBet);
        UserFollowFragment userFollowFragment = new UserFollowFragment();
        userFollowFragment.setArguments(args);
        return userFollowFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            // The parent fragment must implement both DialogCloseListener and
            // UpdateTabTitleListener; otherwise these casts throw ClassCastException.
            closeListener = (DialogCloseListener<UserFollowersDialog.CloseType>) getParentFragment();
            updateTabTitleListener = (UpdateTabTitleListener) getParentFragment();
        }
       
    }

    @Inject
    UserService userService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_followers, container, false);
        bindView(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
            if (getArguments() != null) {
                userId = getArguments().getInt("userId");
                fragmentType = (FollowerFragmentType) getArguments().getSerializable("type");
                isNeedToSelectBet = getArguments().getBoolean("isNeedToSelectBet");
                userFollowerAdapter = new UserFollowerAdapter(getContext(), followerButtonClickListener);
                userFollowerAdapter.setListener(userInfoClickListener);
                if (fragmentType == FollowerFragmentType.FOLLOWING) {
                    // First page request, because continuationToken is still null at this point.
                    userFollowingInfoInteractor.load(this, continuationToken, createRequestBundle());
                } else {
                    userFollowersInfoInteractor.load(this, continuationToken, createRequestBundle());
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                followersList.setLayoutManager(layoutManager);
                followersList.setAdapter(userFollowerAdapter);

                // Loads the next page once the list is scrolled to the bottom
                followersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Loads only when three things hold: the list cannot scroll further down,
                        // scrolling has come to rest, and the last response supplied a token. The
                        // progress view stays visible until a successful onFetched hides it.
                        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && continuationToken != null) {
                            if (fragmentType == FollowerFragmentType.FOLLOWING) {
                                userFollowingInfoInteractor.load(UserFollowFragment.this, continuationToken, createRequestBundle());
                            } else {
                                userFollowersInfoInteractor.load(UserFollowFragment.this, continuationToken, createRequestBundle());
                            }
                            progress.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }

    }

    /**
     * Tapping a row's user area closes the parent in its default way, then posts a request to open
     * user details with the follower's id under the key "id".
     */
    private ItemClickListener<UserFollower> userInfoClickListener = userFollower -> {
        if (closeListener != null) {
            closeListener.onClose(UserFollowersDialog.CloseType.DEFAULT);
        }
        Bundle data = new Bundle();
        data.putInt("id", userFollower.getId());
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, data));

    };

    /**
     * The Integer is the row's user id, and the lambda parameter hides the userId field. After the
     * dialog is shown or the message is posted, the parent is asked to close with
     * DIALOG_FOLLOWERS.
     */
    private ItemClickListener<Integer> followerButtonClickListener = userId -> {
        if (getActivity() != null) {
            if (isNeedToSelectBet) {
                new SelectBetForSportDialog(getActivity(), getFragmentManager(), userId).show();
            } else {
                EventBus.getDefault().post(new UserInfoMessage(userId));
            }
            if (closeListener != null) {
                closeListener.onClose(UserFollowersDialog.CloseType.DIALOG_FOLLOWERS);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering this subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A request carries only the user id under "userId"; the page comes from the token passed as a
     * separate argument.
     */
    private Bundle createRequestBundle() {
        Bundle data = new Bundle();
        data.putInt("userId", userId);
        return data;
    }

    @Override
    public void onFetched(FetchedResponseMessage<UserFollowerResponseModel, String> result) {
        // Results are dropped when they arrive after the fragment is inactive, when the fetch
        // failed, or when the fragment has no context. In those cases the progress view is left as
        // it was.
        if (isActive() && result.getStat() == FetchStat.SUCCESS && getContext() != null) {
            FollowersModel followersModel = result.getModel().getResponse();
            // The title count is the rows already shown plus the rows in this page, read before
            // addItems runs. For example, 20 shown plus 15 arriving gives a count of 35.
            int size = followersModel.getUsers().size() + userFollowerAdapter.getItemCount();
            continuationToken = result.getModel().getResponse().getContinuationToken();
            String peopleType = fragmentType == FollowerFragmentType.FOLLOWERS
                    ? getContext().getString(R.string.followers)
                    : getContext().getString(R.string.following);
            if (updateTabTitleListener != null) {
                // tabPosition is 0 for FOLLOWERS and 1 for FOLLOWING, which tells the parent which
                // tab title to replace.
                updateTabTitleListener.updateTitle(String.format(Locale.getDefault(), "%s: %d", peopleType, size), fragmentType.tabPosition);
            }
            progress.setVisibility(View.GONE);

            if (size == 0) {
                // Comparing with the signed-in profile separates an empty list of one's own from
                // someone else's, and the list type picks one of the two messages.
                if (userService.getShortProfile().getUserModel().getId() != userId) {
                    if (fragmentType == FollowerFragmentType.FOLLOWERS) {
                        noFollowersMessage.setText(getContext().getString(R.string.nobody_follows));
                    } else {
                        noFollowersMessage.setText(getContext().getString(R.string.user_doesnt_follow));
                    }
                } else {
                    if (fragmentType == FollowerFragmentType.FOLLOWERS) {
                        noFollowersMessage.setText(getContext().getString(R.string.no_followers));
                    } else {
                        noFollowersMessage.setText(getContext().getString(R.string.no_following));
                    }
                }
                noFollowersMessage.setVisibility(View.VISIBLE);
                // Returning early leaves the adapter unchanged.
                return;
            }

            if (size > 0) {
                // New rows are appended after those already loaded, so pages build up in the order
                // they were fetched.
                noFollowersMessage.setVisibility(View.GONE);
                userFollowerAdapter.addItems(followersModel.getUsers());
            } else {
                userFollowerAdapter.newItems(followersModel.getUsers());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Bundle data = createRequestBundle();
        // Invalidates both interactors' entries for the current token and user id, whichever of
        // the two this fragment loaded from.
        userFollowersInfoInteractor.invalidate(continuationToken, data);
        userFollowingInfoInteractor.invalidate(continuationToken, data);
    }


    /**
     * Runs on the main thread because it touches views, and only arrives between onStart and
     * onStop while registered. It resets to the first page by clearing the rows, nulling the token
     * and loading again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processUpdateList(UpdateListMessage update) {
        userFollowerAdapter.clearAll();
        continuationToken = null;
        progress.setVisibility(View.VISIBLE);
        if (fragmentType == FollowerFragmentType.FOLLOWING) {
            userFollowingInfoInteractor.load(this, continuationToken, createRequestBundle());
        } else {
            userFollowersInfoInteractor.load(this, continuationToken, createRequestBundle());
        }
    }

    /**
     * Each constant carries the tab index that is sent with its title update.
     */
    public enum FollowerFragmentType {
        FOLLOWERS(0),
        FOLLOWING(1);

        final int tabPosition;

        FollowerFragmentType(int tabPosition) {
            this.tabPosition = tabPosition;
        }
    }
}
