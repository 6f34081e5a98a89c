package com.jalrinor.fire;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrinor.fire.databinding.FragmentAddLineBindingImpl;
import com.jalrinor.fire.databinding.FragmentAddPoiBindingImpl;
import com.jalrinor.fire.databinding.FragmentCompassBindingImpl;
import com.jalrinor.fire.databinding.FragmentMainMapBindingImpl;
import com.jalrinor.fire.databinding.FragmentMeasureAreaBindingImpl;
import com.jalrinor.fire.databinding.FragmentMeasureDistBindingImpl;
import com.jalrinor.fire.databinding.FragmentSearchBindingImpl;
import com.jalrinor.fire.databinding.FragmentSearchResultBindingImpl;
import com.jalrinor.fire.databinding.FragmentSearchResultListBindingImpl;
import com.jalrinor.fire.databinding.FragmentSelectCompassBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to their generated binding classes. Layouts
 * it does not know are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTADDLINE = 1;

  private static final int LAYOUT_FRAGMENTADDPOI = 2;

  private static final int LAYOUT_FRAGMENTCOMPASS = 3;

  private static final int LAYOUT_FRAGMENTMAINMAP = 4;

  private static final int LAYOUT_FRAGMENTMEASUREAREA = 5;

  private static final int LAYOUT_FRAGMENTMEASUREDIST = 6;

  private static final int LAYOUT_FRAGMENTSEARCH = 7;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 8;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTLIST = 9;

  private static final int LAYOUT_FRAGMENTSELECTCOMPASS = 10;

  /**
   * SparseIntArray.get returns 0 for a missing key. The local layout constants therefore start at
   * 1, and 0 means the layout is not in this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_line, LAYOUT_FRAGMENTADDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_poi, LAYOUT_FRAGMENTADDPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_map, LAYOUT_FRAGMENTMAINMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_area, LAYOUT_FRAGMENTMEASUREAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_dist, LAYOUT_FRAGMENTMEASUREDIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_list, LAYOUT_FRAGMENTSEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_compass, LAYOUT_FRAGMENTSELECTCOMPASS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout returns null rather than throwing, so another mapper can handle it.
    if(localizedLayoutId > 0) {
      // A generated layout root carries a tag of the form "layout/<name>_0". A missing tag is an
      // error even for a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDLINE: {
          // Only the exact "_0" tag is accepted. Any other tag on a known layout throws instead of
          // returning null.
          if ("layout/fragment_add_line_0".equals(tag)) {
            return new FragmentAddLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPOI: {
          if ("layout/fragment_add_poi_0".equals(tag)) {
            return new FragmentAddPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASS: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMAP: {
          if ("layout/fragment_main_map_0".equals(tag)) {
            return new FragmentMainMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREAREA: {
          if ("layout/fragment_measure_area_0".equals(tag)) {
            return new FragmentMeasureAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREDIST: {
          if ("layout/fragment_measure_dist_0".equals(tag)) {
            return new FragmentMeasureDistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_dist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTLIST: {
          if ("layout/fragment_search_result_list_0".equals(tag)) {
            return new FragmentSearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOMPASS: {
          if ("layout/fragment_select_compass_0".equals(tag)) {
            return new FragmentSelectCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_compass is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still returns null
      // here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a view tag back into a layout resource id. A null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper so bindings from that library can also be resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys and names must stay in step with the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addLineFragment");
      sKeys.put(2, "addPoiFragment");
      sKeys.put(3, "compassFragment");
      sKeys.put(4, "measureDistFragment");
      sKeys.put(5, "searchFragment");
      sKeys.put(6, "searchResultFragment");
      sKeys.put(7, "searchResultListFragment");
      sKeys.put(8, "selectCompassFragment");
      sKeys.put(9, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the same strings that getDataBinder compares against the view tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_add_line_0", com.jalrinor.fire.R.layout.fragment_add_line);
      sKeys.put("layout/fragment_add_poi_0", com.jalrinor.fire.R.layout.fragment_add_poi);
      sKeys.put("layout/fragment_compass_0", com.jalrinor.fire.R.layout.fragment_compass);
      sKeys.put("layout/fragment_main_map_0", com.jalrinor.fire.R.layout.fragment_main_map);
      sKeys.put("layout/fragment_measure_area_0", com.jalrinor.fire.R.layout.fragment_measure_area);
      sKeys.put("layout/fragment_measure_dist_0", com.jalrinor.fire.R.layout.fragment_measure_dist);
      sKeys.put("layout/fragment_search_0", com.jalrinor.fire.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", com.jalrinor.fire.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_search_result_list_0", com.jalrinor.fire.R.layout.fragment_search_result_list);
      sKeys.put("layout/fragment_select_compass_0", com.jalrinor.fire.R.layout.fragment_select_compass);
    }
  }
}
