package app.property;

/**
 * A {@link Property} with float values, which are set through the primitive
 * {@link #setFloatValue(Object, float)}.
 * @param <T> The object that contains this property characteristic
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    /**
     * The value type is always Float.class for every float property.
     */
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void setValue(T object, Float value) {
        setFloatValue(object, value);
    }

    public abstract void setFloatValue(T object, float value);
}
