/*
 * Holds "LogTag", this class's simple name, set once on class load.
 */
package app.observer;

import jf.n_2;

public final class LogTag
{
	public static final String tag;


	static
	{
		new n_2(18, 0);
		tag = LogTag.class.getSimpleName();
	}
}
