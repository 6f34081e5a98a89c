/*
 * Exposes the like-point service endpoints as suspend functions. Each function builds a Retrofit
 * call on one shared service instance, awaits it and returns the decoded body. The service comes
 * from ServiceCreator when FireNetwork is first used, so every call shares the same configured
 * Retrofit. These functions must be called from a coroutine, and a failed HTTP response surfaces
 * as an exception thrown by await rather than as a null result.
 */
package com.jalrinor.fire.network

import com.jalrinor.fire.model.AmapPlaceResult
import com.jalrinor.fire.model.BigPoiEntity
import com.jalrinor.fire.model.CompassModel
import com.jalrinor.fire.model.LikePoint
import com.jalrinor.fire.model.LikeTrace
import com.jalrinor.fire.model.ResponseData
import com.jalrinor.fire.model.ResponseOfList
import com.jalrinor.fire.model.ResponseOneData
import com.jalrinor.fire.model.UserModel
import com.jalrinor.fire.network.service.LikePointsService
import retrofit2.await

object FireNetwork {
    /**
     * Created once, on first access to the object, and reused by every function below.
     */
    private val fireService = ServiceCreator.create(LikePointsService::class.java)
    suspend fun getCompasses(map: Map<String, Any>): ResponseData<CompassModel> = fireService.listCompasses(map).await()
    suspend fun saveLikePointList(likePoints: List<LikePoint>): ResponseData<String> = fireService.saveLikePointList(likePoints).await()
    suspend fun infoLikePoint(id: String): ResponseOneData<LikePoint> = fireService.infoLikePoint(id).await()
    suspend fun getLikePointList(map: Map<String, Any>): ResponseData<LikePoint> = fireService.listLikePoints(map).await()
    suspend fun deleteLikePoint(map: Array<Long>): ResponseData<String> = fireService.delete(map).await()
    suspend fun infoLikeTrace(id: String): ResponseOneData<LikeTrace> = fireService.infoLikeTrace(id).await()
    suspend fun getLikeTraceList(map: Map<String, Any>): ResponseData<LikeTrace> = fireService.listLikeTrace(map).await()
    suspend fun addLikeTrace(map: LikeTrace): ResponseData<String> = fireService.addTrace(map).await()
    suspend fun deleteLikeTrace(map: Array<Long>): ResponseData<String> = fireService.deleteTrace(map).await()
    suspend fun login(map: Map<String, Any>): ResponseOneData<String> = fireService.login(map).await()
    suspend fun infoLoggedUser(token: String): ResponseOneData<UserModel> = fireService.infoLoggedUser(token).await()
    /**
     * Returns the place result directly, not wrapped in ResponseData or ResponseOfList like the
     * other endpoints.
     */
    suspend fun searchPlacesInAmap(map: Map<String, Any>): AmapPlaceResult = fireService.searchPlacesInAmap(map).await()
    suspend fun searchPlaces(map: Map<String, Any>): ResponseOfList<BigPoiEntity> = fireService.searchPlaces(map).await()
}
