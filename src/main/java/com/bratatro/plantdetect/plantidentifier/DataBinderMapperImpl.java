/*
 * Maps the layouts of this module to their data binding classes, in both directions. At class load
 * a static table turns each layout resource id into a small index from 1 to 29, and a second table
 * turns each root tag string into its layout resource id. The view form of getDataBinder uses the
 * first table and a tag check to pick and construct the binding class for an inflated view.
 * getLayoutId uses the second table to go from a tag back to a layout id. collectDependencies
 * names two further mappers for the data binding library to consult alongside this one.
 */
package com.bratatro.plantdetect.plantidentifier;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageActionBinding;
import app.binding.SettingsBinding;
import app.binding.PlantDetailBinding;
import app.binding.ReminderBinding;
import app.binding.DateBinding;
import app.binding.AdsBinding;
import app.binding.FolderItemBinding;
import app.binding.LanguageScreenBinding;
import app.binding.LanguageItemBinding;
import app.binding.HistoryBinding;
import app.binding.ShimmerAdBinding;
import app.binding.ReminderItemBinding;
import app.binding.CameraBinding;
import app.binding.AdLayoutBinding;
import app.binding.ThumbnailBinding;
import app.binding.OnboardingBinding;
import app.binding.HomeScreenBinding;
import app.binding.LanguageSelectionBinding;
import app.binding.HomeHeaderBinding;
import app.binding.LanguageSelectionBindingImpl;
import app.binding.IntroItemBinding;
import app.binding.MainActivityBinding;
import app.binding.MyPlantsBinding;
import app.binding.SubscriptionBinding;
import app.binding.MediaFolderBinding;
import app.binding.HistoryTabsBinding;
import app.binding.ActivityPlantDetailBinding;
import app.binding.FragmentRemindersBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library asks this mapper, together with the ones returned by
 * collectDependencies, for a binding whenever a layout is bound; returning null or 0 from its
 * methods tells the caller that this mapper does not know the layout or tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 and never use 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 1;

  private static final int LAYOUT_ACTIVITYFIRSTOPENLANGUAGE = 2;

  private static final int LAYOUT_ACTIVITYFIRSTOPENLANGUAGENEW = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYIDENTIFY = 5;

  private static final int LAYOUT_ACTIVITYINTRO = 6;

  private static final int LAYOUT_ACTIVITYLANGUAGESCREEN = 7;

  private static final int LAYOUT_ACTIVITYLANGUAGESCREENDUP = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPAYWALL = 10;

  private static final int LAYOUT_ACTIVITYPICKPHOTO = 11;

  private static final int LAYOUT_ACTIVITYPLANTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYREMINDER = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ADSLOADINGNATIVEMEDIUM = 16;

  private static final int LAYOUT_ADSNATIVESHIMMER = 17;

  private static final int LAYOUT_FRAGMENTDIAGNOSE = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTINTRO = 20;

  private static final int LAYOUT_FRAGMENTMYGARDEN = 21;

  private static final int LAYOUT_FRAGMENTPLANT = 22;

  private static final int LAYOUT_FRAGMENTREMINDERS = 23;

  private static final int LAYOUT_FRAGMENTSETTING = 24;

  private static final int LAYOUT_ITEMDATE = 25;

  private static final int LAYOUT_ITEMFOLDER = 26;

  private static final int LAYOUT_ITEMLANGUAGE = 27;

  private static final int LAYOUT_ITEMMYPLANT = 28;

  /**
   * The highest index, 29, equals the number of layouts, which is also the initial capacity given
   * to both lookup tables below.
   */
  private static final int LAYOUT_ITEMPHOTOGALLERY = 29;

  // Maps layout resource ids to the local index used to pick a binding class
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each layout gets exactly one index here. Adding a layout needs a new constant, an entry in
    // this block, a matching case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the
    // layout will bind to null or throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_open_language, LAYOUT_ACTIVITYFIRSTOPENLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_open_language_new, LAYOUT_ACTIVITYFIRSTOPENLANGUAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identify, LAYOUT_ACTIVITYIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_screen, LAYOUT_ACTIVITYLANGUAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_screen_dup, LAYOUT_ACTIVITYLANGUAGESCREENDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_wall, LAYOUT_ACTIVITYPAYWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_photo, LAYOUT_ACTIVITYPICKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plant_detail, LAYOUT_ACTIVITYPLANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder, LAYOUT_ACTIVITYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_loading_native_medium, LAYOUT_ADSLOADINGNATIVEMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_native_shimmer, LAYOUT_ADSNATIVESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnose, LAYOUT_FRAGMENTDIAGNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_garden, LAYOUT_FRAGMENTMYGARDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant, LAYOUT_FRAGMENTPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders, LAYOUT_FRAGMENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date, LAYOUT_ITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_plant, LAYOUT_ITEMMYPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_gallery, LAYOUT_ITEMPHOTOGALLERY);
  }

  /**
   * Builds a new two-element list on each call: the base adapters mapper from the data binding
   * library and the mapper from com.ads.control, so their layouts are resolved as well as this
   * module's.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ads.control.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gets its result in three steps: the layout id becomes a local index, the root view's tag is
   * checked against the one tag string allowed for that layout, and the binding class named in
   * that case is constructed on the view. For example a view inflated from fragment_home with tag
   * "layout/fragment_home_0" gives index 19 and then a new HomeHeaderBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, so the if below is skipped and the method
    // returns null for the library to try the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is what identifies which layout file the view came from; a known
      // layout whose root carries no tag cannot be matched and ends in a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the single tag "layout/<layout name>_0"; any other tag on a view
      // of that layout throws IllegalArgumentException with the received tag in the message, so a
      // mismatch never falls through to another case.
      switch(localizedLayoutId) {
        // activity_common_problem binds to PlantDetailBinding; the class for each layout is the
        // one constructed in its case, whatever the class name.
        case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
          if ("layout/activity_common_problem_0".equals(tag)) {
            return new PlantDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTOPENLANGUAGE: {
          if ("layout/activity_first_open_language_0".equals(tag)) {
            // Written fully qualified because app.binding.LanguageBinding is not among the
            // imports.
            return new app.binding.LanguageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_first_open_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTOPENLANGUAGENEW: {
          if ("layout/activity_first_open_language_new_0".equals(tag)) {
            return new LanguageScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_first_open_language_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new HistoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFY: {
          if ("layout/activity_identify_0".equals(tag)) {
            return new CameraBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_identify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new OnboardingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESCREEN: {
          if ("layout/activity_language_screen_0".equals(tag)) {
            // activity_language_screen and activity_language_screen_dup are separate layouts with
            // separate indices and get different classes: LanguageSelectionBinding here,
            // LanguageSelectionBindingImpl in the next case.
            return new LanguageSelectionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_language_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESCREENDUP: {
          if ("layout/activity_language_screen_dup_0".equals(tag)) {
            return new LanguageSelectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_language_screen_dup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWALL: {
          if ("layout/activity_pay_wall_0".equals(tag)) {
            return new SubscriptionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_pay_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKPHOTO: {
          if ("layout/activity_pick_photo_0".equals(tag)) {
            return new MediaFolderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_pick_photo is invalid. Received: " + tag);
        }
        // activity_plant_detail binds to ActivityPlantDetailBinding, while activity_common_problem
        // above binds to PlantDetailBinding.
        case  LAYOUT_ACTIVITYPLANTDETAIL: {
          if ("layout/activity_plant_detail_0".equals(tag)) {
            return new ActivityPlantDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_plant_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ImageActionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDER: {
          if ("layout/activity_reminder_0".equals(tag)) {
            return new ReminderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new AdsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSLOADINGNATIVEMEDIUM: {
          if ("layout/ads_loading_native_medium_0".equals(tag)) {
            return new ShimmerAdBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ads_loading_native_medium is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSNATIVESHIMMER: {
          if ("layout/ads_native_shimmer_0".equals(tag)) {
            return new AdLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ads_native_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSE: {
          if ("layout/fragment_diagnose_0".equals(tag)) {
            return new HomeScreenBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeHeaderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new IntroItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGARDEN: {
          if ("layout/fragment_my_garden_0".equals(tag)) {
            return new MyPlantsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_my_garden is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANT: {
          if ("layout/fragment_plant_0".equals(tag)) {
            return new HistoryTabsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERS: {
          if ("layout/fragment_reminders_0".equals(tag)) {
            return new FragmentRemindersBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new DateBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDER: {
          if ("layout/item_folder_0".equals(tag)) {
            return new FolderItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        // item_my_plant binds to ReminderItemBinding.
        case  LAYOUT_ITEMMYPLANT: {
          if ("layout/item_my_plant_0".equals(tag)) {
            return new ReminderItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_my_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOGALLERY: {
          if ("layout/item_photo_gallery_0".equals(tag)) {
            return new ThumbnailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_photo_gallery is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is unknown: the switch has a case for each of the 29
    // indices, and each case either returns a binding or throws.
    return null;
  }

  /**
   * The multi-view form: an empty array gives null at once. For a known layout the first view must
   * carry a tag or a RuntimeException is thrown. After that check the method returns null for
   * every input, because it constructs no bindings.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layouts of this module declare no variables, so no binding id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverses the tag check of getDataBinder: a tag such as "layout/item_date_0" gives
   * R.layout.item_date. A null tag or any tag not in the table gives 0, which the caller takes to
   * mean the tag is not one of this module's.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null check comes first so that a null tag gives 0 without being used as a map key.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key comes back as null and must be tested before
    // unboxing, or the return would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag table in its own nested class; Java initializes a class on first use, so the map
   * is filled only when getLayoutId first reads sKeys, not when the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings that getDataBinder compares against, and values are the
     * R.layout ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP. A tag found here therefore leads,
     * through that table, to the case that accepts the same tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each tag is the layout name wrapped as "layout/" + name + "_0", and each layout has a
      // single entry, matching the single tag its case accepts.
      sKeys.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
      sKeys.put("layout/activity_first_open_language_0", R.layout.activity_first_open_language);
      sKeys.put("layout/activity_first_open_language_new_0", R.layout.activity_first_open_language_new);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_identify_0", R.layout.activity_identify);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_language_screen_0", R.layout.activity_language_screen);
      sKeys.put("layout/activity_language_screen_dup_0", R.layout.activity_language_screen_dup);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pay_wall_0", R.layout.activity_pay_wall);
      sKeys.put("layout/activity_pick_photo_0", R.layout.activity_pick_photo);
      sKeys.put("layout/activity_plant_detail_0", R.layout.activity_plant_detail);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_reminder_0", R.layout.activity_reminder);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/ads_loading_native_medium_0", R.layout.ads_loading_native_medium);
      sKeys.put("layout/ads_native_shimmer_0", R.layout.ads_native_shimmer);
      sKeys.put("layout/fragment_diagnose_0", R.layout.fragment_diagnose);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_my_garden_0", R.layout.fragment_my_garden);
      sKeys.put("layout/fragment_plant_0", R.layout.fragment_plant);
      sKeys.put("layout/fragment_reminders_0", R.layout.fragment_reminders);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_date_0", R.layout.item_date);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_my_plant_0", R.layout.item_my_plant);
      sKeys.put("layout/item_photo_gallery_0", R.layout.item_photo_gallery);
    }
  }
}
