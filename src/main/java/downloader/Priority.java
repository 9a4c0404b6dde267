package downloader;

/**
 * Order in which queued downloads start: a higher priority goes first.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
