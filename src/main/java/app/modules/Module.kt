package app.modules

/**
 * The home hub's four sections; the name is passed to the sub-menu as its "module" argument.
 */
enum class Module {
    PRAYER, LIFESTYLE, RESOURCE, ASSISTANT
}
