/*
 * Gson type token describing HashMap<String, String> for generic JSON deserialization.
 */
package com.sysavik.lib_showme.newgift.giftlist

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class GiftListV2ViewStringMapToken : TypeToken<HashMap<String, String>>()
