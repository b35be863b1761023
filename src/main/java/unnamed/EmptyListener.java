/*
 * No-op base for ItemListener: every callback is empty, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class EmptyListener implements ItemListener {

    @Override
    public void onAdded(TrackedItem item) {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onRemoved(TrackedItem item) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onChanged(TrackedItem item) {

    }
}
