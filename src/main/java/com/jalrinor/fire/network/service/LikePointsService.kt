package com.jalrinor.fire.network.service

import com.jalrinor.fire.model.AmapPlaceResult
import com.jalrinor.fire.model.BigPoiEntity
import com.jalrinor.fire.model.CompassModel
import com.jalrinor.fire.model.LikePoint
import com.jalrinor.fire.model.LikeTrace
import com.jalrinor.fire.model.ResponseData
import com.jalrinor.fire.model.ResponseOfList
import com.jalrinor.fire.model.ResponseOneData
import com.jalrinor.fire.model.UserModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * LikePoints服务Interface
 */
@JvmSuppressWildcards
interface LikePointsService {

    /**
     * 登陆
     */
    @POST("/forest-java/app/login")
    @Headers("Content-Type: application/json")
    fun login(@Body map: Map<String, Any>
    ): Call<ResponseOneData<String>>


    /**
     * 获取用户信息
     */
    @GET(value = "/forest-java/app/userInfo")
    @Headers("Content-Type: application/json")
    fun infoLoggedUser(@Query(value = "token") token: String): Call<ResponseOneData<UserModel>>


    /**
     * 添加收藏点
     */
    @POST("/forest-java/app/favoritePoint/multiSave")
    @Headers("Content-Type: application/json")
    fun saveLikePointList(@Body entities: List<LikePoint?>): Call<ResponseData<String>>

    /**
     * 根据ID获取收藏点信息
     */
    @GET(value = "/forest-java/app/favoritePoint/info/{id}")
    @Headers("Content-Type: application/json")
    fun infoLikePoint(@Path(value = "id") id: String): Call<ResponseOneData<LikePoint>>

    /**
     * 获取收藏点列表
     */
    @GET(value = "/forest-java/app/favoritePoint/list")
    @Headers("Content-Type: application/json")
    fun listLikePoints(@QueryMap map: Map<String, Any>): Call<ResponseData<LikePoint>>

    /**
     * 删除数据
     */
    @POST(value = "/forest-java/app/favoritePoint/delete")
    @Headers("Content-Type: application/json")
    fun delete(@Body map: Array<Long>): Call<ResponseData<String>>

    /**
     * 添加收藏线
     */
    @POST("/forest-java/app/favoriteTrace/add")
    @Headers("Content-Type: application/json")
    fun addTrace(@Body likeTrace: LikeTrace): Call<ResponseData<String>>

    /**
     * 删除数据
     */
    @POST(value = "/forest-java/app/favoriteTrace/delete")
    @Headers("Content-Type: application/json")
    fun deleteTrace(@Body map: Array<Long>): Call<ResponseData<String>>

    /**
     * 根据ID获取收藏线信息
     */
    @GET(value = "/forest-java/app/favoriteTrace/info/{id}")
    @Headers("Content-Type: application/json")
    fun infoLikeTrace(@Path(value = "id") id: String): Call<ResponseOneData<LikeTrace>>

    /**
     * 获取收藏线列表
     */
    @POST(value = "/forest-java/app/favoriteTrace/list")
    @Headers("Content-Type: application/json")
    fun listLikeTrace(@QueryMap map: Map<String, Any>): Call<ResponseData<LikeTrace>>

    /**
     * 查询指南针列表
     */
    @GET(value = "/forest-java/app/compass/list")
    @Headers("Content-Type: application/json")
    fun listCompasses(@QueryMap map: Map<String, Any>): Call<ResponseData<CompassModel>>

    /**
     * 获取大POI内的POI
     */
    @POST(value = "/forest-java/app/amappoi/queryByName")
    @Headers("Content-Type: application/json")
    fun searchPlaces(@QueryMap map: Map<String, Any>
    ): Call<ResponseOfList<BigPoiEntity>>

    /**
     * 通过高德接口搜索地点
     */
    @POST(value = "https://restapi.amap.com/v3/place/text")
    @Headers("Content-Type: application/json")
    fun searchPlacesInAmap(@QueryMap map: Map<String, Any>): Call<AmapPlaceResult>
}
