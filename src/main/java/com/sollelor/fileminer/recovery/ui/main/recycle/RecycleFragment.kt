/*
 * Runs the recycle-bin overview screen. initData starts a FindFileRecycle scan off the main thread
 * and collects the flow it returns: each value other than -1 goes into viewModel.count, and -1
 * triggers FindFileRecycle.getListGroup() and sets refreshing to false. The screen closes through
 * onBackPress when refreshing turns true, which notifyInterstitialDone causes. Four tiles open the
 * gallery, video, audio and document bin fragments.
 */
package com.sollelor.fileminer.recovery.ui.main.recycle

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.R
import app.databinding.ContentBinding
import callbacks.LanguageChangeObserver
import recycle.observer.RecycleObserverDataCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecycleFragment : BaseFragment<ContentBinding, RecycleViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.recycle_fragment
    }

    override fun getViewModelClass(): Class<RecycleViewModel> {
        return RecycleViewModel::class.java
    }

    override fun notifyInterstitialDone() {
        super.notifyInterstitialDone()
        // Posting true reaches the refreshing observer in initData, which calls onBackPress, so a
        // finished interstitial closes this screen.
        viewModel.refreshing.postValue(true)
    }

    override fun initData(bundle: Bundle?) {
        Log.d("appdebug", "onCreatedView: recycler")
        binding.k.titleText.text = requireActivity().resources.getString(R.string.Recycle)

        // This is tied to the view lifecycle, so the scan collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                // The scan runs on Dispatchers.Default. Because of the ?. on the result, a null
                // flow means nothing is collected and count is never posted. The cast needs the
                // fragment to be attached to an activity.
                FindFileRecycle.findFileRecycle(activity as Activity)
            }?.collectLatest {
                // -1 marks the end of the scan. For emissions 3, 7, -1, count gets 3 and then 7,
                // then the groups are built and refreshing is posted false.
                if (it == -1) {
                    FindFileRecycle.getListGroup()
                    withContext(Main) {
                        viewModel.refreshing.postValue(false)
                    }
                } else {
                    viewModel.count.postValue(it)
                }
            }
        }

        // The tile counts follow the recovered-files lists.
        viewLifecycleOwner.lifecycleScope.launch {
            RecycleObserverDataCoroutine(this@RecycleFragment).observeData()
        }

        // Only true acts; the false posted at the end of the scan leaves the screen open.
        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            if (it) {
                onBackPress()
            }
        })

        binding.a.setOnClickListener {
            onBackPress()
        }

        binding.b.setOnClickListener {
            // Each bin fragment is opened with its own tag: galleryBin, videoBin, audioBin or
            // docBin.
            openFragment(activity as AppCompatActivity, GalleryFragmentBin(), "galleryBin")
        }

        binding.c.setOnClickListener {
            openFragment(activity as AppCompatActivity, VideoFragmentBin(), "videoBin")
        }

        binding.e.setOnClickListener {
            openFragment(activity as AppCompatActivity, AudioBinFragment(), "audioBin")
        }

        binding.d.setOnClickListener {
            openFragment(activity as AppCompatActivity, DocFragmentBin(), "docBin")
        }
    }

    /**
     * Opens the recovered-files list for the type held in count (5 videos, 6 photos, 7 documents,
     * 8 audio, 9 archives).
     */
    fun applySelectedType() {
        LanguageChangeObserver(this, 3).onChanged(true)
    }

    fun reloadData() {
        // Reloading does the same work as applySelectedType.
        applySelectedType()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
