/*
 * Fragment for one onboarding page. It inflates a shared layout and fills the title, text and
 * image with resources chosen by the "page" argument, so whoever creates it must supply that
 * argument.
 */
package introscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bratatro.plantdetect.plantidentifier.R

/**
 * One intro page (argument "page", 0 to 2): its title, text and picture.
 */
class IntroPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_full_fragment, container, false)
        // requireArguments throws when no bundle was set; a bundle without "page" reads as 0, the
        // first page.
        val page = requireArguments().getInt("page")
        // Any value other than 1 or 2, for example 0, 3 or -1, falls back to the first page's
        // content.
        val (title, content, image) = when (page) {
            1 -> Triple(R.string.title_intro_2, R.string.content_intro_2, R.drawable.intro2)
            2 -> Triple(R.string.title_intro_3, R.string.content_intro_3, R.drawable.intro3)
            else -> Triple(R.string.title_intro_1, R.string.content_intro_1, R.drawable.intro1)
        }
        view.findViewById<TextView>(R.id.tv_title_onboard).setText(title)
        view.findViewById<TextView>(R.id.tv_des_onboard).setText(content)
        view.findViewById<ImageView>(R.id.img_onboarding).setImageResource(image)
        return view
    }
}
