/*
 * Holds a titled group of FAQDataModel entries for the expandable list, passing the title and
 * items straight to ExpandableGroup.
 */
package org.dorvarel.ui.fragment.support.adapter;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import org.dorvarel.model.remote.entity.support.FAQDataModel;

public class FAQGroup extends ExpandableGroup<FAQDataModel> {

    public FAQGroup(String title, List<FAQDataModel> items) {
        super(title, items);
    }
}
