/*
 * Server answer to a device token update: result plus message.
 */
package com.velrovan.tsongabiblegoodnews.model

data class updateDeviceToken(
    val result: String,
    val message: String
)
