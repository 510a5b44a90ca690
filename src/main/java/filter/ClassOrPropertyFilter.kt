/*
 * Accepts a content node exactly when its type constructor's declaration descriptor is present and
 * is either a ClassDeclaration or a MemberClassifier.
 */
package filter

import declarations.ClassDeclaration
import descriptors.MemberClassifier
import types.ContentNode

object ClassOrPropertyFilter : (ContentNode) -> Boolean {
  override fun invoke(node: ContentNode): Boolean {
    val declaration = node.typeConstructor().declarationDescriptor()
    return declaration != null && (declaration is ClassDeclaration || declaration is MemberClassifier)
  }
}
