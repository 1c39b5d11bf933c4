// Stand-in for youth banner 1.4 (com.youth.banner, not served): only the members the app calls.
// A ViewPager of images with an indicator, auto play and page clicks.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** Indicator styles (setBannerStyle): none, dots, "n/total". */
    private static final int STYLE_NONE = 0;
    private static final int STYLE_NUM = 2;
    /** Indicator gravities (setIndicatorGravity): 5 left, 6 centre, 7 right. */
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager pager;
    private final TextView indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = 1;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private boolean attached;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            if (canAutoPlay()) {
                // From the last page the pager rewinds across every page to the first (on page 3
                // of 3, (2+1)%3=0). The library instead loops onward without that rewind.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), true);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 0, 0, Color.BLACK);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int horizontal = type == GRAVITY_LEFT ? Gravity.START
                : type == GRAVITY_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        restartAutoPlay();
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        restartAutoPlay();
        return this;
    }

    /** Shows the images set so far from the first page; auto play runs while attached. */
    public Banner start() {
        pager.setAdapter(new ImagePagerAdapter(new ArrayList<>(images)));
        showIndicator(0);
        restartAutoPlay();
        return this;
    }

    /** Replaces the images and starts again. */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    private void showIndicator(int position) {
        int count = images.size();
        if (bannerStyle == STYLE_NONE || count <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        if (bannerStyle == STYLE_NUM) {
            indicator.setText((position + 1) + "/" + count);
        } else {
            // Every style other than 0 and 2 falls through to these text dots, for example ●○○ on
            // page 1 of 3. The library draws its dots as image views instead.
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < count; i++) dots.append(i == position ? '●' : '○');
            indicator.setText(dots);
        }
    }

    private boolean canAutoPlay() {
        return autoPlay && attached && pager.getAdapter() != null && pager.getAdapter().getCount() > 1;
    }

    private void restartAutoPlay() {
        removeCallbacks(autoTask);
        if (canAutoPlay()) postDelayed(autoTask, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(autoTask);
        super.onDetachedFromWindow();
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        private final List<Object> items;

        ImagePagerAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = imageLoader != null
                    ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) imageLoader.displayImage(getContext(), items.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
