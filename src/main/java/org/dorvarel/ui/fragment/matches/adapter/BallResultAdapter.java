/*
 * Turns a list of Integer ball numbers into rows of item_ball_result. BaseSingleItemAdapter is
 * given the layout id, the holder factory and bindData. bindData only writes each number as text,
 * so the drawing order is whatever order the list was given in.
 */
package org.dorvarel.ui.fragment.matches.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dorvarel.R;
import org.dorvarel.ui.base.BaseSingleItemAdapter;

/**
 * The balls drawn in a lottery match, each as its number on a ball, in the order drawn.
 */
public class BallResultAdapter extends BaseSingleItemAdapter<Integer, BallResultAdapter.BallViewHolder> {

    public BallResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ball_result;
    }

    @Override
    protected BallViewHolder getViewHolder(View view) {
        return new BallViewHolder(view);
    }

    @Override
    protected void bindData(BallViewHolder holder, Integer ball, int position) {
        // String.valueOf with an Integer calls the Object overload, so a null entry shows as the
        // text "null".
        holder.ball.setText(String.valueOf(ball));
    }

    public static class BallViewHolder extends RecyclerView.ViewHolder {
        final TextView ball;

        BallViewHolder(View itemView) {
            super(itemView);
            ball = itemView.findViewById(R.id.ball);
        }
    }
}
