/*
 * A RecyclerView holder whose item view is a new, emptied FrameLayout that fills its parent,
 * exposed as stateLayout.
 */
package app.ui.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.StateLayoutOwner

class StateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(createStateLayout(parent)),
    StateLayoutOwner {

    /**
     * The cast always holds because itemView is the layout built by createStateLayout.
     */
    @JvmField
    val stateLayout: FrameLayout = itemView as FrameLayout

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Lives in the companion because it is called while building the super constructor's
         * argument, before the holder exists.
         */
        private fun createStateLayout(parent: ViewGroup): FrameLayout {
            val layout = FrameLayout(parent.context)
            layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            StateLayoutCleaner.clearLayout(layout)
            return layout
        }
    }

    class StateLayoutCleaner {
        companion object {
            fun clearLayout(layout: FrameLayout) {
                layout.removeAllViews()
            }
        }
    }
}
