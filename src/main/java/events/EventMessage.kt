package events

/**
 * A request to the home screen, posted on the EventBus: tab is the home tab to show
 * (1 recycle, 2 vault, 3 settings).
 */
class EventMessage(@JvmField val tab: Int)
