package app.property;

/**
 * A property is a characteristic that can be set or retrieved.
 * @param <T> The object that contains this property characteristic
 * @param <V> The value of the property.
 */
public abstract class Property<T, V> {
    /**
     * The name of this property
     */
    public final String name;

    /**
     * Runtime class of V, kept because generic type arguments are erased and V cannot be read back
     * at runtime.
     */
    public final Class<V> type;

    /**
     * The name is stored as given, so a null name is accepted here.
     */
    public Property(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * The name of this property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of this property for a given {@code object}. Properties are read-only by
     * default; writable properties override this method.
     * @param object The object on which the property's value must be set.
     * @param value The new value of the property
     * @throws UnsupportedOperationException if this property is read-only
     */
    public void setValue(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    /**
     * Returns the value of this property.
     * @param object The object containing this property field.
     * @return The value associated with this property
     */
    public abstract V getValue(T object);
}
