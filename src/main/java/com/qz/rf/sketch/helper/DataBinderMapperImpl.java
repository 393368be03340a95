/*
 * Data-binding mapper that checks layout tags but builds no bindings itself: both getDataBinder
 * overloads return null after their checks. Dependency collection hands off to the base-adapters
 * mapper, and BR ids and layout names resolve through static lookup tables. layoutIdLookup starts
 * empty, so the tag checks only fire for layout ids given positive values.
 */
package com.qz.rf.sketch.helper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lookup.BrLookup;
import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, so an unknown layoutId skips the tag
      // check.
      if (layoutIdLookup.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only the first view's tag is checked, and a null or empty array skips the check.
      if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0) {
         if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         }
      }
      return null;
   }

   @Override
   public final List collectDependencies() {
      ArrayList list = new ArrayList(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final String convertBrIdToString(int localId) {
      return (String) BrLookup.keys.get(localId);
   }

   @Override
   public final int getLayoutId(String str) {
      int n = 0;
      if (str == null)
         return 0;
      // Both a null name and an unknown name yield 0.
      Integer num = (Integer) LayoutIdLookup.keys.get(str);
      if (num != null)
         n = num.intValue();
      return n;
   }
}
