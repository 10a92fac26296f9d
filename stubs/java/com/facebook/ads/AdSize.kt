// Stand-in for Facebook Audience Network's AdSize (outside service that can't be had here): the height of a banner in dp.
package com.facebook.ads

class AdSize private constructor(val height: Int) {
    companion object {
        @JvmField val BANNER_HEIGHT_50 = AdSize(50)
        @JvmField val BANNER_HEIGHT_90 = AdSize(90)
        @JvmField val RECTANGLE_HEIGHT_250 = AdSize(250)
    }
}
