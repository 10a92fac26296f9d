/*
 * Declares the Retrofit endpoints the app calls on its server and builds clients for them. GET
 * methods send their arguments as URL query parameters, and @FormUrlEncoded POST methods send them
 * as form fields. The key sent on the wire is the string inside @Query or @Field, not the Kotlin
 * parameter name. The companion turns this interface into a client through create(). It reads
 * baseUrl at that moment and attaches a Gson converter, so each response body is parsed into the
 * model type named in the method's Call.
 */
package com.velrovan.tsongabiblegoodnews.apiServices

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.GetAllUserDatas.getAllUserDatas
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginEntity.loginApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.LoginMailVerification.loginEmailVerification
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.Register.registerEnitity
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.RegisterEmailVerfication.registerEmailVerfication
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.StoreUserDatas.storedatatoApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.datasStore.Storedatas
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.deleteAccountApi.deleteUserAccount
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.delete_dataFromApi.deleteStoredatas
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.noteUpdateApi.noteUpdateEntity
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.passwordSet.passwordset
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.SocialService_Api.serverLogin.loginServer
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.festivalUpdateApi.CalendarFestivalUpdateEntity
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.calendar.getAlldataApi.festivalstorage
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.chapterwisevideo.chapterwisevideo
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.cmmentrybible.commentrybible
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.fontFamilyApi.fontFamilyApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.forgetten_password.forgettenPassword
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.alarmToneCategoryApi.alarmToneCategoryApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.searchpopularsongListApi.searchpopularsongListApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.musicPlayer_models.songDetailListApi.songDetailListApi
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.getPlan_readingPlan.getplans
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.planHitcount.planhitcount
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.plansbycategorys.planbycategories
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingPlancategoryList.readingplancategoryList
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.readingplan_search.readingplan_search
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.relatedplans
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reportApi.report_Api
import com.velrovan.tsongabiblegoodnews.model.adsManager
import com.velrovan.tsongabiblegoodnews.model.homebanner
import com.velrovan.tsongabiblegoodnews.model.imagecatapp
import com.velrovan.tsongabiblegoodnews.model.imagecatergories
import com.velrovan.tsongabiblegoodnews.model.searchmovieList.searchmovieList
import com.velrovan.tsongabiblegoodnews.model.textquotesApi
import com.velrovan.tsongabiblegoodnews.model.updateDeviceToken
import com.velrovan.tsongabiblegoodnews.modell.video.videolist
import com.velrovan.tsongabiblegoodnews.navigation.audiobible
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's server. Every call only builds a Call; nothing is sent until execute() or enqueue().
 */
interface Api {

    // app configuration, ads and device token
    @GET("app/config")
    fun audiobible(@Query("iosbundleid") iosbundleid: String, @Query("iosappleid") iosappleid: String,
                   @Query("package_name") package_name: String, @Query("responcetype") responcetype: String): Call<audiobible>

    /**
     * Keyed by the package name only, unlike audiobible, which also sends the iOS identifiers. The
     * wire key is spelled responcetype, exactly as in audiobible, so that string must stay as it
     * is even if the Kotlin parameter is renamed.
     */
    @GET("app/ads")
    fun getAds(@Query("package_name") package_name: String, @Query("responcetype") responcetype: String): Call<adsManager>

    @FormUrlEncoded
    @POST("device/token")
    fun sendPosts(@Field("app_id") app_id: Int, @Field("is_active") is_active: Int, @Field("device_id") device_id: String,
                  @Field("device_token") device_token: String, @Field("fcm_token") fcm_token: String,
                  @Field("device_type") device_type: String, @Field("debug_mode") debug_mode: String,
                  @Field("app_name") app_name: String, @Field("app_version_code") app_version_code: String,
                  @Field("user_id") user_id: String, @Field("email") email: String, @Field("app_version") app_version: String,
                  @Field("language_code") language_code: String, @Field("country_code") country_code: String): Call<updateDeviceToken>

    /**
     * lang is passed through exactly as given. The reply is parsed into homebanner, not into the
     * homebannerData rows that bannerDao stores.
     */
    @GET("app/banners")
    fun gethomebannerApi(@Query("package_name") package_name: String, @Query("lang") lang: String): Call<homebanner>

