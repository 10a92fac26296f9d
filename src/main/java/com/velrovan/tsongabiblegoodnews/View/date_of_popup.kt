package com.velrovan.tsongabiblegoodnews.view

import com.velrovan.tsongabiblegoodnews.R

// Banner of the festival popup (the app type's bundled festival picture) with the date it shows.
fun date_of_popup(): Pair<Int, String> =
    Pair(if (utils.APPTYPE == 2) R.drawable.offlin_festival_images_quran else R.drawable.offlinefestivalpopup, date)
