package org.dorvarel.services.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.tips.GetTipsExpertsInteractor;
import org.dorvarel.model.remote.api.rest.user.MyBetStatsInteractor;
import org.dorvarel.model.remote.api.rest.user.MyChallengesInteractor;
import org.dorvarel.model.remote.api.rest.user.MyFavouritesInteractor;
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.MyProgressInteractor;
import org.dorvarel.model.remote.api.rest.user.MyRanksInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.tips.TipExpertModel;
import org.dorvarel.model.remote.entity.user.BaseUserModel;
import org.dorvarel.model.remote.entity.user.ShortUserProfileModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;

/**
 * The signed-in user's profile. Each part of it (an {@link InfoKind}) is loaded through its own
 * interactor, which also keeps it cached for its lifetime; {@link #invalidate} drops that cache.
 * The parts land in one {@link FullUserProfileModel} that lives as long as this service.
 */
@Singleton
public class UserService {

    public enum InfoKind {
        GENERAL,
        RANKS,
        STATS,
        PROGRESS,
        FAVOURITES,
        CHALLENGES
    }

    public interface UserInfoListener {
        /**
         * @param profileModel the whole profile held by the service
         * @param infoKinds    the kinds loaded by this request
         * @param stat         SUCCESS when every kind asked for was loaded, else the first failure
         */
        void onProfileFetched(FullUserProfileModel profileModel, Set<InfoKind> infoKinds, FetchStat stat);
    }

    private interface KindLoadedCallback {
        void onKindLoaded(InfoKind kind, FetchStat stat);
    }

    private interface ModelSetter<M> {
        void set(M model);
    }

    private static final String PREFS = "user_service";
    private static final String KEY_ODD_TYPE = "odd_type";

    private final Context context;
    private final MyInfoInteractor myInfoInteractor;
    private final MyRanksInteractor myRanksInteractor;
    private final MyBetStatsInteractor myBetStatsInteractor;
    private final MyProgressInteractor myProgressInteractor;
    private final MyFavouritesInteractor myFavouritesInteractor;
    private final MyChallengesInteractor myChallengesInteractor;
    private final GetTipsExpertsInteractor getTipsExpertsInteractor;

    private final FullUserProfileModel profile = new FullUserProfileModel();
    private final Map<UserInfoListener, Set<InfoKind>> subscribers = new LinkedHashMap<>();
    private volatile Set<Long> expertIds = Collections.emptySet();

    @Inject
    public UserService(Context context,
                       MyInfoInteractor myInfoInteractor,
                       MyRanksInteractor myRanksInteractor,
                       MyBetStatsInteractor myBetStatsInteractor,
                       MyProgressInteractor myProgressInteractor,
                       MyFavouritesInteractor myFavouritesInteractor,
                       MyChallengesInteractor myChallengesInteractor,
                       GetTipsExpertsInteractor getTipsExpertsInteractor) {
        this.context = context;
        this.myInfoInteractor = myInfoInteractor;
        this.myRanksInteractor = myRanksInteractor;
        this.myBetStatsInteractor = myBetStatsInteractor;
        this.myProgressInteractor = myProgressInteractor;
        this.myFavouritesInteractor = myFavouritesInteractor;
        this.myChallengesInteractor = myChallengesInteractor;
        this.getTipsExpertsInteractor = getTipsExpertsInteractor;
    }

    /**
     * The user and progress parts as last loaded (either may be null before its first load). The
     * models are the ones the service holds, so a change made to them is seen everywhere.
     */
    public ShortUserProfileModel getShortProfile() {
        return new ShortUserProfileModel(profile.getUserModel(), profile.getUserProgressModel());
    }

    /**
     * Tells the listener once, when every kind asked for has been loaded (from the cache while it
     * is fresh, else from the server).
     */
    public void getProfile(final UserInfoListener listener, InfoKind... kinds) {
        final Set<InfoKind> requested = toSet(kinds);
        if (requested.isEmpty()) {
            listener.onProfileFetched(profile, EnumSet.noneOf(InfoKind.class), FetchStat.SUCCESS);
            return;
        }
        final Set<InfoKind> pending = EnumSet.copyOf(requested);
        final Set<InfoKind> loaded = EnumSet.noneOf(InfoKind.class);
        final FetchStat[] failure = new FetchStat[1];
        for (InfoKind kind : requested) {
            load(kind, (loadedKind, stat) -> {
                pending.remove(loadedKind);
                if (stat == FetchStat.SUCCESS) {
                    loaded.add(loadedKind);
                } else if (failure[0] == null) {
                    failure[0] = stat;
                }
                if (pending.isEmpty()) {
                    listener.onProfileFetched(profile, loaded, failure[0] == null ? FetchStat.SUCCESS : failure[0]);
                }
            });
        }
    }

    /**
     * Loads the kinds and tells each subscriber of a kind once that kind has been loaded. No kinds
     * means all of them.
     */
    public void syncProfile(InfoKind... kinds) {
        for (InfoKind kind : kindsOrAll(kinds)) {
            load(kind, this::notifySubscribers);
        }
    }

    /**
     * Drops the cached kinds, so that the next load asks the server. No kinds means all of them.
     */
    public void invalidate(InfoKind... kinds) {
        for (InfoKind kind : kindsOrAll(kinds)) {
            interactorFor(kind).invalidate(null);
        }
    }

    /**
     * The listener is told each time {@link #syncProfile} loads one of the kinds. No kinds means
     * all of them; subscribing again adds kinds.
     */
    public void subscribe(UserInfoListener listener, InfoKind... kinds) {
        Set<InfoKind> subscribed = subscribers.get(listener);
        if (subscribed == null) {
            subscribed = EnumSet.noneOf(InfoKind.class);
            subscribers.put(listener, subscribed);
        }
        subscribed.addAll(kindsOrAll(kinds));
    }

