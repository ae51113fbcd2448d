package com.garrilix.movies.network

import com.google.gson.annotations.SerializedName

/**
 * A movie or, from tv/popular, a TV show: movies carry title and release_date, shows name and
 * first_air_date.
 */
data class WxMovie(

    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("poster_path")
    val posterPath: String?,
    @SerializedName("backdrop_path")
    val backdropPath: String?,
    @SerializedName("vote_average")
    val voteAverage: Double,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("first_air_date")
    val firstAirDate: String?

)
