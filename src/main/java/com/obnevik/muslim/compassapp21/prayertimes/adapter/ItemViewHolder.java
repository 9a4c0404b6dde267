/*
 * Declares a view holder for IslamicCalendarEntity items whose constructor passes null to
 * BindableViewHolder.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity;

import app.recycler.BindableViewHolder;

public class ItemViewHolder extends BindableViewHolder<IslamicCalendarEntity> {

    protected ItemViewHolder() {
        super(null);
    }
}
