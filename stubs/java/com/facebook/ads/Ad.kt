// Stand-in for Facebook Audience Network's Ad (outside service that can't be had here).
package com.facebook.ads

interface Ad
