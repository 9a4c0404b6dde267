/*
 * Single-method contract for turning a value of type T into a String.
 */
package app.convert;

public interface Stringifier<T> {
    String convert(T input);
}
