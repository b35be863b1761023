package unnamed

/** One back or forward navigation event in a [NavigationEventHistory]. */
class NavigationEvent
