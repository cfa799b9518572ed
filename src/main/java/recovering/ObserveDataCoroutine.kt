/*
 * Binds the recovering screen to its view models while the fragment's lifecycle is at least
 * CREATED, running five collectors as parallel child coroutines. Progress reaching 100 sets the
 * event flow after 200 ms and emits a recovery state event. The event collector then reacts to
 * true by showing a toast and popping the back stack 100 ms later. The file list collector copies
 * non-empty lists into recoveredFiles and posts a delayed task with a name prefix and extension
 * chosen by recoveryType.
 */
package recovering

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringFragment
import events.RecoveryStateEvent
import com.applovin.exoplayer2.h.h0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

suspend fun RecoveringFragment.observerData() {
    // The collectors are cancelled when the lifecycle falls below CREATED and started again when
    // it returns to CREATED.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            viewModel.eventState.collect {
                // Only true acts here; false emissions are ignored.
                if (it) {
                    Toast.makeText(
                        requireContext(), getText(R.string.recovering_done), Toast.LENGTH_LONG
                    ).show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        findNavController().popBackStack()
                    }, 100)
                }
            }
        }
        launch {
            viewModel.pathState.collect {
                binding.tvPath.text = it
            }
        }
        launch {
            activityViewModel.fileListFlow.collect {
                // Empty lists are skipped, so recoveredFiles keeps its previous contents.
                if (it.size > 0) {
                    recoveredFiles.clear()
                    recoveredFiles.addAll(it)
                    var picName = "MyPicture"
                    var type = ".jpg"
                    // File name prefix and extension for the current recovery type
                    when (recoveryType) {
                        // A recoveryType with no branch, such as 5, keeps the defaults "MyPicture"
                        // and ".jpg".
                        0 -> {
                            picName = "MyPicture"
                            type = ".jpg"
                        }

                        1 -> {
                            picName = "MyVideo"
                            type = ".mp4"
                        }

                        3 -> {
                            picName = "MyAudio"
                            type = ".mp3"
                        }

                        2 -> {
                            picName = "MyDoc"
                            type = "doc"
                        }

                        4 -> {
                            picName = "MyZip"
                            type = "zip"
                        }
                    }

                    // The prefix and extension are wrapped in Ref.ObjectRef holders and passed
                    // with the list to the task posted 4200 ms later.
                    val finalPicName = Ref.ObjectRef<String>().apply { element = picName }
                    val finalType = Ref.ObjectRef<String>().apply { element = type }
                    Handler(Looper.getMainLooper()).postDelayed(
                        h0_2(2, this@observerData, it, finalPicName, finalType), 4200
                    )
                }
            }
        }
        launch {
            viewModel.progressState.collect {
                // This is an exact comparison, so 99.9 takes the else branch and shows "(99%)"
                // because toInt truncates.
                if (it == 100.0) {
                    binding.tvProgress.text =
                        requireActivity().resources.getString(R.string.loading) + "(${it.toInt()}%)"
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.eventFlow.value = true
                    }, 200)
                    activityViewModel.recoveryState.emit(
                        RecoveryStateEvent(recoveryType)
                    )
                } else {
                    binding.tvProgress.text =
                        requireActivity().resources.getString(R.string.scanning) + "(${it.toInt()}%)"
                }
            }
        }
        launch {
            viewModel.countState.collect {
                // Shows the collected count plus one, so 0 displays "1".
                binding.tvCount.text = (it + 1).toString()
            }
        }
    }
}
