/*
 * Builds the ordered list of header slides for a match details screen from the match state and
 * display flags, and serves one slide fragment per list entry to a view pager. The constructor and
 * update() both rebuild the list through fillSlides(), so getCount() and getItem() read whichever
 * list was built last. Every slide is created with the id set through setId(), which is 0 until
 * set.
 */
package org.dorvarel.ui.fragment.matches.details.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.NewSportsScoreSlide;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.ScoreSlide;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.StatsSlide;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.VideoSlide;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.XZoneSlide;

public class SliderAdapter extends FragmentStatePagerAdapter {
    private final List<SlideType> slideTypes = new ArrayList<>();
    private final Bundle additionalArgs;
    /**
     * Defaults to true and can be changed only through update(); the constructor has no parameter
     * for it.
     */
    private boolean displayStats = true;
    private SlideType scoreSlideType = SlideType.SCORE;
    private boolean displayLiveVideo;
    private boolean displayXZone;
    private MatchState matchState;
    private int id;


    public SliderAdapter(FragmentManager childFragmentManager, boolean displayLiveVideo, boolean displayXZone, MatchState matchState, Bundle additionalArgs) {
        super(childFragmentManager);
        this.displayLiveVideo = displayLiveVideo;
        this.displayXZone = displayXZone;
        this.matchState = matchState;
        this.additionalArgs = additionalArgs;
        fillSlides();
    }

    /**
     * Order is fixed: stats first, then the score slide, then video and x-zone. Example: LIVE with
     * stats on, video on and x-zone off yields [STATS, SCORE, VIDEO], so getCount() is 3; any
     * state other than LIVE or FINISHED yields just the score slide.
     */
    private void fillSlides() {
        slideTypes.clear();
        if (displayStats) {
            if (matchState == MatchState.LIVE || matchState == MatchState.FINISHED) {
                slideTypes.add(SlideType.STATS);
            }
        }
        // The score slide is added unconditionally, so the list never comes out empty.
        slideTypes.add(scoreSlideType);
        if (matchState == MatchState.LIVE) {
            if (displayLiveVideo) slideTypes.add(SlideType.VIDEO);
            if (displayXZone) slideTypes.add(SlideType.XZONE);
        }
    }

    public void update(MatchState matchState, boolean displayStats, boolean displayLiveVideo, boolean displayXZone, SlideType scoreSlideType) {
        this.matchState = matchState;
        this.displayXZone = displayXZone;
        this.displayLiveVideo = displayLiveVideo;
        this.scoreSlideType = scoreSlideType;
        this.displayStats = displayStats;
        fillSlides();
    }


    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public SliderAdapter setId(int id) {
        this.id = id;
        return this;
    }


    @Override
    public Fragment getItem(int position) {
        Log.d("SLIDERTEST", "SLIDE GETTING POSITION " + position);
        SlideType slideType = slideTypes.get(position);
        switch (slideType) {
            case SCORE:
                return ScoreSlide.newInstance(id, additionalArgs);
            case NEW_SCORE:
                return NewSportsScoreSlide.newInstance(id);
            case VIDEO:
                return VideoSlide.newInstance(id);
            case XZONE:
                return XZoneSlide.newInstance(id);
            case STATS:
            // STATS shares the default branch with any type not listed above.
            default:
                return StatsSlide.newInstance(id);


        }
    }

    @Override
    public int getCount() {
        return slideTypes.size();
    }

    public enum SlideType {
        STATS,
        SCORE,
        VIDEO,
        XZONE,
        NEW_SCORE
    }

}
