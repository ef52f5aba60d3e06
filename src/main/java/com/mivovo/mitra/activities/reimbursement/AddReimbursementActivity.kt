/*
 * Drives a form for filing one reimbursement claim of five kinds, with up to five attached images
 * or documents. On start, AddReimbursePresenter fetches the claim types into the spinner. Picking
 * a type wipes every form and attachment and shows only that type's section. Text watchers keep
 * derived amounts current: internet and mobile claims are the invoice minus deductions, and the
 * travel total sums the expenses whose switch is off. Attachments from the camera, gallery or file
 * picker are written under an app-private folder and listed in UploadImagePresenter.imagePaths,
 * which the RecyclerView shows. Claim validates the shown type, asks for confirmation, then
 * submits through UploadImagePresenter, whose callbacks close the progress dialogs and finish the
 * screen on success.
 */
package com.mivovo.mitra.activities.reimbursement

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.activities.BaseActivity
import com.mivovo.mitra.activities.NoConnectionActivity
import com.mivovo.mitra.adapter.ArrayAdapterWithIcon
import com.mivovo.mitra.adapter.SpinnerReimburseTypeAdapter
import com.mivovo.mitra.adapter.UI
import com.mivovo.mitra.adapter.UploadImageAdapter
import com.mivovo.mitra.databinding.ActivityAddReimbursementBinding
import com.mivovo.mitra.interfaces.IUploadImage
import com.mivovo.mitra.interfaces.asset.IReimburseType
import com.mivovo.mitra.pojo.gson.Reimburse.getReimbursementType.ReimburseTypeData
import com.mivovo.mitra.presenters.reimburse.AddReimbursePresenter
import com.mivovo.mitra.presenters.reimburse.UploadImagePresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.FileUtils
import com.mivovo.mitra.utils.FileUtilsCapture
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own listener for the claim-type callbacks (IReimburseType), the upload callbacks
 * (IUploadImage) and clicks, and as the UI hook handed to the image adapter.
 */
