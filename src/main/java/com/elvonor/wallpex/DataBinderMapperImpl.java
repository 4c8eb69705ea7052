/*
 * Resolves Android data binding objects for this app's layouts. The runtime calls getDataBinder
 * with a layout resource id and an inflated root view. The static layoutIds table turns that id
 * into a local index from 1 to 25. The switch then checks that the view's tag equals the one
 * string expected for that layout and builds the matching binding class. getLayoutId does the
 * reverse, turning a tag string back into a layout id through LayoutTags. Both tables and the
 * switch must list the same layouts with the same tag strings, and collectDependencies adds the
 * base adapters mapper.
 */
package com.elvonor.wallpex;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elvonor.wallpex.databinding.AdLayoutBindingImpl;
import com.elvonor.wallpex.databinding.CardItemBinding;
import com.elvonor.wallpex.databinding.CollectionCardBinding;
import com.elvonor.wallpex.databinding.ContentBinding;
import com.elvonor.wallpex.databinding.EditImageBindingImpl;
import com.elvonor.wallpex.databinding.FragmentAboutBinding;
import com.elvonor.wallpex.databinding.FragmentBaseBinding;
import com.elvonor.wallpex.databinding.FragmentDefaultAltBinding;
import com.elvonor.wallpex.databinding.FragmentDefaultBinding;
import com.elvonor.wallpex.databinding.FragmentDefaultOtherBinding;
import com.elvonor.wallpex.databinding.FragmentDefaultPrimaryBinding;
import com.elvonor.wallpex.databinding.FragmentFavoriteBinding;
import com.elvonor.wallpex.databinding.GetStartedBinding;
import com.elvonor.wallpex.databinding.ImageDetailBinding;
import com.elvonor.wallpex.databinding.ItemBinding;
import com.elvonor.wallpex.databinding.MainCoordinatorBindingImpl;
import com.elvonor.wallpex.databinding.MainNavBinding;
import com.elvonor.wallpex.databinding.PhotoTextBindingImpl;
import com.elvonor.wallpex.databinding.ProgressBinding;
import com.elvonor.wallpex.databinding.SearchDialogBinding;
import com.elvonor.wallpex.databinding.SearchDialogBindingImpl;
import com.elvonor.wallpex.databinding.SelectedItemsBindingImpl;
import com.elvonor.wallpex.databinding.WallpaperDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to the local index that the switch in getDataBinder uses. The capacity
     * of 25 matches the number of entries. A layout that is not in the table reads back as 0 from
     * SparseIntArray.get, and getDataBinder treats 0 as "not ours".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(25);

    static {
        // The index given here must match a case number in getDataBinder. Adding a layout means
        // adding an entry here, a case there and a tag in LayoutTags.
        layoutIds.put(R.layout.activity_edit_image, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_main_content, 3);
        layoutIds.put(R.layout.admob_layout, 4);
        layoutIds.put(R.layout.collection_item_layout, 5);
        layoutIds.put(R.layout.dialog_image_details_info, 6);
        layoutIds.put(R.layout.favorite_image_entity_item, 7);
        layoutIds.put(R.layout.fragment_about, 8);
        layoutIds.put(R.layout.fragment_base, 9);
        layoutIds.put(R.layout.fragment_default, 10);
        layoutIds.put(R.layout.fragment_favorite, 11);
        layoutIds.put(R.layout.fragment_get_started, 12);
        layoutIds.put(R.layout.fragment_image_details, 13);
        layoutIds.put(R.layout.fragment_pexels, 14);
        layoutIds.put(R.layout.fragment_pixabay, 15);
        layoutIds.put(R.layout.fragment_search, 16);
        layoutIds.put(R.layout.fragment_unsplash, 17);
        layoutIds.put(R.layout.get_started_item_layout, 18);
        layoutIds.put(R.layout.image_detail_actions, 19);
        layoutIds.put(R.layout.image_entity_item, 20);
        layoutIds.put(R.layout.load_error_layout, 21);
        layoutIds.put(R.layout.navigation_base_layout, 22);
        layoutIds.put(R.layout.row_filter_view, 23);
        layoutIds.put(R.layout.search_dialog, 24);
        layoutIds.put(R.layout.selected_sheet_layout, 25);
    }

    /**
     * Reverse lookup from a view tag to a layout id. For example, "layout/fragment_about_0" gives
     * R.layout.fragment_about. A null tag or an unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map returns null for a missing key, so the null check prevents an unboxing
        // NullPointerException.
        Integer tmpVal = LayoutTags.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Example: R.layout.fragment_favorite maps to index 11, and a view tagged
     * "layout/fragment_favorite_0" yields a FragmentFavoriteBinding. A layout id that is not in
     * layoutIds maps to 0, skips the whole block and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag identifies which layout variant was inflated. An untagged view
            // fails here with a RuntimeException instead of returning null.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, which ends in "_0". Any other tag throws
            // an IllegalArgumentException whose message holds the layout name and the received
            // tag. Because the literal's equals is called on the tag, a tag that is not a String
            // never matches.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_edit_image_0".equals(tag)) {
                        return new EditImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_main_0".equals(tag)) {
                        // activity_main is bound by DrawerBindingImpl, which is referenced by its
                        // full name rather than imported.
                        return new com.elvonor.wallpex.databinding.DrawerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_main_content_0".equals(tag)) {
                        return new MainCoordinatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_content is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/admob_layout_0".equals(tag)) {
                        return new AdLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for admob_layout is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/collection_item_layout_0".equals(tag)) {
                        return new CollectionCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for collection_item_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/dialog_image_details_info_0".equals(tag)) {
                        return new WallpaperDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_image_details_info is invalid. Received: " + tag);
                }
                // favorite_image_entity_item is bound with the same ItemBinding class that case 20
                // uses for image_entity_item.
                case  7: {
                    if("layout/favorite_image_entity_item_0".equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_image_entity_item is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/fragment_base_0".equals(tag)) {
                        return new FragmentBaseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
                }
                // Binding class names do not follow layout names: fragment_default gets
                // FragmentDefaultPrimaryBinding, while fragment_pexels in case 14 gets
                // FragmentDefaultBinding. Read the case to learn the class for a layout.
                case  10: {
                    if("layout/fragment_default_0".equals(tag)) {
                        return new FragmentDefaultPrimaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_default is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/fragment_favorite_0".equals(tag)) {
                        return new FragmentFavoriteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/fragment_get_started_0".equals(tag)) {
                        return new GetStartedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/fragment_image_details_0".equals(tag)) {
                        return new ImageDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_details is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/fragment_pexels_0".equals(tag)) {
                        return new FragmentDefaultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pexels is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/fragment_pixabay_0".equals(tag)) {
                        return new FragmentDefaultAltBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pixabay is invalid. Received: " + tag);
                }
                // fragment_search is bound with SearchDialogBinding, while search_dialog in case
                // 24 uses SearchDialogBindingImpl.
                case  16: {
                    if("layout/fragment_search_0".equals(tag)) {
                        return new SearchDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/fragment_unsplash_0".equals(tag)) {
                        return new FragmentDefaultOtherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_unsplash is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/get_started_item_layout_0".equals(tag)) {
                        return new CardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for get_started_item_layout is invalid. Received: " + tag);
                }
                case  19: {
                    if("layout/image_detail_actions_0".equals(tag)) {
                        return new ContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for image_detail_actions is invalid. Received: " + tag);
                }
                case  20: {
                    if("layout/image_entity_item_0".equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for image_entity_item is invalid. Received: " + tag);
                }
                case  21: {
                    if("layout/load_error_layout_0".equals(tag)) {
                        return new ProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for load_error_layout is invalid. Received: " + tag);
                }
                case  22: {
                    if("layout/navigation_base_layout_0".equals(tag)) {
                        return new MainNavBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_base_layout is invalid. Received: " + tag);
                }
                case  23: {
                    if("layout/row_filter_view_0".equals(tag)) {
                        return new PhotoTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_filter_view is invalid. Received: " + tag);
                }
                case  24: {
                    if("layout/search_dialog_0".equals(tag)) {
                        return new SearchDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_dialog is invalid. Received: " + tag);
                }
                case  25: {
                    if("layout/selected_sheet_layout_0".equals(tag)) {
                        return new SelectedItemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for selected_sheet_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIds. Every known layout either returns a
        // binding or throws.
        return null;
    }

    /**
     * Overload that takes several root views. A null or empty array returns null. For a known
     * layout only views[0] is checked for a tag, and a missing tag throws. Every path that does
     * not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns a one-element list holding the data binding library's base adapters mapper, so the
     * runtime can consult that mapper as well as this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: the JVM initializes it, and fills tags, only on first access, which is the
     * first getLayoutId call with a non-null tag.
     */
    private static class LayoutTags {
        /**
         * Keys are the same tag strings that getDataBinder compares against; values are R.layout
         * ids.
         */
        static final HashMap<String, Integer> tags = new HashMap<String, Integer>(25);

        static {
            tags.put("layout/activity_edit_image_0", R.layout.activity_edit_image);
            tags.put("layout/activity_main_0", R.layout.activity_main);
            tags.put("layout/activity_main_content_0", R.layout.activity_main_content);
            tags.put("layout/admob_layout_0", R.layout.admob_layout);
            tags.put("layout/collection_item_layout_0", R.layout.collection_item_layout);
            tags.put("layout/dialog_image_details_info_0", R.layout.dialog_image_details_info);
            tags.put("layout/favorite_image_entity_item_0", R.layout.favorite_image_entity_item);
            tags.put("layout/fragment_about_0", R.layout.fragment_about);
            tags.put("layout/fragment_base_0", R.layout.fragment_base);
            tags.put("layout/fragment_default_0", R.layout.fragment_default);
            tags.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
            tags.put("layout/fragment_get_started_0", R.layout.fragment_get_started);
            tags.put("layout/fragment_image_details_0", R.layout.fragment_image_details);
            tags.put("layout/fragment_pexels_0", R.layout.fragment_pexels);
            tags.put("layout/fragment_pixabay_0", R.layout.fragment_pixabay);
            tags.put("layout/fragment_search_0", R.layout.fragment_search);
            tags.put("layout/fragment_unsplash_0", R.layout.fragment_unsplash);
            tags.put("layout/get_started_item_layout_0", R.layout.get_started_item_layout);
            tags.put("layout/image_detail_actions_0", R.layout.image_detail_actions);
            tags.put("layout/image_entity_item_0", R.layout.image_entity_item);
            tags.put("layout/load_error_layout_0", R.layout.load_error_layout);
            tags.put("layout/navigation_base_layout_0", R.layout.navigation_base_layout);
            tags.put("layout/row_filter_view_0", R.layout.row_filter_view);
            tags.put("layout/search_dialog_0", R.layout.search_dialog);
            tags.put("layout/selected_sheet_layout_0", R.layout.selected_sheet_layout);
        }
    }
}
