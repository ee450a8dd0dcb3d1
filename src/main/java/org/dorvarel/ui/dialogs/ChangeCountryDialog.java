/*
 * Lets the user pick a new country from a server list. The constructor injects the interactors and
 * passes the layout to BaseDialog, which sets it in super.onCreate; onCreate then wires the list
 * and starts the country fetch. The countries listener fills the model list and the adapter's
 * names in step, so a clicked row position indexes the matching country. A successful change
 * clears the cached ranks and user data, marks the general profile info stale, syncs it again and
 * closes the dialog; a failed change leaves the dialog open.
 */
package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.country.GetCountriesInteractor;
import org.dorvarel.model.remote.api.rest.rank.RankInteractor;
import org.dorvarel.model.remote.api.rest.rank.RankUserInteractor;
import org.dorvarel.model.remote.api.rest.user.ChangeCountryInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.model.remote.entity.country.CountryModel;
import org.dorvarel.model.remote.entity.country.CountryResponseModel;
import org.dorvarel.services.user.UserService;

/**
 * Lists the countries from the server; picking one changes the user's country. The rankings are
 * grouped by country, so on success the cached rankings and user info are dropped and the profile
 * is synced again.
 */
public class ChangeCountryDialog extends BaseDialog {

    @Inject UserService userService;
    @Inject ChangeCountryInteractor changeCountryInteractor;
    @Inject GetCountriesInteractor getCountriesInteractor;
    @Inject RankInteractor rankInteractor;
    @Inject RankUserInteractor rankUserInteractor;
    @Inject UserInteractor userInteractor;

    /**
     * Kept in the same order as the adapter's names, so position i in the list is
     * countries.get(i).
     */
    private final List<CountryModel> countries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public ChangeCountryDialog(Activity activity) {
        super(R.layout.dialog_change_country, activity);
        ((DorvaRelApp) activity.getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view exists already because super.onCreate set this dialog's layout.
        ListView list = findViewById(R.id.countryList);
        // Starts empty; the names are added when the countries fetch returns.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the model list, which stays aligned with the adapter
                // because both are filled in one loop.
                changeCountryInteractor.load(countryChangedListener, countries.get(position).getId());
            }
        });
        getCountriesInteractor.load(countriesListener, null);
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<CountryResponseModel, Void> countriesListener = new BaseCachedSharedInteractor.OnFetchedListener<CountryResponseModel, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<CountryResponseModel, Void> responseMessage) {
            // A reply that arrives after the dialog is no longer showing is dropped, so views are
            // not updated needlessly.
            if (!isShowing()) return;
            // On failure or a null model, a toast shows and the list keeps whatever it held.
            if (responseMessage.getStat() != FetchStat.SUCCESS || responseMessage.getModel() == null) {
                Toast.makeText(context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                return;
            }
            // Both lists are cleared before refilling, so a repeated reply does not duplicate
            // rows.
            countries.clear();
            countries.addAll(responseMessage.getModel().getResponse());
            adapter.clear();
            for (CountryModel country : countries) adapter.add(country.getName());
        }
    };

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, Integer> countryChangedListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseBody, Integer> responseMessage) {
            // On failure the dialog stays open, so the user can pick again.
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                Toast.makeText(context, R.string.error_occured, Toast.LENGTH_SHORT).show();
                return;
            }
            // The cached rankings and user data are invalidated first, so later loads fetch them
            // again.
            rankInteractor.invalidate();
            rankUserInteractor.invalidate();
            userInteractor.invalidate();
            userService.invalidate(UserService.InfoKind.GENERAL);
            // The general profile info is marked stale and then synced, in that order.
            userService.syncProfile(UserService.InfoKind.GENERAL);
            Toast.makeText(context, R.string.changes_applied, Toast.LENGTH_SHORT).show();
            // The dialog closes only after a successful change.
            dismiss();
        }
    };
}
