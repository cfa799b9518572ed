package controller

/**
 * A setting that a Controllable hands out to be read or changed.
 */
interface Control
