/*
 * Sums Integer, Long, Byte and Short values into a long; null and floating-point values add
 * nothing, a non-Number value throws ClassCastException, and overflow wraps around.
 */
package app.stats;

public class LongSum<T> implements Aggregator<T, Long> {
    public long sum = 0L;

    @Override
    public void reset() {
        this.sum = 0L;
    }

    @Override
    public void accept(T value) {
        Number numValue = (Number) value;
        if (numValue instanceof Integer) {
            sum += numValue.intValue();
        } else if (numValue instanceof Long) {
            sum += numValue.longValue();
        } else if (numValue instanceof Byte) {
            sum += numValue.byteValue();
        } else if (numValue instanceof Short) {
            sum += numValue.shortValue();
        }
    }

    @Override
    public String result() {
        return String.valueOf(sum);
    }
}
