/*
 * A base ViewPager page-change listener for page statistics. Subclasses supply the ScenePage for a
 * position and the current SceneAdPath, and onPageSelected looks both up each time a page becomes
 * selected. The scroll callbacks do nothing.
 */
package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * Describe：viewpager切换的时候页面统计辅助类
 */
public abstract class IScenePageOnChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {

    }

    @Override
    public void onPageSelected(int position) {
        ScenePage scenePage = getScenePage(position);
        SceneAdPath scenePath = getScenePath();
        if (scenePage != null) {
            throw null;
        }
        new SceneAdPath(scenePath);
        throw null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Called with the newly selected index on every page selection; onPageSelected checks the
     * result for null.
     */
    public abstract ScenePage getScenePage(int position);

    public abstract SceneAdPath getScenePath();
}
