/*
 * Accumulates values one at a time: call reset, accept each value, then read the result as text.
 */
package app.stats;

public interface Aggregator<T, N extends Number> {

    void reset();

    void accept(T value);

    String result();
}
