/*
 * Creates ExecutorDispatcher components, one factory per executor qualifier. kind picks the
 * qualifier: 0 First, 1 Second, 2 Third, and any other value Fourth. create hands off to
 * createExecutor, which calls b on the supplied object with a QualifiedKey of that qualifier and
 * Executor.class. It checks the result with Checks.checkValue, casts it to Executor and wraps it
 * in a new ExecutorDispatcher on every call. The four static instances cover kinds 0 to 3.
 */
package component;

import androidx.appcompat.widget.n4_2;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;

import qualifiers.FirstExecutorKind;
import qualifiers.FourthExecutorKind;
import qualifiers.SecondExecutorKind;
import qualifiers.ThirdExecutorKind;

import registry.ComponentCreator;
import registry.QualifiedKey;

import runtime.Checks;

public final class ExecutorFactory implements ComponentCreator {

    /**
     * Shared instances, one per qualifier; a kind outside 0 to 2 behaves like 3.
     */
    public static final ExecutorFactory KIND_0 = new ExecutorFactory(0);
    public static final ExecutorFactory KIND_1 = new ExecutorFactory(1);
    public static final ExecutorFactory KIND_2 = new ExecutorFactory(2);
    public static final ExecutorFactory KIND_3 = new ExecutorFactory(3);

    public final int kind;

    public ExecutorFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(n4_2 c) {
        // Every branch makes the same call, because createExecutor does the kind dispatch itself.
        switch (kind) {
            case 0:
                return this.createExecutor(c);
            case 1:
                return this.createExecutor(c);
            case 2:
                return this.createExecutor(c);
            default:
                return this.createExecutor(c);
        }
    }

    public final ExecutorDispatcher createExecutor(n4_2 c) {
        switch (kind) {
            case 0: {
                Object obj = c.b(new QualifiedKey(FirstExecutorKind.class, Executor.class));
                Checks.checkValue("c.get(Qualified.qualifie\u2026a, Executor::class.java))", obj);
                Executor executor = (Executor) obj;
                // A new dispatcher on each call, so repeated create calls give distinct
                // dispatchers over whatever executor b returned.
                ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                return dispatcher;
            }
            case 1: {
                Object obj = c.b(new QualifiedKey(SecondExecutorKind.class, Executor.class));
                Checks.checkValue("c.get(Qualified.qualifie\u2026a, Executor::class.java))", obj);
                Executor executor = (Executor) obj;
                ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                return dispatcher;
            }
            case 2: {
                Object obj = c.b(new QualifiedKey(ThirdExecutorKind.class, Executor.class));
                Checks.checkValue("c.get(Qualified.qualifie\u2026a, Executor::class.java))", obj);
                Executor executor = (Executor) obj;
                ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                return dispatcher;
            }
            // Covers kind 3 and any other value; new ExecutorFactory(7) also uses
            // FourthExecutorKind.
            default: {
                Object obj = c.b(new QualifiedKey(FourthExecutorKind.class, Executor.class));
                Checks.checkValue("c.get(Qualified.qualifie\u2026a, Executor::class.java))", obj);
                Executor executor = (Executor) obj;
                ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                return dispatcher;
            }
        }
    }
}
