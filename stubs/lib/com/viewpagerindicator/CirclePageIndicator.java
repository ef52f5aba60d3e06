// Stand-in for the unserved library viewpagerindicator (CirclePageIndicator), written for this project.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager, in a centred row; the current page's dot is filled, the others
 * are outlined. It follows the pager's page changes and passes them on to its own listener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float radius;
  private ViewPager viewPager;
  private ViewPager.OnPageChangeListener listener;
  private int currentPage;

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Unlike the library, which reads the indicator's radius, colours and layout from styled
    // attributes, this stub reads no attributes, so the radius starts at 3 dp and both paints use
    // one fixed grey.
    float density = getResources().getDisplayMetrics().density;
    radius = 3 * density;
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(0xFF555555);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(density);
    strokePaint.setColor(0xFF555555);
  }

  public void setViewPager(ViewPager view) {
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
    }
    // Unlike the library, which throws IllegalStateException when the pager has no adapter, this
    // stub accepts it and shows no dots, because getPageCount then gives 0.
    viewPager = view;
    viewPager.addOnPageChangeListener(this);
    currentPage = viewPager.getCurrentItem();
    requestLayout();
    invalidate();
  }

  public float getRadius() {
    return radius;
  }

  public void setRadius(float radius) {
    this.radius = radius;
    requestLayout();
    invalidate();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  private int getPageCount() {
    PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
    return adapter == null ? 0 : adapter.getCount();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    invalidate();
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int count = getPageCount();
    // Dots are 2 * radius wide with one radius of space between them.
    int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
        + (count > 0 ? count * 2 * radius + (count - 1) * radius : 0) + 1);
    int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = getPageCount();
    if (count == 0) {
      return;
    }
    float step = 3 * radius;
    float rowWidth = count * 2 * radius + (count - 1) * radius;
    float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    float left = getPaddingLeft() + (innerWidth - rowWidth) / 2 + radius;
    float cy = getPaddingTop() + innerHeight / 2;
    for (int i = 0; i < count; i++) {
      float cx = left + i * step;
      canvas.drawCircle(cx, cy, i == currentPage ? radius : radius - strokePaint.getStrokeWidth() / 2,
          i == currentPage ? fillPaint : strokePaint);
    }
  }
}
