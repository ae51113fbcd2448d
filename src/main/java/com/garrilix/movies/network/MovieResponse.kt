/*
 * Holds one page of movie results, with Gson mapping each property from the snake_case JSON field
 * named beside it.
 */
package com.garrilix.movies.network

import com.google.gson.annotations.SerializedName

data class MovieResponse(

    @SerializedName("page")
    val page: Int,
    @SerializedName("results")
    val results: List<WxMovie>,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("total_results")
    val totalResults: Int

)
