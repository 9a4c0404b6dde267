/*
 * Holds one shared Room database for the app, exposing the menu, translation and quote DAOs and
 * registering a provided Translation converter instance.
 */
package com.obnevik.muslim.compassapp21.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obnevik.muslim.compassapp21.data.models.TranslationConverter
import dao.MenuDao
import dao.QuoteDao
import dao.TranslationDao

@TypeConverters(TranslationConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getMenuDao(): MenuDao
    abstract fun getTranslationDao(): TranslationDao
    abstract fun getQuoteDao(): QuoteDao
    companion object {
        private var instance: AppDatabase? = null
        /**
         * Synchronized on the companion, so concurrent first calls cannot build two databases; the
         * application context keeps an activity from being held.
         */
        @Synchronized
        fun getDatabase(ctx: Context): AppDatabase {
            if (instance == null) {
                // The class is marked ProvidedTypeConverter, so its instance must be added here,
                // and a version change without a migration drops the stored data.
                instance = Room
                    .databaseBuilder(ctx.applicationContext, AppDatabase::class.java, "duff_qibla_finder_database")
                    .addTypeConverter(TranslationConverter())
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
