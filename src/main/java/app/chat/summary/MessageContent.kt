package app.chat.summary

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

// Reads and writes the "content" field of a message's JSON body.
class MessageContent {
    companion object {
        /**
         * Null input gives null; input that is not valid JSON makes the parser throw rather than
         * return null.
         */
        fun extractContent(msgFiled: String?): String? {
            if (msgFiled == null) return null
            val jsonObject = JSON.parseObject(msgFiled)
            return jsonObject?.getString("content")
        }

        /**
         * Inverse of extractContent: wrapping "hi" gives {"content":"hi"}.
         */
        fun wrapContent(msg: String): String {
            return JSONObject().apply {
                put("content", msg)
            }.toJSONString()
        }
    }
}
