/*
 * Holds one int constant identifying a drawable resource in this package.
 */
package androidx.appcompat.resources;

public final class R$drawable {
    public static final int abc_vector_test = 0x7f080081;

    private R$drawable() {}
}
