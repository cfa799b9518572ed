/*
 * Resolves Android layout resource ids and root view tags to data binding objects for 59 layouts.
 * A static table turns each R.layout id into a local number from 1 to 59. getDataBinder switches
 * on that number, checks that the view's tag is the expected "layout/<name>_0" string, and
 * constructs the matching binding class around the view. getLayoutId runs the other way, from such
 * a tag string back to the R.layout id through InnerLayoutIdLookup, so both tables and the switch
 * must list the same layouts. collectDependencies adds one further mapper, and convertBrIdToString
 * answers from a one-entry table holding only id 0.
 */
package com.sollelor.fileminer.recovery;

import android.support.v4.media.e_2;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBinding;
import app.databinding.DialogPermissionBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ItemTextTimeNewBinding;
import app.databinding.PolicyFragmentBinding;
import app.databinding.DialogScanFileBinding;
import app.databinding.ItemAlbumBinding;
import app.databinding.ItemTextTimePhotoBinding;
import app.databinding.PopupSortViewBinding;
import app.databinding.AnimationLoadingBinding;
import app.databinding.ProgressTextBinding;
import app.databinding.SquareImageGridItemBinding;
import app.databinding.SingleTextItemBinding;
import app.databinding.RecyclerStubItemBinding;
import app.databinding.SearchListBinding;
import app.databinding.TitleBarItemBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.OverviewBinding;
import app.databinding.ResultScreenBinding;
import app.databinding.ChooseBinding;
import app.databinding.GuidelineItemBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.RecoveryResultsBindingImpl;
import app.databinding.PreviewFrameBindingImpl;
import app.databinding.BannerItemBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.PhotoPreviewBindingImpl;
import app.databinding.VideoItemBindingImpl;
import app.databinding.FileDetailBindingImpl;
import app.databinding.SimpleTextBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.SimpleCardBinding;
import app.databinding.ImageContainerBinding;
import app.databinding.MainContentBinding;
import app.databinding.ScrollableContentBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageGridBinding;
import app.databinding.TextPanelBinding;
import app.databinding.ScrollLayoutBinding;
import app.databinding.ConstraintRowBinding;
import app.databinding.NativeAdBinding;
import app.databinding.TextHeaderBinding;
import app.databinding.PanelBinding;
import app.databinding.NativeAdFullBinding;
import app.databinding.ImageDividerBinding;
import app.databinding.SeekBarLayoutBinding;
import app.databinding.SearchBinding;
import app.databinding.TitleDividerBinding;
import app.databinding.FrameFormBinding;
import app.databinding.AdSliderBinding;
import app.databinding.HeaderDividerBinding;
import app.databinding.InfoRowBinding2;
import app.databinding.ResultsListBinding;
import app.databinding.CardGridBinding;
import app.databinding.ScanResultBinding;
import app.databinding.HeaderContentBinding;
import app.databinding.FormItemBinding;
import app.databinding.DetailsBindingImpl;
import app.databinding.ContentWithHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a DataBinderMapper subclass it answers the androidx data binding runtime's lookups. It keeps
 * no instance state. Every table is static and filled once by a static initializer when its class
 * loads, so all instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local case numbers from 1 to 59, read by the
   * switch in getDataBinder. Numbering starts at 1 because SparseIntArray.get returns 0 for an
   * absent key, so 0 can only mean a layout this mapper does not handle. The initial capacity 59
   * equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each local number here must equal the case label for the same layout in getDataBinder.
    // Renumbering one side alone would make a layout reach another case, whose tag comparison then
    // fails and throws instead of building a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_fragment, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_detail_file, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_view_app, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_language_fragment, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back_scan, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browse, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_answer, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_new, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_album, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_noti_password, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_file, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_delete_file, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_image, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doc, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_and_video, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_image, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_video, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_doc, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_pdf, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovering, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_file, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_fragment, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chose_img, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_file, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_file, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_video, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_vault, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_file, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sheet_excel, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_time, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_time_new, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_time_photo, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_time_photo_new, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_file_compress, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_data, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lock, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_not_found_file, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_open_file, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_process, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_type_scroll, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_vault_fragment, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_fragment, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.policy_fragment, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sort_view, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recover_fragment, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_fragment, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security_question_fragment, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, 58);
        // This last entry, 59, is also the highest case label. Adding a layout takes a new number
        // here, a new case in the switch and a tag entry in InnerLayoutIdLookup, or one of the
        // lookups returns 0 or null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vault_fragment, 59);
  }

  /**
   * Lists the other mappers that the data binding runtime may consult alongside this one for
   * layouts and ids not found here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper from the androidx library's base adapters package is the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A new list is built on each call, so a caller that changes the returned list does not affect
    // later calls.
    return result;
  }

  /**
   * Builds a binding for a layout inflated to a single root view. It returns null only when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known id it either returns a new binding
   * or throws. For example, R.layout.item_album looks up 28, case 28 compares the tag with
   * "layout/item_album_0", and a match returns new ItemAlbumBinding(view, component).
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get. That skips the whole block, including
    // the tag read, and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here, so views from layouts
      // outside the table are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose view has no tag fails here with an unchecked RuntimeException,
        // before any case is tried, instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 59 has a case, and each case either returns a binding or
      // throws IllegalArgumentException. No value stored in the table can reach the trailing
      // return null.
      switch(localizedLayoutId) {
        // The test calls equals on the string literal, so a tag of any other type or text fails,
        // including a valid tag for a different layout. The exception message passes a fixed text
        // naming the layout, together with the received tag, to e_2.k.
        case  1:
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for activity_main is invalid. Received: ", tag));
        // The class built does not follow the layout name: activity_splash builds
        // AnimationLoadingBinding. The pairing of layout and binding class can only be read from
        // these cases.
        case  2:
          if ("layout/activity_splash_0".equals(tag)) {
            return new AnimationLoadingBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for activity_splash is invalid. Received: ", tag));
        case  3:
          if ("layout/album_fragment_0".equals(tag)) {
            return new RecyclerStubItemBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for album_fragment is invalid. Received: ", tag));
        // Local number 4 comes from R.layout.bottom_sheet_detail_file in the static table. A view
        // tagged "layout/bottom_sheet_detail_file_0" gets an OverviewBinding.
        case  4:
          if ("layout/bottom_sheet_detail_file_0".equals(tag)) {
            return new OverviewBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for bottom_sheet_detail_file is invalid. Received: ", tag));
        case  5:
          if ("layout/bottomsheet_view_app_0".equals(tag)) {
            return new RecyclerScreenBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for bottomsheet_view_app is invalid. Received: ", tag));
        case  6:
          if ("layout/choose_language_fragment_0".equals(tag)) {
            return new HomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for choose_language_fragment is invalid. Received: ", tag));
        case  7:
          if ("layout/dialog_back_scan_0".equals(tag)) {
            return new SimpleTextBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_back_scan is invalid. Received: ", tag));
        case  8:
          if ("layout/dialog_browse_0".equals(tag)) {
            return new MainContentBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_browse is invalid. Received: ", tag));
        case  9:
          if ("layout/dialog_check_answer_0".equals(tag)) {
            return new TextPanelBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_check_answer is invalid. Received: ", tag));
        case  10:
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new TextHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_confirm is invalid. Received: ", tag));
        case  11:
          if ("layout/dialog_confirm_new_0".equals(tag)) {
            return new PanelBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_confirm_new is invalid. Received: ", tag));
        case  12:
          if ("layout/dialog_create_album_0".equals(tag)) {
            return new FrameFormBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_create_album is invalid. Received: ", tag));
        case  13:
          if ("layout/dialog_noti_password_0".equals(tag)) {
            return new InfoRowBinding2(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_noti_password is invalid. Received: ", tag));
        // Cases 14 and 15 build classes whose names do match their layouts,
        // DialogPermissionBinding and DialogScanFileBinding. Most other cases do not.
        case  14:
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_permission is invalid. Received: ", tag));
        case  15:
          if ("layout/dialog_scan_file_0".equals(tag)) {
            return new DialogScanFileBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dialog_scan_file is invalid. Received: ", tag));
        case  16:
          if ("layout/dilog_delete_file_0".equals(tag)) {
            return new ProgressTextBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for dilog_delete_file is invalid. Received: ", tag));
        case  17:
          if ("layout/fragment_choose_image_0".equals(tag)) {
            return new SearchListBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_choose_image is invalid. Received: ", tag));
        case  18:
          if ("layout/fragment_doc_0".equals(tag)) {
            return new ResultScreenBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_doc is invalid. Received: ", tag));
        // With layoutId R.layout.fragment_image_and_video the lookup gives 19, and the tag
        // "layout/fragment_image_and_video_0" returns RecoveryResultsBindingImpl. A tag such as
        // "layout/item_album_0" throws here, even though case 28 accepts it.
        case  19:
          if ("layout/fragment_image_and_video_0".equals(tag)) {
            return new RecoveryResultsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_image_and_video is invalid. Received: ", tag));
        case  20:
          if ("layout/fragment_preview_image_0".equals(tag)) {
            return new PhotoPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_preview_image is invalid. Received: ", tag));
        case  21:
          if ("layout/fragment_preview_video_0".equals(tag)) {
            return new PlayerScreenBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_preview_video is invalid. Received: ", tag));
        case  22:
          if ("layout/fragment_read_doc_0".equals(tag)) {
            return new ScrollableContentBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_read_doc is invalid. Received: ", tag));
        case  23:
          if ("layout/fragment_read_pdf_0".equals(tag)) {
            return new ScrollLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_read_pdf is invalid. Received: ", tag));
        case  24:
          if ("layout/fragment_recovering_0".equals(tag)) {
            return new NativeAdFullBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_recovering is invalid. Received: ", tag));
        case  25:
          if ("layout/fragment_search_file_0".equals(tag)) {
            return new SearchBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for fragment_search_file is invalid. Received: ", tag));
        case  26:
          if ("layout/guide_fragment_0".equals(tag)) {
            return new AdSliderBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for guide_fragment is invalid. Received: ", tag));
        case  27:
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for home_fragment is invalid. Received: ", tag));
        // Case 28 is the worked example above. R.layout.item_album maps to 28 here and to the key
        // "layout/item_album_0" in InnerLayoutIdLookup, so both directions agree.
        case  28:
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_album is invalid. Received: ", tag));
        case  29:
          if ("layout/item_chose_img_0".equals(tag)) {
            return new SquareImageGridItemBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_chose_img is invalid. Received: ", tag));
        case  30:
          if ("layout/item_directory_file_0".equals(tag)) {
            return new TitleBarItemBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_directory_file is invalid. Received: ", tag));
        case  31:
          if ("layout/item_doc_file_0".equals(tag)) {
            return new ChooseBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_doc_file is invalid. Received: ", tag));
        case  32:
          if ("layout/item_folder_0".equals(tag)) {
            return new PreviewFrameBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_folder is invalid. Received: ", tag));
        case  33:
          if ("layout/item_image_video_0".equals(tag)) {
            return new VideoItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_image_video is invalid. Received: ", tag));
        case  34:
          if ("layout/item_language_0".equals(tag)) {
            return new SimpleCardBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_language is invalid. Received: ", tag));
        case  35:
          if ("layout/item_media_vault_0".equals(tag)) {
            return new ImageCardBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_media_vault is invalid. Received: ", tag));
        case  36:
          if ("layout/item_recent_file_0".equals(tag)) {
            return new ConstraintRowBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_recent_file is invalid. Received: ", tag));
        case  37:
          if ("layout/item_search_0".equals(tag)) {
            return new ImageDividerBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_search is invalid. Received: ", tag));
        case  38:
          if ("layout/item_sheet_excel_0".equals(tag)) {
            return new TitleDividerBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_sheet_excel is invalid. Received: ", tag));
        case  39:
          if ("layout/item_text_time_0".equals(tag)) {
            return new HeaderDividerBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_text_time is invalid. Received: ", tag));
        // Cases 39 to 42 cover four layouts whose names share a prefix. The comparison is exact,
        // so a tag for item_text_time_photo_new is rejected by case 41 and accepted only by case
        // 42.
        case  40:
          if ("layout/item_text_time_new_0".equals(tag)) {
            return new ItemTextTimeNewBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_text_time_new is invalid. Received: ", tag));
        case  41:
          if ("layout/item_text_time_photo_0".equals(tag)) {
            return new ItemTextTimePhotoBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_text_time_photo is invalid. Received: ", tag));
        case  42:
          if ("layout/item_text_time_photo_new_0".equals(tag)) {
            return new SingleTextItemBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_text_time_photo_new is invalid. Received: ", tag));
        case  43:
          if ("layout/item_view_file_compress_0".equals(tag)) {
            return new IconTextItemBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for item_view_file_compress is invalid. Received: ", tag));
        case  44:
          if ("layout/layout_empty_data_0".equals(tag)) {
            return new GuidelineItemBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for layout_empty_data is invalid. Received: ", tag));
        case  45:
          if ("layout/layout_header_0".equals(tag)) {
            return new BannerItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for layout_header is invalid. Received: ", tag));
        case  46:
          if ("layout/layout_lock_0".equals(tag)) {
            return new FileDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for layout_lock is invalid. Received: ", tag));
        case  47:
          if ("layout/layout_not_found_file_0".equals(tag)) {
            return new ImageContainerBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for layout_not_found_file is invalid. Received: ", tag));
        case  48:
          if ("layout/layout_open_file_0".equals(tag)) {
            return new ImageGridBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for layout_open_file is invalid. Received: ", tag));
        // Like every case, case 49 constructs the binding with the view first and the component
        // second. The component passed into getDataBinder reaches the binding unchanged.
        case  49:
          if ("layout/layout_process_0".equals(tag)) {
            return new NativeAdBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for layout_process is invalid. Received: ", tag));
        case  50:
          if ("layout/layout_type_scroll_0".equals(tag)) {
            return new SeekBarLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for layout_type_scroll is invalid. Received: ", tag));
        case  51:
          if ("layout/media_vault_fragment_0".equals(tag)) {
            return new ResultsListBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for media_vault_fragment is invalid. Received: ", tag));
        case  52:
          if ("layout/pass_fragment_0".equals(tag)) {
            return new CardGridBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for pass_fragment is invalid. Received: ", tag));
        case  53:
          if ("layout/policy_fragment_0".equals(tag)) {
            return new PolicyFragmentBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for policy_fragment is invalid. Received: ", tag));
        // Case 54 pairs popup_sort_view with PopupSortViewBinding, and case 53 pairs
        // policy_fragment with PolicyFragmentBinding.
        case  54:
          if ("layout/popup_sort_view_0".equals(tag)) {
            return new PopupSortViewBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for popup_sort_view is invalid. Received: ", tag));
        case  55:
          if ("layout/recover_fragment_0".equals(tag)) {
            return new ScanResultBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for recover_fragment is invalid. Received: ", tag));
        case  56:
          if ("layout/recycle_fragment_0".equals(tag)) {
            return new HeaderContentBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for recycle_fragment is invalid. Received: ", tag));
        case  57:
          if ("layout/security_question_fragment_0".equals(tag)) {
            return new FormItemBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for security_question_fragment is invalid. Received: ", tag));
        case  58:
          if ("layout/setting_fragment_0".equals(tag)) {
            return new DetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for setting_fragment is invalid. Received: ", tag));
        // This is the last case. A local number above 59 would leave the switch and return null,
        // but the static table assigns none.
        case  59:
          if ("layout/vault_fragment_0".equals(tag)) {
            return new ContentWithHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(e_2.k("The tag for vault_fragment is invalid. Received: ", tag));
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller this
    // mapper has no binding for that layout.
    return null;
  }

  /**
   * Handles a layout inflated to several root views. It returns null for a null or empty array,
   * for an unknown layout id, and also for a known layout id once the first view's tag is found to
   * be non-null. No binding is ever built from an array here, and only views[0] is inspected.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that neither views.length on a null array nor views[0] on an empty one can
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup rule as the single-view overload: 0 means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A null tag on the first view of a handled layout throws, the same precondition the
      // single-view overload enforces.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Maps a root view tag string back to its R.layout id through InnerLayoutIdLookup, with 0
   * meaning unknown. For example, "layout/home_fragment_0" gives R.layout.home_fragment.
   * "layout/home_fragment_1" and "home_fragment" both give 0, because only exact keys match.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer a missing key gives below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Id 0 gives "_all". For any other
   * id, SparseArray.get returns null, and that null is passed back to the caller unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. It is filled once, when the nested
   * class is first used.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, so convertBrIdToString has a name for id 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same strings the cases in
   * getDataBinder compare with, and its values are the keys of INTERNAL_LAYOUT_ID_LOOKUP, so the
   * two tables and the switch have to list the same 59 layouts.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Sized for the 59 entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Every key is "layout/" followed by the layout name and "_0", exactly the form the
      // single-view getDataBinder compares. A key spelled differently here would make getLayoutId
      // return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/album_fragment_0", R.layout.album_fragment);
      sKeys.put("layout/bottom_sheet_detail_file_0", R.layout.bottom_sheet_detail_file);
      sKeys.put("layout/bottomsheet_view_app_0", R.layout.bottomsheet_view_app);
      sKeys.put("layout/choose_language_fragment_0", R.layout.choose_language_fragment);
      sKeys.put("layout/dialog_back_scan_0", R.layout.dialog_back_scan);
      sKeys.put("layout/dialog_browse_0", R.layout.dialog_browse);
      sKeys.put("layout/dialog_check_answer_0", R.layout.dialog_check_answer);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm_new_0", R.layout.dialog_confirm_new);
      sKeys.put("layout/dialog_create_album_0", R.layout.dialog_create_album);
      sKeys.put("layout/dialog_noti_password_0", R.layout.dialog_noti_password);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_scan_file_0", R.layout.dialog_scan_file);
      sKeys.put("layout/dilog_delete_file_0", R.layout.dilog_delete_file);
      sKeys.put("layout/fragment_choose_image_0", R.layout.fragment_choose_image);
      sKeys.put("layout/fragment_doc_0", R.layout.fragment_doc);
      sKeys.put("layout/fragment_image_and_video_0", R.layout.fragment_image_and_video);
      sKeys.put("layout/fragment_preview_image_0", R.layout.fragment_preview_image);
      sKeys.put("layout/fragment_preview_video_0", R.layout.fragment_preview_video);
      sKeys.put("layout/fragment_read_doc_0", R.layout.fragment_read_doc);
      sKeys.put("layout/fragment_read_pdf_0", R.layout.fragment_read_pdf);
      sKeys.put("layout/fragment_recovering_0", R.layout.fragment_recovering);
      sKeys.put("layout/fragment_search_file_0", R.layout.fragment_search_file);
      sKeys.put("layout/guide_fragment_0", R.layout.guide_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_chose_img_0", R.layout.item_chose_img);
      sKeys.put("layout/item_directory_file_0", R.layout.item_directory_file);
      sKeys.put("layout/item_doc_file_0", R.layout.item_doc_file);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_image_video_0", R.layout.item_image_video);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_media_vault_0", R.layout.item_media_vault);
      sKeys.put("layout/item_recent_file_0", R.layout.item_recent_file);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_sheet_excel_0", R.layout.item_sheet_excel);
      sKeys.put("layout/item_text_time_0", R.layout.item_text_time);
      sKeys.put("layout/item_text_time_new_0", R.layout.item_text_time_new);
      sKeys.put("layout/item_text_time_photo_0", R.layout.item_text_time_photo);
      sKeys.put("layout/item_text_time_photo_new_0", R.layout.item_text_time_photo_new);
      sKeys.put("layout/item_view_file_compress_0", R.layout.item_view_file_compress);
      sKeys.put("layout/layout_empty_data_0", R.layout.layout_empty_data);
      sKeys.put("layout/layout_header_0", R.layout.layout_header);
      sKeys.put("layout/layout_lock_0", R.layout.layout_lock);
      sKeys.put("layout/layout_not_found_file_0", R.layout.layout_not_found_file);
      sKeys.put("layout/layout_open_file_0", R.layout.layout_open_file);
      sKeys.put("layout/layout_process_0", R.layout.layout_process);
      sKeys.put("layout/layout_type_scroll_0", R.layout.layout_type_scroll);
      sKeys.put("layout/media_vault_fragment_0", R.layout.media_vault_fragment);
      sKeys.put("layout/pass_fragment_0", R.layout.pass_fragment);
      sKeys.put("layout/policy_fragment_0", R.layout.policy_fragment);
      sKeys.put("layout/popup_sort_view_0", R.layout.popup_sort_view);
      sKeys.put("layout/recover_fragment_0", R.layout.recover_fragment);
      sKeys.put("layout/recycle_fragment_0", R.layout.recycle_fragment);
      sKeys.put("layout/security_question_fragment_0", R.layout.security_question_fragment);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      // The last of the 59 entries, matching local number 59 and the vault_fragment case in
      // getDataBinder, which builds ContentWithHeaderBinding.
      sKeys.put("layout/vault_fragment_0", R.layout.vault_fragment);
    }
  }
}