    public void unsubscribe(UserInfoListener listener) {
        subscribers.remove(listener);
    }

    public OddType getOddType() {
        String name = prefs().getString(KEY_ODD_TYPE, null);
        if (name != null) {
            try {
                return OddType.valueOf(name);
            } catch (IllegalArgumentException ignored) {
                // an unknown stored value falls back to the default
            }
        }
        return OddType.DECIMAL;
    }

    public void saveOddType(OddType oddType) {
        prefs().edit().putString(KEY_ODD_TYPE, oddType.name()).apply();
    }

    /**
     * True once someone is signed in and their account (GENERAL) has been loaded.
     */
    public boolean isRegistered() {
        return FirebaseAuth.getInstance().getCurrentUser() != null && profile.getUserModel() != null;
    }

    /**
     * True unless the signed-in account is linked to an e-mail or social account.
     */
    public boolean isAnonymous() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null || user.isAnonymous();
    }

    /**
     * No source tells whether the user holds the VIP tips subscription, so this is false and the
     * subscription dialog decides.
     */
    public boolean isSubscriber() {
        return false;
    }

    /**
     * True when the user is one of the tips experts; the list is loaded with the user's account.
     */
    public boolean isExpert() {
        BaseUserModel userModel = profile.getUserModel();
        return userModel != null && userModel.getId() != null
                && expertIds.contains(userModel.getId().longValue());
    }

    public long getDorvarelUserIdOrZero() {
        BaseUserModel userModel = profile.getUserModel();
        return userModel != null && userModel.getId() != null ? userModel.getId() : 0L;
    }

    /**
     * False only when the loaded progress shows no energy left for one more action.
     */
    public boolean checkIfEnoughEnergy() {
        UserProgressModel progress = profile.getUserProgressModel();
        return progress == null || progress.getCurrentEnergy() >= 1;
    }

    /**
     * Whether the server lets this user watch match videos.
     */
    public boolean isVideoAvailable() {
        BaseUserModel userModel = profile.getUserModel();
        return userModel != null && userModel.isVideoEnabled();
    }

    /**
     * Whether match videos of the sport can be watched; no list of video sports is available
     * here, so this follows {@link #isVideoAvailable()}.
     */
    public boolean isVideoAvailableForSport(int sportId) {
        return isVideoAvailable();
    }

    private void notifySubscribers(InfoKind kind, FetchStat stat) {
        List<Map.Entry<UserInfoListener, Set<InfoKind>>> entries = new ArrayList<>(subscribers.entrySet());
        for (Map.Entry<UserInfoListener, Set<InfoKind>> entry : entries) {
            if (entry.getValue().contains(kind) && subscribers.containsKey(entry.getKey())) {
                entry.getKey().onProfileFetched(profile, EnumSet.of(kind), stat);
            }
        }
    }

    private void load(InfoKind kind, KindLoadedCallback callback) {
        switch (kind) {
            case GENERAL:
                load(myInfoInteractor, kind, userModel -> {
                    profile.setUserModel(userModel);
                    loadExperts();
                }, callback);
                break;
            case RANKS:
                load(myRanksInteractor, kind, profile::setUserRankInfoModel, callback);
                break;
            case STATS:
                load(myBetStatsInteractor, kind, profile::setUserBetStatsModel, callback);
                break;
            case PROGRESS:
                load(myProgressInteractor, kind, profile::setUserProgressModel, callback);
                break;
            case FAVOURITES:
                load(myFavouritesInteractor, kind, profile::setUserFavouritesInfoModel, callback);
                break;
            case CHALLENGES:
                load(myChallengesInteractor, kind, profile::setChallengeInfoModel, callback);
                break;
        }
    }

    /**
     * A successful answer without a payload counts as INVALID and leaves the held part as it was.
     */
    private <M> void load(BaseCachedSharedInteractor<ResponseModel<M>, Void, ?> interactor, final InfoKind kind,
                          final ModelSetter<M> setter, final KindLoadedCallback callback) {
        interactor.load(message -> {
            FetchStat stat = message.getStat();
            M model = message.getModel() != null ? message.getModel().getResponse() : null;
            if (stat == FetchStat.SUCCESS) {
                if (model == null) {
                    stat = FetchStat.INVALID;
                } else {
                    setter.set(model);
                }
            }
            callback.onKindLoaded(kind, stat);
        }, null);
    }

    private void loadExperts() {
        getTipsExpertsInteractor.load(message -> {
            if (message.getStat() != FetchStat.SUCCESS || message.getModel() == null
                    || message.getModel().getResponse() == null) {
                return;
            }
            Set<Long> ids = new HashSet<>();
            for (TipExpertModel expert : message.getModel().getResponse()) {
                ids.add(expert.getId());
            }
            expertIds = ids;
        }, null);
    }

    private BaseCachedSharedInteractor<?, Void, ?> interactorFor(InfoKind kind) {
        switch (kind) {
            case GENERAL:
                return myInfoInteractor;
            case RANKS:
                return myRanksInteractor;
            case STATS:
                return myBetStatsInteractor;
            case PROGRESS:
                return myProgressInteractor;
            case FAVOURITES:
                return myFavouritesInteractor;
            default:
                return myChallengesInteractor;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<InfoKind> toSet(InfoKind... kinds) {
        Set<InfoKind> set = EnumSet.noneOf(InfoKind.class);
        if (kinds != null) {
            Collections.addAll(set, kinds);
        }
        return set;
    }

    private static Set<InfoKind> kindsOrAll(InfoKind... kinds) {
        Set<InfoKind> set = toSet(kinds);
        return set.isEmpty() ? EnumSet.allOf(InfoKind.class) : set;
    }
}
