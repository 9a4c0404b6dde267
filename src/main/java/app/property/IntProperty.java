package app.property;

/**
 * A {@link Property} with {@link Integer} values.
 * @param <T> The object that contains this property characteristic
 */
public abstract class IntProperty<T> extends Property<T, Integer> {

    /**
     * The value type is always Integer.class for every int property.
     */
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    /** Sets the int value on the object, without boxing. */
    public abstract void setValue(T object, int value);

    @Override
    public final void setValue(T object, Integer value) {
        setValue(object, (int) value);
    }
}
