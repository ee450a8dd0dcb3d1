/*
 * Shows a user's betting statistics for a chosen period: a pie of won, returned and lost bet
 * counts, two bars comparing total money won and lost, several formatted totals, and a scrollable
 * balance line chart. The user id comes from the arguments set by newInstance, dependencies are
 * injected in onCreate, and onViewCreated sets up the chart touch handling and then calls reload.
 * reload asks two interactors for data for the current period, and each answers through its own
 * listener field, which fills the views on success. Switching the period radio buttons changes the
 * shared type field and reloads.
 */
package org.dorvarel.ui.fragment.user.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.stats.UserBalanceChartInteractor;
import org.dorvarel.model.remote.api.rest.user.stats.UserExBetsStatsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.stats.ChartItem;
import org.dorvarel.model.remote.entity.user.stats.StatsType;
import org.dorvarel.model.remote.entity.user.stats.UserBalanceChartModel;
import org.dorvarel.model.remote.entity.user.stats.UserExBetsStatsModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.user.ViewPagerController;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.OddHelper;

public class UserStatsTab extends BaseTabFragment {

    /**
     * The bound view fields are package-private because UserStatsTab_ViewBinding assigns and
     * clears them directly.
     */
    @BindView (R.id.betChart) PieChart betChart;
    @BindView (R.id.balanceChart) LineChart balanceChart;
    @BindView (R.id.average_odd) TextView averageOdd;
    @BindView (R.id.biggest_lost) TextView biggestLost;
    @BindView (R.id.highscore) TextView highscore;
    @BindView (R.id.maxChart) HorizontalBarChart maxChart;
    @BindView(R.id.average_bet) TextView averageBet;
    @BindView(R.id.total_won) TextView totalWon;
    @BindView(R.id.total_lost) TextView totalLost;
    /**
     * Period currently shown. It starts as ONE_MONTH in onCreate, and onChecked compares against
     * it so that re-checking the same period does not reload.
     */
    private StatsType type;

    /**
     * UserStatsTab_MembersInjector sets these by writing the fields directly, so they must stay
     * non-private.
     */
    @Inject UserExBetsStatsInteractor userExBetsStatsInteractor;
    @Inject UserBalanceChartInteractor userBalanceChartInteractor;
    @Inject UserService userService;
    /**
     * Parent fragment used as a pager controller. It is set in onViewCreated and used by the
     * balance chart's touch listener.
     */
    private ViewPagerController viewPagerController;
    private int userId;

