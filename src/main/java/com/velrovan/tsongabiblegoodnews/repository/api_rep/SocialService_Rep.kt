/*
 * Wraps one social-service Api and forwards every call to it. Each method passes its String
 * arguments, in the same order, to an Api method and returns the Retrofit Call without running it.
 * The calls cover verse-keyed user data (store, note update, delete, fetch all), library storage,
 * registration, e-mail verification, login, password set and reset, and account deletion. The only
 * shared state is SocialServiceApi. Nothing is sent until the caller executes or enqueues the
 * Call, and each Call can run only once.
 */
package com.velrovan.tsongabiblegoodnews.repository.api_rep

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
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.forgetten_password.forgettenPassword
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import retrofit2.Call

class SocialService_Rep {
    /**
     * This is a var, and every method reads it at call time, so assigning another Api here
     * redirects all later requests.
     */
    var SocialServiceApi: Api = Api.SocialLoginAndStoreDatas()
    /**
     * The eleven parameters are non-null Strings. Book, chapter and verse numbers must reach it
     * already formatted as text, and empty fields are still sent.
     */
    fun StoreDataToServer(
        typeid: String,
        device_id:String,
        device_type:String,
        app_name: String,
        notes: String,
        colorcode:String,
        version_id:String,
        book_num:String,
        chapter_num:String,
        verse_num:String,
        user_id:String):Call<storedatatoApi>{
        return SocialServiceApi.AddUserDataToServer(typeid,device_id,device_type,app_name,notes,colorcode,version_id,book_num,chapter_num,verse_num,user_id)
    }

    /**
     * Unlike store and delete, this takes no typeid. It names the entry by version, book, chapter,
     * verse and user id only, and carries the new notes text.
     */
    fun UpdateNotes( version_id:String,
                     book_num:String,
                     chapter_num:String,
                     verse_num:String,
                     notes: String,
                     user_id:String):Call<noteUpdateEntity>{
        return SocialServiceApi.UpdateNotes(version_id,book_num,chapter_num,verse_num,notes,user_id)
    }

    /**
     * This uses typeid and the same version/book/chapter/verse/user key as StoreDataToServer. It
     * has no device, app or color fields.
     */
    fun DeleteDatas(
        typeid: String,version_id:String,
        book_num:String,
        chapter_num:String,
        verse_num:String,
                                    user_id:String): Call<deleteStoredatas> {
        return SocialServiceApi.DeleteDatas(typeid,version_id,book_num,chapter_num,verse_num, user_id)
    }

    /**
     * Only the user id is sent. The response type getAllUserDatas holds whatever the server
     * returns for that user.
     */
    fun GetAllUserDatas(
                                    user_id:String): Call<getAllUserDatas> {
        return SocialServiceApi.getUserAllData(user_id)
    }

    /**
     * Sends a single library string per user through storeDatas.
     */
    fun storedatats(
                               user_id: String,
                               library: String
     ): Call<Storedatas> {
        return SocialServiceApi.storeDatas(user_id,library)
    }

    /**
     * The four registration fields are passed straight through. Any checking of the e-mail or
     * password is left to the caller or the server.
     */
    fun UserRegister(
        name:String,
        email:String,
        password:String,
        mobileNumber:String
    ): Call<registerEnitity> {
        return SocialServiceApi.UserRegister(name, email, password, mobileNumber)
    }

    /**
     * This has the same eight parameters, in the same order, as UserLogin. It calls LoginServer
     * and yields a loginServer response instead. Fields that do not apply must still be given as
     * Strings.
     */
    fun LoginServer(
        typeid: String,
        name:String,
        device_id:String,
        email:String,
        password:String,
        otp:String,
        oauth_id:String,
        profile_image_url:String
    ): Call<loginServer> {
        return SocialServiceApi.LoginServer(typeid,name,device_id,email,password,otp,oauth_id,profile_image_url)
    }

    /**
     * Sends only the e-mail address, for verification during registration.
     */
    fun registerEmailVerfication(
        email: String
    ): Call<registerEmailVerfication> {
        return SocialServiceApi.registerEmailVerfication(email)
    }

    /**
     * Sends the e-mail and the new password together in one request.
     */
    fun passwordset_api(
                        email: String,
                        password: String): Call<passwordset> {
        return SocialServiceApi.passwordset_api(email,password)
    }

    /**
     * This takes only an e-mail, unlike passwordset_api, which also needs the password.
     */
    fun ForgettenPassword(
        email: String
    ): Call<forgettenPassword> {
        return SocialServiceApi.ForgettenPassword(email)
    }

    /**
     * Sends the user id together with a free-text reason.
     */
    fun deletuseraccount(
                        user_id: String,
                        reason_to_delete: String): Call<deleteUserAccount> {
        return SocialServiceApi.deletuseraccount(user_id,reason_to_delete)
    }


    /**
     * This is the login-side e-mail call. It hits Loginotp rather than registerEmailVerfication
     * and returns loginEmailVerification.
     */
    fun Loginotp(
        email: String): Call<loginEmailVerification> {
        return SocialServiceApi.Loginotp(email)
    }
    /**
     * Its arguments match LoginServer, but it calls UserLogin and returns loginApi, so callers
     * choose by the response type they need.
     */
    fun UserLogin(
        typeid: String,
        name:String,
        device_id:String,
        email:String,
        password:String,
        otp:String,
        oauth_id:String,
        profile_image_url:String
    ): Call<loginApi> {
        return SocialServiceApi.UserLogin(typeid,name,device_id,email,password,otp,oauth_id,profile_image_url)
    }



}
