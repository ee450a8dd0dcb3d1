package org.dorvarel.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.dorvarel.ui.MenuBarsController;
import org.dorvarel.ui.TabMenuItem;

/**
 * Base of the app's screens. It binds the ButterKnife views of a subclass (and unbinds them with
 * the view), tells whether the screen may still touch its views, and keeps the host's menu bars
 * (title and selected bottom tab) in line with the screen while it controls them: whatever title
 * and tab the screen has set are put back when it is resumed (e.g. on coming back to it).
 */
public abstract class BaseFragment extends Fragment {

    private static final MenuBarsController NO_MENU_BARS = new MenuBarsController() {
        @Override
        public void updateTitle(String title) {
        }

        @Override
        public void updateTabMenu(TabMenuItem item) {
        }
    };

    private Unbinder unbinder;
    private boolean controllingMenus = true;
    private TabMenuItem tabMenuType;
    private String title;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onFragmentAttached(context);
    }

    /**
     * Called from onAttach with the host context; subclasses pick up the host's interfaces here.
     */
    protected void onFragmentAttached(Context context) {
    }

    /**
     * Binds this fragment's ButterKnife views and click handlers to the given root. The binding is
     * released in onDestroyView.
     */
    protected void bindView(View view) {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controllingMenus) {
            MenuBarsController menuBars = getMenuBarsController();
            if (title != null) menuBars.updateTitle(title);
            if (tabMenuType != null) menuBars.updateTabMenu(tabMenuType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * True while the fragment is attached to its activity and its view exists, i.e. while results
     * that arrive late may still touch the views.
     */
    public boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && getView() != null;
    }

    /**
     * The activity this fragment is attached to (null when detached).
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Whether this screen sets the host's title and bottom tab when it is resumed. Nested pages
     * turn it off so that their parent screen keeps the menu bars.
     */
    public void setControllingMenus(boolean controllingMenus) {
        this.controllingMenus = controllingMenus;
    }

    /**
     * The bottom tab selected while this screen is shown.
     */
    protected void setTabMenuType(TabMenuItem tabMenuType) {
        this.tabMenuType = tabMenuType == null ? TabMenuItem.NONE : tabMenuType;
    }

    /**
     * Sets the title shown in the host's bar while this screen is shown.
     */
    protected void setTitle(String title) {
        this.title = title;
        if (isAdded()) getMenuBarsController().updateTitle(title);
    }

    /**
     * Sets the title and the selected bottom tab of the host and keeps them for when this screen
     * is resumed again.
     */
    protected void updateMenuBars(String title, TabMenuItem tabMenuItem) {
        this.title = title;
        setTabMenuType(tabMenuItem);
        if (isAdded()) {
            MenuBarsController menuBars = getMenuBarsController();
            menuBars.updateTitle(title);
            menuBars.updateTabMenu(this.tabMenuType);
        }
    }

    /**
     * The host's menu bars; one that does nothing when the host has none.
     */
    protected MenuBarsController getMenuBarsController() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MenuBarsController) {
            return (MenuBarsController) activity;
        }
        return NO_MENU_BARS;
    }
}
