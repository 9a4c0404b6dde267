package config

/**
 * How a consent check asks: STANDARD only shows the form when consent is required and not yet
 * given; FORCED shows it even when it was given before.
 */
object ConsentConfig {
    enum class Mode { STANDARD, FORCED }
}
