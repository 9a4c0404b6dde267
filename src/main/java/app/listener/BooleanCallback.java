package app.listener;

public interface BooleanCallback {
    /**
     * Takes a boxed Boolean, so callers are able to pass null.
     */
    void onResult(Boolean result);
}
