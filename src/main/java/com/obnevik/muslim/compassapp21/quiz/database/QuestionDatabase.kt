package com.obnevik.muslim.compassapp21.quiz.database

import android.content.Context
import dao.QuizDao
import t2.t_2
import t2.u_2

/**
 * Only one instance of this database is kept per process, and getDatabase hands it out.
 */
abstract class QuestionDatabase : u_2() {
    abstract fun getQuestionDao(): QuizDao

    companion object {
        /**
         * Volatile so the instance written inside the lock is visible to threads that read it
         * later.
         */
        @Volatile
        private var INSTANCE: QuestionDatabase? = null

        fun getDatabase(context: Context): QuestionDatabase {
            // Building under the lock means concurrent first calls share one instance instead of
            // each making its own.
            synchronized(this) {
                return INSTANCE ?: t_2.a(
                    context.applicationContext,
                    QuestionDatabase::class.java,
                    "qm_question_table"
                )
                    .e()
                    .c()
                    .d()
                    .also {
                        INSTANCE = it
                    }
            }
        }
    }
}
