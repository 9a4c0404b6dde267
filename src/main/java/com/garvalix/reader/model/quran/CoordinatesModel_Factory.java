/*
 * Builds CoordinatesModel instances from a stored AyahInfoDatabase provider. Each call to get()
 * takes a database from that provider and passes it to newInstance, so every call yields a new
 * model. create is a static shorthand for the constructor.
 */
package com.garvalix.reader.model.quran;

import mt.a_2;

import database.AyahInfoDatabase;

public final class CoordinatesModel_Factory implements a_2 {
    private final a_2<AyahInfoDatabase> ayahInfoDatabaseProvider;

    public CoordinatesModel_Factory(a_2<AyahInfoDatabase> provider) {
        this.ayahInfoDatabaseProvider = provider;
    }

    public static CoordinatesModel_Factory create(a_2<AyahInfoDatabase> provider) {
        return new CoordinatesModel_Factory(provider);
    }

    public static CoordinatesModel newInstance(AyahInfoDatabase ayahInfoDatabase) {
        return new CoordinatesModel(ayahInfoDatabase);
    }

    @Override
    public CoordinatesModel get() {
        return newInstance(this.ayahInfoDatabaseProvider.get());
    }
}
