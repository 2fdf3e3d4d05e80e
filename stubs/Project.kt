// Host IDE API stand-in.
package com.intellij.openapi.project

class Project {
  private val services = HashMap<Class<*>, Any>()
  fun <T : Any> getServiceIfCreated(serviceClass: Class<T>): T? = serviceClass.cast(services[serviceClass])
  /**
   * Any class is built on first request without being registered, unlike IntelliJ, which only
   * supplies declared services.
   */
  fun <T : Any> getService(serviceClass: Class<T>) =
    serviceClass.cast(services.getOrPut(serviceClass) { serviceClass.getDeclaredConstructor().newInstance() })
}
