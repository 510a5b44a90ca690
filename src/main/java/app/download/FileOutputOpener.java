/*
 * Opens a FileOutputStream on one fixed file as a two-argument suspend lambda run inside a
 * coroutine scope. invoke builds a fresh instance for the given continuation through create and
 * runs its single step, invokeSuspend, which returns the open stream or rethrows whatever opening
 * threw.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FileOutputOpener extends SuspendLambda implements Function2 {

    public final File file;

    public FileOutputOpener(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance bound to the new continuation; only the file carries
        // over, and the scope argument is ignored.
        return new FileOutputOpener(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FileOutputOpener) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any file is touched.
            ResultKt.throwOnFailure(obj);
            // Creates the file if absent, otherwise truncates it to zero length; the caller owns
            // the returned stream.
            FileOutputStream outputStream = new FileOutputStream(this.file);
            return outputStream;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