    /**
     * Stores the id under the key "userId", which onCreate reads back. If the fragment is created
     * without this factory, getArguments() returns null and onCreate fails.
     */
    public static UserStatsTab newInstance(int currentUserId){
        UserStatsTab userStatsTab = new UserStatsTab();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",currentUserId);
        userStatsTab.setArguments(bundle);
        return userStatsTab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by newInstance. The component injection that follows must finish
        // before onViewCreated calls reload, because reload uses the injected interactors.
        userId = getArguments().getInt("userId");
        type = StatsType.ONE_MONTH;
        ((DorvaRelApp)getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_tab_stats,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields are first used later in this method and in the listeners that reload
        // triggers, so binding must happen first.
        bindView(view);
        // The cast throws ClassCastException if the parent fragment does not implement
        // ViewPagerController.
        viewPagerController = (ViewPagerController) getParentFragment();
        // While a finger is on the balance chart, the parent pager stops scrolling, so horizontal
        // drags pan the chart instead of switching tabs. Lifting the finger or cancelling the
        // gesture gives scrolling back to the pager.
        balanceChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_CANCEL || motionEvent.getAction()==MotionEvent.ACTION_UP){
                    viewPagerController.enableScroll();
                }else {
                    viewPagerController.disableScroll();
                }
                // Returning false leaves the event unconsumed, so the chart still gets it for its
                // own touch handling.
                return false;
            }
        });
        reload();
    }

    /**
     * Kept as a field so that each reload passes the same listener instance. It updates the text
     * views and both small charts only when the fetch succeeded and isActive() is true, so a
     * failed or late result leaves the views as they were.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserExBetsStatsModel>, StatsType> onStatsFetched =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserExBetsStatsModel>, StatsType>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<UserExBetsStatsModel>, StatsType> responseMessage) {
            if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
                UserExBetsStatsModel response = responseMessage.getModel().getResponse();
                averageOdd.setText(OddHelper.format(userService.getOddType(), response.getAverageOdds()));
                totalLost.setText(FormatHelper.getTextFormattedMoney(response.getTotalMoneyLost()));
                totalWon.setText(FormatHelper.getTextFormattedMoney(response.getTotalMoneyWon()));
                biggestLost.setText(FormatHelper.getTextFormattedMoney(response.getMaxLost()));
                highscore.setText(FormatHelper.getTextFormattedMoney(response.getHighscore()));
                // The average bet amount is cast to long, which drops any fraction before money
                // formatting. For example, 12.9 is shown as 12.
                averageBet.setText(FormatHelper.getTextFormattedMoney((long)response.getAverageBetAmount()));
                prepareBetChart(response.getWon(),response.getLost(),response.getReturned(),response.getAllBets());
                prepareMaxChart(response.getTotalMoneyWon(), response.getTotalMoneyLost());
            }
        }
    };

    /**
     * Builds the balance line from the chart items. It does nothing unless the fetch succeeded and
     * isActive() is true.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserBalanceChartModel>, StatsType> onChartFetched =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserBalanceChartModel>, StatsType>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<UserBalanceChartModel>, StatsType> responseMessage) {
            if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
                UserBalanceChartModel response = responseMessage.getModel().getResponse();
                final List<ChartItem> chartItems = response.getChartItems();
                List<Entry> values = new ArrayList<>();
                // Each point's x is its position in the list, not its day. The day is kept as the
                // entry's data, and the formatter below looks up the axis label by position. After
                // the loop, i equals the number of items.
                int i = 0;
                for (ChartItem chartItem : chartItems) {
                    values.add(new Entry(i,(float)chartItem.getValue(),chartItem.getDay()));
                    i++;
                }
                LineDataSet set1 = new LineDataSet(values,null);
                set1.setColor(ContextCompat.getColor(getActivity(),R.color.green_axis));
                // On SDK 18 and later the area under the line is filled with a drawable; older
                // versions get a plain translucent colour.
                if (Utils.getSDKInt() >= 18) {
                    set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.chart_fill_shape));
                } else {
                    set1.setFillColor(ContextCompat.getColor(getActivity(),R.color.green_axis_transparent));
                }
                set1.setCircleColor(ContextCompat.getColor(getActivity(),R.color.green_axis));
                set1.setDrawFilled(true);
                set1.setDrawValues(false);

                LineData dataSets=new LineData(set1);
                balanceChart.setData(dataSets);
                balanceChart.setDescription(null);
                // The view shows at least 3 and at most 7 x units at once, so a longer history has
                // to be panned.
                balanceChart.setVisibleXRange(3,7);
                balanceChart.getLegend().setEnabled(false);
                balanceChart.getAxisLeft().setDrawAxisLine(false);
                balanceChart.getAxisLeft().setDrawLabels(false);
                balanceChart.getAxisRight().setDrawAxisLine(false);
                balanceChart.getAxisRight().setDrawLabels(false);
                balanceChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                balanceChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                balanceChart.setMarker(new CustomChartMarker(getActivity()));

                // The chart passes x positions as floats. Truncating to int maps them back to list
                // indices, and any position outside the list gets an empty label.
                balanceChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float v, AxisBase axisBase) {
                        int index = (int)v;
                        if (index >= 0 && index < chartItems.size()){
                            return chartItems.get(index).getLabel();
                        }else {
                            return "";
                        }
                    }

                    @Override
                    public int getDecimalDigits() {
                        return 0;
                    }
                });

                balanceChart.invalidate();


                balanceChart.getAxisLeft().setDrawGridLines(false);
                balanceChart.getAxisRight().setDrawGridLines(false);

                // Scrolls so the newest points are in view. For example, with 30 items i is 30, so
                // the left edge moves to x 22 and the view reaches the last index, 29.
                balanceChart.moveViewToX(i-8);
            }
        }
    };

    /**
     * Bound to both radio buttons, so it also fires for the button being unchecked. The isChecked
     * test ignores that call.
     */
    @OnCheckedChanged({R.id.one_month, R.id.one_year})
    public void onChecked(AppCompatRadioButton button){
        if (button.isChecked()){
            StatsType type = button.getId() == R.id.one_month ?
                    StatsType.ONE_MONTH : StatsType.ONE_YEAR;
            // Only a real change of period reloads. Checking the button that is already selected
            // does not fetch again.
            if (this.type != type) {
                this.type = type;
                reload();
            }
        }
    }

    /**
     * Both loads use the same period and a bundle carrying the user id under "id". Each result
     * comes back through its own listener field.
     */
    private void reload() {
        Bundle your_term = new Bundle();
        your_term.putInt("id",userId);
        userExBetsStatsInteractor.load(onStatsFetched,type,your_term);
        userBalanceChartInteractor.load(onChartFetched,type,your_term);
    }

    /**
     * Slice sizes are whole percentages of allBets, while each slice's text is the raw count. For
     * example, won 3, returned 0, lost 1 and allBets 4 give sizes 75, 0 and 25 with labels "3",
     * "0" and "1".
     */
    private void prepareBetChart(int won, int lost, int returned, int allBets) {

        PieEntry wonEntry = new PieEntry((int)(won * 100f / allBets), String.valueOf(won));
        PieEntry returnedEntry = new PieEntry((int)(returned * 100f / allBets), String.valueOf(returned));
        PieEntry lostEntry = new PieEntry((int)(lost * 100f / allBets), String.valueOf(lost));

        // Colours are added in the same order as the entries passed to the data set: won,
        // returned, lost.
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getActivity(), R.color.blue_store));
        colors.add(ContextCompat.getColor(getActivity(), R.color.button_gray));
        colors.add(ContextCompat.getColor(getActivity(), R.color.light_red));

        PieDataSet pieDataSet = new PieDataSet(Arrays.asList(wonEntry, returnedEntry, lostEntry), null);
        pieDataSet.setColors(colors);
        pieDataSet.setValueTextSize(16);

        pieDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                PieEntry piEntry = (PieEntry) entry;
                String label = piEntry.getLabel();
                // A zero count shows no text, so an empty slice leaves no stray "0" on the chart.
                if (label.equals("0")) return "";
                else return label;
            }
        });

        pieDataSet.setValueTextColor(ContextCompat.getColor(getActivity(),R.color.white));

        PieData pieData = new PieData(pieDataSet);

        betChart.setData(pieData);
        // Entry labels are turned off, so the only text on the slices is the count from the value
        // formatter above.
        betChart.setDrawEntryLabels(false);
        betChart.setDrawCenterText(false);
        betChart.setEntryLabelColor(ContextCompat.getColor(getActivity(),R.color.white));
        betChart.setEntryLabelTextSize(24);
        betChart.setDescription(null);
        betChart.getLegend().setEnabled(false);
        betChart.setHoleColor(Color.TRANSPARENT);
        betChart.invalidate();
    }

    /**
     * Draws two horizontal bars, won at x 1 and lost at x 2, coloured blue and red in that order.
     * Bar values are hidden, and the left axis carries the money scale.
     */
    private void prepareMaxChart(long won, long lost){

        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(1,won));
        entries.add(new BarEntry(2,lost));

        BarDataSet dataSet = new BarDataSet(entries,null);
        dataSet.setColors(new int[]{ContextCompat.getColor(getActivity(),R.color.blue_store)
                ,ContextCompat.getColor(getActivity(),R.color.light_red)});
        BarData barData = new BarData(dataSet);
        barData.setDrawValues(false);

        maxChart.setData(barData);
        maxChart.setExtraLeftOffset(32);
        maxChart.setDescription(null);
        maxChart.getXAxis().setDrawLabels(false);
        maxChart.getXAxis().setDrawGridLines(false);
        maxChart.getXAxis().setDrawAxisLine(true);

        maxChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are rounded to the nearest whole amount before formatting. For
                // example, 1234.6 becomes 1235.
                return FormatHelper.getTextFormattedMoney(Math.round((double) value));
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        maxChart.getAxisRight().setDrawZeroLine(true);
        // Both axes start at zero so that both bars are measured from the same base.
        maxChart.getAxisLeft().setAxisMinimum(0);
        maxChart.getAxisRight().setAxisMinimum(0);
        maxChart.setDrawValueAboveBar(false);

        maxChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        maxChart.getAxisRight().setDrawLabels(false);
        maxChart.getLegend().setEnabled(false);
        maxChart.invalidate();
    }

    /**
     * Marker shown over a selected balance point, inflated from the marker_view layout. It shows
     * the point's value as signed money.
     */
    private static class CustomChartMarker extends MarkerView {

        public CustomChartMarker(Context context) {
            super(context, R.layout.marker_view);
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            super.refreshContent(e, highlight);

            TextView tvContent = (TextView) findViewById(R.id.value);
            // The y value is rounded to an int. Negative values are coloured red, zero and
            // positive values green, and only positive values get a plus sign; for example, 5
            // shows as "+" followed by the formatted 5.
            int val = Math.round(e.getY());
            int color = ContextCompat.getColor(getContext(), R.color.green_axis);
            if (val < 0) color = ContextCompat.getColor(getContext(), R.color.light_red);
            String sVal = "";
            if (val > 0) sVal += "+";
            sVal = sVal.concat(FormatHelper.getTextFormattedMoney(val));
            tvContent.setText(sVal);
            tvContent.setTextColor(color);
            tvContent.invalidate();
        }


        /**
         * Places the marker's top-left corner at the touched point. It shifts left by its width or
         * up by its height when it would pass the canvas's right or bottom edge. The inner
         * draw(canvas) is View's one-argument method, not a recursive call, and the translation is
         * undone afterwards.
         */
        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            int width = getWidth();
            int height = getHeight();
            float x = posX;
            float y = posY;

            if (canvas.getWidth() < posX + width) x -= width;
            if (canvas.getHeight() < posY + height) y -= height;

            canvas.translate(x, y);
            draw(canvas);
            canvas.translate(-x,-y);
        }
    }

}
