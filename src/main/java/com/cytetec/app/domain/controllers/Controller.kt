/*
 * Declares the app's HTTP endpoints as Retrofit service interfaces, nested inside one container
 * interface so that each can be built on its own by a Retrofit instance. Most methods return
 * RxJava 1 Observables, which send their request only when subscribed; the push-notification
 * register and unregister methods return Call<Void>, which does nothing until executed or
 * enqueued. Most entity controllers pair a GET download, keyed by an ObjectId path segment with an
 * optional lastSyncDate and skip/take paging, with a PUT upload of a batch body answered by the
 * shared Response type. Paths without a leading slash resolve under the base URL's path, paths
 * with one replace it from the host root, and the purchase endpoints use absolute URLs that ignore
 * the base URL.
 */
package com.cytetec.app.domain.controllers

import com.cytetec.app.domain.model.SyncConfigurationResponse
import com.cytetec.app.domain.model.chat.MessageBody
import com.cytetec.app.domain.model.chat.QBStudent
import com.cytetec.app.domain.model.chat.gcm.RegisterRequestModel
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.model.classActivities.ClassTODOModel
import com.cytetec.app.domain.model.network.Response
import com.cytetec.app.domain.model.network.announcement.AddAnnouncementResponse
import com.cytetec.app.domain.model.network.attendance.AttendanceTypesDownload
import com.cytetec.app.domain.model.network.attendance.AttendanceTypesUpload
import com.cytetec.app.domain.model.network.attendance.AttendancesDownload
import com.cytetec.app.domain.model.network.attendance.AttendancesUpload
import com.cytetec.app.domain.model.network.behavior.BehaviorTypesDownload
import com.cytetec.app.domain.model.network.behavior.BehaviorTypesUpload
import com.cytetec.app.domain.model.network.behavior.BehaviorsDownload
import com.cytetec.app.domain.model.network.behavior.BehaviorsUpload
import com.cytetec.app.domain.model.network.change_email.ChangeEmailRequest
import com.cytetec.app.domain.model.network.classroom.ClassroomsDownload
import com.cytetec.app.domain.model.network.classroom.ClassroomsUpload
import com.cytetec.app.domain.model.network.configuration.ConfigurationsDownload
import com.cytetec.app.domain.model.network.configuration.ConfigurationsUpload
import com.cytetec.app.domain.model.network.configuration.InAppMessage
import com.cytetec.app.domain.model.network.configuration.MinVersionResponse
import com.cytetec.app.domain.model.network.grade.GradableItemsDownload
import com.cytetec.app.domain.model.network.grade.GradableItemsUpload
import com.cytetec.app.domain.model.network.grade.GradeCategoriesDownload
import com.cytetec.app.domain.model.network.grade.GradeCategoriesUpload
import com.cytetec.app.domain.model.network.grade.GradeTypesDownload
import com.cytetec.app.domain.model.network.grade.GradeTypesUpload
import com.cytetec.app.domain.model.network.grade.GradesDownload
import com.cytetec.app.domain.model.network.grade.GradesUpload
import com.cytetec.app.domain.model.network.image.DeletedImages
import com.cytetec.app.domain.model.network.image.ImageUpload
import com.cytetec.app.domain.model.network.image.UploadImageClassroomResponse
import com.cytetec.app.domain.model.network.image.UploadImageStudentResponse
import com.cytetec.app.domain.model.network.invite.InvitationsResponse
import com.cytetec.app.domain.model.network.invite.InviteUserByEmailRequest
import com.cytetec.app.domain.model.network.lesson.LessonsDownload
import com.cytetec.app.domain.model.network.lesson.LessonsUpload
import com.cytetec.app.domain.model.network.organization.OrganizationConfigResponse
import com.cytetec.app.domain.model.network.referral.RedeemPointsRequest
import com.cytetec.app.domain.model.network.referral.ReferralSignUpRequest
import com.cytetec.app.domain.model.network.referral.ReferralSignUpResponse
import com.cytetec.app.domain.model.network.seat.SeatsDownload
import com.cytetec.app.domain.model.network.seat.SeatsUpload
import com.cytetec.app.domain.model.network.student.StudentsDownload
import com.cytetec.app.domain.model.network.student.StudentsUpload
import com.cytetec.app.domain.model.network.teacher.TeacherModel
import com.cytetec.app.domain.model.network.token.AuthTokenResponse
import com.cytetec.app.domain.model.purchase.PurchaseVerificationRequest
import com.cytetec.app.domain.model.purchase.SubscriptionAccessTokenResponse
import com.cytetec.app.domain.model.purchase.SubscriptionInfoResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * The container declares no members itself; the suppression silences unused-declaration warnings
 * for nested interfaces or methods that no caller in the project references.
 */
