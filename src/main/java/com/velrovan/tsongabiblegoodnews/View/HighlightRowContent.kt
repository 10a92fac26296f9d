/*
 * Supplies the contents of a lazy row of highlight-colour swatches, one per entry of
 * utils.color_popup_highlight, shown only while ticksetter holds a value. Tapping a swatch applies
 * that colour to the current verse or to every verse in mutipleSelectedVerses, depending on
 * mutipleverseSelecte. Each tap first updates the shared in-memory listofversecolors and then the
 * stored rows through the verse-colour view model. For a single verse it then reads the stored
 * colour back into ticksetter. That value decides whether the server is sent an add call or a
 * delete call.
 */
package com.velrovan.tsongabiblegoodnews.view

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListScope
import java.util.Calendar
import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import com.velrovan.tsongabiblegoodnews.R
import com.velrovan.tsongabiblegoodnews.viewModel.verseColorSaver_viewModel

 /**
  * Implementing the function type (LazyListScope) -> Unit lets an instance be passed wherever a
  * lazy-row content lambda is expected; size sets the swatch count and each item index selects a
  * colour in utils.color_popup_highlight.
  */
 class HighlightRowContent(
    private val size: Int,
    private val booknum: Int,
    private val chapernum: Int,
    private val verseIndex: Int,
    private val vercolorChanger1: verseColorSaver_viewModel,
    private val mainActivity: MainActivity
) : (LazyListScope) -> Unit {

    /**
     * When ticksetter is null or empty, each item lambda emits nothing, so the row renders no
     * swatches.
     */
    override fun invoke(lazyRowScope: LazyListScope) {
        lazyRowScope.items(size) { index ->
            if (!ticksetter.value.isNullOrEmpty()) {

                // The popup first shows the refresh state and is set to the close state 500 ms
                // later on the main looper, while the rest of the click runs at once.
                var onClick: () -> Unit = {
                    commonpopupvariable.value=utils.colorHighLighterRefresh
                    // close the popup shortly after the refresh state was shown
                    Handler(Looper.getMainLooper()).postDelayed({
                        commonpopupvariable.value=utils.closeCommonPopup
                    }, 500)
                    val selectedcolor=utils.color_popup_highlight[index]
                    val obj=highlighterclass(booknum, chapernum, verseIndex, selectedcolor)
                    if(!mutipleverseSelecte.value){

                        if(listofversecolors.contains(obj)) {
                            // This lookup matches on book, chapter and verse only, ignoring
                            // colour, so it finds whatever highlight the verse currently has.
                            val existingcolor = listofversecolors.firstOrNull { it.booknum == booknum  && it.chapternum==chapernum  && it.versenum==verseIndex }

                            // Picking the colour the verse already has toggles the highlight off;
                            // any other colour replaces the old entry.
                            if(existingcolor?.highlightColor==selectedcolor){
                                listofversecolors.remove(obj)
                            }else {

                                val obj1 = listofversecolors.firstOrNull { it.booknum == booknum && it.chapternum==chapernum  && it.versenum==verseIndex  }
                                listofversecolors.remove(obj1)

                                listofversecolors.add(obj)
                            }
                        } else {
                            listofversecolors.add(obj)
                        }

                    }else{
                        // In multi-select mode the work is limited to this book and chapter, and
                        // only verse numbers are compared.
                        val existingsave=listofversecolors.filter {
                            it.booknum == booknum && it.chapternum == chapernum
                        }
                        val existingnum=existingsave.map { it.versenum }
                        val newverses=mutipleSelectedVerses.map { it.verse_num }

                        // selected verses without a highlight get one, already highlighted ones lose it
                        val versestoadd = newverses.minus(existingnum)
                        // For example, if verses 3, 4 and 5 are selected and only 4 is
                        // highlighted, 3 and 5 get selectedcolor and 4 loses its highlight
                        // whatever its colour was.
                        val versestoremove = newverses.intersect(existingnum)

                        val verses = versestoadd.map { verses ->
                           highlighterclass(booknum, chapernum, verses, selectedcolor)
                        }
                        listofversecolors.addAll(verses)

                        versestoremove.forEach { verse ->
                            listofversecolors.removeAll { it.booknum == booknum && it.chapternum == chapernum && it.versenum == verse }
                        }

                    }

                    if(!mutipleverseSelecte.value){

                        // The stored row follows the same toggle as the in-memory list: the same
                        // colour deletes it, another colour updates it with a new timestamp.
                        if(vercolorChanger1.check(booknum, chapernum, verseIndex)){

                            if(vercolorChanger1.getColor(
                                    booknum,
                                    chapernum,
                                    verseIndex
                                ) == utils.color_popup_highlight[index]){

                                vercolorChanger1.deleteColor(booknum, chapernum, verseIndex)
                                listofversecolors
                            }else{

                                vercolorChanger1.updateColor(booknum, chapernum, verseIndex, utils.color_popup_highlight[index], Calendar.getInstance().timeInMillis)
                            }
                        }else{
                            // New rows are given id 0 and carry the tap time in milliseconds plus
                            // the connectivity result from checkForInternet at that moment.
                            val longdate =
                                Calendar.getInstance().timeInMillis

                            val net = checkForInternet(mainActivity)

                            val versecolor = versecolorSaver(
                                0,
                                booknum,
                                chapernum,
                                verseIndex,
                                selectedcolor,
                                longdate,
                                net
                            )

                            vercolorChanger1.insertAllColor(versecolor)
                        }

                        // The verse's colour after the change picks the server's call below.
                        ticksetter.value = vercolorChanger1.getColor(
                            booknum,
                            chapernum,
                            verseIndex
                        ) ?: "#000000"

                        // The server is contacted only when a network is available and a user id
                        // is saved; "#000000" is the fallback used when no colour remains, so it
                        // selects the delete call.
                        var check = checkForInternet(mainActivity)
                        if(check){
                            if( utils.sharedHelper.getString(mainActivity,
                                    utils. USER_ID).isNullOrEmpty()==false){
                                if(ticksetter.value!="#000000"){

                                    val device_id=   utils.GetDevice_UDID(mainActivity)

                                    val app_name = mainActivity.resources.getString(
                                        R.string.app_name)
                                    // The app version is read as a Long from shared preferences
                                    // and sent as text, as are the book, chapter and verse
                                    // numbers.
                                    val appVersion =  utils.sharedHelper.getLong(mainActivity,"GLOBAL_APP_VERSION_ID").toString()

                                    val book_num=booknum.toString()
                                    val chapter_num=chapernum.toString()
                                    val verse_num= verseIndex.toString()

                                    SocialService_ApiStore(mainActivity, "4", device_id, "android",app_name, "", selectedcolor, appVersion, book_num, chapter_num, verse_num, utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!)

                                }else{

                                    val appVersion =  utils.sharedHelper.getLong(mainActivity,"GLOBAL_APP_VERSION_ID").toString()
                                    val book_num=booknum.toString()
                                    val chapter_num=chapernum.toString()
                                    val verse_num= verseIndex.toString()
                                    DeleteDatasApi(mainActivity,"4",appVersion ,book_num, chapter_num, verse_num,utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!)
                                }
                            }
                        }

                    }else{

                        // This list is built before deleteList runs, so check still sees the old
                        // rows and already highlighted verses are left out; this mode neither
                        // updates ticksetter nor calls the server.
                        val list2=  mutipleSelectedVerses.filter { verse ->
                            !vercolorChanger1.check(verse.book_num, verse.chapter_num, verse.verse_num)
                        }.map { verse ->
                            versecolorSaver(0, verse.book_num, verse.chapter_num, verse.verse_num, utils.color_popup_highlight[index], Calendar.getInstance().timeInMillis, checkForInternet(mainActivity))
                        }

                        // Existing rows for the selected verse numbers are deleted and only verses
                        // without a highlight get a new row, matching the in-memory toggle.
                        vercolorChanger1.deleteList(booknum, chapernum, mutipleSelectedVerses.map{it.verse_num})
                        vercolorChanger1.insertColorsListOfDatas(list2)

                    }

                }

                // The swatch shows as selected once the popup is back in its closed state, and it
                // receives the current verse colour from ticksetter.
                HighLightItem(
                    index = index,
                    isSelected = (commonpopupvariable.value==utils.closeCommonPopup),
                    onClick=onClick,
                    ticksetter.value
                )
            }

        }
    }

}
