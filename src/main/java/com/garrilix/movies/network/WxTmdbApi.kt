/*
 * Declares the TMDB endpoints as Retrofit suspend calls, each sending the key as the api_key query
 * parameter. Paths carry no leading slash, so Retrofit resolves them under the base URL's /3/
 * rather than at the host root. List calls decode to MovieResponse.
 */
package com.garrilix.movies.network

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WxTmdbApi {

    @GET("trending/movie/week")
    suspend fun getTrending(@Query("api_key") apiKey: String): MovieResponse

    @GET("movie/top_rated")
    suspend fun getTopRatedMovies(@Query("api_key") apiKey: String): MovieResponse

    @GET("tv/popular")
    suspend fun getPopularTvShows(@Query("api_key") apiKey: String): MovieResponse

    @GET("discover/movie")
    suspend fun getMoviesByGenre(
        @Query("api_key") apiKey: String,
        @Query("with_genres") genreId: Int
    ): MovieResponse

    @GET("search/movie")
    suspend fun searchMovies(
        @Query("api_key") apiKey: String,
        @Query("query") query: String
    ): MovieResponse

    /**
     * movieId fills the {movie_id} path segment, and the key still travels as a query parameter.
     */
    @GET("movie/{movie_id}/videos")
    suspend fun getMovieVideos(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String
    ): VideoResponse
}
