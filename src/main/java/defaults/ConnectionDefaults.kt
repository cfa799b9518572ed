package defaults

object ConnectionDefaults {
    /** How long an idle connection is kept, in the unit given beside it. */
    const val DEFAULT = 5L
}
