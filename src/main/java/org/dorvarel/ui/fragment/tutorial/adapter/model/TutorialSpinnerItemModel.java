/*
 * Holds one sport entry for a spinner: its name, picture URL and id, each read and written through
 * a getter and setter pair, with no logic of its own.
 */
package org.dorvarel.ui.fragment.tutorial.adapter.model;

public class TutorialSpinnerItemModel {

    private String sportsName;
    private String pictureUrl;
    private int sportsId;

    public String getSportsName() {
        return sportsName;
    }

    public void setSportsName(String sportsName) {
        this.sportsName = sportsName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getSportsId() {
        return sportsId;
    }

    public void setSportsId(int sportsId) {
        this.sportsId = sportsId;
    }
}