    // calendar of festivals and reports
    @GET("calendar/festivals")
    fun getcalendar(@Query("app_id") app_id: String, @Query("year") year: String,
                    @Query("fetch_year") fetch_year: String, @Query("festival_type") festival_type: String): Call<festivalstorage>

    /**
     * Both values are Strings, so a numeric calendar version must be converted to text by the
     * caller. Retrofit URL-encodes each value.
     */
    @GET("calendar/update")
    fun UpdateCalendarApi(@Query("calendar_id") calendar_id: String, @Query("calendar_version") calendar_version: String): Call<CalendarFestivalUpdateEntity>

    /**
     * The title and message are form-encoded, so spaces, newlines and symbols in the message reach
     * the server intact.
     */
    @FormUrlEncoded
    @POST("report")
    fun reportApi(@Field("image_id") image_id: String, @Field("device_id") device_id: String,
                  @Field("report_title") report_title: String, @Field("report_message") report_message: String): Call<report_Api>

    // videos, quotes, images and wallpapers
    @GET("video/categories")
    fun video(@Query("app_id") app_id: String, @Query("page") page: String): Call<imagecatapp>

    /**
     * The Kotlin name video_category_id is sent under the key category_id, the same key
     * quotes/list and image/list use. page is a String, so callers pass the page number as text,
     * e.g. "2".
     */
    @GET("video/list")
    fun videoplay(@Query("category_id") video_category_id: String, @Query("page") page: String): Call<videolist>

    /**
     * Selects the video for one chapter by version, book and chapter, all sent as text.
     */
    @GET("video/chapter")
    fun chapterwiseVideoApi(@Query("version_id") version_id: String, @Query("book_id") book_id: String,
                            @Query("chapter_id") chapter_id: String): Call<chapterwisevideo>

    /**
     * Same path, keys and return type as Textquotes1 below, so the two methods build identical
     * requests.
     */
    @GET("quotes/categories")
    fun Textquotes(@Query("app_id") app_id: String, @Query("page") page: String): Call<imagecatapp>

    /**
     * Identical to Textquotes. A change to the path or keys of one leaves the other as it was.
     */
    @GET("quotes/categories")
    fun Textquotes1(@Query("app_id") app_id: String, @Query("page") page: String): Call<imagecatapp>

    /**
     * quotes_category_id goes out under the key category_id.
     */
    @GET("quotes/list")
    fun Textedit(@Query("category_id") quotes_category_id: String): Call<textquotesApi>

    /**
     * Same request as Wallpaper_cat: image/categories with app_id, parsed into imagecatapp.
     */
    @GET("image/categories")
    fun Image_Ca(@Query("app_id") app_id: String): Call<imagecatapp>

    /**
     * Parsed into imagecatergories, the same model type the popup-image sync checks for result "1"
     * and reads data from.
     */
    @GET("image/list")
    fun Image_Show(@Query("category_id") category_id: String): Call<imagecatergories>

    /**
     * Shares its path and key with Image_Ca, so both calls receive the same category list for the
     * same app_id.
     */
    @GET("image/categories")
    fun Wallpaper_cat(@Query("app_id") app_id: String): Call<imagecatapp>

    /**
     * Identical request and model to Image_Show.
     */
    @GET("image/list")
    fun Image_Show1(@Query("category_id") category_id: String): Call<imagecatergories>

    // commentary and fonts
    @GET("commentary")
    fun commentrybibledatas(@Query("app_id") app_id: String, @Query("book_number") book_number: String,
                            @Query("chapter_number") chapter_number: String): Call<commentrybible>

    /**
     * Fonts are chosen by package name and language code. This interface method shares its name
     * with a companion factory but takes two query parameters.
     */
    @GET("fonts")
    fun FontFamilyApi(@Query("package_name") package_name: String, @Query("language_code") language_code: String): Call<fontFamilyApi>

    // reading plans (the plan days come through the Volley request of plan/plan_detail_by_plan_id)
    @GET("plan/categories")
    fun readingplancategoryList(@Query("package_name") package_name: String): Call<readingplancategoryList>

    /**
     * number_of_days is sent as text, so a day count such as 7 is passed as "7".
     */
    @GET("plan/list")
    fun getplanslist(@Query("package_name") package_name: String, @Query("number_of_days") number_of_days: String): Call<getplans>

