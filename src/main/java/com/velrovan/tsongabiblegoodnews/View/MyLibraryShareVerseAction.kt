/*
 * Builds a plain-text reference and verse for the note at index and passes it to ShareText.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.NoteEntity
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

internal class MyLibraryShareVerseAction(val bookname: Ref.ObjectRef<String?>, val NoteLiveData: MutableList<NoteEntity>, val index: Int, val versecontent: Ref.ObjectRef<String?>, val mainActivity: MainActivity):Function0<Unit> {
    
    override fun invoke() {

        // Stored chapter numbers are shown plus one, and when utils.APPTYPE is 2 the chapter is
        // left blank.
        var chapterval = if (utils.APPTYPE == 2) "" else NoteLiveData[index].chapternum + 1

        // For example, title T, chapternum 2 and versenum 15 give "T 3 : 16", a blank line, then
        // the verse text. A null or empty title or verse text is replaced by an empty string.
        var versetext =
            (if(bookname.element.isNullOrEmpty()) "" else bookname.element) +
                    " " + chapterval + " : " + (NoteLiveData[index].versenum + 1) +"\n\n"+
                    if(versecontent.element.isNullOrEmpty()) "" else versecontent.element
        ShareText(mainActivity, versetext,mainActivity)
    }
}
