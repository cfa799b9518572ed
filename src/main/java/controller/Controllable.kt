package controller

import java.util.Vector

/**
 * Something that hands out its Control and is told when what it holds is updated.
 */
interface Controllable {
    fun getControl(): Control

    fun onUpdate(updated: Vector<*>?)
}
