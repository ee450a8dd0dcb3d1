/*
 * Holds the settings for one tour hint: the Tour it belongs to, a position and sign, three texts,
 * an overlay style, the target View, and whether a pointer is drawn. Instances come only from the
 * nested Builder. Building copies each value into a final field, so a built message keeps its
 * values even if the Builder is changed and built again. Only the Tour must be given up front;
 * every other setting is optional.
 */
package org.dorvarel.bus;

import android.view.View;

import org.dorvarel.ui.tour.Tour;
import org.dorvarel.ui.tour.TourHelperPosition;
import org.dorvarel.ui.tour.TourHelperSign;

import tourguide.tourguide.Overlay;

/** A tour hint to show over a view; made with {@link Builder}. */
public class TourMessage {
    private final Tour tour;
    private final TourHelperPosition position;
    private final TourHelperSign sign;
    private final String title;
    private final String subtitle;
    private final String text;
    private final Overlay.Style style;
    private final View view;
    private final boolean displayPointer;

    /**
     * Private, so build() is the only way to create a message; it snapshots the builder's values
     * at that moment.
     */
    private TourMessage(Builder builder) {
        tour = builder.tour;
        position = builder.position;
        sign = builder.sign;
        title = builder.title;
        subtitle = builder.subtitle;
        text = builder.text;
        style = builder.style;
        view = builder.view;
        displayPointer = builder.displayPointer;
    }

    public Tour getTour() {
        return tour;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public View getView() {
        return view;
    }

    public boolean isDisplayPointer() {
        return displayPointer;
    }

    /**
     * Mutable builder whose setters each return this for chaining. Calling build() twice gives two
     * separate messages, each holding the values current at its call.
     */
    public static class Builder {
        private final Tour tour;
        private TourHelperPosition position;
        private TourHelperSign sign;
        private String title;
        private String subtitle;
        private String text;
        private Overlay.Style style;
        private View view;
        /**
         * Defaults to true, so the pointer shows unless setDisplayPointer(false) is called.
         */
        private boolean displayPointer = true;

        public Builder(Tour tour) {
            this.tour = tour;
        }

        public Builder setPosition(TourHelperPosition position) {
            this.position = position;
            return this;
        }

        public Builder setSign(TourHelperSign sign) {
            this.sign = sign;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setStyle(Overlay.Style style) {
            this.style = style;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setDisplayPointer(boolean displayPointer) {
            this.displayPointer = displayPointer;
            return this;
        }

        /**
         * Example: new Builder(tour).setTitle(t).setView(v).build() gives a message with a null
         * position, sign, subtitle, text and style, and displayPointer true.
         */
        public TourMessage build() {
            return new TourMessage(this);
        }
    }
}
