/*
 * Pager adapter that serves fragments from a caller-supplied list by position;
 * FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet, and
 * every list entry must be a Fragment.
 */
package com.brateza.loan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class QuetionFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList fragments;

    public QuetionFragmentAdapter(FragmentManager fm, ArrayList fragments) {
            super(fm);
            this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
            return fragments.size();
    }

}
