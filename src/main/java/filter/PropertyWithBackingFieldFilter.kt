/*
 * Accepts a content node only when its type constructor's declaration is a MemberClassifier whose
 * containing declaration is a ClassDeclaration; a missing declaration is rejected.
 */
package filter

import declarations.ClassDeclaration
import descriptors.MemberClassifier
import types.ContentNode

object PropertyWithBackingFieldFilter : (ContentNode) -> Boolean {
  override fun invoke(node: ContentNode): Boolean {
    val declaration = node.typeConstructor().declarationDescriptor()
    return declaration != null && declaration is MemberClassifier && declaration.containingDeclaration() is ClassDeclaration
  }
}
