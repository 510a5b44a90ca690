package debugmenu

/** The debug menu's entries, listed in this order; [title] is what the menu shows. */
enum class DebugOption(val title: String) {
    DEBUG_MENU("Debug menu"),
    OPEN_PORTALS("Open portals"),
}
