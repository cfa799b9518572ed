package state

/**
 * Events of the device rescan that MainViewModel.rescanDeviceFiles posts.
 */
enum class ScanEvent {
    SCAN_FINISH
}
