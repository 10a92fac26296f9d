/*
 * Builds a share message for one highlighted verse and passes it to ShareText.
 */
package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.Entity.roomEntity.versecolorSaver
import com.velrovan.tsongabiblegoodnews.MainActivity
import kotlin.jvm.internal.Ref

class HighLightShareVerseAction(private val bookname: Ref.ObjectRef<String?>, private val LiveverseColor: List<versecolorSaver>, private val index: Int, private val versecontent: Ref.ObjectRef<String?>, private val mainActivity: MainActivity) : () -> Unit {

    override fun invoke() {
        // Adds one to the stored chapter and verse numbers. With book B, chapternum 2 and versenum
        // 15, this gives "B 3 : 16", then two newlines and the verse text. When utils.APPTYPE is 2
        // the chapter is left out, and a null or empty name or text becomes empty.
        val str =
            (if (bookname.element.isNullOrEmpty()) "" else bookname.element) + " " +
                    (if (utils.APPTYPE == 2) "" else LiveverseColor[index].chapternum + 1) +
                    " : " + (LiveverseColor[index].versenum + 1) + "\n\n" +
                    (if (versecontent.element.isNullOrEmpty()) "" else versecontent.element)
        ShareText(mainActivity, str, mainActivity)
    }
}
