/*
 * Wraps class lookup, declared and public method lookup, and method invocation so that callers get
 * null on failure. The two lookups produce the Class and Method that invokeMethodSafe takes as
 * input. The only shared state sits in CrashShieldHandler, keyed by this object's class, which
 * every method checks first and reports unexpected errors to.
 */
package reflection

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Every method returns null instead of throwing. While CrashShieldHandler reports this class as shielded,
 * none of them touches reflection. A missing class or method is expected and not recorded; any
 * other Throwable is recorded with CrashShieldHandler first.
 */
object ReflectionHelper {

    const val ZERO = 0

    fun findClass(className: String): Class<*>? {
        if (CrashShieldHandler.isShielded(ReflectionHelper::class.javaObjectType)) return null
        return try {
            // Class.forName also initializes the class, so a failing static initializer ends in
            // the Throwable branch and is recorded.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.recordCrash(ReflectionHelper::class.javaObjectType, t)
            null
        }
    }

    fun getDeclaredMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashShieldHandler.isShielded(ReflectionHelper::class.javaObjectType)) return null
        return try {
            // Finds methods of any visibility, but only those declared on clazz itself, not
            // inherited ones.
            clazz.getDeclaredMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.recordCrash(ReflectionHelper::class.javaObjectType, t)
            null
        }
    }

    fun getPublicMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashShieldHandler.isShielded(ReflectionHelper::class.javaObjectType)) return null
        return try {
            // Finds only public methods, including those inherited from superclasses and
            // interfaces.
            clazz.getMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.recordCrash(ReflectionHelper::class.javaObjectType, t)
            null
        }
    }

    fun invokeMethodSafe(
        clazz: Class<*>,
        obj: Any?,
        method: Method,
        vararg args: Any?
    ): Any? {
        if (CrashShieldHandler.isShielded(ReflectionHelper::class.javaObjectType)) return null
        return try {
            // A non-null obj that is not an instance of clazz makes cast throw ClassCastException,
            // which is recorded; a null obj is passed through, as for static methods.
            val cast = if (obj == null) null else clazz.cast(obj)
            method.invoke(cast, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        } catch (t: Throwable) {
            CrashShieldHandler.recordCrash(ReflectionHelper::class.javaObjectType, t)
            null
        }
    }

}
