/*
 * Captures HashMap<String, String> for Gson, which erasure would drop from a class literal.
 */
package com.sysavik.lib_showme.suitgift

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
