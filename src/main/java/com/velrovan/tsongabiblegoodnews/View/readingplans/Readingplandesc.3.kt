/*
 * Wraps the reading-plan screen's background work, covering reminder alarms, the plan-detail
 * download, a usage ping and the related-plans lookup. Network calls go through Retrofit callbacks
 * or a shared Volley queue and finish asynchronously. Results reach the UI through MutableState
 * flags and lists, or through ViewModels fetched from MainActivity's store. setAlarm and
 * removeAlarm must build matching broadcast PendingIntents from the same reminder id for
 * cancellation to work.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.planHitcount.planhitcount
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.Data
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.relatedplans
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.readingplan_reminder_Entity
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import com.velrovan.tsongabiblegoodnews.readingplan_reminder.ReminderAlarmReceiver
import com.velrovan.tsongabiblegoodnews.view.utils
import com.velrovan.tsongabiblegoodnews.viewModel.Apiviewmodel_viewmodel.readingplancategory_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readplan_planDetails_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Reading plan description helpers: removes and sets alarms for reading reminders,
// sends plan detail requests, records plan hit counts, and loads related plans
// into shared state.

fun relatedplansApi(
    mainActivity: MainActivity,
    plan_id: String,
    relatedplanApicall: MutableState<Boolean>,
    relatedplanList: MutableState<ArrayList<com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reading_plan.relatedPlan.Data>>,

    ) {
    // Both the shared relatedplansapi collection and the caller's list are emptied before the
    // request, so a plan whose lookup fails or returns nothing shows an empty list rather than the
    // previous plan's.
    relatedplansapi.clear()
    relatedplanList.value.clear() //To clear the previous data(flashy screen issue)

    val viewmodelowners: ViewModelStoreOwner = mainActivity

    val readingPlanCategoryviewmodel = ViewModelProvider(viewmodelowners).get(
        readingplancategory_viewmodel::class.java
    )
    val readplanPlandetailsViewmodel_obj = ViewModelProvider(viewmodelowners).get(
        readplan_planDetails_viewmodel::class.java
    )

    // The call is asynchronous; relatedplanApicall acts as a loading flag and is set false on
    // every outcome.
    readingPlanCategoryviewmodel.relatedplanApiviewmodel(plan_id)
        .enqueue(object : Callback<relatedplans?> {


            override fun onResponse(
                call: Call<relatedplans?>,
                response: Response<relatedplans?>
            ) {

                // The elvis treats missing data as size 0, which is what makes the !! on the next
                // line hold; for example, result "1" with three items appends three, while result
                // "1" with an empty or null list falls to the else branch.
                if (response.body()?.result == "1" && (response.body()?.data?.size
                        ?: 0) > 0
                ) {

                    relatedplanList.value.addAll(response.body()!!.data!!)
                    relatedplanApicall.value = false


                } else {
                    relatedplanApicall.value = false

                }


            }


            // A network or parsing failure leaves the list empty and only clears the loading flag.
            override fun onFailure(call: Call<relatedplans?>, t: Throwable) {

                relatedplanApicall.value = false


            }


        })
}

/**
 * Schedules an exact, user-visible alarm at reminderTimeStamp in wall-clock milliseconds, carrying
 * the serialized reminder to ReminderAlarmReceiver.
 */
fun setAlarm(taskInfo: readingplan_reminder_Entity,mainActivity: MainActivity, reminderTimeStamp:Long) {
    val alarmManager = mainActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(mainActivity, ReminderAlarmReceiver::class.java).apply {
        putExtra("task_info", taskInfo as Serializable)
    }
    // The request code is the reminder id, so each reminder gets its own alarm;
    // FLAG_UPDATE_CURRENT replaces the extras when the same id is scheduled again.
    val pendingIntent = PendingIntent.getBroadcast(
        mainActivity,
        taskInfo.id, // Unique ID for each alarm
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )


    val alarmClickIntent = Intent(mainActivity, MainActivity::class.java)

    // Tapping the alarm-clock entry in the system UI opens MainActivity.
    val alarmClickPendingIntent = PendingIntent.getActivity(
        mainActivity,
        taskInfo.id,
        alarmClickIntent,
        PendingIntent.FLAG_IMMUTABLE
    )


    val alarmClockInfo = AlarmManager.AlarmClockInfo(
        reminderTimeStamp,
        alarmClickPendingIntent
    )


    // AlarmManager replaces any pending alarm whose PendingIntent matches, so rescheduling a
    // reminder moves it rather than adding a second one.
    alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)


}


