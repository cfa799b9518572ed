/*
 * Wraps one backing store whose type depends on an integer kind: a LinkedHashMap of
 * ConnectionRecord for kind 1, a TimeoutControl for kind 4, a LinkedHashSet for kind 5 and a
 * HashMap otherwise. Each method casts the store to the type it expects, so it only works for the
 * matching kinds. Route removal locks on the pool instance.
 */
package pool

import controller.Control
import controller.Controllable
import defaults.ConnectionDefaults
import java.util.Vector
import java.util.concurrent.TimeUnit
import records.ConnectionRecord
import routing.Route
import timeout.TimeoutControl

class RoutePool : Controllable {

    var store: Any?
    var kind: Int

    constructor(store: Any?, kind: Int) {
        this.kind = kind
        this.store = store
    }

    // The kind selects the backing store; kind 4 wraps a TimeoutControl in minutes
    constructor(kind: Int) {
        this.kind = kind
        this.store = when (kind) {
            1   -> LinkedHashMap<Int, ConnectionRecord>()
            4   -> TimeoutControl(ConnectionDefaults.DEFAULT, TimeUnit.MINUTES)
            5   -> LinkedHashSet<Any>()
            else -> HashMap<Int, Any>()
        }
    }

    // From an existing TimeoutControl object — kind 4
    constructor(control: TimeoutControl) {
        this.kind  = 4
        this.store = control
    }

    // From a TimeUnit only
    constructor(unit: TimeUnit) : this(TimeoutControl(ConnectionDefaults.DEFAULT, unit))

    /**
     * The store must itself be a Control, otherwise the cast throws ClassCastException.
     */
    override fun getControl(): Control = store as Control

    override fun onUpdate(updated: Vector<*>?) {}

    fun removeRoute(route: Route) {
        // Casts to a mutable set, as built for kind 5.
        synchronized(this) { (store as MutableSet<Any?>).remove(route) }
    }

    fun clearAll() {
        when (kind) {
            // Kind 0 clears the map and then drops it; a null store is skipped.
            0 -> (store as MutableMap<*, *>?)?.clear().also { store = null }
            // Kind 1 keeps the map object but nulls each slot's data and each record's stream list
            // before clearing it.
            1 -> (store as LinkedHashMap<*, *>?)?.let { map ->
                for (k in map.keys) {
                    val record = map[k] as ConnectionRecord
                    val slots  = record.streams
                    if (slots != null) {
                        for (slot in slots) slot.data = null
                        record.streams = null
                    }
                }
                map.clear()
            }
            2 -> store = null
            else -> store = null
        }
    }

    fun resetCounts() {
        val map = store as LinkedHashMap<*, *>
        for (k in map.keys) {
            // Null records are skipped; a store that is not a LinkedHashMap fails the cast above.
            val record = map[k] as ConnectionRecord? ?: continue
            record.count = 0
            val slots = record.streams ?: continue
            for (slot in slots) slot.count = 0
        }
    }
}
