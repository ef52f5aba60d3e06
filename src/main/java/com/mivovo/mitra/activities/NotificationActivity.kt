/*
 * Lists the stored user's notifications and opens the right screen for one after it is marked
 * read. Both requests go through NotificationPresenter along with the current network state, and
 * each shows a progress dialog tagged "CP_Refer_History". The presenter answers through the
 * INotification callbacks, and every callback closes that dialog. Tapping an adapter item calls
 * markasrad; after the presenter confirms, markSuccesfully picks the target screen from the type
 * code.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.NotificationAdapter
import com.mivovo.mitra.databinding.ActivityNotificationBinding
import com.mivovo.mitra.pojo.gson.getNotificationList.NotificationData
import com.mivovo.mitra.presenters.NotificationPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.NetworkUtil
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils

class NotificationActivity : BaseActivity(), INotification , NotificationAdapter.notificationItem {

    private lateinit var mProgress: CustomProgress
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var notificationPresenter :NotificationPresenter
    /**
     * The adapter starts with an empty list and is filled later through updateAdapter when results
     * arrive.
     */
    private var notificationAdapter: NotificationAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializer()
        // onResume also runs right after onCreate, and it fetches again each time the screen
        // returns to the foreground.
        callWebservices()
    }

    private fun initializer() {
        setSupportActionBar(binding.toolbar1)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // setting title to the toolbar
        supportActionBar?.title = "Notification"
        // setting custom back button on clicking it the activity returns to its parent activity
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_left)

        notificationPresenter = NotificationPresenter(this)
        mProgress = UserInterfaceUtils.initProgress(this)
        notificationAdapter= NotificationAdapter(this, emptyList(),this)
        binding.rvNotification.adapter=notificationAdapter
    }

    private fun callWebservices() {
        mProgress.showDialog("CP_Refer_History")
        // The user id saved at login is used as the request key, and the presenter receives the
        // connectivity check so it can report noInternetConnection instead of sending the request.
        notificationPresenter.getNotificationList(SharedPreferencesHelper.getPref(this, Constants.SP_USERID),NetworkUtil.isNetworkAvailable(this))
    }

    override fun onResume() {
        super.onResume()
        callWebservices()
    }

    private fun dismissDialog() {
        mProgress.dismissDialog("CP_Refer_History")
    }

    override fun notify(msg: String?) {
        dismissDialog()
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun getNotificationList(notificationList: List<NotificationData>?) {
        dismissDialog()
        // A null list and an empty list are treated the same: the empty message is shown and the
        // list view is hidden.
        if(!notificationList.isNullOrEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.rvNotification.visibility = View.VISIBLE
            notificationAdapter?.updateAdapter(notificationList)
        } else{
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = "No Notification Found"
            binding.rvNotification.visibility = View.GONE
        }
    }

    override fun markSuccesfully(type: String, postId: String) {
        dismissDialog()
        // Type "0" and type "1" pass the id as post_id. Type "2" passes the same id as chat_id,
        // with an empty ticket number and query. Any other type only closes the dialog.
        when (type) {
            "0" -> {
                val intent =
                    Intent(this, GeneralNotificationActivity::class.java)
                intent.putExtra("post_id", postId)
                startActivity(intent)
            }
            "1" -> {
                val intent = Intent(this, PostDetailActivity::class.java)
                intent.putExtra("post_id", postId)
                startActivity(intent)
            }
            "2" -> {
                val intent =
                    Intent(this, SingleChatActivity::class.java)
                intent.putExtra("chat_id", postId)
                intent.putExtra("ticket_no", "")
                intent.putExtra("chat_query", "")
                startActivity(intent)
            }
        }
    }

    override fun onError(t: Throwable?, message: String) {
        // A non-empty server message is shown first, and the generic fallback toast can still
        // follow it when handleErrors does not handle the throwable.
        if(message.isNotEmpty()) UserInterfaceUtils.showToast(this, message)
        dismissDialog()
        if(!handleErrors(t)){
            UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
        }
    }

    override fun reloadOnConnectionFailure() {
        dismissDialog()
        // Closes the current dialog before callWebservices opens a new one under the same tag.
        callWebservices()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's custom up arrow behaves exactly like the system back button.
        onBackPressed()
        return true
    }

    override fun noInternetConnection() {
        dismissDialog()

        val intent = Intent(this, NoConnectionActivity::class.java)
        startActivity(intent)
    }

    override fun markasrad(notificationId: String, type: String, postId: String) {
        mProgress.showDialog("CP_Refer_History")
        // The type and postId are forwarded so that the presenter's success callback can hand them
        // back to markSuccesfully for routing.
        notificationPresenter.markAsRead(notificationId,type,postId,NetworkUtil.isNetworkAvailable(this))
    }
}
