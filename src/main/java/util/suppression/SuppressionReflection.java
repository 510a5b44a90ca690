/*
 * Looks up Throwable's addSuppressed method once, when the class initialises, so callers can
 * invoke it reflectively. The field is null when no match exists.
 */
package util.suppression;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressionReflection {

	public static final Method addSuppressedMethod;

	static {
		// getMethods returns public methods only, inherited ones included.
		Method[] methods = Throwable.class.getMethods();
		Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
		addSuppressedMethod = findAddSuppressed(methods);
		// The result of this lookup is not kept.
		findGetSuppressed(methods);
	}

	private static final Method findAddSuppressed(Method[] methods) {
		int method = 0;
		int length = methods.length;
		while (method < length) {
			Method T = methods[method];
			Method method3 = T;
			Method method2 = T;
			// Matches only a method named addSuppressed taking exactly one Throwable parameter.
			// The first match in array order is returned.
			boolean value = Intrinsics.areEqual(method3.getName(), "addSuppressed");
			boolean suppressed;
			if (value) {
				Class[] array = method2.getParameterTypes();
				Intrinsics.checkNotNullExpressionValue(array, "it.parameterTypes");
				boolean bool;
				if (array.length == 1) {
				  bool = Intrinsics.areEqual(array[0], Throwable.class);
				} else {
					bool = false;
				}
			  if (bool) {
			  	suppressed = true;
				} else {
					suppressed = false;
				}
			} else {
				suppressed = false;
			}
			if (suppressed) {
				return T;
			}
			++method;
		}
		// Null when nothing matches; ExceptionSuppressor then skips the call.
		return null;
	}

	private static final Method findGetSuppressed(Method[] methods) {
		int method = 0;
		int length = methods.length;
		Method object = null;
		while (method < length) {
		  Method method1 = methods[method];
			Method method2 = method1;
			// Matches by name alone, whatever the parameters, and keeps the first hit.
			boolean value = Intrinsics.areEqual(method2.getName(), "getSuppressed");
			Method method3 = method1;
			if (value) {
				object = method3;
				break;
			}
			++method;
		}
		return  object ;
	}

}
