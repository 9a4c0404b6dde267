/*
 * Declared LOW, MEDIUM, HIGH, so ordinal and compareTo rise with priority.
 */
package downloader;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH
}
