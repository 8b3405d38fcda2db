/*
 * Drives an AI report chat screen: it streams a reply from the server line by line and turns it
 * into UI events, and it also loads chat sessions and chat logs and sends feedback through RxJava
 * calls. startFetchingAiReport launches a coroutine that collects getAiReportStreamEvents. That
 * flow runs a blocking Retrofit call on the IO dispatcher, parses each "data: " line with Gson and
 * emits StreamChunk values. The collector maps these chunks into AiReportEvent values on a shared
 * flow, all keyed by one fresh message id per request. Side data in the stream (timing marks,
 * session id, server message id, title, errors) is written to fields and LiveData as it arrives.
 * stopFetching, also run from onCleared, cancels both the coroutine and the in-flight call.
 */
package com.garrotec.app.module.report.ai

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DateRangeViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.WebAPIService
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import com.garrotec.app.util.AppState
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AiReportViewModel : DateRangeViewModel() {
    private val commonService: CommonService =
        AuthApiClient.getInstance().createApi(CommonService::class.java)

    // 用于管理数据获取的 Job
    private var streamJob: Job? = null

    // 记录开始和结束时间，用于计算耗时
    private var startUpdateAt: Long = 0
    private var endUpdateAt: Long = 0

    /**
     * Seeded by startFetchingAiReport and replaced when the stream reports a sessionId, so later
     * requests continue the server's session.
     */
    private var currentSessionId: String = ""

    // 当前正在读取的流式请求，停止时取消以中断阻塞读取
    @Volatile
    private var activeCall: retrofit2.Call<*>? = null

    // Retrofit 相关的懒加载
    private val gson: Gson = Gson()
    /**
     * Both are built on first access, which happens inside the flow on an IO thread; `lazy`
     * synchronises that first creation by default.
     */
    private val retrofitLazy: Lazy<Retrofit> = lazy { createRetrofit() }
    private val webApiLazy: Lazy<WebAPIService> = lazy { createWebApiService() }
    private val webApiService: WebAPIService by webApiLazy
    private val retrofit: Retrofit by retrofitLazy

    private fun createWebApiService() = retrofit.create(WebAPIService::class.java)

    /**
     * A separate client from AuthApiClient, with AiReportInterceptor attached, used only for the
     * streaming chat endpoint.
     */
    private fun createRetrofit(): Retrofit {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.addInterceptor(
            AiReportInterceptor()
        )
        // The 1000-second read timeout lets the connection sit idle between streamed chunks
        // without failing; connecting still gives up after 60 seconds.
        val mOkHttpClient = okHttpBuilder
            .readTimeout(1000, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(AppState.fallbackUrl.ifEmpty { "https://api.example/" })
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }


    /**
     * A normal reply arrives in this order: AddInitialThink, any AppendThink, StartMessage once,
     * any AppendMessage, then a Finalize event; all carry the same locally generated messageId.
     */
    @Suppress("unused")
    sealed class AiReportEvent {
        data class AddInitialThink(val messageId: String, val initialText: String) : AiReportEvent()
        data class AppendThink(val messageId: String, val chunk: String) : AiReportEvent()
        data class StartMessage(val messageId: String) : AiReportEvent()
        data class AppendMessage(val messageId: String, val chunk: String) : AiReportEvent()
        data class FinalizeMessage(val messageId: String, val finalContent: String?, val duration: Long) : AiReportEvent()
        data class FinalizeWithError(val messageId: String, val error: String?, val duration: Long) : AiReportEvent()
        data class FinalizeAsCancelled(val messageId: String, val duration: Long) : AiReportEvent()
    }

    private val _fetchingState = MutableLiveData<Boolean>()
    val fetchingState: MutableLiveData<Boolean> = _fetchingState
    val feedbackLiveData = MutableLiveData<String>()
    /**
     * No replay and no buffer, so emit suspends until current subscribers take each event, and
     * events sent while nothing is collecting are dropped.
     */
    private val _eventFlow = MutableSharedFlow<AiReportEvent>()
    val publicEventFlow = _eventFlow.asSharedFlow()
    val titleLiveData = MutableLiveData<String>()
    val sessionLiveData = MutableLiveData<String>()
    /**
     * Maps the locally generated message id to the messageId the server reports in the stream.
     */
    val messageIdMap = HashMap<String, String>()
    override fun onCleared() {
        super.onCleared()
        // Cancels any running stream so the blocking call does not outlive the ViewModel.
        stopFetching()
    }

    val chatSessionLiveData = MutableLiveData<ArrayList<AiReportHistoryBean>>()
    val chatLogLiveData = MutableLiveData<ArrayList<AiReportHistoryLogBean>>()


    /**
     * Posts praise plus a nested content map of selected reason ids and a free-text remark; the
     * result string goes to feedbackLiveData and failures go to errorLiveData.
     */
    fun submitFeedback(
        sessionId: String,
        messageId: String,
        ids: ArrayList<Int>,
        content: String,
        praise: Int
    ) {
        val params = HashMap<String, Any?>()
        params["sessionId"] = sessionId
        params["messageId"] = messageId
        params["praise"] = praise
        params["content"] = mapOf( "reason" to ids, "remark" to content )
        commonService.emailAiFeedback(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun showError(msg: String?) {
                    super.showError(msg)
                    errorLiveData.postValue(msg ?: "")
                }
                override fun onSuccess(str: String) {
                    feedbackLiveData.postValue(str)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

            })
    }

    fun loadChatLog(sessionId: String) {
        val params = HashMap<String, Any?>()
        params["sessionId"] = sessionId
        commonService.getAiChatLog(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<AiReportHistoryLogBean>>() {
                override fun onSuccess(pageResult: ArrayList<AiReportHistoryLogBean>) {
                    chatLogLiveData.postValue(pageResult)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

            })
    }

    /**
     * Always asks for the first page of up to 100 sessions and publishes only that page's result
     * list.
     */
    fun loadChatSessions() {
        val params = HashMap<String, Any?>()
        params["currentPage"] = 1
        params["pageSize"] = 100
        commonService.getAiChatSession(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AiReportHistoryBean>>() {
                override fun onSuccess(pageResult: PageResult<AiReportHistoryBean>) {
                    chatSessionLiveData.postValue(pageResult.result)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

            })
    }


    private fun getAiReportStreamEvents(
        keyword: String,
        currentMessageId: String
    ): Flow<StreamChunk> = flow {
        // Captured once when the flow starts, so a sessionId arriving mid-stream affects only the
        // next request.
        val currentSessionId = this@AiReportViewModel.currentSessionId

        // Account language codes are rewritten to the forms sent to the server, e.g. "zh_cn"
        // becomes "zh_CN" and "en_us" becomes "en".
        val language = UserAccountManager.findCurrentAccount()!!.languageName
            .replace("zh_cn", "zh_CN")
            .replace("en_us", "en")
            .replace("ja_jp", "ja")
        val currency = UserAccountManager.findCurrentAccount()?.userInfo?.currencyCode ?: "USD"
        val params = HashMap<String, Any?>().apply {
            put("sessionId", currentSessionId)
            put("message", keyword)
            put("language", language)
            put("currencyCode", currency)
            put("domain", UserAccountManager.findCurrentAccount()?.userInfo?.domain ?: "com")
        }
        var body: ResponseBody? = null
        var isThinkPeriod = true // 跟踪当前是否在等待正式内容

        try {
            val call = webApiService.getAiReportChat(params)
            // Stored so stopFetching can cancel the call from another thread and break the
            // blocking execute or read.
            activeCall = call
            // If the coroutine was already cancelled, the call is cancelled before execute, so
            // execute fails at once and the failure surfaces as a StreamError.
            if (!currentCoroutineContext().isActive) call.cancel()
            val resp = call.execute()
            // A non-2xx status becomes an exception carrying the code and error body, which the
            // outer catch turns into a StreamError.
            if (!resp.isSuccessful) throw Exception("API Error: ${resp.code()} - ${resp.errorBody()?.string() ?: "Unknown API error"}")
            body = resp.body()
            val stream = body?.byteStream() ?: throw Exception("Response body was null")

            stream.use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                    bufferedReader.lineSequence().forEach { line ->
                        if (line.isNotBlank() && line.startsWith("data: ")) {
                            val jsonStr = line.substring("data: ".length).trim()
                            if (jsonStr.isNotEmpty()) {
                                try {
                                    val bean = gson.fromJson(jsonStr, AiReportBean::class.java)
                                    val think = bean.think
                                    val message = bean.message

                                    // Each bean is handled by exactly one branch, checked in
                                    // priority order: think text first, then message text, then
                                    // metadata.
                                    when {
                                        // 状态 1: 收到 Think 内容 (常规 / 复位)
                                        !think.isNullOrEmpty() -> {
                                            emit(StreamChunk.ThinkChunk(think))
                                            // A think chunk after message text re-arms the flag.
                                            // For example, think, message, think, message emits
                                            // StreamDone twice, once before each message run.
                                            isThinkPeriod = true // Think 内容总是将我们重置到 Think 状态
                                        }

                                        // 状态 2: 收到 Message 内容 (正式内容开始)
                                        !message.isNullOrEmpty() -> {
                                            // 关键检查：仅在从 Think 转换时发送 StreamDone
                                            if (isThinkPeriod) {
                                                // Marks the switch from the thinking phase to the
                                                // reply; the collector currently ignores it.
                                                emit(StreamChunk.StreamDone)
                                                isThinkPeriod = false // 立即重置状态，防止在同一 Message 序列中重复发送 Done
                                            }
                                            emit(StreamChunk.MessageChunk(message))
                                        }

                                        // 状态 3: 其他类型 (例如时间戳、session ID等)
                                        else -> {
                                            // The let blocks return Unit, not null, so the elvis
                                            // chain stops at the first field present. For example,
                                            // a bean with both startUpdateAt and sessionId only
                                            // records the start time.
                                            bean.startUpdateAt?.let {
                                                startUpdateAt = it
                                            } ?: bean.endUpdateAt?.let {
                                                endUpdateAt = it
                                            } ?: if (!bean.sessionId.isNullOrEmpty()) {
                                                this@AiReportViewModel.currentSessionId = bean.sessionId
                                                // postValue because this runs on an IO thread.
                                                sessionLiveData.postValue(this@AiReportViewModel.currentSessionId)
                                            } else {
                                                if(bean.messageId != null) {
                                                    messageIdMap[currentMessageId] = "${bean.messageId}"
                                                } else {
                                                    if (!bean.error.isNullOrEmpty()) {
                                                        // 服务端返回错误时上报并结束流
                                                        emit(StreamChunk.StreamError(Exception(bean.error)))
                                                        // Ends the flow without StreamIdle, so the collector
                                                        // sends FinalizeWithError and no FinalizeMessage.
                                                        return@flow
                                                    } else {
                                                        bean.title?.let {
                                                            if (it.isNotEmpty()) {
                                                                titleLiveData.postValue(it)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: JsonSyntaxException) {
                                    // 解析失败时上报错误并结束流
                                    emit(StreamChunk.StreamError(e))
                                    // A single malformed payload line stops the whole stream with
                                    // an error.
                                    return@flow
                                }
                            }
                        }
                    }

                    // 作为最后的安全兜底，确保流结束时，Done 信号被发送
                    if (isThinkPeriod) {
                        emit(StreamChunk.StreamDone)
                        isThinkPeriod = false
                    }

                    // Signals a normal end of the stream; the collector turns it into
                    // FinalizeMessage.
                    emit(StreamChunk.StreamIdle)
                }
            }

        } catch (e: Exception) {
            emit(StreamChunk.StreamError(e))
        } finally {
            // 确保关闭所有资源
            try {
                // Close failures are swallowed so they cannot replace the chunk already emitted.
                body?.close()
            } catch (e: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * 开始获取 AI 报告流。
     */
    fun startFetchingAiReport(keyword: String, sessionId: String) {
        // Two guards stop a second request from starting while one is in flight, whether judged by
        // the UI flag or by the job.
        if (_fetchingState.value == true) return
        if (streamJob?.isActive == true) return

        currentSessionId = sessionId
        _fetchingState.value = true

        // Cleared so a request whose stream never sends timing marks reports a duration of 0
        // instead of the previous one's.
        startUpdateAt = 0
        endUpdateAt = 0


        val currentMessageId = UUID.randomUUID().toString()
        var messagePhaseStarted = false
        var finalContentAccumulated: String? = null

        streamJob = viewModelScope.launch {
            _eventFlow.emit(AiReportEvent.AddInitialThink(currentMessageId, ""))
            try {
                getAiReportStreamEvents(keyword, currentMessageId)
                    .catch { e ->
                        val duration = if (endUpdateAt > startUpdateAt) endUpdateAt - startUpdateAt else 0
                        _eventFlow.emit(AiReportEvent.FinalizeWithError(currentMessageId, e.message, duration))
                    }
                    .onCompletion {
                        _fetchingState.value = false
                        // The title is set to an empty string and then to null, so observers see
                        // both values in turn.
                        titleLiveData.value = ""
                        titleLiveData.value = null
                    }
                    .collect { chunk ->
                        when (chunk) {
                            is StreamChunk.ThinkChunk -> _eventFlow.emit(AiReportEvent.AppendThink(currentMessageId, chunk.text))
                            is StreamChunk.MessageChunk -> {
                                // StartMessage is sent only before the first message chunk of this
                                // request.
                                if (!messagePhaseStarted) {
                                    _eventFlow.emit(AiReportEvent.StartMessage(currentMessageId))
                                    messagePhaseStarted = true
                                }
                                finalContentAccumulated += chunk.text
                                _eventFlow.emit(AiReportEvent.AppendMessage(currentMessageId, chunk.text ?: ""))
                            }

                            is StreamChunk.StreamError -> {
                                val duration = if (endUpdateAt > startUpdateAt) endUpdateAt - startUpdateAt else 0
                                _eventFlow.emit(AiReportEvent.FinalizeWithError(currentMessageId, chunk.error.message, duration))
                            }
                            // Phase changes are already covered by StartMessage, so no event is
                            // needed.
                            StreamChunk.StreamDone -> {}
                            // The whole reply has arrived: mark it completed with its duration.
                            StreamChunk.StreamIdle -> {
                                val duration = if (endUpdateAt > startUpdateAt) endUpdateAt - startUpdateAt else 0
                                _eventFlow.emit(AiReportEvent.FinalizeMessage(currentMessageId, null, duration))
                            }
                        }
                    }
            } catch (e: CancellationException) {
                // NonCancellable lets the cancelled coroutine still emit FinalizeAsCancelled; the
                // kotlinx cancellation exception is this same java.util.concurrent type on the
                // JVM.
                withContext(NonCancellable + Dispatchers.Main) {
                    val duration = if (endUpdateAt > startUpdateAt) endUpdateAt - startUpdateAt else 0
                    _eventFlow.emit(AiReportEvent.FinalizeAsCancelled(currentMessageId, duration))
                }
            } catch (e: Exception) {
                _eventFlow.emit(AiReportEvent.FinalizeWithError(currentMessageId, "error", endUpdateAt - startUpdateAt))
                streamJob = null
            }
        }
    }

    /**
     * 停止正在进行的 AI 报告流。
     */
    fun stopFetching() {
        // Job 仍在运行时只取消 Job
        if (streamJob?.isActive == true) {
            // Cancelling the job alone does not interrupt the blocking read on the IO thread, so
            // the active call is cancelled too.
            streamJob?.cancel(CancellationException("stop"))
            activeCall?.cancel()
        } else if (_fetchingState.value == true) {
            // 如果 Job 已经结束但 UI 状态还在加载中（不应该发生，但作为保险）
            _fetchingState.postValue(false)
        }
    }

}
