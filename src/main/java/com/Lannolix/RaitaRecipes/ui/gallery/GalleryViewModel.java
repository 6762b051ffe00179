/*
 * Holds one fixed gallery message in LiveData, set when the view model is constructed.
 */
package com.Lannolix.RaitaRecipes.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    /**
     * Returns the mutable field typed as LiveData, so observers can only read it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
