// Stand-in for youth Banner: shows pictures through an ImageLoader, one at a time, moving on every delay.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ViewPager-based banner, pictures here cannot be swiped; they change only on
 * the timer.
 */
public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private boolean autoPlay = true, started;
    private int delayTime = 2000, current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) show((current + 1) % getChildCount());
            schedule();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerListener != null && getChildCount() > 0) bannerListener.OnBannerClick(current);
            }
        });
    }

    /**
     * The library's setters return the Banner for chaining; these return void, so calls cannot be
     * chained.
     */
    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    // No indicator, title or transition in the stand-in: these three are accepted and ignored.
    public void setBannerStyle(int style) {
    }

    public void setBannerAnimation(Class<?> transformer) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
    }

    // One ImageView per picture, loaded once; the first is shown.
    public void start() {
        started = true;
        removeAllViews();
        for (Object image : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) imageLoader.displayImage(getContext(), image, view);
        }
        show(0);
        schedule();
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (started && autoPlay && getChildCount() > 1 && getWindowToken() != null) handler.postDelayed(next, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
