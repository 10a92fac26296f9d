package com.velrovan.tsongabiblegoodnews.view

// One page of the login sheet's carousel: a heading and its line.
data class SubscriptionModel(val tittle: String, val subTittle: String)
