/*
 * Small callback shapes and holders: functional interfaces for work against a database, for work
 * under a guard and for a finished task's intent. A container-and-factory pair lets a factory ask
 * the container for each dependency by class.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.tasks.Task

/** Work run against an open database. */
fun interface DatabaseFunction<T, R> {
    fun apply(database: T): R
}

/** Work run while a store's guard is held. */
fun interface GuardedSection<T> {
    fun execute(): T
}

/** Hands out the instances that a component's factory depends on. */
interface DependencyContainer {
    fun <T> get(type: Class<T>): T
}

/** Makes a component's instance from its dependencies. */
fun interface InstanceFactory {
    /**
     * Returns Any?, so the result needs a cast to the component's type and may be null.
     */
    fun create(container: DependencyContainer): Any?
}

/** A component as registered: the factory that makes its instance. */
class RegisteredComponent(@JvmField val factory: InstanceFactory)

/** A library name with the version value read for it. */
class VersionEntry(@JvmField val name: String, @JvmField val version: String)

/**
 * Which value a version entry reads from the Context: 16 the target SDK, 17 the min SDK, 18 the
 * device type, any other the installer's name.
 */
class ContextExtractor(@JvmField val kind: Int)

/** Takes the intent of a finished task. */
fun interface IntentHandler {
    fun handle(intent: Intent)
}

/** Requests still running, by key. */
class PendingRequests {
    @JvmField
    val requests: MutableMap<String, Task<*>> = RequestMap()
}

/**
 * Adds nothing to HashMap; PendingRequests exposes it only as a MutableMap.
 */
class RequestMap : HashMap<String, Task<*>>()
