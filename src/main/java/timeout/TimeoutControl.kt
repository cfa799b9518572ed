package timeout

import controller.Control
import java.util.concurrent.TimeUnit

/**
 * A timeout of duration in unit.
 */
class TimeoutControl(val duration: Long, val unit: TimeUnit) : Control
