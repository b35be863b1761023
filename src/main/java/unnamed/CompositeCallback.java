/*
 * Bundles many unrelated callbacks into one object: each constructor stores two captured objects,
 * holder and value, plus an int kind, and each interface method casts them to the types it needs
 * and delegates. Which behavior runs depends first on which interface method the caller invokes,
 * and then on kind in create, evaluate and execute. The event-store paths read a batch of events
 * with their metadata from SQLite, delete events by id, or record dropped counts. The dependency
 * path builds instances or version entries, and the task paths forward an intent or drop a pending
 * request key. Callers must pair each method with a holder and value of the matching types, or the
 * casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.s.callback.Action;
import com.s.connection.Connect;
import com.s.model.ConnectionDetails;
import com.stripe.stripeterminal.io.sentry.OutboxSender;
import com.stripe.stripeterminal.io.sentry.Scope;
import com.stripe.stripeterminal.io.sentry.hints.Retryable;
import com.stripe.stripeterminal.io.sentry.protocol.SentryId;
import com.stripe.stripeterminal.io.sentry.util.HintUtils;
import com.stripe.stripeterminal.io.sentry.util.LazyEvaluator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CompositeCallback implements InstanceFactory, OnCompleteListener, HintUtils.SentryConsumer, Continuation,
        DatabaseFunction, LazyEvaluator.Evaluator, Scope.IWithPropagationContext, GuardedSection, Action {

    /**
     * Chooses the branch in create (0 or other), evaluate (6 or other) and execute (9 or other);
     * the other methods ignore it.
     */
    public final int kind;

    public final Object value;

    public final Object holder;

    public CompositeCallback(Object holder, Object value, int kind){
        this.kind=kind;
        this.holder =holder;
        this.value =value;
    }

    @Override
    public void apply() {
        Connect.applyDetails((Connect) this.holder, (ConnectionDetails) this.value);
    }


    /**
     * Stores name in holder. create reads it as the trace section or entry name, and then reads it
     * as the map key.
     */
    public CompositeCallback(Object value, int kind, String name){
        this.kind=kind;
        this.value =value;
        this.holder =name;
    }

    /**
     * The argument must be a Retryable; it is forwarded together with the stored sender and file.
     */
    @Override
    public void accept(Object exception) {
        OutboxSender.b((OutboxSender)this.holder,(File) this.value, (Retryable) exception);
    }

    /**
     * Fills one batch. It first loads events for the target's own priority, up to loadBatchSize.
     * It then fills the gap from each other priority in Priority.values() order, keeping the same
     * backend and extras. Last, it attaches stored metadata to each event.
     */
    @Override
    public Object apply(Object database){
        SQLiteDatabase sqLiteDatabase=(SQLiteDatabase) database;
        EventStore eventStore =(EventStore)this.holder;
        EventTarget eventTarget = (EventTarget) this.value;
        EventStoreConfig storeConfig = eventStore.config;
        ArrayList events = eventStore.loadEvents(sqLiteDatabase, eventTarget, storeConfig.loadBatchSize);
        for (Priority priority : Priority.values()) {
            if (priority != eventTarget.priority) {
                // Example: a batch size of 10 with 7 events loaded so far leaves 3 for this
                // priority; once nothing remains, the remaining priorities are skipped.
                int remaining = storeConfig.loadBatchSize - events.size();
                if (remaining <= 0)
                    break;
                EventTargetBuilder targetBuilder = EventTarget.builder();
                targetBuilder.setBackendName(eventTarget.backendName);
                if (priority == null)
                    throw new NullPointerException("Null priority");
                targetBuilder.priority = priority;
                targetBuilder.extras = eventTarget.extras;
                events.addAll(eventStore.loadEvents(sqLiteDatabase, targetBuilder.build(), remaining));
            }
        }
        HashMap metadataByEventId = new HashMap();
        StringBuilder stringBuilder = new StringBuilder();
        // Ids are numeric, so they go straight into the clause: ids 3, 5 and 9 give event_id IN
        // (3,5,9), with no comma after the last.
        stringBuilder.append("event_id IN (");
        int i;
        for (i = 0; i < events.size(); i++) {
            stringBuilder.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1)
                stringBuilder.append(',');
        }
        stringBuilder.append(')');
        Cursor cursor = sqLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<MetadataEntry> set;
                // Groups metadata rows by event id, creating each id's set on its first row.
                if ((set = (Set<MetadataEntry>)metadataByEventId.get(eventId)) == null) {
                    set = new HashSet();
                    metadataByEventId.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            cursor.close();
        }
        // Attach the loaded metadata to each event that has any.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent persistedEvent = (PersistedEvent) iterator.next();
            long id = persistedEvent.id;
            if (!metadataByEventId.containsKey(id))
                continue;
            // iterator.set puts the rebuilt event at the same position, so the list keeps its
            // order and size; events without metadata stay as loaded.
            StoredEventBuilder eventBuilder = persistedEvent.event.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>) metadataByEventId.get(id)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            EventTarget target = persistedEvent.target;
            StoredEvent event = eventBuilder.build();
            iterator.set(new PersistedEvent(id, target, event));
        }
        return events;
    }

    @Override
    public Object create(DependencyContainer container) {

        String name = (String)this.holder;
        switch (kind) {
            // Runs the registered factory inside a trace section named by holder; the finally
            // block ends the section even if the factory throws.
            case 0:
                RegisteredComponent component = (RegisteredComponent)value;

                Object instance;
                try {
                    Trace.beginSection(name);

                    instance = component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
                return instance;
            // Other kinds read one fact about the app from the container's Context, chosen by
            // extractor.kind. The fact is returned under name, as an empty string when it is
            // unavailable.
            default:
                ContextExtractor extractor = (ContextExtractor)value;
                Context context = container.get(Context.class);
                String result = "";
                switch (extractor.kind) {
                    case 16:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null)
                            result = String.valueOf(applicationInfo2.targetSdkVersion);
                        break;
                    case 17:
                        ApplicationInfo applicationInfo1 = context.getApplicationInfo();
                        if (applicationInfo1 != null)
                            result = String.valueOf(applicationInfo1.minSdkVersion);
                        break;
                    case 18:
                        // Checks run in the order tv, watch, automotive, embedded; the first
                        // feature present wins, and if none is present the result stays empty.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            result = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            result = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            result = "auto";
                        } else {
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))
                                result = "embedded";
                        }
                        break;
                    default:
                        // Spaces and slashes become underscores, so an installer name of a b/c
                        // yields a_b_c; a null installer leaves the result empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null)
                            result = installerPackageName.replace(' ', '_').replace('/', '_');
                        break;
                }
                return new VersionEntry(name, result);
        }
    }

    @Override
    public Object evaluate() {
        // The two branches swap roles: kind 6 passes value first and holder second, while the
        // other branch passes holder first and value second.
        switch (this.kind) {
            case 6: {
                return SentryId.c((SentryId)this.value,(String)this.holder);
            }
            default:
                return SentryId.a((SentryId)this.holder,(UUID)this.value);
        }
    }

    @Override
    public Object execute() {
        switch ( this.kind) {
            // Deletes the event rows whose _id is in value; an empty id list skips the statement
            // entirely.
            case 9: {
                Iterable ids = (Iterable)this.value;
                EventUploader uploader = (EventUploader)this.holder;
                EventStore eventStore = uploader.eventStore;
                eventStore.getClass();
                if (ids.iterator().hasNext()) {
                    StringBuilder sql = new StringBuilder("DELETE FROM events WHERE _id in ");
                    sql.append(EventStore.toInClause(ids));
                    eventStore.getDatabase().compileStatement(sql.toString()).execute();
                }
                return null;
            }

            default: {
                // value maps a String key to an Integer count, and each entry is recorded as that
                // many dropped events with the invalid-payload reason.
                HashMap droppedCounts = (HashMap) this.value;
                EventUploader uploader = (EventUploader)this.holder;
                Iterator<Map.Entry> iterator = droppedCounts.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<?, ?> entry = iterator.next();
                    uploader.healthRecorder.recordDroppedEvent(((Integer)entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String)entry.getKey());
                }

                return null;
            }
        }
    }

    /**
     * Ignores the task's outcome and always hands the stored intent to the handler.
     */
    @Override
    public void onComplete(Task task) {
        ((IntentHandler)this.holder).handle((Intent)this.value);
    }

    @Override
    public Object then(Task task) {
        PendingRequests pendingRequests =(PendingRequests) this.value;
        String key = (String)this.holder;
        // The removal happens under the map's own lock, so other code that synchronizes on the
        // same object does not see a half-done update.
        synchronized (pendingRequests) {
            pendingRequests.requests.remove(key);
        }
        // Returns the same task, so the chain continues with its result.
        return task;
    }
}
