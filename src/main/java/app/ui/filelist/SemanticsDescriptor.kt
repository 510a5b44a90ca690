/*
 * One lambda class serves two receivers selected by kind. Kind 0 writes into a semantics scope.
 * Every other kind hands the builder to defineSignatures. The stored label and description act as
 * the names passed to each parameter and returnType call, so which signature is declared depends
 * only on kind.
 */
package app.ui.filelist

import semantics.SemanticsScope
import semantics.SemanticsSetters
import signatures.FunctionSignatureBuilder
import signatures.TypeQualifiers

/**
 * Kind 0 sets the content description from both strings; the other kinds
 * declare parameter and return signatures on a [FunctionSignatureBuilder].
 */
internal class SemanticsDescriptor(
    private val label: String,
    private val description: String,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Each kind declares its parameters in order and then exactly one return type. Any kind
     * outside 1 to 5, including 0 if this is called directly, uses the fallback branch.
     */
    fun defineSignatures(n: FunctionSignatureBuilder) {
        when (kind) {
            1 -> {
                // For kind 1, label gets the primary qualifier, and description gets primary twice
                // and then default twice. The return is declared on label with the default
                // qualifier.
                val STRING_ARR = TypeQualifiers.primaryQualifier
                n.parameter(label, *arrayOf(STRING_ARR))
                n.parameter(
                    description, *arrayOf(STRING_ARR, STRING_ARR, TypeQualifiers.defaultQualifier, TypeQualifiers.defaultQualifier)
                )
                n.returnType(label, TypeQualifiers.defaultQualifier)
                return
            }

            // For kind 2, description gets the primary qualifier three times, and the return on
            // label is primary.
            2 -> {
                val STRING_ARR = TypeQualifiers.primaryQualifier
                n.parameter(label, *arrayOf(STRING_ARR))
                n.parameter(description, *arrayOf(STRING_ARR, STRING_ARR, STRING_ARR))
                n.returnType(label, STRING_ARR)
                return
            }

            // Kind 3 differs from kind 1 only in that description's third qualifier is secondary
            // instead of default.
            3 -> {
                val STRING_ARR = TypeQualifiers.primaryQualifier
                val qualifiers = arrayOf(
                    STRING_ARR, STRING_ARR, TypeQualifiers.secondaryQualifier, TypeQualifiers.defaultQualifier
                )
                n.parameter(label, *arrayOf(STRING_ARR))
                n.parameter(description, *qualifiers)
                n.returnType(label, TypeQualifiers.defaultQualifier)
                return
            }

            // Kind 4 declares label twice, first with primary and then with secondary, before
            // declaring description.
            4 -> {
                val STRING_ARR = TypeQualifiers.primaryQualifier
                val STRING = TypeQualifiers.secondaryQualifier
                val qualifiers = arrayOf(
                    STRING_ARR, STRING, STRING, TypeQualifiers.defaultQualifier
                )
                n.parameter(label, *arrayOf(STRING_ARR))
                n.parameter(label, *arrayOf(STRING))
                n.parameter(description, *qualifiers)
                n.returnType(label, TypeQualifiers.defaultQualifier)
                return
            }

            // For kind 5, label gets only the secondary qualifier, and the return is declared on
            // description with primary then secondary.
            5 -> {
                val STRING = TypeQualifiers.secondaryQualifier
                n.parameter(label, *arrayOf(STRING))
                n.returnType(description, TypeQualifiers.primaryQualifier, STRING)
                return
            }

            else -> {
                // In the fallback branch, the default qualifier is passed to parameter directly
                // rather than spread from an array.
                n.parameter(label, TypeQualifiers.defaultQualifier)
                n.returnType(description, TypeQualifiers.primaryQualifier, TypeQualifiers.secondaryQualifier)
                return
            }
        }
    }

    override fun invoke(o1: Any?) {
        when (kind) {
            0 -> {
                val descriptor = o1 as SemanticsScope
                // The label and description are joined with a line break between them, so "a" and
                // "b" become two lines.
                SemanticsSetters.setDescription(descriptor, "$label\n$description")
                return
            }

            else -> {
                // Every kind other than 0 casts its argument to FunctionSignatureBuilder, so any
                // other argument type throws ClassCastException.
                val n = o1 as FunctionSignatureBuilder
                this.defineSignatures(n)
                return
            }
        }
    }
}
