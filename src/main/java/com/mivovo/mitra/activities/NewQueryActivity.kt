/*
 * Runs the support bot screen as a small state machine driven by which cards are visible. onCreate
 * wires the category list, sub-category list, yes/no buttons and send button to ChatBotPresenter
 * requests. Each presenter callback hides the loaders through stopLoading, adds a bot row with
 * addRow and reveals the next card. queryText and raiseTicket carry state between taps: the picked
 * category text, and whether the next send becomes a ticket. A ticket goes through
 * AllChatsPresenter, and its success opens SingleChatActivity and finishes this screen.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.mivovo.mitra.Constants
import com.mivovo.mitra.R
import com.mivovo.mitra.adapter.NewChatBotAdapter
import com.mivovo.mitra.databinding.ContentNewQueryBotBinding
import com.mivovo.mitra.interfaces.IAllChats
import com.mivovo.mitra.interfaces.IChatBot
import com.mivovo.mitra.pojo.ChatQuery
import com.mivovo.mitra.pojo.DataList
import com.mivovo.mitra.pojo.gson.AddReplyFile.ReplyFileResponse
import com.mivovo.mitra.pojo.gson.GetAllChat.AllChatData
import com.mivovo.mitra.pojo.gson.GetQuerySubList.Data
import com.mivovo.mitra.pojo.gson.GetQuerySubList.SubQueryResponse
import com.mivovo.mitra.presenters.AllChatsPresenter
import com.mivovo.mitra.presenters.ChatBotPresenter
import com.mivovo.mitra.utils.CustomProgress
import com.mivovo.mitra.utils.DateTimeUtils
import com.mivovo.mitra.utils.SharedPreferencesHelper
import com.mivovo.mitra.utils.UserInterfaceUtils
import java.io.File
import java.util.Date

/**
 * The query bot: a category, then a sub-category, then its answer, with "was this helpful". A
 * free-text question goes to the bot. When an answer did not help, the next text the user sends
 * is raised as a ticket under the picked category.
 */
class NewQueryActivity : BaseActivity(), IChatBot {

    private lateinit var binding: ContentNewQueryBotBinding
    private lateinit var chatBotPresenter: ChatBotPresenter
    private lateinit var allChatsPresenter: AllChatsPresenter
    private lateinit var mProgress: CustomProgress
    private lateinit var chatAdapter: NewChatBotAdapter
    /**
     * Rows handed to NewChatBotAdapter; addRow appends here and then calls notifyDataSetChanged so
     * the list redraws.
     */
    private val chatList = ArrayList<ChatQuery>()
    /**
     * Replaced whole in gotQueryList, in the same order as the rows of lvQueryCategory, so a
     * tapped position indexes it directly.
     */
    private var queryList = ArrayList<DataList>()
    /**
     * Sub-categories from the last gotSubCategoryList, indexed by the tapped row of lvSubCategory
     * in the same way.
     */
    private var subQueryList: List<Data> = ArrayList()
    /**
     * Text of the last picked category. It stays empty until a category is tapped, and the send
     * button passes it as the ticket's query text.
     */
    private var queryText = ""
    /**
     * Set true by No and false by Yes; while true, the send button raises a ticket instead of
     * asking the bot.
     */
    private var raiseTicket = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentNewQueryBotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mProgress = UserInterfaceUtils.initProgress(this)
        chatBotPresenter = ChatBotPresenter(this, this)
        // IAllChats and IChatBot both declare gotQueryList, which clash on the JVM, so the ticket
        // callbacks live in their own object.
        allChatsPresenter = AllChatsPresenter(ticketView)
        chatAdapter = NewChatBotAdapter(this, chatList)
        binding.rvChat.adapter = chatAdapter
        binding.tvHi.text = getString(R.string.bot_hi, SharedPreferencesHelper.getPref(this, Constants.SP_FIRST_NAME))

