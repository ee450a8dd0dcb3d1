/*
 * Lets a caller turn pager swiping off and on again.
 */
package org.dorvarel.ui.fragment.user;

public interface ViewPagerController {


    void enableScroll();

    void disableScroll();


}