@Suppress("unused")
interface Controller {

    // Auth Controllers

    interface AuthController {

        @FormUrlEncoded
        @POST("en/identity/connect/token")
        fun getAuthToken(@Header("Authorization") authorization: String?,
                         @Field("grant_type") grantType: String,
                         @Field("scope") scope: String,
                         @Field("externalToken") externalToken: String?,
                         @Field("loginProvider") loginProvider: String?,
                         @Field("email") email: String?,
                         @Field("firstName") firstName: String?,
                         @Field("lastName") lastName: String?
        ): Observable<AuthTokenResponse>
    }

    // Sync Controller

    interface SyncConfigurationController {
        /**
         * All four query values are non-null Strings, so every call sends version, userId,
         * uniqueToken and type.
         */
        @GET("api/configurationmanager/syncConfig")
        fun configuration(
                @Query("version") version: String,
                @Query("userId") userId: String,
                @Query("uniqueToken") uniqueToken: String,
                @Query("type") type: String
        ): Observable<SyncConfigurationResponse>

    }

    // Teacher Controller

    interface TeacherController {
        /**
         * The TeacherModel is serialized into the request body by the converter configured on the
         * Retrofit instance.
         */
        @PUT("api/teacher")
        fun upload(@Body body: TeacherModel): Observable<Response>
    }

    // Delete Data Controller

    interface DeleteDataController {
        /**
         * objectId is URL-encoded into the path; a null lastSyncDate drops that query key, sending
         * a bare api/teacher/delete/{id}.
         */
        @DELETE("api/teacher/delete/{ObjectId}")
        fun delete(@Path("ObjectId") objectId: String, @Query("lastSyncDate") lastSyncDate: String?): Observable<Boolean>
    }

    // Classroom Controller

    interface ClassroomController {

        /**
         * Each nullable query argument is left out when null. For example, objectId "abc", both
         * dates null, skip 0 and take 50 give api/classroom/abc?skip=0&take=50. Sending both skip
         * and take lets a caller page through the results.
         */
        @GET("api/classroom/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("imageLastSyncDate") imageLastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<ClassroomsDownload>

        /**
         * Classrooms go up in one PUT body; the reply is the shared Response model, not the saved
         * records.
         */
        @PUT("api/classroom")
        fun upload(@Body body: ClassroomsUpload): Observable<Response>
    }

    // Student Controller

    interface StudentController {

        /**
         * Same shape as the classroom download, including the separate imageLastSyncDate filter
         * for image changes.
         */
        @GET("api/student/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("imageLastSyncDate") imageLastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<StudentsDownload>

        /**
         * Uploads students as one batch body.
         */
        @PUT("api/student")
        fun upload(@Body body: StudentsUpload): Observable<Response>
    }

    // Configuration Controller

    interface ConfigurationController {

        /**
         * Unlike the classroom and student downloads, this one has no image sync date; only
         * lastSyncDate, skip and take can narrow the result.
         */
        @GET("api/configuration/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<ConfigurationsDownload>

        /**
         * Answers with the same Response type as every other upload here.
         */
        @PUT("api/configuration")
        fun upload(@Body body: ConfigurationsUpload): Observable<Response>
    }

    // Lesson Controller

    interface LessonController {

        /**
         * Nullable lastSyncDate, skip and take are dropped from the URL when null.
         */
        @GET("api/lesson/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<LessonsDownload>

        @PUT("api/lesson")
        fun upload(@Body body: LessonsUpload): Observable<Response>
    }

    // AttendanceType Controller

    interface AttendanceTypeController {

        /**
         * Follows the same ObjectId, lastSyncDate, skip and take contract as the other type
         * downloads.
         */
        @GET("api/attendancetype/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<AttendanceTypesDownload>

        @PUT("api/attendancetype")
        fun upload(@Body body: AttendanceTypesUpload): Observable<Response>
    }

    // Attendance Controller

    interface AttendanceController {

