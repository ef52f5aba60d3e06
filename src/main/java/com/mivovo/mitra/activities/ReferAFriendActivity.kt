/*
 * Collects a referral form (role, names, contact, email, qualification, experience, two locations,
 * relocation choice and a resume file) and sends it through ReferFriendPresenter. onCreate sets up
 * views, spinners and click handlers, then asks the presenter for role and location data. The
 * presenter answers through the IReferFriend callbacks, and each of them first closes the progress
 * dialogs. Locations come back from LocationActivity and the resume from a system file picker,
 * both through onActivityResult. submitForm runs only after isDataValidate passes, and both read
 * the resume path kept in selectedPath.
 */
package com.mivovo.mitra.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.Spinner
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.ArrayAdapterWithIcon
import com.mivovo.mitra.adapter.ExperienceAdapter
import com.mivovo.mitra.adapter.ReferRoleSelectAdapter
import com.mivovo.mitra.adapter.YesNoAdapter
import com.mivovo.mitra.databinding.ActivityReferAfriendBinding
import com.mivovo.mitra.interfaces.IReferFriend
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.City
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.ReferFriendData
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.Role
import com.mivovo.mitra.presenters.ReferFriendPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.FileUtils
import com.mivovo.mitra.utils.FileUtilsCapture
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class ReferAFriendActivity : BaseActivity(), IReferFriend, View.OnClickListener {
    private var referFriendPresenter: ReferFriendPresenter? = null
    private var mProgress: CustomProgress? = null
    private var binding: ActivityReferAfriendBinding? = null
    private var yearAdapter: ExperienceAdapter? = null
    private var monthAdapter: ExperienceAdapter? = null
    /**
     * Holds the city most recently returned for either location request (codes 1 and 2), so a
     * later pick of the other field overwrites it.
     */
    private var citySelect: City? = null
    /**
     * Last content URI from the file picker; an empty result string leaves the previous value in
     * place.
     */
    private var uri: Uri? = null
    /**
     * Local path of the chosen resume; an empty or blank value means no resume, which
     * isDataValidate rejects.
     */
    private var selectedPath = ""
    private var fileName = ""
    /**
     * Built only by the experience dialog in the form "NN Year(s) NN Month(s)" and copied into
     * etWorkExp.
     */
    private var totalExperience = ""
    private var referRoleSelectAdapter: ReferRoleSelectAdapter? = null
    /**
     * initializer must run before callWebservices, because that call dereferences mProgress and
     * referFriendPresenter with !!, which would throw if they were still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAfriendBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)
        initializer()
        callWebservices()
    }

    private fun initializer() {
        referFriendPresenter = ReferFriendPresenter(this)
        mProgress = UserInterfaceUtils.initProgress(this)
        setSupportActionBar(binding!!.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_left)
        }
        // The location and experience fields are clickable but not focusable, so a tap runs their
        // click handler instead of opening the keyboard; their text is set only by code.
        binding!!.referFriednLayout.etCurrentLocation.isFocusable = false
        binding!!.referFriednLayout.etCurrentLocation.isClickable = true
        binding!!.referFriednLayout.etCurrentLocation.isEnabled = true
        binding!!.referFriednLayout.etPreferredLocation.isFocusable = false
        binding!!.referFriednLayout.etPreferredLocation.isClickable = true
        binding!!.referFriednLayout.etPreferredLocation.isEnabled = true
        // TYPE_NULL keeps the soft keyboard from appearing for this field, whose text comes only
        // from the experience dialog.
        binding!!.referFriednLayout.etWorkExp.inputType = InputType.TYPE_NULL
        binding!!.referFriednLayout.etWorkExp.isFocusable = false
        binding!!.referFriednLayout.etWorkExp.isClickable = true
        binding!!.referFriednLayout.etWorkExp.isEnabled = true

        // Adapters
        yearAdapter = ExperienceAdapter(this, getExperienceList(90, "Select Years"))
        // Position 0 of each list is its header, which the apply check rejects. The years list
        // above holds the header plus "00" to "90" (92 items), and this one the header plus "00"
        // to "12" (14 items).
        monthAdapter = ExperienceAdapter(this, getExperienceList(12, "Select Months"))
        // The role spinner starts empty and is filled in getReferData. isDataValidate treats a
        // selected role whose id is "-1" as not chosen.
        referRoleSelectAdapter = ReferRoleSelectAdapter(this,ArrayList<Role>())
        binding!!.referFriednLayout.spinnerRole.adapter=referRoleSelectAdapter
        // Position 0 is the placeholder that isDataValidate rejects; submitForm sends the selected
        // string itself, "YES" or "NO".
        val relocationList=ArrayList<String>()
        relocationList.add("Select Option")
        relocationList.add("YES")
        relocationList.add("NO")
        val relocationAdapter=YesNoAdapter(this,relocationList)
        binding!!.referFriednLayout.spinnerRelocation.adapter=relocationAdapter
        // Click Listener
        binding!!.referHistory.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable(this)) {
                startActivity(
                    Intent(this, ReferHistoryActivity::class.java)
                )
            } else {
                UserInterfaceUtils.showToast(this, "No internet connection")
            }
        }
        binding!!.referFriednLayout.llUploadResume.setOnClickListener(this)
        binding!!.referFriednLayout.btnSubmit.setOnClickListener(this)
        binding!!.referFriednLayout.etWorkExp.setOnClickListener(this)


    }

    /**
     * The "ReferFriend" tag is closed by dismissDialog, which every presenter callback calls.
     */
    private fun callWebservices() {
        mProgress!!.showDialog("ReferFriend")
        referFriendPresenter!!.getAllData(NetworkUtil.isNetworkAvailable(this))
    }

    /**
     * Only the experience field, the upload row and the submit button route here; the two location
     * fields get their own listeners in getReferData.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.etWorkExp -> {
                UserInterfaceUtils.hideSoftKeyboard(this)
                showExperienceDialog(this)
            }
            R.id.llUploadResume -> {
                selectImage()
            }
            R.id.btnSubmit -> {
                if (isDataValidate()) {
                    submitForm()
                }
            }
        }
    }

    /**
     * Every field is sent as raw text. The experience goes as the dialog string, for example "02
     * Year(s) 06 Month(s)", the role as its id, and the resume as the local path in selectedPath.
     * The network flag is passed through so the presenter can choose what to do when offline.
     */
    private fun submitForm() {
        mProgress!!.showDialog("AddReferFriend")
        val userId =SharedPreferencesHelper.getPref(this, Constants.SP_USERID)
        val firstName = binding!!.referFriednLayout.etFirstName.text.toString()
        val lastName = binding!!.referFriednLayout.etLastName.text.toString()
        val contactNum = binding!!.referFriednLayout.etContactNum.text.toString()
        val email = binding!!.referFriednLayout.etEmailID.text.toString()
        val qualification = binding!!.referFriednLayout.etQualification.text.toString()
        val workExperience = binding!!.referFriednLayout.etWorkExp.text.toString()
        val currentLocation = binding!!.referFriednLayout.etCurrentLocation.text.toString()
        val preferredLocation = binding!!.referFriednLayout.etPreferredLocation.text.toString()
        val relocation= binding!!.referFriednLayout.spinnerRelocation.selectedItem as String
        val role = binding!!.referFriednLayout.spinnerRole.selectedItem as Role
        referFriendPresenter!!.addReferFriend(
            userId,
            firstName,
            lastName,
            contactNum,
            email,
            qualification,
            workExperience,
            currentLocation,
            preferredLocation,
            relocation,
            role.id.toString(),
            selectedPath,
            NetworkUtil.isNetworkAvailable(this)
        )
    }

    /**
     * The screen closes after the add call returns, whether or not a message came back.
     */
    override fun onAddReferFriend(message: String) {
        dismissDialog()
        if (message.isNotEmpty()) {
            UserInterfaceUtils.showToast(this, message)
        }
        this.finish()
    }

    /**
     * referData may be null. Roles are updated only when present, but both location listeners are
     * still installed and pass referData as-is to LocationActivity.
     */
    override fun getReferData(referData: ReferFriendData?) {
        dismissDialog()
        val roles = referData?.roles
        if (roles != null) {
            referRoleSelectAdapter?.updateData(roles)
        }
        // Until this runs, tapping a location field does nothing, since it has no click listener
        // yet. Request code 1 marks the current location and 2 the preferred one.
        binding!!.referFriednLayout.etCurrentLocation.setOnClickListener {
            UserInterfaceUtils.hideSoftKeyboard(this)
            val intent = Intent(this, LocationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("list", referData)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1)
        }
        binding!!.referFriednLayout.etPreferredLocation.setOnClickListener {
            UserInterfaceUtils.hideSoftKeyboard(this)
            val intent = Intent(this, LocationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("list", referData)
            intent.putExtras(bundle)
            startActivityForResult(intent, 2)
        }
    }

    /**
     * Shows a one-item chooser dialog; picking "File" opens the system picker.
     */
    private fun selectImage() {
        val menuList = arrayOf("File")
        val imageList = arrayOf(
            R.drawable.pdf_icon
        )
        val adapter = ArrayAdapterWithIcon(this, menuList, imageList)
        val intentMimeTypes = arrayOf(
            "application/pdf", "application/docx",
            "application/doc", "application/ms-doc",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose file")
        builder.setAdapter(adapter) { dialog: DialogInterface, which: Int ->
            val itemSelect = menuList[which]
            if (itemSelect == "File") {
                val mimeTypeIntent = Intent()
                mimeTypeIntent.type = "*/*"
                mimeTypeIntent.putExtra(Intent.EXTRA_MIME_TYPES, intentMimeTypes)
                mimeTypeIntent.addCategory(Intent.CATEGORY_OPENABLE)
                mimeTypeIntent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(mimeTypeIntent, "Select Pdf"),
                    Constants.FILE_REQUEST_CODE
                )
            }
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Request codes 1 and 2 write the chosen city name into the matching field. The file code
     * turns the returned URI into a local path and a display name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == RESULT_OK) {
                    val city: City? = data!!.getParcelableExtra("data")
                    if (city != null) {
                        citySelect = city
                        val name = city.name
                        // If the city has a null name, the field text is set to null instead of
                        // keeping its old text.
                        binding!!.referFriednLayout.etCurrentLocation.text = name?.let { toEditable(it) }
                    }
                }
            }

            2 -> {
                if (resultCode == RESULT_OK) {
                    val city: City? = data!!.getParcelableExtra("data")
                    if (city != null) {
                        citySelect = city
                        val name = city.name
                        binding!!.referFriednLayout.etPreferredLocation.text = name?.let { toEditable(it) }
                    }
                }
            }

            Constants.FILE_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    val uriSelected = data?.data!!.toString()
                    if (uriSelected.isNotEmpty()) uri = Uri.parse(uriSelected)
                    // The URI is converted to a filesystem path through FileUtils, and that path,
                    // not the URI, is what submitForm sends.
                    selectedPath = FileUtils.getFilePathFromURI(this, uri!!).toString()
                    fileName = FileUtilsCapture.getName(selectedPath)!!
                    binding!!.referFriednLayout.textUpload.text = fileName
                } else {
                    // A cancelled or failed pick clears selectedPath, so validation asks for the
                    // resume again even if one was chosen earlier.
                    UserInterfaceUtils.showToast(this, "File not taken")
                    binding!!.referFriednLayout.textUpload.text = "Upload Resume"
                    selectedPath = ""
                }
            }
        }
    }

    /**
     * The EditText text property takes an Editable, so plain strings are wrapped here before
     * assignment.
     */
    private fun toEditable(s: String): Editable {
        return Editable.Factory.getInstance().newEditable(s)
    }

    /**
     * Shows an error dialog only for a non-null, non-empty message; otherwise it only closes the
     * progress dialogs.
     */
    override fun notify(msg: String?) {
        dismissDialog()
        if (msg != null && msg.isNotEmpty()) {
            UserInterfaceUtils.showInfoDialog(this, msg, "Error")
        }
    }

    /**
     * handleErrors decides first; the generic error toast appears only when it returns false.
     */
    override fun onError(t: Throwable) {
        dismissDialog()
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun noInternetConnection() {
        dismissDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    /**
     * Requests the data again without showing the "ReferFriend" progress dialog.
     */
    override fun reloadOnConnectionFailure() {
        dismissDialog()
        referFriendPresenter!!.getAllData(NetworkUtil.isNetworkAvailable(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        UserInterfaceUtils.hideSoftKeyboard(this)
        onBackPressed()
        return true
    }

    /**
     * Both tags are closed so that any callback clears whichever progress dialog, load or submit,
     * is showing.
     */
    private fun dismissDialog() {
        mProgress!!.dismissDialog("ReferFriend")
        mProgress!!.dismissDialog("AddReferFriend")
    }

    /**
     * Empty or null input is invalid; anything else must match the platform email pattern as a
     * whole.
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * Makes the spinner focusable in touch mode and, once this listener is set, opens it through
     * performClick whenever it later gains focus while attached to a window.
     */
    private fun focusView(v: View) {
        v.isFocusableInTouchMode = true
        v.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && v.windowToken != null) {
                v.performClick()
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which focuses that field and
     * reports it. Email is optional and checked only when non-empty. A contact number shorter than
     * 10 characters is shown as a field error, not a toast.
     */
    private fun isDataValidate(): Boolean {
        val role = binding!!.referFriednLayout.spinnerRole.selectedItem as Role
        if (role.id == "-1") {
            UserInterfaceUtils.showToast(this, "Please select role ")
            binding!!.referFriednLayout.spinnerRole.requestFocus()
            focusView(binding!!.referFriednLayout.spinnerRole)
            return false
        }
        if (binding!!.referFriednLayout.etFirstName.text.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Enter First Name")
            binding!!.referFriednLayout.etFirstName.requestFocus()
            return false
        } else if (binding!!.referFriednLayout.etLastName.text.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Enter Last Name")
            binding!!.referFriednLayout.etLastName.requestFocus()
            return false
        } else if (binding!!.referFriednLayout.etContactNum.text.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Enter Contact Number")
            binding!!.referFriednLayout.etContactNum.requestFocus()
            return false
        }
        else if(binding!!.referFriednLayout.etContactNum.text.length<10){
            binding!!.referFriednLayout.etContactNum.error="Please enter valid contact number"
            binding!!.referFriednLayout.etContactNum.requestFocus()
            return false
        }
        else if (binding!!.referFriednLayout.etEmailID.text.isNotEmpty() && !isValidEmail(
                binding!!.referFriednLayout.etEmailID.text.toString()
            )
        ) {
            UserInterfaceUtils.showToast(this, "Please Enter Valid Email Id")
            binding!!.referFriednLayout.etEmailID.requestFocus()
            return false
        } else if (binding!!.referFriednLayout.etQualification.text.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Enter Qualification Detail")
            binding!!.referFriednLayout.etQualification.requestFocus()
            return false
        } else if (binding!!.referFriednLayout.etWorkExp.text.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Select Work Experience")
            binding!!.referFriednLayout.etWorkExp.requestFocus()
            return false
        } else if (binding!!.referFriednLayout.etCurrentLocation.text.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Select Current Location")
            binding!!.referFriednLayout.etCurrentLocation.requestFocus()
            return false
        } else if (binding!!.referFriednLayout.etPreferredLocation.text.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Select Preferred Location")
            binding!!.referFriednLayout.etPreferredLocation.requestFocus()
            return false
        } else if (binding!!.referFriednLayout.spinnerRelocation.selectedItemPosition == 0) {
            UserInterfaceUtils.showToast(this, "Please select relocation confirmation ")
            binding!!.referFriednLayout.spinnerRelocation.requestFocus()
            return false
        } else if (selectedPath.trim { it <= ' ' }.isEmpty()) {
            UserInterfaceUtils.showToast(this, "Please Upload Resume")
            return false
        }
        return true
    }

    /**
     * Returns the header followed by count + 1 zero-padded values. For count 12 that is the
     * header, "00" to "09", then "10", "11", "12". The length-1 test pads single digits only.
     */
    private fun getExperienceList(count: Int, header: String): ArrayList<String> {
        val experienceList = ArrayList<String>()
        experienceList.add(header)
        var i = 0
        while (i <= count) {
            if (i.toString().trim { it <= ' ' }.length == 1) {
                experienceList.add("0$i")
            } else {
                experienceList.add(i.toString())
            }
            i++
        }
        return experienceList
    }

    /**
     * The spinners get the shared activity adapters each time the dialog opens. The dialog cannot
     * be cancelled, so it closes only through APPLY or CANCEL.
     */
    private fun showExperienceDialog(context: Context) {
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_work_experience, null)
        val yearSpinner = dialogView.findViewById<Spinner>(R.id.spYears)
        val monthSpinner =  dialogView.findViewById<Spinner>(R.id.spMonths)
        yearSpinner.adapter = yearAdapter
        monthSpinner.adapter = monthAdapter
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton("APPLY", null)
        dialogBuilder.setNegativeButton("CANCEL", null)
        dialogBuilder.setView(dialogView)
        val alert: AlertDialog? = dialogBuilder.create()
        // The APPLY handler is replaced after the dialog is shown so that a failed check keeps it
        // open; the default positive handler would close it on any tap. For example, years "02"
        // and months "06" give "02 Year(s) 06 Month(s)".
        alert!!.setOnShowListener { dialog ->
            val applyButton: Button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            applyButton.setOnClickListener {
                if (yearSpinner.selectedItemPosition == 0) {
                    UserInterfaceUtils.showToast(context, "Please select years")
                } else if (monthSpinner.selectedItemPosition == 0) {
                    UserInterfaceUtils.showToast(context, "Please select months")
                } else {
                    totalExperience =
                        yearSpinner.selectedItem.toString() + " Year(s) " + monthSpinner.selectedItem.toString() + " Month(s)"
                    binding!!.referFriednLayout.etWorkExp.setText(totalExperience)
                    alert.dismiss()
                }
            }
        }
        alert.show()
    }

}
