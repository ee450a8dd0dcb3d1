/*
 * Supplies the four support tabs to a pager in a fixed order. getItem builds a new tab fragment
 * for each position, and getPageTitle builds the title from string resources. The TAB_ constants
 * name positions 0 to 2 for callers that open a tab directly; position 3 has no constant and falls
 * to the default branch.
 */
package org.dorvarel.ui.fragment.support.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.support.tab.DeleteAccountTab;
import org.dorvarel.ui.fragment.support.tab.FAQTab;
import org.dorvarel.ui.fragment.support.tab.FeedbackTab;
import org.dorvarel.ui.fragment.support.tab.SupportChatTab;

/**
 * The support tabs in a fixed order: FAQ, support chat, feedback and account deletion.
 */
public class SupportAdapter extends FragmentStatePagerAdapter {

    public static final int TAB_FAQ = 0;
    /** The tab the "contact support" entries open: the support chat. */
    public static final int TAB_CONTACT = 1;
    public static final int TAB_FEEDBACK = 2;

    private final Context context;

    public SupportAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_FAQ:
                return FAQTab.newInstance();
            case TAB_CONTACT:
                return SupportChatTab.newInstance();
            case TAB_FEEDBACK:
                return FeedbackTab.newInstance();
            // getCount is 4, so only position 3 reaches here and gets the account deletion tab;
            // the same holds for its title below.
            default:
                return DeleteAccountTab.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case TAB_FAQ:
                return context.getString(R.string.support_tab_faq);
            case TAB_CONTACT:
                return context.getString(R.string.support_tab_chat);
            case TAB_FEEDBACK:
                return context.getString(R.string.support_tab_feedback);
            default:
                return context.getString(R.string.support_tab_delete_account);
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with both switches above: raising it would give each new position the
        // deletion tab again.
        return 4;
    }
}
