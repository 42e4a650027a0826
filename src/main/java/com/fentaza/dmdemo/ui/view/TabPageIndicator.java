/*
 * Keeps a row of title views in step with a ViewPager. setViewPager registers the indicator as the
 * pager's page listener and builds one title per adapter page. A tap on a title moves the pager,
 * and each page selection restyles the titles before the event is passed on to the outside
 * listener. notifyDataSetChanged rebuilds the row when the adapter's pages change.
 */
package com.fentaza.dmdemo.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentaza.dmdemo.R;

/**
 * A scrolling strip of page titles bound to a ViewPager. A tap on a title selects its page, and the
 * pager's page changes are passed on to the listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Title sizes are in sp: 15 for unselected titles and 16 for the selected title, unless
     * changed.
     */
    private float textSize = 15f;
    private float textSizeSelected = 16f;
    private boolean selectedBold;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The size setters and setSelectedBold only store values; they take effect at the next
     * restyle, on a page selection or notifyDataSetChanged.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextSizeSelected(float size) {
        textSizeSelected = size;
    }

    public void setSelectedBold(boolean bold) {
        selectedBold = bold;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removed first, so binding the same pager again does not report each change twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds one title per page of the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Reads viewPager, so setViewPager must have run first; all old titles and their click
        // listeners are dropped before the rebuild.
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets an empty row.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A final copy, so each title's listener moves the pager to its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.text_dm_selected));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The new titles all start unselected, so the pager's current page is marked here.
        updateSelected(viewPager.getCurrentItem());
    }

    /**
     * Styles every title by whether its index equals position. For example, with 3 titles and
     * position 1, title 1 becomes selected at 16 sp (bold if selectedBold) and titles 0 and 2 get
     * 15 sp normal. A position outside the row leaves every title unselected.
     */
    private void updateSelected(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSizeSelected : textSize);
            tab.setTypeface(null, selected && selectedBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll and state events are only forwarded; they do not restyle, so the highlight moves
        // only when a page is selected.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Restyled before forwarding, so the outside listener sees the titles already updated.
        updateSelected(position);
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
}
