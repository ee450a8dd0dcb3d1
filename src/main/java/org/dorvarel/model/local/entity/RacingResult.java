package org.dorvarel.model.local.entity;

/**
 * One runner of a finished race: its finishing place and its number, with the kind of picture
 * (from the race's sport) the result list shows for it.
 */
public class RacingResult {
    private final int place;
    private final int number;
    private final Enum<?> imageType;

    public RacingResult(int place, int number, Enum<?> imageType) {
        this.place = place;
        this.number = number;
        this.imageType = imageType;
    }

    public int getPlace() {
        return place;
    }

    public int getNumber() {
        return number;
    }

    public Enum<?> getImageType() {
        return imageType;
    }
}
