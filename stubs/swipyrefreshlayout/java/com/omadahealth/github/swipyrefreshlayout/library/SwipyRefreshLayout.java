// Stand-in for omadahealth SwipyRefreshLayout (com.omadahealth.github:swipy): a pull-to-refresh
// container built on AndroidX SwipeRefreshLayout; pulls come from the top.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Always reports TOP in this stub; the real library also reports BOTTOM when a
                // pull from the bottom triggers the refresh.
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });
    }
}
