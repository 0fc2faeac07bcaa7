/*
 * Declares Room's operations on TagData rows: replace-on-conflict inserts, deletes by entity, and
 * reads of all rows or of one id.
 */
package app.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.draromex.education.db.TagData;

import java.util.List;

public interface TagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TagData... data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TagData> dataList);

    @Delete
    void delete(TagData... data);

    @Delete
    void delete(List<TagData> dataList);

    @Query("SELECT * FROM TagData")
    List<TagData> query();

    /**
     * Returns the row whose id matches, or null when none does.
     */
    @Query("SELECT * FROM TagData WHERE :id = id")
    TagData query(int id);

}
