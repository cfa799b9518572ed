package app.model

/**
 * One home tab: its icon (a drawable id) and its title.
 */
class HomeTab(@JvmField val icon: Int, @JvmField val title: String)
