package models

/** How the tutorial moves between pages: swiped pages, or story bars that fill and move on. */
enum class OnboardingStyle {
    PAGES,
    STORY
}
