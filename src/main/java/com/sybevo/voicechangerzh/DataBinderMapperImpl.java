/*
 * Maps layout resource ids to generated binding classes for data binding. getDataBinder converts a
 * resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected string before building the binding. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString turns BR ids into names. The base
 * adapters mapper is returned as a dependency.
 */
package com.sybevo.voicechangerzh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybevo.voicechangerzh.databinding.ActivityMainBindingImpl;
import com.sybevo.voicechangerzh.databinding.ActivitySaveBindingImpl;
import com.sybevo.voicechangerzh.databinding.ActivitySaveListBindingImpl;
import com.sybevo.voicechangerzh.databinding.ActivitySettingBindingImpl;
import com.sybevo.voicechangerzh.databinding.ActivityVoiceChangerBindingImpl;
import com.sybevo.voicechangerzh.databinding.ActivityYhxyBindingImpl;
import com.sybevo.voicechangerzh.databinding.ActivityYsitkBindingImpl;
import com.sybevo.voicechangerzh.databinding.ItemLogoBindingImpl;
import com.sybevo.voicechangerzh.databinding.ItemSaveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not one of these nine.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSAVE = 2;

  private static final int LAYOUT_ACTIVITYSAVELIST = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYVOICECHANGER = 5;

  private static final int LAYOUT_ACTIVITYYHXY = 6;

  private static final int LAYOUT_ACTIVITYYSITK = 7;

  private static final int LAYOUT_ITEMLOGO = 8;

  private static final int LAYOUT_ITEMSAVE = 9;

  /**
   * Initial capacity 9 matches the nine layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save, LAYOUT_ACTIVITYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save_list, LAYOUT_ACTIVITYSAVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_changer, LAYOUT_ACTIVITYVOICECHANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yhxy, LAYOUT_ACTIVITYYHXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ysitk, LAYOUT_ACTIVITYYSITK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logo, LAYOUT_ITEMLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save, LAYOUT_ITEMSAVE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_save gives 9 and selects the item_save case. An unknown resource
    // id gives 0, which skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout must carry a tag on its root view. A missing tag throws instead of
      // falling back.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only this exact tag string is accepted. Any other tag on this layout throws instead of
          // returning null.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVE: {
          if ("layout/activity_save_0".equals(tag)) {
            return new ActivitySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVELIST: {
          if ("layout/activity_save_list_0".equals(tag)) {
            return new ActivitySaveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECHANGER: {
          if ("layout/activity_voice_changer_0".equals(tag)) {
            return new ActivityVoiceChangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_changer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYHXY: {
          if ("layout/activity_yhxy_0".equals(tag)) {
            return new ActivityYhxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yhxy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYSITK: {
          if ("layout/activity_ysitk_0".equals(tag)) {
            return new ActivityYsitkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ysitk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGO: {
          if ("layout/item_logo_0".equals(tag)) {
            return new ItemLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVE: {
          if ("layout/item_save_0".equals(tag)) {
            return new ItemSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the first root only.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so a known id passes the tag check and still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_logo_0" gives R.layout.item_logo, while an unlisted tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give _all, data and viewModel. Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * These three entries must match the ids declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so the two tables must change
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_save_0", R.layout.activity_save);
      sKeys.put("layout/activity_save_list_0", R.layout.activity_save_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_voice_changer_0", R.layout.activity_voice_changer);
      sKeys.put("layout/activity_yhxy_0", R.layout.activity_yhxy);
      sKeys.put("layout/activity_ysitk_0", R.layout.activity_ysitk);
      sKeys.put("layout/item_logo_0", R.layout.item_logo);
      sKeys.put("layout/item_save_0", R.layout.item_save);
    }
  }
}