    /**
     * Returns the plans of one category id; the result model is planbycategories.
     */
    @GET("plan/by_category")
    fun planbycategories(@Query("category_id") category_id: String): Call<planbycategories>

    /**
     * The search text travels under the key plan_search and is URL-encoded, so spaces and symbols
     * in the query are safe to pass.
     */
    @GET("plan/search")
    fun plan_search(@Query("plan_search") plan_search: String): Call<readingplan_search>

    /**
     * Related plans are looked up by a single plan id.
     */
    @GET("plan/related")
    fun api_for_reletedplan(@Query("plan_id") plan_id: String): Call<relatedplans>

    /**
     * Records one view of a plan. The user id, device id and country code are all sent as form
     * fields with it.
     */
    @FormUrlEncoded
    @POST("plan/hitcount")
    fun apiPlanHitcount(@Field("user_id") user_id: String, @Field("device_id") device_id: String,
                        @Field("country_code") country_code: String, @Field("plan_id") plan_id: String): Call<planhitcount>

    // accounts and the user's stored library
    @FormUrlEncoded
    @POST("user/register")
    fun UserRegister(@Field("name") name: String, @Field("email") email: String,
                     @Field("password") password: String, @Field("mobile_number") mobileNumber: String): Call<registerEnitity>

    /**
     * Only the email is sent; the reply is parsed into registerEmailVerfication.
     */
    @FormUrlEncoded
    @POST("user/register_otp")
    fun registerEmailVerfication(@Field("email") email: String): Call<registerEmailVerfication>

    /**
     * Only the email is sent; the reply is parsed into loginEmailVerification.
     */
    @FormUrlEncoded
    @POST("user/login_otp")
    fun Loginotp(@Field("email") email: String): Call<loginEmailVerification>

    /**
     * One login endpoint for every typeid. Fields that do not apply to a given type must still be
     * sent, because none of them is nullable.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun UserLogin(@Field("typeid") typeid: String, @Field("name") name: String, @Field("device_id") device_id: String,
                  @Field("email") email: String, @Field("password") password: String, @Field("otp") otp: String,
                  @Field("oauth_id") oauth_id: String, @Field("profile_image_url") profile_image_url: String): Call<loginApi>

    /**
     * Same path and fields as UserLogin but parsed into loginServer, so the same reply maps onto a
     * different model. Gson skips JSON keys the model lacks and leaves absent fields null or
     * default.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun LoginServer(@Field("typeid") typeid: String, @Field("name") name: String, @Field("device_id") device_id: String,
                    @Field("email") email: String, @Field("password") password: String, @Field("otp") otp: String,
                    @Field("oauth_id") oauth_id: String, @Field("profile_image_url") profile_image_url: String): Call<loginServer>

    /**
     * Sends only the email address.
     */
    @FormUrlEncoded
    @POST("user/forgot_password")
    fun ForgettenPassword(@Field("email") email: String): Call<forgettenPassword>

    /**
     * The new password is a plain form field. Whether it is encrypted in transit depends on the
     * scheme of baseUrl.
     */
    @FormUrlEncoded
    @POST("user/set_password")
    fun passwordset_api(@Field("email") email: String, @Field("password") password: String): Call<passwordset>

    /**
     * The reason is free text and is form-encoded along with the user id.
     */
    @FormUrlEncoded
    @POST("user/delete_account")
    fun deletuseraccount(@Field("user_id") user_id: String, @Field("reason_to_delete") reason_to_delete: String): Call<deleteUserAccount>

    /**
     * One endpoint for several kinds of verse data, distinguished by typeid. Every field is
     * required as a String, so unused ones, such as notes for a kind without a note, must still be
     * filled.
     */
    @FormUrlEncoded
    @POST("user/data/add")
    fun AddUserDataToServer(@Field("typeid") typeid: String, @Field("device_id") device_id: String,
                            @Field("device_type") device_type: String, @Field("app_name") app_name: String,
                            @Field("notes") notes: String, @Field("colorcode") colorcode: String,
                            @Field("version_id") version_id: String, @Field("book_num") book_num: String,
                            @Field("chapter_num") chapter_num: String, @Field("verse_num") verse_num: String,
                            @Field("user_id") user_id: String): Call<storedatatoApi>

