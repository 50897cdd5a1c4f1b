/*
 * Shows a row of tabs, each made of an icon above a title. Items are collected with addItem, and
 * initialise() builds one tab view per item. The tab views sit in mTabs at the same index as their
 * item in mItems, and showTabState depends on that pairing. mSelectedPosition tracks the current
 * tab: selectTab moves the active look from the old tab to the new one and, when a tap caused it,
 * reports the change to the listener. Call addItem and setFirstSelectedPosition before
 * initialise(); items added afterwards only appear once initialise() is called again.
 */
package com.lorritra.common.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Tabs are added with addItem and built by initialise(), side by side with equal
 * widths on a plain background. A tap on a tab selects it and tells the OnTabSelectedListener.
 */
public class BottomNavigationBar extends LinearLayout {

    /**
     * These sizes are turned into pixels by dp() when used, so they scale with screen density; the
     * title size is given in sp.
     */
    private static final int ICON_SIZE_DP = 24;
    private static final int MIN_HEIGHT_DP = 56;
    private static final int TITLE_SIZE_SP = 12;

    private final List<BottomNavigationItem> mItems = new ArrayList<>();
    private final List<View> mTabs = new ArrayList<>();
    private int mFirstSelectedPosition = 0;
    /**
     * -1 means no tab is selected; selectTab only restyles an old tab when this is 0 or more.
     */
    private int mSelectedPosition = -1;
    private OnTabSelectedListener mTabSelectedListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setMinimumHeight(dp(MIN_HEIGHT_DP));
        // A background set in the layout XML is kept; white is used only when there is none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * The bar has one mode, the one callers ask for (1, fixed): every tab shows icon and title,
     * with equal widths.
     */
    public BottomNavigationBar setMode(int mode) {
        // The mode is ignored and the bar is returned so calls can be chained.
        return this;
    }

    /**
     * The bar has one background style, the one callers ask for (1, static): the bar keeps its
     * own background whatever tab is selected.
     */
    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        return this;
    }

    /**
     * The bar never hides itself; callers turn auto hide off.
     */
    public void setAutoHideEnabled(boolean autoHideEnabled) {
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        mItems.add(item);
        return this;
    }

    /**
     * The tab initialise() selects (without telling the listener).
     */
    public BottomNavigationBar setFirstSelectedPosition(int firstSelectedPosition) {
        mFirstSelectedPosition = firstSelectedPosition;
        return this;
    }

    /**
     * Builds one tab view per added item and selects the first selected position.
     */
    public void initialise() {
        // Clearing the views and tabs and resetting the selection lets initialise() run again,
        // rebuilding from the current items.
        removeAllViews();
        mTabs.clear();
        mSelectedPosition = -1;
        for (int i = 0; i < mItems.size(); i++) {
            View tab = createTab(mItems.get(i), i);
            mTabs.add(tab);
            // Width 0 with weight 1 gives every tab an equal share; with 4 tabs, each gets a
            // quarter of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        for (int i = 0; i < mTabs.size(); i++) {
            // Every tab is first drawn inactive, so selecting one only needs to make that tab
            // active.
            showTabState(i, false);
        }
        // An out-of-range position leaves every tab inactive and mSelectedPosition at -1.
        if (mFirstSelectedPosition >= 0 && mFirstSelectedPosition < mTabs.size()) {
            selectTab(mFirstSelectedPosition, false);
        }
    }

    public void setTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        mTabSelectedListener = tabSelectedListener;
    }

    private View createTab(BottomNavigationItem item, final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = dp(6);
        tab.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(getContext());
        // The icon must stay child 0 and the title child 1, because showTabState finds them by
        // these indexes.
        tab.addView(icon, new LayoutParams(dp(ICON_SIZE_DP), dp(ICON_SIZE_DP)));

        TextView title = new TextView(getContext());
        title.setText(item.mTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SIZE_SP);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        tab.addView(title, titleParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position, true);
            }
        });
        return tab;
    }

    private void selectTab(int newPosition, boolean callListener) {
        int oldPosition = mSelectedPosition;
        // Tapping the current tab changes nothing on screen.
        if (oldPosition != newPosition) {
            if (oldPosition >= 0) {
                showTabState(oldPosition, false);
            }
            showTabState(newPosition, true);
            mSelectedPosition = newPosition;
        }
        // Example: with tab 0 selected, a tap on tab 2 calls onTabSelected(2) and then
        // onTabUnselected(0); a second tap on tab 2 calls only onTabReselected(2).
        if (callListener && mTabSelectedListener != null) {
            if (oldPosition == newPosition) {
                mTabSelectedListener.onTabReselected(newPosition);
            } else {
                mTabSelectedListener.onTabSelected(newPosition);
                if (oldPosition >= 0) {
                    mTabSelectedListener.onTabUnselected(oldPosition);
                }
            }
        }
    }

    private void showTabState(int position, boolean active) {
        BottomNavigationItem item = mItems.get(position);
        LinearLayout tab = (LinearLayout) mTabs.get(position);
        ImageView icon = (ImageView) tab.getChildAt(0);
        TextView title = (TextView) tab.getChildAt(1);
        // The inactive icon is used only when the tab is unselected and such an icon was set
        // (non-zero); otherwise the main icon is shown.
        int iconResource = !active && item.mInactiveIconResource != 0 ? item.mInactiveIconResource : item.mIconResource;
        icon.setImageResource(iconResource);
        int colorResource = active ? item.mActiveColorResource : item.mInActiveColorResource;
        // A colour of 0 means none was set, and the title keeps whatever colour it has.
        if (colorResource != 0) {
            title.setTextColor(ContextCompat.getColor(getContext(), colorResource));
        }
        // Marking the tab selected lets state-list drawables or colours on it follow the
        // selection.
        tab.setSelected(active);
    }

    private int dp(int value) {
        // Example: at density 2, dp(24) gives 48 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
