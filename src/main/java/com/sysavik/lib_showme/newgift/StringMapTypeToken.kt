/*
 * Gives Gson a reusable type token for parsing a String-to-String HashMap.
 */
package com.sysavik.lib_showme.newgift

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
