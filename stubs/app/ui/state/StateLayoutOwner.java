// Stand-in for the list adapter library's marker for view holders that carry a state layout, which the app's copy of
// that holder (app.ui.holder.StateViewHolder) implements as app.ui.state.StateLayoutOwner.
package app.ui.state;

public interface StateLayoutOwner {
}
