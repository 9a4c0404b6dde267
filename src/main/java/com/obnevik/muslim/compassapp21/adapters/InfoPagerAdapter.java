/*
 * Backs a ViewPager2 with InfoFragment pages, each built from three numeric ids chosen by the page
 * position.
 */
package com.obnevik.muslim.compassapp21.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obnevik.muslim.compassapp21.fragments.InfoFragment;

public class InfoPagerAdapter extends FragmentStateAdapter {

    public InfoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            // Positions 0 and 1 each get their own triple of ids; any other position gets -1 for
            // all three.
            return new InfoFragment(2131952900, 2131952898, 2131231189);
        } else if (position == 1) {
            return new InfoFragment(2131952901, 2131952899, 2131231190);
        } else {
            return new InfoFragment(-1, -1, -1);
        }
    }

    @Override
    public int getItemCount() {
        // createFragment has distinct ids only for positions 0 and 1, so raising this count yields
        // pages built with -1 values.
        return 2;
    }
}
