/*
 * A click listener that picks a behaviour by its action code: confirming or cancelling dialogs,
 * closing a share sheet, going back from album, document, image and recovery screens, loading
 * media into the vault, switching the recycle screen type, or opening a rate dialog. The listener
 * field is typed as View.OnCreateContextMenuListener, which Android's Fragment and Dialog both
 * implement. Each branch casts the field to the concrete class it expects, so a mismatched pair
 * throws at click time. Codes outside 2 to 11 fall to the settings branch.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import org.greenrobot.eventbus.EventBus
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringFragment
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleViewModel
import com.sollelor.fileminer.recovery.ui.main.settings.SettingFragment
import app.databinding.MediaVaultBinding
import app.databinding.NativeAdFullBaseBinding
import app.dialog.ActionDialog
import app.dialog.FileShareFragment
import dialog.ScanDialog
import events.EventMessage
import settings.SettingsHost
import ui.rate.RateDialog
import app.util.AppUtils

class i_2(
    @JvmField val listener: View.OnCreateContextMenuListener,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            2 -> {
                val rat = listener as ActionDialog
                // The callback runs before dismissal, as in the cancel branch below; the
                // scan-confirm branch in the other listener dismisses first.
                rat.listener.onConfirm()
                rat.dismiss()
            }
            3 -> {
                (listener as FileShareFragment).dismiss()
            }
            4 -> {
                val scan = listener as ScanDialog
                scan.iScan.onCancel()
                scan.dismiss()
            }
            5 -> {
                val frag = listener as AlbumFragment
                // Back navigation needs both a true isRapidClick() and an attached fragment.
                if (AppUtils.isRapidClick() && frag.isAdded) {
                    val main = frag.requireActivity() as MainActivity
                    main.navigateBack()
                }
            }
            6 -> {
                val frag = listener as ChooseFolderFragment
                // scrollToEnd runs before dismiss, while the fragment is still showing.
                frag.scrollToEnd()
                frag.dismiss()
            }
            7 -> {
                val docFrag = listener as DocFragment
                if (docFrag.isAdded) {
                    val rt = docFrag.recycleType
                    // Recycle types 7, 8 and 9 post EventMessage(1) and pop to home; any other
                    // type shows the back_document interstitial instead. Both paths clear the
                    // shared string cache first.
                    if (rt == 7 || rt == 8 || rt == 9) {
                        EventBus.getDefault().post(EventMessage(1))
                        App.instance.stringCache.clear()
                        (docFrag.activity as MainActivity).popToHome()
                    } else {
                        App.instance.stringCache.clear()
                        docFrag.showInterstitialAd("back_document", false)
                    }
                }
            }
            8 -> {
                val imgVidFrag = listener as ImageAndVideoFragment
                if (imgVidFrag.isAdded) {
                    val rt = imgVidFrag.recycleType
                    // The image screen splits on types 5 and 6 the same way: type 5 pops to home,
                    // while type 1 shows the back_image interstitial.
                    if (rt == 6 || rt == 5) {
                        EventBus.getDefault().post(EventMessage(1))
                        App.instance.stringCache.clear()
                        (imgVidFrag.activity as MainActivity).popToHome()
                    } else {
                        App.instance.stringCache.clear()
                        imgVidFrag.showInterstitialAd("back_image", false)
                    }
                }
            }
            9 -> {
                val vaultFrag = listener as MediaVaultFragment
                // When the class-level isClickAllowed() returns false, nothing changes, not even
                // the select icon.
                if (MediaVaultFragment.isClickAllowed()) {
                    (vaultFrag.binding as MediaVaultBinding).ivSelect.setImageResource(R.drawable.ic_selected)
                    // Types 0 and 1 clear the grid adapter and types 2 to 4 clear the list
                    // adapter; a null adapter is skipped. Each type then opens the add dialog with
                    // the same code and starts its own load on the activity view model. Any other
                    // type only swaps the icon.
                    when (vaultFrag.mediaType) {
                        0 -> {
                            vaultFrag.mediaGridAdapter?.clearSelection()
                            vaultFrag.showAddMediaDialog(0)
                            vaultFrag.activityViewModel.loadAllFiles(vaultFrag.mActivity)
                        }
                        1 -> {
                            vaultFrag.mediaGridAdapter?.clearSelection()
                            vaultFrag.showAddMediaDialog(1)
                            vaultFrag.activityViewModel.loadDeletedFiles(vaultFrag.mActivity)
                        }
                        2 -> {
                            vaultFrag.fileListAdapter?.clearSelection()
                            vaultFrag.showAddMediaDialog(2)
                            vaultFrag.activityViewModel.loadRecentFiles(vaultFrag.mActivity)
                        }
                        3 -> {
                            vaultFrag.fileListAdapter?.clearSelection()
                            vaultFrag.showAddMediaDialog(3)
                            vaultFrag.activityViewModel.loadFilesFromStorage(vaultFrag.mActivity)
                        }
                        4 -> {
                            vaultFrag.fileListAdapter?.clearSelection()
                            vaultFrag.showAddMediaDialog(4)
                            vaultFrag.activityViewModel.loadPhotos(vaultFrag.mActivity)
                        }
                    }
                }
            }
            10 -> {
                val recoveringFrag = listener as RecoveringFragment
                val fullAd = (recoveringFrag.binding as NativeAdFullBaseBinding).fullAd
                // While the full ad is not visible, the click shows the exit dialog if one exists.
                // Only when the ad is visible does it navigate back, and then only for an attached
                // fragment.
                if (fullAd.getVisibility() != View.VISIBLE) {
                    val logAd = recoveringFrag.exitDialog
                    if (logAd != null) {
                        logAd.show()
                    }
                } else if (recoveringFrag.isAdded) {
                    (recoveringFrag.activity as MainActivity).navigateBack()
                }
            }
            11 -> {
                val recycleFrag = listener as RecycleFragment
                if (recycleFrag.isAdded) {
                    (recycleFrag.viewModel as RecycleViewModel).count.value = 7
                    recycleFrag.applySelectedType()
                }
            }
            else -> {
                val settingsFrag = listener as SettingFragment
                if (AppUtils.isRapidClick()) {
                    val ctx = settingsFrag.requireContext()
                    settingsFrag.requireContext().getString(R.string.st_33)
                    // Each accepted click builds a new RateDialog and stores it on the fragment,
                    // replacing any earlier reference before it is shown.
                    val host = SettingsHost(settingsFrag)
                    settingsFrag.rateDialog = RateDialog(ctx, host)
                    settingsFrag.rateDialog.show()
                }
            }
        }
    }
}