/**
 * Created on first use and reused by every later newvoley call; the application context keeps the
 * queue from holding on to an activity.
 */
private var planDetailsQueue: RequestQueue? = null

private fun planDetailsRequestQueue(context: Context): RequestQueue =
    planDetailsQueue ?: Volley.newRequestQueue(context.applicationContext).also { planDetailsQueue = it }

/**
 * Clears stored plan details when the status check returns false, then posts the plan-detail
 * request whose listener saves the days and stops the progress indicator.
 */
fun newvoley(
    mainActivity: MainActivity,
    plan_id: String,
    plan_day_count: Int,
    circularprogresstrue: MutableState<Boolean>,
    readplanPlandetailsViewmodel_obj: readingplanactivity_viewmodel
){
    val viewmodelowners: ViewModelStoreOwner = mainActivity
    var verseViewmodel = ViewModelProvider(viewmodelowners).get(verse_viewModel::class.java)
    var readingplanactivityViewmodel = ViewModelProvider(viewmodelowners).get(readingplanactivity_viewmodel::class.java)

    // Drop stale plan details unless the plan is currently active
    if (!ViewModelProvider(viewmodelowners).get(readingplans_daysdetails_and_status_viewmodel::class.java)
            .ifThePlanisInActive(plan_id)
    ) {
        readingplanactivityViewmodel.deleteplandetails(plan_id)
    }

    // The URL is passed in a Ref holder because ReadingplandescVolleyRequest takes it in that
    // form.
    var url = Ref.ObjectRef<String>()
    url.element = Api.baseUrl + "plan/plan_detail_by_plan_id"
    val queue = planDetailsRequestQueue(mainActivity)

    // The days of the plan are stored by the response listener; both outcomes stop the progress
    // indicator.
    val request = ReadingplandescVolleyRequest(
        url,
        plan_id,
        ReadingplandescVolleyResponseListener(
            plan_day_count, plan_id,
            Ref.ObjectRef<verse_viewModel>().apply { element = verseViewmodel },
            Ref.ObjectRef<readingplanactivity_viewmodel>().apply { element = readingplanactivityViewmodel },
            circularprogresstrue, readplanPlandetailsViewmodel_obj
        ),
        ReadingplandescVolleyErrorListener(circularprogresstrue)
    )
    // Volley sends the request on its own threads, so this function returns before any result is
    // stored.
    queue.add(request)
}


/**
 * Reports a plan view to the server as a one-way ping with the device id, region code and plan id.
 */
fun readingPlanCountHit(mainActivity: MainActivity, plan_id: String) {

    var device_UDID: String
    val mMNC: String = ""
    val LocaleISO3Country: String

    //Locale
    val configurat = mainActivity.resources.configuration
    // Locale.country gives the primary locale's region code, such as "ZA", or an empty string when
    // none is set.
    val localef = configurat.locales[0]
    LocaleISO3Country = localef.country


    val viewmodelOwner: ViewModelStoreOwner = mainActivity

    val readingPlanCategoryviewmodel = ViewModelProvider(
        viewmodelOwner).get(readingplancategory_viewmodel::class.java)



    device_UDID = utils.GetDevice_UDID(mainActivity)


    /*
     * Prepare the request paramaters
     */
    readingPlanCategoryviewmodel.apiPlanHitcount(
        mMNC,
        device_UDID,
        LocaleISO3Country,
        plan_id
    ).enqueue(object : Callback<planhitcount?> {
        // Both callbacks are empty, so neither the response nor a failure has any effect.
        override fun onResponse(
            call: Call<planhitcount?>,
            response: Response<planhitcount?>
        ) {
        }

        override fun onFailure(call: Call<planhitcount?>, t: Throwable) {
        }
    })
}

/**
 * The PendingIntent is rebuilt with the same receiver and request code as in setAlarm; matching
 * ignores extras and these flags, so it cancels that reminder's alarm.
 */
fun removeAlarm(id:Int,context: MainActivity){
    val alarmManager= utils.getActivity()?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(
        PendingIntent.getBroadcast(
            context, id, Intent(context, ReminderAlarmReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    )

}
