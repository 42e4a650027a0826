package com.fentaza.dmdemo.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment and one title per position.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    public interface AdapterListener {
        void onAdapterInstantiated();
    }

    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;
    private AdapterListener listener;
    private boolean instantiated;

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setAdapterInstantiatedListener(AdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * One id per fragment object, so pages of a rebuilt adapter are never mistaken for the old
     * pages still held by the fragment manager under the same position.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        instantiated = true;
        return super.instantiateItem(container, position);
    }

    /**
     * Tells the listener once the pages of an update have been instantiated.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (instantiated && listener != null) {
            instantiated = false;
            listener.onAdapterInstantiated();
        }
    }
}
