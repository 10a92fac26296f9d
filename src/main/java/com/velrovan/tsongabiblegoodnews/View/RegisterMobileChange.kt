/*
 * Writes each edit the mobile field reports into the shared mobile state, which the field reads
 * back.
 */
package com.velrovan.tsongabiblegoodnews.view

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

internal class RegisterMobileChange(
	private val mobileState: MutableState<String>,
	) : Lambda<Unit>(1), Function1<String, Unit> {
		override operator fun invoke(it: String) {
			mobileState.value = it
		}
	}
