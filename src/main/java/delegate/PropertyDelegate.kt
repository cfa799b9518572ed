package delegate

import kotlin.reflect.KProperty as PropertyRef

/**
 * Delegate that supplies the value of a read-only property.
 *
 * @param T the reference type.
 * @param V the value type.
 */
public interface PropertyDelegate<T, V> {

    /**
     * Gets the value of [property] on [thisRef].
     */
    public fun getValue(thisRef: T, property: PropertyRef<*>): V
}
