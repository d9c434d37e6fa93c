/*
 * Drops deprecated events and strips deprecated parameters from events, using rules parsed from a
 * JSON string. enable turns filtering on and loads two shared collections: names of wholly
 * deprecated events, and per-event lists of deprecated parameter names. removeDeprecatedParams
 * edits a parameter map and filterDeprecatedEvents edits an event list; both do nothing until
 * enable has run. Each method returns early when q1.a_2.d returns true, and caught throwables go
 * to q1.a_2.b.
 */
package app.event.filter

import androidx.annotation.RestrictTo
import com.facebook.appevents.d
import com.facebook.c0_2
import com.facebook.internal.x_2
import com.facebook.internal.z0_2
import org.json.JSONArray
import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventFilter {
    private var enabled = false

    /**
     * Rules for events that are kept but lose some parameters; cleared and rebuilt on each load.
     */
    private val deprecatedRules: MutableList<DeprecatedEventRule> = ArrayList()
    /**
     * Names of events removed entirely. Unlike deprecatedRules it is never cleared, so names from
     * earlier loads stay.
     */
    private val deprecatedEvents: MutableSet<String> = HashSet()

    /**
     * An event name together with the parameters that are deprecated for it.
     */
    class DeprecatedEventRule(val eventName: String, var deprecateParams: List<String>)

    @JvmStatic
    fun enable() {
        if (q1.a_2.d(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            // The flag is set before loading, so filtering stays on with whatever rules exist even
            // if loadRules returns early or throws.
            enabled = true
            loadRules()
        } catch (e: Throwable) {
            q1.a_2.b(e, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Synchronized, so two loads cannot interleave clearing and refilling the shared collections.
     */
    @Synchronized
    private fun loadRules() {
        if (q1.a_2.d(this)) {
            return
        }
        try {
            // A null settings object returns before clearing, leaving the previous rules in place;
            // a null or empty rules string below does the same.
            val appSettings = x_2.u(c0_2.m(), false)
                ?: return
            val rulesJSONString = appSettings.s()
            if (rulesJSONString == null || rulesJSONString.isEmpty()) {
                return
            }
            // Each top-level key is an event name. For example, {"e1": {"is_deprecated_event":
            // true}, "e2": {"deprecated_param": ["p"]}} marks e1 as deprecated and adds a rule
            // that removes p from e2.
            val rulesJSON = JSONObject(rulesJSONString)
            deprecatedRules.clear()
            val eventNames: Iterator<String> = rulesJSON.keys()
            while (eventNames.hasNext()) {
                val eventName = eventNames.next()
                // getJSONObject throws if a value is not an object. The Exception catch then ends
                // parsing, keeping any rules already added in this pass.
                val eventJSON: JSONObject? = rulesJSON.getJSONObject(eventName)
                if (eventJSON != null) {
                    if (eventJSON.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(eventName)
                    } else {
                        // An event with no deprecated_param array still gets a rule, with an empty
                        // list that removes nothing.
                        val paramArray: JSONArray? = eventJSON.optJSONArray("deprecated_param")
                        val deprecateParams = ArrayList<String>()
                        val rule = DeprecatedEventRule(eventName, deprecateParams)
                        if (paramArray != null) {
                            rule.deprecateParams = z0_2.n(paramArray)
                        }
                        deprecatedRules.add(rule)
                    }
                }
            }
        } catch (e: Exception) {
            // malformed rules are ignored
        } catch (e: Throwable) {
            q1.a_2.b(e, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, String>, eventName: String) {
        if (q1.a_2.d(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Keys are copied first, so removing entries from parameters does not disturb the
            // loop.
            val paramNames: List<String> = ArrayList(parameters.keys)
            // Iterates a copy of the rule list rather than the live one that loadRules clears and
            // refills.
            val rules: List<DeprecatedEventRule> = ArrayList(deprecatedRules)
            for (rule in rules) {
                // Every rule matching the event applies. For example, parameters {p, q} with a
                // rule listing p leave only q.
                if (rule.eventName == eventName) {
                    for (param in paramNames) {
                        if (rule.deprecateParams.contains(param)) {
                            parameters.remove(param)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            q1.a_2.b(e, DeprecatedEventFilter::class.java)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<d>) {
        if (q1.a_2.d(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator, so the list can be edited while it is walked.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                if (deprecatedEvents.contains(event.name)) {
                    iter.remove()
                }
            }
        } catch (e: Throwable) {
            q1.a_2.b(e, DeprecatedEventFilter::class.java)
        }
    }
}
