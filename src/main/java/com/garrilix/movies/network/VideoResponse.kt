/*
 * Gson shape for a response holding an id and a list of VideoResult items.
 */
package com.garrilix.movies.network

import com.google.gson.annotations.SerializedName

data class VideoResponse(

    @SerializedName("id")
    val id: Int,
    @SerializedName("results")
    val results: List<VideoResult>

)
