package com.lorritra.common.widget.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of swipeable pages: setData inflates one page per model from the given layout, the
 * Adapter fills each page and the Delegate is told when a page is clicked.
 */
public class BGABanner extends FrameLayout {

    private final ViewPager mViewPager;
    private Adapter mAdapter;
    private Delegate mDelegate;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Set it before setData, which fills the pages.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    /**
     * One page per model, inflated from {@code layoutResId} and filled by the Adapter.
     *
     * @param tips page captions; callers pass null and none is shown
     */
    @SuppressWarnings("unchecked")
    public void setData(int layoutResId, final List<?> models, List<String> tips) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            final View page = inflater.inflate(layoutResId, mViewPager, false);
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, page, models.get(position), position);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.fillBannerItem(this, page, models.get(i), i);
            }
            pages.add(page);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }
}
