/*
 * Declares an empty view model with no fields, state or methods.
 */
package com.elvonor.wallpex.viewmodels.search;

import android.arch.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {

}