        // Example: with categories A, B and C, tapping the second row reads queryList[1], echoes B
        // as the user's row and requests B's sub-categories by its id.
        binding.lvQueryCategory.setOnItemClickListener { _, _, position, _ ->
            queryText = queryList[position].value
            addRow(queryText, true)
            binding.cardCategory.visibility = View.GONE
            binding.rlReplyLoading.visibility = View.VISIBLE
            chatBotPresenter.getSubCategoryList("", queryList[position].id, userId(), onRoll())
        }
        // The sub-category's id fetches its answer, and gotQuestionAnswer then shows that answer
        // with the yes/no card.
        binding.lvSubCategory.setOnItemClickListener { _, _, position, _ ->
            val subQuery = subQueryList[position]
            addRow(subQuery.subQueryText.toString(), true)
            binding.cardSubCategory.visibility = View.GONE
            binding.rlReplyLoading.visibility = View.VISIBLE
            chatBotPresenter.getQuerySubAns(subQuery.id, userId(), "")
        }
        // Yes reports status "1", leaves ticket mode and offers the categories again for a new
        // question.
        binding.btnYes.setOnClickListener {
            binding.cardYesNo.visibility = View.GONE
            addRow(binding.btnYes.text.toString(), true)
            binding.rlReplyLoading.visibility = View.VISIBLE
            chatBotPresenter.setChatStatusBot("1", userId(), "")
            raiseTicket = false
            binding.cardCategory.visibility = View.VISIBLE
        }
        // No reports status "0" and arms ticket mode, so the next send goes to addChat with
        // queryText as the category.
        binding.btnNo.setOnClickListener {
            binding.cardYesNo.visibility = View.GONE
            addRow(binding.btnNo.text.toString(), true)
            binding.rlReplyLoading.visibility = View.VISIBLE
            chatBotPresenter.setChatStatusBot("0", userId(), "")
            raiseTicket = true
            // The ticket needs a category: offer them again when none was picked.
            if (queryText.isEmpty()) binding.cardCategory.visibility = View.VISIBLE
        }
        binding.ivSendChat.setOnClickListener {
            val message = binding.etChat.text.toString()
            // In ticket mode the text is neither echoed nor cleared here; the screen gives way to
            // SingleChatActivity once addedChat arrives.
            if (raiseTicket) {
                mProgress.showDialog("add_chat")
                allChatsPresenter.addChat(Constants.ADMIN_ID, userId(), queryText, message)
            } else {
                // Otherwise the text is echoed as the user's row and the field is cleared;
                // gotChatBot adds the reply later.
                addRow(message, true)
                binding.etChat.setText("")
                binding.rlReplyLoading.visibility = View.VISIBLE
                chatBotPresenter.getChatBot(message, userId(), "")
            }
        }

