/*
 * Keeps GateKeeper flags per application id. setGateKeepers replaces an app's whole set with a new
 * map keyed by flag name, and getGateKeepers returns a fresh list copy of that set, or null for an
 * unknown id.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of GateKeeper flags per application id.
 */
class GateKeeperRegistry {
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val byName = gateKeepersByApp[appId] ?: return null
        val result = ArrayList<GateKeeper>(byName.size)
        for (entry in byName.entries) {
            result.add(entry.value)
        }
        return result
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val byName = ConcurrentHashMap<String, GateKeeper>()
        for (gk in gateKeeperList) {
            // If two flags share a name, the later one in the list wins.
            byName[gk.name] = gk
        }
        // The map is filled before it is stored, so readers see either the old set or the complete
        // new one.
        gateKeepersByApp[appId] = byName
    }
}