        /**
         * Passing null for skip and take sends no paging keys at all.
         */
        @GET("api/attendance/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<AttendancesDownload>

        @PUT("api/attendance")
        fun upload(@Body body: AttendancesUpload): Observable<Response>
    }

    // BehaviorType Controller

    interface BehaviorTypeController {

        /**
         * Takes the same parameters as the other downloads; only the resource segment and the
         * response type differ.
         */
        @GET("api/behaviortype/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<BehaviorTypesDownload>

        @PUT("api/behaviortype")
        fun upload(@Body body: BehaviorTypesUpload): Observable<Response>
    }

    // Behavior Controller

    interface BehaviorController {

        /**
         * Returns BehaviorsDownload for the given ObjectId and optional sync date.
         */
        @GET("api/behavior/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<BehaviorsDownload>

        @PUT("api/behavior")
        fun upload(@Body body: BehaviorsUpload): Observable<Response>
    }

    // GradeType Controller

    interface GradeTypeController {

        /**
         * Grade types download with the common sync and paging query keys.
         */
        @GET("api/gradetype/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<GradeTypesDownload>

        @PUT("api/gradetype")
        fun upload(@Body body: GradeTypesUpload): Observable<Response>
    }

    // GradeCategory Controller

    interface GradeCategoryController {

        /**
         * Grade categories download with the common sync and paging query keys.
         */
        @GET("api/gradecategory/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<GradeCategoriesDownload>

        @PUT("api/gradecategory")
        fun upload(@Body body: GradeCategoriesUpload): Observable<Response>
    }

    // GradableItem Controller

    interface GradableItemController {

        /**
         * Gradable items download with the common sync and paging query keys.
         */
        @GET("api/gradableitem/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<GradableItemsDownload>

        @PUT("api/gradableitem")
        fun upload(@Body body: GradableItemsUpload): Observable<Response>
    }

    // Grade Controller

    interface GradeController {

        /**
         * Grades download with the common sync and paging query keys.
         */
        @GET("api/grade/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<GradesDownload>

        @PUT("api/grade")
        fun upload(@Body body: GradesUpload): Observable<Response>
    }

    // Parents Controller

    interface ParentsController {

        /**
         * Takes no sync date or paging arguments, so each call asks for the teacher's whole list
         * of QBStudent entries.
         */
        @GET("api/parent/{teacherId}")
        fun parents(
                @Path("teacherId") teacherId: String
        ): Observable<List<QBStudent>>
    }

    // Seat Controller

    interface SeatController {

        /**
         * Seats download with the common sync and paging query keys.
         */
        @GET("api/seat/{ObjectId}")
        fun download(
                @Path("ObjectId") objectId: String,
                @Query("lastSyncDate") lastSyncDate: String?,
                @Query("skip") skip: Int?,
                @Query("take") take: Int?
        ): Observable<SeatsDownload>

        /**
         * Uploads seats as one batch body.
         */
        @PUT("api/seat")
        fun upload(@Body body: SeatsUpload): Observable<Response>
    }

    // Image Controller

    interface ImageController {

        /**
         * This method and uploadStudentImage hit the same PUT endpoint with the same body type.
         * They differ only in the model the reply is decoded into, so the caller picks the method
         * matching the response shape it expects.
         */
        @PUT("api/image")
        fun uploadClassroomImage(@Body body: ImageUpload): Observable<UploadImageClassroomResponse>

        /**
         * Decodes the shared api/image reply as UploadImageStudentResponse.
         */
        @PUT("api/image")
        fun uploadStudentImage(@Body body: ImageUpload): Observable<UploadImageStudentResponse>

        @HTTP(method = "DELETE", path = "api/image", hasBody = true)
        fun delete(@Body body: DeletedImages): Observable<Response>

        /**
         * The whole relative URL comes from the objectId argument, so a caller can fetch any path.
         * Path values are URL-encoded by default, which turns a slash in the argument into %2F.
         * The raw ResponseBody is returned unconverted, and the subscriber has to read it and
         * close it.
         */
        @GET("{url}")
        fun download(@Path("url") objectId: String): Observable<ResponseBody>
    }

    /**
     * The leading slash resolves this path from the host root. The Call must be executed or
     * enqueued, and a Void body means the reply content is discarded.
     */
    interface RegisterToGCM {

        @POST("/api/pushnotification/teacher/register")
        fun register(@Body body: RegisterRequestModel): Call<Void>

    }

    interface UnRegisterGCM {

