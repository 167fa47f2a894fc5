/*
 * A Gallery banner that shows images from remote addresses in BannerBean objects or from local
 * drawable ids, with an optional strip of indicator dots and timed auto-scrolling. setup must run
 * before use: it builds one ImageView per item, installs a BannerAdapter and its own listeners,
 * selects a start position, builds the dots and schedules an AutoScrollTask. Touching the gallery
 * cancels the timer, and lifting or cancelling the touch starts it again. Selection changes move
 * the highlighted dot, using the adapter position modulo the image count.
 */
package com.quarivia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsatec.bean.BannerBean;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.b.RoundedBitmapDisplayer;

/**
 * 带有滚动条的图片轮换
 * 
 * 
 */
public class MyAdGallery extends Gallery implements View.OnTouchListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {

    private Context            context;
    private Timer              timer;
    /**
     * One ImageView per banner item, built by loadImages; its size is the real item count used
     * throughout.
     */
    List                       imageViews;
    private List               resourceIds;
    private List               bannerBeans;
    /**
     * Delay and period of auto-scrolling in milliseconds; zero or less disables it.
     */
    private int                autoScrollInterval;
    private IndexListener      clickListener;
    private LinearLayout       indicatorLayout;

    private int                normalDrawable;
    private int                selectedDrawable;

    /**
     * Real item index, meaning the adapter position modulo the image count.
     */
    private int                currentIndex     = 0;
    /**
     * Index of the dot currently highlighted.
     */
    private int                previousIndex    = 0;

    @SuppressLint("HandlerLeak")
    Handler                    autoScrollHandler = new AutoScrollHandler(this);

    public MyAdGallery(Context context) {
        super(context);
    }

    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAdGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True when the finger moved more than 50 px to the right; onFling turns this into a left key
     * press.
     */
    private boolean isFlingLeft(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX() + 50;
    };

    /**
     * 加载所有图片
     */
    private void loadImages() {
        imageViews = new ArrayList();
        int size;
        // Remote banners take precedence: resourceIds is read only when bannerBeans is null, and
        // in that case it must be non-null.
        if (bannerBeans != null) {
            size = bannerBeans.size();
        } else {
            size = resourceIds.size();
        }
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // LayoutParams here resolves to Gallery.LayoutParams.
            imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            if (bannerBeans == null) {
                imageView.setImageResource((Integer) resourceIds.get(i));
            } else {
                // One local drawable is shown while loading, for an empty address and on failure;
                // loaded images are cached in memory and on disk.
                DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                        .showStubImage(R.drawable.firsttitle)
                        .showImageForEmptyUri(R.drawable.firsttitle)
                        .showImageOnFail(R.drawable.firsttitle)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.ALPHA_8)
                        .displayer(new RoundedBitmapDisplayer(0))
                        .build();
                String imgUrl = ((BannerBean) bannerBeans.get(i)).fileaddr;
                ImageLoader.getInstance().displayImage(imgUrl, imageView, defaultOptions,
                        new SimpleImageLoadingListener());
            }

