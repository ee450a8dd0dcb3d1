/*
 * Lets the user choose up to three favourite sports and save them. When the profile is ready,
 * onUserReady injects dependencies, records the current favourite ids in old_ids and as keys of
 * favoriteSports, then loads the sports list. onFetched flags the matching sports and fills in
 * each key's model. List taps add or remove favourites under the three-item limit, and the fav
 * button opens a dialog whose result comes back through setFavorites. Save sends the key set; on
 * success the profile favourites are resynced and the fragment pops itself. A back press compares
 * the keys with old_ids and asks for confirmation if they differ.
 */
package org.dorvarel.ui.fragment.favorite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteSportsInteractor;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.model.remote.entity.sports.SportsModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.BackPressedController;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.InfoDialog;
import org.dorvarel.ui.dialogs.OnDialogButtonClickListener;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.favorite.adapter.FavoriteSportsAdapter;
import org.dorvarel.ui.fragment.favorite.dialog.FavoriteSportsDialog;

public class FavoriteSportsFragment extends BaseFragmentWithProfileInfo implements BaseCachedSharedInteractor.OnFetchedListener<SportsModel, Void>, FavoriteController, AdapterView.OnItemClickListener, BackPressedController.BackPressedListener, FavButton.OnFavButtonClickListener {
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.favCount)
    TextView favCount;
    @Inject
    MyInfoInteractor myInfoInteractor;
    @Inject
    SportsInteractor sportsInteractor;
    @Inject
    SendFavoriteSportsInteractor sendFavoriteSportsInteractor;
    /**
     * Sports in list order; the position given to onItemClick indexes straight into this list.
     */
    private List<SportsDataModel> sports;
    /**
     * Keys are the current favourite sport ids; a value stays null until the fetched list supplies
     * a sport with that id, and a key still counts toward the total while its value is null.
     */
    private Map<Integer, SportsDataModel> favoriteSports;
    private FavoriteSportsAdapter adapter;
    private BackPressedController backPressedController;
    /**
     * Favourite ids as loaded from the profile; this is the baseline that onBackPressed compares
     * against.
     */
    private int[] old_ids;
    /**
     * Null until onCreateView runs, and setStarsNumber skips the star update while it is null.
     */
    private FavButton favButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite_sports, container, false);
        bindView(v);
        favButton = new FavButton(fab, favCount, this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMenuBars(getString(R.string.set_favorites), TabMenuItem.NONE);
        // Registered here and removed in onPause, so back presses reach this fragment only while
        // it is resumed; the controller itself is set in onFragmentAttached.
        backPressedController.setOnBackPressedListener(this);

    }

    /**
     * Handles the reply to the save request: success goes to onFavoriteSportsSent, which checks
     * isActive itself, while failure only restores the list, and only if the fragment is still
     * active.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]> favoriteSportsSentListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody,
            int[]>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseBody, int[]> responseMessage) {
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                onFavoriteSportsSent();
            } else if (isActive()) {
                hideLoading();
            }
        }
    };


    /**
     * The progress indicator and the list are swapped, so only one of them is visible at a time.
     */
    private void displayLoading() {
        progress.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        progress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onBackPressed() {
        // Before the profile has loaded there is nothing to compare, so this case returns true,
        // the same as "no changes".
        if (favoriteSports == null) return true;
        Log.d("BACKDIALOG", "FAVSPORTS = " + favoriteSports.keySet() + " OLD IDS = " + Arrays.toString(old_ids));
        // Equal size plus every old id being present means the two id sets match; for example, old
        // {1,4} against keys {4,1} passes, while keys {1,5} fails on 4.
        boolean notChanged = favoriteSports.size() == old_ids.length;
        if (notChanged) for (int fav : old_ids) {
            if (!favoriteSports.containsKey(fav)) {
                notChanged = false;
                break;
            }
        }
        // With unsaved changes, false is returned and a dialog opens; its first button calls
        // pressBack to carry on with the back navigation, and its second button only dismisses.
        if (!notChanged) {
            new InfoDialog.Builder(getActivity())
                    .title(getString(R.string.confirm_action))
                    .subtitle(getString(R.string.changes_lost))
                    .allowDismiss(true)
                    .firstButtonTitle(getString(R.string.yes))
                    .secondButtonTitle(getString(R.string.cancel_big))
                    .dismissOnFirstButtonClick(true)
                    .dismissOnSecondButtonClick(true)
                    .onFirstButtonClick(new OnDialogButtonClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            backPressedController.pressBack();
                        }
                    })
                    .build().show();
        }
        return notChanged;
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // Requests general and favourites info; onUserReady reads the favourites part.
        return Arrays.asList(UserService.InfoKind.GENERAL, UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success) {
        // On failure nothing is set up and favoriteSports stays null, which the back, save and
        // fav-button handlers check for.
        if (!success) return;

        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        List<Integer> favouriteSportsIds= userModel.getUserFavouritesInfoModel().getFavouriteSportsIds();
        // The ids are copied into old_ids as the baseline and into the map keys as the editable
        // set; for example, profile ids [2,7] give old_ids {2,7} and keys {2=null, 7=null}.
        old_ids = new int[favouriteSportsIds.size()];
        favoriteSports = new HashMap<>();
        int i = 0;
        for (int fav :favouriteSportsIds) {
            old_ids[i] = fav;
            favoriteSports.put(fav, null);
            i++;
        }
        Log.d("FAV", "SPORTS = " + favoriteSports.keySet());
        // The count is shown at once, before the sports list has loaded.
        setFavoriteCount(favoriteSports.size());
        displayLoading();
        // This fragment is the listener, so the result arrives in onFetched.
        sportsInteractor.load(this, null);
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        try {
            // The hosting context must implement BackPressedController; a failed cast is rethrown
            // with a message naming the context.
            backPressedController = (BackPressedController) context;
        } catch (ClassCastException ccex) {
            throw new ClassCastException(context + " should implement BackPressedController interface");
        }
    }

    @Override
    public boolean isFavorite(int id) {
        // Reads the map built in onUserReady, so it must not be called before that has run.
        return favoriteSports.keySet().contains(id);
    }

    @Override
    public void onPause() {
        super.onPause();
        backPressedController.removeListener();

    }

    @Override
    public void onFetched(FetchedResponseMessage<SportsModel, Void> responseMessage) {
        // Results that arrive once the fragment is inactive are dropped without touching any
        // views.
        if (!isActive()) return;
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            sports = responseMessage.getModel().getResponse().getSports();
            // Each sport whose id is a key gets flagged and becomes that key's value; a key with
            // no matching sport keeps a null value.
            for (SportsDataModel s : sports) {
                if (favoriteSports.containsKey(s.getId())) {
                    s.setFavorite(true);
                    favoriteSports.put(s.getId(), s);
                }
            }
            adapter = new FavoriteSportsAdapter(getActivity(), sports, this);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
        // Loading is hidden on failure as well, which leaves the list empty.
        hideLoading();
    }

    /**
     * Updates the star count and redraws the list if the adapter exists; onUserReady calls it
     * before the adapter is built.
     */
    public void setFavoriteCount(int size) {
        setStarsNumber(size);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setFavorites(Collection<Integer> newFavs) {
        // Only removes keys that are missing from newFavs; ids in newFavs that are not already
        // keys are not added, and the count shown is newFavs.size().
        Iterator<Map.Entry<Integer, SportsDataModel>> it = favoriteSports.entrySet().iterator();
        while (it.hasNext()) {
            if (!newFavs.contains(it.next().getKey())) it.remove();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setFavoriteCount(newFavs.size());
    }

    private void setStarsNumber(int number) {
        Log.d("FAVMENU", "SETTING COUNT = " + number);
        if (favButton != null) {
            favButton.setStars(number);
        }
    }

    @OnClick(R.id.save)
    public void onSaveChangesClick() {
        if (favoriteSports == null) return;
        // Copies the keys in HashMap iteration order, so the order of ids sent carries no meaning;
        // for example, keys {3,9} give a two-element array.
        int[] ids = new int[favoriteSports.size()];
        Iterator<Integer> idIterator = favoriteSports.keySet().iterator();
        int i = 0;
        while (idIterator.hasNext()) {
            int id = idIterator.next();
            ids[i] = id;
            i++;
        }
        Log.d("FAVTEST", "fav team ids = " + Arrays.toString(ids));
        displayLoading();
        // The id array goes to the send interactor, and the reply is handled by
        // favoriteSportsSentListener.
        sendFavoriteSportsInteractor.load(favoriteSportsSentListener, ids);
    }

    @Override
    public void onFavButtonClicked() {
        if (favoriteSports == null) return;
        // The dialog gets a copy of the map, so its edits reach this fragment only through
        // setFavorites.
        new FavoriteSportsDialog(getActivity(), new HashMap<>(favoriteSports), this).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes sports directly, so the adapter has to present the list in the same
        // order.
        SportsDataModel sportsModel = sports.get(position);
        //toggle the star of the sport
        ImageView iconView = (ImageView) view.findViewById(R.id.favIconImageView);
        // The direction of the toggle comes from the model's favourite flag, not from the map.
        if (sportsModel.isFavorite()) {
            sportsModel.setFavorite(false);
            iconView.setImageResource(R.drawable.star_empty);
            favoriteSports.remove(sports.get(position).getId());
            setStarsNumber(favoriteSports.size());
            Log.d("FAV", "REMOVED " + sports.get(position).getId());
        } else {
            // Adding is capped at three: with three keys already present, a tap shows a toast and
            // changes nothing; a sport that is already a key is left as it is.
            if (!favoriteSports.containsKey(sports.get(position).getId())) {
                if (favoriteSports.size() < 3) {
                    sportsModel.setFavorite(true);
                    favoriteSports.put(sports.get(position).getId(), sports.get(position));
                    iconView.setImageResource(R.drawable.star);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.three_sports), Toast.LENGTH_SHORT).show();
                }
            }
            setStarsNumber(favoriteSports.size());
        }
    }

    private void onFavoriteSportsSent() {
        // The profile favourites are invalidated and resynced before the isActive check, so this
        // still happens if the fragment is no longer active.
        getUserService().invalidate(UserService.InfoKind.FAVOURITES);
        getUserService().syncProfile(UserService.InfoKind.FAVOURITES);
        if (!isActive()) return;
        Toast.makeText(getActivity(), R.string.fav_sports_saved, Toast.LENGTH_SHORT).show();
        // Only while the fragment is active: the toast, invalidating myInfoInteractor, and popping
        // this fragment off the back stack.
        myInfoInteractor.invalidate(true);
        getFragmentManager().popBackStack();
    }



}
