/*
 * Callbacks for item tracking: three per-item changes and two end states, idle and cancelled.
 */
package unnamed;

/** Told when tracked items are added, changed or removed, and when tracking goes idle or stops. */
public interface ItemListener {

    void onAdded(TrackedItem item);

    void onIdle();

    void onRemoved(TrackedItem item);

    void onCancel();

    void onChanged(TrackedItem item);
}
