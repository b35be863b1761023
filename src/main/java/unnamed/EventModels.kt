/*
 * Value types for stored events. A target names the backend, priority and extras an event goes to
 * and is built through EventTargetBuilder. A StoredEvent pairs a payload with metadata and is
 * edited by copying it into a StoredEventBuilder.
 */
package unnamed

import com.google.android.datatransport.Priority

/** Settings of an [EventStore]. */
class EventStoreConfig(@JvmField val loadBatchSize: Int)

/** Where events go: a backend, at a priority, with optional extras. */
class EventTarget(
    @JvmField val backendName: String,
    @JvmField val priority: Priority,
    @JvmField val extras: String?,
) {
    companion object {
        @JvmStatic
        fun builder() = EventTargetBuilder()
    }
}

class EventTargetBuilder {
    var backendName: String? = null

    @JvmField
    var priority: Priority = Priority.DEFAULT

    @JvmField
    var extras: String? = null

    /**
     * requireNotNull throws IllegalArgumentException "Missing backendName" when the name is unset;
     * priority defaults to DEFAULT and extras to null.
     */
    fun build() = EventTarget(requireNotNull(backendName) { "Missing backendName" }, priority, extras)
}

/** An event as stored: its row id, its target and the event itself. */
class PersistedEvent(@JvmField val id: Long, @JvmField val target: EventTarget, @JvmField val event: StoredEvent)

/** An event's payload and its metadata. */
class StoredEvent(@JvmField val payload: ByteArray?, @JvmField val metadata: Map<String, String>) {
    /**
     * Copies the metadata into a LinkedHashMap, so added entries leave this event unchanged and
     * keep their insertion order; the payload array is the same object.
     */
    fun toBuilder() = StoredEventBuilder(payload, LinkedHashMap(metadata))
}

class StoredEventBuilder(private val payload: ByteArray?, private val metadata: MutableMap<String, String>) {
    fun addMetadata(name: String, value: String) = apply { metadata[name] = value }

    /**
     * Hands over the builder's own map, so metadata added after build also shows in the event
     * already built.
     */
    fun build() = StoredEvent(payload, metadata)
}

/** One row of the event_metadata table. */
class MetadataEntry(@JvmField val name: String, @JvmField val value: String)

/** Uploads stored events; deletes the sent ones and records the dropped ones in its stores. */
class EventUploader(@JvmField val eventStore: EventStore, @JvmField val healthRecorder: EventStore)
