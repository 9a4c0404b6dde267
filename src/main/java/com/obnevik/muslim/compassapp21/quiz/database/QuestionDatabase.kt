/*
 * Keeps one Room database of quiz questions per process, built on the first getDatabase call and
 * reused by every later caller, with queries allowed on the main thread so the fragments can read
 * and write synchronously.
 */
package com.obnevik.muslim.compassapp21.quiz.database

import android.content.Context
import dao.QuizDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class QuestionDatabase : RoomDatabase() {
    abstract fun getQuestionDao(): QuizDao

    companion object {
        @Volatile
        private var INSTANCE: QuestionDatabase? = null

        fun getDatabase(context: Context): QuestionDatabase {
            synchronized(this) {
                // Building from the application context keeps the shared instance from holding an
                // activity, and a schema version change with no migration drops and rebuilds the
                // stored data.
                return INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    QuestionDatabase::class.java,
                    "qm_question_table"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also {
                        INSTANCE = it
                    }
            }
        }
    }
}
