/*
 * Holds a list of navigation events and the position of the current one. The constructor checks
 * that the two values agree, and equality compares both fields.
 */
package unnamed

class NavigationEventHistory(
    val mergedHistory: List<NavigationEvent> = emptyList(),
    val currentIndex: Int = -1
) {
    init {
        // The state must be either an empty list with index -1 or a non-empty list with the index
        // inside its bounds, so a list of three allows 0 to 2. Anything else throws
        // IllegalArgumentException.
        require(
            (mergedHistory.isEmpty() && currentIndex == -1) ||
                    (mergedHistory.isNotEmpty() && currentIndex in mergedHistory.indices)
        ) {
            "Invalid 'NavigationEventHistory' state: " +
                    " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty)." +
                    " Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        // Because the exact runtime classes are compared, an instance of a subclass is never equal
        // to a base instance.
        other?.javaClass != this.javaClass -> false
        other !is NavigationEventHistory -> false
        currentIndex != other.currentIndex -> false
        mergedHistory != other.mergedHistory -> false
        else -> true
    }

    override fun hashCode() = currentIndex * 31 + mergedHistory.hashCode()

    override fun toString() = "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
}
