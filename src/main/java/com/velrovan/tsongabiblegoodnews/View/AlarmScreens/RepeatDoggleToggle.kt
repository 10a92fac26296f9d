/*
 * Flips the repeat switch. Turning it off clears every day's enabled flag.
 */
package com.velrovan.tsongabiblegoodnews.view.AlarmScreens

fun RepeatDoggleToggle() {
            repeatDoggle.value = !repeatDoggle.value

            if (!repeatDoggle.value) {
                val list = dayList.filter { it.enable }
                // dayList is rebuilt only when at least one day is enabled. Each entry is replaced
                // with a disabled copy, in the same order.
                if (list.isNotEmpty()) {
                    val dlist =
                        dayList.map {
                            dayEnable(day = it.day, enable = false)
                        }
                    dayList.run {
                        clear()
                        addAll(dlist)
                    }
                }
            }

    }
