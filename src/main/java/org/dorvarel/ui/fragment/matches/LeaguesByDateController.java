package org.dorvarel.ui.fragment.matches;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class LeaguesByDateController {
}
