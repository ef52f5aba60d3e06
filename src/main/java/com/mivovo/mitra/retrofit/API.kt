/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit turns each
 * method into a Call whose relative path is resolved against the base URL of the Retrofit instance
 * that created it. RetrofitClient builds two instances from this same interface, so every method
 * exists on both, and the server a call reaches depends only on which instance the caller used.
 * Most methods send form-encoded POST fields. A few instead send multipart parts, a caller-built
 * multipart body, a JSON map or a query string. Each response body is parsed into the typed class
 * named in its Call.
 */
package com.mivovo.mitra.retrofit

import com.mivovo.mitra.pojo.gson.AddReplyChat.ReplyChatResponse
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequest.AssetApprovalRequestResponse
import com.mivovo.mitra.pojo.gson.Asset.getAssetRequestDetail.AssetRequestDetailResponse
import com.mivovo.mitra.pojo.gson.Asset.getAssetType.AssetTypeResponse
import com.mivovo.mitra.pojo.gson.Asset.getMyAssetRequest.MyAssetRequestResponse
import com.mivovo.mitra.pojo.gson.ChatBotStatusResponse
import com.mivovo.mitra.pojo.gson.GetAllChat.AllChatResponse
import com.mivovo.mitra.pojo.gson.GetAllFAQ.FAQResponse
import com.mivovo.mitra.pojo.gson.GetBotChat.ChatBotResponse
import com.mivovo.mitra.pojo.gson.GetCards.CardsResponse
import com.mivovo.mitra.pojo.gson.GetChatStatus.ChatStatusResponse
import com.mivovo.mitra.pojo.gson.GetClientWiseFile.FileResponse
import com.mivovo.mitra.pojo.gson.GetFAQDetail.FAQDetailResponse
import com.mivovo.mitra.pojo.gson.GetFAQDetail.HelpfulNoReponse
import com.mivovo.mitra.pojo.gson.GetFAQDetail.HelpfulYesReponse
import com.mivovo.mitra.pojo.gson.GetHrms.HrmsResponse
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.RFDataListResponse
import com.mivovo.mitra.pojo.gson.GetPaySlip.PaySlipResponse
import com.mivovo.mitra.pojo.gson.GetPost.PostResponse
import com.mivovo.mitra.pojo.gson.GetPostDetail.AddCommentResponse
import com.mivovo.mitra.pojo.gson.GetPostDetail.PostDetailResponse
import com.mivovo.mitra.pojo.gson.GetProfileDetail.ProfileResponse
import com.mivovo.mitra.pojo.gson.GetQueryList.QueryListResponse
import com.mivovo.mitra.pojo.gson.GetQuerySubAns.QuerySubAnsResponse
import com.mivovo.mitra.pojo.gson.GetQuerySubList.SubQueryResponse
import com.mivovo.mitra.pojo.gson.GetSingleChat.SingleChatResponse
import com.mivovo.mitra.pojo.gson.GetSingleChatBot.SingleChatBotResponse
import com.mivovo.mitra.pojo.gson.GetTranslatedLanguage.GsonTranslateResponse
import com.mivovo.mitra.pojo.gson.GetUpdationStatus.UpdatationStatusResponse
import com.mivovo.mitra.pojo.gson.GetUserLeaves.UserLeaveResponse
import com.mivovo.mitra.pojo.gson.GetYourReferFriend.ReferHistoryResponse
import com.mivovo.mitra.pojo.gson.GsonResponse
import com.mivovo.mitra.pojo.gson.LogIn.LogInResponse
import com.mivovo.mitra.pojo.gson.Reimburse.getMyReimbursementRequest.MyReimbursementResponse
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequest.ReimburseApprovalResponse
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementRequestDetail.ReimburseDetailResponse
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeResponse
import com.mivovo.mitra.pojo.gson.chatbot.ChatResponse
import com.mivovo.mitra.pojo.gson.getGeneralNotification.GeneralNotificationResponse
import com.mivovo.mitra.pojo.gson.getNotificationList.NotificationListResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Each method returns an unexecuted Call, and nothing is sent until the caller runs execute or
 * enqueue. A Call can run only once, so a retry needs clone. Field and part keys are sent exactly
 * as written, and their casing differs between endpoints (userid on some, userID on others), so
 * each key must match what its own endpoint reads.
 */
