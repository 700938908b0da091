/*
 * Declares the Retrofit endpoints for user accounts. They cover the self profile and KYC summary,
 * email rebinding (status, initiation and personal-info upload), checks of the password, 2FA and
 * emailed codes, and upload-URL generation. Each POST sends its fields as a JSON-bodied map built
 * by the caller.
 */
package com.selnenor.app.manager.user

import com.selnenor.app.common.bean.RebindEmailInitialConfigRaw
import com.selnenor.app.common.bean.RebindEmailState
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.manager.kyc.item.UploadFileConfig
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every call is a suspend function returning BaseResponse, and every path is relative, with no
 * leading slash. The body maps are declared without wildcards, which Retrofit refuses.
 */
@JvmSuppressWildcards
interface UserService {

    /**
     * Reads the users/self endpoint and parses it as UserStateInfo.
     */
    @GET("selnenor-user/users/self")
    suspend fun req2FAInfo(): BaseResponse<UserStateInfo>

    @GET("selnenor-kyc/kyc/summary-all")
    suspend fun reqKycSummaryInfo() : BaseResponse<KycSummaryInfo>

    @GET("selnenor-user/rebind-email/status")
    suspend fun reqRebindEmailState() : BaseResponse<RebindEmailState>

    /**
     * Only success or failure matters to callers, because the payload is typed Any.
     */
    @POST("selnenor-user/rebind-email/upload-personal-info")
    suspend fun submitInfo(@Body bodyMap: Map<String, Any?>): BaseResponse<Any>

    @POST("selnenor-user/rebind-email/initiate")
    suspend fun reqRebindEmailInitialConfig(@Body bodyMap: Map<String, Any?>): BaseResponse<RebindEmailInitialConfigRaw>

    @POST("selnenor-user/common/verify/password")
    suspend fun verifyOldPassword(@Body bodyMap: Map<String, Any?>): BaseResponse<Any>

    @POST("selnenor-user/common/verify/2fa")
    suspend fun verify2FA(@Body bodyMap: Map<String, Any?>): BaseResponse<Any>

    /**
     * Sending and verifying an email code both yield a String payload.
     */
    @POST("selnenor-user/common/verify/send-email-code")
    suspend fun sendEmailCode(@Body bodyMap: Map<String, Any?>): BaseResponse<String>

    @POST("selnenor-user/common/verify/email-code")
    suspend fun verifyEmailCode(@Body bodyMap: Map<String, Any?>): BaseResponse<String>

    /**
     * This body map is the only one declared with non-null values; its result, UploadFileConfig,
     * describes where to upload.
     */
    @POST("selnenor-user/common/file/generate-upload-url")
    suspend fun generateUploadUrl(@Body bodyMap: Map<String, Any>): BaseResponse<UploadFileConfig>
}
