package com.lorritra.common.widget.pulltorefresh;

/**
 * Follows the pull of a {@link PtrFrameLayout}, e.g. to draw the header.
 */
public interface PtrUIHandler {

    /**
     * The content is now {@code offset} px down; a release at {@code refreshOffset} or more
     * starts a refresh.
     */
    void onUIPositionChange(PtrFrameLayout frame, int offset, int refreshOffset);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
