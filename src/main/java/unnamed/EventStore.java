/*
 * SQLite store, at schema version 1, for queued events, their metadata and per-source drop counts.
 * loadEvents reads one target's batch in id order, toInClause formats ids for SQL IN lists, and
 * recordDroppedEvent keeps one running count per log source and reason.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * SQLite store of events waiting for upload: the events, their metadata rows and the counts of
 * dropped events. CompositeCallback runs its batch loading and deletes against it.
 */
public final class EventStore extends SQLiteOpenHelper {

    public final EventStoreConfig config;

    public EventStore(Context context, String name, EventStoreConfig config) {
        super(context, name, null, 1);
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Deleting an event also deletes its metadata rows.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // priority stores the Priority ordinal, which loadEvents matches; reordering that enum
        // would mismatch rows already stored.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT, payload BLOB)");
        // The cascade relies on the setting made in onConfigure, since SQLite leaves foreign keys
        // off otherwise.
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER NOT NULL"
                + " REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        // The composite key gives one row per source and reason, which recordDroppedEvent's INSERT
        // OR IGNORE depends on.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // Opens or creates the file on the first call, which runs onConfigure and then, for a new
        // database, onCreate.
        return getWritableDatabase();
    }

    /** Up to limit events of the target (its backend, priority and extras), oldest first. */
    public ArrayList<PersistedEvent> loadEvents(SQLiteDatabase db, EventTarget target, int limit) {
        // In SQL, "extras = NULL" never matches, so a null extras uses IS NULL and drops the third
        // argument.
        String[] args = target.extras == null
                ? new String[]{target.backendName, String.valueOf(target.priority.ordinal())}
                : new String[]{target.backendName, String.valueOf(target.priority.ordinal()), target.extras};
        ArrayList<PersistedEvent> events = new ArrayList<>();
        // Orders by _id and applies limit as LIMIT; e.g. limit 2 over ids 4, 9 and 12 returns 4
        // and 9. Metadata rows are not read, so every event comes back with an empty map.
        try (Cursor cursor = db.query("events", new String[]{"_id", "payload"},
                "backend_name = ? AND priority = ? AND extras " + (target.extras == null ? "IS NULL" : "= ?"),
                args, null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                events.add(new PersistedEvent(cursor.getLong(0), target, new StoredEvent(cursor.getBlob(1), Collections.emptyMap())));
            }
        }
        return events;
    }

    /** The ids as an SQL list, e.g. "(3,7,9)". */
    public static String toInClause(Iterable<?> ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator<?> iterator = ids.iterator();
        while (iterator.hasNext()) {
            // An element that isn't a Number throws ClassCastException, fractions are truncated
            // (2.9 becomes 2), and no ids at all gives "()".
            builder.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext())
                builder.append(',');
        }
        return builder.append(')').toString();
    }

    /** Adds count to the events dropped from logSource for reason. */
    public void recordDroppedEvent(int count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        Object[] key = {logSource, reason.getNumber()};
        // Creates the pair's row at 0 if it is missing, so the UPDATE always finds one. E.g. a
        // first count of 3 gives 3, and a later 2 gives 5.
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.getNumber()});
    }
}
