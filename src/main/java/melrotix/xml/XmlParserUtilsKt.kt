package melrotix.xml

import org.xmlpull.v1.XmlPullParser

/**
 * At depth zero the parser moves on one event; deeper, nothing happens.
 */
fun XmlPullParser.skipDocumentStart() {
    if (depth == 0) {
        next()
    }
}
