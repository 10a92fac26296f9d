package com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.reportApi

// result "1": report filed; "0": this device already reported the image.
data class report_Api(
    val result: String,
    val message: String
)
