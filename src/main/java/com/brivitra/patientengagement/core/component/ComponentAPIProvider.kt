/*
 * Keeps one process-wide registry that maps a ComponentAPIKey to an IComponentAPI. Every companion
 * accessor returns the same private instance. Callers register an implementation once per key,
 * then look it up by key and expected class.
 */
package com.brivitra.patientengagement.core.component

class ComponentAPIProvider private constructor() {
    private val componentAPIs = HashMap<ComponentAPIKey, IComponentAPI>()

    fun <T : IComponentAPI> get(componentAPIKey: ComponentAPIKey, clazz: Class<T>): T? {
        // Returns null both when nothing is registered for the key and when the stored object is
        // not an instance of clazz.
        return componentAPIs[componentAPIKey]?.takeIf(clazz::isInstance)?.let(clazz::cast)
    }

    @Throws(Exception::class)
    fun register(componentAPIKey: ComponentAPIKey, componentAPI: IComponentAPI) {
        // A duplicate key throws instead of replacing the entry, so the first registration stays.
        if (componentAPIs.containsKey(componentAPIKey)) {
            throw Exception("An object is already registered for key: $componentAPIKey")
        }

        componentAPIs[componentAPIKey] = componentAPI
    }

    companion object {
        private val instance = ComponentAPIProvider()

        fun <T : IComponentAPI> get(componentAPIKey: ComponentAPIKey, clazz: Class<T>): T? {
            return instance.get(componentAPIKey, clazz)
        }

        inline fun <reified T : IComponentAPI> get(componentAPIKey: ComponentAPIKey): T? {
            return get(componentAPIKey, T::class.java)
        }

        @JvmStatic
        fun getComponentAPIProvider(): ComponentAPIProvider {
            return instance
        }

        @get:JvmName("componentAPIProviderInstance")
        val componentAPIProvider: ComponentAPIProvider
            get() = instance
    }
}
