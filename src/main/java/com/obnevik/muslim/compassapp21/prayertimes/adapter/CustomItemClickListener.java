/*
 * Callback that reports a click on a view together with the list position of the clicked item.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.view.View;

public interface CustomItemClickListener{
    public void onItemClick(View view, int position);
}
