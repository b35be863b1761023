/*
 * Pairs a component with two sets, one for added and one for removed items; both start empty here.
 */
package unnamed;

import java.util.HashSet;

public final class ItemTracker {

    public final HashSet removedItems;

    public final HashSet addedItems;

    public final RegisteredComponent host;

    public ItemTracker(RegisteredComponent host) {
        this.host = host;
        this.addedItems =  new HashSet();
        this.removedItems = new HashSet();
    }
}
