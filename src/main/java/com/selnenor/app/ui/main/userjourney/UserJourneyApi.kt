/*
 * Retrofit interface for the user journey endpoints. Each call is a suspend function that returns
 * a BaseResponse wrapping the matching model, so callers must run it from a coroutine.
 */
package com.selnenor.app.ui.main.userjourney

import com.selnenor.app.core.retro.BaseResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface UserJourneyApi {
    @GET("selnenor-activity/journey/status")
    suspend fun getUserJourneyStatus(): BaseResponse<UserJourneyStatus>

    @GET("selnenor-activity/public/gray/info")
    suspend fun getGrayInfo(@Query("channel") channel : String = "ANDROID", @Query("scene") version : String = "USER_JOURNEY") : BaseResponse<GrayInfo>

    @GET("selnenor-activity/journey/tasks")
    suspend fun getUserJourneyTasks(@Query("type") type : String, @Query("lang") lang : String) : BaseResponse<UserJourneyTasks>

    @GET("selnenor-activity/operation/task/list")
    suspend fun getUserJourneyRewardList(@Query("activityId") activityId :Int = 105,
                                         @Query("channel") type : String = "ANDROID", @Query("scene") version : String = "WELCOME_BONUS") : BaseResponse<UserJourneyRewardList>

}
