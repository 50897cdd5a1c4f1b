package com.lorritra.common.widget.bottomnavigation;

/**
 * One tab of a {@link BottomNavigationBar}: icon and title, with the icon and title colour of the
 * selected (active) and unselected (inactive) state.
 */
public class BottomNavigationItem {

    final int mIconResource;
    final String mTitle;
    int mInactiveIconResource;
    int mActiveColorResource;
    int mInActiveColorResource;

    /**
     * @param iconResource icon shown while the tab is selected (and unselected, unless an
     *                     inactive icon is set)
     */
    public BottomNavigationItem(int iconResource, String title) {
        mIconResource = iconResource;
        mTitle = title;
    }

    public BottomNavigationItem setInactiveIconResource(int inactiveIconResource) {
        mInactiveIconResource = inactiveIconResource;
        return this;
    }

    /**
     * Title colour of the selected tab, a colour resource.
     */
    public BottomNavigationItem setActiveColorResource(int colorResource) {
        mActiveColorResource = colorResource;
        return this;
    }

    /**
     * Title colour of an unselected tab, a colour resource (R.color.*).
     */
    public BottomNavigationItem setInActiveColor(int colorResource) {
        mInActiveColorResource = colorResource;
        return this;
    }
}
