// Stand-in for TourGuide (tourguide.tourguide.Pointer): asks TourGuide to mark the target view
// with a dot.
package tourguide.tourguide;

public class Pointer {
}
