/*
 * Holds a host Disposable and eleven named Unit slots of a composed layout. The constructor sets
 * each one once, and callers then read them as public final fields.
 */
package app.binding;

import style.Disposable;
import style.Unit;

public abstract class ComposeBinding {
    public final Disposable host;
    public final Unit header;
    public final Unit footer;
    public final Unit body;
    public final Unit title;
    public final Unit subtitle;
    public final Unit icon;
    public final Unit action;
    public final Unit badge;
    public final Unit label;
    public final Unit hint;
    public final Unit extra;

    /**
     * Each argument is copied into its same-named field with no checks. Every slot therefore has
     * to be supplied at construction, and none can be replaced later.
     */
    public ComposeBinding(
            Disposable host,
            Unit root,
            Unit header,
            Unit footer,
            Unit body,
            Unit title,
            Unit subtitle,
            Unit icon,
            Unit action,
            Unit badge,
            Unit label,
            Unit hint,
            Unit extra
    ) {
        this.host = host;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.badge = badge;
        this.label = label;
        this.hint = hint;
        this.extra = extra;
    }
}
