/*
 * Attaches one throwable to another as suppressed through a reflectively looked-up
 * Throwable.addSuppressed, and also creates default sinks.
 */
package util.suppression;

import kotlin.jvm.internal.Intrinsics;
import sink.DefaultSink;
import sink.Sink;

import java.lang.reflect.Method;

public class ExceptionSuppressor {

	public void addSuppressed(Throwable cause, Throwable exception) {
		try {
			Intrinsics.checkNotNullParameter(cause, "cause");
			Intrinsics.checkNotNullParameter(exception, "exception");
			Method method = SuppressionReflection.addSuppressedMethod;
			// If no addSuppressed(Throwable) was found, the call does nothing.
			if (method != null) {
				method.invoke(cause, exception);
				return ;
			}
		} catch (Throwable throwable) {
			// Any failure, including reflective exceptions from invoke, is rethrown as it is
			// rather than wrapped.
			throw sneakyThrow(throwable);
		}
	}

	public Sink createSink() {
		// Returns a new DefaultSink on every call.
		return new DefaultSink();
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
