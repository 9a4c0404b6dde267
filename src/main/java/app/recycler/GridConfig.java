/*
 * The builder methods return this for chaining. spanSize starts at 3, but getEffectiveSpanSize
 * reports 1 until withSpanSize is called. spanSizeSet records that call and, once set, is never
 * cleared.
 */
package app.recycler;

/**
 * Span settings for the adapter's grid layout.
 */
public class GridConfig<NATIVE_TYPE> {
    public int spanCount = 1;
    public int spanSize = 3;
    public boolean staggered;
    public boolean spanSizeSet;

    public GridConfig<NATIVE_TYPE> withSpanSize(int count) {
        spanSize = count;
        spanSizeSet = true;
        return this;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int getEffectiveSpanSize() {
        return spanSizeSet ? spanSize : 1;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public GridConfig<NATIVE_TYPE> withSpanCount(int count) {
        spanCount = count;
        return this;
    }

    public boolean isStaggered() {
        return staggered;
    }
}
