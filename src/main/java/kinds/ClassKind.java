/*
 * Four function-type kinds, each pairing a package name with a class-name prefix. KFunction and
 * KSuspendFunction share the same reflection package.
 */
package kinds;

import companions.SharedCompanion;

import loader.SubListIterator;

import names.Name;
import names.QualifiedName;

public enum ClassKind {
    Function(SubListIterator.FUNCTION_PACKAGE, "Function"),
    SuspendFunction(SubListIterator.SUSPEND_FUNCTION_PACKAGE, "SuspendFunction"),
    KFunction(SubListIterator.REFLECT_FUNCTION_PACKAGE, "KFunction"),
    KSuspendFunction(SubListIterator.REFLECT_FUNCTION_PACKAGE, "KSuspendFunction");

    public static final SharedCompanion Companion = new SharedCompanion(4, 0);

    public final QualifiedName packageName;
    public final String namePrefix;

    ClassKind(QualifiedName packageName, String namePrefix) {
        this.packageName = packageName;
        this.namePrefix = namePrefix;
    }

    /**
     * Appends the arity to the prefix, so Function with arity 2 yields the identifier "Function2".
     */
    public final Name className(int arity) {
        return Name.identifier(this.namePrefix + arity);
    }
}
