/*
 * Sums Double and Float values; null and other Number types add nothing, and a non-Number value
 * throws ClassCastException at the cast.
 */
package app.stats;

public class DoubleSum<T> implements Aggregator<T, Double> {
    public double sum = 0.0;

    @Override
    public void reset() {
        this.sum = 0.0;
    }

    @Override
    public void accept(T value) {
        Number numValue = (Number) value;
        if (numValue instanceof Double) {
            sum += numValue.doubleValue();
        } else if (numValue instanceof Float) {
            sum += numValue.floatValue();
        }
    }

    @Override
    public String result() {
        return String.valueOf(sum);
    }
}
