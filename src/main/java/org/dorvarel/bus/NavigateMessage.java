package org.dorvarel.bus;

/**
 * Asks the subscriber to open the screen named by the target, with optional data (a Bundle at
 * every call site, often null).
 */
public class NavigateMessage<T> {
    private final Target target;
    private final T data;

    public NavigateMessage(Target target, T data) {
        this.target = target;
        this.data = data;
    }

    public Target getTarget() {
        return target;
    }

    public T getData() {
        return data;
    }

    public enum Target {
        ACHIEVEMENTS,
        BALANCE_HISTORY,
        BATTLES,
        BETS,
        CASINO,
        CHALLENGES,
        COMMENTS,
        COMMENTS_MATCH,
        COMPETITION_MATCHES,
        COMPETITION_MY_STATS,
        DAILY_COMPETITIONS,
        DELETE_ACCOUNT,
        EVENTS,
        FAQ,
        FEED,
        FLASH_BET,
        FOLLOWERS,
        HOME,
        LEAGUES,
        LEAGUE_MATCHES,
        MATCHES,
        MATCH_DETAILS,
        MATCH_STATS,
        MINI_GAMES_HOME_ACTIVITY,
        PRIVATE_LEAGUES,
        PRIVATE_LEAGUE_CREATE,
        PRIVATE_LEAGUE_HOME,
        PRIVATE_LEAGUE_PICKS,
        PRIVATE_MESSAGING,
        RANKINGS,
        RANK_REWARDS,
        SCORES,
        SCORE_LEAGUES,
        SCORE_MATCHES,
        SEARCH,
        SEARCH_LEAGUES,
        SEARCH_MATCHES,
        SEARCH_TEAMS,
        SETTINGS,
        SHOP,
        SUPPORT,
        TEAM_DETAILS,
        TVBET,
        USER_DETAILS,
        VIP_TIPS
    }

    /**
     * Mini games. Parsed with Gson from the constant name, so the names are part of the remote
     * config format.
     */
    public enum TargetGame {
        HIGHER_LOWER,
        DICE,
        WAR_GAME,
        LUCKY_CELLS,
        DOUBLE
    }
}
