/*
 * Runs an AI report chat screen. Typed or shortcut text is added to the shared messages list as a
 * user bubble and passed to the view model. The streamed reply comes back as events that
 * observeUiEvents applies in place to the same list ChatAdapter renders. Sessions are opened from
 * the view model's session list or the history popup, and a chat log is shown only when its
 * session matches pendingSessionId, so an older load cannot overwrite a newer selection. Keyboard
 * tracking, temporary auto-scroll listeners and a per-user risk tip adjust the view around the
 * list. Methods that touch viewModel or chatAdapter depend on initData having created them first,
 * and onDestroy detaches listeners and cancels scope.
 */
package com.garrotec.app.module.report.ai

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAiReportMainActivityBinding
import com.garrotec.app.module.notification.buyermessage.email.ai.AiFeedbackDialog
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils.dp2pxFloat
import aireport.AiReportHistoryAdapter
import aireport.AiReportHistoryPopup
import app.home.FeatureManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AiReportMainActivity : BaseCoreActivity<LayoutAiReportMainActivityBinding>() {

    /**
     * Praise value of the message being rated. handleMessageAction and the feedback submit
     * listener overwrite it before each use, so it carries no state between messages.
     */
    private var praise: Int = 0
    private lateinit var viewModel: AiReportViewModel
    /**
     * Current session id. Empty means a new chat, and it is passed as-is to startFetchingAiReport
     * and submitFeedback.
     */
    private var sessionId = ""
    /**
     * Session whose chat log is awaited. chatLogLiveData results for any other session are
     * dropped, and it is reset to empty once a matching log has been shown.
     */
    private var pendingSessionId = ""
    private var feedbackPanel: AiFeedbackDialog? = null
    private lateinit var chatAdapter: ChatAdapter
    /**
     * Backing list shared by reference with ChatAdapter. Every mutation here must be followed by a
     * notify call with the matching index, or the adapter and list fall out of step.
     */
    private val messages: MutableList<ChatMessage> = mutableListOf()
    /**
     * Main-thread scope cancelled in onDestroy. UI events are collected in lifecycleScope instead.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var historyPopup: AiReportHistoryPopup? = null
    /**
     * Last keyboard state seen by the global layout listener, so tvTip is toggled only on a
     * transition, not on every layout pass.
     */
    private var keyboardVisible = false
    /**
     * Key sent with feedback, taken from viewModel.messageIdMap when the local id is mapped there,
     * otherwise the local id itself.
     */
    private var messageKey = ""
    /**
     * Local id of the message the feedback dialog was opened for; the submit listener uses it to
     * update that message's praise in the list.
     */
    private var replyToId = ""
    /**
     * Handles kept so removeChatListeners and onDestroy can detach exactly the listener and
     * runnable instances that were attached.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var chatLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var chatScrollListener: RecyclerView.OnScrollListener? = null
    private var scrollRunnable: Runnable? = null

    override fun shouldApplyNavPadding() = true

    /** 监听全局布局变化，用于检测键盘弹出/收起并调整风险提示显隐 */
    private fun registerGlobalLayoutListener() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            binding.clRoot.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.clRoot.rootView.height
            // The keyboard counts as shown when the strip below the visible frame exceeds 15% of
            // the root height. For example, a root of 2000 px with rect.bottom 1300 hides 700 >
            // 300, while a 100 px navigation bar (rect.bottom 1900) stays under the threshold.
            val isKeyboardVisible = screenHeight - rect.bottom > screenHeight * 0.15
            if (isKeyboardVisible && !keyboardVisible) {
                // 键盘弹出，隐藏风险提示
                binding.tvTip.visibility = View.GONE
            } else if (!isKeyboardVisible && keyboardVisible) {
                // 键盘收起，显示风险提示
                binding.tvTip.visibility = View.VISIBLE
            }
            keyboardVisible = isKeyboardVisible
        }
        binding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_new_chat)
        toolBar.setBackgroundResource(R.color.bg_ai)
        rightIcon.visibility = View.VISIBLE
        rightIcon2.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_ai_new)
        rightIcon2.setImageResource(R.drawable.icon_ai_history)
        rightIcon2.setPadding(dp2pxFloat(5).toInt(), dp2pxFloat(5).toInt(), dp2pxFloat(10).toInt(), dp2pxFloat(5).toInt())
        val tintColor = ContextCompat.getColor(this, R.color.black)
        rightIcon2.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        rightIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        rightIcon.setOnClickListener {
            startNewChat()
        }

        rightIcon2.setOnClickListener {
            // historyPopup is created in initData; until then the tap does nothing.
            historyPopup?.showAsPopup(this)
        }
    }

    /** 观察PublicEvent事件，细粒度更新列表项 */
    private fun observeUiEvents() {
        lifecycleScope.launch {
            // Every event locates its message through chatAdapter.indexOfMessage. Events for an id
            // no longer in the list, for example after startNewChat cleared it, are ignored.
            viewModel.publicEventFlow.collectLatest { event ->
                when (event) {
                    is AiReportViewModel.AiReportEvent.AddInitialThink -> {
                        val thinking = ChatMessage(
                            id = event.messageId,
                            sender = SenderType.AI,
                            content = event.initialText,
                            phase = AiPhase.THINKING,
                            status = MessageStatus.IN_PROGRESS
                        )
                        // Position is read before the add, so with 3 messages the thinking bubble
                        // is inserted and announced at index 3.
                        val pos = messages.size
                        messages.add(thinking)
                        chatAdapter.notifyItemInserted(pos)
                        postScrollToBottom()
                    }

                    is AiReportViewModel.AiReportEvent.AppendThink -> {
                        val index = chatAdapter.indexOfMessage(event.messageId)
                        if (index != -1) {
                            messages[index].content += event.chunk
                            chatAdapter.notifyItemChanged(index, event.chunk) // Payload更新，避免重绑定
                            postScrollToBottom()
                        }
                    }

                    is AiReportViewModel.AiReportEvent.StartMessage -> {
                        val index = chatAdapter.indexOfMessage(event.messageId)
                        if (index != -1) {
                            // Entering the messaging phase clears the thinking text, so answer
                            // chunks accumulate from an empty string.
                            messages[index].phase = AiPhase.MESSAGING
                            messages[index].content = ""
                            chatAdapter.notifyItemChanged(index, "payload_start_messaging")
                            postScrollToBottom()
                        }
                    }

                    is AiReportViewModel.AiReportEvent.AppendMessage -> {
                        val index = chatAdapter.indexOfMessage(event.messageId)
                        if (index != -1) {
                            messages[index].content += event.chunk
                            chatAdapter.notifyItemChanged(index, event.chunk)
                            postScrollToBottom()
                        }
                    }

                    is AiReportViewModel.AiReportEvent.FinalizeMessage -> {
                        val index = chatAdapter.indexOfMessage(event.messageId)
                        if (index != -1) {
                            messages[index].status = MessageStatus.COMPLETED
                            messages[index].durationMillis = event.duration
                            // A non-null finalContent replaces the text accumulated from chunks; a
                            // null one keeps it.
                            event.finalContent?.let { messages[index].content = it }
                            chatAdapter.notifyItemChanged(index, "payload_complete")
                            postScrollToBottom()
                            // Re-arms the auto-scroll listeners so relayout of the completed
                            // message keeps the list pinned to the bottom.
                            setupChatListeners()
                        }
                    }

                    is AiReportViewModel.AiReportEvent.FinalizeWithError -> {
                        val index = chatAdapter.indexOfMessage(event.messageId)
                        if (index != -1) {
                            messages[index].status = MessageStatus.STOP
                            // The error text replaces the partial answer; a null error leaves the
                            // bubble empty.
                            messages[index].content = event.error ?: ""
                            chatAdapter.notifyItemChanged(index, "payload_error")
                            postScrollToBottom()
                        }
                    }

                    is AiReportViewModel.AiReportEvent.FinalizeAsCancelled -> {
                        val index = chatAdapter.indexOfMessage(event.messageId)
                        if (index != -1) {
                            messages[index].status = MessageStatus.STOP
                            messages[index].durationMillis = event.duration
                            // Cancelled messages reuse the error payload but keep their partial
                            // content and record the elapsed duration.
                            chatAdapter.notifyItemChanged(index, "payload_error")
                            postScrollToBottom()
                        }
                    }
                }
            }
        }
    }

    /** 数据变化后异步滚动到底部 */
    private fun postScrollToBottom() {
        // Posted so the scroll runs after RecyclerView has laid out the inserted or changed item;
        // measuring immediately would use the old scroll range.
        binding.rvChat.post { scrollToBottom() }
    }

    /** 滚动到RecyclerView底部 */
    private fun scrollToBottom() {
        // delta is the distance left to the bottom. With range 5000, offset 3000 and extent 1500,
        // the list scrolls 500 px; zero or less means it is already at the bottom.
        val delta = binding.rvChat.computeVerticalScrollRange() -
                binding.rvChat.computeVerticalScrollOffset() -
                binding.rvChat.computeVerticalScrollExtent()
        if (delta > 0) binding.rvChat.scrollBy(0, delta)
    }

    /** 校验权限后发送消息，并触发 ViewModel 拉流 */
    private fun sendMessage(message: String, session: String) {
        // Without the feature permission only a dialog is shown, and nothing is sent or hidden.
        if (!FeatureManager.hasPermission("report-center")) {
            Ama4sellerUtils.showOkDialog(this, FilterRadioLabels.getLocalizedString(R.string.ai_agent_permission_tip))
            return
        }
        // Empty text or a fetch already in progress drops the message. A null fetchingState counts
        // as not fetching.
        if (message.isNotEmpty() && viewModel.fetchingState.value != true) {
            appendUserMessage(message)
            binding.etMessage.text?.clear()
            viewModel.startFetchingAiReport(message, session)
        }
        // Once permission passes, the empty state is hidden even when the message itself was
        // dropped.
        setEmptyStateVisible(false)
    }

    /** 应用标题渐变 */
    private fun applyTitleGradient() {
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.bg_ai_text1),
            ContextCompat.getColor(this, R.color.bg_ai_text2),
            ContextCompat.getColor(this, R.color.bg_ai_text3)
        )
        // The gradient spans the title's current width, so it is applied after layout through the
        // post in setupViews. Color stops are at 0, 60% and 100% of that width.
        val shader = LinearGradient(
            0f, 0f, binding.tvAiTitle.width.toFloat(), 0f,
            colors, floatArrayOf(0f, 0.6f, 1f), Shader.TileMode.CLAMP
        )
        binding.tvAiTitle.paint.shader = shader
        binding.tvAiTitle.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑全局布局监听，防止内存泄漏
        globalLayoutListener?.let { binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Also removes the pending 2 s runnable, so it cannot touch the list after destruction.
        removeChatListeners()
        scope.cancel()
    }

    override fun initData() {
        setTransparentSystemBars(this)
        // Obtained through the activity's ViewModelStore, so the view model is cleared when the
        // activity is finished.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AiReportViewModel::class.java)
        registerGlobalLayoutListener()
        // The adapter receives the same messages instance this class mutates.
        chatAdapter = ChatAdapter(this, messages, object : ChatAdapter.OnActionListener {
            override fun onAction(action: Int, bean: ChatMessage) {
                handleMessageAction(action, bean)
            }
        })

        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = chatAdapter

        historyPopup = AiReportHistoryPopup(this)
        // A history pick sets both ids before requesting the log, so the chatLogLiveData observer
        // accepts only that session's result.
        historyPopup?.setCallBack(object : AiReportHistoryAdapter.OnHistoryClickListener {
            override fun onHistoryClick(bean: AiReportHistoryBean) {
                if (this@AiReportMainActivity::viewModel.isInitialized) {
                    sessionId = bean.sessionId
                    pendingSessionId = sessionId
                    historyPopup?.setSessionId(sessionId)
                    viewModel.loadChatLog(sessionId)
                    titleView.text = bean.sessionName
                }
            }
        })

        // 设置视图监听
        setupViews()
        // 观察界面事件流
        observeUiEvents()

        // The send icon is hidden while fetching or while the input is blank; the cancel icon
        // shows only during a fetch.
        viewModel.fetchingState.observe(this) { isFetching ->
            binding.ivSend.visibility = if (isFetching || binding.etMessage.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE
            binding.ivCancel.visibility = if (isFetching) View.VISIBLE else View.GONE
        }

        viewModel.titleLiveData.observe(this) { title -> titleView.text = title }

        // Keeps sessionId and the popup's highlighted session in step with the view model.
        viewModel.sessionLiveData.observe(this) { newSessionId -> sessionId = newSessionId
            historyPopup?.setSessionId(sessionId)
        }

        viewModel.chatLogLiveData.observe(this) { list ->
            if (list.isNotEmpty()) {
                // The session of the last log entry decides acceptance. After a completed load
                // pendingSessionId is empty, so a repeated emission of the same log also returns
                // early here.
                val curSessionId = list.last().sessionId
                if (pendingSessionId != curSessionId) return@observe
                setEmptyStateVisible(false)
                messages.clear()
                for (bean in list) {
                    // History entries are shown finished: messaging phase, completed status,
                    // isHistory set, and sender taken from bean.isUser().
                    messages.add(ChatMessage(
                        id = bean.id.toString(),
                        sender = bean.isUser(),
                        content = bean.content,
                        phase = AiPhase.MESSAGING,
                        status = MessageStatus.COMPLETED,
                        durationMillis = bean.useTimeLong(),
                        isHistory = true,
                        praise = bean.praise
                    ))
                }
                // The whole list is replaced, so a full refresh is used instead of per-item
                // notifications.
                chatAdapter.notifyDataSetChanged()
                sessionId = curSessionId
                pendingSessionId = ""
                historyPopup?.setSessionId(sessionId)
                setupChatListeners()
            }
        }
        // A feedback submit always marks the target message with praise 2, the value
        // handleMessageAction treats as disliked, locally before sending it.
        feedbackPanel = AiFeedbackDialog(this, object : AiFeedbackDialog.FeedbackSubmitListener {
            override fun onSubmit(otherFeedback: String, menuList: ArrayList<Int>) {
                if (this@AiReportMainActivity::viewModel.isInitialized) {
                    praise = 2
                    updatePraiseInList(replyToId, praise)
                    viewModel.submitFeedback(sessionId, messageKey, menuList, otherFeedback, praise)
                }
            }
        })

        // Once the view model reports the feedback result, the dialog is cleared and closed along
        // with the toast.
        viewModel.feedbackLiveData.observe(this) { msg ->
            Ama4sellerUtils.showToast(this, msg)
            feedbackPanel?.let {
                it.reset()
                it.hide()
            }
        }

        // The first session in the list is opened automatically, together with its title and log.
        viewModel.chatSessionLiveData.observe(this) { list ->
            if (list.isNotEmpty()) {
                val bean = list.first()
                sessionId = bean.sessionId
                pendingSessionId = sessionId
                historyPopup?.setSessionId(sessionId)
                viewModel.loadChatLog(sessionId)
                titleView.text = bean.sessionName
            }
        }
        loadChatSessions()
    }

    /** 列表布局变化时保持滚动到底部，用户拖动或2秒后解除监听 */
    private fun setupChatListeners() {
        // With no items there is nothing to keep pinned.
        if (chatAdapter.itemCount <= 0) return
        // Clears any earlier set, so at most one layout and scroll listener pair is attached.
        removeChatListeners()
        // Each layout pass, such as a bound item growing after measurement, scrolls to the bottom
        // again.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scrollToBottom() }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Removal is posted so it does not run while RecyclerView is dispatching to
                    // its scroll listeners.
                    recyclerView.post { removeChatListeners() }
                }
            }
        }
        chatLayoutListener = layoutListener
        chatScrollListener = scrollListener
        binding.rvChat.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        binding.rvChat.addOnScrollListener(scrollListener)
        postScrollToBottom()
        // After 2000 ms the listeners are dropped, but only if this call's layout listener is
        // still the current one. A newer setup call removes this runnable anyway through
        // removeChatListeners.
        scrollRunnable = Runnable { if (chatLayoutListener == layoutListener) { removeChatListeners() } }
        binding.rvChat.postDelayed(scrollRunnable, 2000)
    }

    private fun removeChatListeners() {
        // Removing from a dead ViewTreeObserver throws IllegalStateException, hence the isAlive
        // check.
        chatLayoutListener?.let { if (binding.rvChat.viewTreeObserver.isAlive) binding.rvChat.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        chatScrollListener?.let { binding.rvChat.removeOnScrollListener(it) }
        scrollRunnable?.let { binding.rvChat.removeCallbacks(it) }
        chatLayoutListener = null; chatScrollListener = null; scrollRunnable = null
    }

    /** 加载AI聊天会话列表（自动加载最新一条的聊天记录） */
    private fun loadChatSessions() { viewModel.loadChatSessions() }

    /** 处理消息操作：0 复制，1 点赞，2 点踩，3 反馈 */
    private fun handleMessageAction(action: Int, message: ChatMessage) {
        // Copy needs no session or key state, so it returns before those are resolved.
        if (action == 0) {
            Ama4sellerUtils.copyToClipboard(this, message.content)
            return
        }
        messageKey = viewModel.messageIdMap[message.id] ?: message.id
        praise = message.praise
        when (action) {
            // Sends the message's stored praise value as-is, with no menu items or text.
            1 -> {
                if (::viewModel.isInitialized) {
                    viewModel.submitFeedback(sessionId, messageKey, arrayListOf(), "", praise)
                }
            }

            2 -> {
                // A praise of 2 means already disliked. Tapping again resets it to 0 locally and
                // remotely without opening the dialog.
                if (praise == 2) {
                    //已点踩，点击撤销
                    praise = 0; updatePraiseInList(message.id, praise)
                    if (::viewModel.isInitialized) {
                        viewModel.submitFeedback(sessionId, messageKey, arrayListOf(), "", praise)
                    }
                    return
                }

                // Otherwise the dialog opens, and praise becomes 2 only when the user submits it.
                feedbackPanel?.let {
                    replyToId = message.id
                    it.setTitle(FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_TEMPLATE_TAG_NAME_2))
                    it.reset(); it.show()
                }
            }

            // Opens the same dialog with a different title; submitting still goes through the
            // shared listener and sets praise 2.
            3 -> {
                feedbackPanel?.let {
                    replyToId = message.id
                    it.setTitle(FilterRadioLabels.getLocalizedString(R.string.buyer_message_reply_AI_report))
                    it.reset(); it.show()
                }
            }
        }
    }

    /** 触发点/踩回复，仅调用接口更新点赞状态 */
    private fun updatePraiseInList(messageId: String, praise: Int) {
        // An empty id, such as replyToId before any dialog was opened, is ignored.
        if (messageId.isEmpty()) return
        val bean = messages.find { it.id == messageId }
        bean?.praise = praise
        val index = chatAdapter.indexOfMessage(messageId)
        // The payload marker lets the adapter refresh just the rating state instead of rebinding
        // the whole item.
        if (index != -1) chatAdapter.notifyItemChanged(index, ChatAdapter.getPayloadMarker())
    }

    /** 切换空态和聊天视图显隐，减少重复可见性判断 */
    private fun setEmptyStateVisible(show: Boolean) {
        binding.nsDefault.visibility = if (show) View.VISIBLE else View.GONE
        // Exactly one of the empty view and the chat list is visible.
        binding.rvChat.visibility = if (!show) View.VISIBLE else View.GONE
    }

    /** 统一添加用户消息并刷新列表 */
    private fun appendUserMessage(text: String) {
        // User bubbles are created as completed, since no streamed events follow for them.
        val bean = ChatMessage(
            sender = SenderType.USER,
            content = text,
            status = MessageStatus.COMPLETED
        )
        val pos = messages.size
        messages.add(bean)
        chatAdapter.notifyItemInserted(pos); postScrollToBottom()
    }

    /** 填充输入框并聚焦，供快捷按钮复用 */
    private fun fillInputAndFocus(text: String) {
        binding.etMessage.setText(text)
        // Places the cursor at the end; null text gives position 0.
        binding.etMessage.setSelection(binding.etMessage.text?.length ?: 0)
        binding.etMessage.requestFocus()
        // The keyboard request is posted so it runs after focus has been taken.
        binding.etMessage.post {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etMessage, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** 绑定按钮与交互事件 */
    private fun setupViews() {
        applyWelcomeTexts()

        // 标题启用软件渐变并在初始化完成后立即应用一次
        binding.tvAiTitle.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.tvAiTitle.post { applyTitleGradient() }

        // 输入监听
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so whitespace-only input keeps the send icon hidden.
                if (TextUtils.isEmpty(binding.etMessage.text?.trim().toString())) {
                    binding.ivSend.visibility = View.GONE
                } else {
                    binding.ivSend.visibility = View.VISIBLE
                }
            }
        })

        // 发送按钮：隐藏键盘并发送
        binding.ivSend.setOnClickListener {
            hideKeyboard2()
            // The message is sent trimmed, together with the current session id, which is empty
            // for a new chat.
            sendMessage(binding.etMessage.text.toString().trim(), sessionId)
        }

        // 快捷操作按钮
        binding.tvAction1.setOnClickListener {
            fillInputAndFocus(FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_shorcut1))
        }

        binding.tvAction2.setOnClickListener {
            fillInputAndFocus(FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_shorcut2))
        }

        binding.tvAction3.setOnClickListener {
            fillInputAndFocus(FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_shorcut3))
        }

        // 取消生成
        binding.ivCancel.setOnClickListener {
            // Hides cancel immediately instead of waiting for fetchingState to change.
            binding.ivCancel.visibility = View.GONE
            viewModel.stopFetching()
        }

        // 关闭 RecyclerView 的 item 动画
        binding.rvChat.itemAnimator = null

        // 风险提示
        showRiskTipIfNeeded()
    }

    /** 在页面初始化时将固定文案一次性赋值到视图 */
    private fun applyWelcomeTexts() {
        binding.tvAiTitle.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_title)
        binding.tvAiInstr.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_instr)
        binding.tvAction1.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_shorcut1)
        binding.tvAction2.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_shorcut2)
        binding.tvAction3.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_shorcut3)
        binding.tvAiTip.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_tip)
        binding.etMessage.hint = FilterRadioLabels.getLocalizedString(R.string.ai_agent_input_tip)
        binding.tvTip.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_risk_warning)
    }

    /** 创建新聊天时重置状态并回到欢迎页 */
    private fun startNewChat() {
        removeChatListeners()
        // Clearing all ids makes late chat logs for the old session fail the pendingSessionId
        // check.
        sessionId = ""; pendingSessionId = ""; messageKey = ""; replyToId = ""; historyPopup?.setSessionId(sessionId)
        messages.clear(); chatAdapter.notifyDataSetChanged(); titleView.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_new_chat)
        // Fetching stops after the list is cleared, so late stream events find no index and are
        // dropped.
        viewModel.stopFetching(); setEmptyStateVisible(true); showRiskTipIfNeeded()
    }

    /**
     * 风险提示按“用户ID”维度只展示一次。
     */
    private fun showRiskTipIfNeeded() {
        // Keyed per user id. With no current account, the template inserts "null", so all such
        // cases share one key.
        val riskTipKey = "ai_report_${UserAccountManager.findCurrentAccount()?.userId}"
        val riskTipDismissed = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(riskTipKey, false)
        // Hidden once dismissed, or whenever permissionMode is false.
        binding.llTip.visibility = if (riskTipDismissed || !FeatureManager.permissionMode) View.GONE else View.VISIBLE
        binding.tvAiTip.text = FilterRadioLabels.getLocalizedString(R.string.ai_agent_welcome_tip)
        binding.ivClose.setOnClickListener {
            // apply() writes in the background, while the tip is hidden immediately either way.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(riskTipKey, true).apply()
            binding.llTip.visibility = View.GONE
        }
    }

    /** 收起键盘 */
    private fun hideKeyboard2() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etMessage.windowToken, 0)
    }
}