            imageViews.add(imageView);
        }
    }

    /**
     * 创建图片滚动指示器
     */
    private void buildIndicators() {
        
        // With fewer than two images the dot strip is hidden and no dots are built.
        if(indicatorLayout != null && imageViews.size()<2){
            indicatorLayout.setVisibility(View.GONE);
        }else if(indicatorLayout != null){
            indicatorLayout.setVisibility(View.VISIBLE); 
           
        
            // Dot size and spacing come from the strip's layout height, so that height must be set
            // in pixels; e.g. 20 px gives 14 px dots with 4 px side margins.
            int imageWidth = (int) (indicatorLayout.getLayoutParams().height * 0.7);
            int imageMarginWidth = (int) (indicatorLayout.getLayoutParams().height * 0.2);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(imageWidth, imageWidth);
            layout.setMargins(imageMarginWidth, 0, imageMarginWidth, 0);
            
            for (int i = 0; i < imageViews.size(); i++) {
                View image = new View(context);
                image.setLayoutParams(layout);
                image.setBackgroundResource(normalDrawable);
                indicatorLayout.addView(image);
            }
            // The first dot starts highlighted to match previousIndex 0 and the start position
            // chosen in setup.
            indicatorLayout.getChildAt(0).setBackgroundResource(selectedDrawable);
        }
    }

    /**
     * 停止图片自动滚动
     */
    public void stopAutoScroll() {
        // A cancelled Timer cannot be scheduled again, so it is dropped here and startAutoScroll
        // creates a new one.
        if (this.timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 初始化
     * 
     * @param context
     *            上下文对象
     * @param bannerBeans
     *            存放滚动显示图片List，从网络读取列表
     * @param resourceIds
     *            存放滚动显示图片List，从本地读取
     * @param autoScrollInterval
     *            自动滚动时间间隔
     * @param indicatorLayout
     *            指使图片滚动指示器
     * @param selectedDrawable
     *            滚动点选中时的背景图片
     * @param normalDrawable
     *            滚动点未选中时的背景图片
     */
    public void setup(Context context, List bannerBeans, List resourceIds, int autoScrollInterval,
            LinearLayout indicatorLayout, int selectedDrawable, int normalDrawable) {
        this.context = context;
        this.bannerBeans = bannerBeans;
        this.resourceIds = resourceIds;
        this.autoScrollInterval = autoScrollInterval;
        this.indicatorLayout = indicatorLayout;
        this.selectedDrawable = selectedDrawable;
        this.normalDrawable = normalDrawable;
        // Must run first: buildIndicators, startAutoScroll and the start selection all read
        // imageViews.
        loadImages();
        setAdapter(new BannerAdapter(this));
        setOnItemClickListener(this);
        setOnTouchListener(this);
        setOnItemSelectedListener(this);
        setSoundEffectsEnabled(false);
        setAnimationDuration(700);
        setUnselectedAlpha(1.0f);
        setSpacing(0);
        if (imageViews.size() > 0) {
            // Integer division rounds the middle of the adapter count down to a multiple of the
            // image count, so the first item shown is real index 0; e.g. count 1000 and 3 images
            // select 1000/2/3*3 = 498.
            setSelection(getCount() / 2 / imageViews.size() * imageViews.size());
        }
        setFocusableInTouchMode(true);
        buildIndicators();
        startAutoScroll();
    }

    /**
     * 开始图片自动滚动
     */
    public void startAutoScroll() {
        // Creates a timer only when none is running, there are at least two images and the
        // interval is positive, so repeated touch-ups do not stack timers.
        if (timer == null && imageViews.size() > 1 && autoScrollInterval > 0) {
            this.timer = new Timer();
            this.timer.schedule(new AutoScrollTask(this), autoScrollInterval, autoScrollInterval);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Replaces the momentum fling with a single key press, which moves exactly one item
        // whatever the speed.
        this.onKeyDown(isFlingLeft(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (clickListener != null) {
            // Passes the real index, not the adapter position.
            clickListener.onIndexSelected(currentIndex);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps the adapter position to the real index; e.g. position 500 with 3 images gives 2.
        currentIndex = position % imageViews.size();
        // Dots exist only for two or more images, as in buildIndicators.
        if (indicatorLayout != null && imageViews.size() > 1) {
            ((View) indicatorLayout.getChildAt(previousIndex)).setBackgroundResource(normalDrawable);
            ((View) indicatorLayout.getChildAt(currentIndex)).setBackgroundResource(selectedDrawable);
            previousIndex = currentIndex;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every other action, including the down and each move, cancels the timer, so auto-scroll
        // pauses while the gallery is touched.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
        // Returning false lets the gallery's own touch handling run as well.
        return false;
    }

    public void setMyOnItemClickListener(IndexListener clickListener) {
        this.clickListener = clickListener;
    }
}
