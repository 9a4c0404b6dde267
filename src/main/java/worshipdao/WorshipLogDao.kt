package worshipdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtWorshipLog

/**
 * The salat and fast tracker's day marks (RtDatabase); dates are local day starts in milliseconds.
 */
@Dao
interface WorshipLogDao {

    @Query("SELECT * FROM worship_logs WHERE date >= :from AND date < :to ORDER BY date")
    fun getBetween(from: Long, to: Long): List<RtWorshipLog>

    @Query("SELECT * FROM worship_logs WHERE date = :date LIMIT 1")
    fun getByDate(date: Long): RtWorshipLog?

    @Insert
    fun insert(log: RtWorshipLog): Long

    @Update
    fun update(log: RtWorshipLog)
}
