package com.selnenor.app.manager.user

import com.selnenor.app.common.bean.RebindEmailInitialConfigRaw
import com.selnenor.app.common.bean.RebindEmailState
import com.selnenor.app.core.retro.BaseResponse
import com.selnenor.app.manager.kyc.item.UploadFileConfig
import com.selnenor.app.manager.setting.item.KycSummaryInfo
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2

/**
 * Every call is a suspend function returning BaseResponse, and every path is relative, with no
 * leading slash. The body maps are declared without wildcards, which Retrofit refuses.
 */
@JvmSuppressWildcards
interface UserService {

    @f_2("selnenor-user/users/self")
    suspend fun req2FAInfo(): BaseResponse<UserStateInfo>

    @f_2("selnenor-kyc/kyc/summary-all")
    suspend fun reqKycSummaryInfo() : BaseResponse<KycSummaryInfo>

    @f_2("selnenor-user/rebind-email/status")
    suspend fun reqRebindEmailState() : BaseResponse<RebindEmailState>

    /**
     * Body maps accept null values; only generateUploadUrl takes a map typed Map<String, Any>.
     */
    @o_2("selnenor-user/rebind-email/upload-personal-info")
    suspend fun submitInfo(@a_2 bodyMap: Map<String, Any?>): BaseResponse<Any>

    @o_2("selnenor-user/rebind-email/initiate")
    suspend fun reqRebindEmailInitialConfig(@a_2 bodyMap: Map<String, Any?>): BaseResponse<RebindEmailInitialConfigRaw>

    @o_2("selnenor-user/common/verify/password")
    suspend fun verifyOldPassword(@a_2 bodyMap: Map<String, Any?>): BaseResponse<Any>

    @o_2("selnenor-user/common/verify/2fa")
    suspend fun verify2FA(@a_2 bodyMap: Map<String, Any?>): BaseResponse<Any>

    /**
     * sendEmailCode and verifyEmailCode return a String payload, while the other verify calls
     * return Any.
     */
    @o_2("selnenor-user/common/verify/send-email-code")
    suspend fun sendEmailCode(@a_2 bodyMap: Map<String, Any?>): BaseResponse<String>

    @o_2("selnenor-user/common/verify/email-code")
    suspend fun verifyEmailCode(@a_2 bodyMap: Map<String, Any?>): BaseResponse<String>

    @o_2("selnenor-user/common/file/generate-upload-url")
    suspend fun generateUploadUrl(@a_2 bodyMap: Map<String, Any>): BaseResponse<UploadFileConfig>
}
