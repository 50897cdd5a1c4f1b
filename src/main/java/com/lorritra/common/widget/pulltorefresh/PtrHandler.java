package com.lorritra.common.widget.pulltorefresh;

/**
 * Told when the user has pulled a {@link PtrFrameLayout} far enough to refresh. The frame decides
 * whether a pull may start (its content is scrolled to the top); end the refresh with
 * {@link PtrFrameLayout#refreshComplete()}.
 */
public interface PtrHandler {
    void onRefreshBegin(PtrFrameLayout frame);
}
