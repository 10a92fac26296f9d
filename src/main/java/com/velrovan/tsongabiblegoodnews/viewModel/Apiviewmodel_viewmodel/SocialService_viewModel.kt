/*
 * Exposes the app's social-service requests to the UI: saving, updating and deleting verse-linked
 * notes, fetching a user's data, registration, login, OTP, password and account-deletion flows.
 * Each method forwards its arguments unchanged, in the same order, to one shared SocialService_Rep
 * and hands back that repository's Retrofit Call. No method here calls execute or enqueue on that
 * Call, so the caller must run it and read the response. Some methods wrap the repository call in
 * runBlocking, which blocks the calling thread until the block returns the Call. The others call
 * the repository directly. The class keeps no state of its own beyond the repository, and the
 * methods need no call order.
 */
package com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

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
import com.velrovan.tsongabiblegoodnews.repository.api_rep.SocialService_Rep

import kotlinx.coroutines.runBlocking

import retrofit2.Call

/**
 * Subclassing AndroidViewModel gives the ViewModel a constructor that takes the Application, as
 * the framework's default AndroidViewModel factory expects.
 */
class SocialService_viewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Built once when the ViewModel is constructed and shared by every method, so all requests go
     * through the same repository for the ViewModel's lifetime.
     */
    val socialserviceRep: SocialService_Rep = SocialService_Rep()

    /**
     * All eleven parameters are String and are passed positionally, so a swapped pair here or in
     * the repository would compile and send values under the wrong field names.
     */
    fun socialServiceAddDatatoApi(
        typeid: String,
        device_id: String,
        device_type: String,
        app_name: String,
        notes: String,
        colorcode: String,
        version_id: String,
        book_num: String,
        chapter_num: String,
        verse_num: String,
        user_id: String
    ): Call<storedatatoApi> = runBlocking {
        socialserviceRep.StoreDataToServer(
            typeid,
            device_id,
            device_type,
            app_name,
            notes,
            colorcode,
            version_id,
            book_num,
            chapter_num,
            verse_num,
            user_id
            )
    }

    /**
     * A note is located by version_id, book_num, chapter_num and verse_num together with user_id.
     * The notes argument carries the new text.
     */
    fun UpdateNotes(
        version_id : String, book_num: String, chapter_num: String, verse_num: String, notes: String, user_id: String
    ): Call<noteUpdateEntity> = runBlocking {
        socialserviceRep.UpdateNotes(
            version_id, book_num, chapter_num, verse_num, notes, user_id
        )
    }

    /**
     * Takes the same verse coordinates as UpdateNotes with typeid in front, and forwards them in
     * that order to the repository's DeleteDatas.
     */
    fun DeleteDatas(
        typeid: String, version_id : String, book_num: String, chapter_num: String, verse_num: String, user_id: String
    ): Call<deleteStoredatas> = runBlocking {
        socialserviceRep.DeleteDatas(
            typeid, version_id, book_num, chapter_num, verse_num, user_id
        )
    }

    /**
     * Declared for Java callers because runBlocking throws InterruptedException if the blocked
     * thread is interrupted while waiting.
     */
    @Throws(InterruptedException::class)
    fun GetAllUserDatas(user_id: String): Call<getAllUserDatas> = runBlocking {
        socialserviceRep.GetAllUserDatas(user_id)
    }

    /**
     * From here down to UserLogin, the repository is called without runBlocking, so the Call is
     * returned straight from the caller's thread.
     */
    fun storedatats(user_id: String,library:String): Call<Storedatas> = socialserviceRep.storedatats(user_id,library)

    fun UserRegister(
        name: String,
        email: String,
        password: String,
        mobileNumber: String
    ): Call<registerEnitity> = socialserviceRep.UserRegister(
        name, email, password, mobileNumber
    )

    fun LoginServer(
        typeid: String,
        name: String,
        device_id: String,
        email: String,
        password: String,
        otp: String,
        oauth_id: String,
        profile_image_url: String
    ): Call<loginServer> = socialserviceRep.LoginServer(
        typeid, name, device_id, email, password, otp, oauth_id, profile_image_url
    )

    fun registerEmailVerfication(
        email: String
    ): Call<registerEmailVerfication> = socialserviceRep.registerEmailVerfication(
        email
    )

    fun passwordset_api(
        email: String,
        password: String
    ): Call<passwordset> = socialserviceRep.passwordset_api(
        email, password
    )

    fun ForgettenPassword(
        email: String,
    ): Call<forgettenPassword> = socialserviceRep.ForgettenPassword(
        email
    )

    fun deletuseraccount(
        user_id: String,
        reason_to_delete: String
    ): Call<deleteUserAccount> = socialserviceRep.deletuseraccount(
        user_id, reason_to_delete
    )


    fun Loginotp(
        email: String,
    ): Call<loginEmailVerification> = socialserviceRep.Loginotp(
        email
    )

    /**
     * Takes the same eight parameters in the same order as LoginServer, but it returns
     * Call<loginApi> and blocks through runBlocking.
     */
    fun UserLogin(
        typeid: String,
        name: String,
        device_id: String,
        email: String,
        password: String,
        otp: String,
        oauth_id: String,
        profile_image_url: String,
    ): Call<loginApi> = runBlocking {
        socialserviceRep.UserLogin(
        typeid,
        name,
        device_id,
        email,
        password,
        otp,
        oauth_id,
        profile_image_url,
    )
}
}