        // The "query_list" dialog is closed by stopLoading from whichever callback comes back,
        // including notify and onError.
        mProgress.showDialog("query_list")
        chatBotPresenter.getQueryList(onRoll())
    }

    private fun userId(): String = SharedPreferencesHelper.getPref(this, Constants.SP_USERID)

    private fun onRoll(): String = SharedPreferencesHelper.getPref(this, Constants.SP_ON_ROLL)

    /**
     * Appends one row stamped with the current time in SERVER_DATE_TIME_FORMAT. mine picks the
     * user's id and first name, otherwise ADMIN_ID and Constants.MITRA.
     */
    private fun addRow(message: String, mine: Boolean) {
        val name = if (mine) SharedPreferencesHelper.getPref(this, Constants.SP_FIRST_NAME) else Constants.MITRA
        chatList.add(ChatQuery("", if (mine) userId() else Constants.ADMIN_ID, message,
            DateTimeUtils.getDatesTime(Constants.SERVER_DATE_TIME_FORMAT, Date()), name, "", "", mine))
        chatAdapter.notifyDataSetChanged()
        // The add has just run, so the list holds at least one row and the last index is never
        // negative.
        binding.rvChat.scrollToPosition(chatList.size - 1)
    }

    /**
     * Closes both progress tags and the inline loader at once, so every callback can call it
     * without knowing which request started.
     */
    private fun stopLoading() {
        mProgress.dismissDialog("query_list")
        mProgress.dismissDialog("add_chat")
        binding.rlReplyLoading.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        UserInterfaceUtils.hideSoftKeyboard(this)
        onBackPressed()
        return true
    }

    /**
     * Retries only the first category load, and only while no categories have arrived; other
     * requests are not sent again.
     */
    override fun reloadOnConnectionFailure() {
        if (queryList.isEmpty()) chatBotPresenter.getQueryList(onRoll())
    }

    override fun gotQueryList(allChatList: ArrayList<DataList>) {
        stopLoading()
        queryList = allChatList
        binding.lvQueryCategory.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, allChatList.map { it.value })
        binding.cardCategory.visibility = View.VISIBLE
    }

    override fun gotSubCategoryList(subCategories: SubQueryResponse?) {
        stopLoading()
        // A null response replaces the old list with an empty one, so the card shows no rows.
        subQueryList = subCategories?.data ?: ArrayList()
        binding.lvSubCategory.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, subQueryList.map { it.subQueryText.toString() })
        binding.cardSubCategory.visibility = View.VISIBLE
    }

    override fun gotQuestionAnswer(msg: String) {
        stopLoading()
        addRow(msg, false)
        binding.cardYesNo.visibility = View.VISIBLE
    }

    /**
     * Only isYes equal to 1 asks whether the answer helped; any other value just shows the reply.
     */
    override fun gotChatBot(isYes: Int, msg: String) {
        stopLoading()
        addRow(msg, false)
        if (isYes == 1) binding.cardYesNo.visibility = View.VISIBLE
    }

    /**
     * isFetchAnswer is not read; the server message is shown as a bot row.
     */
    override fun gotChatBotStatus(isFetchAnswer: Int, msg: String) {
        stopLoading()
        addRow(msg, false)
    }

    override fun notify(msg: String?) {
        stopLoading()
        UserInterfaceUtils.showToast(this, msg)
    }

    override fun onError(t: Throwable) {
        stopLoading()
        // handleErrors decides first, and the generic error text is shown only when it returns
        // false.
        if (!handleErrors(t)) UserInterfaceUtils.showToast(this, resources.getString(R.string.error_msg))
    }

    /**
     * IChatBot callbacks that this screen takes no action on.
     */
    override fun addedFile(replyFileResponse: ReplyFileResponse?) {}
    override fun addedReply(msg: String) {}
    override fun gotChatStatus(isChatsActive: Int, msg: String, isChatActive: Boolean) {}
    override fun addedChat(msg: String, chatId: String) {}
    override fun onDownloadPdf(file: File?, fileNameAkaId: String, filePath: String) {}
    override fun notifyPdf(msg: String) {}

    /**
     * Built when the activity is constructed, so it exists before onCreate hands it to
     * AllChatsPresenter.
     */
    private val ticketView = object : IAllChats {
        override fun addedChat(msg: String?, chatId: String?) {
            stopLoading()
            UserInterfaceUtils.showToast(this@NewQueryActivity, msg)
            // Empty ticket_no and chat_query make SingleChatActivity take its title from the
            // server's chat info.
            val singleChat = Intent(this@NewQueryActivity, SingleChatActivity::class.java)
            singleChat.putExtra("chat_id", chatId)
            singleChat.putExtra("ticket_no", "")
            singleChat.putExtra("chat_query", "")
            startActivity(singleChat)
            // finish removes the bot screen, so Back from the ticket does not return to it.
            finish()
        }

        override fun notify(msg: String?) {
            this@NewQueryActivity.notify(msg)
        }

        override fun onError(t: Throwable?) {
            // The activity's onError takes a non-null Throwable, so a null here throws
            // NullPointerException.
            this@NewQueryActivity.onError(t!!)
        }

        override fun addedFile(msg: String?) {}
        override fun gotQueryList(allChatList: ArrayList<String>) {}
        override fun gotChats(allChatList: ArrayList<AllChatData>) {}
    }
}
