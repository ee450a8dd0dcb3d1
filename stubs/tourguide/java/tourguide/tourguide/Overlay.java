// Stand-in for TourGuide (tourguide.tourguide.Overlay): only the highlight style is used.
package tourguide.tourguide;

public class Overlay {
    public enum Style {
        Rectangle
    }
}
