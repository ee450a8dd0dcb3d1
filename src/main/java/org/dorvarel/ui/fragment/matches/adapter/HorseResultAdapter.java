/*
 * Turns RacingResult entries into rows of item_horse_result through BaseSingleItemAdapter.
 * bindData shows each result's place and number as given, in list order, and picks the number's
 * background from the result's image type.
 */
package org.dorvarel.ui.fragment.matches.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.RacingResult;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.ui.base.BaseSingleItemAdapter;

/**
 * The runners of a finished race in finishing order: the place, then the runner's number on the
 * picture its sport uses.
 */
public class HorseResultAdapter extends BaseSingleItemAdapter<RacingResult, HorseResultAdapter.HorseViewHolder> {

    public HorseResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_horse_result;
    }

    @Override
    protected HorseViewHolder getViewHolder(View view) {
        return new HorseViewHolder(view);
    }

    @Override
    protected void bindData(HorseViewHolder holder, RacingResult result, int position) {
        holder.place.setText(String.valueOf(result.getPlace()));
        holder.number.setText(String.valueOf(result.getNumber()));
        // Only LOTTERY_BALL gets the ball background; every other image type gets the runner
        // background.
        holder.number.setBackgroundResource(result.getImageType() == SportsHelper.ImageType.LOTTERY_BALL
                ? R.drawable.ball_result_background : R.drawable.runner_result_background);
    }

    public static class HorseViewHolder extends RecyclerView.ViewHolder {
        final TextView place;
        final TextView number;

        HorseViewHolder(View itemView) {
            super(itemView);
            place = itemView.findViewById(R.id.place);
            number = itemView.findViewById(R.id.number);
        }
    }
}