        /**
         * When installationId is null the query key is omitted, and the POST goes out with no
         * installation id.
         */
        @POST("/api/pushnotification/teacher/unregister")
        fun unregister(@Query("installationId") installationId: String?): Call<Void>

    }

    interface SendMessagePushNotification {

        /**
         * The MessageBody is serialized as the request body. Subscribers can only react to
         * completion or error, because the Void result carries no payload.
         */
        @POST("/api/pushnotification/send")
        fun sendMessage(@Body messageBody: MessageBody): Observable<Void>

    }

    interface ReferralCode {

        /**
         * The reply is converted to a String by whichever converter the Retrofit instance
         * provides.
         */
        @GET("/api/GetReferralCode/{parseId}")
        fun getReferralCode(@Path("parseId") parseId: String): Observable<String>

    }

    interface ReferralSignUp {

        /**
         * Posts the signup request and decodes a ReferralSignUpResponse.
         */
        @POST("/api/invitation/teacher/signup")
        fun registerReferralRequest(@Body body: ReferralSignUpRequest): Observable<ReferralSignUpResponse>

    }

    interface RedeemPoints {

        /**
         * The server's reply is decoded as a single Boolean.
         */
        @POST("/api/invitation/teacher/redeem")
        fun redeem(@Body body: RedeemPointsRequest): Observable<Boolean>

    }

    interface CancelRedeem {

        /**
         * Retrofit binds path placeholders by the annotation's name, so the Kotlin parameter
         * parseId fills {parseUserId}.
         */
        @POST("/api/cancelredeem/{parseUserId}")
        fun cancel(@Path("parseUserId") parseId: String): Observable<Boolean>

    }

    interface OrganizationConfiguration {

        /**
         * The URL template fixes the order of the two segments, organization first and then
         * parseId.
         */
        @GET("api/OrganizationConf/{organizationId}/{parseId}")
        fun getOrganizationConfiguration(@Path("organizationId") organizationId: String,
                                         @Path("parseId") parseId: String): Observable<OrganizationConfigResponse>

    }

    interface SendAnnouncement {

        /**
         * An AddAnnouncementResponse value is serialized here as the request body; the reply is a
         * Boolean.
         */
        @POST("api/teacher/sendAnnouncement")
        fun sendAnnouncement(@Body body: AddAnnouncementResponse): Observable<Boolean>

    }

    interface ChangeEmail {

        /**
         * The reply body is decoded as a plain Int.
         */
        @POST("/api/account/changeEmail")
        fun change(@Body body: ChangeEmailRequest): Observable<Int>

    }

    interface GetAppMinVersion {

        /**
         * type fills the single path segment after minimumVersion.
         */
        @GET("/api/minimumVersion/{type}")
        fun getMinVersion(@Path("type") type: String): Observable<MinVersionResponse>

    }

    interface GetSchoolSubscriptionExpiration {

        /**
         * parseId is sent as a query parameter, and the result is decoded as a Boolean.
         */
        @GET("/api/account/teacherSchoolSubscriptionExpiration")
        fun getSchoolSubscriptionExpiration(@Query("parseId") parseId: String): Observable<Boolean>

    }

    interface GetInAPPMessage {

        /**
         * The parameter countyCode is bound to the query key countryCode, and both keys are always
         * sent.
         */
        @GET("/api/account/InAppMessages")
        fun getAPPInMessage(@Query("email") email: String, @Query("countryCode") countyCode: String): Observable<InAppMessage>

    }

    interface SetAPPInMessage {

        /**
         * Sent as a POST with no body; all three values go in the query string, and seen is
         * rendered as true or false.
         */
        @POST("/api/account/InAppMessages")
        fun setAPPInMessageSeenStatus(
                @Query("email") email: String,
                @Query("inAppMessageId") inAppMessageId: String,
                @Query("seen") seen: Boolean
        ): Observable<InAppMessage>

    }

    interface SendInvitations {

        /**
         * Sends the InviteUserByEmailRequest body and decodes an InvitationsResponse.
         */
        @POST("/api/invitation/inviteUsers")
        fun sendInvitations(@Body body: InviteUserByEmailRequest): Observable<InvitationsResponse>

    }

    interface ClassAnnouncements {

        /**
         * Fetches every announcement for one class, with no paging, as a mutable list.
         */
        @GET("/api/classAnnouncements")
        fun getAnnouncements(@Query("classId") classId: String
        ): Observable<MutableList<ClassAnnouncementModel>>

