package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the app's hand-kept ButterKnife bindings: ButterKnife's own, which drops
 * a second click posted in the same frame; the binding overrides doClick(View).
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
