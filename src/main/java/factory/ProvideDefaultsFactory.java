/*
 * Supplies the ThemeConfig from SubscriptionConfig.provideDefaults as a Dagger Factory, with one
 * shared instance created when the holder class is first used.
 */
package factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDefaultsFactory implements Factory<ThemeConfig> {

    public static final class SingletonHolder {
        public static final ProvideDefaultsFactory INSTANCE = new ProvideDefaultsFactory();

        public static ProvideDefaultsFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ThemeConfig provideDefaults() {
        // If the config is null, this throws NullPointerException with this message instead of
        // handing null to injection.
        return Preconditions.checkNotNull(SubscriptionConfig.provideDefaults(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideDefaultsFactory create() {
        return SingletonHolder.getInstance();
    }

    @Override
    public ThemeConfig get() {
        // Delegates on every call and keeps no copy.
        return provideDefaults();
    }
}
