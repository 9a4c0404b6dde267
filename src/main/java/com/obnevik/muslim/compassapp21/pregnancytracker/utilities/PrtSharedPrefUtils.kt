/*
 * Static accessors read and write pregnancy-tracker state in the app's shared preference store
 * through GsonPreferences: three millisecond timestamps, two boolean flags, a weight TreeSet and
 * nine JSON lists. Every accessor builds a new wrapper, touches one string key and returns, so no
 * state is cached here and the preference store is the only shared state. Getters hand back a
 * default when the key is absent, and list getters return a fresh mutable copy. Each setter
 * receives a whole collection and writes it under its key, so a caller reads a list, edits the
 * copy, then writes the full list back. The TypeToken fields supply the generic types Gson needs
 * to rebuild these collections.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.utilities

import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtAlbum
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtBirthType
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtContraction
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtKick
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtToDoList
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight
import com.google.gson.reflect.TypeToken
import comparators.PrtWeightComparator
import preferences.AppPreferences
import storage.GsonPreferences
import java.lang.reflect.Type
import java.util.TreeSet

/**
 * Each accessor wraps the shared preference store in a new GsonPreferences. The `!!` throws if
 * AppPreferences has no instance or preferences yet, so that store must be set up before any call
 * here.
 */
class PrtSharedPrefUtils {
    companion object {
        /**
         * Anonymous TypeToken subclasses keep the generic element type at runtime, so Gson can
         * build PrtToDoList objects rather than untyped maps. This one type serves five checklist
         * keys: newborn shopping, pregnancy shopping and the three trimesters.
         */
        val todoListType: Type = object : TypeToken<ArrayList<PrtToDoList>>() {}.type
        /**
         * Unlike the other types, this one is a TreeSet rather than an ArrayList, so weights come
         * back as a set ordered by that set rather than in insertion order.
         */
        val weightSetType: Type = object : TypeToken<TreeSet<PrtWeight>>() {}.type
        val kickListType: Type = object : TypeToken<ArrayList<PrtKick>>() {}.type
        val contractionListType: Type = object : TypeToken<ArrayList<PrtContraction>>() {}.type
        val albumListType: Type = object : TypeToken<ArrayList<PrtAlbum>>() {}.type
        val birthTypeListType: Type =
            object : TypeToken<ArrayList<PrtBirthType>>() {}.type


        /**
         * Yields 0 when no conception date was stored, so 0 means "not set" here, not the epoch.
         */
        fun getConceptionDateMs(): Long {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getLong("prt_date_of_conception_in_ms_key", 0L)
        }

        /**
         * Same default as the conception date: 0 stands for a labor date that was never saved.
         */
        fun getLaborDateMs(): Long {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getLong("prt_date_of_labor_in_ms_key", 0L)
        }

        /**
         * Also defaults to 0 when no last-period start date has been stored.
         */
        fun getLastPeriodStartMs(): Long {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getLong("prt_start_day_last_period_in_ms_key", 0L)
        }

        /**
         * Off by default until setNotificationEnabled writes true.
         */
        fun isNotificationEnabled(): Boolean {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getBoolean("prt_notification_enable_key", false)
        }

        /**
         * Stays false until setDefaultAlbumAdded(true) is stored, so a check of this flag can tell
         * whether the default album step has already run.
         */
        fun isDefaultAlbumAdded(): Boolean {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getBoolean("prt_add_default_album_key", false)
        }

        /**
         * With no stored value, the default is an empty set ordered by PrtWeightComparator.
         */
        fun getWeightTracker(): TreeSet<PrtWeight> {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getObject("prt_weight_tracker_key", TreeSet(PrtWeightComparator()), weightSetType)
        }

        fun setNotificationEnabled(status: Boolean) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putBoolean("prt_notification_enable_key", status)
        }

