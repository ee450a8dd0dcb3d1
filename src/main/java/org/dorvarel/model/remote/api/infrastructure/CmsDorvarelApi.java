package org.dorvarel.model.remote.api.infrastructure;

import org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog.BetGroupTutorialDialogDataResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the CMS service, under "cms/". The session token goes in the "Auth"
 * header.
 */
public interface CmsDorvarelApi {

    /**
     * ids is a comma-joined list of bet group ids, e.g. "3,7".
     */
    @GET("cms/bet-group-tutorials")
    Call<BetGroupTutorialDialogDataResponseModel> getBetGroupTutorials(@Header("Auth") String token,
                                                                       @Query("ids") String ids,
                                                                       @Query("lang") String lang);
}