    /**
     * The note is identified by its version, book, chapter and verse numbers plus the user, not by
     * a row id, much as Note_dao finds a note by book, chapter and verse.
     */
    @FormUrlEncoded
    @POST("user/data/update_note")
    fun UpdateNotes(@Field("version_id") version_id: String, @Field("book_num") book_num: String,
                    @Field("chapter_num") chapter_num: String, @Field("verse_num") verse_num: String,
                    @Field("notes") notes: String, @Field("user_id") user_id: String): Call<noteUpdateEntity>

    /**
     * typeid is sent with the verse address, as in AddUserDataToServer, so the same address can
     * carry entries of several kinds.
     */
    @FormUrlEncoded
    @POST("user/data/delete")
    fun DeleteDatas(@Field("typeid") typeid: String, @Field("version_id") version_id: String,
                    @Field("book_num") book_num: String, @Field("chapter_num") chapter_num: String,
                    @Field("verse_num") verse_num: String, @Field("user_id") user_id: String): Call<deleteStoredatas>

    /**
     * All stored data for one user comes back in a single getAllUserDatas body.
     */
    @GET("user/data")
    fun getUserAllData(@Query("user_id") user_id: String): Call<getAllUserDatas>

    /**
     * The whole library travels as one String field. The caller serializes it before the call, and
     * form encoding escapes its characters.
     */
    @FormUrlEncoded
    @POST("user/library")
    fun storeDatas(@Field("user_id") user_id: String, @Field("library") library: String): Call<Storedatas>

    // music player and alarm tones (app_id: the music app id, or the sound app id for tones)
    @GET("music/albums")
    fun musicAlbums(@Query("app_id") app_id: String): Call<searchmovieList>

    /**
     * musicSongs and alarmToneSongs are the two calls parsed into songDetailListApi, so any change
     * to that model affects both.
     */
    @GET("music/songs")
    fun musicSongs(@Query("app_id") app_id: String, @Query("movie_id") movie_id: String,
                   @Query("singer_name") singer_name: String): Call<songDetailListApi>

    /**
     * Returns the same searchmovieList model as musicAlbums, so search results and the album list
     * can be handled alike.
     */
    @GET("music/search_movies")
    fun searchMovies(@Query("app_id") app_id: String, @Query("search") search: String): Call<searchmovieList>

    /**
     * The search text is URL-encoded under the key search.
     */
    @GET("music/search_songs")
    fun searchPopularSongs(@Query("app_id") app_id: String, @Query("search") search: String): Call<searchpopularsongListApi>

    /**
     * For tones, app_id carries the sound app id rather than the music app id.
     */
    @GET("alarmtone/categories")
    fun alarmToneCategories(@Query("app_id") app_id: String): Call<alarmToneCategoryApi>

    /**
     * last_song_id is sent exactly as given, as text; the caller decides which stored song id to
     * pass.
     */
    @GET("alarmtone/songs")
    fun alarmToneSongs(@Query("category_id") category_id: String, @Query("last_song_id") last_song_id: String): Call<songDetailListApi>

    /**
     * baseUrl is a mutable var shared by all callers. Setting it affects only instances built
     * after the change; clients already returned keep their old URL.
     */
    companion object {
        /**
         * The one setting for the server: the system property server.url when set (tests and the
         * launcher set it to the running replacement), else this machine's port 8080.
         */
        var baseUrl: String = System.getProperty("server.url") ?: "http://localhost:8080/"

        // Retrofit's baseUrl throws IllegalArgumentException if the value is not an HTTP URL or
        // has a path that does not end in '/'. For example, a path of /api fails, while /api/
        // works.
        private fun create(): Api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)

        // The seven factories are interchangeable. Each one calls create() and returns a fresh
        // Retrofit client with the same base URL and converter, so the name a caller picks changes
        // nothing about the requests.
        fun liveserverolybible(): Api = create()
        fun audioinstance(): Api = create()
        fun getAdsinstance(): Api = create()
        fun commentrybibleApi(): Api = create()
        fun SocialLoginAndStoreDatas(): Api = create()
        fun readingplanApi(): Api = create()
        // This companion function is separate from the interface method FontFamilyApi: the
        // companion version takes no arguments and returns an Api.
        fun FontFamilyApi(): Api = create()
    }
}
