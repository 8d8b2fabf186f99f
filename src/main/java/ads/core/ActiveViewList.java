package ads.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Shared holder of the two view lists used by the SDK.
 */
public final class ActiveViewList {

	public static final ActiveViewList INSTANCE = new ActiveViewList();

	public final ArrayList views;
	public final ArrayList hiddenViews;

	public ActiveViewList() {
		views = new ArrayList();
		hiddenViews = new ArrayList();
	}

	/** Returns an unmodifiable view of {@link #hiddenViews}. */
	public Collection getViews() {
		// Returns hiddenViews, not views; callers cannot modify it but do see later changes to it.
		return Collections.unmodifiableCollection(hiddenViews);
	}
}
