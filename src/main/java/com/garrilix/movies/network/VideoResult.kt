/*
 * Holds one video entry. Gson fills each property from the JSON field in its SerializedName, so
 * iso_639_1 and iso_3166_1 land in iso6391 and iso31661.
 */
package com.garrilix.movies.network

import com.google.gson.annotations.SerializedName

data class VideoResult(

    @SerializedName("id")
    val id: String,
    @SerializedName("iso_639_1")
    val iso6391: String,
    @SerializedName("iso_3166_1")
    val iso31661: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("type")
    val type: String
)
