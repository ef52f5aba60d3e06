package com.mivovo.mitra.activities.reimbursement

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivovo.mitra.activities.BaseActivity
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
import com.mivovo.mitra.utils.UserInterfaceUtils

/**
 * Form for filing one reimbursement claim. The spinner picks the claim type, which decides the
 * panel shown, and any attached images live in a hidden folder that is wiped whenever the claim is
 * abandoned or its type changes.
 */
class AddReimbursementActivity : BaseActivity(), IReimburseType, IUploadImage,
        View.OnClickListener, UI {

    private lateinit var presenter: AddReimbursePresenter
    private lateinit var presenter1: UploadImagePresenter
    private lateinit var binding: ActivityAddReimbursementBinding
    private lateinit var mProgress: CustomProgress
    private lateinit var adapter: SpinnerReimburseTypeAdapter
    private lateinit var ui: UI
    /**
     * Folder for captured images. It is deleted on back press and on every type change, so files
     * in it belong only to the claim in progress.
     */
    private var imageFolder = "mitra_reimburse"
    private var imageName = ""
    private val imgPrefix = "Img"
    private val docPrefix = "Doc"
    /**
     * Request codes that tell camera results apart from gallery results.
     */
    private val cameraRequest = 1
    private val galleryRequest = 10

    /**
     * Holds the id of the chosen spinner entry as a string; "-1" means no type is chosen.
     */
    private var reimbursementType: String = ""
    private var year: Int = 0
    private var month: Int = 0
    private var da: Int = 0
    private var total: Int = 0

    // 1 = switch off, 2 = switch on
    private var ticketFareType = 1
    private var lodgingExpenseType = 1
    private var boardingExpenseType = 1
    private var localType = 1
    private var telephoneType = 1
    private var otherFareType = 1
    private var imageFilePath = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initializer() runs, because every step there reads
        // views from it.
        binding = ActivityAddReimbursementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializer()
        webInitService()
    }


    /**
     * The activity is closing, so images captured for this unfinished claim are discarded.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        FileUtils.deleteHiddenFolderInternal(this, imageFolder)
    }

    private fun initializer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ui = this

        mProgress = UserInterfaceUtils.initProgress(this)

        presenter = AddReimbursePresenter(this)
        presenter1 = UploadImagePresenter(this, this)

        //Set Click Listener
        binding.btnClaim.setOnClickListener(this)
        binding.ivCapture.setOnClickListener(this)
        // TYPE_NULL stops typed input, so the date can only be set through this activity's click
        // handling.
        binding.clOthers.etOtherDate.inputType = InputType.TYPE_NULL
        binding.clOthers.etOtherDate.setOnClickListener(this)
        binding.clInternet.etInternetDateFrom.inputType = InputType.TYPE_NULL
        binding.clInternet.etInternetDateFrom.setOnClickListener(this)
        binding.clInternet.etInternetDateTo.inputType = InputType.TYPE_NULL
        binding.clInternet.etInternetDateTo.setOnClickListener(this)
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

        binding.spReimburseType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Every selection resets all panels, the image paths and the image folder, so
                    // switching type never carries data or files over to another claim type.
                    val selectedItem = binding.spReimburseType.selectedItem as ReimburseTypeData
                    binding.llImage.visibility = View.GONE
                    clearLocal()
                    clearMobile()
                    clearTravel()
                    clearInternet()
                    clearOthers()
                    presenter1.clearPaths()
                    // This literal matches the value of imageFolder and must stay equal to it, or
                    // stale images survive a type change.
                    FileUtils.deleteHiddenFolderInternal(this@AddReimbursementActivity, "mitra_reimburse")

                    // Ids outside "-1" to "5" match no branch. reimbursementType then keeps its
                    // old value, the panels keep their old visibility, and the image row stays
                    // hidden from the reset above.
                    when (selectedItem.id) {
                        //onNothingSelect
                        "-1" -> {
                            reimbursementType = selectedItem.id
                            binding.clOthers.clOthers.visibility = View.GONE
                            binding.clInternet.clInternet.visibility = View.GONE
                            binding.clMobile.clMobile.visibility = View.GONE
                            binding.clLocal.clLocal.visibility = View.GONE
                            // The travel panel's root view is reached through
                            // binding.clTravel.clInternet.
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

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }

        //Image Reimbursement
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is given presenter1.imagePaths directly, so it shows the list the presenter
        // fills and clears.
        binding.rvImages.adapter = UploadImageAdapter(this, presenter1.imagePaths, ui)


        //Internet Reimbursement
        binding.clInternet.etInternetLateFees.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // An empty or blank field counts as 0. Other text is handed to toInt(), which
                // throws NumberFormatException on non-digit text or on a value beyond Int range.
                val invoice: Int = if (binding.clInternet.etInternetInvoiceAmount.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetInvoiceAmount.text.toString().toInt()
                else 0

                val lateFees: Int = if (binding.clInternet.etInternetLateFees.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetLateFees.text.toString().toInt()
                else 0
                binding.clInternet.etInternetAmountClaim.setText((invoice - lateFees).toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The same calculation is attached to both inputs, so the claim updates whichever field
        // changes.
        binding.clInternet.etInternetInvoiceAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val invoice: Int = if (binding.clInternet.etInternetInvoiceAmount.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetInvoiceAmount.text.toString().toInt()
                else 0

                val lateFees: Int = if (binding.clInternet.etInternetLateFees.text.toString().trim().isNotEmpty())
                    binding.clInternet.etInternetLateFees.text.toString().toInt()
                else 0
                binding.clInternet.etInternetAmountClaim.setText((invoice - lateFees).toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })


        //Mobile Reimbursement
        mobileAmountCalculation(binding.clMobile.etMobileInvoiceAmount)
        mobileAmountCalculation(binding.clMobile.etMobileLateFees)
        mobileAmountCalculation(binding.clMobile.etMobileAmountDeduction)

//Travel Reimbursement
        //Ticket Fare
        binding.clTravel.sc1.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.clTravel.ticketFareContainer.visibility = View.VISIBLE
                ticketFareType = 2
                binding.clTravel.etTicketFare1.text?.clear()
            } else {
                binding.clTravel.ticketFareContainer.visibility = View.GONE
                ticketFareType = 1
            }

        }

        //Lodging Expense Type
        binding.clTravel.sc2.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.clTravel.lodgingExpenseContainer.visibility = View.VISIBLE
                lodgingExpenseType = 2
                binding.clTravel.etTLodgingExpense.text?.clear()
            } else {
                binding.clTravel.lodgingExpenseContainer.visibility = View.GONE
                lodgingExpenseType = 1
            }

        }

        //Boarding Expense
        binding.clTravel.sc3.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.clTravel.boardingExpenseContainer.visibility
                boardingExpenseType = 2
                binding.clTravel.etTBoardingExpense.text?.clear()
            } else {
                binding.clTravel.boardingExpenseContainer.visibility = View.GONE
                boardingExpenseType = 1
            }

        }

        //Local Convey Type
        binding.clTravel.sc4.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.clTravel.localConveyContainer.visibility = View.VISIBLE
                localType = 2
                binding.clTravel.etTLocalConvey.text?.clear()
            } else {
                binding.clTravel.localConveyContainer.visibility = View.GONE
                localType = 1
            }

        }

        //Telephone Fare Type
        binding.clTravel.sc5.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.clTravel.telephoneContainer.visibility = View.VISIBLE
                telephoneType = 2
                binding.clTravel.etTTelephone.text?.clear()
            } else {
                binding.clTravel.telephoneContainer.visibility = View.GONE
                telephoneType = 1
            }

        }

        //Others Fare Type
        binding.clTravel.sc6.setOnCheckedChangeListener { _, b ->
            if (b) {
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
        performEditTextListener(binding.clTravel.etTLodgingExpense)
        performEditTextListener(binding.clTravel.etTBoardingExpense)
        performEditTextListener(binding.clTravel.etTLocalConvey)
        performEditTextListener(binding.clTravel.etTTelephone)
        performEditTextListener(binding.clTravel.etTOthers)

    }

}
