/*
 * RecordStore that stores nothing: writes are ignored, and get and listPage return null rather
 * than a record or an empty list.
 */
package app.store;

import java.util.List;

public class EmptyRecordStore implements RecordStore {
    @Override
    public void insert(Record json) {

    }

    @Override
    public Record get(int id) {
        return null;
    }

    @Override
    public void update(int id, long nextPage, long endPage) {

    }

    @Override
    public List<Record> listPage(int page) {
        return null;
    }

    @Override
    public void remove(int page) {

    }
}
