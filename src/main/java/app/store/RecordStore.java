/*
 * Storage contract for records: insert, get and update by id, list and remove by page.
 */
package app.store;

import java.util.List;

public interface RecordStore {

    void insert(Record json);

    Record get(int id);

    void update(int id, long nextPage, long endPage);

    List<Record> listPage(int page);

    void remove(int page);
}
