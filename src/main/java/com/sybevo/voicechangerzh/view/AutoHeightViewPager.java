/*
 * Makes a ViewPager take its height from the child at the current item index. After the normal
 * measure pass, that child is measured with the pager's own specs. Its height, bounded by the
 * parent's height spec, then replaces the pager's measured height, and the width is kept.
 */
package com.sybevo.voicechangerzh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 自适应高度的viewPager
 */
public class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = getChildAt(getCurrentItem());
        //获取curView
        if (view != null) {
            // Measuring here fills in the child's measured height, which measureHeight reads next.
            view.measure(widthMeasureSpec, heightMeasureSpec);
            //mode = MeasureSpec.EXACTLY; MATCH_PARENT/PX/DP
            //mode = MeasureSpec.AT_MOST; WRAP_CONTENT
        }
        //根据curView的高调整本身控件的高
        //viewPager的宽和父View保持一致
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, view));
    }

    /**
     * Picks the final height by spec mode. EXACTLY keeps the spec size. AT_MOST caps the child
     * height, so a child of 1200 with a limit of 800 gives 800. UNSPECIFIED takes the child
     * height. With no child the height is 0.
     */
    private int measureHeight(int measureSpec, View view) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int measureHeight;
            if (view != null) {
                measureHeight = view.getMeasuredHeight();
            } else {
                measureHeight = 0;
            }
            if (specMode == MeasureSpec.AT_MOST) {
                //不超过父View给出的高度
                result = Math.min(measureHeight, specSize);
            } else {
                //高度直接参照view
                result = measureHeight;
            }
        }
        return result;
    }

    /**
     * 以 UNSPECIFIED 模式测量view
     */
    public void measureView(View view) {
        int mode = MeasureSpec.UNSPECIFIED;
        // UNSPECIFIED ignores the size of 0, so the view reports the size it wants.
        int width = MeasureSpec.makeMeasureSpec(0, mode);
        int height = MeasureSpec.makeMeasureSpec(0, mode);
        view.measure(width, height);
    }
}
