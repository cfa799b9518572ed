package com.sollelor.fileminer.recovery.ui.main.recover

/**
 * A finished-scan notice for one selected id: fileTy and minStv are both the id shifted down by one.
 */
data class FileScanT(val fileTy: Int, val minStv: Int)
