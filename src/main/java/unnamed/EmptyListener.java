package unnamed;

/**
 * Empty bodies, so subclasses override only the callbacks they need.
 */
public abstract class EmptyListener implements ItemListener {

    @Override
    public void onAdded(TrackedItem view) {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onRemoved(TrackedItem view) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onChanged(TrackedItem view) {

    }
}
