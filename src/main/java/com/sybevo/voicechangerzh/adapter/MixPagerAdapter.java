/*
 * Pages a ViewPager through a fixed list of views that already exist. Each page's view is also its
 * key object, which is why isViewFromObject compares by identity.
 */
package com.sybevo.voicechangerzh.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MixPagerAdapter extends PagerAdapter {
    private List<View> viewList; // View列表
    public MixPagerAdapter(List<View> viewList){
        this.viewList = viewList;
    }
    @Override
    public int getCount() {
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {//加载视图
        // Adds the prebuilt view to the container and returns that same view as the key that
        // destroyItem later removes.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {//销毁视图
        container.removeView((View) object);
    }
}