class AddReimbursementActivity : BaseActivity(), IReimburseType, IUploadImage,
        View.OnClickListener, UI {

    /**
     * Fetches claim types. It is created in initializer, so onCreate must run initializer before
     * webInitService uses it.
     */
    private lateinit var presenter: AddReimbursePresenter
    /**
     * Holds the attachment list and sends every claim. The activity passes itself as both
     * constructor arguments.
     */
    private lateinit var uploadImagePresenter: UploadImagePresenter
    private lateinit var binding: ActivityAddReimbursementBinding
    /**
     * Progress dialogs are keyed by string: "CP_GetReimbursementType" while types load and
     * "CP_ADD" while a claim is sent. The presenter callbacks below reset the screen by dismissing
     * both.
     */
    private lateinit var mProgress: CustomProgress
    /**
     * Created with an empty list in initializer and refilled through updateData when the types
     * arrive.
     */
    private lateinit var adapter: SpinnerReimburseTypeAdapter
    /**
     * Set to this same activity in initializer and handed to UploadImageAdapter.
     */
    private lateinit var ui: UI
    /**
     * Sub-folder of filesDir that holds captured, picked and copied attachments. It is deleted on
     * back, on destroy and whenever the claim type changes.
     */
    private var imageFolder = "mitra_reimburse"
    /**
     * Target name chosen in captureImage and read back in onActivityResult, so it must stay
     * unchanged while the camera or a picker is open. It is built from the current attachment
     * count: with two attachments held, a photo becomes Img2.png and a document becomes Doc2 plus
     * its extension.
     */
    private var imageName = ""
    private val imgPrefix = "Img"
    private val docPrefix = "Doc"
    /**
     * Request codes matched in onActivityResult. The document picker uses the literal 20 rather
     * than a field.
     */
    private val cameraRequest = 1
    private val galleryRequest = 10

    /**
     * Id of the last spinner selection, with "-1" for the placeholder entry. onClick reads the
     * spinner itself rather than this field.
     */
    private var reimbursementType: String? = ""
    /**
     * The From date picked last, as a Calendar year, zero-based month and day. showDateToPicker
     * opens at it and uses it as the lower bound. One set is shared by the internet, mobile and
     * travel sections, and each From tap resets it to 0.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    /**
     * Last travel sum written by calculateFareTotal. clearTravel resets it to 0.
     */
    private var total: Int = 0

    // 1 = switch off, 2 = switch on
    private var ticketFareType = 1
    /**
     * Once a switch listener has finished, each state is 1 when the switch is off or 2 when it is
     * on. The toggle helpers briefly set 0 for on, and the listener then overwrites it. The value
     * goes out as text with the travel claim.
     */
    private var lodgingExpenseType = 1
    private var boardingExpenseType = 1
    private var localType = 1
    private var telephoneType = 1
    private var otherFareType = 1
    /**
     * Absolute path of the file the camera writes to. startCamera sets it and onActivityResult
     * decodes it. The gallery branch overwrites it with its own target path.
     */
    private var imageFilePath = ""

    // An unchecked toggle counts the matching expense into the fare total
    private fun onTicketFareToggled(button: CompoundButton, isChecked: Boolean) {
        // Sets 1 when off and 0 when on, then recomputes at once; with 0 the fare drops out of the
        // sum. For example, fare 500 and lodging 300 both off give 800, and switching the fare on
        // leaves 300.
        ticketFareType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    /**
     * Same pattern for the lodging switch sc2; the switch listener later replaces 0 with 2.
     */
    private fun onLodgingToggled(button: CompoundButton, isChecked: Boolean) {
        lodgingExpenseType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    /**
     * Same pattern for the boarding switch sc3.
     */
    private fun onBoardingToggled(button: CompoundButton, isChecked: Boolean) {
        boardingExpenseType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    /**
     * Same pattern for the local conveyance switch sc4.
     */
    private fun onLocalToggled(button: CompoundButton, isChecked: Boolean) {
        localType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    /**
     * Same pattern for the telephone switch sc5.
     */
    private fun onTelephoneToggled(button: CompoundButton, isChecked: Boolean) {
        telephoneType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }

    /**
     * Same pattern for the others switch sc6.
     */
    private fun onOtherFareToggled(button: CompoundButton, isChecked: Boolean) {
        otherFareType = if (!isChecked) {
            1
        } else {
            0
        }
        calculateFareTotal()
    }


    /**
     * The layout must be set before initializer, which wires listeners onto the binding's views.
     * webInitService comes last because it uses the mProgress and presenter objects that
     * initializer creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddReimbursementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializer()
        webInitService()
    }


    /**
     * Removes the attachment folder so files from an abandoned claim do not stay in app storage.
     * onDestroy does the same.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        FileUtils.deleteHiddenFolderInternal(this, imageFolder)
    }

    /**
     * Must run before any presenter call, since it creates both presenters and the progress helper
     * as well as every listener.
     */
    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ui = this

        mProgress = UserInterfaceUtils.initProgress(this)

        presenter = AddReimbursePresenter(this)
        uploadImagePresenter = UploadImagePresenter(this, this)

        //Set Click Listener
        binding.btnClaim.setOnClickListener(this)
        binding.ivCapture.setOnClickListener(this)
        // Date fields take no typed input (TYPE_NULL), so a tap reaches onClick and opens a picker
        // instead of the keyboard.
        binding.clOthers.etOtherDate.inputType = InputType.TYPE_NULL
        binding.clOthers.etOtherDate.setOnClickListener(this)
        binding.clInternet.etInternetDateFrom.inputType = InputType.TYPE_NULL
        binding.clInternet.etInternetDateFrom.setOnClickListener(this)
        binding.clInternet.etInternetDateTo.inputType = InputType.TYPE_NULL
        binding.clInternet.etInternetDateTo.setOnClickListener(this)
        // To dates stay disabled until a From date is picked, because the To picker takes its
        // lower bound from that pick.
        binding.clInternet.etInternetDateTo.isEnabled = false

        binding.clMobile.etMobileDateFrom.inputType = InputType.TYPE_NULL
        binding.clMobile.etMobileDateFrom.setOnClickListener(this)
        binding.clMobile.etMobileDateTo.inputType = InputType.TYPE_NULL
        binding.clMobile.etMobileDateTo.setOnClickListener(this)
        binding.clMobile.etMobileDateTo.isEnabled = false

        binding.clInternet.etInternetDateTo.isEnabled = false

        binding.clLocal.etLocalTravelDate.inputType = InputType.TYPE_NULL
        binding.clLocal.etLocalTravelDate.setOnClickListener(this)
        binding.clTravel.etTravelVisitFrom.inputType = InputType.TYPE_NULL
        binding.clTravel.etTravelVisitFrom.setOnClickListener(this)
        binding.clTravel.etTravelVisitTo.inputType = InputType.TYPE_NULL
        binding.clTravel.etTravelVisitTo.setOnClickListener(this)


        //Start with an empty list; it is filled later
        var reimburseType: List<ReimburseTypeData> = mutableListOf()
        adapter = SpinnerReimburseTypeAdapter(this, reimburseType)
        binding.spReimburseType.adapter = adapter

        // Fires on every selection. Each time, it hides the attachment area, empties all five
        // forms, forgets all attachment paths and deletes their folder, so no entry or file from
        // one type can be sent with another.
        binding.spReimburseType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // The cast relies on every spinner item being a ReimburseTypeData, as the
                    // adapter is built only from such lists.
                    val selectedItem = binding.spReimburseType.selectedItem as ReimburseTypeData
                    binding.llImage.visibility = View.GONE
                    clearLocal()
                    clearMobile()
                    clearTravel()
                    clearInternet()
                    clearOthers()
                    // Paths and folder are cleared together so the list and the files on disk stay
                    // in step.
                    uploadImagePresenter.clearPaths()
                    FileUtils.deleteHiddenFolderInternal(this@AddReimbursementActivity, imageFolder)

                    // Each branch shows one section plus the attachment area, and "-1" hides them
                    // all. The travel section's root is the view reached as clTravel.clInternet.
                    // An id not listed here leaves the sections as they were, with the attachment
                    // area hidden.
                    when (selectedItem.id) {
                        //onNothingSelect
                        "-1" -> {
                            reimbursementType = selectedItem.id
                            binding.clOthers.clOthers.visibility = View.GONE
                            binding.clInternet.clInternet.visibility = View.GONE
                            binding.clMobile.clMobile.visibility = View.GONE
                            binding.clLocal.clLocal.visibility = View.GONE
                            binding.clTravel.clInternet.visibility = View.GONE
                            binding.llImage.visibility = View.GONE
                        }
                        //Local Reimbursement
                        "1" -> {
                            reimbursementType = selectedItem.id
                            binding.clLocal.clLocal.visibility = View.VISIBLE
                            binding.clInternet.clInternet.visibility = View.GONE
                            binding.clOthers.clOthers.visibility = View.GONE
                            binding.clMobile.clMobile.visibility = View.GONE
                            binding.clTravel.clInternet.visibility = View.GONE
                            binding.llImage.visibility = View.VISIBLE
                        }
                        //Mobile Reimbursement
                        "2" -> {
                            reimbursementType = selectedItem.id
                            binding.clMobile.clMobile.visibility = View.VISIBLE
                            binding.clInternet.clInternet.visibility = View.GONE
                            binding.clOthers.clOthers.visibility = View.GONE
                            binding.clLocal.clLocal.visibility = View.GONE
                            binding.clTravel.clInternet.visibility = View.GONE
                            binding.llImage.visibility = View.VISIBLE
                        }
                        //Travel Reimbursement
                        "3" -> {
                            reimbursementType = selectedItem.id
                            binding.clInternet.clInternet.visibility = View.GONE
                            binding.clOthers.clOthers.visibility = View.GONE
                            binding.clMobile.clMobile.visibility = View.GONE
                            binding.clLocal.clLocal.visibility = View.GONE
                            binding.clTravel.clInternet.visibility = View.VISIBLE
                            binding.llImage.visibility = View.VISIBLE
                        }
                        /** Other Reimbursements  **/
                        "4" -> {    //Internet
                            reimbursementType = selectedItem.id
                            binding.clInternet.clInternet.visibility = View.VISIBLE
                            binding.clOthers.clOthers.visibility = View.GONE
                            binding.clMobile.clMobile.visibility = View.GONE
                            binding.clLocal.clLocal.visibility = View.GONE
                            binding.clTravel.clInternet.visibility = View.GONE
                            binding.llImage.visibility = View.VISIBLE
                        }
                        "5" -> {    //Others
                            reimbursementType = selectedItem.id
                            binding.clOthers.clOthers.visibility = View.VISIBLE
                            binding.clInternet.clInternet.visibility = View.GONE
                            binding.clMobile.clMobile.visibility = View.GONE
                            binding.clLocal.clLocal.visibility = View.GONE
                            binding.clTravel.clInternet.visibility = View.GONE
                            binding.llImage.visibility = View.VISIBLE
                        }
                    }

                }

                // No reset is needed when the selection disappears.
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }

        //Image Reimbursement
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is given uploadImagePresenter.imagePaths directly, so it shows the list the
        // presenter fills and clears.
        binding.rvImages.adapter = UploadImageAdapter(this, uploadImagePresenter.imagePaths, ui)


        //Internet Reimbursement
        binding.clInternet.etInternetLateFees.addTextChangedListener(object : TextWatcher {
            // Recomputes the claim as invoice minus late fees whenever the late fees change, with
            // empty fields counting as 0. For example, invoice 1000 and late fees 150 give 850.
            // Late fees above the invoice give a negative claim, which isDataValidatedInternetType
            // later rejects.
            override fun afterTextChanged(s: Editable?) {
                val invoice: Int = if (binding.clInternet.etInternetInvoiceAmount.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetInvoiceAmount.text.toString().toInt()
                else 0

                val lateFees: Int = if (binding.clInternet.etInternetLateFees.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetLateFees.text.toString().toInt()
                else 0
                binding.clInternet.etInternetAmountClaim.setText((invoice - lateFees).toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Same computation when the invoice changes, so editing either field keeps the claim in
        // step.
        binding.clInternet.etInternetInvoiceAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val invoice: Int = if (binding.clInternet.etInternetInvoiceAmount.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetInvoiceAmount.text.toString().toInt()
                else 0

                val lateFees: Int = if (binding.clInternet.etInternetLateFees.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetLateFees.text.toString().toInt()
                else 0
                binding.clInternet.etInternetAmountClaim.setText((invoice - lateFees).toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        //Mobile Reimbursement
        mobileAmountCalculation(binding.clMobile.etMobileInvoiceAmount)
        // The same watcher goes on all three inputs, so a change to any of them recomputes the
        // mobile claim.
        mobileAmountCalculation(binding.clMobile.etMobileLateFees)
        mobileAmountCalculation(binding.clMobile.etMobileAmountDeduction)

//Travel Reimbursement
        //Ticket Fare
        binding.clTravel.sc1.setOnCheckedChangeListener { button, isChecked ->
            onTicketFareToggled(button, isChecked)
            // Runs after onTicketFareToggled has already recomputed with state 0. Here the state
            // settles at 2 and the now-visible fare field is emptied, so any amount typed earlier
            // is discarded.
            if (isChecked) {
                binding.clTravel.ticketFareContainer.visibility = View.VISIBLE
                ticketFareType = 2
                binding.clTravel.etTicketFare1.text?.clear()
            } else {
                // Switching off hides the field but keeps its text. With the state back at 1, that
                // amount counts again; the recomputation already ran in onTicketFareToggled.
                binding.clTravel.ticketFareContainer.visibility = View.GONE
                ticketFareType = 1
            }

        }

        //Lodging Expense Type
        binding.clTravel.sc2.setOnCheckedChangeListener { button, isChecked ->
            onLodgingToggled(button, isChecked)
            // Same sequence for lodging: excluded by the helper, then the state settles at 2 and
            // the field is cleared.
            if (isChecked) {
                binding.clTravel.lodgingExpenseContainer.visibility = View.VISIBLE
                lodgingExpenseType = 2
                binding.clTravel.etTLodgingExpense.text?.clear()
            } else {
                binding.clTravel.lodgingExpenseContainer.visibility = View.GONE
                lodgingExpenseType = 1
            }

        }

        //Boarding Expense
        binding.clTravel.sc3.setOnCheckedChangeListener { button, isChecked ->
            onBoardingToggled(button, isChecked)
            // Same sequence for boarding.
            if (isChecked) {
                binding.clTravel.boardingExpenseContainer.visibility = View.VISIBLE
                boardingExpenseType = 2
                binding.clTravel.etTBoardingExpense.text?.clear()
            } else {
                binding.clTravel.boardingExpenseContainer.visibility = View.GONE
                boardingExpenseType = 1
            }

        }

        //Local Convey Type
        binding.clTravel.sc4.setOnCheckedChangeListener { button, isChecked ->
            onLocalToggled(button, isChecked)
            // Same sequence for local conveyance.
            if (isChecked) {
                binding.clTravel.localConveyContainer.visibility = View.VISIBLE
                localType = 2
                binding.clTravel.etTLocalConvey.text?.clear()
            } else {
                binding.clTravel.localConveyContainer.visibility = View.GONE
                localType = 1
            }

        }

        //Telephone Fare Type
        binding.clTravel.sc5.setOnCheckedChangeListener { button, isChecked ->
            onTelephoneToggled(button, isChecked)
            // Same sequence for telephone.
            if (isChecked) {
                binding.clTravel.telephoneContainer.visibility = View.VISIBLE
                telephoneType = 2
                binding.clTravel.etTTelephone.text?.clear()
            } else {
                binding.clTravel.telephoneContainer.visibility = View.GONE
                telephoneType = 1
            }

        }

        //Others Fare Type
        binding.clTravel.sc6.setOnCheckedChangeListener { button, isChecked ->
            onOtherFareToggled(button, isChecked)
            // Same sequence for the others expense.
            if (isChecked) {
                binding.clTravel.othersContainer.visibility = View.VISIBLE
                otherFareType = 2
                binding.clTravel.etTOthers.text?.clear()
            } else {
                binding.clTravel.othersContainer.visibility = View.GONE
                otherFareType = 1
            }

        }

        //Call for Edit Text Text Change Event
        performEditTextListener(binding.clTravel.etTicketFare1)
        // Each travel expense field recomputes the total on every edit, on top of the
        // recomputation the switches trigger.
        performEditTextListener(binding.clTravel.etTLodgingExpense)
        performEditTextListener(binding.clTravel.etTBoardingExpense)
        performEditTextListener(binding.clTravel.etTLocalConvey)
        performEditTextListener(binding.clTravel.etTTelephone)
        performEditTextListener(binding.clTravel.etTOthers)

    }

    /**
     * Attaches a watcher that computes the claim as invoice minus late fees minus the
     * personal-call deduction. It rereads all three fields each time, not only the edited one, and
     * empty fields count as 0. For example, 1000, 100 and 200 give 700; the result can go negative
     * until validation.
     */
    private fun mobileAmountCalculation(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val invoiceAmount = if (binding.clMobile.etMobileInvoiceAmount.text.toString().trim().isNotEmpty()) {
                    binding.clMobile.etMobileInvoiceAmount.text.toString().toInt()
                } else
                    0
                val lateFees = if (binding.clMobile.etMobileLateFees.text.toString().trim().isNotEmpty()) {
                    binding.clMobile.etMobileLateFees.text.toString().toInt()
                } else
                    0
                val amountDeduction = if (binding.clMobile.etMobileAmountDeduction.text.toString().trim().isNotEmpty()) {
                    binding.clMobile.etMobileAmountDeduction.text.toString().toInt()
                } else
                    0

                binding.clMobile.etMobileAmountClaim.setText((invoiceAmount - lateFees - amountDeduction).toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Hooks one travel expense field so that any edit recomputes the travel total.
     */
    private fun performEditTextListener(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculateFareTotal()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Rebuilds the total from scratch over all six expense fields, adding only those whose state
     * is 1 and treating empty fields as 0. For example, ticket 500, lodging 300 with its switch
     * on, boarding 200 and the rest empty give 700, written into the total field as text.
     */
    private fun calculateFareTotal() {
        total = 0
        if (ticketFareType == 1)
            total += if (binding.clTravel.etTicketFare1.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTicketFare1.text.toString().toInt()
            } else
                0
        if (boardingExpenseType == 1)
            total += if (binding.clTravel.etTBoardingExpense.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTBoardingExpense.text.toString().toInt()
            } else
                0
        if (lodgingExpenseType == 1)
            total += if (binding.clTravel.etTLodgingExpense.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTLodgingExpense.text.toString().toInt()
            } else
                0
        if (localType == 1)
            total += if (binding.clTravel.etTLocalConvey.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTLocalConvey.text.toString().toInt()
            } else
                0
        if (telephoneType == 1)
            total += if (binding.clTravel.etTTelephone.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTTelephone.text.toString().toInt()
            } else
                0
        if (otherFareType == 1)
            total += if (binding.clTravel.etTOthers.text.toString().trim().isNotEmpty()) {
                binding.clTravel.etTOthers.text.toString().toInt()
            } else
                0
        binding.clTravel.etTicketFareTotal.setText(total.toString())
    }

    /**
     * Passes the current network state to the presenter. The outcome returns through the
     * IReimburseType callbacks below, each of which dismisses this dialog.
     */
    private fun webInitService() {
        mProgress.showDialog("CP_GetReimbursementType")
        presenter.getReimbursementType(NetworkUtil.isNetworkAvailable(this))
    }

    /**
     * Offers three sources in a dialog. Choosing one fixes imageName from the current attachment
     * count, then launches the camera, gallery or document picker. The result lands in
     * onActivityResult with request code 1, 10 or 20.
     */
    private fun captureImage() {
        val items =
                arrayOf("Camera", "Gallery", "File")
        val icons = arrayOf(R.drawable.camera_icon, R.drawable.gallery_icon, R.drawable.pdf_icon)
        val adapter = ArrayAdapterWithIcon(this, items, icons)
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose file or image")
        builder.setAdapter(adapter) { _, which ->
            if (items[which] == "Camera") {
                // Camera and gallery attachments are named .png and are registered with type "png"
                // in onActivityResult.
                imageName = imgPrefix + uploadImagePresenter.imagePaths.size + ".png"
                startCamera(imageName)
            } else if (items[which] == "Gallery") {
                imageName = imgPrefix + uploadImagePresenter.imagePaths.size + ".png"
                val galleryIntent =
                        Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                galleryIntent.type = "image/*"
                startActivityForResult(
                        Intent.createChooser(galleryIntent, "Select Picture"),
                        galleryRequest
                )
            } else if (items[which] == "File") {
                // No extension yet; onActivityResult appends the one taken from the picked file's
                // name.
                imageName = docPrefix + uploadImagePresenter.imagePaths.size
                val mimeTypes = arrayOf(
                        "application/pdf",
                        "application/docx",
                        "application/doc",
                        "application/ms-doc",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                )
                val correctIntent = Intent()
                correctIntent.type = "*/*"
                correctIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                correctIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                correctIntent.addCategory(Intent.CATEGORY_OPENABLE)
                correctIntent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                        Intent.createChooser(correctIntent, "Select Pdf"),
                        20
                )

            }
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Routes taps on Claim, the attach icon and the date fields; any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnClaim -> {
                // This check only warns about the placeholder. Each later check runs its validator
                // only when the type matches, because && stops early.
                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "-1") {
                    UserInterfaceUtils.showToast(this, "Please select reimbursement type")
                    binding.spReimburseType.requestFocus()
                    Constants.focusView(binding.spReimburseType)
                }

                // The add...Data() call only builds the listener handed to the confirmation
                // dialog. The form is read and sent when that listener runs.
                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "1" && isDataValidatedLocalType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addLocalReimburseData(), null)
                }

                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "2" && isDataValidatedMobileType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addMobileReimburseData(), null)
                }

                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "3" && isDataValidatedTravelType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addTravelReimburseData(), null)
                }

                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "4" && isDataValidatedInternetType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addInternetReimburseData(), null)
                }

                if ((binding.spReimburseType.selectedItem as ReimburseTypeData).id == "5" && isDataValidatedOtherType()) {
                    UserInterfaceUtils.showConfirmationDialog(this, resources.getString(R.string.title_confirm),
                        "Are you sure you want to claim?", resources.getString(R.string.btn_yes),
                        resources.getString(R.string.btn_no), addOtherReimburseData(), null)
                }
            }

            R.id.ivCapture -> {
                captureImage()
            }

            // Other and local dates use single pickers capped at the present.
            R.id.etOtherDate -> {
                showDatePicker(binding.clOthers.etOtherDate, true)
            }

            R.id.etLocalTravelDate -> {
                showDatePicker(binding.clLocal.etLocalTravelDate, true)
            }

            // Before a new From date is picked, the shared date is zeroed and the To date blanked,
            // so no To date can remain earlier than the new From date.
            R.id.etInternetDateFrom -> {
                year = 0; month = 0; day = 0
                binding.clInternet.etInternetDateTo.setText("")
                showDateFromPicker(binding.clInternet.etInternetDateFrom, true, binding.clInternet.etInternetDateTo)
            }

            // The To picker opens at, and cannot go below, the From date stored by the last From
            // pick.
            R.id.etInternetDateTo -> {
                showDateToPicker(binding.clInternet.etInternetDateTo, true)
            }

            R.id.etMobileDateFrom -> {
                year = 0; month = 0; day = 0
                binding.clMobile.etMobileDateTo.setText("")
                showDateFromPicker(binding.clMobile.etMobileDateFrom, true, binding.clMobile.etMobileDateTo)
            }

            R.id.etMobileDateTo -> {
                showDateToPicker(binding.clMobile.etMobileDateTo, true)
            }

            R.id.etTravelVisitFrom -> {
                year = 0; month = 0; day = 0
                binding.clTravel.etTravelVisitTo.setText("")
                showDateFromPicker(binding.clTravel.etTravelVisitFrom, true, binding.clTravel.etTravelVisitTo)
            }

            R.id.etTravelVisitTo -> {
                showDateToPicker(binding.clTravel.etTravelVisitTo, true)
            }

            else -> {
            }
        }
    }

    /**
     * Dialog click handlers that submit the entered reimbursement data
     * through the presenter.
     */
    private fun addTravelReimburseData(): DialogInterface.OnClickListener {
        // Each call returns a new listener, and the form is read when the listener runs, not when
        // it is built.
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            // The type ints go as decimal strings, "1" if never changed. Most amounts are trimmed,
            // but the "others" amount and the total go as typed.
            uploadImagePresenter.addReimbursementTravelType(
                "3",
                binding.clTravel.etTravelVisitPurpose.text.toString(),
                binding.clTravel.etTravelVisitFrom.text.toString(),
                binding.clTravel.etTravelVisitTo.text.toString(),
                binding.clTravel.etTicketFare1.text.trim().toString(),
                ticketFareType.toString(),
                binding.clTravel.etTLodgingExpense.text.trim().toString(),
                lodgingExpenseType.toString(),
                binding.clTravel.etTBoardingExpense.text.trim().toString(),
                boardingExpenseType.toString(),
                binding.clTravel.etTLocalConvey.text.trim().toString(),
                localType.toString(),
                binding.clTravel.etTTelephone.text.trim().toString(),
                telephoneType.toString(),
                binding.clTravel.etTOthers.text.toString(),
                otherFareType.toString(),
                binding.clTravel.etTicketFareTotal.text.toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))
        }
    }

    /**
     * Sends type "5" with date, amount and reason exactly as shown, without trimming.
     */
    private fun addOtherReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            uploadImagePresenter.addReimbursementOtherType(
                "5",
                binding.clOthers.etOtherDate.text.toString(),
                binding.clOthers.etOtherAmount.text.toString(),
                binding.clOthers.etOtherReason.text.toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))


        }
    }

    /**
     * Sends type "4". The mobile number and the three amounts are trimmed. The dates go as shown,
     * including the trailing space their picker format adds.
     */
    private fun addInternetReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            uploadImagePresenter.addReimbursementInternetType(
                "4",
                binding.clInternet.etInternetMobile.text.trim().toString(),
                binding.clInternet.etInternetDateFrom.text.toString(),
                binding.clInternet.etInternetDateTo.text.toString(),
                binding.clInternet.etInternetInvoiceAmount.text.trim()
                    .toString(),
                binding.clInternet.etInternetLateFees.text.trim().toString(),
                binding.clInternet.etInternetAmountClaim.text.trim()
                    .toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))
        }
    }

    /**
     * Sends type "2". The mobile number and the amounts are trimmed, with the deduction passed
     * after the claim amount. The dates keep their trailing space.
     */
    private fun addMobileReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            mProgress.showDialog("CP_ADD")
            uploadImagePresenter.addReimbursementMobileType(
                "2",
                binding.clMobile.etMMobile.text.trim().toString(),
                binding.clMobile.etMobileDateFrom.text.toString(),
                binding.clMobile.etMobileDateTo.text.toString(),
                binding.clMobile.etMobileInvoiceAmount.text.trim().toString(),
                binding.clMobile.etMobileLateFees.text.trim().toString(),
                binding.clMobile.etMobileAmountClaim.text.trim().toString(),
                binding.clMobile.etMobileAmountDeduction.text.trim().toString(),

                SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
                SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
                NetworkUtil.isNetworkAvailable(this))
        }
    }

    /**
     * Wraps the two-argument overload below, so the local claim is read and sent only when the
     * dialog listener runs.
     */
    private fun addLocalReimburseData(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            addLocalReimburseData(dialog, which)
        }
    }

    /**
     * Checks the local form top to bottom and stops at the first empty field, marking it with an
     * error and giving it focus. Only the date failure also shows a toast. Fields are only checked
     * for emptiness, not parsed.
     */
    private fun isDataValidatedLocalType(): Boolean {
        val mReimbursementType = binding.spReimburseType.selectedItem as ReimburseTypeData
        if (mReimbursementType.id == "-1") {
            UserInterfaceUtils.showToast(this,"Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clLocal.etLocalTravelDate.text.trim().isEmpty()) {
            binding.clLocal.etLocalTravelDate.error = "Please select travel date"
            UserInterfaceUtils.showToast(this,"Please select travel date")
            binding.clLocal.etLocalTravelDate.requestFocus()
            return false
        } else if (binding.clLocal.etLocalKms.text.trim().isEmpty()) {
            binding.clLocal.etLocalKms.error = "Please enter KM's travelled"
            binding.clLocal.etLocalKms.requestFocus()
            return false
        } else if (binding.clLocal.etLocalFrom.text.trim().isEmpty()) {
            binding.clLocal.etLocalFrom.error = "Please enter travel from city"
            binding.clLocal.etLocalFrom.requestFocus()
            return false
        } else if (binding.clLocal.etLocalTo.text.trim().isEmpty()) {
            binding.clLocal.etLocalTo.error = "Please enter travel to city"
            binding.clLocal.etLocalTo.requestFocus()
            return false
        } else if (binding.clLocal.etLocalTravelMode.text.trim().isEmpty()) {
            binding.clLocal.etLocalTravelMode.error = "Please enter travel mode"
            binding.clLocal.etLocalTravelMode.requestFocus()
            return false
        } else if (binding.clLocal.etLocalAmount.text.trim().isEmpty()) {
            binding.clLocal.etLocalAmount.error = "Please enter claim amount"
            binding.clLocal.etLocalAmount.requestFocus()
            return false
        } else if (binding.clLocal.etLocalReason.text.trim().isEmpty()) {
            binding.clLocal.etLocalReason.error = "Please enter reason for claim"
            binding.clLocal.etLocalReason.requestFocus()
            return false
        }
        return true
    }

    // Submits the local travel claim built from the form fields.
    private fun addLocalReimburseData(dialogInterface: DialogInterface, id: Int) {
        // Only the amount is trimmed. The other fields go as typed, and the date keeps the format
        // from showDatePicker.
        mProgress.showDialog("CP_ADD")
        val travelDate = binding.clLocal.etLocalTravelDate.text.toString()
        val kms = binding.clLocal.etLocalKms.text.toString()
        val from = binding.clLocal.etLocalFrom.text.toString()
        val to = binding.clLocal.etLocalTo.text.toString()
        val mode = binding.clLocal.etLocalTravelMode.text.toString()
        val amount = binding.clLocal.etLocalAmount.text.trim().toString()
        val remarks = binding.clLocal.etLocalReason.text.toString()

        // Fixed id of the local type, matching the spinner branch "1".
        val reimTypeId: String = "1"

        uploadImagePresenter.addReimbursementLocalType(
            reimTypeId, travelDate, kms, from, to, mode, amount,
            remarks, SharedPreferencesHelper.getPref(this, Constants.SP_USERID),
            SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL),
            NetworkUtil.isNetworkAvailable(this)
        )
    }

    /**
     * Same first-empty-field rule for the others form, in the order date, amount, reason; only the
     * date failure shows a toast.
     */
    private fun isDataValidatedOtherType(): Boolean {
        val mReimbursementType = binding.spReimburseType.selectedItem as ReimburseTypeData
        if (mReimbursementType.id == "-1") {
            UserInterfaceUtils.showToast(this,"Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clOthers.etOtherDate.text.trim().isEmpty()) {
            binding.clOthers.etOtherDate.error = "Please select claim date"
            binding.clOthers.etOtherDate.requestFocus()
            UserInterfaceUtils.showToast(this,"Please select date")
            return false
        } else if (binding.clOthers.etOtherAmount.text.trim().isEmpty()) {
            binding.clOthers.etOtherAmount.error = "Please enter amount"
            binding.clOthers.etOtherAmount.requestFocus()
            return false
        } else if (binding.clOthers.etOtherReason.text.trim().isEmpty()) {
            binding.clOthers.etOtherReason.error = "Please enter reason for claim"
            binding.clOthers.etOtherReason.requestFocus()
            return false
        }
        return true
    }

    // Validates the mobile reimbursement form; reports the first invalid field and returns false.
    private fun isDataValidatedMobileType(): Boolean {

        // These are parsed from trimmed text before any check, with empty counting as 0, for use
        // in the final comparison.
        val mobileInvoiceAmount =
            if (binding.clMobile.etMobileInvoiceAmount.text.trim().isNotEmpty())
                Integer.parseInt(binding.clMobile.etMobileInvoiceAmount.text.trim().toString())
            else 0

        val lateFess =
            if (binding.clMobile.etMobileLateFees.text.trim().isNotEmpty())
                Integer.parseInt(binding.clMobile.etMobileLateFees.text.trim().toString())
            else 0

        val personalDedction =
            if (binding.clMobile.etMobileAmountDeduction.text.trim().isNotEmpty())
                Integer.parseInt(binding.clMobile.etMobileAmountDeduction.text.trim().toString())
            else 0

        val selectedReimType = binding.spReimburseType.selectedItem as ReimburseTypeData
        if (selectedReimType.id == "-1") {
            UserInterfaceUtils.showToast(
                this,
                "Please select reimbursement type"
            )
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        }

        if (binding.clMobile.etMMobile.text!!.trim().isEmpty()) {
            binding.clMobile.etMMobile.error = "Please enter mobile number"
            binding.clMobile.etMMobile.requestFocus()
            return false
        }

        // Fewer than 10 characters after trimming is rejected; any longer input passes this check.
        if (binding.clMobile.etMMobile.text!!.trim().length < 10) {
            binding.clMobile.etMMobile.error = "Please enter valid mobile number"
            binding.clMobile.etMMobile.requestFocus()
            return false
        }


        if (binding.clMobile.etMobileDateFrom.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileDateFrom.error =
                "Please select from date"
            binding.clMobile.etMobileDateFrom.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select from date")
            return false
        }

        if (binding.clMobile.etMobileDateTo.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileDateTo.error = "Please select to date"
            binding.clMobile.etMobileDateTo.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select to date")
            return false
        }

        if (binding.clMobile.etMobileInvoiceAmount.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileInvoiceAmount.error =
                "Please enter invoice amount"
            binding.clMobile.etMobileInvoiceAmount.requestFocus()
            return false
        }

        if (binding.clMobile.etMobileLateFees.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileLateFees.error =
                "Please enter late fees amount"
            binding.clMobile.etMobileLateFees.requestFocus()
            return false
        }

        if (binding.clMobile.etMobileAmountDeduction.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileAmountDeduction.error =
                "Please enter amount for personal call deduction"
            binding.clMobile.etMobileAmountDeduction.requestFocus()
            return false
        }

        if (binding.clMobile.etMobileAmountClaim.text!!.trim().isEmpty()) {
            binding.clMobile.etMobileAmountClaim.error =
                "Please enter amount claim"
            binding.clMobile.etMobileAmountClaim.requestFocus()
            return false
        }

        // Rejects deductions that exceed the invoice. For example, invoice 500 with late fees 300
        // and deduction 300 fails (600 > 500), while 200 plus 300 passes with claim 0. Blanking
        // late fees and then the deduction fires the watcher each time, so the claim ends up
        // showing 500, the invoice alone.
        if (mobileInvoiceAmount < (lateFess + personalDedction)) {
            binding.clMobile.etMobileLateFees.setText("")
            binding.clMobile.etMobileAmountClaim.setText("")
            binding.clMobile.etMobileAmountDeduction.setText("")
            binding.clMobile.etMobileLateFees.requestFocus()
            UserInterfaceUtils.showInfoDialog(
                this,
                "Late fees and Amt. for personal call deduction should be less than or equal to invoice amount",
                "Error"
            )
            return false
        }
        return true
    }

    /**
     * Validates the travel reimbursement form inputs, marking and focusing the first
     * empty field.
     */
    private fun isDataValidatedTravelType(): Boolean {
        // Checks the travel form in the order purpose, from date, to date, the six expenses, then
        // the total. The first empty field gets the error and focus, and only the dates also show
        // a toast.
        val selectedItem = binding.spReimburseType.selectedItem as ReimburseTypeData

        if (selectedItem.id.equals("-1")) {
            UserInterfaceUtils.showToast(this, "Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clTravel.etTravelVisitPurpose.text!!.trim().isEmpty()) {
            binding.clTravel.etTravelVisitPurpose.error = "Please enter visit purpose"
            binding.clTravel.etTravelVisitPurpose.requestFocus()
            return false
        } else if (binding.clTravel.etTravelVisitFrom.text!!.trim().isEmpty()) {

            binding.clTravel.etTravelVisitFrom.error = "Please enter visit from date"
            UserInterfaceUtils.showToast(this, "Please select visit from date")

            binding.clTravel.etTravelVisitFrom.requestFocus()
            return false
        } else if (binding.clTravel.etTravelVisitTo.text!!.trim().isEmpty()) {

            binding.clTravel.etTravelVisitTo.error = "Please enter visit to date"
            UserInterfaceUtils.showToast(this, "Please select visit to date")

            binding.clTravel.etTravelVisitTo.requestFocus()
            return false
        } else if (binding.clTravel.etTicketFare1.text!!.trim().isEmpty()) {
            binding.clTravel.etTicketFare1.error = "Please enter ticket fare"
            binding.clTravel.etTicketFare1.requestFocus()
            return false
        } else if (binding.clTravel.etTLodgingExpense.text!!.trim().isEmpty()) {
            binding.clTravel.etTLodgingExpense.error = "Please enter lodging expense"
            binding.clTravel.etTLodgingExpense.requestFocus()
            return false
        } else if (binding.clTravel.etTBoardingExpense.text!!.trim().isEmpty()) {
            binding.clTravel.etTBoardingExpense.error = "Please enter boarding expense"
            binding.clTravel.etTBoardingExpense.requestFocus()
            return false
        } else if (binding.clTravel.etTLocalConvey.text!!.trim().isEmpty()) {
            binding.clTravel.etTLocalConvey.error = "Please enter local convey"
            binding.clTravel.etTLocalConvey.requestFocus()
            return false
        } else if (binding.clTravel.etTTelephone.text!!.trim().isEmpty()) {
            binding.clTravel.etTTelephone.error = "Please enter telephone/mobile expense"
            binding.clTravel.etTTelephone.requestFocus()
            return false
        } else if (binding.clTravel.etTOthers.text!!.trim().isEmpty()) {
            binding.clTravel.etTOthers.error = "Please enter other fare"
            binding.clTravel.etTOthers.requestFocus()
            return false
        } else if (binding.clTravel.etTicketFareTotal.text!!.trim().isEmpty()) {
            binding.clTravel.etTicketFareTotal.error = "Please enter other fare"
            binding.clTravel.etTicketFareTotal.requestFocus()
            return false
        } else {
            return true
        }
    }

    /**
     * Late fees and invoice are parsed first, with empty as 0. After the required-field checks,
     * late fees above the invoice fail, while equal amounts pass with claim 0.
     */
    private fun isDataValidatedInternetType(): Boolean {
        val lateFees: Int
        val invoiceAmount: Int

        lateFees = if (binding.clInternet.etInternetLateFees.text.trim().toString().isNotEmpty()) {
            binding.clInternet.etInternetLateFees.text.trim().toString().toInt()
        } else 0

        invoiceAmount = if (binding.clInternet.etInternetInvoiceAmount.text.trim().toString().isNotEmpty()) {
            binding.clInternet.etInternetInvoiceAmount.text.trim().toString().toInt()
        } else 0

        val item = binding.spReimburseType.selectedItem as ReimburseTypeData

        if ( item.id == "-1") {
            UserInterfaceUtils.showToast(this, "Please select reimbursement type")
            binding.spReimburseType.requestFocus()
            Constants.focusView(binding.spReimburseType)
            return false
        } else if (binding.clInternet.etInternetMobile.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetMobile.error = "Please enter mobile number"
            binding.clInternet.etInternetMobile.requestFocus()
            return false
        } else if (binding.clInternet.etInternetMobile.text!!.trim().length < 10) {
            binding.clInternet.etInternetMobile.error = "Please enter valid mobile number"
            binding.clInternet.etInternetMobile.requestFocus()
            return false
        } else if (binding.clInternet.etInternetDateFrom.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetDateFrom.error = "Please select from date"
            binding.clInternet.etInternetDateFrom.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select from date")
            return false
        } else if (binding.clInternet.etInternetDateTo.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetDateTo.error = "Please select to date"
            binding.clInternet.etInternetDateTo.requestFocus()
            UserInterfaceUtils.showToast(this, "Please select to date")
            return false
        } else if (binding.clInternet.etInternetInvoiceAmount.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetInvoiceAmount.error = "Please enter invoice amount"
            binding.clInternet.etInternetInvoiceAmount.requestFocus()
            return false
        } else if (binding.clInternet.etInternetLateFees.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetLateFees.error = "Please enter late fee amount"
            binding.clInternet.etInternetLateFees.requestFocus()
            return false
        } else if (binding.clInternet.etInternetAmountClaim.text!!.trim().isEmpty()) {
            binding.clInternet.etInternetAmountClaim.error = "Please enter claim amount"
            binding.clInternet.etInternetAmountClaim.requestFocus()
            return false
        }
        else if (lateFees > invoiceAmount) {
            // Blanking late fees makes the watcher set the claim to the full invoice, and the next
            // line then blanks the claim, so it ends empty.
            binding.clInternet.etInternetLateFees.setText("")
            binding.clInternet.etInternetAmountClaim.setText("")
            binding.clInternet.etInternetLateFees.requestFocus()
            UserInterfaceUtils.showInfoDialog(this, "Late fees should be less than or equal to invoice amount","Error")
            return false
        }
        else {
            return true
        }
    }

    /**
     * Opens at today. The chosen date keeps the current time of day and is formatted by
     * getDateTime. With isCurrent, maxDate one second before now keeps future days out.
     */
    private fun showDatePicker(tvDate: TextView, isCurrent: Boolean) {
        val datePickerDialog = DatePickerDialog(
            this, { _, year: Int, month: Int, day: Int ->
                val cal = Calendar.getInstance()
                // The picker's month is zero-based, as Calendar expects, so it is passed through
                // unchanged; this line is Calendar.set(year, month, day).
                cal[year, month] = day
                val dateSelected = cal.time
                tvDate.text = getDateTime("dd MMM yyyy", dateSelected)
                tvDate.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                tvDate.error = null
            }, Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH],
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )

        if (isCurrent) {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis - 1000
        }

        datePickerDialog.show()

        // The handler checks the button and blanks the field only for the negative one.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _: DialogInterface?, whichButton: Int ->
            if (whichButton == DialogInterface.BUTTON_NEGATIVE) tvDate.text = ""
        }
    }

    /**
     * Works like showDatePicker, but also records the picked date in the shared year, month and
     * day fields and enables the paired To field. Its format ends with a space, unlike
     * showDatePicker's.
     */
    private fun showDateFromPicker(tvDate: TextView, isCurrent: Boolean, etDateTo: EditText) {
        val datePickerDialog = DatePickerDialog(
            this, { _, year: Int, month: Int, day: Int ->
                val cal = Calendar.getInstance()
                cal[year, month] = day
                val dateSelected = cal.time
                val date = getDateTime("dd MMM yyyy ", dateSelected)
                this.year=year
                this.month=month
                this.day=day
                tvDate.text = date
                etDateTo.isEnabled=true
                tvDate.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                tvDate.error = null
            }, Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH],
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        )

        if (isCurrent) {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis - 1000
        }

        datePickerDialog.show()

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { _: DialogInterface?, whichButton: Int ->
            if (whichButton == DialogInterface.BUTTON_NEGATIVE) tvDate.text = ""
        }
    }

    // Opens at the chosen "from" date and does not allow picking anything before it
    private fun showDateToPicker(tvDate: TextView, isCurrent: Boolean) {
        // The initial date comes from the shared fields the last From pick stored.
        val datePickerDialog = DatePickerDialog(
            this, { view, year: Int, month: Int, day: Int ->
                onDateSet(this, tvDate, view, year, month, day)
            }, year, month, day
        )

        // Together with minDate below, this bounds the picker between the From date and now, each
        // less one second.
        if (isCurrent) {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis - 1000
        }
        // Built with the current time of day minus a second, so the From day itself stays
        // selectable.
        val cal = Calendar.getInstance()
        cal[year, month] = day
        datePickerDialog.datePicker.minDate = cal.timeInMillis - 1000

        datePickerDialog.show()

        // Delegates to onDialogButtonClicked, which blanks the field only for the negative button.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, whichButton: Int ->
            onDialogButtonClicked(tvDate, dialog, whichButton)
        }
    }

    /**
     * Deletes the attachment folder when the activity goes away, including after the finish()
     * calls in notify and onUploadSuccess.
     */
    override fun onDestroy() {
        super.onDestroy()
        FileUtils.deleteHiddenFolderInternal(this, imageFolder)
    }

    /**
     * Called through the UI interface. Shows the attach icon while fewer than five attachments are
     * held and hides it at five or more, the same rule onActivityResult applies.
     */
    override fun updateUI() {
        if (uploadImagePresenter.imagePaths.size < 5) {
            binding.ivCapture.visibility = View.VISIBLE
        } else {
            binding.ivCapture.visibility = View.GONE
        }
    }
    /**
     * Decodes an image from a content Uri through a read-only file descriptor, then closes the
     * descriptor. Options, when given, go to the decoder. It is a member extension, called here
     * with the activity as receiver.
     */
    fun Context.getBitmapFromUri(uri: Uri, options: BitmapFactory.Options? = null): Bitmap? {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor
        val bitmap = if (options != null) {
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        } else {
            BitmapFactory.decodeFileDescriptor(fileDescriptor)
        }
        parcelFileDescriptor?.close()
        return bitmap
    }

    /**
     * Each branch saves or copies the chosen attachment into imageFolder, adds its path and type
     * to the presenter's list and refreshes the RecyclerView. A cancelled result adds nothing but
     * still reruns the five-item check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequest && resultCode == RESULT_OK) {
            // The camera wrote the photo to the path startCamera chose. It is decoded and handed
            // to saveImages under imageName before that path is registered as "png".
            val bitmap = BitmapFactory.decodeFile(imageFilePath)
            uploadImagePresenter.saveImages(bitmap, imageFolder, imageName)
            uploadImagePresenter.addImage(imageFilePath, "png")
            binding.rvImages.adapter?.notifyDataSetChanged()
        } else if (requestCode == galleryRequest && resultCode == RESULT_OK) {
            val bitmap = getBitmapFromUri(data?.data!!)
            // Rebuilds the same filesDir/imageFolder/imageName layout that startCamera uses, so
            // camera and gallery attachments live side by side.
            val f = File(filesDir.toString(), imageFolder)
            if (!f.exists()) {
                f.mkdir()
            }
            imageFilePath = File(f, imageName).absolutePath
            uploadImagePresenter.saveImages(bitmap!!, imageFolder, imageName)
            uploadImagePresenter.addImage(imageFilePath, "png")
            binding.rvImages.adapter?.notifyDataSetChanged()
        }else if (requestCode==20 && resultCode==RESULT_OK){
            // Picked document: copy it into the image folder, keeping its extension
            val selectedFileUri = data!!.data
            val parent: String = filesDir.absolutePath
            val file = File(parent, imageFolder)
            if (!file.exists()) {
                file.mkdir()
            }
            // The type is whatever follows the last dot. For example, "bill.pdf" gives "pdf" and a
            // copy named Doc2.pdf. A name with no dot yields the whole name, since lastIndexOf
            // returns -1 and substring then starts at 0.
            val fileName = FileUtilsCapture.getFileName(this,selectedFileUri!!).toString()
            val type = fileName.substring(fileName.lastIndexOf(".")+1)
            val finalFile = File(file, "$imageName.$type")
            // The value returned by copy, not finalFile, is what gets registered.
            val copied = uploadImagePresenter.copy(this, selectedFileUri, finalFile)
            uploadImagePresenter.addImage(copied,type)
            binding.rvImages.adapter?.notifyDataSetChanged()
        }
        // Rechecked after every result so the attach icon disappears once the fifth attachment is
        // added.
        if (uploadImagePresenter.imagePaths.size < 5) {
            binding.ivCapture.visibility = View.VISIBLE
        } else {
            binding.ivCapture.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Writes the date picked in showDateToPicker into tvDate using the trailing-space format,
         * sets black text and clears the error. It sits in the companion object, so the activity
         * is passed in for formatting and colours.
         */
        fun onDateSet(
            activity: AddReimbursementActivity,
            tvDate: TextView,
            picker: DatePicker?,
            year: Int,
            month: Int,
            day: Int
        ) {
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            val date = calendar.time
            val serverFormat = "dd MMM yyyy "
            tvDate.text = activity.getDateTime(serverFormat, date)

            tvDate.setTextColor(ContextCompat.getColor(activity, android.R.color.black))
            tvDate.error = null
        }

        /**
         * Only the negative button clears the field; neutral and positive do nothing.
         */
        private fun onDialogButtonClicked(tvDate: TextView, dialog: DialogInterface?, whichButton: Int) {
            when (whichButton) {
                DialogInterface.BUTTON_NEUTRAL -> {}
                DialogInterface.BUTTON_NEGATIVE -> {
                    tvDate.text = ""
                }
                DialogInterface.BUTTON_POSITIVE -> {}
            }
        }
    }

    /**
     * Locale.US fixes the month abbreviations in English whatever the device language.
     */
    private fun getDateTime(dateFormat: String, date: Date): String {
        val sdf = SimpleDateFormat(dateFormat, Locale.US)
        return sdf.format(date)
    }

    /**
     * Dismisses both keyed dialogs, whichever request was running; each presenter callback below
     * starts with it.
     */
    private fun dismissAllDialog() {
        mProgress.dismissDialog("CP_GetReimbursementType")
        mProgress.dismissDialog("CP_ADD")
    }

    /**
     * Closes any dialog and loads the claim types again.
     */
    override fun reloadOnConnectionFailure() {
        dismissAllDialog()
        webInitService()
    }

    /**
     * Shows a non-empty message, then closes the screen.
     */
    override fun notify(msg: String?) {
        dismissAllDialog()
        if (!msg.isNullOrEmpty()) {
            UserInterfaceUtils.showToast(this, msg)
        }
        finish()
    }


    /**
     * Arriving types dismiss the loader. An empty list leaves the spinner unchanged, and a
     * non-empty list replaces its items through updateData.
     */
    override fun gotReimburseTypeData(reimburseList: List<ReimburseTypeData>) {
        mProgress.dismissDialog("CP_GetReimbursementType")
        dismissAllDialog()
        if (reimburseList.isNotEmpty()) {
            if (adapter != null) {
                adapter?.updateData(reimburseList)
            } else {
                adapter = SpinnerReimburseTypeAdapter(this, reimburseList)
                binding.spReimburseType.adapter = adapter
            }
        }
    }

    /**
     * handleErrors from BaseActivity gets the first chance, and the generic message appears only
     * when it returns false.
     */
    override fun onError(t: Throwable?) {
        dismissAllDialog()
        if (!handleErrors(t)) {
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    /**
     * Success closes the screen, and onDestroy then removes the attachment folder.
     */
    override fun onUploadSuccess(message: String) {
        mProgress.dismissDialog("CP_ADD")
        dismissAllDialog()
        if (message.isNotEmpty()){
            UserInterfaceUtils.showToast(this, message)
        }
        finish()
    }

    /**
     * The screen stays open with the form and attachments intact. The message toast and the
     * generic error can both appear.
     */
    override fun onUploadFailed(throwable: Throwable?, message: String) {
        mProgress.dismissDialog("CP_ADD")
        dismissAllDialog()
        if (message.isNotEmpty()){
            UserInterfaceUtils.showToast(this, message)
        }
        if (throwable != null && !handleErrors(throwable)) {
            UserInterfaceUtils.showToast(this, getString(R.string.error_msg))
        }
    }

    /**
     * Deletes the folder the caller names, which need not be imageFolder.
     */
    override fun cleanUp(folderName: String) {
        dismissAllDialog()
        FileUtils.deleteHiddenFolderInternal(this, folderName)
    }

    /**
     * Opens NoConnectionActivity on top of this screen.
     */
    override fun noInternetConnection() {
        dismissAllDialog()
        startActivity(Intent(this, NoConnectionActivity::class.java))
    }

    /**
     * Blanks the others form; none of these fields has a watcher.
     */
    fun clearOthers() {
        binding.clOthers.etOtherDate.setText("")
        binding.clOthers.etOtherAmount.setText("")
        binding.clOthers.etOtherReason.setText("")
    }

    /**
     * Blanking the amounts fires the internet watchers: after the invoice is cleared, the claim
     * shows the negated late fees, and after the late fees it shows 0. The claim line then leaves
     * it empty, and the To date is locked again until a From date is picked.
     */
    fun clearInternet() {
        with(binding.clInternet) {
            etInternetDateFrom.setText("")
            etInternetDateTo.setText("")
            etInternetInvoiceAmount.setText("")
            etInternetLateFees.setText("")
            etInternetAmountClaim.setText("")
            etInternetDateTo.isEnabled = false
        }
    }

    /**
     * Resets the travel text, switch states and shared From date. Blanking the expense fields
     * fires the total watcher. Unchecking a switch that was on fires its listener, which writes
     * "0" into the total, so the total ends as "0" if any switch was on and empty otherwise.
     */
    fun clearTravel() {
        with(binding.clTravel) {
            etTravelVisitPurpose.setText("")
            etTravelVisitFrom.setText("")
            etTravelVisitTo.setText("")
            etTicketFare1.setText("")
            etTLodgingExpense.setText("")
            etTBoardingExpense.setText("")
            etTLocalConvey.setText("")
            etTTelephone.setText("")
            etTOthers.setText("")
            etTicketFareTotal.setText("")
            ticketFareType = 1
            lodgingExpenseType = 1
            boardingExpenseType = 1
            localType = 1
            telephoneType = 1
            otherFareType = 1
            total = 0
            sc1.isChecked = false
            sc2.isChecked = false
            sc3.isChecked = false
            sc4.isChecked = false
            sc5.isChecked = false
            sc6.isChecked = false
            year = 0
            month = 0
            day = 0
        }
    }

    /**
     * The invoice, late-fee and deduction watchers recompute the claim as each field is blanked.
     * The claim line then empties it, and the To date is locked again.
     */
    fun clearMobile() {
        with(binding.clMobile) {
            etMMobile.setText("")
            etMobileDateFrom.setText("")
            etMobileDateTo.setText("")
            etMobileInvoiceAmount.setText("")
            etMobileLateFees.setText("")
            etMobileAmountDeduction.setText("")
            etMobileAmountClaim.setText("")
            etMobileDateTo.isEnabled = false
        }
    }

    /**
     * Blanks the local form; none of these fields has a watcher.
     */
    fun clearLocal() {
        with(binding.clLocal) {
            etLocalTravelDate.setText("")
            etLocalKms.setText("")
            etLocalFrom.setText("")
            etLocalTo.setText("")
            etLocalTravelMode.setText("")
            etLocalAmount.setText("")
            etLocalReason.setText("")
        }
    }

    // Creates the image file in app storage and asks the camera app to write the photo into it
    private fun startCamera(imageName: String) {
        val filesDirPath = filesDir.absolutePath
        val invoiceFile = File(filesDirPath, imageFolder)
        if (!invoiceFile.exists()) {
            invoiceFile.mkdir()
        }
        // Any earlier attachment stored under the same name in the folder is reused as this file.
        val file = File(invoiceFile, imageName)
        // Kept in a field because the camera result Intent is not read for the path;
        // onActivityResult decodes this file instead.
        imageFilePath = file.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // An empty file is created first so the Uri points at an existing file. An IOException is
        // only printed, and the launch goes ahead.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            file.setReadable(true)
            file.setWritable(true)
        }
        file.setReadable(true)
        file.setWritable(true)
        val photoUri: Uri = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(this, getString(R.string.file_provider), file)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Front-lens hint under a plain string key that depends on the SDK level; neither key is a
        // MediaStore constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        // The result comes back with request code cameraRequest.
        startActivityForResult(intent, cameraRequest)
    }

}
