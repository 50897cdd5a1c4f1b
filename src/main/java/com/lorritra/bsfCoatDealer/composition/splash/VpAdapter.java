/*
 * Pages a fixed list of prepared image views in a ViewPager, adding each view to the container and
 * removing it by its position.
 */
package com.lorritra.bsfCoatDealer.composition.splash;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class VpAdapter extends PagerAdapter{
    private ArrayList<SimpleDraweeView> imageViews;
    public VpAdapter(ArrayList<SimpleDraweeView> imageViews){
        this.imageViews=imageViews;
    }
    //返回页卡的个数
    @Override
    public int getCount() {
        return imageViews.size();
    }

    //删除页卡的方法
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       // Removes the same list entry that instantiateItem added for this position.
       container.removeView(imageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    //判断当前要显示的view与加载过的view是否相同
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view==object;
    }

}
