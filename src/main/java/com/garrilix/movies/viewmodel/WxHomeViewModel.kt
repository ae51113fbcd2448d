/*
 * Holds the home screen's movie rows and search results as read-only StateFlows backed by private
 * MutableStateFlows, and fills them from WxTmdbClient.api calls launched in viewModelScope.
 * Construction starts fetchMovies, which fires six independent loads through safeLaunch, so rows
 * fill in whatever order their responses arrive and stay empty lists until then. searchMovies and
 * clearSearch drive searchResults, while fetchMovieVideoKey returns its answer through a callback
 * instead of a flow. Every coroutine here runs in viewModelScope and ends when the view model is
 * cleared.
 */
package com.garrilix.movies.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.movies.network.WxMovie
import com.garrilix.movies.network.WxTmdbClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WxHomeViewModel : ViewModel() {

    /**
     * Passed as the key argument to every API call in this class.
     */
    private val API_KEY = "YOUR_TMDB_API_KEY"

    /**
     * Null until trending loads with at least one result, and stays null if that list comes back
     * empty.
     */
    private val _featuredMovie = MutableStateFlow<WxMovie?>(null)
    val featuredMovie: StateFlow<WxMovie?> = _featuredMovie.asStateFlow()

    private val _trendingMovies = MutableStateFlow<List<WxMovie>>(emptyList())
    val trendingMovies: StateFlow<List<WxMovie>> = _trendingMovies.asStateFlow()

    private val _topRatedMovies = MutableStateFlow<List<WxMovie>>(emptyList())
    val topRatedMovies: StateFlow<List<WxMovie>> = _topRatedMovies.asStateFlow()

    private val _popularTvShows = MutableStateFlow<List<WxMovie>>(emptyList())
    val popularTvShows: StateFlow<List<WxMovie>> = _popularTvShows.asStateFlow()

    private val _actionMovies = MutableStateFlow<List<WxMovie>>(emptyList())
    val actionMovies: StateFlow<List<WxMovie>> = _actionMovies.asStateFlow()

    private val _comedyMovies = MutableStateFlow<List<WxMovie>>(emptyList())
    val comedyMovies: StateFlow<List<WxMovie>> = _comedyMovies.asStateFlow()

    private val _sciFiMovies = MutableStateFlow<List<WxMovie>>(emptyList())
    val sciFiMovies: StateFlow<List<WxMovie>> = _sciFiMovies.asStateFlow()

    /**
     * Init blocks and property initializers run in declaration order, so this runs before
     * _searchResults below exists; fetchMovies never touches it.
     */
    init {
        fetchMovies()
    }

    // Search Results State
    private val _searchResults = MutableStateFlow<List<WxMovie>>(emptyList())
    val searchResults: StateFlow<List<WxMovie>> = _searchResults.asStateFlow()

    // Runs the call once and, on failure, retries a single time after a short delay.
    private fun <T> safeLaunch(
        apiCall: suspend () -> T,
        onSuccess: (T) -> Unit,
        onErrorLog: String
    ) {
        // Exceptions are caught inside the coroutine, so a failing load only logs and its flow
        // keeps its previous value.
        viewModelScope.launch {
            try {
                val result = apiCall()
                onSuccess(result)
            } catch (e: Exception) {
                Log.e("WxHomeViewModel", "$onErrorLog: ${e.message}", e)
                // Exactly one retry, three seconds later; a second failure is logged and not
                // retried again.
                delay(3000L)
                try {
                    val retryResult = apiCall()
                    onSuccess(retryResult)
                    Log.d("WxHomeViewModel", "Retry succeeded for: $onErrorLog")
                } catch (retryException: Exception) {
                    Log.e("WxHomeViewModel", "Retry failed for: $onErrorLog: ${retryException.message}", retryException)
                }
            }
        }
    }

    private fun fetchMovies() {
        // Trending also sets the featured movie: for results [A, B, C], trendingMovies becomes all
        // three and featuredMovie becomes A.
        safeLaunch(
            apiCall = { WxTmdbClient.api.getTrending(API_KEY) },
            onSuccess = { response ->
                _trendingMovies.value = response.results
                if (response.results.isNotEmpty()) {
                    _featuredMovie.value = response.results.first()
                }
            },
            onErrorLog = "Trending Movies"
        )

        safeLaunch(
            apiCall = { WxTmdbClient.api.getTopRatedMovies(API_KEY) },
            onSuccess = { _topRatedMovies.value = it.results },
            onErrorLog = "Top Rated Movies"
        )

        safeLaunch(
            apiCall = { WxTmdbClient.api.getPopularTvShows(API_KEY) },
            onSuccess = { _popularTvShows.value = it.results },
            onErrorLog = "Popular TV Shows"
        )

        // The three genre rows share getMoviesByGenre and differ only in the genre id passed and
        // the flow they fill.
        safeLaunch(
            apiCall = { WxTmdbClient.api.getMoviesByGenre(API_KEY, 28) },
            onSuccess = { _actionMovies.value = it.results },
            onErrorLog = "Action Movies"
        )

        safeLaunch(
            apiCall = { WxTmdbClient.api.getMoviesByGenre(API_KEY, 35) },
            onSuccess = { _comedyMovies.value = it.results },
            onErrorLog = "Comedy Movies"
        )

        safeLaunch(
            apiCall = { WxTmdbClient.api.getMoviesByGenre(API_KEY, 878) },
            onSuccess = { _sciFiMovies.value = it.results },
            onErrorLog = "Sci-Fi Movies"
        )
    }

    fun searchMovies(query: String) {
        // Blank queries such as "" or "   " clear the results without any network call.
        if (query.isBlank()) {
            _searchResults.value = emptyList()
            return
        }
        // Each call launches its own request; on failure the previous results stay visible.
        viewModelScope.launch {
            try {
                val response = WxTmdbClient.api.searchMovies(API_KEY, query)
                _searchResults.value = response.results
            } catch (e: Exception) {
                Log.e("WxHomeViewModel", "Error searching movies: ${e.message}")
            }
        }
    }

    fun clearSearch() {
        _searchResults.value = emptyList()
    }

    fun fetchMovieVideoKey(movieId: Int, onResult: (String?) -> Unit) {
        viewModelScope.launch {
            try {
                val response = WxTmdbClient.api.getMovieVideos(movieId, API_KEY)
                // Prioritize an official 'Trailer' on 'YouTube'
                val trailer = response.results.firstOrNull { it.site == "YouTube" && it.type == "Trailer" }
                // Falls back to the first YouTube entry of any type: [YouTube Teaser, YouTube
                // Trailer] yields the Trailer's key, while [YouTube Teaser] alone yields the
                // Teaser's, and no YouTube entry yields null.
                val anyYouTubeVideo = response.results.firstOrNull { it.site == "YouTube" }
                onResult(trailer?.key ?: anyYouTubeVideo?.key)
            } catch (e: Exception) {
                Log.e("WxHomeViewModel", "Error fetching video: ${e.message}")
                // Callers get null here just as when no YouTube video exists, so both cases look
                // the same to them.
                onResult(null)
            }
        }
    }
}
