package routing

/**
 * The way to one host that a pooled connection takes.
 */
class Route
