/*
 * Screen with two swipeable pages: the first is built from ShopBetcoinsFragment and the second
 * from PromoFragment, titled by the buy_betcoins and earn_betcoins strings. onViewCreated binds
 * the views first, then installs ShopPagesAdapter on the pager and links the tab strip to it with
 * setShouldExpand turned on.
 */
package org.dorvarel.ui.fragment.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.shop.promo.PromoFragment;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class GetCoinsFragment extends BaseFragment {

    public static GetCoinsFragment newInstance() {
        return new GetCoinsFragment();
    }

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.pagerSlidingTabStrip)
    PagerSlidingTabStrip tabs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_get_coins, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since pager and tabs are null until it runs.
        bindView(view);
        Log.d("OFFERS","GET COINS FRAGMENT LOADED");
        // The child fragment manager is used because the pages are nested inside this fragment.
        pager.setAdapter(new ShopPagesAdapter(getLifecycleActivity(), getChildFragmentManager()));
        tabs.setShouldExpand(true);
        tabs.setViewPager(pager);
    }

    /**
     * Fixed two-page adapter. FragmentStatePagerAdapter may destroy pages and ask for them again,
     * so getItem builds a fresh fragment on every call.
     */
    public static class ShopPagesAdapter extends FragmentStatePagerAdapter {

        private Context context;

        public ShopPagesAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the promo page; with getCount returning 2, that is
            // position 1.
            if(position == 0) {
                return ShopBetcoinsFragment.newInstance();
            }else {
                return PromoFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if(position == 0) {
                return context.getString(R.string.buy_betcoins);
            }else {
                return context.getString(R.string.earn_betcoins);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
