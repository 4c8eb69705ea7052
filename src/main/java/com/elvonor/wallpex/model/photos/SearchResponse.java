package com.elvonor.wallpex.model.photos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of photos as the Pexels API returns it for search and curated requests.
 */
public class SearchResponse {

    private List<Photo> photos;
    private int page;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("next_page")
    private String nextPage;

    public List<Photo> getPhotos() {
        return photos;
    }
}
