package com.velrovan.tsongabiblegoodnews.view.image

// Id of the image the info sheet was opened for (imageid), the one a report names.
fun getImageid(): String = imageid
