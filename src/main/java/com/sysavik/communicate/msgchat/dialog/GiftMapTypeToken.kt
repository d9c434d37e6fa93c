/*
 * Captures the HashMap<String, String> generic type for Gson parsing.
 */
package com.sysavik.communicate.msgchat.dialog

import com.google.gson.reflect.TypeToken

class GiftMapTypeToken: TypeToken<HashMap<String, String>>() {

}