interface API {
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("c") username: String,
        @Field("p") password: String
    ): Call<LogInResponse>


    /**
     * The Int postid is written into the form as its decimal string, so 42 is sent as pid=42.
     */
    @FormUrlEncoded
    @POST("getPost")
    fun post(
        @Field("userid") userid: String,
        @Field("pid") postid: Int,
        @Field("onRoll") onRoll: String
    ): Call<PostResponse>


    @FormUrlEncoded
    @POST("getPostDetails")
    fun postDetail(
        @Field("userid") userid: String,
        @Field("postid") postid: String
    ): Call<PostDetailResponse>


    @FormUrlEncoded
    @POST("getUserLeaves")
    fun getUserLeaves(
        @Field("userid") userid: String
    ): Call<UserLeaveResponse>


    @FormUrlEncoded
    @POST("likePost")
    fun likePost(
        @Field("postID") postID: String,
        @Field("userID") userID: String
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("addComment")
    fun addComment(
        @Field("postID") postID: String,
        @Field("userID") userID: String,
        @Field("comment") comment: String
    ): Call<AddCommentResponse>


    @FormUrlEncoded
    @POST("addAssetRequest")
    fun addAssetRequest(
        @Field("assetType") assetType: String,
        @Field("reason") reason: String,
        @Field("userID") userID: String
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("getCards")
    fun getCards(
        @Field("emp_code") empCode: String
    ): Call<CardsResponse>


    @FormUrlEncoded
    @POST("getHRMS")
    fun getHrmsTab(
        @Field("userid") userID: String
    ): Call<HrmsResponse>


    @Multipart
    @POST("changeDisplay")
    fun changeDisplay(
        @Part image: MultipartBody.Part,
        @Part("userID") id: RequestBody
    ): Call<GsonResponse>


    @POST("getReimbursementType")
    fun getReimbursementType(): Call<ReimburseTypeResponse>


    /**
     * All five values travel as strings, so givenAmount and status must be formatted by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("setReimbursementRequestStatus")
    fun setReimbursementRequestStatus(
        @Field("requestID") requestID: String,
        @Field("status") status: String,
        @Field("reason") reason: String,
        @Field("givenAmount") givenAmount: String,
        @Field("userID") userID: String
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("getReimbursementRequestDetail")
    fun getReimbursementRequestDetail(
        @Field("requestId") requestId: String
    ): Call<ReimburseDetailResponse>


    /**
     * This method, the ForUser variant and getReimbursementRequest all parse into
     * ReimburseApprovalResponse, so a change to that class affects all three.
     */
    @FormUrlEncoded
    @POST("getReimbursementRequestHistory")
    fun getReimbursementRequestHistory(
        @Field("userid") userID: String
    ): Call<ReimburseApprovalResponse>

    @FormUrlEncoded
    @POST("getReimbursementRequestHistoryForUser")
    fun getReimbursementRequestHistoryForUser(
        @Field("userid") userid: String
    ): Call<ReimburseApprovalResponse>


    @FormUrlEncoded
    @POST("getReimbursementRequest")
    fun getReimbursementRequest(
        @Field("userID") userID: String
    ): Call<ReimburseApprovalResponse>


    @POST("updationRequest")
    fun updationRequest(
        @Body requestBody: MultipartBody
    ): Call<GsonResponse>


    @POST("updationRequestAADHAR")
    fun updationRequestAADHAR(
        @Body requestBody: MultipartBody
    ): Call<GsonResponse>


    /**
     * month and year are plain strings, so their format (for example 03 versus 3) is whatever the
     * caller passes.
     */
    @FormUrlEncoded
    @POST("paySlipv4")
    fun paySlip(
        @Field("emp_code") empCode: String, @Field("month") month: String, @Field("year") year: String
    ): Call<PaySlipResponse>


    @FormUrlEncoded
    @POST("updationMobileEmailRequest")
    fun updationMobileEmailRequest(
        @Field("userid") userid: String, @Field("updationType") updationType: String, @Field(
            "changeInfo"
        ) changeInfo: String
    ): Call<GsonResponse>


    /**
     * Takes the same userid, updationType and changeInfo as updationMobileEmailRequest, plus otp.
     * All four go in one form body.
     */
    @FormUrlEncoded
    @POST("checknUpdateInformation")
    fun checknUpdateInformation(
        @Field("userid") userid: String,
        @Field("updationType") updationType: String,
        @Field("changeInfo") changeInfo: String,
        @Field("otp") otp: String
    ): Call<GsonResponse>


    /**
     * Takes the same three fields as updationMobileEmailRequest, so the caller must pass the same
     * values it used there.
     */
    @FormUrlEncoded
    @POST("resendOTPForUpdation")
    fun resendOTPForUpdation(
        @Field("userid") userid: String,
        @Field("updationType") updationType: String,
        @Field("changeInfo") changeInfo: String
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("getNotificationList")
    fun getNotificationList(
        @Field("userid") userid: String
    ): Call<NotificationListResponse>


    @FormUrlEncoded
    @POST("markAsRead")
    fun markAsRead(
        @Field("notificationID") notificationID: String
    ): Call<NotificationListResponse>


    @FormUrlEncoded
    @POST("changePassword")
    fun changePassword(
        @Field("userID") userID: String,
        @Field("newPassword") newPassword: String,
        @Field("currentPassword") currentPassword: String
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("forgotPassword")
    fun forgotPassword(
        @Field("emp_code") empCode: String
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("resendOTP")
    fun resendOTP(
        @Field("emp_code") empCode: String
    ): Call<GsonResponse>


    /**
     * Repeats the emp_code used with forgotPassword and resendOTP, together with the otp and the
     * new password.
     */
    @FormUrlEncoded
    @POST("setForgotPassword")
    fun setForgotPassword(
        @Field("emp_code") empCode: String, @Field("otp") otp: String, @Field("password") password: String
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("getDetailGeneralNotification")
    fun getDetailGeneralNotification(
        @Field("postID") postID: String
    ): Call<GeneralNotificationResponse>


    @FormUrlEncoded
    @POST("getAllFAQ")
    fun allFAQ(
        @Field("onRoll") onRoll: String
    ): Call<FAQResponse>


    @FormUrlEncoded
    @POST("getFAQDeatil")
    fun faqDetail(
        @Field("faqID") faqID: String
    ): Call<FAQDetailResponse>


    @FormUrlEncoded
    @POST("setFAQHelpfullNo")
    fun setFAQHelpfullNo(
        @Field("faqID") faqID: String
    ): Call<HelpfulNoReponse>


    @FormUrlEncoded
    @POST("setFAQHelpfullYes")
    fun setFAQHelpfullYes(
        @Field("faqID") faqID: String
    ): Call<HelpfulYesReponse>


    @FormUrlEncoded
    @POST("getClientWiseFile")
    fun getClientWiseFile(
        @Field("userid") userid: String
    ): Call<FileResponse>


    /**
     * This is a bare POST like getReimbursementType, with no form body.
     */
    @POST("getAssetType")
    fun getAssetType(): Call<AssetTypeResponse>

    /**
     * Both this method and getAssetRequest parse into AssetApprovalRequestResponse.
     */
    @FormUrlEncoded
    @POST("getAssetRequestHistory")
    fun getAssetRequestHistory(
        @Field("userid") userid: String
    ): Call<AssetApprovalRequestResponse>


    @FormUrlEncoded
    @POST("getAssetRequest")
    fun getAssetRequest(
        @Field("userID") userID: String
    ): Call<AssetApprovalRequestResponse>


    @FormUrlEncoded
    @POST("getAssetRequestDetail")
    fun getAssetRequestDetail(
        @Field("requestId") requestId: String
    ): Call<AssetRequestDetailResponse>


    @FormUrlEncoded
    @POST("setAssetRequestStatus")
    fun setAssetRequestStatus(
        @Field("requestID") requestID: String,
        @Field("status") status: String,
        @Field("reason") reason: String,
        @Field("userID") userID: String
    ): Call<GsonResponse>


    /**
     * A GET with no parameters: the request has no body and the path alone selects the data.
     */
    @GET("getListForReferAFriend")
    fun getListForReferAFriend(): Call<RFDataListResponse>


    /**
     * Eleven text fields go as named RequestBody parts beside one unnamed file part. None of them
     * are nullable here, so the caller must build every part, even for an empty value.
     */
    @Multipart
    @POST("addReferAFriend")
    fun addReferAFriend(
        @Part file: MultipartBody.Part,
        @Part("ref_by_userid") userid: RequestBody,
        @Part("first_name") first_name: RequestBody,
        @Part("last_name") last_name: RequestBody,
        @Part("contact_no") contact_no: RequestBody,
        @Part("email_id") email_id: RequestBody,
        @Part("highest_qualification") highest_qualification: RequestBody,
        @Part("total_work_experience") total_work_experience: RequestBody,
        @Part("current_location") current_location: RequestBody,
        @Part("preferred_location") preferred_location: RequestBody,
        @Part("ready_for_relocation") ready_for_relocation: RequestBody,
        @Part("role") role: RequestBody,
    ): Call<GsonResponse>


    /**
     * The caller assembles the whole multipart body, as with updationRequest.
     */
    @POST("addReimbursementRequest")
    fun addReimbursementRequest(
        @Body requestBody: MultipartBody
    ): Call<GsonResponse>


    @FormUrlEncoded
    @POST("getYourReferedFriend")
    fun getReferHistoryFriend(
        @Field("userid") userid: String
    ): Call<ReferHistoryResponse>


    @FormUrlEncoded
    @POST("getMyReimbursementRequest")
    fun getMyReimbursementRequest(
        @Field("userID") userID: String
    ): Call<MyReimbursementResponse>


    @FormUrlEncoded
    @POST("getMyAssetRequest")
    fun getMyAssetRequest(
        @Field("userID") userID: String
    ): Call<MyAssetRequestResponse>


    @FormUrlEncoded
    @POST("setChatStatus")
    fun setChatStatus(
        @Field("status") status: String, @Field("userid") userid: String, @Field("chat_id") chat_id: String
    ): Call<ChatStatusResponse>


    @FormUrlEncoded
    @POST("addChat")
    fun addChat(
        @Field("chat_to") chat_to: String, @Field("chat_from") chat_from: String,
        @Field("chat_query") chat_query: String, @Field("chat_message") chat_message: String
    ): Call<GsonResponse>


    @GET("getQueryListv2")
    fun getQueryList(@Query("onRoll") onRoll: String): Call<QueryListResponse>


    @FormUrlEncoded
    @POST("getAllChatListv2")
    fun getAllChatList(@Field("userID") userID: String): Call<AllChatResponse>


    @FormUrlEncoded
    @POST("getAllChatv2")
    fun getAllChat(@Field("chat_id") chat_id: String, @Field("userID") userID: String): Call<SingleChatResponse>


    @FormUrlEncoded
    @POST("getBotChat")
    fun getBotChat(
        @Field("chat_message") chatMessage: String, @Field("userid") userid: String, @Field("chat_id") chat_id: String
    ): Call<ChatBotResponse>


    /**
     * Takes the same two fields as getAllChat but parses into SingleChatBotResponse rather than
     * SingleChatResponse.
     */
    @FormUrlEncoded
    @POST("getAllChatv3")
    fun getAllChatv3(@Field("chat_id") chat_id: String, @Field("userID") userID: String): Call<SingleChatBotResponse>

    /**
     * The Gson converter of whichever instance runs this call serializes the map to a JSON object.
     * Each Any value is written according to its runtime type.
     */
    @POST("text_translation")
    fun text_translation(@Body params: HashMap<String, Any>): Call<GsonTranslateResponse>

    @POST("chat_mitraApp")
    fun chat_mitraApp(@Body params: HashMap<String, Any>): Call<ChatResponse>


    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("getUpdatationStatus")
    fun getUpdatationStatus(
        @Field("userid") userId: String?
    ): Call<UpdatationStatusResponse>


    @FormUrlEncoded
    @POST("getQuerySubList")
    fun getQuerySubList(
        @Field("revisit") isFromRevisit: String?, @Field("queryid") queryId: String?,
        @Field("userid") userId: String?, @Field("onRoll") onRoll: String?
    ): Call<SubQueryResponse>

    @FormUrlEncoded
    @POST("getProfileDetail")
    fun getProfileDetail(
        @Field("userID") userId: String?, @Field("device") device: String?, @Field("token") token: String?
    ): Call<ProfileResponse>


    @FormUrlEncoded
    @POST("setChatStatusBot")
    fun setChatStatusBot(
        @Field("status") status: String?, @Field("userid") userId: String?, @Field("chat_id") chatId: String?
    ): Call<ChatBotStatusResponse>

    @FormUrlEncoded
    @POST("getQuerySubAns")
    fun getQuerySubAns(
        @Field("querysubid") querysubid: String?, @Field("userid") userId: String?, @Field("chat_id") chatId: String?
    ): Call<QuerySubAnsResponse>


    @FormUrlEncoded
    @POST("addReplyChat")
    fun addReplyChat(
        @Field("chat_id") chatId: String?,
        @Field("chat_to") chatTo: String?,
        @Field("chat_from") chatFrom: String?,
        @Field("chat_message") chatMessage: String?
    ): Call<ReplyChatResponse>


    /**
     * Null RequestBody or Part arguments are skipped. A call with no uploadedFile therefore sends
     * only the text parts.
     */
    @Multipart
    @POST("addSendFileChat")
    fun sendFileChat(
        @Part(value = "chat_id") chatId: RequestBody?, @Part(value = "chat_to") chatTo: RequestBody?,
        @Part(value = "chat_from") chatFrom: RequestBody?, @Part uploadedFile: MultipartBody.Part?
    ): Call<ReplyFileResponse>


    /**
     * Adds chat_file_message as a fourth text part and otherwise matches sendFileChat. Both
     * methods parse into ReplyFileResponse.
     */
    @Multipart
    @POST("addSendFileChatv2")
    fun sendFileChatv2(
        @Part(value = "chat_id") chatId: RequestBody?,
        @Part(value = "chat_to") chatTo: RequestBody?,
        @Part(value = "chat_from") chatFrom: RequestBody?,
        @Part(value = "chat_file_message") chat_file_message: RequestBody?,
        @Part uploadedFile: MultipartBody.Part?
    ): Call<ReplyFileResponse>

}
