/*
 * Outside release builds, builds a list of endpoints that can be mocked and stores an on/off mock
 * switch per path in preferences. It finds the endpoints by reflecting over CoroutinesHttpService
 * and reading each method's Retrofit GET or POST path. The shared instance fills the list once in
 * its initializer. findMockApi then searches that list, while isMockEnabled and setMockEnabled
 * read and write a boolean keyed by the path. In release builds every query returns empty, null or
 * false, and setMockEnabled does nothing.
 */
package com.sysavik.lib_common.mock

import com.sysavik.lib_common.http.CoroutinesHttpService
import com.sysavik.lib_common.util.DebugUtil
import com.sysavik.lib_common.util.PrefUtils
import retrofit2.http.GET
import retrofit2.http.POST
import java.lang.reflect.Method
import java.lang.reflect.ReflectPermission

class MockApiRegistry {
    /**
     * Filled once by loadMockApis and reused as is by later calls; it stays empty in release
     * builds.
     */
    private val mockApis = mutableListOf<MockApi>()
    companion object{
        // Created lazily on first access, which also runs the reflection scan in init.
        val instance: MockApiRegistry by lazy { MockApiRegistry() }
    }
    init {
        // Populates mockApis at construction, so findMockApi has data without an explicit load
        // call.
        loadMockApis()
    }

    /**保存类中所有方法和实现的接口方法  */
    private fun collectMethods(uniqueMethods: MutableMap<String, Method>, methods: Array<Method>) {
        // Adds methods to uniqueMethods keyed by buildMethodKey and keeps the first one seen;
        // bridge methods are skipped so only the real declaration is recorded.
        methods.forEach {
            if (it.isBridge) {
                return@forEach
            }

            val key = buildMethodKey(it)

            // 排除子类覆写的父类方法
            if (uniqueMethods.containsKey(key)) {
                return@forEach
            }
            // Access is widened only when the permission check passes; a failure to set it is
            // ignored and the method is still recorded.
            if (canSuppressAccess()) {
                try {
                    it.isAccessible = true
                } catch (e: Exception) {
                }

            }

            uniqueMethods[key] = it
        }
    }

    /**
     * Returns true when no security manager is installed, since sm is then null and no check runs;
     * otherwise it reports whether suppressAccessChecks is granted.
     */
    private fun canSuppressAccess(): Boolean {
        try {
            val sm = System.getSecurityManager()
            sm?.checkPermission(ReflectPermission("suppressAccessChecks"))

            return true
        } catch (e: SecurityException) {
            return false
        }

    }

    /**
     * 获取类中所有可访问到的方法，包括实现的接口方法
     */
    private fun getAllMethods(objType: Class<*>?): Array<Method> {
        val uniqueMethods = hashMapOf<String, Method>()
        var currentClass = objType
        // Walks from the given class up the superclass chain and stops before Any. Subclasses are
        // visited first, so their methods win key clashes. For an interface argument the
        // superclass is null, so the loop runs once.
        while (currentClass != null && currentClass != Any::class.java) {
            val declaredMethods = currentClass.declaredMethods
            collectMethods(uniqueMethods, declaredMethods)

            for (anInterface in currentClass.interfaces) {
                // methods returns the public members of the interface, including those inherited
                // from its super-interfaces.
                val ifcMethods = anInterface.methods
                collectMethods(uniqueMethods, ifcMethods)
            }

            currentClass = currentClass.superclass
        }

        return uniqueMethods.values.toTypedArray()

    }

    /**
     * 根据方法的名称和参数，构建key
     */
    private fun buildMethodKey(method: Method): String {
        // Example: a method String find(int, Long) yields
        // java.lang.String#find:int,java.lang.Long, so overloads with different parameter types
        // get distinct keys.
        val sb = StringBuilder()
        val returnType = method.returnType
        if (returnType != null) {
            sb.append(returnType.name).append('#')
        }
        sb.append(method.name)
        val params = method.parameterTypes
        for (j in params.indices) {
            if (j == 0) {
                sb.append(':')
            } else {
                sb.append(',')
            }
            sb.append(params[j].name)
        }

        return sb.toString()
    }

    private fun toCacheKey(path:String):String{
        // Example: user/login becomes mock_api_user_login.
        val replace = path.replace("/", "_")
        return "mock_api_$replace"
    }

    fun loadMockApis(): List<MockApi> {
        if (DebugUtil.isRelease()) {
            return mockApis
        }
        // Returns the already-filled list without rescanning; the result is the same mutable list,
        // not a copy.
        if (!mockApis.isEmpty()) {
            return mockApis
        }
        val allMethods = getAllMethods(CoroutinesHttpService::class.java)
        allMethods.forEach { method ->
            for (annotation in method.annotations) {
                if (annotation is POST) {
                    mockApis.add(MockApi(annotation.value, "POST"))
                    break
                }
                if (annotation is GET) {
                    mockApis.add(MockApi(annotation.value, "GET"))
                    break
                }
            }
        }
        return mockApis
    }

    fun findMockApi(path:String):MockApi?{
        if (DebugUtil.isRelease()) {
            return null
        }
        if (mockApis.isEmpty()) {
            return null
        }
        // A linear scan that returns the first exact path match, so with duplicate paths the
        // earlier entry wins.
        mockApis.forEach {
            if (it.path == path) {
                return it
            }
        }
        return null
    }


    fun isMockEnabled(path:String):Boolean{
        if (DebugUtil.isRelease()) {
            return false
        }
        // When the preference is absent, mocking is off.
        return PrefUtils.getBoolean(toCacheKey(path),false)
    }

    fun setMockEnabled(path:String,enable:Boolean){
        if (DebugUtil.isRelease()) {
            return
        }
        PrefUtils.putBoolean(toCacheKey(path),enable)
    }
}
