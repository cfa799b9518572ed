/*
 * Holds an item's name and path, with a mutable kind initialised from type.
 */
package app.model3

class ItemInfo(type: Int, val name: String, val path: String) {
    var kind: Int? = 0
    val initialKind: Int? = 0

    init {
        kind = type
    }
}
