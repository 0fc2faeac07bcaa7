/*
 * Declares Room's operations on ZhuanData rows, in the same shape as TagDao, plus a read filtered
 * by a time window.
 */
package app.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.draromex.education.db.ZhuanData;

import java.util.List;

public interface ZhuanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ZhuanData... data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ZhuanData> dataList);

    @Delete
    void delete(ZhuanData... data);

    @Delete
    void delete(List<ZhuanData> dataList);

    @Query("SELECT * FROM ZhuanData")
    List<ZhuanData> query();

    /**
     * Keeps rows that lie wholly inside the window, ends included: with 100 and 200, a row from
     * 150 to 250 is dropped.
     */
    @Query("SELECT * FROM ZhuanData WHERE :startTime <= startTime AND endTime <= :endTime")
    List<ZhuanData> query(long startTime, long endTime);
}
