/*
 * Parses the plan-days response and saves each day's readings through the plan-activity view
 * model. It walks days 1 to dayCount, reading the JSON array keyed by each day number. Each entry
 * becomes a planday_activity with zero-based book and chapter indexes. An entry is inserted or
 * updated only when the verse view model has verses for its chapter. The shared progress flag is
 * cleared after a day's last entry or on failure.
 */
package com.velrovan.tsongabiblegoodnews.view.readingplans

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.android.volley.Response
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.verse
import com.velrovan.tsongabiblegoodnews.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.tsongabiblegoodnews.viewModel.verse_viewModel
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class  ReadingplandescVolleyResponseListener (val dayCount:Int, private val planKey:String,val versecheckviewmodelobject: Ref.ObjectRef<verse_viewModel>,
                                                       val readingplanactivityViewmodelObj: Ref.ObjectRef<readingplanactivity_viewmodel>,
                                                       val circularprogresstrue: MutableState<Boolean>, private val readplanPlandetailsViewmodelObj: readingplanactivity_viewmodel
)

    :Response.Listener<String> {

    override fun onResponse(response: String) {
        try {
            val jsonObjects = JSONObject(response)
            val result = jsonObjects.getString("result")
            val dataObj = jsonObjects.getJSONObject("data")

            // Any result other than "1" stores nothing and only clears the progress flag.
            if (result == "1") {
                for (day in 1..dayCount) {
                    try {
                        // Days are looked up by string keys "1", "2" and so on; a missing day
                        // throws, is caught below, and the loop continues with the next day.
                        val list: JSONArray = dataObj.getJSONArray("" + day)
                        for (dayPlace in 0 until list.length()) {
                            try {
                            val `object` = list.getJSONObject(dayPlace)
                            val book_num = `object`.getString("book_num")
                            val chapter_num = `object`.getString("chapter_num")
                            val verse_num = `object`.getString("verse_num")
                            // book and chapter numbers arrive 1-based and are stored 0-based
                            val book_index = if(TextUtils.isDigitsOnly(book_num)) Integer.parseInt(book_num)-1 else "0"
                            val chapter_index = if(TextUtils.isDigitsOnly(chapter_num)) Integer.parseInt(chapter_num)-1 else "0"

                            // e.g. book_num "43" and chapter_num "3" are stored as "42" and "2",
                            // with verse_num kept as sent.
                            val plandayActivity = planday_activity(0,planKey,day,book_index.toString(),chapter_index.toString(),verse_num)

                            verse_num.split("-")

                            // Parsed again here without the digit check, so a non-numeric book or
                            // chapter throws and only that entry is skipped.
                            val list1: List<verse> = versecheckviewmodelobject.element.getparticularChaperversecount(Integer.parseInt(book_num)-1,Integer.parseInt(chapter_num)-1)

                            // Entries whose chapter returns no verses from the verse view model
                            // are not saved.
                            if(list1!=null&&list1.isNotEmpty()){
                                // A row already matching plan, day, book, chapter and verse text
                                // takes the update path instead of being inserted again.
                                if(!readingplanactivityViewmodelObj.element.checkifthePlandayisHere(planKey,day,book_index.toString(),chapter_index.toString(),verse_num)) {
                                    readingplanactivityViewmodelObj.element.insertplanactivitys(plandayActivity)
                                }else{
                                    readingplanactivityViewmodelObj.element.updateplanbyday(plandayActivity)
                                }

                            }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                                // Fires at each day's final entry even if that entry failed, e.g.
                                // at dayPlace 2 for three entries, so the details object is
                                // reloaded once per non-empty day.
                                if (list.length() - 1 == dayPlace) {
                                    circularprogresstrue.value=false
                                    getplandayactivity_details_obj = readplanPlandetailsViewmodelObj.getplandayactivity_details(planId)
                                }

                        }
                    } catch (e: Exception) {
                        // A day-level failure clears the flag, but later days are still processed.
                        e.printStackTrace()
                        circularprogresstrue.value=false
                    }
                }
            }else{
                circularprogresstrue.value=false
            }
        } catch (e: JSONException) {
            // Malformed top-level JSON, or a missing result or data field, ends parsing with the
            // flag cleared.
            e.printStackTrace()
            circularprogresstrue.value=false
        }

    }
}
