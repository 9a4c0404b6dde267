/*
 * Thrown for unsupported reflection. Because it extends Error and not Exception, catch (e:
 * Exception) does not catch it.
 */
package reflect.impl

class UnsupportedReflectionError(message: String) : Error(message)
