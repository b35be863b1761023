/*
 * Tests CompositeCallback, a single class whose behaviour is chosen by its constructor arguments
 * and an integer case number. The cases cover loading and deleting store events, counting dropped
 * events, running component factories, reading version entries from a Context, handing on tasks
 * and intents, forwarding outbox files, formatting ids and applying connection details. Each case
 * is invoked through the method its role uses, such as apply, execute, create, onComplete, then,
 * accept or evaluate. The store tests get a fresh EventStore per test, insert rows directly into
 * its database and read the results back with raw queries.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Tasks
import com.s.connection.Connect
import com.s.model.ConnectionDetails
import com.stripe.stripeterminal.io.sentry.OutboxSender
import com.stripe.stripeterminal.io.sentry.hints.Retryable
import com.stripe.stripeterminal.io.sentry.protocol.SentryId
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompositeCallbackTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var store: EventStore
    private lateinit var db: SQLiteDatabase

    @Before
    fun openStore() {
        // EventStoreConfig(3) sets the batch size of three that the load test relies on.
        store = EventStore(context, null, EventStoreConfig(3))
        db = store.database
    }

    /**
     * Closing after each test releases the database opened in openStore.
     */
    @After
    fun closeStore() = store.close()

    /**
     * Inserts a row straight into events, storing the priority ordinal as a one-byte payload, and
     * returns the new row id.
     */
    private fun event(backend: String, priority: Priority, extras: String? = null): Long =
        db.insert("events", null, ContentValues().apply {
            put("backend_name", backend)
            put("priority", priority.ordinal)
            put("extras", extras)
            put("payload", byteArrayOf(priority.ordinal.toByte()))
        })

    private fun metadata(eventId: Long, name: String, value: String) {
        db.insert("event_metadata", null, ContentValues().apply {
            put("event_id", eventId)
            put("name", name)
            put("value", value)
        })
    }

    /**
     * Returns the row count of a table; use closes the cursor.
     */
    private fun count(table: String) = db.rawQuery("SELECT count(*) FROM $table", null).use {
        it.moveToFirst()
        it.getInt(0)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun loadsABatchToppedUpFromOtherPrioritiesWithMetadata() {
        val first = event("cct", Priority.DEFAULT)
        val second = event("cct", Priority.DEFAULT)
        // The same backend with extras set counts as a different target, so this row is never
        // loaded.
        event("cct", Priority.DEFAULT, extras = "other")
        event("fll", Priority.VERY_LOW)
        val low = event("cct", Priority.VERY_LOW)
        event("cct", Priority.HIGHEST)
        metadata(first, "os", "35")
        metadata(first, "model", "x")
        metadata(low, "os", "34")

        val target = EventTarget.builder().apply { backendName = "cct" }.build()
        // Case 0, built with a store and a target, loads a batch; apply returns it untyped, hence
        // the cast.
        val loaded = CompositeCallback(store, target, 0).apply(db) as List<PersistedEvent>

        // Batch of 3: both DEFAULT events, then one from VERY_LOW; the batch is full before HIGHEST.
        assertEquals(listOf(first, second, low), loaded.map { it.id })
        assertEquals(mapOf("os" to "35", "model" to "x"), loaded[0].event.metadata)
        // An event without metadata rows gets an empty map.
        assertEquals(emptyMap<String, String>(), loaded[1].event.metadata)
        assertEquals(mapOf("os" to "34"), loaded[2].event.metadata)
        // A topped-up event keeps its own priority in its target and does not take the requested
        // DEFAULT.
        assertEquals(Priority.VERY_LOW, loaded[2].target.priority)
    }

    @Test
    fun deletesEventsByIdWithTheirMetadata() {
        val kept = event("cct", Priority.DEFAULT)
        val gone = event("cct", Priority.DEFAULT)
        metadata(gone, "os", "35")
        val uploader = EventUploader(store, store)

        // Case 9 with a list of ids deletes those events.
        CompositeCallback(uploader, listOf(gone), 9).execute()
        db.rawQuery("SELECT _id FROM events", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(kept, it.getLong(0))
            assertEquals(1, it.count)
        }
        // The deleted event's metadata rows are removed with it.
        assertEquals(0, count("event_metadata"))
    }

    @Test
    fun deletesNothingForNoIds() {
        // A store that cannot open its database: only a statement that runs reaches it.
        val unopenable = EventStore(context, "/no/such/dir/events.db", EventStoreConfig(1))
        val uploader = EventUploader(unopenable, unopenable)
        CompositeCallback(uploader, emptyList<Long>(), 9).execute()
        try {
            // With one id a statement runs, so the database that cannot be opened shows up as
            // SQLiteException.
            CompositeCallback(uploader, listOf(1L), 9).execute()
            fail()
        } catch (expected: SQLiteException) {
        }
    }

    @Test
    fun recordsDroppedEventsAsInvalidPayload() {
        val uploader = EventUploader(store, store)
        // Case 10 adds counts per log source, so log-a's second call sums 2 + 3 = 5 in its
        // existing row rather than adding another.
        CompositeCallback(uploader, hashMapOf("log-a" to 2), 10).execute()
        CompositeCallback(uploader, hashMapOf("log-a" to 3, "log-b" to 1), 10).execute()

        db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source", null).use {
            val rows = generateSequence { if (it.moveToNext()) Triple(it.getString(0), it.getInt(1), it.getInt(2)) else null }.toList()
            // Every dropped count is stored with this enum number as its reason.
            val reason = LogEventDropped.Reason.INVALID_PAYLOD.number
            assertEquals(listOf(Triple("log-a", reason, 5), Triple("log-b", reason, 1)), rows)
        }
    }

    /**
     * A stub container: a Context request returns the application, and any other type returns the
     * string "dependency".
     */
    private val container = object : DependencyContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(type: Class<T>): T = when (type) {
            Context::class.java -> context as T
            else -> "dependency" as T
        }
    }

    /**
     * Builds the version entry for the given case under the name "lib", checks the name, and
     * returns the version string.
     */
    private fun version(kind: Int) =
        (CompositeCallback(ContextExtractor(kind), 1, "lib").create(container) as VersionEntry).also {
            assertEquals("lib", it.name)
        }.version

    @Test
    fun runsAComponentFactoryAndItsFailures() {
        val component = RegisteredComponent { it.get(String::class.java) + "!" }
        // Case 0, built with a component, runs its factory against the container, giving
        // "dependency" plus "!".
        assertEquals("dependency!", CompositeCallback(component, 0, "trace").create(container))

        val failing = RegisteredComponent { throw IllegalStateException("no instance") }
        try {
            // An exception from the factory reaches the caller with its message unchanged.
            CompositeCallback(failing, 0, "trace").create(container)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("no instance", e.message)
        }
    }

    @Suppress("DEPRECATION")
    @Test
    fun readsVersionEntriesFromTheContext() {
        // Case 16 yields targetSdkVersion and case 17 yields minSdkVersion, both as strings.
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), version(16))
        assertEquals(context.applicationInfo.minSdkVersion.toString(), version(17))
        // Case 18 gives an empty string while neither the watch nor the television feature is set,
        // and case 0 gives one while no installer is recorded.
        assertEquals("", version(18))
        assertEquals("", version(0))

        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.watch", true)
        assertEquals("watch", version(18))
        shadowOf(context.packageManager).setSystemFeature("android.hardware.type.television", true)
        // With both features set, the result is "tv", so television takes precedence over watch.
        assertEquals("tv", version(18))

        context.packageManager.setInstallerPackageName(context.packageName, "store app/v2")
        // The space and the slash in the installer name each become an underscore.
        assertEquals("store_app_v2", version(0))
    }

    @Test
    fun handsTasksOnAndEndsPendingRequests() {
        val intent = Intent("push")
        var handled: Intent? = null
        // Case 3 passes its stored intent, the same instance, to the handler once the task
        // completes.
        CompositeCallback(IntentHandler { handled = it }, intent, 3).onComplete(Tasks.forResult(1))
        assertSame(intent, handled)

        val pending = PendingRequests()
        val task = Tasks.forResult("token")
        pending.requests["a"] = task
        pending.requests["b"] = task
        // Case 4, given key "a", removes only that key and returns the task it was given.
        assertSame(task, CompositeCallback(pending, 4, "a").then(task))
        assertEquals(setOf("b"), pending.requests.keys)
    }

    @Test
    fun passesSentryFilesAndIdsOnAndAppliesDetails() {
        val sent = ArrayList<File>()
        val file = File("outbox/1.envelope")
        // Case 5 forwards its file to the sender whatever hint accompanies it.
        CompositeCallback(OutboxSender { sent.add(it) }, file, 5).accept(object : Retryable {})
        assertEquals(listOf(file), sent)

        val uuid = UUID.fromString("0f8fad5b-d9cb-469f-a165-70867728950e")
        // Case 7 renders a UUID as lowercase hex without dashes, and case 6 gives the same result
        // from the dashed uppercase string.
        assertEquals("0f8fad5bd9cb469fa16570867728950e", CompositeCallback(SentryId(), uuid, 7).evaluate())
        assertEquals("0f8fad5bd9cb469fa16570867728950e",
            CompositeCallback(SentryId(), 6, "0F8FAD5B-D9CB-469F-A165-70867728950E").evaluate())

        val connect = Connect()
        val details = ConnectionDetails()
        // Case 8 stores the very details instance on the connection.
        CompositeCallback(connect, details, 8).apply()
        assertSame(details, connect.details)
    }
}
