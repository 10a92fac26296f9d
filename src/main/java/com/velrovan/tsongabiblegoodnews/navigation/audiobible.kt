package com.velrovan.tsongabiblegoodnews.navigation

import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.BibleApp
import com.velrovan.tsongabiblegoodnews.Entity.ApiEntity.audiobible.Data

// The app configuration answer of Api.audiobible; result "1" carries data.
data class audiobible(
    val result: String,
    val data: Data,
    val bibleAppList: List<BibleApp>
)
