/*
 * Hosts MyGardenFragment in a FrameLayout that is created in code rather than inflated from a
 * layout.
 */
package com.bratatro.plantdetect.plantidentifier.ui.myplant

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.MyGardenFragment

/**
 * The saved plants on a screen of their own: the My Garden list.
 */
class MyPlantsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // generateViewId gives the container a unique id, which the fragment transaction needs in
        // order to find it.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // After a recreation the fragment manager restores MyGardenFragment by itself, so running
        // replace again would throw away the restored fragment and build a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, MyGardenFragment()).commit()
        }
    }
}
