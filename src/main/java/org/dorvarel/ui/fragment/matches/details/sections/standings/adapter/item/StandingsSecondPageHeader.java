package org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.item;

/**
 * The header row above one team's matches; holds the team name.
 */
public class StandingsSecondPageHeader implements StandingsItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
