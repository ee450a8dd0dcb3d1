/*
 * Marks an item in the standings list as a header row or not.
 */
package org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.item;

public interface StandingsItem {

    public boolean isHeader();

}
