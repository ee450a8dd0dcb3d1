/*
 * Holds the icon and name views of one favorite row, filled in by binding the given inflated row
 * view in the constructor.
 */
package org.dorvarel.ui.fragment.user.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.dorvarel.R;

public class FavoriteHolder {

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.name)
    TextView name;

    public FavoriteHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
