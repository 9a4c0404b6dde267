/*
 * Room data access for read_juzes rows: reads every row sorted by juz number, adds one row, or
 * removes every row with a given number.
 */
package juzdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuz

/**
 * The Quran tracker's read juzes (RtDatabase).
 */
@Dao
interface JuzDao {

    @Query("SELECT * FROM read_juzes ORDER BY number")
    fun getAll(): List<RtJuz>

    @Insert
    fun insert(juz: RtJuz)

    @Query("DELETE FROM read_juzes WHERE number = :number")
    fun deleteByNumber(number: Int)
}