        /**
         * Add, edit and delete each post a whole ClassAnnouncementModel. Add and edit return the
         * model as the server sends it back.
         */
        @POST("/api/addClassAnnouncement")
        fun postAnnouncement(@Body body: ClassAnnouncementModel): Observable<ClassAnnouncementModel>

        @POST("/api/editClassAnnouncement")
        fun editAnnouncement(@Body body: ClassAnnouncementModel): Observable<ClassAnnouncementModel>

        /**
         * Deletion also posts the full model rather than an id and reports the outcome as a
         * Boolean.
         */
        @POST("/api/deleteClassAnnouncement")
        fun deleteAnnouncement(@Body body: ClassAnnouncementModel): Observable<Boolean>
    }

    interface ClassDiscussions {

        /**
         * Fetches every discussion for one class as a mutable list.
         */
        @GET("/api/classDiscussions")
        fun getDiscussions(@Query("classId") classId: String
        ): Observable<MutableList<ClassDiscussionModel>>

        /**
         * Posts a new discussion and returns the model the server echoes back.
         */
        @POST("/api/addClassDiscussion")
        fun postDiscussion(@Body body: ClassDiscussionModel): Observable<ClassDiscussionModel>

        /**
         * Edits post the full model and decode the updated one from the reply.
         */
        @POST("/api/editClassDiscussion")
        fun editDiscussion(@Body body: ClassDiscussionModel): Observable<ClassDiscussionModel>

        /**
         * Posts the model to delete it, with a Boolean result.
         */
        @POST("/api/deleteClassDiscussion")
        fun deleteDiscussion(@Body body: ClassDiscussionModel): Observable<Boolean>
    }

    interface ClassToDo {

        /**
         * Fetches every to-do entry for one class as a mutable list.
         */
        @GET("/api/classToDoList")
        fun getToDoList(@Query("classId") classId: String
        ): Observable<MutableList<ClassTODOModel>>

        /**
         * Posts a new to-do entry and returns the server's copy.
         */
        @POST("/api/addClassTodoList")
        fun postToDoList(@Body body: ClassTODOModel): Observable<ClassTODOModel>

        /**
         * The path's casing is written as the server route expects it and differs from the add and
         * delete routes.
         */
        @POST("/api/editClasstoDoList")
        fun editToDoList(@Body body: ClassTODOModel): Observable<ClassTODOModel>

        /**
         * Posts the whole ClassTODOModel to delete it, with a Boolean result.
         */
        @POST("/api/deleteClassTodoList")
        fun deleteToDoList(@Body body: ClassTODOModel): Observable<Boolean>
    }

    interface AdsType {

        /**
         * A GET keyed by objectId whose reply is decoded as a plain Int.
         */
        @GET("api/account/UpdateUserAdsType")
        fun getAdsType(@Query("objectId") objectId: String): Observable<Int>
    }

    /**
     * Mixes absolute URLs on Google's OAuth and Android Publisher hosts with a relative path on
     * the app's own base URL.
     */
    interface PurchaseController {

        /**
         * An absolute URL overrides the base URL. grant_type is fixed in the template, and
         * client_id and refresh_token are appended after it as query keys. With no body parameter,
         * everything is carried in the URL.
         */
        @POST("https://oauth2.googleapis.com/token?grant_type=refresh_token")
        fun getSubscriptionAccessToken(@Query("client_id") clientId: String,
                                       @Query("refresh_token") refreshToken: String
        ): Observable<SubscriptionAccessTokenResponse>

        /**
         * The four arguments fill the package, subscription id and purchase token segments, plus
         * the access_token query key. The access token is an OAuth token such as the one returned
         * by the token endpoint above.
         */
        @GET("https://androidpublisher.googleapis.com/androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{subscriptionId}/tokens/{token}")
        fun getSubscriptionInfo(@Path("packageName") packageName: String,
                                @Path("subscriptionId") subscriptionId: String,
                                @Path("token") token: String,
                                @Query("access_token") accessToken: String
        ): Observable<SubscriptionInfoResponse>

        /**
         * With a leading slash and no host, this path resolves against the app's own server root
         * instead of Google's hosts.
         */
        @POST("/api/purchaseToken/addValidate")
        fun verifyPurchase(@Body body: PurchaseVerificationRequest): Observable<Boolean>

    }


}
