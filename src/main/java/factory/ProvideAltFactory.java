/*
 * Supplies the ThemeConfig from SubscriptionConfig.provideAlt as a Dagger Factory, with one shared
 * instance created when the holder class is first used.
 */
package factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAltFactory implements Factory<ThemeConfig> {

    public static final class SingletonHolder {
        public static final ProvideAltFactory INSTANCE = new ProvideAltFactory();

        public static ProvideAltFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ThemeConfig provideAlt() {
        // If the config is null, this throws NullPointerException with this message instead of
        // passing null on.
        return Preconditions.checkNotNull(SubscriptionConfig.provideAlt(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideAltFactory create() {
        return SingletonHolder.getInstance();
    }

    @Override
    public ThemeConfig get() {
        // Delegates on every call and caches nothing here.
        return provideAlt();
    }
}
