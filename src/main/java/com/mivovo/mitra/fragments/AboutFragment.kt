/*
 * Shows the contact screen. On view creation it applies an icon font to the icon views and sends
 * clicks from the contact rows and the floating button to one onClick handler. Each branch there
 * builds an implicit intent: a tel URI built from the number shown on screen, an email draft to a
 * fixed address with a fixed subject, or a web page to view. The binding exists only between
 * onCreateView and onDestroyView, and using it outside that window throws.
 */
package com.mivovo.mitra.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.databinding.FragmentAboutBinding
import com.mivovo.mitra.utils.UserInterfaceUtils

class AboutFragment : Fragment(), View.OnClickListener {
    /**
     * Set to null in onDestroyView so the fragment does not hold its old views after they are
     * destroyed.
     */
    private var _binding: FragmentAboutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentAboutBinding.inflate(inflater, container, false)

        // The text in these views is made of glyphs that draw as icons only with this font; each
        // line loads the font through UserInterfaceUtils.
        binding.iconCall.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)
        binding.iconMail1.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)
        binding.iconMail2.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)
        binding.tvFb.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)
        binding.iconWeb.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)
        binding.iconLinked.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)
        binding.iconTwitter.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)
        binding.iconInsta.typeface = UserInterfaceUtils.assets(requireActivity(), Constants.icomoonTtf)

        // Every listener is this fragment, and onClick tells the views apart by id, so a
        // registered view with no matching branch does nothing.
        binding.tvCall.setOnClickListener(this)
        binding.tvMail1.setOnClickListener(this)
        binding.tvMail2.setOnClickListener(this)
        binding.tvMail2.setOnClickListener(this)
        binding.tvFb.setOnClickListener(this)
        binding.iconLinked.setOnClickListener(this)
        binding.iconTwitter.setOnClickListener(this)
        binding.iconInsta.setOnClickListener(this)
        binding.fab.setOnClickListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        // v is nullable, and a null id matches no branch.
        when (v?.id) {
            R.id.fab -> {
                val number = binding.tvCall.text.toString()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel://" + number.trim()))
                startActivity(intent)
            }
            R.id.tvMail1 -> {
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps, and the chooser
                // makes the user pick an app each time.
                val i = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "helpdesk@support.example", null))
                i.putExtra(Intent.EXTRA_SUBJECT, "Help")
                startActivity(Intent.createChooser(i, "Select Gmail"))
            }
            R.id.tvMail2 -> {
                // Same as the first mail row, with the second help-desk address.
                val i = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "helpdesk1@support.example", null))
                i.putExtra(Intent.EXTRA_SUBJECT, "Help")
                startActivity(Intent.createChooser(i, "Select Gmail"))
            }
            R.id.tvFb -> {
                // A plain https URL opens in whichever app handles it, a browser or the service's
                // own app.
                val facebookIntent = Intent(Intent.ACTION_VIEW)
                val facebookUrl = "https://www.facebook.com/ExampleTeam"
                facebookIntent.data = Uri.parse(facebookUrl)
                startActivity(facebookIntent)
            }
            R.id.iconLinked -> {
                val linkedInIntent = Intent(Intent.ACTION_VIEW)
                val linkedInUrl = "https://www.linkedin.com/company/examplecompany/"
                linkedInIntent.data = Uri.parse(linkedInUrl)
                startActivity(linkedInIntent)
            }
            R.id.iconTwitter -> {
                val twitterIntent = Intent(Intent.ACTION_VIEW)
                val twitterUrl = "https://twitter.com/ExampleCompany"
                twitterIntent.data = Uri.parse(twitterUrl)
                startActivity(twitterIntent)
            }
            R.id.iconInsta -> {
                val instagramIntent = Intent(Intent.ACTION_VIEW)
                val instagramUrl = "https://www.instagram.com/ExampleCompany/"
                instagramIntent.data = Uri.parse(instagramUrl)
                startActivity(instagramIntent)
            }
        }
    }
}
