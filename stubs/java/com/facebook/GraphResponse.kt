// Stand-in for the Facebook SDK's GraphResponse (outside service that can't be had here): the Graph API can't be reached, so it holds no object.
package com.facebook

import org.json.JSONObject

class GraphResponse internal constructor(val jsonObject: JSONObject?)
