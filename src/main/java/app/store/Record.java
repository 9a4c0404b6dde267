/*
 * Plain data holder for a stored record: a position, a name, a path, a title, a summary and three
 * long timestamps for creation, update and last view. Its fields are public and also exposed
 * through plain getters and setters with no validation, so either route reads and writes the same
 * values.
 */
package app.store;

public class Record {
    public int position;
    public String name;
    public String path;
    public String title;
    public String summary;
    public long createdAt;
    public long updatedAt;
    public long lastSeenAt;

    public String getTitle() {
        return title;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getPath() {
        return path;
    }

    public String getSummary() {
        return summary;
    }

    public int getPosition() {
        return position;
    }

    public long getLastSeenAt() {
        return lastSeenAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLastSeenAt(long lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setName(String name) {
        this.name = name;
    }
}
