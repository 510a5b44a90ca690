/*
 * Builds two static values when the class loads: a LinkedHashSet of top-level class names for six
 * annotation names, and a single top-level class name for AnnotationNames.REPEATABLE.
 */
package productgroups;

import app.nullability.AnnotationNames;
import app.ui2.QualifierUtils;
import java.util.LinkedHashSet;
import names.QualifiedClassName;
import names.QualifiedName;

public abstract class ProductGroups {
    public static final LinkedHashSet productIds;
    public static final QualifiedClassName primaryProductId;

    static {
        QualifiedName[] qualifiedNames = {AnnotationNames.METADATA, AnnotationNames.NOT_NULL, AnnotationNames.NULLABLE, AnnotationNames.TARGET, AnnotationNames.RETENTION, AnnotationNames.DOCUMENTED};
        Iterable nameList = QualifierUtils.listOf(qualifiedNames);
        // LinkedHashSet keeps the listed order and drops a duplicate if two names produce equal
        // class names.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (QualifiedName qualifiedName : (Iterable<QualifiedName>) nameList) {
            linkedHashSet.add(QualifiedClassName.ofTopLevel(qualifiedName));
        }
        productIds = linkedHashSet;
        primaryProductId = QualifiedClassName.ofTopLevel(AnnotationNames.REPEATABLE);
    }
}
