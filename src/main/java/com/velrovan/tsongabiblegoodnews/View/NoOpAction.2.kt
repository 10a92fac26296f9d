/*
 * Lambda that does nothing when invoked and returns Unit.
 */
package com.velrovan.tsongabiblegoodnews.view

val NoOpAction = {}
