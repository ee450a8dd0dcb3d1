/*
 * Shows one user's followers and following lists in two tabs, with a name search whose results
 * cover the tabs while the field holds text. onViewCreated reads the arguments set by newInstance
 * after injection, starts a fetch of the ids the user follows, and wires the pager, tab strip,
 * result list and paginator. Typing is debounced: 250 ms after an edit, if the text is unchanged,
 * the paginator is refreshed. The paginator is built with this fragment as its loader, and
 * searchResultListener applies a page only if it still matches the current text. Follow results
 * are announced with an UpdateListMessage on the event bus, and close types are passed on to the
 * parent fragment.
 */
package org.dorvarel.ui.fragment.followers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.UpdateListMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.followers.FollowActionInteractor;
import org.dorvarel.model.remote.api.rest.followers.UserFollowingInfoInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SearchUsersByNameInteractor;
import org.dorvarel.model.remote.api.rest.search.UserFollowingIdsInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;
import org.dorvarel.ui.DialogCloseListener;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.dialogs.UserFollowersDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.messaging.adapter.CorrespondentAdapter;
import org.dorvarel.ui.views.PagerSlidingTabStrip;
import org.dorvarel.utils.KeyboardUtil;
import org.greenrobot.eventbus.EventBus;

public class FollowersFragment extends BaseFragment implements UpdateTabTitleListener, DialogCloseListener<UserFollowersDialog.CloseType>, Paginator.DynamicPageContentLoader, CorrespondentAdapter.CorrespondentClickListener, ItemClickListener<CorrespondentModel> {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.cleanButton)
    View cleanButton;
    @BindView(R.id.userList)
    RecyclerView userList;

    @Inject
    SearchUsersByNameInteractor searchUsersByNameInteractor;
    @Inject
    UserFollowingInfoInteractor userFollowingInfoInteractor;
    @Inject
    FollowActionInteractor followActionInteractor;
    @Inject
    UserFollowingIdsInteractor userFollowingIdsInteractor;

    /**
     * Set only when there is a parent fragment, so onClose does nothing otherwise; a parent that
     * does not implement the interface fails with ClassCastException in onAttach.
     */
    private DialogCloseListener<UserFollowersDialog.CloseType> closeListener;
    private FollowersPagerAdapter followerPager;
    private Paginator paginator;
    private CorrespondentAdapter correspondentAdapter;
    /**
     * Copied from the arguments in onViewCreated before the pager adapter is set, because getItem
     * reads both values when it creates each tab's fragment.
     */
    private int userId;
    private boolean isNeedToSelectBet;
    /**
     * Created in onViewCreated on the thread that runs it; the text watcher uses it only for the
     * delayed search refresh.
     */
    private Handler handler;


    /**
     * The bundle keys must match the ones onViewCreated reads back.
     */
    public static FollowersFragment newInstance(int userId, boolean isNeedToSelectBet) {
        Bundle args = new Bundle();
        FollowersFragment fragment = new FollowersFragment();
        args.putInt("userId", userId);
        args.putBoolean("isNeedToSelectBet", isNeedToSelectBet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            closeListener = (DialogCloseListener<UserFollowersDialog.CloseType>) getParentFragment();
        }
    }

    /**
     * Changing tabs clears the search text, which sends the text watcher into its empty-text
     * branch and so hides the results and the keyboard.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            search.setText("");
            userList.setVisibility(View.GONE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_followers, container, false);
        bindView(view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity and context, none of the setup runs and the injected fields,
        // adapters and handler stay null.
        if (getActivity() != null && getContext() != null) {
            ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);

            userId = getArguments().getInt("userId");
            // The ids come back through followingIdsListener, which gives them to the search
            // adapter so it can tell which users are already followed.
            userFollowingIdsInteractor.load(followingIdsListener, Integer.valueOf(userId));
            isNeedToSelectBet = getArguments().getBoolean("isNeedToSelectBet");

            String[] titles = {getContext().getString(R.string.followers), getContext().getString(R.string.following)};
            // Index 0 is followers and index 1 is following, in both the titles array and getItem;
            // updateTitle positions use the same numbering.
            followerPager = new FollowersPagerAdapter(getChildFragmentManager(), 2, titles);
            tabs.setTabSelectedTextColor(Color.WHITE);
            pager.setAdapter(followerPager);

            // The strip is bound after the adapter is set so it can read the page count and
            // titles.
            tabs.setViewPager(pager);

            // This fragment is both the correspondent-click listener and the item listener, so a
            // row tap reaches onCorrespondendClicked and an item action reaches itemClicked.
            correspondentAdapter = new CorrespondentAdapter(getActivity(), true, this);
            correspondentAdapter.setListener(this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            userList.setLayoutManager(layoutManager);
            userList.setAdapter(correspondentAdapter);
            userList.setOnTouchListener(onUserListTouchListener);
            handler = new Handler();
            paginator = new Paginator(this, userList, null);
            // load sends a request only if the search field already holds text; otherwise this
            // call does nothing.
            load();
            // Both listeners are added last, after every field they touch has been set.
            pager.addOnPageChangeListener(onPageChangeListener);
            search.addTextChangedListener(textWatcher);
        }
    }



    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The trimmed text at the time of the edit; the delayed task compares it with the text
            // when it runs.
            final String currentQuery = search.getText().toString().trim();
            // Refresh only if the query hasn't changed during the delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The task runs 250 ms later, when the fragment may be gone, so it stops
                    // before touching any view.
                    if (!isActive()) {
                        return;
                    }
                    String searchText = search.getText().toString().trim();
                    // Example: typing "an" and then "ann" within 250 ms posts two tasks; the first
                    // sees "ann", which is not "an", and skips, so only the second refreshes.
                    if (searchText.equals(currentQuery)) {
                        paginator.refresh();
                    }
                }
            }, 250);
            // The delayed refresh is posted even for empty text, but load sends no request then;
            // this branch hides the results, progress and clear button and closes the keyboard.
            if (s.length() == 0) {
                userList.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                cleanButton.setVisibility(View.GONE);
                if (getView() != null) {
                    KeyboardUtil.hideKeyboard(getView());
                }
            } else {
                cleanButton.setVisibility(View.VISIBLE);
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener onUserListTouchListener = (v, event) -> {
        if (getView() != null) {
            KeyboardUtil.hideKeyboard(getView());
        }
        return false;
    };

    private final BaseCachedSharedInteractor.OnFetchedListener<PageModel<CorrespondentModel>, String> searchResultListener = new BaseCachedSharedInteractor.OnFetchedListener<PageModel<CorrespondentModel>, String>() {
        @Override
        public void onFetched(FetchedResponseMessage<PageModel<CorrespondentModel>, String> responseMessage) {
            if (!isActive()) {
                return;
            }

            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                // Progress is hidden on every successful response, including one dropped below for
                // not matching.
                progress.setVisibility(View.GONE);
                // Ignore results for an outdated query
                if (search.getText().length() != 0 && search.getText().toString().trim().equals(responseMessage.getId().trim())) {
                    // With no page options stored the page replaces the list; once options are
                    // stored, later pages are appended.
                    if (paginator.getPageOptions() == null) {
                        correspondentAdapter.setItems(responseMessage.getModel().getContent());
                    } else {
                        correspondentAdapter.addItems(responseMessage.getModel().getContent());
                    }
                    paginator.setPageOptions(responseMessage.getModel().getPageOptions());
                    // A null continuation token marks the last page.
                    paginator.setLast(responseMessage.getModel().getContinuationToken() == null);
                    // Clearing the busy flag lets the paginator ask for another page.
                    paginator.setBusy(false);
                    userList.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<int[]>, Integer> followingIdsListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<int[]>, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<int[]>, Integer> responseMessage) {
            if (!isActive()) return;
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                int[] array = responseMessage.getModel().getResponse();
                // A null array is skipped, so the adapter keeps any ids it already has.
                if (array != null) {
                    correspondentAdapter.setFollowingIds(array);
                }
            }
        }
    };


    @Override
    public void updateTitle(String title, int position) {
        followerPager.updateTitles(title, position);
        // The strip is bound again so it reads the new title; a position outside the titles array
        // changes nothing.
        tabs.setViewPager(pager);
    }

    @Override
    public void onClose(UserFollowersDialog.CloseType closeType) {
        if (closeListener != null) {
            closeListener.onClose(closeType);
        }
    }

    /**
     * The token parameter is not used; load asks the paginator for the token itself.
     */
    @Override
    public void loadItems(String continuationToken) {
        load();
    }

    @Override
    public void onCorrespondendClicked(CorrespondentModel model) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", model.getId());
        // The user details screen receives the clicked user's id under the key "id".
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, bundle));
    }

    /**
     * An inner class, so getItem can read the fragment's userId and isNeedToSelectBet.
     */
    public class FollowersPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles;
        private int tabsCount;

        FollowersPagerAdapter(FragmentManager fm, int tabsCount, String[] titles) {
            super(fm, tabsCount);
            this.tabsCount = tabsCount;
            this.titles = titles;
        }

        /**
         * Writes into the same array getPageTitle reads, and skips any position past its end.
         */
        void updateTitles(String title, int position) {
            if (titles.length > position) {
                titles[position] = title;
            }
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 gives the followers list; every other position gives the following list.
            if (position == 0) {
                return UserFollowFragment.newInstance(UserFollowFragment.FollowerFragmentType.FOLLOWERS, userId, isNeedToSelectBet);
            } else {
                return UserFollowFragment.newInstance(UserFollowFragment.FollowerFragmentType.FOLLOWING, userId, isNeedToSelectBet);
            }
        }

        @Override
        public int getCount() {
            return tabsCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }
    }

    @Override
    public void itemClicked(CorrespondentModel item) {

        Bundle bundle = new Bundle();
        // getIsFollowing true selects Follow and false selects Unfollow; the user id goes to the
        // interactor as its key.
        bundle.putSerializable("action", item.getIsFollowing() ? FollowActionInteractor.Action.Follow : FollowActionInteractor.Action.Unfollow);
        followActionInteractor.load(actionFollowListener, Integer.valueOf(item.getId()), bundle);
    }

    private void load() {
        // The query is sent untrimmed, while searchResultListener compares trimmed text; for
        // example "ann " is sent, and a response id of "ann " still matches a field holding "ann".
        if (!search.getText().toString().isEmpty()) {
            // The list stays hidden behind the progress bar until a matching successful response
            // shows it again.
            progress.setVisibility(View.VISIBLE);
            userList.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("continuationToken", paginator.getContinuationToken());
            searchUsersByNameInteractor.load(searchResultListener, search.getText().toString(), bundle);
        }
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<String>, Integer> actionFollowListener = responseMessage -> {
        if (!isActive()) return;
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            // Only a successful follow or unfollow posts the update message; failures are dropped.
            EventBus.getDefault().post(new UpdateListMessage());
        }
    };


    /**
     * Closes the keyboard when the fragment stops, so it does not stay open over the next screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getView() != null) {
            KeyboardUtil.hideKeyboard(getView());
        }
    }

    @OnClick(R.id.cleanButton)
    public void onEraseButtonClick() {
        userList.setVisibility(View.GONE);
        // The adapter is emptied before the text is cleared, and the search interactor is
        // invalidated after it, so a repeated query goes back to the interactor.
        correspondentAdapter.clear();
        search.setText("");
        searchUsersByNameInteractor.invalidate();
        if (getView() != null) {
            KeyboardUtil.hideKeyboard(getView());
        }
    }
}
