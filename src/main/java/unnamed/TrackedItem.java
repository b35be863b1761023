package unnamed;

/** An item that an {@link ItemListener} hears about. */
public class TrackedItem {
}
