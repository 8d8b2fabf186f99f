/*
 * Click listeners for a fragment's toolbar icons. Each starts its screen from the fragment's
 * context with a plain intent carrying no extras.
 */
package purchase

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.bratatro.plantdetect.plantidentifier.ui.history.HistoryActivity
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity

/**
 * The premium icon (kind 2): opens the paywall.
 */
class DiamondClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireContext throws if the fragment is detached when the tap arrives; the same holds
        // for the history listener.
        fragment.startActivity(Intent(fragment.requireContext(), PayWallActivity::class.java))
    }
}

/**
 * The history icon (kind 5): opens the scan history.
 */
class HistoryImageClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), HistoryActivity::class.java))
    }
}
