/*
 * Lets the user pick a city from a list handed over in the "list" intent extra, narrowing it as
 * they type in a search field. The chosen City goes back to the caller as the "data" extra with
 * RESULT_OK, and the activity finishes. The caller must therefore start this screen for a result
 * to receive the choice.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.CityLocationAdapter
import com.mivovo.mitra.databinding.ActivityLocationBinding
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.City
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.ReferFriendData
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.UserInterfaceUtils

class LocationActivity : BaseActivity(), CityLocationAdapter.LocationAdapterListener {
    private lateinit var mProgress: CustomProgress
    private lateinit var binding: ActivityLocationBinding
    /**
     * Stays null when the launching intent carries no "list" extra, and the adapter is then built
     * with null.
     */
    private var locationData: List<City>? = null
    private lateinit var adapter: CityLocationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initializer()
    }

    private fun initializer() {
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val data = intent.getParcelableExtra<ReferFriendData>("list")

        if (data != null) {
            locationData = data.getCities()
        }

        mProgress = UserInterfaceUtils.initProgress(this)
        // Puts the search icon at the start of the field, with no drawables on the other three
        // sides.
        binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.abc_ic_search_api_material), null, null, null)
        adapter = CityLocationAdapter(this, locationData, this)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCities.layoutManager = mLayoutManager
        binding.rvCities.itemAnimator = DefaultItemAnimator()
        binding.rvCities.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filtering runs after every edit, so the list always matches the current search
                // text, including when the field is cleared.
                adapter.getFilter().filter(s)
            }

        })
    }

    /**
     * Left empty because the city list comes from the intent and no network request is made here.
     */
    override fun reloadOnConnectionFailure() {

    }

    override fun onLocationSelected(city: City?) {
        // Hides the keyboard first so it does not stay on screen over the calling activity after
        // finish.
        UserInterfaceUtils.hideSoftKeyboard(this)
        val intent = Intent()
        intent.putExtra("data", city)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation also hides the keyboard before going back, giving the same cleanup as a
        // selection.
        UserInterfaceUtils.hideSoftKeyboard(this)
        onBackPressed()
        return true
    }

}
