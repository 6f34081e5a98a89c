/*
 * Wraps the remote calls of FireNetwork in a single repository object, so callers get each outcome
 * as a kotlin Result rather than a raw response. Most methods build a query map or argument, call
 * FireNetwork inside fire on the IO dispatcher and map the reply to success or failure. fire turns
 * that work into a LiveData that emits one Result, catching thrown exceptions as failures.
 * saveLikePointList is the exception: it is a plain suspend function returning its Result
 * directly.
 */
package com.jalrinor.fire.network

import androidx.lifecycle.liveData
import com.jalrinor.fire.model.LikePoint
import com.jalrinor.fire.model.LikeTrace
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object Repository {

    fun getCompasses(name: String) = fire(Dispatchers.IO) {
        // Page 1 with a limit of 10000 asks for the whole list in one page, filtered by name.
        val maps = mapOf("page" to 1, "limit" to 10000, "name" to name)
        val response = FireNetwork.getCompasses(maps)
        // Only a code of exactly 0 counts as success; a missing code is treated like an error, and
        // the server's msg becomes the exception text.
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            Result.success(response.data)
        }
    }

    fun searchPlacesInAmap(
        keyWord: String,
        offset: String,
        page: String,
        key: String,
        extensions: String,
        children: String
    ) = fire(Dispatchers.IO) {
        val maps = mapOf(
            "keywords" to keyWord, "offset" to offset,
            "page" to page, "key" to key, "extensions" to extensions, "children" to children
        )
        val response = FireNetwork.searchPlacesInAmap(maps)
        // This service signals success with the string status "1" instead of a numeric code, and
        // reports its error text in info.
        if (response.status == "1") {
            Result.success(response.pois)
        } else {
            Result.failure(RuntimeException("response status is ${response.info}"))
        }
    }

    fun searchPlaces(
        keyWord: String,
        limit: String,
        page: String,
        kind: Int
    ) = fire(Dispatchers.IO) {
        // The map mixes String and Int values, so kind is sent as a number while limit and page go
        // as given.
        val maps = mapOf("name" to keyWord, "limit" to limit, "page" to page, "kind" to kind)
        val response = FireNetwork.searchPlaces(maps)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            // Success carries response.page rather than a data field.
            Result.success(response.page)
        }
    }

    /**
     * Not wrapped in fire, so it must be called from a coroutine, and anything FireNetwork throws
     * reaches the caller instead of becoming a failed Result.
     */
    suspend fun saveLikePointList(likePoints: List<LikePoint>): Result<String> {
        val response = FireNetwork.saveLikePointList(likePoints)
        return if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            // The success value is the server's msg, not a payload.
            Result.success(response.msg)
        }
    }

    fun getLikePointList(query: String) = fire(Dispatchers.IO) {
        // Uses the same single large page as getCompasses but sends no filter.
        val maps = mapOf("page" to 1, "limit" to 10000)
        val response = FireNetwork.getLikePointList(maps)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            Result.success(response.data)
        }
    }

    fun infoLikePoint(query: String) = fire(Dispatchers.IO) {
        val response = FireNetwork.infoLikePoint(query)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            Result.success(response.data)
        }
    }

    fun infoLikeTrace(query: String) = fire(Dispatchers.IO) {
        val response = FireNetwork.infoLikeTrace(query)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            Result.success(response.data)
        }
    }

    fun getLikeTraceList(query: String) = fire(Dispatchers.IO) {
        val maps = mapOf("page" to 1, "limit" to 10000)
        val response = FireNetwork.getLikeTraceList(maps)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            Result.success(response.data)
        }
    }

    fun deleteLikePoint(id: Long) = fire(Dispatchers.IO) {
        // The delete call takes an array of ids, so the single id is wrapped in a one-element
        // array.
        val ls: Array<Long> = arrayOf(id)
        val response = FireNetwork.deleteLikePoint(ls)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            Result.success("成功")
        }
    }

    fun addLikeTrace(likeTrace: LikeTrace) = fire(Dispatchers.IO) {
        val response = FireNetwork.addLikeTrace(likeTrace)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            // The success value is an empty string; callers only learn that the add went through.
            Result.success("")
        }
    }

    fun deleteLikeTrace(id: Long) = fire(Dispatchers.IO) {
        val ls: Array<Long> = arrayOf(id)
        val response = FireNetwork.deleteLikeTrace(ls)
        if (response.code == null || response.code != 0) {
            Result.failure(RuntimeException("response status is ${response.msg}"))
        } else {
            Result.success("成功")
        }
    }

    // Runs the block in the given context and emits its result; exceptions become a failed Result.
    fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>) =
        liveData<Result<T>>(context) {
            val result = try {
                block()
            } catch (e: Exception) {
                // Only Exception subclasses are caught; an Error still propagates.
                Result.failure(e)
            }
            emit(result)
        }
}