        fun setDefaultAlbumAdded(status: Boolean) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putBoolean("prt_add_default_album_key", status)
        }

        /**
         * The nullable set goes to putObject unchanged; the key matches the one getWeightTracker
         * reads.
         */
        fun setWeightTracker(priorityTovalueTowDrinkMap: TreeSet<PrtWeight>?) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putObject("prt_weight_tracker_key", priorityTovalueTowDrinkMap)
        }

        /**
         * Overwrites any earlier labor timestamp; 0 would read back the same as unset.
         */
        fun setLaborDateMs(dateLongMs: Long) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putLong("prt_date_of_labor_in_ms_key", dateLongMs)
        }

        fun setConceptionDateMs(dateLongMs: Long) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putLong("prt_date_of_conception_in_ms_key", dateLongMs)
        }

        fun setLastPeriodStartMs(dateLongMs: Long) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putLong("prt_start_day_last_period_in_ms_key", dateLongMs)
        }

        /**
         * toMutableList copies the stored list, so edits to the result do not touch the store
         * until an ArrayList is passed to setContractions.
         */
        fun getContractions(): MutableList<PrtContraction> {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!).getList<PrtContraction>(
                "prt_contraction_timer_key",
                contractionListType
            ).toMutableList()
        }

        /**
         * Takes an ArrayList, so a MutableList from getContractions must be converted before it is
         * saved.
         */
        fun setContractions(arrayList: ArrayList<PrtContraction>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_contraction_timer_key", arrayList)
        }

        /**
         * Like the contraction list, this returns a copy of the kick records for the caller to
         * edit and save through setKicks.
         */
        fun getKicks(): MutableList<PrtKick> {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getList<PrtKick>("prt_kick_counter_key", kickListType)
                .toMutableList()
        }

        fun setKicks(arrayList: ArrayList<PrtKick>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_kick_counter_key", arrayList)
        }

        /**
         * The declared type is read-only List, although the value built is a mutable copy.
         */
        fun getBirthTypes(): List<PrtBirthType> {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getList<PrtBirthType>("prt_birth_type_key", birthTypeListType)
                .toMutableList()
        }

        fun setBirthTypes(arrayList: ArrayList<PrtBirthType>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_birth_type_key", arrayList)
        }

        /**
         * Albums come back as an editable copy; isDefaultAlbumAdded is tracked separately under
         * its own key.
         */
        fun getAlbums(): MutableList<PrtAlbum> {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .getList<PrtAlbum>("prt_album_key", albumListType).toMutableList()
        }

        fun setAlbums(arrayList: ArrayList<PrtAlbum>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_album_key", arrayList)
        }

        //NEW BORN SHOPPING
        fun getNewBornShopping(): List<PrtToDoList> {
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!).getList<PrtToDoList>(
                "prt_new_born_shopping_key",
                todoListType
            ).toMutableList()
        }

        fun setNewBornShopping(arrayList: ArrayList<PrtToDoList>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_new_born_shopping_key", arrayList)
        }

        //PREGNANCY SHOPPING
        fun getPregnancyShopping(): List<PrtToDoList> {
            // Same shape as the newborn list, stored under a different key.
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!).getList<PrtToDoList>(
                "prt_pregnancy_shopping_key",
                todoListType
            ).toMutableList()
        }

        fun setPregnancyShopping(arrayList: ArrayList<PrtToDoList>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_pregnancy_shopping_key", arrayList)
        }

        //FIRST TRIMESTER
        fun getFirstTrimester(): List<PrtToDoList> {
            // Each trimester list has its own key, so saving one trimester leaves the other two
            // unchanged.
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!).getList<PrtToDoList>(
                "prt_first_trimester_key",
                todoListType
            ).toMutableList()
        }

        fun setFirstTrimester(arrayList: ArrayList<PrtToDoList>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_first_trimester_key", arrayList)
        }

        //SECOND TRIMESTER
        fun getSecondTrimester(): List<PrtToDoList> {
            // Returns a mutable copy; save changes with setSecondTrimester.
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!).getList<PrtToDoList>(
                "prt_second_trimester_key",
                todoListType
            ).toMutableList()
        }

        fun setSecondTrimester(arrayList: ArrayList<PrtToDoList>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_second_trimester_key", arrayList)
        }

        //THIRD TRIMESTER
        fun getThirdTrimester(): List<PrtToDoList> {
            // An absent key gives whatever default getList supplies for this type.
            return GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!).getList<PrtToDoList>(
                "prt_third_trimester_key",
                todoListType
            ).toMutableList()
        }

        /**
         * Writes the third-trimester list under the key getThirdTrimester reads.
         */
        fun setThirdTrimester(arrayList: ArrayList<PrtToDoList>) {
            GsonPreferences(AppPreferences.getInstance()?.getPreferences()!!)
                .putList("prt_third_trimester_key", arrayList)
        }


    }


}
