/*
 * Generic read-and-insert contract over PrefListEntity subtypes; SchoolDao implements it with Room
 * queries.
 */
package com.obnevik.muslim.compassapp21.prayertimes.dao;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrefListEntity;

import java.util.List;

public interface PrefListDao<E extends PrefListEntity> {
    List<E> getAll();

    List<E> getSelectedOrIdIs(String id);

    void insertAll(E... items);
}
